/*
 * Binds the news feed layout, whose FrameLayout root holds a recycler view, a swipe container and
 * two panels wrapped in their own binding types. bind resolves each view by id in order. For each
 * panel, it passes the found view to that panel binding's bind, so callers reach panel children
 * through emptyPanel and nothingFoundPanel instead of raw views. The first id not found ends
 * binding with a NullPointerException naming it.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsFragmentFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwnewsFeedEmptyPanelBinding emptyPanel;

  @NonNull
  public final RecyclerView newsRecycleView;

  @NonNull
  public final TwnewsFeedNothingFoundPanelBinding nothingFoundPanel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwnewsFragmentFeedBinding(@NonNull FrameLayout rootView,
      @NonNull TwnewsFeedEmptyPanelBinding emptyPanel, @NonNull RecyclerView newsRecycleView,
      @NonNull TwnewsFeedNothingFoundPanelBinding nothingFoundPanel,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyPanel = emptyPanel;
    this.newsRecycleView = newsRecycleView;
    this.nothingFoundPanel = nothingFoundPanel;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The root is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.twnews_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.emptyPanel;
      View emptyPanel = rootView.findViewById(id);
      if (emptyPanel == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception from the panel binding's bind
      // comes out of here before later views are checked.
      TwnewsFeedEmptyPanelBinding binding_emptyPanel = TwnewsFeedEmptyPanelBinding.bind(emptyPanel);

      id = R.id.newsRecycleView;
      RecyclerView newsRecycleView = rootView.findViewById(id);
      if (newsRecycleView == null) {
        break missingId;
      }

      id = R.id.nothingFoundPanel;
      View nothingFoundPanel = rootView.findViewById(id);
      if (nothingFoundPanel == null) {
        break missingId;
      }
      TwnewsFeedNothingFoundPanelBinding binding_nothingFoundPanel = TwnewsFeedNothingFoundPanelBinding.bind(nothingFoundPanel);

      // Unlike in the favorites layout, the swipe container here is a child found by id, not the
      // root.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. Otherwise it throws
      // ClassCastException, and only after all lookups have succeeded.
      return new TwnewsFragmentFeedBinding((FrameLayout) rootView, binding_emptyPanel,
          newsRecycleView, binding_nothingFoundPanel, swipeRefresh);
    }
    // id holds whichever lookup ran last, which is the first one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
