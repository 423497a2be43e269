/*
 * Wraps one inflated filter option row and gives typed access to its root ConstraintLayout, a text
 * view, a radio button and a button. Both inflate methods end in bind, and callers that already
 * hold an inflated view can call bind directly. bind looks up each child by id once and stores it
 * in a final field, so later access needs no further lookups. If any child is missing, no binding
 * is built and an exception names that child's id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class TwnewsItemFilterChooseOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final MaterialButton remove;

  private TwnewsItemFilterChooseOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterText, @NonNull MaterialRadioButton radio,
      @NonNull MaterialButton remove) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.radio = radio;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsItemFilterChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsItemFilterChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach is forced to false, and attaching
    // happens separately below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.twnews_item_filter_choose_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsItemFilterChooseOptionBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Lookups run in the order filter_text, radio, remove. If filter_text is found but radio is
    // not, the break leaves id at R.id.radio, and the message names only radio even when remove is
    // also absent.
    missingId: {
      id = R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.radio;
      MaterialRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialButton remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout throws ClassCastException here.
      return new TwnewsItemFilterChooseOptionBinding((ConstraintLayout) rootView, filterText, radio,
          remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
