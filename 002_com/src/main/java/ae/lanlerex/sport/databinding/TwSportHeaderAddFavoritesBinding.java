/*
 * Binds a header layout whose root is a LinearLayout holding one text label and three LinearLayout
 * children, found by the ids league, player and team. Callers either call inflate, which builds
 * the tree and hands its root to bind, or pass an already inflated view straight to bind. bind
 * looks up every child once, before the constructor runs, and throws a NullPointerException naming
 * the first id it cannot find, so a returned instance never has a null public field.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TwSportHeaderAddFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedToFavorites;

  @NonNull
  public final LinearLayout league;

  @NonNull
  public final LinearLayout player;

  /**
   * This is the same object that getRoot returns, because bind fills both from the view it was
   * given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout team;

  private TwSportHeaderAddFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedToFavorites, @NonNull LinearLayout league,
      @NonNull LinearLayout player, @NonNull LinearLayout root, @NonNull LinearLayout team) {
    this.rootView = rootView;
    this.addedToFavorites = addedToFavorites;
    this.league = league;
    this.player = player;
    this.root = root;
    this.team = team;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportHeaderAddFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps root as the inflated header rather than
    // parent, while parent still shapes its layout params. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.tw_sport_header_add_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwSportHeaderAddFavoritesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.addedToFavorites;
      TextView addedToFavorites = rootView.findViewById(id);
      if (addedToFavorites == null) {
        break missingId;
      }

      id = R.id.league;
      LinearLayout league = rootView.findViewById(id);
      if (league == null) {
        break missingId;
      }

      id = R.id.player;
      LinearLayout player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      // The cast runs after three successful lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.team;
      LinearLayout team = rootView.findViewById(id);
      if (team == null) {
        break missingId;
      }

      return new TwSportHeaderAddFavoritesBinding((LinearLayout) rootView, addedToFavorites, league,
          player, root, team);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
