/*
 * Binds a players list screen whose root is a SwipeRefreshLayout. bind requires an empty-state
 * placeholder, an initial progress bar and a RecyclerView, and throws on the first one missing. It
 * then exposes them together with the root, which doubles as the swipeRefresh field.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwSportFragmentPlayersBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static TwSportFragmentPlayersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The placeholder is checked first, so if it is absent the message names empty_placeholder
      // even when later views are missing too.
      id = R.id.empty_placeholder;
      View empty_placeholderView = rootView.findViewById(id);
      if (empty_placeholderView == null) {
        break missingId;
      }
      // The raw placeholder view is wrapped in its own binding; the field exposes that wrapper,
      // not the View found here.
      TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(empty_placeholderView);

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

      // swipeRefresh comes from casting the root, not from a lookup. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // rootView and swipeRefresh are passed the same object, so getRoot() and swipeRefresh always
      // refer to one view.
      return new TwSportFragmentPlayersBinding((SwipeRefreshLayout) rootView, emptyPlaceholder,
          initialProgress, recyclerView, swipeRefresh);
    }
    // Converts the id left over from the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
