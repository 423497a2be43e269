/*
 * Wraps a layout whose root is a ConstraintLayout, giving a LinearLayout with id new_filter and a
 * RecyclerView with id recycler as final public fields. The static bind looks both up under the
 * given root in that order. It returns a new holder only when both are found; otherwise it throws
 * a NullPointerException naming the id that failed.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwSportDialogFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newFilter;

  @NonNull
  public final RecyclerView recycler;

  private TwSportDialogFragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newFilter, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.newFilter = newFilter;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportDialogFragmentFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.new_filter;
      LinearLayout newFilter = rootView.findViewById(id);
      if (newFilter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here, after both lookups have passed.
      return new TwSportDialogFragmentFilterBinding((ConstraintLayout) rootView, newFilter,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
