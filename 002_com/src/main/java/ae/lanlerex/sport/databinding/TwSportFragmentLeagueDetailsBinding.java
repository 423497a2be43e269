/*
 * Binds the league details screen rooted at a ConstraintLayout, collecting its app bar, toolbar,
 * two text views, the favorite and ring buttons, a tab strip, a ViewPager2, a recycler, a nested
 * scroll view, a sliding panel and images. bind resolves fourteen ids in a fixed order and returns
 * a binding only when all are found and each casts to its declared type. FavoriteButton,
 * SlidePanel and ViewPagerTabLayout come from the app's own widget package, so their ids must map
 * to those exact classes in the layout.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.ui.widget.FavoriteButton;
import ae.lanlerex.sport.ui.widget.SlidePanel;
import ae.lanlerex.sport.ui.widget.ViewPagerTabLayout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TwSportFragmentLeagueDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView commandsRecycler;

  /**
   * The lookup casts to the app's FavoriteButton, so a plain Material button under this id fails
   * with ClassCastException.
   */
  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final NestedScrollView nester;

  /**
   * Typed as the app's SlidePanel widget, so the layout must declare that class under R.id.panel.
   */
  @NonNull
  public final SlidePanel panel;

  @NonNull
  public final MaterialButton ring;

  @NonNull
  public final MaterialTextView secondName;

  /**
   * Custom tab strip from the app's widget package, bound separately from viewPager. Linking the
   * two is left to the caller.
   */
  @NonNull
  public final ViewPagerTabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView twImageview;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives every looked-up view, including backColor and ball, but stores only those that have
   * fields. Those two stay reachable only through the view tree.
   */
  private TwSportFragmentLeagueDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View backColor, @NonNull AppCompatImageView ball,
      @NonNull RecyclerView commandsRecycler, @NonNull FavoriteButton favoriteButton,
      @NonNull MaterialTextView name, @NonNull NestedScrollView nester, @NonNull SlidePanel panel,
      @NonNull MaterialButton ring, @NonNull MaterialTextView secondName,
      @NonNull ViewPagerTabLayout tabs, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView twImageview, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commandsRecycler = commandsRecycler;
    this.favoriteButton = favoriteButton;
    this.name = name;
    this.nester = nester;
    this.panel = panel;
    this.ring = ring;
    this.secondName = secondName;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.twImageview = twImageview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwSportFragmentLeagueDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps to the error path below. A full pass ends in the return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // back_color is looked up as a plain View, so any widget type passes; only its presence is
      // checked.
      id = R.id.back_color;
      View backColor = rootView.findViewById(id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.ball;
      AppCompatImageView ball = (AppCompatImageView) rootView.findViewById(id);
      if (ball == null) {
        break missingId;
      }

      // The field name differs from the id spelling. commands_recycler in the layout maps to
      // commandsRecycler here.
      id = R.id.commands_recycler;
      RecyclerView commandsRecycler = (RecyclerView) rootView.findViewById(id);
      if (commandsRecycler == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      FavoriteButton favoriteButton = (FavoriteButton) rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = (MaterialTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nester;
      NestedScrollView nester = (NestedScrollView) rootView.findViewById(id);
      if (nester == null) {
        break missingId;
      }

      id = R.id.panel;
      SlidePanel panel = (SlidePanel) rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.ring;
      MaterialButton ring = (MaterialButton) rootView.findViewById(id);
      if (ring == null) {
        break missingId;
      }

      // The id second_name maps to secondName, another MaterialTextView beside name.
      id = R.id.second_name;
      MaterialTextView secondName = (MaterialTextView) rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.tabs;
      ViewPagerTabLayout tabs = (ViewPagerTabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tw_imageview;
      AppCompatImageView twImageview = (AppCompatImageView) rootView.findViewById(id);
      if (twImageview == null) {
        break missingId;
      }

      // Last lookup. Reaching the return means all fourteen ids resolved.
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here after all children were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new TwSportFragmentLeagueDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          backColor, ball, commandsRecycler, favoriteButton, name, nester, panel, ring, secondName,
          tabs, toolbar, twImageview, viewPager);
    }
    // Example: a layout lacking ring but containing everything before it breaks at the ninth
    // lookup, so the message ends with id/ring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
