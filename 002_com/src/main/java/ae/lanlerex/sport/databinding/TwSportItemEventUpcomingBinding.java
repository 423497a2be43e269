/*
 * Binds the tw_sport_item_event_upcoming layout, whose top view is a CardView, and exposes its
 * league, member, location, score and start date and time views as typed fields. inflate builds
 * the tree with the parent's layout params, optionally adds it, and then calls bind. bind looks up
 * fifteen ids in a fixed order, including three ConstraintLayout Barrier helpers and a
 * MaterialButton, and builds an instance only when every one was found. The first absent id stops
 * binding with a NullPointerException naming its resource. All fields are final and non-null once
 * bind returns.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemEventUpcomingBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, the top view here is a CardView, and getRoot
   * returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView league;

  @NonNull
  public final AppCompatImageView leagueImage;

  @NonNull
  public final AppCompatImageView leftEventMemberImageView;

  @NonNull
  public final TextView leftEventMemberName;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final AppCompatImageView rightEventMemberImageView;

  @NonNull
  public final TextView rightEventMemberName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private TwSportItemEventUpcomingBinding(@NonNull CardView rootView,
      @NonNull Barrier dateAndTimeBarrier, @NonNull TextView league,
      @NonNull AppCompatImageView leagueImage,
      @NonNull AppCompatImageView leftEventMemberImageView,
      @NonNull TextView leftEventMemberName, @NonNull MaterialTextView location,
      @NonNull AppCompatImageView locationImage, @NonNull Barrier membersImageBarrier,
      @NonNull Barrier membersNameBarrier, @NonNull MaterialButton notifyOnStart,
      @NonNull AppCompatImageView rightEventMemberImageView,
      @NonNull TextView rightEventMemberName, @NonNull TextView score,
      @NonNull TextView startDate, @NonNull TextView startTime) {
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
    this.startDate = startDate;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view parent-derived layout params without
    // attaching it; the add happens only when requested.
    View root = inflater.inflate(R.layout.tw_sport_item_event_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventUpcomingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, if membersNameBarrier is absent, the nine earlier lookups pass, id is
    // R.id.membersNameBarrier, and notifyOnStart through startTime are never looked up.
    missingId: {
      id = R.id.dateAndTime;
      // findViewById is generic, so the assignment carries an implicit cast. A view that has this
      // id but is not a Barrier throws ClassCastException here rather than returning null.
      Barrier dateAndTimeBarrier = rootView.findViewById(id);
      if (dateAndTimeBarrier == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = rootView.findViewById(id);
      if (league == null) {
        break missingId;
      }

      id = R.id.leagueImage;
      AppCompatImageView leagueImage = rootView.findViewById(id);
      if (leagueImage == null) {
        break missingId;
      }

      id = R.id.leftEventMemberImageView;
      AppCompatImageView leftEventMemberImageView = rootView.findViewById(id);
      if (leftEventMemberImageView == null) {
        break missingId;
      }

      id = R.id.leftEventMemberName;
      TextView leftEventMemberName = rootView.findViewById(id);
      if (leftEventMemberName == null) {
        break missingId;
      }

      id = R.id.location;
      // Typed as MaterialTextView, while most other text fields are plain TextView, so the view
      // with this id must be a MaterialTextView or a subclass of it.
      MaterialTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationImage;
      AppCompatImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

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

      id = R.id.notifyOnStart;
      MaterialButton notifyOnStart = rootView.findViewById(id);
      if (notifyOnStart == null) {
        break missingId;
      }

      id = R.id.rightEventMemberImageView;
      AppCompatImageView rightEventMemberImageView = rootView.findViewById(id);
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

      // rootView is cast to CardView; a top view of another type throws ClassCastException at this
      // point.
      return new TwSportItemEventUpcomingBinding((CardView) rootView, dateAndTimeBarrier, league,
          leagueImage, leftEventMemberImageView, leftEventMemberName, location, locationImage,
          membersImageBarrier, membersNameBarrier, notifyOnStart, rightEventMemberImageView,
          rightEventMemberName, score, startDate, startTime);
    }
    // Only a break reaches here; getResourceName gives a readable package:type/entry name for the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
