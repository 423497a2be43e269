/*
 * Wraps the layout tw_sport_footer_player_info, whose root is a ConstraintLayout, and keeps one
 * public child, the TextView with id tw_info_item_status_position. inflate creates the view tree
 * and passes it to bind, which checks that four ids are present before building the holder.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwSportFooterPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView twInfoItemStatusPosition;

  private TwSportFooterPlayerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView twInfoItemStatus,
      @NonNull ConstraintLayout twInfoItemStatusContainer,
      @NonNull AppCompatImageView twInfoItemStatusImage,
      @NonNull TextView twInfoItemStatusPosition) {
    this.rootView = rootView;
    this.twInfoItemStatusPosition = twInfoItemStatusPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFooterPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with attach set to false, lets LayoutInflater build the root's layout
    // params from parent, so the root's XML width and height take effect.
    View root = inflater.inflate(R.layout.tw_sport_footer_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportFooterPlayerInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All four ids must be found, checked in the order status, status container, status image,
    // status position; a layout lacking only the image view fails naming
    // tw_info_item_status_image.
    missingId: {
      id = R.id.tw_info_item_status;
      TextView twInfoItemStatus = rootView.findViewById(id);
      if (twInfoItemStatus == null) {
        break missingId;
      }

      id = R.id.tw_info_item_status_container;
      ConstraintLayout twInfoItemStatusContainer = rootView.findViewById(id);
      if (twInfoItemStatusContainer == null) {
        break missingId;
      }

      id = R.id.tw_info_item_status_image;
      AppCompatImageView twInfoItemStatusImage = rootView.findViewById(id);
      if (twInfoItemStatusImage == null) {
        break missingId;
      }

      id = R.id.tw_info_item_status_position;
      TextView twInfoItemStatusPosition = rootView.findViewById(id);
      if (twInfoItemStatusPosition == null) {
        break missingId;
      }

      return new TwSportFooterPlayerInfoBinding((ConstraintLayout) rootView, twInfoItemStatus,
          twInfoItemStatusContainer, twInfoItemStatusImage, twInfoItemStatusPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
