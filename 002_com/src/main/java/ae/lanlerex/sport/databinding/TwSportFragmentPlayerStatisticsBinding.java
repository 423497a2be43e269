/*
 * Binds a player-statistics layout of five stat blocks, in lookup order: games started, goals,
 * matches, minutes and passes. Each block must provide four views: a value text, a card, an icon
 * and a label, which gives twenty lookups in all. Only the five value text views are kept as
 * fields, so callers set the numbers while the cards, icons and labels stay as the layout defines
 * them. bind throws on the first of the twenty ids that is missing.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root plus the five value texts; each text belongs to one stat block, and each block
 * has the same four-view shape.
 */
public final class TwSportFragmentPlayerStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView gamesStarted;

  @NonNull
  public final MaterialTextView goals;

  @NonNull
  public final MaterialTextView matches;

  @NonNull
  public final MaterialTextView minutes;

  @NonNull
  public final MaterialTextView passes;

  /**
   * Parameters come in groups of four per stat (value, card, icon, label), in the same order bind
   * looks them up, after the root. Only the root and the five values are assigned.
   */
  private TwSportFragmentPlayerStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView gamesStarted, @NonNull ConstraintLayout gamesStartedCard,
      @NonNull AppCompatImageView gamesStartedIcon, @NonNull MaterialTextView gamesStartedLabel,
      @NonNull MaterialTextView goals, @NonNull ConstraintLayout goalsCard,
      @NonNull AppCompatImageView goalsIcon, @NonNull MaterialTextView goalsLabel,
      @NonNull MaterialTextView matches, @NonNull ConstraintLayout matchesCard,
      @NonNull AppCompatImageView matchesIcon, @NonNull MaterialTextView matchesLabel,
      @NonNull MaterialTextView minutes, @NonNull ConstraintLayout minutesCard,
      @NonNull AppCompatImageView minutesIcon, @NonNull MaterialTextView minutesLabel,
      @NonNull MaterialTextView passes, @NonNull ConstraintLayout passesCard,
      @NonNull AppCompatImageView passesIcon, @NonNull MaterialTextView passesLabel) {
    this.rootView = rootView;
    this.gamesStarted = gamesStarted;
    this.goals = goals;
    this.matches = matches;
    this.minutes = minutes;
    this.passes = passes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentPlayerStatisticsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup across all twenty checks. If both goalsIcon and passesLabel are
    // missing, the message names goalsIcon, because it is checked first.
    int id;
    missingId: {
      id = R.id.gamesStarted;
      MaterialTextView gamesStarted = rootView.findViewById(id);
      if (gamesStarted == null) {
        break missingId;
      }

      // Cards are typed as ConstraintLayout, so a card with this id of another view class throws
      // ClassCastException on assignment rather than being reported as missing.
      id = R.id.gamesStartedCard;
      ConstraintLayout gamesStartedCard = rootView.findViewById(id);
      if (gamesStartedCard == null) {
        break missingId;
      }

      id = R.id.gamesStartedIcon;
      AppCompatImageView gamesStartedIcon = rootView.findViewById(id);
      if (gamesStartedIcon == null) {
        break missingId;
      }

      // Labels are checked even though no field keeps them; a layout without one still cannot be
      // bound.
      id = R.id.gamesStartedLabel;
      MaterialTextView gamesStartedLabel = rootView.findViewById(id);
      if (gamesStartedLabel == null) {
        break missingId;
      }

      id = R.id.goals;
      MaterialTextView goals = rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goalsCard;
      ConstraintLayout goalsCard = rootView.findViewById(id);
      if (goalsCard == null) {
        break missingId;
      }

      id = R.id.goalsIcon;
      AppCompatImageView goalsIcon = rootView.findViewById(id);
      if (goalsIcon == null) {
        break missingId;
      }

      id = R.id.goalsLabel;
      MaterialTextView goalsLabel = rootView.findViewById(id);
      if (goalsLabel == null) {
        break missingId;
      }

      // The remaining three blocks repeat the same value, card, icon, label pattern. Adding a stat
      // means adding four lookups, four constructor parameters and, if its value should be
      // reachable, a field.
      id = R.id.matches;
      MaterialTextView matches = rootView.findViewById(id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.matchesCard;
      ConstraintLayout matchesCard = rootView.findViewById(id);
      if (matchesCard == null) {
        break missingId;
      }

      id = R.id.matchesIcon;
      AppCompatImageView matchesIcon = rootView.findViewById(id);
      if (matchesIcon == null) {
        break missingId;
      }

      id = R.id.matchesLabel;
      MaterialTextView matchesLabel = rootView.findViewById(id);
      if (matchesLabel == null) {
        break missingId;
      }

      id = R.id.minutes;
      MaterialTextView minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutesCard;
      ConstraintLayout minutesCard = rootView.findViewById(id);
      if (minutesCard == null) {
        break missingId;
      }

      id = R.id.minutesIcon;
      AppCompatImageView minutesIcon = rootView.findViewById(id);
      if (minutesIcon == null) {
        break missingId;
      }

      id = R.id.minutesLabel;
      MaterialTextView minutesLabel = rootView.findViewById(id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.passes;
      MaterialTextView passes = rootView.findViewById(id);
      if (passes == null) {
        break missingId;
      }

      id = R.id.passesCard;
      ConstraintLayout passesCard = rootView.findViewById(id);
      if (passesCard == null) {
        break missingId;
      }

      id = R.id.passesIcon;
      AppCompatImageView passesIcon = rootView.findViewById(id);
      if (passesIcon == null) {
        break missingId;
      }

      id = R.id.passesLabel;
      MaterialTextView passesLabel = rootView.findViewById(id);
      if (passesLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Same-typed neighbours
      // such as gamesStarted and gamesStartedLabel would compile if swapped, yet would expose the
      // wrong view.
      return new TwSportFragmentPlayerStatisticsBinding((ConstraintLayout) rootView, gamesStarted,
          gamesStartedCard, gamesStartedIcon, gamesStartedLabel, goals, goalsCard, goalsIcon,
          goalsLabel, matches, matchesCard, matchesIcon, matchesLabel, minutes, minutesCard,
          minutesIcon, minutesLabel, passes, passesCard, passesIcon, passesLabel);
    }
    // Only a break reaches this point; id then holds whichever of the twenty ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
