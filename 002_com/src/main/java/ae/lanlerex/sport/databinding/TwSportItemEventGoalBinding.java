/*
 * Binds a goal event item rooted at a ConstraintLayout, with two image views and four text views.
 * inflate creates the tree and delegates to bind. bind finds each child by id and builds the
 * binding only when all six are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id, so the public fields are never null on a returned
 * instance.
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

public final class TwSportItemEventGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView elapsed;

  @NonNull
  public final MaterialTextView eventName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * This is the same object as rootView, obtained by casting the passed view rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private TwSportItemEventGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView elapsed, @NonNull MaterialTextView eventName,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView logo,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView subTitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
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
  public static TwSportItemEventGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated item instead of parent, and parent only
    // supplies layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_item_event_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventGoalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The order is elapsed, event_name, image, logo, subTitle, title. Unlike the event card
    // binding there is no card_img lookup, so a tree without that view still binds here.
    missingId: {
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

      // A root of another type throws ClassCastException at this point, after elapsed, event_name,
      // image and logo were already found.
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

      return new TwSportItemEventGoalBinding((ConstraintLayout) rootView, elapsed, eventName, image,
          logo, root, subTitle, title);
    }
    // The message names whichever lookup broke out. A missing logo, for example, yields a name
    // ending in ":id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
