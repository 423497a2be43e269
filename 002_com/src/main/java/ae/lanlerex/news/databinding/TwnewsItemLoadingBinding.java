/*
 * Binds the loading row, whose root is a FrameLayout. No child views are looked up or exposed.
 * Both inflate methods only pass the inflated view to bind, which casts it and wraps it, and
 * getRoot returns it.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TwnewsItemLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twnews_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemLoadingBinding bind(@NonNull View rootView) {
    // This explicit null check replaces per-child lookups, since the layout exposes no children.
    // Passing null gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new TwnewsItemLoadingBinding((FrameLayout) rootView);
  }
}
