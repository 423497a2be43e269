/*
 * Binds a player screen rooted in a ConstraintLayout: an app bar with a toolbar, the player's
 * image, name and subscriber count, a favorite button, a ring button, and tabs over a ViewPager2.
 * bind checks twelve child views in a fixed order and throws on the first one missing. back_color,
 * ball and swipe_watcher must be present, but the instance does not keep them. The ten kept views
 * are exposed as final fields for the fragment that uses the binding.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.ui.widget.FavoriteButton;
import ae.lanlerex.sport.ui.widget.ViewPagerTabLayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportFragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final MaterialButton ring;

  @NonNull
  public final ViewPagerTabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView twPlayerImage;

  @NonNull
  public final MaterialTextView twPlayerName;

  @NonNull
  public final MaterialTextView twPlayerSubscribers;

  @NonNull
  public final ViewPager2 twPlayerViewpager;

  private TwSportFragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backColor, @NonNull AppCompatImageView ball,
      @NonNull FavoriteButton favoriteButton, @NonNull MaterialButton ring,
      @NonNull View swipeWatcher, @NonNull ViewPagerTabLayout tabs, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView twPlayerImage, @NonNull MaterialTextView twPlayerName,
      @NonNull MaterialTextView twPlayerSubscribers, @NonNull ViewPager2 twPlayerViewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.favoriteButton = favoriteButton;
    this.ring = ring;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.twPlayerImage = twPlayerImage;
    this.twPlayerName = twPlayerName;
    this.twPlayerSubscribers = twPlayerSubscribers;
    this.twPlayerViewpager = twPlayerViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentPlayerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the exception after the block reports the view that
    // actually failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // back_color and swipe_watcher are looked up as plain View, so a view of any class with that
      // id passes; only its presence matters.
      id = R.id.back_color;
      View backColor = rootView.findViewById(id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.ball;
      AppCompatImageView ball = rootView.findViewById(id);
      if (ball == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment. A view with this id but
      // of another class throws ClassCastException here instead of taking the null branch.
      id = R.id.favoriteButton;
      FavoriteButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.ring;
      MaterialButton ring = rootView.findViewById(id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.swipe_watcher;
      View swipeWatcher = rootView.findViewById(id);
      if (swipeWatcher == null) {
        break missingId;
      }

      // tabs and twPlayerViewpager are both required, so callers can always connect the tab strip
      // to the pager without null checks.
      id = R.id.tabs;
      ViewPagerTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tw_player_image;
      AppCompatImageView twPlayerImage = rootView.findViewById(id);
      if (twPlayerImage == null) {
        break missingId;
      }

      id = R.id.tw_player_name;
      MaterialTextView twPlayerName = rootView.findViewById(id);
      if (twPlayerName == null) {
        break missingId;
      }

      id = R.id.tw_player_subscribers;
      MaterialTextView twPlayerSubscribers = rootView.findViewById(id);
      if (twPlayerSubscribers == null) {
        break missingId;
      }

      id = R.id.tw_player_viewpager;
      ViewPager2 twPlayerViewpager = rootView.findViewById(id);
      if (twPlayerViewpager == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a ConstraintLayout, or this throws
      // ClassCastException after all twelve child checks have passed.
      return new TwSportFragmentPlayerBinding((ConstraintLayout) rootView, appBarLayout, backColor,
          ball, favoriteButton, ring, swipeWatcher, tabs, toolbar, twPlayerImage, twPlayerName,
          twPlayerSubscribers, twPlayerViewpager);
    }
    // Resolves the failing id to its resource name for the message, e.g. "<package>:id/ring" when
    // the ring button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
