/*
 * Binds an inflated leagues-style list screen whose root is a SwipeRefreshLayout, finding the
 * events empty placeholder, an initial progress bar and a RecyclerView once and keeping them in
 * final fields. Callers inflate the layout, pass its root view to bind, then use the fields or
 * getRoot. bind throws as soon as a required child id is absent.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Wraps the included placeholder layout in its own binding, so its inner views are reached
   * through this object rather than a raw View.
   */
  @NonNull
  public final TwSportLayoutEmptyPlaceholderEventsBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView under a second name, because the refresh container is the layout
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwSportFragmentEventsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TwSportLayoutEmptyPlaceholderEventsBinding emptyPlaceholder,
      @NonNull ProgressBar initialProgress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.initialProgress = initialProgress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before every lookup, so a break leaves it holding the id that
    // returned null, which the code after the block reports.
    missingId: {
      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // The found view is the root of the included layout and is handed to the placeholder
      // binding's own bind.
      TwSportLayoutEmptyPlaceholderEventsBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderEventsBinding.bind(emptyPlaceholder);

      id = R.id.initialProgress;
      ProgressBar initialProgress = (ProgressBar) rootView.findViewById(id);
      if (initialProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here; the root is the refresh container. A root of another type fails with
      // ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TwSportFragmentEventsBinding((SwipeRefreshLayout) rootView,
          binding_emptyPlaceholder, initialProgress, recyclerView, swipeRefresh);
    }
    // Example: with no initialProgress child, id still holds R.id.initialProgress, and the message
    // ends with id/initialProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
