/*
 * Wraps twnews_fragment_explore, a CoordinatorLayout screen with an app bar, a toolbar, an action
 * button, a search field, a chip group and a ViewPager2. inflate builds the tree, and bind
 * collects the children by id, returning a binding only when every lookup succeeds. The root is
 * exposed twice, through getRoot and through clExploreContainer.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.shared.ui.widget.ChipGroup;
import ae.lanlerex.shared.ui.widget.SearchView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds references to twnews_fragment_explore. ChipGroup and SearchView come from
 * ae.lanlerex.shared.ui.widget, not from the platform or Material libraries.
 */
public final class TwnewsFragmentExploreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionIcon;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Holds the same object as rootView, since bind assigns the root itself here instead of looking
   * it up.
   */
  @NonNull
  public final CoordinatorLayout clExploreContainer;

  @NonNull
  public final SearchView search;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TwnewsFragmentExploreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionIcon, @NonNull AppBarLayout appBarLayout,
      @NonNull ChipGroup chipGroup, @NonNull CoordinatorLayout clExploreContainer,
      @NonNull SearchView search, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.appBarLayout = appBarLayout;
    this.chipGroup = chipGroup;
    this.clExploreContainer = clExploreContainer;
    this.search = search;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.twnews_fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentExploreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionIcon;
      MaterialButton actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      // The declared type is the shared ChipGroup. A view of another class under this id fails the
      // assignment with ClassCastException instead of returning null.
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // No lookup and no id update here: the container is the root, so it cannot be missing. A
      // root that is not a CoordinatorLayout throws ClassCastException at this cast, before
      // search, toolbar and viewPager are checked.
      CoordinatorLayout clExploreContainer = (CoordinatorLayout) rootView;

      id = R.id.search;
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView gets the same cast object as clExploreContainer, so the two fields are identical.
      return new TwnewsFragmentExploreBinding((CoordinatorLayout) rootView, actionIcon, appBarLayout,
          chipGroup, clExploreContainer, search, toolbar, viewPager);
    }
    // Reports the first failing lookup among actionIcon, appBarLayout, chipGroup, search, toolbar
    // and viewPager, the only ids checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
