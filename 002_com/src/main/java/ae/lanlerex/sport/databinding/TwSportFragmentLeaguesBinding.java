/*
 * Binds a list screen whose root is a SwipeRefreshLayout, resolving the shared empty placeholder,
 * an initial progress bar and a RecyclerView. bind looks up each child in order and either returns
 * a binding holding them all or throws on the first missing id. getRoot and swipeRefresh both give
 * the root container.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentLeaguesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Uses the general placeholder binding, not the events variant, so the included layout must
   * match TwSportLayoutEmptyPlaceholderBinding.
   */
  @NonNull
  public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root, since the root itself is the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwSportFragmentLeaguesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder,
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
  public static TwSportFragmentLeaguesBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable lets one error path serve every lookup; its value at a break is the
    // id that was not found.
    missingId: {
      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // The included view found by id becomes the root of its own nested binding.
      TwSportLayoutEmptyPlaceholderBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(emptyPlaceholder);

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

      // Taken from the root without a lookup, so this needs the root to be a SwipeRefreshLayout,
      // else ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TwSportFragmentLeaguesBinding((SwipeRefreshLayout) rootView,
          binding_emptyPlaceholder, initialProgress, recyclerView, swipeRefresh);
    }
    // Example: missing recyclerView leaves id at R.id.recyclerView, so the message ends with
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
