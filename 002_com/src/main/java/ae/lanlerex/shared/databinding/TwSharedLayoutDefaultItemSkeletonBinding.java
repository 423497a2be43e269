/*
 * Binds a skeleton layout whose LinearLayout root has no child views looked up by id, so the
 * binding holds only the root. It follows the same inflate-then-bind path as the other bindings,
 * but bind has no missing-view case.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwSharedLayoutDefaultItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TwSharedLayoutDefaultItemSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedLayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedLayoutDefaultItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_shared_layout_default_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedLayoutDefaultItemSkeletonBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" here, before the cast.
    // There is no child id to look up or report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new TwSharedLayoutDefaultItemSkeletonBinding((LinearLayout) rootView);
  }
}
