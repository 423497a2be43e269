/*
 * Binds the tw_sport_item_filter_dialog layout, exposing a delete image, a name text and a radio
 * button as typed fields. inflate creates the tree and calls bind, which checks the three child
 * ids in order. bind throws a NullPointerException naming the first absent one. Only the root
 * field keeps the top ConstraintLayout, and getRoot returns it.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemFilterDialogBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final ConstraintLayout root;

  private TwSportItemFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull MaterialTextView name,
      @NonNull MaterialRadioButton radioButton, @NonNull ConstraintLayout root) {
    this.deleteButton = deleteButton;
    this.name = name;
    this.radioButton = radioButton;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // root is the top view cast in bind, so it serves as the binding's root.
    return root;
  }

  @NonNull
  public static TwSportItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tw_sport_item_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks to the throw with id still set to that view's id. For example,
    // a missing radio_button is reported after delete_button and name have passed.
    missingId: {
      id = R.id.delete_button;
      AppCompatImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // A cast that leaves id unchanged; a top view of another type throws ClassCastException, not
      // the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new TwSportItemFilterDialogBinding((ConstraintLayout) rootView, deleteButton, name,
          radioButton, root);
    }
    // Reached only through a break; the stored id becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
