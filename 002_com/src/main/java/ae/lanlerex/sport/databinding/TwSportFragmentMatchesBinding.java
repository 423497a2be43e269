/*
 * Binds the matches list screen rooted at a SwipeRefreshLayout, with the shared empty placeholder,
 * an initial progress bar and a RecyclerView. Callers inflate the layout and pass its root to
 * bind, which checks the three children in order and throws on the first one missing. The refresh
 * container is the root itself, exposed both by getRoot and by swipeRefresh.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentMatchesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding for the included placeholder layout, giving typed access to its inner views.
   */
  @NonNull
  public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the root view, not a separate child; changing the root type in the layout breaks
   * both casts.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwSportFragmentMatchesBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static TwSportFragmentMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception path with id
    // still set.
    missingId: {
      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // The placeholder view is only located here; its children are resolved by the nested
      // binding's bind.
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

      // The root already is the refresh container, so it is cast rather than searched for.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TwSportFragmentMatchesBinding((SwipeRefreshLayout) rootView,
          binding_emptyPlaceholder, initialProgress, recyclerView, swipeRefresh);
    }
    // Example: with no empty_placeholder, the first lookup breaks immediately and the message
    // names id/empty_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
