/*
 * Binds the tw_sport_item_event_substitution layout, exposing its titles, subtitles and image
 * views as typed, non-null fields. inflate builds the view tree with the given parent's layout
 * params, optionally attaches it, and then defers to bind, which does every lookup. bind checks
 * eleven required ids in a fixed order and returns an instance only when all of them were found.
 * The first absent view aborts with a NullPointerException naming that id's resource. Fields are
 * final and set once by the private constructor, and root and rootView refer to the same
 * ConstraintLayout.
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

public final class TwSportItemEventSubstitutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView elapsed;

  @NonNull
  public final MaterialTextView eventName;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * The layout's own top ConstraintLayout, the same reference that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView subTitle1;

  @NonNull
  public final MaterialTextView subTitle2;

  @NonNull
  public final MaterialTextView title1;

  @NonNull
  public final MaterialTextView title2;

  private TwSportItemEventSubstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDown, @NonNull AppCompatImageView arrowUp,
      @NonNull MaterialTextView elapsed, @NonNull MaterialTextView eventName,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView logo, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView subTitle1, @NonNull MaterialTextView subTitle2,
      @NonNull MaterialTextView title1, @NonNull MaterialTextView title2) {
    this.rootView = rootView;
    this.elapsed = elapsed;
    this.eventName = eventName;
    this.image1 = image1;
    this.image2 = image2;
    this.logo = logo;
    this.root = root;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is left to the explicit
    // addView so the caller decides.
    View root = inflater.inflate(R.layout.tw_sport_item_event_substitution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventSubstitutionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step assigns id before calling findViewById, so a break always leaves id naming the
    // view that failed. For example, if arrow_up is absent, arrow_down passes, id becomes
    // R.id.arrow_up, the lookup returns null, and the break skips elapsed through title2. The
    // thrown message then names arrow_up.
    missingId: {
      id = R.id.arrow_down;
      AppCompatImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      AppCompatImageView arrowUp = rootView.findViewById(id);
      if (arrowUp == null) {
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

      id = R.id.image1;
      AppCompatImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Taken from rootView by cast between the lookups. It does not touch id, so a wrong top view
      // type fails with ClassCastException instead of the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle1;
      MaterialTextView subTitle1 = rootView.findViewById(id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      MaterialTextView subTitle2 = rootView.findViewById(id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.title1;
      MaterialTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      MaterialTextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The same top view is cast again for the rootView parameter, so rootView and root end up as
      // one reference.
      return new TwSportItemEventSubstitutionBinding((ConstraintLayout) rootView, arrowDown,
          arrowUp, elapsed, eventName, image1, image2, logo, root, subTitle1, subTitle2, title1,
          title2);
    }
    // Reached only by a break. getResourceName converts the stored id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
