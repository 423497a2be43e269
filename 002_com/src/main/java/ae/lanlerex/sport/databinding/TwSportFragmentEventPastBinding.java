/*
 * Gives typed access to the views of one event-detail layout: two member names and images, a score
 * and a penalty score, league, location, start date and time, a broadcast panel, a list, a refresh
 * control, a progress bar, an empty-state placeholder and a toolbar. The static bind method looks
 * up each required id under the given root in a fixed order. It stops at the first id it cannot
 * find and throws; otherwise it passes every found view to the private constructor. The
 * constructor keeps only some of those views as public final fields, and the root is reached
 * through getRoot.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.ui.widget.SlidePanel;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is non-null because bind builds an instance only after all of its lookups
 * succeed. The constructor is private, so bind is the only way to obtain one.
 */
public final class TwSportFragmentEventPastBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidePanel broadcast;

  /**
   * Holds a nested binding for the placeholder subtree rather than the raw View, so the
   * placeholder's children are reached through this object.
   */
  @NonNull
  public final TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder;

  @NonNull
  public final ProgressBar initialProgress;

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
  public final ConstraintLayout locationAndLeague;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightEventMemberImageView;

  @NonNull
  public final MaterialTextView rightEventMemberName;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final MaterialTextView scorePenalty;

  @NonNull
  public final MaterialTextView startDate;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives appBarLayout, discussion, membersImageBarrier and textBroadcast along with the other
   * views but stores no field for those four. They matter only because bind refuses to build an
   * instance when any of them is absent.
   */
  private TwSportFragmentEventPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull SlidePanel broadcast,
      @NonNull MaterialButton discussion,
      @NonNull TwSportLayoutEmptyPlaceholderBinding emptyPlaceholder,
      @NonNull ProgressBar initialProgress, @NonNull MaterialTextView league,
      @NonNull AppCompatImageView leagueImage, @NonNull AppCompatImageView leftEventMemberImageView,
      @NonNull MaterialTextView leftEventMemberName, @NonNull MaterialTextView location,
      @NonNull ConstraintLayout locationAndLeague, @NonNull AppCompatImageView locationImage,
      @NonNull Barrier membersImageBarrier, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView rightEventMemberImageView,
      @NonNull MaterialTextView rightEventMemberName, @NonNull MaterialTextView score,
      @NonNull MaterialTextView scorePenalty, @NonNull MaterialTextView startDate,
      @NonNull MaterialTextView startTime, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView textBroadcast, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.emptyPlaceholder = emptyPlaceholder;
    this.initialProgress = initialProgress;
    this.league = league;
    this.leagueImage = leagueImage;
    this.leftEventMemberImageView = leftEventMemberImageView;
    this.leftEventMemberName = leftEventMemberName;
    this.location = location;
    this.locationAndLeague = locationAndLeague;
    this.locationImage = locationImage;
    this.recyclerView = recyclerView;
    this.rightEventMemberImageView = rightEventMemberImageView;
    this.rightEventMemberName = rightEventMemberName;
    this.score = score;
    this.scorePenalty = scorePenalty;
    this.startDate = startDate;
    this.startTime = startTime;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root instance that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose subtree contains every id checked
   * below, since findViewById searches the view and its descendants. When several ids are missing,
   * only the first one in this lookup order is reported.
   */
  @NonNull
  public static TwSportFragmentEventPastBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id that was
    // assigned last, which is the one whose lookup failed.
    int id;
    // Any failed check breaks out of this block and skips the return, so the only way out of the
    // block is success or the exception below.
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.broadcast;
      SlidePanel broadcast = rootView.findViewById(id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.discussion;
      MaterialButton discussion = rootView.findViewById(id);
      if (discussion == null) {
        break missingId;
      }

      id = R.id.empty_placeholder;
      // Fetched as a plain View because only its presence is checked at this point; it is wrapped
      // in its own binding right after.
      View emptyPlaceholder = rootView.findViewById(id);
      if (emptyPlaceholder == null) {
        break missingId;
      }
      // Converts the placeholder subtree into its typed binding, which is what the constructor and
      // the emptyPlaceholder field expect.
      TwSportLayoutEmptyPlaceholderBinding binding_emptyPlaceholder = TwSportLayoutEmptyPlaceholderBinding.bind(emptyPlaceholder);

      id = R.id.initialProgress;
      ProgressBar initialProgress = rootView.findViewById(id);
      if (initialProgress == null) {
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

      id = R.id.locationAndLeague;
      ConstraintLayout locationAndLeague = rootView.findViewById(id);
      if (locationAndLeague == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.scorePenalty;
      MaterialTextView scorePenalty = rootView.findViewById(id);
      if (scorePenalty == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textBroadcast;
      MaterialTextView textBroadcast = rootView.findViewById(id);
      if (textBroadcast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast to ConstraintLayout happens here,
      // so a root of another type fails with ClassCastException after all lookups pass, not with
      // the missing-id message.
      return new TwSportFragmentEventPastBinding((ConstraintLayout) rootView, appBarLayout,
          broadcast, discussion, binding_emptyPlaceholder, initialProgress, league, leagueImage,
          leftEventMemberImageView, leftEventMemberName, location, locationAndLeague, locationImage,
          membersImageBarrier, recyclerView, rightEventMemberImageView, rightEventMemberName, score,
          scorePenalty, startDate, startTime, swipeRefresh, textBroadcast, toolbar);
    }
    // Example: if appBarLayout and broadcast are found but discussion is not, id still equals
    // R.id.discussion. The message then ends with that id's full resource name in the
    // package:id/discussion form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
