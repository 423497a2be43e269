/*
 * Wraps a digest layout rooted at a ConstraintLayout, with footballEmpty and its action button,
 * image and text, a RecyclerView for events with an initial ProgressBar, a button with id
 * open_app_football_app and a title. bind looks up eleven views in a fixed order, then hands them
 * with the root to the private constructor, which keeps eight of them in final public fields.
 * Callers reach the views only through those fields and getRoot; a missing id makes bind throw a
 * NullPointerException naming it.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportFragmentDigestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footballEmpty;

  @NonNull
  public final MaterialButton footballEmptyActionButton;

  @NonNull
  public final AppCompatImageView footballEmptyImage;

  @NonNull
  public final MaterialTextView footballEmptyText;

  @NonNull
  public final RecyclerView footballEventsRecyclerView;

  @NonNull
  public final ProgressBar footballInitialProgress;

  @NonNull
  public final MaterialButton openAppFootballApp;

  @NonNull
  public final MaterialTextView title;

  /**
   * Takes the root plus eleven views in lookup order; the parameter order must match the call at
   * the end of bind, since three MaterialTextView, two MaterialButton and two AppCompatImageView
   * parameters share types and a swap would still compile.
   */
  private TwSportFragmentDigestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footballEmpty, @NonNull MaterialButton footballEmptyActionButton,
      @NonNull AppCompatImageView footballEmptyImage, @NonNull MaterialTextView footballEmptyText,
      @NonNull FrameLayout footballEvents, @NonNull RecyclerView footballEventsRecyclerView,
      @NonNull ProgressBar footballInitialProgress, @NonNull MaterialButton openAppFootballApp,
      @NonNull MaterialTextView title, @NonNull AppCompatImageView twSportAppcompatimageview,
      @NonNull MaterialTextView twSportMaterialtextview) {
    this.rootView = rootView;
    this.footballEmpty = footballEmpty;
    this.footballEmptyActionButton = footballEmptyActionButton;
    this.footballEmptyImage = footballEmptyImage;
    this.footballEmptyText = footballEmptyText;
    this.footballEventsRecyclerView = footballEventsRecyclerView;
    this.footballInitialProgress = footballInitialProgress;
    this.openAppFootballApp = openAppFootballApp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentDigestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.footballEmpty;
      ConstraintLayout footballEmpty = rootView.findViewById(id);
      if (footballEmpty == null) {
        break missingId;
      }

      id = R.id.footballEmptyActionButton;
      MaterialButton footballEmptyActionButton = rootView.findViewById(id);
      if (footballEmptyActionButton == null) {
        break missingId;
      }

      id = R.id.footballEmptyImage;
      AppCompatImageView footballEmptyImage = rootView.findViewById(id);
      if (footballEmptyImage == null) {
        break missingId;
      }

      id = R.id.footballEmptyText;
      MaterialTextView footballEmptyText = rootView.findViewById(id);
      if (footballEmptyText == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case, such as footballEmpty and football_events; each
      // must match the layout's android:id exactly, since R.id field names are taken from it
      // unchanged.
      id = R.id.football_events;
      FrameLayout footballEvents = rootView.findViewById(id);
      if (footballEvents == null) {
        break missingId;
      }

      id = R.id.football_events_recycler_view;
      RecyclerView footballEventsRecyclerView = rootView.findViewById(id);
      if (footballEventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.footballInitialProgress;
      ProgressBar footballInitialProgress = rootView.findViewById(id);
      if (footballInitialProgress == null) {
        break missingId;
      }

      id = R.id.open_app_football_app;
      MaterialButton openAppFootballApp = rootView.findViewById(id);
      if (openAppFootballApp == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The last two lookups use ids tw_sport_appcompatimageview and tw_sport_materialtextview;
      // like every other id they must exist, so removing either view from the layout makes bind
      // throw.
      id = R.id.tw_sport_appcompatimageview;
      AppCompatImageView twSportAppcompatimageview = rootView.findViewById(id);
      if (twSportAppcompatimageview == null) {
        break missingId;
      }

      id = R.id.tw_sport_materialtextview;
      MaterialTextView twSportMaterialtextview = rootView.findViewById(id);
      if (twSportMaterialtextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass, so a root of
      // another class throws ClassCastException rather than the NullPointerException below.
      return new TwSportFragmentDigestBinding((ConstraintLayout) rootView, footballEmpty,
          footballEmptyActionButton, footballEmptyImage, footballEmptyText, footballEvents,
          footballEventsRecyclerView, footballInitialProgress, openAppFootballApp, title,
          twSportAppcompatimageview, twSportMaterialtextview);
    }
    // Because lookups follow the order above, a layout missing both footballEmptyText and title
    // reports footballEmptyText; getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
