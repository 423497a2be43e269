/*
 * Collects typed references for the team details screen: app bar, toolbar, name texts, favorite
 * and ring buttons, sliding panel, tabs, pager, indicator row, list and image view. bind looks up
 * fifteen descendants of a ConstraintLayout root in a fixed order. It stops at the first one that
 * is absent and throws an exception naming that id. The constructor is private, so bind is the
 * only entry point. After binding, the public fields and getRoot give the caller direct access to
 * the views without further searching.
 */
package ae.lanlerex.sport.databinding;

import ae.lanlerex.sport.R;
import ae.lanlerex.sport.ui.widget.FavoriteButton;
import ae.lanlerex.sport.ui.widget.SlidePanel;
import ae.lanlerex.sport.ui.widget.ViewPagerTabLayout;

import android.view.View;
import android.widget.LinearLayout;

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

public final class TwSportFragmentTeamDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FavoriteButton favoriteButton;

    @NonNull
    public final LinearLayout indicators;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final NestedScrollView nester;

    @NonNull
    public final SlidePanel panel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton ring;

    @NonNull
    public final MaterialTextView secondName;

    @NonNull
    public final ViewPagerTabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatImageView twImageview;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Receives backColor and ball along with the other views but stores neither, so both must
     * exist for binding to succeed, yet callers reach them only by searching getRoot themselves.
     */
    private TwSportFragmentTeamDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull View backColor,
            @NonNull AppCompatImageView ball, @NonNull FavoriteButton favoriteButton,
            @NonNull LinearLayout indicators, @NonNull MaterialTextView name,
            @NonNull NestedScrollView nester, @NonNull SlidePanel panel,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton ring,
            @NonNull MaterialTextView secondName, @NonNull ViewPagerTabLayout tabs,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView twImageview,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.favoriteButton = favoriteButton;
        this.indicators = indicators;
        this.name = name;
        this.nester = nester;
        this.panel = panel;
        this.recyclerView = recyclerView;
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
    public static TwSportFragmentTeamDetailsBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so after a break it names the missing view; if
        // toolbar were absent while every earlier view existed, id would equal R.id.toolbar when
        // the message is built.
        int id;
        missingId: {
            // Lookups run top to bottom, so when several views are missing only the first one in
            // this sequence is reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // back_color and ball are checked for presence like every other view, and a missing
            // one aborts binding even though neither is kept in a field.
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

            id = R.id.favoriteButton;
            FavoriteButton favoriteButton = rootView.findViewById(id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.indicators;
            LinearLayout indicators = rootView.findViewById(id);
            if (indicators == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nester;
            NestedScrollView nester = rootView.findViewById(id);
            if (nester == null) {
                break missingId;
            }

            id = R.id.panel;
            SlidePanel panel = rootView.findViewById(id);
            if (panel == null) {
                break missingId;
            }

            // This list is reached as recyclerView, unlike the tournament screen's list, which
            // uses a different id.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ring;
            MaterialButton ring = rootView.findViewById(id);
            if (ring == null) {
                break missingId;
            }

            id = R.id.second_name;
            MaterialTextView secondName = rootView.findViewById(id);
            if (secondName == null) {
                break missingId;
            }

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

            id = R.id.tw_imageview;
            AppCompatImageView twImageview = rootView.findViewById(id);
            if (twImageview == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a top view that is not a ConstraintLayout
            // throws ClassCastException even when every child was found.
            return new TwSportFragmentTeamDetailsBinding((ConstraintLayout) rootView, appBarLayout,
                    backColor, ball, favoriteButton, indicators, name, nester, panel, recyclerView,
                    ring, secondName, tabs, toolbar, twImageview, viewPager);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        // If the id has no resource entry, Resources.NotFoundException is thrown instead of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
