/*
 * Wraps the favorites screen's inflated layout and gives typed references to its views, so callers
 * skip repeated findViewById lookups. Either inflate overload loads the layout and passes its root
 * to bind, which resolves each child by id once and stores it in a final field. A caller may also
 * call bind on a view it inflated itself. The root must be a SwipeRefreshLayout, and swipeRefresh
 * is that same root object rather than a separate child.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class TwnewsFragmentFavoritesBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh, because bind passes the root view into both slots.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView emptyPanel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout nothingFoundPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private TwnewsFragmentFavoritesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView emptyPanel, @NonNull ImageView image, @NonNull TextView label,
      @NonNull ConstraintLayout nothingFoundPanel, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyPanel = emptyPanel;
    this.image = image;
    this.label = label;
    this.nothingFoundPanel = nothingFoundPanel;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater still uses parent to build the root's
    // layout params without attaching it. Attaching is done by hand below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.twnews_fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before checking, so a break leaves id naming the first view
    // that was not found. Lookups run in this fixed order and stop at the first null.
    missingId: {
      id = R.id.emptyPanel;
      ImageView emptyPanel = rootView.findViewById(id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nothingFoundPanel;
      ConstraintLayout nothingFoundPanel = rootView.findViewById(id);
      if (nothingFoundPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the swipe container. A root of any
      // other type fails with ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new TwnewsFragmentFavoritesBinding((SwipeRefreshLayout) rootView, emptyPanel, image,
          label, nothingFoundPanel, recyclerView, swipeRefresh);
    }
    // For example, if emptyPanel and image resolve but label is absent, id still holds R.id.label
    // and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
