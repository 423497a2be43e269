/*
 * Binds the layout R.layout.tw_sport_layout_add_new_item. It exposes its root twice, as getRoot
 * and as addNew, plus the twAddNewLeague text view. inflate creates the layout and passes its root
 * to bind. bind requires tw_add_new_league and tw_imageview under the root and throws a
 * NullPointerException naming the first absent one.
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

public final class TwSportLayoutAddNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes the passed root itself as addNew rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout addNew;

  @NonNull
  public final MaterialTextView twAddNewLeague;

  private TwSportLayoutAddNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addNew, @NonNull MaterialTextView twAddNewLeague,
      @NonNull AppCompatImageView twImageview) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.twAddNewLeague = twAddNewLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportLayoutAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the item root. addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_layout_add_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportLayoutAddNewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no null check because it is the passed view. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout addNew = (ConstraintLayout) rootView;

      id = R.id.tw_add_new_league;
      MaterialTextView twAddNewLeague = rootView.findViewById(id);
      if (twAddNewLeague == null) {
        break missingId;
      }

      // twImageview must be present for bind to succeed, though the constructor does not store it.
      id = R.id.tw_imageview;
      AppCompatImageView twImageview = rootView.findViewById(id);
      if (twImageview == null) {
        break missingId;
      }

      return new TwSportLayoutAddNewItemBinding((ConstraintLayout) rootView, addNew, twAddNewLeague,
          twImageview);
    }
    // id holds the ID of whichever lookup returned null, and its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
