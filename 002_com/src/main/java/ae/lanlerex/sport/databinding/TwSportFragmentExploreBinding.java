/*
 * Binds the explore screen rooted at a CoordinatorLayout, resolving an action button, an app bar,
 * a chip group, a toolbar and a ViewPager2 in one pass. Lookups run in a fixed order and stop at
 * the first absent id, whose resource name becomes the exception message. The button, chip group,
 * toolbar and pager are exposed as public fields, and getRoot returns the coordinator.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.shared.ui.widget.ChipGroup;
import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwSportFragmentExploreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionIcon;

  /**
   * ChipGroup here is the shared widget class imported from ae.lanlerex.shared.ui.widget, not the
   * Material one, so the lookup cast expects that type.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TwSportFragmentExploreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionIcon, @NonNull AppBarLayout appBarLayout,
      @NonNull ChipGroup chipGroup, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.chipGroup = chipGroup;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.actionIcon;
      MaterialButton actionIcon = (MaterialButton) rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      // A missing app bar stops binding exactly like a missing exposed view does.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root doubles as the coordinator argument. This cast and the one at the return both
      // require the root to be a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TwSportFragmentExploreBinding((CoordinatorLayout) rootView, actionIcon, appBarLayout,
          chipGroup, coordinatorLayout, toolbar, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
