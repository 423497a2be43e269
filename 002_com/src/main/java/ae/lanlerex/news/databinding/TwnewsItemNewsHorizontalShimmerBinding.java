/*
 * Binds a horizontal shimmer placeholder, whose root is a ShimmerFrameLayout from the shared
 * widget package. It exposes no child views. The inflate methods route through bind, which only
 * checks for null and casts the root, and getRoot returns the root with its ShimmerFrameLayout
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

public final class TwnewsItemNewsHorizontalShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private TwnewsItemNewsHorizontalShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemNewsHorizontalShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemNewsHorizontalShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twnews_item_news_horizontal_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemNewsHorizontalShimmerBinding bind(@NonNull View rootView) {
    // No child ids are resolved for this layout, so the only check is on the root itself. A null
    // root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShimmerFrameLayout. Any other view type passed to bind throws
    // ClassCastException.
    return new TwnewsItemNewsHorizontalShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
