/*
 * Binds the layout R.layout.tw_sport_item_team_info_top_scorer and gives callers card, image,
 * score and title as typed views. inflate creates the layout and forwards its root to bind. bind
 * checks five children by ID in a fixed order and throws a NullPointerException naming the first
 * one not found, so an instance exists only for a view tree that contains all five.
 */
package ae.lanlerex.sport.databinding;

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

public final class TwSportItemTeamInfoTopScorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final MaterialTextView title;

  /**
   * topScorer is accepted because bind requires that view to exist, but no field keeps it. Callers
   * that need it must look it up from getRoot().
   */
  private TwSportItemTeamInfoTopScorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView score, @NonNull MaterialTextView title,
      @NonNull MaterialTextView topScorer) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemTeamInfoTopScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the item root rather than the parent.
    // It is attached with addView only on request.
    View root = inflater.inflate(R.layout.tw_sport_item_team_info_top_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemTeamInfoTopScorerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit to the error path. For example,
    // if card is present and image is absent, id is R.id.image when the block exits and the error
    // names image.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialTextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_scorer;
      MaterialTextView topScorer = rootView.findViewById(id);
      if (topScorer == null) {
        break missingId;
      }

      return new TwSportItemTeamInfoTopScorerBinding((ConstraintLayout) rootView, card, image,
          score, title, topScorer);
    }
    // Builds the error text from the resource name of the last ID tried, which is always the one
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
