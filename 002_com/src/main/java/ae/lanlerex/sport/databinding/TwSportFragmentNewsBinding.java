/*
 * Binds the news list screen rooted at a SwipeRefreshLayout, holding the shared empty placeholder,
 * an initial progress bar and the news RecyclerView. bind resolves those children in order and
 * returns a binding only if every one is found; otherwise it throws naming the first missing id.
 * Unlike the other list screens, the list id here is newsRecycleView.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  /**
   * Looked up by R.id.newsRecycleView rather than recyclerView, so the layout must use this exact
   * id.
   */
  @NonNull
  public final RecyclerView newsRecycleView;

  /**
   * The root container under a second name; refresh and root are one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwSportFragmentNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder,
      @NonNull ProgressBar initialProgress, @NonNull RecyclerView newsRecycleView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.initialProgress = initialProgress;
    this.newsRecycleView = newsRecycleView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves id naming the lookup that returned null, for the message built after
    // the block.
    missingId: {
      id = R.id.empty_placeholder;
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // Builds the placeholder's nested binding from the included root view just found.
      TwSportLayoutEmptyPlaceholderBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(emptyPlaceholder);

      id = R.id.initialProgress;
      ProgressBar initialProgress = (ProgressBar) rootView.findViewById(id);
      if (initialProgress == null) {
        break missingId;
      }

      id = R.id.newsRecycleView;
      RecyclerView newsRecycleView = (RecyclerView) rootView.findViewById(id);
      if (newsRecycleView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of any other type fails with
      // ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TwSportFragmentNewsBinding((SwipeRefreshLayout) rootView, binding_emptyPlaceholder,
          initialProgress, newsRecycleView, swipeRefresh);
    }
    // Example: if newsRecycleView is missing, id holds R.id.newsRecycleView and the message ends
    // with id/newsRecycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
