/*
 * Binds the explore app bar layout to typed fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind looks up the action button, chip group, search view and
 * toolbar under that root and passes them to the private constructor. The root is an AppBarLayout,
 * and it is exposed both through getRoot and as the appBarLayout field. bind is the only path that
 * creates an instance, so every public field is non-null once construction succeeds.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;
import ae.lanlerex.shared.ui.widget.ChipGroup;
import ae.lanlerex.shared.ui.widget.SearchView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwSharedExploreAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialButton actionIcon;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final SearchView search;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSharedExploreAppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialButton actionIcon, @NonNull AppBarLayout appBarLayout,
      @NonNull ChipGroup chipGroup, @NonNull SearchView search,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.appBarLayout = appBarLayout;
    this.chipGroup = chipGroup;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedExploreAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedExploreAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while the add is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.tw_shared_explore_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedExploreAppBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.actionIcon;
      // findViewById searches the root and all of its descendants. It is generic, so a view with
      // this id but another type throws ClassCastException here instead of taking the missing-id
      // path.
      MaterialButton actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the app bar. A layout whose root is
      // another type fails this cast with ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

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

      return new TwSharedExploreAppBarBinding((AppBarLayout) rootView, actionIcon, appBarLayout,
          chipGroup, search, toolbar);
    }
    // Reached only by a break, so id still holds the id that was not found. getResourceName gives
    // the full package:id/entry name, and the message names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
