/*
 * Binds a vertical shimmer placeholder, whose root is a ShimmerFrameLayout from the shared widget
 * package. It exposes no child views. The inflate methods pass the new view to bind, which rejects
 * null, casts the root and wraps it, and getRoot returns the root with its ShimmerFrameLayout
 * type.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.shared.widget.shimmer.ShimmerFrameLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemNewsVerticalShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private TwnewsItemNewsVerticalShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemNewsVerticalShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemNewsVerticalShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twnews_item_news_vertical_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemNewsVerticalShimmerBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the null check on the root is the only validation here. The
    // message for a null root is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ShimmerFrameLayout root. Any other view type throws ClassCastException.
    return new TwnewsItemNewsVerticalShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
