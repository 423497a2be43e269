/*
 * Wraps the tw_sport_item_horizontal layout so callers reach its child views through typed fields
 * instead of repeated lookups. inflate builds the view tree detached, optionally adds it to the
 * parent, and passes it to bind, which finds each required child by id and builds the holder. If
 * any child is absent, bind throws a NullPointerException naming that id, so a layout edit that
 * drops or renames a view fails at binding time. The root is exposed both by getRoot and by the
 * root field.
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

public final class TwSportItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView name;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subTitle;

  private TwSportItemHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull View circle,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView name,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView subTitle) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.root = root;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.tw_sport_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in order and stop at the first miss: if R.id.name is absent, circle and image
    // pass, id becomes R.id.name, the lookup returns null, and subTitle is never searched.
    missingId: {
      id = R.id.circle;
      View circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      MaterialTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      return new TwSportItemHorizontalBinding((ConstraintLayout) rootView, circle, image, name,
          root, subTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
