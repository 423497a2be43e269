/*
 * Wraps a screen layout rooted at a ConstraintLayout with an app bar, a toolbar, a
 * SearchWithImeSearch field, a SwipeRefreshLayout, a RecyclerView, an initial ProgressBar and an
 * empty placeholder. bind checks seven ids in a fixed order and exposes six of the views through
 * final public fields, with getRoot returning the root given to bind. Any missing id ends the
 * lookup with a NullPointerException that names it.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.ui.widget.SearchWithImeSearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class TwSportFragmentAddFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as the app's own SearchWithImeSearch, so the view with id search must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SearchWithImeSearch search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSportFragmentAddFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyPlaceholder,
      @NonNull ProgressBar initialProgress, @NonNull RecyclerView recyclerView,
      @NonNull SearchWithImeSearch search, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.initialProgress = initialProgress;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentAddFavoritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyPlaceholder;
      LinearLayout emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.initialProgress;
      ProgressBar initialProgress = rootView.findViewById(id);
      if (initialProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      // findViewById is generic, so the cast to SearchWithImeSearch happens at this assignment; a
      // plain view with id search throws ClassCastException here rather than being reported as
      // missing.
      SearchWithImeSearch search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast requires rootView itself to be a ConstraintLayout; a root of another
      // class throws ClassCastException after all seven lookups succeed.
      return new TwSportFragmentAddFavoritesBinding((ConstraintLayout) rootView, appBarLayout,
          emptyPlaceholder, initialProgress, recyclerView, search, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run from appBarLayout to toolbar, a layout that lacks both search and
    // toolbar reports only search, the earlier of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
