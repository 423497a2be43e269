/*
 * Binds a live match card rooted at a CardView, showing a current time label, a score and a
 * penalty score, and an image and a name for each side. bind looks up eleven children in a fixed
 * order. These include a guideline, two barriers and a live label that the constructor receives
 * but does not store, so all eleven must exist for binding to succeed while only seven become
 * fields. inflate creates the card and defers to bind, and any absent id ends in a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class TwSportItemEventLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView leftEventMemberImageView;

  @NonNull
  public final TextView leftEventMemberName;

  @NonNull
  public final ImageView rightEventMemberImageView;

  @NonNull
  public final TextView rightEventMemberName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scorePenalty;

  /**
   * headerGuideline, liveTextView and both barriers are passed in only after bind has required
   * them to exist. None of the four is assigned to a field.
   */
  private TwSportItemEventLiveBinding(@NonNull CardView rootView, @NonNull TextView currentTime,
      @NonNull Guideline headerGuideline, @NonNull ImageView leftEventMemberImageView,
      @NonNull TextView leftEventMemberName, @NonNull TextView liveTextView,
      @NonNull Barrier membersImageBarrier, @NonNull Barrier membersNameBarrier,
      @NonNull ImageView rightEventMemberImageView, @NonNull TextView rightEventMemberName,
      @NonNull TextView score, @NonNull TextView scorePenalty) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.leftEventMemberImageView = leftEventMemberImageView;
    this.leftEventMemberName = leftEventMemberName;
    this.rightEventMemberImageView = rightEventMemberImageView;
    this.rightEventMemberName = rightEventMemberName;
    this.score = score;
    this.scorePenalty = scorePenalty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemEventLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated card rather than parent, which matters because
    // bind casts it to CardView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_sport_item_event_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemEventLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // With eleven lookups in sequence, the reported id is the earliest missing one. A layout
    // lacking both score and scorePenalty reports score.
    missingId: {
      id = R.id.currentTime;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      // Guideline and Barrier are ConstraintLayout helpers. Fetching them here only checks that
      // views with these ids exist and have these types.
      id = R.id.headerGuideline;
      Guideline headerGuideline = rootView.findViewById(id);
      if (headerGuideline == null) {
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

      id = R.id.liveTextView;
      TextView liveTextView = rootView.findViewById(id);
      if (liveTextView == null) {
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

      // The cast to CardView happens only here, after every lookup, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error. Unlike the other item bindings,
      // this one has no separate root field.
      return new TwSportItemEventLiveBinding((CardView) rootView, currentTime, headerGuideline,
          leftEventMemberImageView, leftEventMemberName, liveTextView, membersImageBarrier,
          membersNameBarrier, rightEventMemberImageView, rightEventMemberName, score, scorePenalty);
    }
    // id still holds the failed lookup. For example, a missing membersNameBarrier gives a message
    // ending in ":id/membersNameBarrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
