/*
 * Binds a start screen header row: a ConstraintLayout root holding one header text view. Both
 * inflate methods hand the new view to bind. bind finds the header text by id, stores it in a
 * final field and returns the binding, or throws an exception naming that id when the view is
 * absent.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemStartHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderName;

  private TwnewsItemStartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemStartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemStartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params suited to that parent.
    // Attaching is done below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.twnews_item_start_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemStartHeaderBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // tvHeaderName is the only required child. A missing one leaves id at R.id.tvHeaderName, and
    // its resource name becomes the exception message.
    missingId: {
      id = R.id.tvHeaderName;
      TextView tvHeaderName = rootView.findViewById(id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here.
      return new TwnewsItemStartHeaderBinding((ConstraintLayout) rootView, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
