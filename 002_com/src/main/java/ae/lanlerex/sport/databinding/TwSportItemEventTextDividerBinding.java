/*
 * Binds the tw_sport_item_event_text_divider layout and exposes its divider view, text and timer
 * image as typed fields. inflate creates the tree and delegates to bind. bind checks the three
 * child ids in order and throws a NullPointerException naming the first one it cannot find. The
 * top ConstraintLayout is kept both as rootView for getRoot and as the public root field.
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

public final class TwSportItemEventTextDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final AppCompatImageView twSportTimer;

  private TwSportItemEventTextDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout root, @NonNull MaterialTextView text,
      @NonNull AppCompatImageView twSportTimer) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.text = text;
    this.twSportTimer = twSportTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventTextDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tw_sport_item_event_text_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventTextDividerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first failed lookup jumps to the throw, so later ids are never checked. For example, a
    // missing text view leaves id at R.id.text, and tw_sport_timer is skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A cast that sets no id, so a top view of another type throws ClassCastException, not the
      // missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      MaterialTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tw_sport_timer;
      AppCompatImageView twSportTimer = rootView.findViewById(id);
      if (twSportTimer == null) {
        break missingId;
      }

      return new TwSportItemEventTextDividerBinding((ConstraintLayout) rootView, divider, root,
          text, twSportTimer);
    }
    // Only a break reaches this point; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
