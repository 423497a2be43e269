/*
 * Binds a player-news layout whose ConstraintLayout root must contain a RecyclerView with id
 * playerNewsRecycleView, exposed under the same name.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwSportFragmentPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView playerNewsRecycleView;

  private TwSportFragmentPlayerNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playerNewsRecycleView) {
    this.rootView = rootView;
    this.playerNewsRecycleView = playerNewsRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentPlayerNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the id exactly as spelled in the layout; a layout that spells it
      // differently gives null here and triggers the exception.
      id = R.id.playerNewsRecycleView;
      RecyclerView playerNewsRecycleView = rootView.findViewById(id);
      if (playerNewsRecycleView == null) {
        break missingId;
      }

      // The root is cast without an instanceof check; any root type other than ConstraintLayout
      // fails with ClassCastException.
      return new TwSportFragmentPlayerNewsBinding((ConstraintLayout) rootView,
          playerNewsRecycleView);
    }
    // Builds the message from the resource name of the one id this binding looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
