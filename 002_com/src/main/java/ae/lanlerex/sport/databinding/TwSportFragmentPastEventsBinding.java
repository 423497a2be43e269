/*
 * Binds a past-events screen whose root is a SwipeRefreshLayout. The static bind looks up each
 * required child by id and stops at the first one that is absent. Only when every lookup succeeds
 * does it build an instance that exposes the toolbar, the list, the initial progress bar and a
 * nested empty-state binding. The app bar and the search view must also exist, but no field keeps
 * them.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.shared.ui.widget.SearchView;
import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class TwSportFragmentPastEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TwSportLayoutEmptyPlaceholderEventsBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSportFragmentPastEventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TwSportLayoutEmptyPlaceholderEventsBinding emptyPlaceholder,
      @NonNull ProgressBar initialProgress, @NonNull RecyclerView recyclerView,
      @NonNull SearchView search, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.initialProgress = initialProgress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentPastEventsBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the view
    // that came back null.
    int id;
    // The labeled block gives every missing view one shared exit: a break skips the return and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      View empty_placeholderView = rootView.findViewById(id);
      if (empty_placeholderView == null) {
        break missingId;
      }
      // The placeholder view is handed to its own binding class, so emptyPlaceholder exposes that
      // layout's children rather than a bare View.
      TwSportLayoutEmptyPlaceholderEventsBinding emptyPlaceholder = TwSportLayoutEmptyPlaceholderEventsBinding.bind(empty_placeholderView);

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
      SearchView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // swipeRefresh is not looked up because it is the root itself; rootView and swipeRefresh end
      // up as the same object, and a root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new TwSportFragmentPastEventsBinding((SwipeRefreshLayout) rootView, appBarLayout,
          emptyPlaceholder, initialProgress, recyclerView, search, swipeRefresh, toolbar);
    }
    // Turns the failing id into its resource name in the form "<package>:id/<entry>". For example,
    // a missing search view yields "Missing required view with ID: <package>:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
