/*
 * Binds the tw_sport_item_favorite layout, exposing its image, star icon and two text views as
 * typed fields. inflate builds the tree with the parent's layout params and hands it to bind,
 * which checks four child ids in order. The first absent id stops binding with a
 * NullPointerException naming it. No separate rootView field is kept: the root field holds the top
 * ConstraintLayout, and getRoot returns it.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemFavoriteBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final MaterialTextView subTitile;

  @NonNull
  public final MaterialTextView title;

  private TwSportItemFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView star, @NonNull MaterialTextView subTitile,
      @NonNull MaterialTextView title) {
    this.image = image;
    this.root = root;
    this.star = star;
    this.subTitile = subTitile;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // root is the cast top view from bind, so this returns the layout's top view.
    return root;
  }

  @NonNull
  public static TwSportItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below attaches the view only when requested.
    View root = inflater.inflate(R.layout.tw_sport_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemFavoriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so a break reports the failed one. For example, if star
    // is absent, id is R.id.star, and subTitile and title are skipped.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // A cast, not a lookup; it leaves id unchanged and throws ClassCastException if the top view
      // is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.star;
      AppCompatImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.subTitile;
      MaterialTextView subTitile = rootView.findViewById(id);
      if (subTitile == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The same cast reference fills both the rootView and the root parameters.
      return new TwSportItemFavoriteBinding(root, image, root, star, subTitile, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
