/*
 * Binds a list item layout rooted at a ConstraintLayout that holds an image, a MaterialCheckBox
 * and two MaterialTextViews. inflate produces the root and passes it to bind, which looks up each
 * child by id in a fixed order and builds the binding only after all of them are found. The first
 * absent id is reported in a NullPointerException. Every field is final and set once, so an
 * instance always points at the view tree it was built from.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportItemChooseNewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCheckBox leagueCheck;

  @NonNull
  public final MaterialTextView name;

  /**
   * This holds the same ConstraintLayout as rootView, taken by casting the bound view rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView secondName;

  private TwSportItemChooseNewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialCheckBox leagueCheck,
      @NonNull MaterialTextView name, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView secondName) {
    this.rootView = rootView;
    this.image = image;
    this.leagueCheck = leagueCheck;
    this.name = name;
    this.root = root;
    this.secondName = secondName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportItemChooseNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Passing false makes the returned view the item
    // root, which bind must receive because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.tw_sport_item_choose_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportItemChooseNewFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order image, league_check, name, second_name. If both name and
    // second_name are missing, only name is reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.league_check;
      MaterialCheckBox leagueCheck = rootView.findViewById(id);
      if (leagueCheck == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.second_name;
      MaterialTextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      return new TwSportItemChooseNewFilterBinding((ConstraintLayout) rootView, image, leagueCheck,
          name, root, secondName);
    }
    // id still holds the value from the lookup that failed. For example, a missing league_check
    // produces a message ending in ":id/league_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
