/*
 * Binds a FrameLayout item that holds one ProgressBar. inflate builds the layout, and bind finds
 * the bar by id. If the bar is absent, bind throws with the bar's resource name. The horizontal
 * and vertical progress bindings have this same shape and differ only in the layout resource they
 * inflate.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwSharedItemProgressHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private TwSharedItemProgressHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedItemProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedItemProgressHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.tw_shared_item_progress_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedItemProgressHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.progressBar;
      // The generic findViewById throws ClassCastException if the view with this id is not a
      // ProgressBar.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after the bar is found, so a non-FrameLayout root fails here.
      return new TwSharedItemProgressHorizontalBinding((FrameLayout) rootView, progressBar);
    }
    // Only the progressBar lookup can break, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
