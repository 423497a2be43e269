/*
 * Wraps a live-event layout rooted at a ConstraintLayout. It holds a toolbar, a left and a right
 * member each with an image and a name, score and scorePenalty texts, current time, league and
 * location texts with images, a SlidePanel with id broadcast, a RecyclerView, a SwipeRefreshLayout
 * and an initial ProgressBar. bind looks up twenty-one views in alphabetical id order, requires
 * every one, and passes them all to the private constructor, which stores sixteen in final public
 * fields. Callers work through those fields and getRoot, which returns the root given to bind; a
 * missing id ends bind with a NullPointerException naming it.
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

public final class TwSportFragmentEventLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidePanel broadcast;

  @NonNull
  public final MaterialTextView currentTime;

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
  public final AppCompatImageView locationImage;

  /**
   * recyclerView, initialProgress, swipeRefresh and toolbar reuse id names that
   * TwSportFragmentAddFavoritesBinding also reads, there with the same view classes as here.
   */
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
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root and all twenty-one views in the same order as the call at the end of bind; with
   * eight MaterialTextView and four AppCompatImageView parameters, a swapped argument would still
   * compile but bind the wrong view.
   */
  private TwSportFragmentEventLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull SlidePanel broadcast,
      @NonNull MaterialTextView currentTime, @NonNull MaterialButton discussion,
      @NonNull ProgressBar initialProgress, @NonNull MaterialTextView league,
      @NonNull AppCompatImageView leagueImage,
      @NonNull AppCompatImageView leftEventMemberImageView,
      @NonNull MaterialTextView leftEventMemberName, @NonNull MaterialTextView location,
      @NonNull ConstraintLayout locationAndLeague, @NonNull AppCompatImageView locationImage,
      @NonNull Barrier membersImageBarrier, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView rightEventMemberImageView,
      @NonNull MaterialTextView rightEventMemberName, @NonNull MaterialTextView score,
      @NonNull MaterialTextView scorePenalty, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView textBroadcast, @NonNull MaterialToolbar toolbar) {
    // Each stored field is assigned from the parameter of the same name, so renaming a layout id
    // means changing the lookup, the parameter and the field together.
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.currentTime = currentTime;
    this.initialProgress = initialProgress;
    this.league = league;
    this.leagueImage = leagueImage;
    this.leftEventMemberImageView = leftEventMemberImageView;
    this.leftEventMemberName = leftEventMemberName;
    this.location = location;
    this.locationImage = locationImage;
    this.recyclerView = recyclerView;
    this.rightEventMemberImageView = rightEventMemberImageView;
    this.rightEventMemberName = rightEventMemberName;
    this.score = score;
    this.scorePenalty = scorePenalty;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentEventLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id appBarLayout is read here as a ConstraintLayout, while
      // TwSportFragmentAddFavoritesBinding reads the same id as an AppBarLayout; R.id entries are
      // shared across layouts, so the type each binding expects comes only from its own layout.
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.broadcast;
      // findViewById casts to the declared type at each assignment, so a view with id broadcast
      // that is not a SlidePanel throws ClassCastException here instead of being treated as
      // missing.
      SlidePanel broadcast = rootView.findViewById(id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.currentTime;
      MaterialTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.discussion;
      MaterialButton discussion = rootView.findViewById(id);
      if (discussion == null) {
        break missingId;
      }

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

      // A Barrier is a ConstraintLayout helper that is itself a View, so findViewById finds it by
      // id like any widget, and it too must be present.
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

      // The unchecked cast means rootView itself must be a ConstraintLayout; it runs only after
      // all twenty-one lookups have found a view.
      return new TwSportFragmentEventLiveBinding((ConstraintLayout) rootView, appBarLayout,
          broadcast, currentTime, discussion, initialProgress, league, leagueImage,
          leftEventMemberImageView, leftEventMemberName, location, locationAndLeague, locationImage,
          membersImageBarrier, recyclerView, rightEventMemberImageView, rightEventMemberName, score,
          scorePenalty, swipeRefresh, textBroadcast, toolbar);
    }
    // With lookups in alphabetical id order, a layout lacking both score and toolbar reports
    // score, and one lacking locationImage fails at that id whether or not the later ids are
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
