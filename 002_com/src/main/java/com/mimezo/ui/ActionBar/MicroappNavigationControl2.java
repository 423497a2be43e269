/*
 * Draws a horizontal bottom navigation bar: a RecyclerListView fills one NavButton per app id from
 * Adapter.appsItems, and below it a dock view appears whenever the multitasking controller reports
 * a last-opened snapshot. A tap reads the button's tag, updates selectedId, lets every attached
 * NavButton animate its checkedState between 0 and 1, and then tells the Delegate. onMeasure
 * splits the width evenly between the items and decides whether labels fit; NavButton.onMeasure
 * then reads those shared sizes. Every color goes through getThemedColor, which blends the current
 * and pending resources providers while a provider animator runs. The constructor registers this
 * view with global buses and preferences, and leaveGlobalBuses must be called to drop them.
 */
package com.mimezo.ui.ActionBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.Discover.Multitasking.ISnapshot;
import com.mimezo.ui.Discover.Multitasking.MultitaskingController;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnAppUpdateAvailableInStore;
import com.mimezo.messenger.eventbus.OnDiscoverSnapshotsChanged;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RLottieDrawable;
import com.mimezo.ui.Components.RLottieImageView;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.discover.views.DiscoverMiniappDockView;

import java.util.Objects;

import java.util.ArrayList;

/**
 * Implements both the NotificationCenter delegate and the EventBus receiver so that init can
 * register this one instance with each global bus.
 */
public abstract class MicroappNavigationControl2 extends FrameLayout
        implements NotificationCenter.NotificationCenterDelegate, EventBus.EventReceiver {

    /**
     * Palette in use; createSetResourceProviderAnimator replaces it with pendingResourcesProvider
     * only when its animator ends.
     */
    public Theme.ResourcesProvider resourcesProvider;
    /**
     * Non-null only between the start of a provider animation and its end listener; getThemedColor
     * blends toward it.
     */
    public Theme.ResourcesProvider pendingResourcesProvider;
    public ValueAnimator resourcesProviderAnimator;
    /**
     * Animated fraction from 0 to 1 of the running provider switch, used as the lerp factor in
     * getThemedColor.
     */
    public float resourcesProviderAnimationProgress = 0f;
    public Delegate delegate;

    /**
     * Starts at 1, the id onBindViewHolder gives the chats button, so that button is checked on
     * first attach; the constructor also passes it to Theme.getAppResourcesProvider.
     */
    public int selectedId = 1;

    /**
     * Defaults only until the first onMeasure, which recomputes the width from the item count and
     * the height from isTextVisible.
     */
    public int itemSizeWidth;
    public int itemSizeHeight;
    public float selectorItemSize;
    public RecyclerListView recyclerListView;
    public LinearLayoutManager layoutManager;
    public DiscoverMiniappDockView discoverMiniappDockView;
    public Drawable separatorDrawable;
    public Adapter adapter;
    /**
     * Replaced in init before setupColors reads it, so the rebuilt background keeps the same
     * corner shape.
     */
    public float[] backgroundCorners = new float[]{};
    /**
     * Set between beginTemporaryDetach and endTemporaryDetach; the list's overrides read it to
     * leave visibility, drawable state and selector position alone.
     */
    public boolean temporaryDetached;

    public final Paint navButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pulseButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Refreshed from the "view_animations" preference by configChanged; it gates check animations,
     * Lottie icons, the pulse and provider animations.
     */
    public boolean animationsEnabled = true;

    /**
     * Held in a field so leaveGlobalBuses can unregister the same instance; SharedPreferences
     * keeps listeners only weakly, so a lambda not stored here could be collected. Any other key
     * is ignored.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = (preferences, key) -> {
        if (Objects.equals(key, "view_animations")) {
            configChanged();
        }
    };

    /**
     * The provider is fetched before init because init already calls getThemedColor to build the
     * list background.
     */
    public MicroappNavigationControl2(@NonNull Context context) {
        super(context);
        setId(R.id.tabBarView);
        itemSizeWidth = AndroidUtilities.dp(78);
        itemSizeHeight = AndroidUtilities.dp(80);
        selectorItemSize = AndroidUtilities.dpf2(64);
        resourcesProvider = Theme.getAppResourcesProvider(selectedId);
        init(context);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds the list and adapter, paints the background, stacks the list and the dock, and
     * registers with the global buses last, once every view an event handler touches exists.
     */
    private void init(Context context) {
        Resources resources = context.getResources();
        separatorDrawable = ResourcesCompat.getDrawable(resources, R.drawable.mt_divider, null);
        new Path();

        recyclerListView = new RecyclerListView(context) {
            @Override
            public void onVisibilityAggregated(boolean isVisible) {
                // Skipping the callback while temporarily detached keeps the list from treating
                // the brief detach as becoming hidden.
                if (!temporaryDetached) {
                    super.onVisibilityAggregated(isVisible);
                }
            }

            @Override
            public void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
            }

            @Override
            public void onDetachedFromWindow() {
                // Saves the selector position and rect, lets super detach, then puts them back so
                // the highlight survives a temporary detach; the saved rect lives in the shared
                // AndroidUtilities.rectTmp2, so nothing in between may use that scratch rect.
                if (temporaryDetached) {
                    int lastSelectorPosition = selectorPosition;
                    Rect selectorTmp2 = AndroidUtilities.rectTmp2;
                    selectorTmp2.set(selectorRect);
                    super.onDetachedFromWindow();
                    selectorPosition = lastSelectorPosition;
                    selectorRect.set(selectorTmp2);
                } else {
                    super.onDetachedFromWindow();
                }
            }

            @Override
            public void jumpDrawablesToCurrentState() {
                // Suppressed during a temporary detach so running drawable transitions are not
                // snapped to their end state.
                if (!temporaryDetached) {
                    super.jumpDrawablesToCurrentState();
                }
            }

            @Override
            public void setSelectorDrawableColor(int color) {
                super.setSelectorDrawableColor(color);
                // After the color is applied, a ripple selector is handed to
                // Theme.setRippleDrawableForceSoftware.
                if (selectorDrawable instanceof RippleDrawable) {
                    Theme.setRippleDrawableForceSoftware((RippleDrawable) selectorDrawable);
                }
            }

        };

        // The adapter and layout manager are assigned to fields inline; the manager lays items out
        // horizontally.
        recyclerListView.setAdapter(adapter = new Adapter(context));
        recyclerListView.setLayoutManager(layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerListView.setVerticalScrollBarEnabled(false);
        recyclerListView.setHorizontalScrollBarEnabled(false);
        // With no item animator, the full notifyDataSetChanged in updateApps rebinds the buttons
        // without animating.
        recyclerListView.setItemAnimator(null);
        recyclerListView.setLayoutAnimation(null);
        recyclerListView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerListView.setSelectorType(20);
        recyclerListView.setSelectorDrawableColor(Theme.getColor("listSelectorSDK21"));
        // The bottom padding is added to the measured height in onMeasure, so the items sit above
        // it.
        recyclerListView.setPadding(0, 0, 0, AndroidUtilities.bottomNavigationBarPadding);

        // The tag unboxed here is the app id set in onBindViewHolder; selectedId changes before
        // the delegate is called, so the delegate already sees the new tab checked.
        recyclerListView.setOnItemClickListener((view, position) -> {
            int id = (int) view.getTag();
            setSelectedId(id);
            if (delegate != null) {
                delegate.onClickTab(id);
            }
        });

        // Kept in backgroundCorners so setupColors can rebuild a background of the same shape
        // whenever the color changes.
        float radius = AndroidUtilities.dp(16);
        float[] corners = new float[]{radius, radius, radius, radius, radius, 0, 0, 0};
        backgroundCorners = corners;
        Drawable rippleDrawable = Theme.createRoundRectDrawable(corners, getThemedColor("app_surface2"));
        recyclerListView.setBackground(rippleDrawable);
        setupColors();

        // Mirrors item order for right-to-left locales; configChanged repeats this on attach and
        // on preference changes.
        layoutManager.setReverseLayout(LocaleController.isRTL);
        // Fills the ids before the first measure, which divides the width by the item count.
        adapter.updateApps();

        // The list sits in its own container at the top; the dock is added over the full area and
        // gets its top margin in onMeasure so it lies below the items.
        ViewGroup recyclerListContainer = new FrameLayout(context);
        recyclerListContainer.addView(recyclerListView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(recyclerListContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        discoverMiniappDockView = new DiscoverMiniappDockView(context, resourcesProvider);
        // Hidden until refreshMultitasking finds a snapshot.
        discoverMiniappDockView.setVisibility(View.GONE);
        addView(discoverMiniappDockView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT, Gravity.BOTTOM | Gravity.LEFT));
        // OnDiscoverSnapshotsChanged and OnAppUpdateAvailableInStore reach onEvent;
        // reloadInterface reaches didReceivedNotification.
        EventBus.getGlobalInstance().subscribe(this, OnDiscoverSnapshotsChanged.INSTANCE);
        EventBus.getGlobalInstance().subscribe(this, OnAppUpdateAvailableInStore.INSTANCE);
        MessagesController.getGlobalMainSettings().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.reloadInterface);
    }

    /**
     * Undoes the constructor's subscriptions, which would otherwise keep a replaced control and its
     * activity.
     */
    public final void leaveGlobalBuses() {
        EventBus.getGlobalInstance().unsubscribe(this, OnDiscoverSnapshotsChanged.INSTANCE);
        EventBus.getGlobalInstance().unsubscribe(this, OnAppUpdateAvailableInStore.INSTANCE);
        MessagesController.getGlobalMainSettings().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.reloadInterface);
    }

    /**
     * Reads every color through getThemedColor, so during a provider animation the background,
     * glow and pulse colors follow the blend.
     */
    public final void setupColors() {
        recyclerListView.setBackground(Theme.createRoundRectDrawable(backgroundCorners, getThemedColor("app_surface2")));
        // Null on the first call from init, because the dock is created after setupColors runs
        // there.
        if (discoverMiniappDockView != null) {
            discoverMiniappDockView.updateColors(key -> getThemedColor((String) key));
            discoverMiniappDockView.invalidate();
        }
        recyclerListView.setGlowColor(getThemedColor("app_onSurface"));
        pulseButtonPaint.setColor(getThemedColor("app_secondary"));
    }

    /**
     * The flag is set before dispatching so the list's overrides already see it while the
     * start-detach call runs.
     */
    public void beginTemporaryDetach() {
        temporaryDetached = true;
        ViewCompat.dispatchStartTemporaryDetach(this);
    }

    /**
     * The flag is cleared before the finish call so the list handles the end of detach normally.
     */
    public void endTemporaryDetach() {
        temporaryDetached = false;
        ViewCompat.dispatchFinishTemporaryDetach(this);
    }

    /**
     * Returns early when the id is unchanged, so tapping the current tab replays nothing;
     * otherwise only buttons attached now are updated, and buttons attached later sync in
     * NavButton.onAttachedToWindow. For example, going from 1 to 3 unchecks button 1 and checks
     * button 3.
     */
    public void setSelectedId(int id, Boolean animated) {
        if (selectedId == id) {
            return;
        }
        selectedId = id;
        int n = recyclerListView.getChildCount();
        for (int a = 0; a < n; a++) {
            View child = recyclerListView.getChildAt(a);
            if (child instanceof NavButton) {
                ((NavButton) child).updateCheckedState(animated && animationsEnabled);
            }
        }
    }

    /**
     * Requests animation; animationsEnabled can still turn it off.
     */
    public void setSelectedId(int selectedId) {
        setSelectedId(selectedId, true);
    }

    /**
     * Linear search over the adapter order: with ids {1, 2, 3, 8, 9} id 8 gives 3, and with {1, 2,
     * 8, 9} id 3 gives -1.
     */
    public int getAppIndexById(int appId) {
        int[] appItems = adapter.getAppsItems();
        for (int i = 0; i < appItems.length; i++) {
            int id = appItems[i];
            if (id == appId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        configChanged();
    }

    @Override
    public void onEvent(EventBus.Event event) {
        // Only attached buttons bound to id 9 receive the badge here; buttons bound later get it
        // from SharedConfig.appUpdateAvailable in onBindViewHolder.
        if (event instanceof OnAppUpdateAvailableInStore) {
            if (recyclerListView != null) {
                for (int a = 0, N = recyclerListView.getChildCount(); a < N; a++) {
                    View child = recyclerListView.getChildAt(a);
                    if (child instanceof NavButton) {
                        NavButton button = (NavButton) child;
                        if (button.currentId == 9) {
                            button.setBadge(1);
                        }
                    }
                }
            }
        } else if (event instanceof OnDiscoverSnapshotsChanged) {
            refreshMultitasking();
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Rebuilds the id list and rebinds every button.
        if (id == NotificationCenter.reloadInterface) {
            adapter.updateApps();
        }
    }

    public void refreshMultitasking() {  // when multitasking changes, refresh the header
        // The recent apps are the ones the discover tab keeps.
        ISnapshot snapshot = MultitaskingController.getInstance(UserConfig.selectedAccount).getLastOpened();
        int desiredVisibility = snapshot != null ? VISIBLE : GONE;
        // While a snapshot is shown the bar is forced into its short form: onMeasure hides the
        // labels and uses the 56dp item height.
        forceMinimized = snapshot != null;
        discoverMiniappDockView.setSnapshot(snapshot);
        // A new snapshot with unchanged visibility only updates the dock's content; the header
        // flag and a new layout are needed only when the dock appears or disappears.
        if (discoverMiniappDockView.getVisibility() != desiredVisibility) {
            headerVisibilityChanged = true;
            discoverMiniappDockView.setVisibility(desiredVisibility);
            requestLayout();
        }
    }

    /**
     * Called on attach and on a change to the "view_animations" preference; the layout manager
     * check guards calls made before init has built it.
     */
    public final void configChanged() {
        if (layoutManager != null) {
            layoutManager.setReverseLayout(LocaleController.isRTL);
        }
        animationsEnabled = MessagesController.getGlobalMainSettings().getBoolean("view_animations", true);
    }

    /**
     * Sets the label color from checkedState: 0 gives app_onSurfaceVariant, 1 gives the button's
     * textKey color, 0.5 lies halfway between.
     */
    public final void applyAttachButtonColors(View child) {
        if (child instanceof NavButton) {
            NavButton button = (NavButton) child;
            button.textView.setTextColor(ColorUtils.blendARGB(getThemedColor("app_onSurfaceVariant"), getThemedColor(button.textKey), button.checkedState));
        }
    }

    /**
     * Switches the palette at once with no blend; providers are compared by identity.
     */
    public void setResourcesProvider(Theme.ResourcesProvider resourcesProvider) {
        if (resourcesProvider != this.resourcesProvider) {
            this.resourcesProvider = resourcesProvider;
            updateColors();
            invalidate();
        }
    }

    /**
     * Returns null when the provider is the same or null, or when animations are off; otherwise
     * the caller must start the returned animator. Cancelling a running animator fires its end
     * listener, which commits the previous pending provider first.
     */
    public Animator createSetResourceProviderAnimator(Theme.ResourcesProvider newResourcesProvider) {
        if (resourcesProvider == newResourcesProvider || newResourcesProvider == null) {
            return null;
        }
        if (resourcesProviderAnimator != null) {
            resourcesProviderAnimator.cancel();
        }
        if (!animationsEnabled) {
            return null;
        }
        pendingResourcesProvider = newResourcesProvider;
        resourcesProviderAnimator = ValueAnimator.ofFloat(0, 1);
        // For 150 ms each frame stores the fraction and recolors every attached button and the
        // bar.
        resourcesProviderAnimator.setDuration(150);
        resourcesProviderAnimator.addUpdateListener(a -> {
            resourcesProviderAnimationProgress = (float) a.getAnimatedValue();
            updateColors();
            invalidate();
        });
        resourcesProviderAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on completion and on cancel, making the pending palette the current one and
                // clearing the animation state.
                resourcesProvider = pendingResourcesProvider;
                pendingResourcesProvider = null;
                resourcesProviderAnimator = null;
            }
        });
        return resourcesProviderAnimator;
    }

    /**
     * Falls back to the global Theme color when there is no provider or the provider has no color
     * for the key.
     */
    public int getThemedColor(String key, Theme.ResourcesProvider resourcesProvider) {
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }

    public int getThemedColor(String key) {
        // Blends only while the animator runs with a pending provider; at progress 0.25 the color
        // is a quarter of the way from the current palette to the new one.
        if (pendingResourcesProvider != null && resourcesProviderAnimator != null && resourcesProviderAnimator.isRunning()) {
            return AndroidUtilities.lerpColor(getThemedColor(key, resourcesProvider), getThemedColor(key, pendingResourcesProvider), resourcesProviderAnimationProgress);
        }
        return getThemedColor(key, resourcesProvider);
    }

    /**
     * Attached buttons recolor themselves first, then the bar-level colors are rebuilt.
     */
    public void updateColors() {
        int n = recyclerListView.getChildCount();
        for (int a = 0; a < n; a++) {
            View child = recyclerListView.getChildAt(a);
            if (child instanceof NavButton) {
                ((NavButton) child).updateColors();
            }
        }
        setupColors();
    }

    /**
     * Each key used by the bar registers updateColors as its callback; the selector key instead
     * resets the selector to the global Theme color.
     */
    public void addThemeDescriptions(ArrayList<ThemeDescription> themeDescriptions) {
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_secondaryContainer"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_onSecondaryContainer"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_onSurfaceVariant"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_surface2"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_onSurface"));
        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, this::updateColors, "app_secondary"));

        themeDescriptions.add(new ThemeDescription(null, 0, null, null, null, () -> {
            recyclerListView.setSelectorDrawableColor(Theme.getColor("listSelectorSDK21"));
        }, "listSelectorSDK21"));
    }

    /**
     * The inner list, which onMeasure moves when the header changes while the bar is hidden.
     */
    public View getNavigationControlView() {
        return recyclerListView;
    }

    /**
     * Set by refreshMultitasking whenever a snapshot exists.
     */
    public boolean forceMinimized = false;
    /**
     * Set by refreshMultitasking and cleared by the next onMeasure.
     */
    public boolean headerVisibilityChanged = false;

    /**
     * Computed in onMeasure before the children are measured and read by each NavButton.onMeasure.
     */
    public boolean isTextVisible = true;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is split evenly between all items. getItemCount is never zero once init has
        // run updateApps, which fills four or five ids; an empty list would divide by
        // zero here. For example, 1080px over 5 items gives 216px each.
        itemSizeWidth = width / adapter.getItemCount();
        // About 84% of the item width, capped at 64dp: at density 3, a 216px item gives 216 - 34.1
        // = 181.9px, below the 192px cap.
        selectorItemSize = Math.min(itemSizeWidth - itemSizeWidth * 0.158f, AndroidUtilities.dp(64));
        // At density 3, five items on 1080px are 216px each, at least 192px, so labels show unless
        // a snapshot forces the minimized form.
        isTextVisible = !forceMinimized && itemSizeWidth >= AndroidUtilities.dp(64);
        if (isTextVisible) {
            itemSizeHeight = AndroidUtilities.dp(80);
        } else {
            itemSizeHeight = AndroidUtilities.dp(56);
        }
        // The separator starts 16dp above the item bottom and is 34dp tall: with 80dp items it
        // spans 64dp to 98dp. It is drawn only while the dock is visible.
        int separatorTop = itemSizeHeight - AndroidUtilities.dp(16);
        separatorDrawable.setBounds(0, separatorTop, width, separatorTop + AndroidUtilities.dp(34));
        int height = itemSizeHeight;
        // The dock adds a 2dp gap plus 44dp, so full items give 80 + 46 = 126dp before the bottom
        // padding.
        if (discoverMiniappDockView.getVisibility() != View.GONE) {
            height += (AndroidUtilities.dp(2) + AndroidUtilities.dp(44));
        }
        height += recyclerListView.getPaddingBottom();
        // When the dock just appeared or vanished and the bar is hidden by a translation of the
        // list or of this view, the translation is reset to the new full height so the bar stays
        // fully off screen.
        if (headerVisibilityChanged) {
            if (getNavigationControlView().getTranslationY() != 0) {
                getNavigationControlView().setTranslationY(height);
            } else if (getTranslationY() != 0) {
                setTranslationY(height);
            }
        }
        headerVisibilityChanged = false;
        ((ViewGroup.MarginLayoutParams) discoverMiniappDockView.getLayoutParams()).topMargin = itemSizeHeight + AndroidUtilities.dp(2);
        // Forces the computed height; super then measures the children after isTextVisible and the
        // item sizes are updated, so NavButton.onMeasure reads current values.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the separator lies on top of them.
        super.dispatchDraw(canvas);
        if (discoverMiniappDockView.getVisibility() != View.GONE) {
            separatorDrawable.draw(canvas);
        }
    }

    /**
     * onClickTab receives the tapped button's app id after selectedId has already been updated.
     */
    public interface Delegate {
        void onClickTab(int tabId);
    }

    /**
     * One view type only; the order of appsItems is the order of the buttons.
     */
    public class Adapter extends RecyclerListView.SelectionAdapter {

        public Context mContext;
        public int[] appsItems = new int[]{};

        public Adapter(Context ctx) {
            mContext = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NavButton view = new NavButton(mContext);
            // The MATCH_PARENT params are overridden by NavButton.onMeasure, which forces the
            // computed item sizes.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NavButton navButton = (NavButton) holder.itemView;
            // Holders are recycled, so a badge left by an earlier binding to id 9 is cleared
            // first; only the id 9 case below turns it back on.
            navButton.setBadge(0);
            int appId = appsItems[position];
            // Each id maps to a fixed view id, label, icon and tag; the tag equals the id passed
            // to setTextAndIcon, which becomes currentId.
            switch (appId) {
                case 1:
                    navButton.setId(R.id.NavChats);
                    navButton.setTextAndIcon(1, LocaleController.getString("NavChats", R.string.NavChats), R.drawable.ic_app_chat,
                            R.raw.nav_app_chat, "app_secondaryContainer", "app_onSecondaryContainer");
                    navButton.setTag(1);
                    break;
                case 3:
                    navButton.setId(R.id.NavDiscover);
                    // Passes 0 as the animated resource, so checkAnimation builds no Lottie icon
                    // for this button; it gets the pulse in draw instead.
                    navButton.setTextAndIcon(3, LocaleController.getString("NavDiscover", R.string.NavDiscover), R.drawable.ic_app_discover,
                            0, "app_secondaryContainer", "app_onSecondaryContainer");
                    navButton.setTag(3);
                    break;
                case 2:
                    navButton.setId(R.id.NavCalls);
                    navButton.setTextAndIcon(2, LocaleController.getString("NavCalls", R.string.NavCalls), R.drawable.ic_call_default_24,
                            R.raw.nav_app_call, "app_secondaryContainer", "app_onSecondaryContainer");
                    navButton.setTag(2);
                    break;
                case 8:
                    navButton.setId(R.id.NavContacts);
                    navButton.setTextAndIcon(8, LocaleController.getString("NavContacts", R.string.NavContacts), R.drawable.ic_user_idcard_rounded_24,
                                R.raw.nav_app_contacts, "app_secondaryContainer", "app_onSecondaryContainer");
                    navButton.setTag(8);
                    break;
                case 9:
                    navButton.setId(R.id.NavSettings);
                    navButton.setTextAndIcon(9, LocaleController.getString("NavSettings", R.string.NavSettings), R.drawable.ic_app_settings,
                            R.raw.nav_app_settings, "app_secondaryContainer", "app_onSecondaryContainer");
                    navButton.setTag(9);

                    if (SharedConfig.appUpdateAvailable()) {
                        navButton.setBadge(1);
                    }
                    break;
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Refreshes the label blend on reattach; the button's own onAttachedToWindow syncs its
            // checked state.
            applyAttachButtonColors(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return appsItems.length;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Four ids, or five with discover allowed; the array is replaced and every item rebound.
         */
        public void updateApps() {
            if (!BuildVars.ALLOW_DISCOVER) {
                appsItems = new int[]{1, 2, 8, 9};
            } else {
                appsItems = new int[]{1, 2, 3, 8, 9};
            }

            super.notifyDataSetChanged();
        }

        public int[] getAppsItems() {
            return appsItems;
        }
    }

    /**
     * One tab: a 24dp icon 16dp from the top, a label at 48dp and an optional badge. checkedState
     * from 0 to 1 drives the icon scale, the label and icon tint and the pill drawn in onDraw.
     */
    public class NavButton extends FrameLayout {

        public boolean checked;
        public float checkedState;
        public int currentId;
        public RLottieImageView imageView;
        public TextView textView;
        public TextView badgeTextView;
        public String backgroundKey = "app_secondaryContainer";
        /**
         * Resolved color of backgroundKey cached for onDraw; refreshed by setTextAndIcon and
         * updateColors.
         */
        public int backgroundKeyColor = -1;
        public String textKey = "app_onSecondaryContainer";
        public int animatedIconResource;
        public RLottieDrawable animatedIconDrawable;
        public Animator checkAnimator;

        /**
         * Pulse cycle: 1 grows the lower ring, 2 grows the upper one, 4 shrinks the upper, 3
         * shrinks the lower, then back to 1.
         */
        public int animationState = 1;
        /**
         * Length in milliseconds of each leg of the pulse cycle.
         */
        public float duration = 625.0f;
        public float pulseProgressLower = 0f;
        public float pulseProgressUpper = 0f;
        /**
         * Starts at 0, so the first pulse frame sees a huge gap, which draw clamps to 16ms.
         */
        public long lastUpdateTime;

        /**
         * Builds the 24dp Lottie drawable from the resource once and caches it; returns false when
         * animations are off or the button has no animated resource.
         */
        public final boolean checkAnimation() {
            if (!animationsEnabled) {
                return false;
            }
            if (animatedIconDrawable != null) {
                return true;
            }
            if (animatedIconResource != 0) {
                animatedIconDrawable = new RLottieDrawable(animatedIconResource, "" + animatedIconResource, AndroidUtilities.dp(24), AndroidUtilities.dp(24));
                imageView.setAnimation(animatedIconDrawable);
                return true;
            }
            return false;
        }

        /**
         * Derives checked from currentId against the outer selectedId and does nothing if that is
         * unchanged. Any running animator is cancelled first so two animators do not drive
         * checkedState at once.
         */
        public void updateCheckedState(boolean animated) {
            if (checked == (currentId == selectedId)) {
                return;
            }
            checked = currentId == selectedId;
            if (checkAnimator != null) {
                checkAnimator.cancel();
            }
            if (animated) {
                if (checked) {
                    // The Lottie icon plays from frame 0 only when the button becomes checked.
                    if (checkAnimation()) {
                        imageView.setProgress(0.0f);
                        imageView.playAnimation();
                    }
                }
                // Animates the "checkedState" property toward 1 or 0 over 200 ms through
                // setCheckedState.
                checkAnimator = ObjectAnimator.ofFloat(this, "checkedState", checked ? 1.0f : 0.0f);
                checkAnimator.setDuration(200);
                checkAnimator.start();
            } else {
                // Without animation the icon is stopped at frame 0 and the state jumps to its end
                // value.
                if (checkAnimation()) {
                    imageView.stopAnimation();
                    imageView.setProgress(0.0f);
                }
                setCheckedState(checked ? 1.0f : 0.0f);
            }
        }

        @Keep
        public void setCheckedState(float state) {
            checkedState = state;
            imageView.setScaleX(1 - 0.06f * checkedState);
            imageView.setScaleY(1 - 0.06f * checkedState);
            textView.setTextColor(ColorUtils.blendARGB(getThemedColor("app_onSurfaceVariant"), getThemedColor(textKey), checkedState));
            invalidate();
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            // Syncs without animation, so a button that comes on screen after the selection
            // changed shows the right state at once.
            updateCheckedState(false);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // INVISIBLE hides the label but keeps it in the layout.
            if (isTextVisible) {
                textView.setVisibility(VISIBLE);
            } else {
                textView.setVisibility(INVISIBLE);
            }
            // Ignores the RecyclerView's specs and uses the sizes the outer onMeasure computed.
            super.onMeasure(MeasureSpec.makeMeasureSpec(itemSizeWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemSizeHeight, MeasureSpec.EXACTLY));
        }

        public NavButton(@NonNull Context context) {
            super(context);

            setWillNotDraw(false);
            setFocusable(true);
            setFocusableInTouchMode(true);
            // Invalidating the button on every scale change keeps the pill and pulse, which read
            // the icon's scale, redrawn in step with it.
            imageView = new RLottieImageView(context) {
                @Override
                public void setScaleX(float scaleX) {
                    super.setScaleX(scaleX);
                    NavButton.this.invalidate();
                }
            };
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            addView(imageView, LayoutHelper.createFrame(24, 24, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));

            textView = new TextView(context);
            textView.setMaxLines(2);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Negative spacing pulls a two-line label 2dp tighter.
            textView.setLineSpacing(-AndroidUtilities.dp(2), 1.0f);
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Both paints belong to the outer control and are shared by all buttons; onDraw sets
            // the pill color each time and setupColors sets the pulse color.
            navButtonPaint.setStyle(Paint.Style.FILL);
            pulseButtonPaint.setStyle(Paint.Style.FILL);

            addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 0, 48, 0, 0));
        }

        public void setTextAndIcon(int id, CharSequence text, int icon, int animatedIconResource, String backgroundColorKey, String textColorKey) {
            currentId = id;
            textView.setText(text);
            backgroundKey = backgroundColorKey;
            textKey = textColorKey;
            // The label and icon tint use the same blend as setCheckedState, so a rebound button
            // keeps its current checked look.
            backgroundKeyColor = getThemedColor(backgroundKey);
            int color = ColorUtils.blendARGB(getThemedColor("app_onSurfaceVariant"), getThemedColor(textKey), checkedState);
            textView.setTextColor(color);
            this.animatedIconResource = animatedIconResource;
            imageView.setImageResource(icon);
            // MULTIPLY tints the icon with the label color.
            imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }

        /**
         * The badge view is created lazily and only for a positive number, so 0 with no badge does
         * nothing; later 0 hides it and a positive number shows it with new text.
         */
        public void setBadge(int number) {
            if (badgeTextView == null) {
                if (number > 0) {
                    badgeTextView = new TextView(getContext());
                    badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    badgeTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                    badgeTextView.setPadding(AndroidUtilities.dp(7), AndroidUtilities.dp(1), AndroidUtilities.dp(7), AndroidUtilities.dp(1));
                    badgeTextView.setText(number + "");
                    badgeTextView.setVisibility(View.VISIBLE);
                    // The 16dp left margin shifts the badge right of center, near the icon's
                    // top-right corner.
                    addView(badgeTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 18, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 16, 16, 0, 0));
                    // Applies the badge colors right after creation; later palette changes reach
                    // it through updateColors.
                    updateColors();
                }
                return;
            }

            if (number == 0) {
                badgeTextView.setVisibility(View.GONE);
            } else {
                badgeTextView.setVisibility(View.VISIBLE);
                badgeTextView.setText(number + "");
            }
        }

        /**
         * Recomputes the label and icon tint from checkedState, re-resolves the pill color and
         * recolors the badge if there is one.
         */
        public void updateColors() {
            int color = ColorUtils.blendARGB(getThemedColor("app_onSurfaceVariant"), getThemedColor(textKey), checkedState);
            textView.setTextColor(color);
            imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            backgroundKeyColor = getThemedColor(backgroundKey);

            if (badgeTextView != null) {
                badgeTextView.setTextColor(getThemedColor("app_errorContainer"));
                badgeTextView.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(11), getThemedColor("app_error")));
            }

            invalidate();
        }

        /**
         * The ring grows from 52×26dp to 64×32dp as progress goes from 0 to 1, scaled by iconScale
         * and centered on the icon; the icon's width serves as its height because it is square.
         */
        public final void drawPulse(Canvas canvas, Paint paint, float iconCenterX, float radius, float iconScale, float progress) {
            float height = AndroidUtilities.lerp(AndroidUtilities.dp(26), AndroidUtilities.dp(32), progress) * iconScale;
            float width = AndroidUtilities.lerp(AndroidUtilities.dp(52), AndroidUtilities.dp(64), progress) * iconScale;
            float centerY = imageView.getTop() + imageView.getMeasuredWidth() / 2f;

            canvas.drawRoundRect(
                    iconCenterX - width / 2f,
                    centerY - height / 2f,
                    iconCenterX + width / 2f,
                    centerY + height / 2f,
                    radius,
                    radius,
                    paint
            );
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);

            // Only the button bound to id 3 pulses, and only with animations on; the posted
            // invalidate at the end keeps the loop running.
            if (currentId == 3 && animationsEnabled) {
                long now = AnimationUtils.currentAnimationTimeMillis();
                long dt = now - lastUpdateTime;
                lastUpdateTime = now;
                // Any gap above 18ms counts as 16ms, so a pause or the first frame advances about
                // one frame; each leg then takes at least 625 / 16 ≈ 39 frames.
                if (dt > 18) {
                    dt = 16;
                }
                switch (animationState) {
                    case 1:
                        pulseProgressLower += dt / duration;
                        if (pulseProgressLower >= 1.0f) {
                            pulseProgressLower = 1f;
                            animationState = 2;
                        }
                        break;
                    case 2:
                        pulseProgressUpper += dt / duration;
                        if (pulseProgressUpper >= 1.0f) {
                            pulseProgressUpper = 1f;
                            animationState = 4;
                        }
                        break;
                    case 3:
                        pulseProgressLower -= dt / duration;
                        if (pulseProgressLower <= 0.0f) {
                            pulseProgressLower = 0f;
                            animationState = 1;
                        }
                        break;
                    case 4:
                        pulseProgressUpper -= dt / duration;
                        if (pulseProgressUpper <= 0.0f) {
                            pulseProgressUpper = 0f;
                            animationState = 3;
                        }
                        break;
                }
                // Alpha 26 of 255 when unchecked, fading to 0 as the button becomes checked; at
                // 0.5 it is 13.
                pulseButtonPaint.setAlpha(Math.round(26.0f * (1.0f - checkedState)));
                // Adding back 0.06 × checkedState cancels the shrink from setCheckedState, e.g.
                // 0.94 + 0.06 = 1, so the rings keep their full size.
                float scale = imageView.getScaleX() + checkedState * 0.06f;
                float radius = AndroidUtilities.dp(20);
                float iconCenterX = imageView.getLeft() + imageView.getMeasuredWidth() / 2;
                // With system animations off the rings are not drawn, but the cycle keeps
                // advancing and frames keep being posted.
                if (AndroidUtilities.systemAnimationsEnabled) {
                    drawPulse(canvas, pulseButtonPaint, iconCenterX, radius, scale, pulseProgressLower);
                    drawPulse(canvas, pulseButtonPaint, iconCenterX, radius, scale, pulseProgressUpper);
                }
                postInvalidateOnAnimation();
            }
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The pill is selectorItemSize × checkedState wide and 32dp high: fully checked at
            // density 3 with 181.9px items it is 181.9 × 96px with radius 48, a capsule. At 0 its
            // width and alpha are 0.
            float iconScale = imageView.getScaleX() + checkedState * 0.06f;
            float buttonSize = selectorItemSize * checkedState * iconScale;
            float buttonHeight = AndroidUtilities.dpf2(32) * iconScale;
            float radius = Math.min(buttonSize, buttonHeight) / 2;
            float iconCenterX = imageView.getLeft() + imageView.getMeasuredWidth() / 2;
            float iconCenterY = imageView.getTop() + imageView.getMeasuredWidth() / 2;
            navButtonPaint.setColor(backgroundKeyColor);
            // The cached color's alpha is replaced by the check fraction, so the pill fades in as
            // it widens.
            navButtonPaint.setAlpha(Math.round(255 * checkedState));
            canvas.drawRoundRect(iconCenterX - buttonSize / 2, iconCenterY - buttonHeight / 2, iconCenterX + buttonSize / 2, iconCenterY + buttonHeight / 2, radius, radius, navButtonPaint);
        }

        @Override
        public boolean hasOverlappingRendering() {
            return false;
        }
    }
}
