/*
 * Binds the new-filter layout, a ConstraintLayout root holding a filter list, a name field, a save
 * button and an included chip row. bind resolves the children by id in order and wraps the chip
 * row's view in TwnewsSourceChipsBinding through that class's bind. A missing id at this level
 * ends binding with a NullPointerException naming it. Any exception from the chip row's bind also
 * comes out of this bind.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwnewsFragmentFilterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecycleView;

  @NonNull
  public final TwnewsSourceChipsBinding navChips;

  @NonNull
  public final EditText saveEditText;

  @NonNull
  public final MaterialButton saveFilterTextView;

  private TwnewsFragmentFilterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRecycleView, @NonNull TwnewsSourceChipsBinding navChips,
      @NonNull EditText saveEditText, @NonNull MaterialButton saveFilterTextView) {
    this.rootView = rootView;
    this.filterRecycleView = filterRecycleView;
    this.navChips = navChips;
    this.saveEditText = saveEditText;
    this.saveFilterTextView = saveFilterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.twnews_fragment_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentFilterNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported when several are missing:
    // filterRecycleView, navChips, saveEditText, then saveFilterTextView.
    missingId: {
      id = R.id.filterRecycleView;
      RecyclerView filterRecycleView = rootView.findViewById(id);
      if (filterRecycleView == null) {
        break missingId;
      }

      id = R.id.navChips;
      View navChips = rootView.findViewById(id);
      if (navChips == null) {
        break missingId;
      }
      // This is called before saveEditText is looked up, so a failure inside the chip row's
      // binding comes out of this call first.
      TwnewsSourceChipsBinding binding_navChips = TwnewsSourceChipsBinding.bind(navChips);

      id = R.id.saveEditText;
      EditText saveEditText = rootView.findViewById(id);
      if (saveEditText == null) {
        break missingId;
      }

      id = R.id.saveFilterTextView;
      MaterialButton saveFilterTextView = rootView.findViewById(id);
      if (saveFilterTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new TwnewsFragmentFilterNewBinding((ConstraintLayout) rootView, filterRecycleView,
          binding_navChips, saveEditText, saveFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
