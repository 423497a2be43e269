/*
 * Binds the favorites screen rooted at a ConstraintLayout holding a toolbar, a swipe-refresh list
 * with an initial progress bar, and an empty-state group with a next button. In the list screens
 * the refresh container is the root, but here swipeRefresh is a child found by id. bind checks
 * eight ids in a fixed order, including an image and a guideline, and throws on the first one
 * absent.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class TwSportFragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Empty-state view, cast to ConstraintLayout at lookup, so a different widget type under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ProgressBar initialProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child of the root rather than the root itself, so the refresh container and getRoot return
   * different objects here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  private TwSportFragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull ConstraintLayout empty,
      @NonNull AppCompatImageView emptyImg, @NonNull ProgressBar initialProgress,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.empty = empty;
    this.initialProgress = initialProgress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one id variable. Whichever assignment ran last before a break is the
    // one named in the exception.
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = (ConstraintLayout) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The image and the guideline below must be present for bind to succeed. They are passed to
      // the constructor but have no public field, so callers reach them only through the view
      // tree.
      id = R.id.empty_img;
      AppCompatImageView emptyImg = (AppCompatImageView) rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.initialProgress;
      ProgressBar initialProgress = (ProgressBar) rootView.findViewById(id);
      if (initialProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.tw_sport_guideline2;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      return new TwSportFragmentFavoritesBinding((ConstraintLayout) rootView, buttonNext, empty,
          emptyImg, initialProgress, recyclerView, swipeRefresh, toolbar, guideline);
    }
    // Example: if empty_img is absent but buttonNext and empty exist, the block breaks with id set
    // to R.id.empty_img, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
