/*
 * Binds the recommended-news layout, a SwipeRefreshLayout root that is also exposed as
 * srlRecommended. It contains a toolbar, a search field from the shared widget package, a chip row
 * wrapped in TwnewsSourceChipsBinding, a favorites list, and empty and nothing-found panels with
 * an image and a label. inflate loads the layout and hands its root to bind. bind resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first id not found.
 * A binding is returned only if the root is a SwipeRefreshLayout and the chip row's own bind
 * succeeds.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;
import ae.lanlerex.shared.ui.widget.SearchView;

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

import com.google.android.material.appbar.MaterialToolbar;

public final class TwnewsFragmentRecommendedBinding implements ViewBinding {
  /**
   * Shares its object with srlRecommended, because bind passes the root into both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView emptyPanel;

  @NonNull
  public final RecyclerView favoritesRecycleView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TwnewsSourceChipsBinding navChips;

  @NonNull
  public final ConstraintLayout nothingFoundPanel;

  @NonNull
  public final SearchView searchEditText;

  @NonNull
  public final SwipeRefreshLayout srlRecommended;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwnewsFragmentRecommendedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView emptyPanel, @NonNull RecyclerView favoritesRecycleView,
      @NonNull ImageView image, @NonNull TextView label, @NonNull TwnewsSourceChipsBinding navChips,
      @NonNull ConstraintLayout nothingFoundPanel, @NonNull SearchView searchEditText,
      @NonNull SwipeRefreshLayout srlRecommended, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyPanel = emptyPanel;
    this.favoritesRecycleView = favoritesRecycleView;
    this.image = image;
    this.label = label;
    this.navChips = navChips;
    this.nothingFoundPanel = nothingFoundPanel;
    this.searchEditText = searchEditText;
    this.srlRecommended = srlRecommended;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true the root is added below, and a
    // null parent then makes addView throw.
    View root = inflater.inflate(R.layout.twnews_fragment_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentRecommendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this order: emptyPanel, favoritesRecycleView, image, label, navChips,
    // nothingFoundPanel, searchEditText, then toolbar. The first null decides the reported id.
    missingId: {
      id = R.id.emptyPanel;
      ImageView emptyPanel = rootView.findViewById(id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.favoritesRecycleView;
      RecyclerView favoritesRecycleView = rootView.findViewById(id);
      if (favoritesRecycleView == null) {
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

      id = R.id.navChips;
      View navChips = rootView.findViewById(id);
      if (navChips == null) {
        break missingId;
      }
      // The chip row is bound through its own binding class, so any exception from that bind comes
      // out of here before nothingFoundPanel and later views are checked.
      TwnewsSourceChipsBinding binding_navChips = TwnewsSourceChipsBinding.bind(navChips);

      id = R.id.nothingFoundPanel;
      ConstraintLayout nothingFoundPanel = rootView.findViewById(id);
      if (nothingFoundPanel == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      SearchView searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // This is taken from the root rather than found by id, between the search field and toolbar
      // lookups. A root that is not a SwipeRefreshLayout throws ClassCastException here, even
      // though the toolbar has not been checked yet.
      SwipeRefreshLayout srlRecommended = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new TwnewsFragmentRecommendedBinding((SwipeRefreshLayout) rootView, emptyPanel,
          favoritesRecycleView, image, label, binding_navChips, nothingFoundPanel, searchEditText,
          srlRecommended, toolbar);
    }
    // For example, if every view up to searchEditText resolves but the toolbar is absent, id still
    // holds R.id.toolbar and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
