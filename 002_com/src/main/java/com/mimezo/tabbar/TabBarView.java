/*
 * Bottom tab bar. It holds a horizontal recycler of tab items on a surface with rounded top
 * corners, plus an optional strip underneath that shows the current Discover snapshot's title and
 * favicon; a divider is drawn only while that strip is visible. Colours come from the current
 * theme, and while selectionAnimator runs they blend with previousTheme by animationProgress. The
 * view listens to the global event bus, the global preferences and the TABS_UPDATED notification
 * to refresh parts of itself. onMeasure sizes tabs from the item count and picks the bar height,
 * and onLayout asks the navigator's host fragment to reapply its offset.
 */
package com.mimezo.tabbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.animation.TabAnimator;
import com.mimezo.chatui.TabAdapter;
import com.mimezo.chatui.TabItemListener;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.PrefsChangeListener;
import com.mimezo.clicks.TabItemView;
import com.mimezo.clicks.TabRecyclerView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.collections.ListUtils;
import com.mimezo.discover.AppSnapshot;
import com.mimezo.discover.DiscoverController;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.EventReceiver;
import com.mimezo.events2.OnAppUpdateAvailableInStore;
import com.mimezo.events2.OnDiscoverSnapshotsChanged;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.R;
import com.mimezo.recycler.TabLayoutManager;
import com.mimezo.core4.ColorStateCache;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableTints;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.NotificationListener;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui2.FaviconTabView;
import com.mimezo.viewcompat.TemporaryDetachApi24;
import com.mimezo.viewcompat.TemporaryDetachCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TabBarView extends FrameLayout implements NotificationListener, EventReceiver {
    public final FaviconTabView activeTabView;
    /**
     * Colours to blend from. getThemeColor uses them only while selectionAnimator is running.
     */
    public ColorMap previousTheme;
    public ValueAnimator selectionAnimator;
    public final Drawable dividerDrawable;
    public final TabAdapter adapter;
    public final TabRecyclerView tabList;
    public final Paint backgroundPaint;
    public final Paint indicatorPaint;
    public final TabLayoutManager layoutManager;
    public final TabNavigator navigator;
    /**
     * True when there is no favicon strip and each tab is at least 64dp wide; recomputed in every
     * onMeasure.
     */
    public boolean compact;
    public boolean hasFavicon;
    /**
     * Set when the favicon strip's visibility changes, so the next onMeasure can move an already
     * translated bar to the new height.
     */
    public boolean pendingTranslation;
    /**
     * Blend fraction between theme and previousTheme, used only while selectionAnimator is
     * running.
     */
    public float animationProgress;
    public int tabWidth;
    public int tabBarHeight;
    /**
     * Recomputed in onMeasure and capped at 64dp.
     */
    public float maxTabWidth;
    public boolean animationsEnabled;
    public boolean temporarilyDetached;
    public Theme theme;
    public TabAnimator tabData;

    /**
     * Starts at 1, the same as TabNavigator.currentTabId, and also selects the initial theme.
     */
    public int selectedIndex;

    public TabBarView(Context context, TabNavigator tabNavigator) {
        super(context);
        this.navigator = tabNavigator;
        selectedIndex = 1;
        // Flag 1 turns on anti-aliasing for both paints.
        backgroundPaint = new Paint(1);
        indicatorPaint = new Paint(1);
        compact = true;
        hasFavicon = false;
        pendingTranslation = false;
        tabWidth = AndroidUtilities.dp(78.0f);
        tabBarHeight = AndroidUtilities.dp(80.0f);
        maxTabWidth = AndroidUtilities.dpFloat(64.0f);
        animationsEnabled = true;
        animationProgress = 0.0f;
        PrefsChangeListener prefsChangeListener = new PrefsChangeListener(this);
        setId(R.id.tabBarView);
        // Must run after selectedIndex is assigned, because the initial theme is looked up by that
        // index.
        theme = ThemeColors.themeForIndex(selectedIndex);
        ThreadLocal threadLocal = ColorStateCache.threadLocalCache;
        dividerDrawable = context.getResources().getDrawable(R.drawable.mt_divider, null);
        new Path();
        tabList = new TabRecyclerView(this, context);
        adapter = new TabAdapter(this, context);
        tabList.setAdapter(adapter);
        TabLayoutManager tabLayoutManager = new TabLayoutManager(0, false);
        layoutManager = tabLayoutManager;
        tabList.setLayoutManager(tabLayoutManager);
        tabList.setVerticalScrollBarEnabled(false);
        tabList.setHorizontalScrollBarEnabled(false);
        // Item and layout animations are turned off, so tab changes redraw immediately.
        tabList.setItemAnimator(null);
        tabList.setLayoutAnimation(null);
        // Mode 2 disables the overscroll glow.
        tabList.setOverScrollMode(2);
        TabRecyclerView tabRecyclerView = tabList;
        tabRecyclerView.itemCacheSize = 20;
        tabRecyclerView.setSelectorColor(ThemeColors.resolveDefaultColor("listSelectorSDK21", false));
        // Bottom system padding goes inside the list, so onMeasure adds it to the bar height.
        tabList.setPadding(0, 0, 0, AndroidUtilities.bottomPadding);
        tabList.itemClickListener = new TabItemListener(12, this);
        float dp = AndroidUtilities.dp(16.0f);
        float[] fArr = {dp, dp, dp, dp, dp, 0.0f, 0.0f, 0.0f};
        tabList.setBackground(ThemeColors.createRoundedTopDrawable(getThemeColor("app_surface2"), fArr));
        // Runs before activeTabView is assigned, which is why updateColors null-checks that field.
        updateColors();
        // Reverses the item order in RTL; onAttachedToWindow applies this again in case the locale
        // direction has changed.
        tabLayoutManager.setReverseLayout(LocaleController.isRTL);
        adapter.refresh();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.addView(tabList, LayoutHelper.createFrame(-1, -2, 51));
        addView(frameLayout, LayoutHelper.createFrame(-1, -2, 51));
        FaviconTabView faviconTabView = new FaviconTabView(context, theme);
        activeTabView = faviconTabView;
        // Starts gone (8). It becomes visible only when refreshFavicon finds a snapshot, which
        // happens on a snapshot-change event.
        faviconTabView.setVisibility(8);
        // Gravity 83 anchors the strip to the bottom-left; onMeasure sets its top margin below the
        // tab row.
        addView(faviconTabView, LayoutHelper.createFrame(-1, -1, 83));
        EventBus eventBus = EventBus.GLOBAL;
        eventBus.subscribe(this, OnDiscoverSnapshotsChanged.INSTANCE);
        eventBus.subscribe(this, OnAppUpdateAvailableInStore.INSTANCE);
        MessagesController.getGlobalPrefs().registerOnSharedPreferenceChangeListener(prefsChangeListener);
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.TABS_UPDATED);
    }

    /**
     * Uses the theme's value when the theme exists and defines the key, otherwise the app default
     * for that key.
     */
    public static int resolveColor(Theme theme, String str) {
        Integer color = theme != null ? theme.getColor(str) : null;
        return color != null ? color.intValue() : ThemeColors.resolveDefaultColor(str, false);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The divider's bounds are set in onMeasure, so it can only be drawn correctly after a
        // measure pass.
        if (this.activeTabView.getVisibility() != 8) {
            this.dividerDrawable.draw(canvas);
        }
    }

    /**
     * Clears the flag and then ends temporary detach. API 24 and above call the platform directly.
     * Older versions look up the hidden method once and invoke it, only logging any error. If no
     * method is found, they call onFinishTemporaryDetach directly.
     */
    public final void finishDetachCompat() {
        this.temporarilyDetached = false;
        if (Build.VERSION.SDK_INT >= 24) {
            Method method = TemporaryDetachCompat.startMethod;
            TemporaryDetachApi24.finishDetach(this);
            return;
        }
        if (!TemporaryDetachCompat.methodsFetched) {
            TemporaryDetachCompat.fetchMethods();
        }
        Method method2 = TemporaryDetachCompat.finishMethod;
        if (method2 != null) {
            try {
                method2.invoke(this, null);
                return;
            } catch (Exception e) {
                Log.d("ViewCompat", "Error calling dispatchFinishTemporaryDetach", e);
                return;
            }
        }
        onFinishTemporaryDetach();
    }

    public final int getThemeColor(String str) {
        ValueAnimator valueAnimator;
        // Uses the plain theme colour unless there is a previous theme and the selection animator
        // is still running.
        if (this.previousTheme == null || (valueAnimator = this.selectionAnimator) == null || !valueAnimator.isRunning()) {
            return resolveColor(this.theme, str);
        }
        // Mixes the current and previous theme colours for the same key by animationProgress, so
        // colours move smoothly during a theme switch.
        return AndroidUtilities.lerpColor(this.animationProgress, resolveColor(this.theme, str), resolveColor(this.previousTheme, str));
    }

    @Override // com.mimezo.events2.EventReceiver
    public final void onEvent(Event event) {
        if (event instanceof OnAppUpdateAvailableInStore) {
            TabRecyclerView tabRecyclerView = this.tabList;
            if (tabRecyclerView != null) {
                // Only currently attached children are visited, so items recycled off-screen are
                // not refreshed here.
                int childCount = tabRecyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = this.tabList.getChildAt(i);
                    // Only items whose kind is 9 react to a store-update notice.
                    if ((childAt instanceof TabItemView) && ((TabItemView) childAt).kind == 9) {
                        ((TabItemView) childAt).refresh();
                    }
                }
                return;
            }
            return;
        }
        if (event instanceof OnDiscoverSnapshotsChanged) {
            refreshFavicon();
        }
    }

    /**
     * Reads the current account's Discover snapshots and, if the list is non-empty, chooses one
     * with selectElement(1, …). A snapshot shows the strip with its title and a favicon; no
     * snapshot hides the strip and clears its text and icon. A change in visibility triggers a new
     * layout pass so the bar height is recalculated.
     */
    public final void refreshFavicon() {
        int currentAccount = UserConfig.currentAccount;
        ArrayList snapshots = DiscoverController.instance.getAccountState(currentAccount).snapshots;
        AppSnapshot snapshot = (AppSnapshot) (snapshots.isEmpty() ? null : ListUtils.selectElement(1, snapshots));
        int visibility;
        if (snapshot == null) {
            visibility = 8;
        } else {
            visibility = 0;
        }
        this.hasFavicon = snapshot != null;
        ChipView titleView = (ChipView) this.activeTabView.titleView;
        if (snapshot == null) {
            titleView.setText(null);
            titleView.setCompoundDrawablesRelative(null, null, null, null);
        } else {
            File faviconFile = snapshot.faviconFile;
            titleView.setText(snapshot.title);
            if (faviconFile != null) {
                // createFromPath returns null for a file it cannot decode; the title is then shown
                // without an icon.
                Drawable drawable = Drawable.createFromPath(faviconFile.getAbsolutePath());
                if (drawable != null) {
                    // The icon is fixed at 24dp square, because compound drawables need bounds
                    // before they are drawn.
                    drawable.setBounds(0, 0, DensityUtils.dp(24), DensityUtils.dp(24));
                } else {
                    drawable = null;
                }
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.debug("Setting favicon from " + faviconFile + " = " + drawable);
                }
                titleView.setCompoundDrawablesRelative(drawable, null, null, null);
            } else {
                titleView.setCompoundDrawablesRelative(null, null, null, null);
            }
        }
        // Only a real change marks pendingTranslation and requests layout, which avoids relayout
        // on every snapshot event.
        if (this.activeTabView.getVisibility() != visibility) {
            this.pendingTranslation = true;
            this.activeTabView.setVisibility(visibility);
            requestLayout();
        }
    }

    /**
     * Passing the same instance does nothing; a new theme reapplies item themes and bar colours,
     * then redraws.
     */
    public final void setTheme(Theme theme) {
        if (theme != this.theme) {
            this.theme = theme;
            refreshTabs();
            invalidate();
        }
    }

    /**
     * Repeating the current index does nothing. Otherwise every attached TabItemView is told to
     * update, animating only when the flag is true and the view_animations preference allowed
     * animations at attach time. bool must be non-null.
     */
    public final void setSelectedIndex(int i, Boolean bool) {
        if (this.selectedIndex != i) {
            this.selectedIndex = i;
            int childCount = this.tabList.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = this.tabList.getChildAt(i2);
                if (childAt instanceof TabItemView) {
                    ((TabItemView) childAt).setSelectedState(bool.booleanValue() && this.animationsEnabled);
                }
            }
        }
    }

    /**
     * Rebuilds the rounded list background and then pushes the text, content and indicator
     * colours. Through getThemeColor this picks up any in-progress theme blend.
     */
    public final void updateColors() {
        int surfaceColor = getThemeColor("app_surface2");
        float radius = AndroidUtilities.dp(16.0f);
        this.tabList.setBackground(ThemeColors.createRoundedTopDrawable(surfaceColor, new float[]{radius, radius, radius, radius, radius, 0.0f, 0.0f, 0.0f}));
        FaviconTabView faviconTabView = this.activeTabView;
        // Called from the constructor before the favicon view exists
        if (faviconTabView != null) {
            ((ChipView) faviconTabView.titleView).setTextColor(getThemeColor("app_onBackground"));
            Drawable background = faviconTabView.getBackground();
            // The same background drawable is tinted twice: app_surface2 with flag false and
            // app_surface1 with flag true.
            DrawableTints.applyColor(getThemeColor("app_surface2"), background, false);
            Drawable pressedBackground = faviconTabView.getBackground();
            DrawableTints.applyColor(getThemeColor("app_surface1"), pressedBackground, true);
            this.activeTabView.invalidate();
        }
        int contentColor = getThemeColor("app_onSurface");
        this.tabList.setContentColor(contentColor);
        int indicatorColor = getThemeColor("app_secondary");
        this.indicatorPaint.setColor(indicatorColor);
    }

    /**
     * Re-themes only attached items, then the bar itself; items bound later get their theme
     * through the adapter.
     */
    public final void refreshTabs() {
        TabRecyclerView tabRecyclerView = this.tabList;
        int childCount = tabRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabRecyclerView.getChildAt(i);
            if (childAt instanceof TabItemView) {
                ((TabItemView) childAt).applyTheme();
            }
        }
        updateColors();
    }

    /**
     * Mirror of finishDetachCompat: sets the flag and then starts temporary detach by the same
     * version-dependent route.
     */
    public final void startDetachCompat() {
        this.temporarilyDetached = true;
        if (Build.VERSION.SDK_INT >= 24) {
            Method method = TemporaryDetachCompat.startMethod;
            TemporaryDetachApi24.startDetach(this);
            return;
        }
        if (!TemporaryDetachCompat.methodsFetched) {
            TemporaryDetachCompat.fetchMethods();
        }
        Method method2 = TemporaryDetachCompat.startMethod;
        if (method2 != null) {
            try {
                method2.invoke(this, null);
                return;
            } catch (Exception e) {
                Log.d("ViewCompat", "Error calling dispatchStartTemporaryDetach", e);
                return;
            }
        }
        onStartTemporaryDetach();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TabLayoutManager tabLayoutManager = this.layoutManager;
        if (tabLayoutManager != null) {
            tabLayoutManager.setReverseLayout(LocaleController.isRTL);
        }
        // Read again on every attach, defaulting to true; setSelectedIndex uses it to decide
        // whether to animate.
        this.animationsEnabled = MessagesController.getGlobalPrefs().getBoolean("view_animations", true);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Runs only when the navigator has a layout host and a current navigator is set. The host
        // fragment then reapplies its offset so it follows the bar's new size.
        SwitchDelegate switchDelegate = this.navigator.layoutHost;
        if (switchDelegate != null) {
            SlideFragment slideFragment = (SlideFragment) switchDelegate.delegate;
            TabNavigator current = TabNavigator.current;
            if (current != null) {
                boolean animating = current.animating;
                slideFragment.setOffset(slideFragment.getCurrentOffset(), animating);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Example: 1080px width with 5 items gives tabWidth = 1080 / 5 = 216 (integer division).
        // maxTabWidth = min(216 − 0.158·216 ≈ 181.9, 64dp). An adapter with no items cannot be
        // measured.
        int size = View.MeasureSpec.getSize(i);
        float width = this.tabWidth = size / ((int[]) this.adapter.items).length;
        this.maxTabWidth = Math.min(width - 0.158f * width, AndroidUtilities.dp(64.0f));
        // A favicon strip always forces the 56dp bar, even when the tabs are wide.
        this.compact = !this.hasFavicon && this.tabWidth >= AndroidUtilities.dp(64.0f);
        if (this.compact) {
            this.tabBarHeight = AndroidUtilities.dp(80.0f);
        } else {
            this.tabBarHeight = AndroidUtilities.dp(56.0f);
        }
        // The divider starts 16dp above the bar's bottom edge and is 34dp tall.
        this.dividerDrawable.setBounds(0, this.tabBarHeight - AndroidUtilities.dp(16.0f), size, AndroidUtilities.dp(34.0f) + (this.tabBarHeight - AndroidUtilities.dp(16.0f)));
        int dp = this.tabBarHeight;
        if (this.activeTabView.getVisibility() != 8) {
            // A visible strip adds 2dp spacing plus 44dp. At density 1, a compact bar with the
            // strip is 80 + 2 + 44 = 126, plus the list's bottom padding.
            dp = AndroidUtilities.dp(2.0f) + dp + AndroidUtilities.dp(44.0f);
        }
        int paddingBottom = this.tabList.getPaddingBottom() + dp;
        // If the bar or its list is currently translated, it is moved by the whole new height so
        // it stays fully pushed out after the height change. The list is checked before the view
        // itself.
        if (this.pendingTranslation) {
            if (this.tabList.getTranslationY() != 0.0f) {
                this.tabList.setTranslationY(paddingBottom);
            } else if (getTranslationY() != 0.0f) {
                setTranslationY(paddingBottom);
            }
        }
        this.pendingTranslation = false;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activeTabView.getLayoutParams();
        // Places the favicon strip 2dp below the tab row.
        marginLayoutParams.topMargin = AndroidUtilities.dp(2.0f) + this.tabBarHeight;
        // Mode 1073741824 is EXACTLY, so the computed height overrides whatever the parent
        // offered.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(paddingBottom, 1073741824));
    }

    @Override // com.mimezo.tasks2.NotificationListener
    public final void onNotificationReceived(int i, int i2, Object... objArr) {
        if (i == NotificationCenter.TABS_UPDATED) {
            // Rebuilds the adapter's items on TABS_UPDATED; other notification ids are ignored.
            adapter.refresh();
        }
    }
}
