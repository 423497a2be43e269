/*
 * Gives typed access to the views of an event layout with two members, a score, league and
 * location details, start date and time, a starts-in value and a toolbar. The static bind method
 * looks up each required id beneath the root in a fixed order. It stops and throws at the first id
 * it cannot find; otherwise it passes every view to the private constructor. That constructor
 * stores only some of those views as public fields, and getRoot exposes the root.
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
 * Every public field is non-null because bind calls the private constructor only after all lookups
 * succeed, and no other code path creates an instance.
 */
public final class TwSportFragmentEventUpcomingBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. It is available only through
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

  /**
   * Stored as a field, while the neighbouring startIn view is only checked for presence. Callers
   * can update this text but not startIn through the binding.
   */
  @NonNull
  public final MaterialTextView startsInValue;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes appBarLayout, discussion, icon, membersImageBarrier and startIn as well, but assigns no
   * field for them. Each is still mandatory, because bind throws before reaching this constructor
   * if any of them is absent.
   */
  private TwSportFragmentEventUpcomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull MaterialButton discussion,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView league,
      @NonNull AppCompatImageView leagueImage, @NonNull AppCompatImageView leftEventMemberImageView,
      @NonNull MaterialTextView leftEventMemberName, @NonNull MaterialTextView location,
      @NonNull AppCompatImageView locationImage, @NonNull Barrier membersImageBarrier,
      @NonNull AppCompatImageView rightEventMemberImageView,
      @NonNull MaterialTextView rightEventMemberName, @NonNull MaterialTextView score,
      @NonNull MaterialTextView startDate, @NonNull MaterialTextView startIn,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView startsInValue,
      @NonNull MaterialToolbar toolbar) {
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
    this.startsInValue = startsInValue;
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
   * Precondition: rootView is a ConstraintLayout whose subtree contains every id looked up below.
   * The lookups run in the order written, so when several views are missing, only the first one in
   * that order reaches the exception.
   */
  @NonNull
  public static TwSportFragmentEventUpcomingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path after it can read the id whose lookup
    // broke out.
    int id;
    // A null result breaks out of this block and skips the return, leaving only the throw below as
    // the alternative to success.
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

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // Looked up only to confirm that the view exists; the binding keeps no field for it.
      id = R.id.startIn;
      MaterialTextView startIn = rootView.findViewById(id);
      if (startIn == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startsInValue;
      MaterialTextView startsInValue = rootView.findViewById(id);
      if (startsInValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned views. The ConstraintLayout cast is applied here,
      // so a root of another type fails with ClassCastException rather than the missing-id
      // message.
      return new TwSportFragmentEventUpcomingBinding((ConstraintLayout) rootView, appBarLayout,
          discussion, icon, league, leagueImage, leftEventMemberImageView, leftEventMemberName,
          location, locationImage, membersImageBarrier, rightEventMemberImageView,
          rightEventMemberName, score, startDate, startIn, startTime, startsInValue, toolbar);
    }
    // Example: if icon is the first view not found, id still equals R.id.icon. The message ends
    // with that id's resource name in the package:id/icon form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view through NullPointerException; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
