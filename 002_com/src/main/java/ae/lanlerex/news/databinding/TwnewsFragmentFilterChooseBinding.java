/*
 * Binds the filter-choice layout, a CoordinatorLayout root holding a filter list and a button.
 * inflate loads the layout, and bind finds both children by id. Binding fails with a
 * NullPointerException naming the first id not found.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TwnewsFragmentFilterChooseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView filterRecycleView;

  @NonNull
  public final MaterialButton newFilterTextView;

  private TwnewsFragmentFilterChooseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView filterRecycleView, @NonNull MaterialButton newFilterTextView) {
    this.rootView = rootView;
    this.filterRecycleView = filterRecycleView;
    this.newFilterTextView = newFilterTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentFilterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentFilterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root below still takes layout params from parent.
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.twnews_fragment_filter_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentFilterChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // filterRecycleView is checked first, so if both views are absent the message names it rather
    // than the button.
    missingId: {
      id = R.id.filterRecycleView;
      RecyclerView filterRecycleView = rootView.findViewById(id);
      if (filterRecycleView == null) {
        break missingId;
      }

      id = R.id.newFilterTextView;
      MaterialButton newFilterTextView = rootView.findViewById(id);
      if (newFilterTextView == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose top view is a CoordinatorLayout. It is checked
      // only after both lookups succeed.
      return new TwnewsFragmentFilterChooseBinding((CoordinatorLayout) rootView, filterRecycleView,
          newFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
