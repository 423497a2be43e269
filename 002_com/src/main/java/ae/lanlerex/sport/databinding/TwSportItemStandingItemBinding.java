/*
 * Holds typed references to the views of one row built from R.layout.tw_sport_item_standing_item,
 * such as rank, name, image, points, win, draw and lose, so callers can fill the row without
 * repeated lookups. inflate creates the layout and passes its root to bind. bind finds each
 * required child by ID under that root and throws as soon as one is absent. The fields are final
 * and set once in the private constructor, so a binding always refers to the views of the single
 * row it was built from.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemStandingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView draw;

  @NonNull
  public final MaterialTextView goalsAgainst;

  @NonNull
  public final MaterialTextView goalsFor;

  @NonNull
  public final MaterialTextView golasDiff;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView lose;

  @NonNull
  public final MaterialTextView matchesPlayed;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView points;

  @NonNull
  public final MaterialTextView rank;

  @NonNull
  public final MaterialTextView win;

  /**
   * Reached only through bind, which has already checked every argument for null. The guideline
   * and the values layout are passed in because bind requires them to be present, but the binding
   * keeps no field for them.
   */
  private TwSportItemStandingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontal, @NonNull MaterialTextView draw,
      @NonNull MaterialTextView goalsAgainst, @NonNull MaterialTextView goalsFor,
      @NonNull MaterialTextView golasDiff, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView lose, @NonNull MaterialTextView matchesPlayed,
      @NonNull MaterialTextView name, @NonNull MaterialTextView points,
      @NonNull MaterialTextView rank, @NonNull LinearLayout values, @NonNull MaterialTextView win) {
    this.rootView = rootView;
    this.draw = draw;
    this.goalsAgainst = goalsAgainst;
    this.goalsFor = goalsFor;
    this.golasDiff = golasDiff;
    this.image = image;
    this.lose = lose;
    this.matchesPlayed = matchesPlayed;
    this.name = name;
    this.points = points;
    this.rank = rank;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemStandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent can still supply layout
    // parameters while the returned view stays the row root that bind expects. With true, inflate
    // would return the parent instead, so attaching is done separately with addView.
    View root = inflater.inflate(R.layout.tw_sport_item_standing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemStandingItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so the code after the labelled block can name
    // exactly the view whose lookup failed.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Lookups run in a fixed
    // order, so if both draw and win are missing, the error names draw because it is checked
    // first.
    missingId: {
      id = R.id.centerHorizontal;
      Guideline centerHorizontal = rootView.findViewById(id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.draw;
      MaterialTextView draw = rootView.findViewById(id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.goalsAgainst;
      MaterialTextView goalsAgainst = rootView.findViewById(id);
      if (goalsAgainst == null) {
        break missingId;
      }

      id = R.id.goalsFor;
      MaterialTextView goalsFor = rootView.findViewById(id);
      if (goalsFor == null) {
        break missingId;
      }

      id = R.id.golasDiff;
      MaterialTextView golasDiff = rootView.findViewById(id);
      if (golasDiff == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lose;
      MaterialTextView lose = rootView.findViewById(id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.matchesPlayed;
      MaterialTextView matchesPlayed = rootView.findViewById(id);
      if (matchesPlayed == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      MaterialTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      MaterialTextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.values;
      LinearLayout values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      id = R.id.win;
      MaterialTextView win = rootView.findViewById(id);
      if (win == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have found a view.
      return new TwSportItemStandingItemBinding((ConstraintLayout) rootView, centerHorizontal,
          draw, goalsAgainst, goalsFor, golasDiff, image, lose, matchesPlayed, name, points, rank,
          values, win);
    }
    // getResourceName turns the numeric ID back into its full resource name, and that name is
    // appended to the message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
