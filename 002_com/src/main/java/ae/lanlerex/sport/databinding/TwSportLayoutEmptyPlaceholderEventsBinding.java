/*
 * Wraps a view tree that already exists for an empty events placeholder. Like the other
 * placeholder, it has no inflate method and only bind. bind requires addMoreFavoritesButton, image
 * and message to be present and throws a NullPointerException naming the first one missing. Only
 * the root and the button are kept in fields.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportLayoutEmptyPlaceholderEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child kept in a field, so it is the one view callers can reach directly from the
   * binding.
   */
  @NonNull
  public final MaterialButton addMoreFavoritesButton;

  private TwSportLayoutEmptyPlaceholderEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addMoreFavoritesButton, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.addMoreFavoritesButton = addMoreFavoritesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportLayoutEmptyPlaceholderEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the button and message are both absent, the error names
      // addMoreFavoritesButton.
      id = R.id.addMoreFavoritesButton;
      MaterialButton addMoreFavoritesButton = rootView.findViewById(id);
      if (addMoreFavoritesButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new TwSportLayoutEmptyPlaceholderEventsBinding((ConstraintLayout) rootView,
          addMoreFavoritesButton, image, message);
    }
    // Uses the resource name of the last ID tried, which is the one that was not found, in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
