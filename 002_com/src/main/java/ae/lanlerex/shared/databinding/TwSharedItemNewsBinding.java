/*
 * Binds one news item layout. bind looks up twelve views under the ConstraintLayout root: text
 * views for date, title, media title and view count, image views with their CardView containers, a
 * nested description container, a share ImageButton and a source MaterialButton. It passes all of
 * them to the private constructor. The horizontal and vertical news item bindings in this package
 * call this bind on an included view, so these lookups define what every news item body must
 * contain. Instances come only from bind, so no field is ever null.
 */
package ae.lanlerex.shared.databinding;

import ae.lanlerex.shared.R;
import ae.lanlerex.shared.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwSharedItemNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as ConstraintLayout so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * This is a nested ConstraintLayout found by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView mediaAvatar;

  @NonNull
  public final CardView mediaAvatarContainer;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final MaterialButton sourceButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  /**
   * Parameters follow field order, and bind passes them in that same order. Swapping two arguments
   * of the same type, such as title and mediaTitle, would still compile but would bind the wrong
   * views.
   */
  private TwSharedItemNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ConstraintLayout descriptionContainer, @NonNull ImageView eyeIcon,
      @NonNull ImageView image, @NonNull CardView imageContainer, @NonNull ImageView mediaAvatar,
      @NonNull CardView mediaAvatarContainer, @NonNull TextView mediaTitle,
      @NonNull ImageButton shareButton, @NonNull MaterialButton sourceButton,
      @NonNull TextView title, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.date = date;
    this.descriptionContainer = descriptionContainer;
    this.eyeIcon = eyeIcon;
    this.image = image;
    this.imageContainer = imageContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaAvatarContainer = mediaAvatarContainer;
    this.mediaTitle = mediaTitle;
    this.shareButton = shareButton;
    this.sourceButton = sourceButton;
    this.title = title;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSharedItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwSharedItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_shared_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSharedItemNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first miss ends the block. A layout lacking
      // both date and title reports only date.
      id = R.id.date;
      // findViewById is generic. A view with this id but a type other than TextView throws
      // ClassCastException instead of breaking to the missing-id path.
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.eyeIcon;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.image;
      // image and mediaAvatar are both ImageView, so which field a view lands in depends only on
      // its id.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mediaAvatar;
      ImageView mediaAvatar = rootView.findViewById(id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.mediaAvatarContainer;
      CardView mediaAvatarContainer = rootView.findViewById(id);
      if (mediaAvatarContainer == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = rootView.findViewById(id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sourceButton;
      MaterialButton sourceButton = rootView.findViewById(id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with a missing-id message.
      return new TwSharedItemNewsBinding((ConstraintLayout) rootView, date, descriptionContainer,
          eyeIcon, image, imageContainer, mediaAvatar, mediaAvatarContainer, mediaTitle,
          shareButton, sourceButton, title, viewCount);
    }
    // getResourceName yields the package:id/entry form of the id that was not found. For example,
    // a missing share button is reported under its shareButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
