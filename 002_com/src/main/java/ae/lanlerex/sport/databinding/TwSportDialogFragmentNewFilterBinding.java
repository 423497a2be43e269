/*
 * Wraps a layout rooted at a NestedScrollView that holds a TextInputEditText with id filter_name,
 * three MaterialCheckBox views, a RecyclerView and a LinearLayout with id save_filter. bind looks
 * up the six children by id, one after another, and builds the holder from them; getRoot then
 * returns the scroll view passed to bind. A lookup that returns null stops the search and becomes
 * a NullPointerException carrying that id's resource name.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class TwSportDialogFragmentNewFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText filterName;

  @NonNull
  public final MaterialCheckBox leagueCheck;

  @NonNull
  public final MaterialCheckBox playersCheck;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout saveFilter;

  @NonNull
  public final MaterialCheckBox teamsCheck;

  private TwSportDialogFragmentNewFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText filterName, @NonNull MaterialCheckBox leagueCheck,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCheckBox playersCheck,
      @NonNull RecyclerView recycler, @NonNull LinearLayout saveFilter,
      @NonNull MaterialCheckBox teamsCheck) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.leagueCheck = leagueCheck;
    this.playersCheck = playersCheck;
    this.recycler = recycler;
    this.saveFilter = saveFilter;
    this.teamsCheck = teamsCheck;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportDialogFragmentNewFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_name;
      TextInputEditText filterName = rootView.findViewById(id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.league_check;
      MaterialCheckBox leagueCheck = rootView.findViewById(id);
      if (leagueCheck == null) {
        break missingId;
      }

      // This cast runs between the check-box lookups, so a root that is not a NestedScrollView
      // throws ClassCastException before players_check, recycler, save_filter and teams_check are
      // ever searched for.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.players_check;
      MaterialCheckBox playersCheck = rootView.findViewById(id);
      if (playersCheck == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save_filter;
      LinearLayout saveFilter = rootView.findViewById(id);
      if (saveFilter == null) {
        break missingId;
      }

      id = R.id.teams_check;
      MaterialCheckBox teamsCheck = rootView.findViewById(id);
      if (teamsCheck == null) {
        break missingId;
      }

      return new TwSportDialogFragmentNewFilterBinding((NestedScrollView) rootView, filterName,
          leagueCheck, scrollView, playersCheck, recycler, saveFilter, teamsCheck);
    }
    // Only the first gap is reported: if league_check and teams_check are both absent, the search
    // stops at league_check and the message names it alone, so fixing one id can reveal another on
    // the next call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
