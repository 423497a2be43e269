/*
 * Wraps the twnews_feed_empty_panel layout, whose ConstraintLayout root holds an action button, an
 * image and a label. inflate builds the tree and hands it to bind, which resolves the three
 * children by id in a fixed order and returns a binding only when all of them exist.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwnewsFeedEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private TwnewsFeedEmptyPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFeedEmptyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFeedEmptyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root.
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.twnews_feed_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFeedEmptyPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Order matters only for error reporting: actionButton is checked first, so if both it and
      // label are missing the message names actionButton.
      return new TwnewsFeedEmptyPanelBinding((ConstraintLayout) rootView, actionButton, image,
          label);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
