/*
 * Wraps twnews_fragment_channel, a CoordinatorLayout screen with an app bar, a collapsing toolbar,
 * buttons, a floating action button, a logo inside a card, a subscriber count, and a RecyclerView
 * alongside a SwipeRefreshLayout. inflate creates the tree, and bind resolves all twelve children
 * by id in declaration order, storing them as public final fields next to the root. Callers read
 * views straight from these fields. bind either returns a binding with every field set or throws,
 * naming the first child it could not find.
 */
package ae.lanlerex.news.databinding;

import ae.lanlerex.news.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TwnewsFragmentChannelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up through R.id.app_bar; the underscored id differs from this field's name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAddToFavorite;

  @NonNull
  public final MaterialButton btnSource;

  /**
   * A Space, so it draws nothing; it is found through R.id.circle_collapsed_target.
   */
  @NonNull
  public final Space circleCollapsedTarget;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabNotify;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlChannel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubscribersCount;

  /**
   * Takes the root and the twelve children in the same order bind finds them; only bind calls it.
   */
  private TwnewsFragmentChannelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAddToFavorite,
      @NonNull MaterialButton btnSource, @NonNull Space circleCollapsedTarget,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabNotify,
      @NonNull CardView imageCardView, @NonNull ImageView ivLogo,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlChannel,
      @NonNull Toolbar toolbar, @NonNull TextView tvSubscribersCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddToFavorite = btnAddToFavorite;
    this.btnSource = btnSource;
    this.circleCollapsedTarget = circleCollapsedTarget;
    this.collapsingToolbar = collapsingToolbar;
    this.fabNotify = fabNotify;
    this.imageCardView = imageCardView;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.srlChannel = srlChannel;
    this.toolbar = toolbar;
    this.tvSubscribersCount = tvSubscribersCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwnewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwnewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so bind always gets the inflated root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.twnews_fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwnewsFragmentChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming exactly the
    // view that returned null and skips every later lookup.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAddToFavorite;
      MaterialButton btnAddToFavorite = rootView.findViewById(id);
      if (btnAddToFavorite == null) {
        break missingId;
      }

      id = R.id.btnSource;
      MaterialButton btnSource = rootView.findViewById(id);
      if (btnSource == null) {
        break missingId;
      }

      id = R.id.circle_collapsed_target;
      Space circleCollapsedTarget = rootView.findViewById(id);
      if (circleCollapsedTarget == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fabNotify;
      FloatingActionButton fabNotify = rootView.findViewById(id);
      if (fabNotify == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // recyclerView and srlChannel are each fetched directly from the root; bind does not check
      // how they are nested.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srlChannel;
      SwipeRefreshLayout srlChannel = rootView.findViewById(id);
      if (srlChannel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubscribersCount;
      TextView tvSubscribersCount = rootView.findViewById(id);
      if (tvSubscribersCount == null) {
        break missingId;
      }

      // The cast needs the bound view to be a CoordinatorLayout; anything else throws
      // ClassCastException even though all twelve lookups passed.
      return new TwnewsFragmentChannelBinding((CoordinatorLayout) rootView, appBar,
          btnAddToFavorite, btnSource, circleCollapsedTarget, collapsingToolbar, fabNotify,
          imageCardView, ivLogo, recyclerView, srlChannel, toolbar, tvSubscribersCount);
    }
    // Resolves the failed id to its resource name; a layout lacking srlChannel gets past the first
    // nine lookups and reports the srlChannel id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
