/*
 * Binds the tw_sport_item_player layout, collecting an anchor view, two image views, two text
 * views and the root into final fields. inflate creates the tree detached, adds it to the parent
 * when asked, and finishes through bind, which can also be called directly on an already inflated
 * view. bind looks up five children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find, so a built holder always has every field set. getRoot and the root
 * field return the same ConstraintLayout.
 */
package ae.lanlerex.sport.databinding;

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

public final class TwSportItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Set from the same cast as rootView, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private TwSportItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView subTitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.icMore = icMore;
    this.image = image;
    this.root = root;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.tw_sport_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view; for example a
    // missing image stops after anchor and ic_more pass, and subTitle and title are never
    // searched.
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = rootView.findViewById(id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Cast before the subTitle and title lookups, so a root of the wrong type throws
      // ClassCastException even if those views are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      MaterialTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new TwSportItemPlayerBinding((ConstraintLayout) rootView, anchor, icMore, image, root,
          subTitle, title);
    }
    // getResourceName turns the numeric id into readable package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
