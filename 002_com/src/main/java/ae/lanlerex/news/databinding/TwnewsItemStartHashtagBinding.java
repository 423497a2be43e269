/*
 * Binds a start screen hashtag row: a ConstraintLayout root holding a CardView and a tag name text
 * view. Both inflate methods pass the inflated view to bind, which resolves the two children by id
 * and keeps them in final fields. If either child is missing, bind throws an exception naming the
 * first id that was not found, and no binding is returned.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsItemStartHashtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTagImage;

  @NonNull
  public final TextView tvTagName;

  private TwnewsItemStartHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTagImage, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.cvTagImage = cvTagImage;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemStartHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemStartHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached. It is added
    // below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.twnews_item_start_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemStartHashtagBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // cvTagImage is checked before tvTagName. If only tvTagName is missing, id is R.id.tvTagName
    // at the break, and its resource name goes into the exception message.
    missingId: {
      id = R.id.cvTagImage;
      CardView cvTagImage = rootView.findViewById(id);
      if (cvTagImage == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // Both children exist at this point. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new TwnewsItemStartHashtagBinding((ConstraintLayout) rootView, cvTagImage, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
