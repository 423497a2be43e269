/*
 * Binds a tag item layout: a ConstraintLayout root holding a card, a preview image and a tag name
 * text, each exposed as a final field. Both inflate overloads lead into bind. bind looks up the
 * three children by ID in the order card, image, name. It builds the holder only when all three
 * are found, and otherwise throws with the resource name of the first missing ID.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemStartTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTagImage;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTagName;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private TwnewsItemStartTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTagImage, @NonNull ImageView ivPreview, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.cvTagImage = cvTagImage;
    this.ivPreview = ivPreview;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemStartTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemStartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent and still return the inflated root itself; attaching happens separately
    // below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.twnews_item_start_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemStartTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cvTagImage;
      CardView cvTagImage = rootView.findViewById(id);
      if (cvTagImage == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new TwnewsItemStartTagBinding((ConstraintLayout) rootView, cvTagImage, ivPreview,
          tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
