/*
 * Binds a past-matches layout rooted in a ConstraintLayout. It checks in a fixed order that the
 * app bar, a FrameLayout container and the toolbar exist, then exposes the container and the
 * toolbar. The first missing view stops binding with an exception that names its id.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class TwSportFragmentPastMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSportFragmentPastMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentPastMatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing the exception names only
      // the first of appBarLayout, fragment_container and toolbar.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // root is the same object as rootView, cast rather than looked up; a root that is not a
      // ConstraintLayout fails here with ClassCastException before the toolbar is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new TwSportFragmentPastMatchesBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentContainer, root, toolbar);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
