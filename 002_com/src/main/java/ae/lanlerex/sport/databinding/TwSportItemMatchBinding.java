/*
 * Binds the tw_sport_item_match layout, whose root is a CardView, exposing the team images and
 * names, elapsed time, live label, score, penalty score, start date and start time as typed
 * fields. inflate creates the tree detached, adds it to the parent only when requested, and then
 * runs bind. bind looks up ten children in alphabetical order of their ids and throws a
 * NullPointerException naming the first one it cannot find. Fields are final and assigned once, so
 * one instance stays tied to one inflated card.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemMatchBinding implements ViewBinding {
  /**
   * Card at the top of the item; getRoot returns it, and the root field holds the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView live;

  /**
   * Set from the same cast as rootView, so both fields always point to one CardView.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final TextView scorePenalty;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private TwSportItemMatchBinding(@NonNull CardView rootView, @NonNull ImageView awayTeamImage,
      @NonNull TextView awayTeamName, @NonNull TextView elapsedTime,
      @NonNull ImageView homeTeamImage, @NonNull TextView homeTeamName, @NonNull TextView live,
      @NonNull CardView root, @NonNull MaterialTextView score, @NonNull TextView scorePenalty,
      @NonNull TextView startDate, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.elapsedTime = elapsedTime;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.live = live;
    this.root = root;
    this.score = score;
    this.scorePenalty = scorePenalty;
    this.startDate = startDate;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, so bind sees the same root either way;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups stop at the first null: if startDate is missing, the eight earlier checks pass, id
    // becomes R.id.startDate, the break fires, and startTime is never searched.
    missingId: {
      id = R.id.awayTeamImage;
      ImageView awayTeamImage = rootView.findViewById(id);
      if (awayTeamImage == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = rootView.findViewById(id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = rootView.findViewById(id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.homeTeamImage;
      ImageView homeTeamImage = rootView.findViewById(id);
      if (homeTeamImage == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = rootView.findViewById(id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      // Placed between the live and score lookups, so a root that is not a CardView throws
      // ClassCastException before score, scorePenalty, startDate or startTime are checked.
      CardView root = (CardView) rootView;

      id = R.id.score;
      MaterialTextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scorePenalty;
      TextView scorePenalty = rootView.findViewById(id);
      if (scorePenalty == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so every @NonNull field is set to a real view.
      return new TwSportItemMatchBinding((CardView) rootView, awayTeamImage, awayTeamName,
          elapsedTime, homeTeamImage, homeTeamName, live, root, score, scorePenalty, startDate,
          startTime);
    }
    // Only a break leads here; id is the last one tried, and getResourceName renders it as
    // package:type/name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
