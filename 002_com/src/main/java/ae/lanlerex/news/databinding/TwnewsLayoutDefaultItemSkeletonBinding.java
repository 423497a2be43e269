/*
 * Wraps the skeleton item layout, a LinearLayout whose children are not held by reference, so the
 * binding carries only its root. inflate builds the view and hands it to bind, which checks for
 * null and casts.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwnewsLayoutDefaultItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TwnewsLayoutDefaultItemSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsLayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsLayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twnews_layout_default_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsLayoutDefaultItemSkeletonBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so without this guard a null root would yield a binding
    // whose getRoot returns null; there is no child lookup here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TwnewsLayoutDefaultItemSkeletonBinding((LinearLayout) rootView);
  }
}
