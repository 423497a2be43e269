/*
 * Binds a finished-match card rooted at a CardView. It shows each side's image and name, a score
 * and a penalty score, the league and the location each with an icon, and a start date and time.
 * bind resolves fifteen children in a fixed order. Three of them, the dateAndTime barrier and the
 * two member barriers, reach the constructor but are not stored, which leaves twelve public
 * fields. inflate builds the card and delegates to bind, and any absent id aborts with a
 * NullPointerException naming the first missing one.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

public final class TwSportItemEventPastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView league;

  @NonNull
  public final ImageView leagueImage;

  @NonNull
  public final ImageView leftEventMemberImageView;

  @NonNull
  public final TextView leftEventMemberName;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView rightEventMemberImageView;

  @NonNull
  public final TextView rightEventMemberName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scorePenalty;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  /**
   * dateAndTime, membersImageBarrier and membersNameBarrier are accepted here only because bind
   * requires them. The constructor assigns the other twelve views and drops these three.
   */
  private TwSportItemEventPastBinding(@NonNull CardView rootView, @NonNull Barrier dateAndTime,
      @NonNull TextView league, @NonNull ImageView leagueImage,
      @NonNull ImageView leftEventMemberImageView, @NonNull TextView leftEventMemberName,
      @NonNull TextView location, @NonNull ImageView locationImage,
      @NonNull Barrier membersImageBarrier, @NonNull Barrier membersNameBarrier,
      @NonNull ImageView rightEventMemberImageView, @NonNull TextView rightEventMemberName,
      @NonNull TextView score, @NonNull TextView scorePenalty, @NonNull TextView startDate,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.league = league;
    this.leagueImage = leagueImage;
    this.leftEventMemberImageView = leftEventMemberImageView;
    this.leftEventMemberName = leftEventMemberName;
    this.location = location;
    this.locationImage = locationImage;
    this.rightEventMemberImageView = rightEventMemberImageView;
    this.rightEventMemberName = rightEventMemberName;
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
  public static TwSportItemEventPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated card instead of parent, which bind then casts
    // to CardView. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.tw_sport_item_event_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventPastBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // dateAndTime is checked first, so a layout missing it reports that id even if later children
    // such as startDate are also absent.
    missingId: {
      id = R.id.dateAndTime;
      Barrier dateAndTime = rootView.findViewById(id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = rootView.findViewById(id);
      if (league == null) {
        break missingId;
      }

      id = R.id.leagueImage;
      ImageView leagueImage = rootView.findViewById(id);
      if (leagueImage == null) {
        break missingId;
      }

      id = R.id.leftEventMemberImageView;
      ImageView leftEventMemberImageView = rootView.findViewById(id);
      if (leftEventMemberImageView == null) {
        break missingId;
      }

      id = R.id.leftEventMemberName;
      TextView leftEventMemberName = rootView.findViewById(id);
      if (leftEventMemberName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      // Both member barriers must be present, as in the live card binding, even though this
      // binding keeps no reference to them.
      id = R.id.membersImageBarrier;
      Barrier membersImageBarrier = rootView.findViewById(id);
      if (membersImageBarrier == null) {
        break missingId;
      }

      id = R.id.membersNameBarrier;
      Barrier membersNameBarrier = rootView.findViewById(id);
      if (membersNameBarrier == null) {
        break missingId;
      }

      id = R.id.rightEventMemberImageView;
      ImageView rightEventMemberImageView = rootView.findViewById(id);
      if (rightEventMemberImageView == null) {
        break missingId;
      }

      id = R.id.rightEventMemberName;
      TextView rightEventMemberName = rootView.findViewById(id);
      if (rightEventMemberName == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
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

      // The CardView cast comes after all fifteen lookups, so a root of the wrong type raises
      // ClassCastException only once every child has been found.
      return new TwSportItemEventPastBinding((CardView) rootView, dateAndTime, league, leagueImage,
          leftEventMemberImageView, leftEventMemberName, location, locationImage,
          membersImageBarrier, membersNameBarrier, rightEventMemberImageView, rightEventMemberName,
          score, scorePenalty, startDate, startTime);
    }
    // id is whatever the failing lookup set. For example, a missing startTime, the last lookup,
    // gives a message ending in ":id/startTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
