/*
 * Gives typed access to the views of an event layout with two members, a score, a status text,
 * league and location details, start date and time, and a toolbar. The static bind method checks
 * for each required id under the root in a fixed order and throws on the first one it cannot find.
 * When every view is present, it passes all of them to the private constructor, which keeps only a
 * subset as public fields. The root is reached through getRoot.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only through bind, so every non-null field is backed by a view that was actually
 * found in the layout.
 */
public final class TwSportFragmentEventSpecialBinding implements ViewBinding {
  /**
   * This is the view given to bind after its cast to ConstraintLayout. It is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView league;

  @NonNull
  public final AppCompatImageView leagueImage;

  @NonNull
  public final AppCompatImageView leftEventMemberImageView;

  @NonNull
  public final MaterialTextView leftEventMemberName;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final AppCompatImageView rightEventMemberImageView;

  @NonNull
  public final MaterialTextView rightEventMemberName;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final MaterialTextView startDate;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives appBarLayout, discussion and membersImageBarrier but keeps no field for them. Their
   * presence is still required, because bind throws before reaching this constructor if any of
   * them is missing.
   */
  private TwSportFragmentEventSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull MaterialButton discussion,
      @NonNull MaterialTextView league, @NonNull AppCompatImageView leagueImage,
      @NonNull AppCompatImageView leftEventMemberImageView,
      @NonNull MaterialTextView leftEventMemberName, @NonNull MaterialTextView location,
      @NonNull AppCompatImageView locationImage, @NonNull Barrier membersImageBarrier,
      @NonNull AppCompatImageView rightEventMemberImageView,
      @NonNull MaterialTextView rightEventMemberName, @NonNull MaterialTextView score,
      @NonNull MaterialTextView startDate, @NonNull MaterialTextView startTime,
      @NonNull MaterialTextView status, @NonNull MaterialToolbar toolbar) {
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
    this.status = status;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root instance that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout and its subtree holds every id looked up below.
   * Lookups run top to bottom, and the first one that returns null decides which id appears in the
   * exception.
   */
  @NonNull
  public static TwSportFragmentEventSpecialBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can name the id whose lookup was the last
    // one attempted.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.discussion;
      MaterialButton discussion = rootView.findViewById(id);
      if (discussion == null) {
        break missingId;
      }

      id = R.id.league;
      MaterialTextView league = rootView.findViewById(id);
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
      MaterialTextView leftEventMemberName = rootView.findViewById(id);
      if (leftEventMemberName == null) {
        break missingId;
      }

      id = R.id.location;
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

      id = R.id.rightEventMemberImageView;
      AppCompatImageView rightEventMemberImageView = rootView.findViewById(id);
      if (rightEventMemberImageView == null) {
        break missingId;
      }

      id = R.id.rightEventMemberName;
      MaterialTextView rightEventMemberName = rootView.findViewById(id);
      if (rightEventMemberName == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialTextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Checked after startTime and before toolbar. If both status and toolbar are missing, only
      // status is reported.
      id = R.id.status;
      MaterialTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The ConstraintLayout cast happens here, so a root
      // of a different type fails with ClassCastException instead of the missing-id message.
      return new TwSportFragmentEventSpecialBinding((ConstraintLayout) rootView, appBarLayout,
          discussion, league, leagueImage, leftEventMemberImageView, leftEventMemberName, location,
          locationImage, membersImageBarrier, rightEventMemberImageView, rightEventMemberName, score,
          startDate, startTime, status, toolbar);
    }
    // Example: if every view up to locationImage is found but membersImageBarrier is not, id holds
    // R.id.membersImageBarrier. The message ends with its resource name in the
    // package:id/membersImageBarrier form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a binding that has empty slots.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
