/*
 * Collects typed references for the tournament screen: app bar, toolbar, title texts, favorite and
 * ring buttons, sliding panel, tabs, pager, image view and the commands list. bind searches
 * fourteen descendants of a ConstraintLayout root in a fixed order. The first one absent ends the
 * search, and an exception naming its id is thrown. The private constructor makes bind the only
 * entry point, and the public fields then serve every later access without further lookups.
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

public final class TwSportFragmentTournamentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView commandsRecycler;

    @NonNull
    public final FavoriteButton favoriteButton;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final NestedScrollView nester;

    @NonNull
    public final SlidePanel panel;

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
     * Accepts backColor and ball but keeps neither in a field, so both must be present for binding
     * to succeed, while callers needing them must search getRoot themselves.
     */
    private TwSportFragmentTournamentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull View backColor,
            @NonNull AppCompatImageView ball, @NonNull RecyclerView commandsRecycler,
            @NonNull FavoriteButton favoriteButton, @NonNull MaterialTextView name,
            @NonNull NestedScrollView nester, @NonNull SlidePanel panel,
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
    public static TwSportFragmentTournamentBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so on a break it still holds the id being searched; if
        // name were missing while the earlier views existed, the message would be built from
        // R.id.name.
        int id;
        missingId: {
            // Lookups go top to bottom, and only the first missing view is reported even if later
            // ones are absent too.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            // back_color and ball serve only as presence checks here, yet a missing one aborts
            // binding like any stored view.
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

            // The list on this screen comes from commands_recycler and is exposed as
            // commandsRecycler; no recyclerView id is required here.
            id = R.id.commands_recycler;
            RecyclerView commandsRecycler = rootView.findViewById(id);
            if (commandsRecycler == null) {
                break missingId;
            }

            id = R.id.favoriteButton;
            FavoriteButton favoriteButton = rootView.findViewById(id);
            if (favoriteButton == null) {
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
            // throws ClassCastException after every child was found.
            return new TwSportFragmentTournamentBinding((ConstraintLayout) rootView, appBarLayout,
                    backColor, ball, commandsRecycler, favoriteButton, name, nester, panel, ring,
                    secondName, tabs, toolbar, twImageview, viewPager);
        }
        // getResourceName maps the failing id to its package:type/entry name for the message. An
        // id with no resource entry instead raises Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
