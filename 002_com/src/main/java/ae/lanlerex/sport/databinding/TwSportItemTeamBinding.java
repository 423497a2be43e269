/*
 * Binds the layout R.layout.tw_sport_item_team and exposes anchor, icMore, name, secondName and
 * twImageview along with the root ConstraintLayout. inflate creates the layout and passes its root
 * to bind. bind looks up each child by ID and stops with a NullPointerException at the first one
 * that is absent.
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

public final class TwSportItemTeamBinding implements ViewBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final MaterialTextView name;

  /**
   * Holds the row's root view itself, not a child, and getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView secondName;

  @NonNull
  public final AppCompatImageView twImageview;

  private TwSportItemTeamBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatImageView icMore, @NonNull MaterialTextView name,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView secondName,
      @NonNull AppCompatImageView twImageview) {
    this.anchor = anchor;
    this.icMore = icMore;
    this.name = name;
    this.root = root;
    this.secondName = secondName;
    this.twImageview = twImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwSportItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the returned view is the row root bind
    // expects. addView attaches it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemTeamBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed view. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout, and it does so before the second_name and
      // tw_imageview lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.second_name;
      MaterialTextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.tw_imageview;
      AppCompatImageView twImageview = rootView.findViewById(id);
      if (twImageview == null) {
        break missingId;
      }

      return new TwSportItemTeamBinding((ConstraintLayout) rootView, anchor, icMore, name, root,
          secondName, twImageview);
    }
    // id still holds the ID of the lookup that failed. For example, if only second_name is absent,
    // id is R.id.second_name and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
