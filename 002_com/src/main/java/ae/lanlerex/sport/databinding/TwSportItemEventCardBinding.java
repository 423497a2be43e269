/*
 * Binds an event card item rooted at a ConstraintLayout, exposing three image views and four text
 * views. inflate builds the tree and passes its root to bind. bind resolves all seven children
 * before the constructor runs, so no partly filled binding is ever returned. If the layout lacks
 * any child, bind stops with a NullPointerException whose message is the resource name of the
 * first missing child in lookup order.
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

public final class TwSportItemEventCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final MaterialTextView elapsed;

  @NonNull
  public final MaterialTextView eventName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * This refers to the same view as rootView, so the layout root is exposed both through this
   * field and through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private TwSportItemEventCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImg, @NonNull MaterialTextView elapsed,
      @NonNull MaterialTextView eventName, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logo, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.elapsed = elapsed;
    this.eventName = eventName;
    this.image = image;
    this.logo = logo;
    this.root = root;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view keeps root as the inflated card, not parent.
    // With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.tw_sport_item_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The order card_img, elapsed, event_name, image, logo, subTitle, title decides which id is
    // named when several are missing. Only the earliest is reported.
    missingId: {
      id = R.id.card_img;
      AppCompatImageView cardImg = rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.elapsed;
      MaterialTextView elapsed = rootView.findViewById(id);
      if (elapsed == null) {
        break missingId;
      }

      id = R.id.event_name;
      MaterialTextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // This cast sits between the logo and subTitle lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only after five children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      MaterialTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TwSportItemEventCardBinding((ConstraintLayout) rootView, cardImg, elapsed,
          eventName, image, logo, root, subTitle, title);
    }
    // id is left at the failing lookup. For example, a missing title leaves id as R.id.title, so
    // getResourceName gives a name ending in ":id/title" and the message reads "Missing required
    // view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
