/*
 * Wraps an empty placeholder layout that already exists. There is no inflate method, so callers
 * must pass bind a view they created themselves. bind requires the view with ID
 * tw_sport_empty_placeholder under that root and throws otherwise. The binding then exposes only
 * the root.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportLayoutEmptyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TwSportLayoutEmptyPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView twSportPlaceholder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportLayoutEmptyPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local is named twSportPlaceholder, but the ID looked up is tw_sport_empty_placeholder.
      // When that view is absent, the error message carries that ID's resource name.
      id = R.id.tw_sport_empty_placeholder;
      AppCompatImageView twSportPlaceholder = rootView.findViewById(id);
      if (twSportPlaceholder == null) {
        break missingId;
      }

      return new TwSportLayoutEmptyPlaceholderBinding((ConstraintLayout) rootView,
          twSportPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
