/*
 * Runs a header above a RecyclerListView that shrinks and grows as the list scrolls. The list's
 * top padding reserves room for an ExpandableLayout. onListScrolled turns the header's visible
 * offset into a SheetState plus a progress value, reports each state change to that layout, and
 * tells overlayListener the new progress. layoutsFor pairs fixed LayoutConfiguration sets for
 * avatar, title and subtitle per state, and TransitionUtils blends them by progress. bindUser and
 * bindPayload load the avatar and badge images, while updateCompactState and applyConfiguration
 * choose between the compact and expanded padding height.
 */
package com.mimezo.header;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.mimezo.call2.LayoutListener;
import com.mimezo.checks.StateChecks;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.components.MediaPagerView;
import com.mimezo.components.PageIndicatorView;
import com.mimezo.content.ChipView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.Pair2;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.work3.DispatchRunnable;
import com.mimezo.groupcall.PayloadTask;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.recycler.BaseRecyclerView;
import com.mimezo.recycler.RecyclerAdapter;
import com.mimezo.recycler.RecyclerItem;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.schema.UpdateBase;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.UserProfilePhotoItem;
import com.mimezo.settings2.SheetStateListener;
import com.mimezo.sheet.Expandable;
import com.mimezo.sheet.ScrollRangeListener;
import com.mimezo.sheet.SheetState;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.HeaderScrollListener;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tl.helper.Serializer;

public final class CollapsingHeaderView extends BaseFrameLayout {
    public static final int DEFAULT_STATE;
    public static final int DEFAULT_FLAGS = 0;
    public int lastScrollY;
    public boolean hasPendingLayout;
    /**
     * Chooses the list's top padding: when true, updatePadding and getTopPadding use the
     * expandable layout's compact height, otherwise its expanded height. Only updateCompactState
     * changes it.
     */
    public boolean useCompactHeight;
    /**
     * Only attachList, updatePadding, updateCompactState and getRemainingHeight read it, and each
     * skips its list work while it is null.
     */
    public RecyclerListView listView;
    /**
     * Receives onProgress with the current state and progress each time onListScrolled sees a new
     * scroll fraction.
     */
    public SheetStateListener overlayListener;
    public SheetStateListener stateListener;
    /**
     * True for landscape orientation and for every tablet; when true it forces the compact header
     * height.
     */
    public boolean isLandscape;
    public UserItem currentItem;
    public boolean isDragging;
    /**
     * Holds the last scroll fraction so repeated calls with an unchanged fraction do nothing. It
     * starts at -1.0, so the first call runs unless the fraction is exactly -1.
     */
    public float lastFraction = -1.0f;
    public SheetState state = SheetState.Expanded;
    /**
     * Progress inside the current state, as last computed by onListScrolled.
     */
    public float stateProgress = 1.0f;
    public final LayoutConfiguration collapsedLayout;
    public final LayoutConfiguration preExpandedLayout;
    public final LayoutConfiguration expandedLayout;
    /**
     * Starts as createLayout(110) and is rebuilt in onMeasure to fit 40% of the screen height.
     */
    public LayoutConfiguration layoutSpec;
    /**
     * Reuses the avatar of the initial layoutSpec. It is not rebuilt when onMeasure replaces
     * layoutSpec.
     */
    public final LayoutConfiguration minLayout;
    public final ChipView titleView;
    public final ChipView subtitleView;
    public final com.mimezo.login2.AvatarImageView avatarView;
    public final ContactCellHost badgeView;
    public final PageIndicatorView bottomPanel;
    public final MediaPagerView tabsView;
    public final AvatarImageView dataSource;
    public final SynchronizedLazy expandableLazy;
    public final ExpandAnimator heightAnimator;
    public final SynchronizedLazy collapseLazy;
    /**
     * Cleared after the first onAttachedToWindow, so only later attaches reapply the
     * configuration.
     */
    public boolean isFirstAttach;
    public ExpandableLayout expandableView;
    public final Theme callbacks;

    static {
        DEFAULT_STATE = 0;
    }

    public CollapsingHeaderView(Context context, Theme callbacks) {
        super(context, null);
        StateViewConfiguration stateViewConfiguration = new StateViewConfiguration(42, 7);
        StateTextViewConfiguration titleConfiguration = new StateTextViewConfiguration(20, 74, 8, 96, 16);
        // The subtitle starts from the title settings, and copyWith overrides some of its fields
        // with the given values.
        StateTextViewConfiguration subtitleConfiguration = StateTextViewConfiguration.copyWith(titleConfiguration, 20, 0, 28, 0, 14, 10);
        this.collapsedLayout = new LayoutConfiguration(stateViewConfiguration, titleConfiguration, subtitleConfiguration);
        StateTextViewConfiguration preExpandedTitle = StateTextViewConfiguration.copyWith(titleConfiguration, 0, 16, 0, 136, 0, 21);
        // Takes the pre-expanded title's marginStart and marginEnd, so title and subtitle share
        // horizontal margins in this state.
        StateTextViewConfiguration preExpandedSubtitle = StateTextViewConfiguration.copyWith(subtitleConfiguration, 0, preExpandedTitle.marginStart, 0, preExpandedTitle.marginEnd, 0, 21);
        this.preExpandedLayout = new LayoutConfiguration(stateViewConfiguration, preExpandedTitle, preExpandedSubtitle);
        int topInset = ActionBar.topInset();
        // Every expanded top is offset by ActionBar.topInset(), so these positions depend on the
        // inset at construction time.
        StateViewConfiguration expandedAvatar = new StateViewConfiguration(64, topInset + 14);
        StateTextViewConfiguration expandedTitle = new StateTextViewConfiguration(32, 96, topInset + 15, 16, 24);
        StateTextViewConfiguration expandedSubtitle = StateTextViewConfiguration.copyWith(expandedTitle, 24, 0, topInset + 47, 0, 16, 10);
        this.expandedLayout = new LayoutConfiguration(expandedAvatar, expandedTitle, expandedSubtitle);
        LayoutConfiguration layoutConfig = createLayout(110);
        this.layoutSpec = layoutConfig;
        StateTextViewConfiguration minTitle = StateTextViewConfiguration.copyWith(titleConfiguration, 0, 16, 0, 136, 0, 21);
        StateTextViewConfiguration minSubtitle = StateTextViewConfiguration.copyWith(subtitleConfiguration, 0, 16, 0, 136, 0, 21);
        // Pairs the avatar of the initial layoutSpec with min-state text that keeps the collapsed
        // size settings.
        this.minLayout = new LayoutConfiguration(layoutConfig.avatar, minTitle, minSubtitle);
        Context context2 = getContext();
        ChipView chipView = new ChipView(context2, null);
        chipView.setTextColor(ThemeColors.getColor(chipView, "app_onBackground"));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size follows display density.
        chipView.setTextSize(1, 16.0f);
        TextViewUtils.setLineHeight(chipView, DensityUtils.dp(20));
        chipView.setTypeface(TypefaceHelper.getTypeface());
        chipView.setMaxLines(1);
        chipView.setSingleLine(true);
        // A pivot at 0,0 makes scaling anchor at the top-left corner, so interpolated positions
        // stay where the configurations place them.
        chipView.setPivotX(0.0f);
        chipView.setPivotY(0.0f);
        chipView.setGravity(Gravity.getAbsoluteGravity(3, LocaleController.isRTL ? 1 : 0));
        ViewTreeObserver viewTreeObserver = chipView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(chipView, viewTreeObserver, chipView, 1));
        this.titleView = chipView;
        Context context3 = getContext();
        ChipView chipView2 = new ChipView(context3, null);
        chipView2.setTextColor(ThemeColors.getColor(chipView2, "app_outline"));
        chipView2.setTextSize(1, 14.0f);
        TextViewUtils.setLineHeight(chipView2, DensityUtils.dp(20));
        chipView2.setMaxLines(1);
        chipView2.setSingleLine(true);
        chipView2.setPivotX(0.0f);
        chipView2.setPivotY(0.0f);
        chipView2.setGravity(Gravity.getAbsoluteGravity(3, LocaleController.isRTL ? 1 : 0));
        this.subtitleView = chipView2;
        com.mimezo.login2.AvatarImageView avatarImageView = new com.mimezo.login2.AvatarImageView(context, false);
        avatarImageView.setPivotX(0.0f);
        avatarImageView.setPivotY(0.0f);
        avatarImageView.offsetX = 0;
        avatarImageView.offsetY = 0;
        avatarImageView.imageReceiver.crossfadeAllowed = false;
        this.avatarView = avatarImageView;
        ContactCellHost contactCellHost = new ContactCellHost(context);
        contactCellHost.setPivotX(0.0f);
        contactCellHost.setPivotY(0.0f);
        contactCellHost.offsetX = 0;
        contactCellHost.offsetY = 0;
        contactCellHost.imageReceiver.crossfadeAllowed = false;
        this.badgeView = contactCellHost;
        PageIndicatorView pageIndicatorView = new PageIndicatorView(context, callbacks);
        // Visibility 8 is View.GONE. The pager registers bottomPanel in its listeners, so page
        // changes reach the indicator.
        pageIndicatorView.setVisibility(8);
        this.bottomPanel = pageIndicatorView;
        int account = UserConfig.activeAccount;
        MediaPagerView mediaPagerView = new MediaPagerView(context, account);
        mediaPagerView.setVisibility(8);
        mediaPagerView.listeners.add(this.bottomPanel);
        this.tabsView = mediaPagerView;
        this.dataSource = new AvatarImageView(callbacks);
        PayloadTask payloadTask = new PayloadTask(this, 1, context);
        // The ExpandableLayout is built by PayloadTask through this holder; getExpandable casts
        // whatever it returns.
        this.expandableLazy = new SynchronizedLazy(payloadTask);
        ExpandAnimator expandAnimator = new ExpandAnimator(this);
        // The animator runs for 200 ms. While it runs, onListScrolled feeds it the current from/to
        // layouts and progress.
        expandAnimator.setDuration(200L);
        expandAnimator.setInterpolator(AnimationInterpolator.DEFAULT);
        this.heightAnimator = expandAnimator;
        CollapseFactory collapseFactory = new CollapseFactory(this, 0);
        this.collapseLazy = new SynchronizedLazy(collapseFactory);
        // Read here, since the first attach skips applyConfiguration.
        this.isLandscape = context.getResources().getConfiguration().orientation == 2 || AndroidUtilities.isTablet();
        this.isFirstAttach = true;
        this.state = SheetState.Collapsed;
        // Calling getExpandable here forces the layout to be created. Width -1 is MATCH_PARENT,
        // the height is its expanded height, and gravity 8388659 is Gravity.TOP | Gravity.START.
        addView(getExpandable(), LayoutUtils.createFrame(-1, getExpandable().getExpandedHeight(), 8388659));
        ExpandableLayout expandable = getExpandable();
        this.expandableView = expandable;
        // listView is still null at this point, so this call does nothing. attachList has to run
        // again once listView is assigned.
        attachList();
        this.callbacks = callbacks;
    }

    /**
     * Returns the from/to layouts blended for a state, keyed by the state's ordinal. Ordinal 0
     * goes from collapsed to expanded, ordinals 1 and 2 go through layoutSpec, and ordinal 3 stays
     * on minLayout at both ends. Any other ordinal throws ParcelRuntimeException.
     */
    public static final Pair2 layoutsFor(CollapsingHeaderView collapsingHeaderView, SheetState sheetState) {
        LayoutConfiguration layoutConfiguration = collapsingHeaderView.expandedLayout;
        LayoutConfiguration layoutConfiguration2 = collapsingHeaderView.minLayout;
        switch (sheetState.ordinal()) {
            case 0:
                return new Pair2(collapsingHeaderView.collapsedLayout, layoutConfiguration);
            case 1:
                return new Pair2(layoutConfiguration, collapsingHeaderView.layoutSpec);
            case 2:
                return new Pair2(collapsingHeaderView.layoutSpec, layoutConfiguration2);
            case 3:
                return new Pair2(layoutConfiguration2, layoutConfiguration2);
            default:
                throw new ParcelRuntimeException(6);
        }
    }

    /**
     * Builds a layout around an avatar of avatarSize dp placed 14 dp below the action-bar inset.
     * The title start is avatarSize + 32, and the subtitle sits 44 below the title top. For
     * example, createLayout(110) gives a title value of 142 and a subtitle top of titleTop + 44.
     */
    public static LayoutConfiguration createLayout(int avatarSize) {
        int avatarTop = ActionBar.topInset() + 14;
        StateViewConfiguration stateViewConfiguration = new StateViewConfiguration(avatarSize, avatarTop);
        int titleTop = Serializer.centered(avatarSize, 68, 2, avatarTop);
        StateTextViewConfiguration stateTextViewConfiguration = new StateTextViewConfiguration(34, avatarSize + 32, titleTop, 16, 32);
        return new LayoutConfiguration(stateViewConfiguration, stateTextViewConfiguration, StateTextViewConfiguration.copyWith(stateTextViewConfiguration, 24, 0, titleTop + 44, 0, 16, 10));
    }

    /**
     * Space left below the collapsed header: the header offset minus the collapsed height, minus
     * dp(14) and dp(8). At density 2 with an offset of 900 px and a collapsed height of 300 px:
     * 900 - 300 - 28 - 16 = 556. Without a list the result is -(dp(14) + dp(8)).
     */
    public final int getRemainingHeight() {
        RecyclerListView recyclerView = listView;
        int remaining =
                (recyclerView != null ? getHeaderOffset(recyclerView) - getExpandable().getCollapsedHeight() : 0)
                        - DensityUtils.dp(14) - DensityUtils.dp(8);
        return remaining;
    }

    public final ExpandableLayout getExpandable() {
        return (ExpandableLayout) this.expandableLazy.getValue();
    }

    /**
     * Turns the header offset into a state by checking fractions between heights, from tallest to
     * shortest: a full expanded-to-collapsed fraction means Expanded with progress 0. Otherwise,
     * if the compact fraction is not full, the state is Min. Otherwise the state is Collapsed,
     * unless the range between collapsed + 40% of the screen and compact is also full, which gives
     * PreExpanded.
     */
    public final void onListScrolled(Expandable expandable, BaseRecyclerView recyclerView) {
        int offset = getHeaderOffset(recyclerView);
        ExpandableLayout expandableLayout = (ExpandableLayout) expandable;
        int expandedHeight = expandableLayout.getExpandedHeight();
        int collapsedHeight = expandableLayout.getCollapsedHeight();
        float position = offset;
        float fraction = MathUtils.fraction(expandedHeight, collapsedHeight, position);
        if (lastFraction != fraction) {
            SheetState preExpanded = SheetState.PreExpanded;
            SheetState expanded = SheetState.Expanded;
            Pair2 stateAndProgress;
            if (fraction == 1.0f) {
                stateAndProgress = new Pair2(expanded, 0.0f);
            } else {
                float compactFraction = MathUtils.fraction(expandableLayout.getCompactHeight(), expandableLayout.getCollapsedHeight(), position);
                if (compactFraction == 1.0f) {
                    // The 40% screen band above the collapsed height separates Collapsed from
                    // PreExpanded. This is the same 40% used in onMeasure.
                    float collapseFraction = MathUtils.fraction(expandableLayout.getCollapsedHeight() + (int) (ExpandableLayout.getScreenHeight() * 0.4f), expandableLayout.getCompactHeight(), position);
                    if (collapseFraction == 1.0f) {
                        float preExpandFraction = MathUtils.fraction(expandableLayout.getExpandedHeight(), expandableLayout.getCollapsedHeight() + (int) (ExpandableLayout.getScreenHeight() * 0.4f), position);
                        stateAndProgress = new Pair2(preExpanded, preExpandFraction);
                    } else {
                        stateAndProgress = new Pair2(SheetState.Collapsed, collapseFraction);
                    }
                } else {
                    stateAndProgress = new Pair2(SheetState.Min, compactFraction);
                }
            }
            SheetState newState = (SheetState) stateAndProgress.first;
            float progress = ((Number) stateAndProgress.second).floatValue();
            // The fraction is stored before any state callbacks run, so a re-entrant call with the
            // same fraction returns at once.
            lastFraction = fraction;
            stateProgress = progress;
            if (this.state != newState) {
                // A step of more than one ordinal is walked one state at a time. This way
                // onStateChanged sees every intermediate state in order, for example 0→1 then 1→2
                // for a jump from 0 to 2.
                int step = newState.ordinal() - this.state.ordinal();
                // Jumps over several states are reported one state at a time
                if (step > 1) {
                    int target = newState.ordinal();
                    for (int index = this.state.ordinal() + 1; index <= target; index++) {
                        SheetState next = null;
                        // Finds the state whose ordinal equals index. A missing ordinal is skipped
                        // without changing state.
                        for (SheetState candidate : SheetState.values()) {
                            if (candidate.ordinal() == index) {
                                next = candidate;
                                break;
                            }
                        }
                        if (next != null) {
                            SheetState previous = this.state;
                            // state is set before onStateChanged, so the callback already sees the
                            // new state when it reads it.
                            this.state = next;
                            expandableLayout.onStateChanged(previous, next);
                        }
                    }
                } else if (step < -1) {
                    int target = newState.ordinal();
                    for (int index = this.state.ordinal() - 1; index >= target; index--) {
                        SheetState next = null;
                        for (SheetState candidate : SheetState.values()) {
                            if (candidate.ordinal() == index) {
                                next = candidate;
                                break;
                            }
                        }
                        if (next != null) {
                            SheetState previous = this.state;
                            this.state = next;
                            expandableLayout.onStateChanged(previous, next);
                        }
                    }
                } else {
                    SheetState previous = this.state;
                    this.state = newState;
                    expandableLayout.onStateChanged(previous, newState);
                }
            }
            // From here on, the header is the one referenced by the expandable layout, and the
            // remaining work uses that header's views.
            CollapsingHeaderView header = expandableLayout.header;
            SheetStateListener listener = header.overlayListener;
            ContactCellHost contactCellHost = header.badgeView;
            ExpandAnimator animator = header.heightAnimator;
            if (listener != null) {
                listener.onProgress(header.state, progress);
            }
            SheetState currentState = header.state;
            // The Expanded state gets only the listener call. No avatar, text or badge
            // interpolation runs for it.
            if (currentState != expanded) {
                Pair2 layouts = layoutsFor(header, currentState);
                LayoutConfiguration from = (LayoutConfiguration) layouts.first;
                LayoutConfiguration to = (LayoutConfiguration) layouts.second;
                // The animator is fed the layouts and progress only while it is already running.
                if (animator.isRunning()) {
                    animator.update(from, to, progress);
                }
                // In PreExpanded only the badge's maximum size changes. It grows to the larger of
                // the remaining height and the expanded avatar size, and the return skips the
                // avatar and text blending.
                if (header.state == preExpanded) {
                    int minSize = contactCellHost.minSize;
                    int maxSize = Math.max(header.getRemainingHeight(), DensityUtils.dp(header.expandedLayout.avatar.size));
                    contactCellHost.minSize = minSize;
                    contactCellHost.maxSize = maxSize;
                    contactCellHost.invalidate();
                    return;
                }
                TransitionUtils.applyAvatar(header.avatarView, from.avatar, to.avatar, progress);
                // Text is blended only when the animator is not animating text and the state's
                // ordinal is below PreExpanded's.
                if (!animator.textAnimating && header.state.compareTo(preExpanded) < 0) {
                    TransitionUtils.applyText(header.titleView, from.title, to.title, progress);
                    TransitionUtils.applyText(header.subtitleView, from.subtitle, to.subtitle, progress);
                }
            }
        }
    }

    /**
     * Disabling also sets useCustomDraw, and every child except customView gets the same clickable
     * flag. invalidate then redraws with the new draw mode.
     */
    public final void setContentClickable(boolean enabled) {
        ExpandableLayout expandableLayout = getExpandable();
        expandableLayout.useCustomDraw = !enabled;
        for (int i = 0; i < expandableLayout.getChildCount(); i++) {
            View view = expandableLayout.getChildAt(i);
            // getChildAt returns null for an index out of range, so a null child here is reported
            // as an index error.
            if (view == null) throw new IndexOutOfBoundsException();
            if (!view.equals(expandableLayout.customView))
                view.setClickable(enabled);
        }
        invalidate();
    }

    public final void bindPayload(ChatPayload chatPayload, ChatPayload topChatPayload) {
        if (chatPayload != null) {
            String displayName = chatPayload.getDisplayName();
            // The top payload's radius wins when it is present; otherwise the main payload's
            // radius is used.
            int radius = topChatPayload != null ? topChatPayload.getRadius() : chatPayload.getRadius();
            ViewParent viewParent = getParent();
            badgeView.bind(null, null, topChatPayload, chatPayload, displayName, radius, viewParent);
        }
        // The avatar image is requested even when chatPayload is null, with a "50_50" filter and
        // dataSource as its source.
        avatarView.imageReceiver.setImage(chatPayload, "50_50", dataSource, null, null, 0);
    }

    public final void bindUser(UserItem userItem, boolean collapsed) {
        currentItem = userItem;
        com.mimezo.login2.AvatarImageView avatarImageView = avatarView;
        ImageReceiver imageReceiver = avatarImageView.imageReceiver;
        // Redraw and crossfade are suppressed while the avatar and badge are rebound, and turned
        // back on at the end.
        imageReceiver.skipRedraw = true;
        imageReceiver.skipCrossfade = true;
        ChatPayload topChatPayload = ChatPayload.forUser(userItem, 1);
        if (topChatPayload != null) {
            String displayName = topChatPayload.getDisplayName();
            // A second payload is used only for a collapsed bind, and its radius then takes
            // precedence.
            ChatPayload bottomChatPayload = collapsed ? ChatPayload.forUser(userItem, 0) : null;
            int radius = bottomChatPayload != null ? bottomChatPayload.getRadius() : topChatPayload.getRadius();
            ViewParent viewParent = getParent();
            badgeView.bind(null, null, bottomChatPayload, topChatPayload, displayName, radius, viewParent);
        }
        avatarImageView.bind(userItem, dataSource);
        // Only non-collapsed binds recheck the compact height, because the photo can change which
        // padding is used.
        if (!collapsed)
            updateCompactState();
        ImageReceiver imageReceiver2 = avatarImageView.imageReceiver;
        imageReceiver2.skipRedraw = false;
        imageReceiver2.skipCrossfade = false;
    }

    /**
     * Recomputes useCompactHeight from the current user's photo and isLandscape. Padding is
     * redone, with animation, only when the value flips.
     */
    public final void updateCompactState() {
        UserItem userItem = currentItem;
        UpdateBase update = userItem != null ? userItem.photo : null;
        FileLocation photoLocation = update instanceof UserProfilePhotoItem ? ((UserProfilePhotoItem) update).image.location : null;
        // The compact header is used unless there is a profile photo and the screen is not landscape
        boolean compact = photoLocation == null || isLandscape;
        if (compact != useCompactHeight) {
            useCompactHeight = compact;
            updatePadding(true);
        }
        RecyclerListView recyclerView = listView;
        ExpandableLayout expandableLayout = expandableView;
        if (recyclerView != null && expandableLayout != null) {
            // The list is then always posted a DispatchRunnable, so the follow-up runs after the
            // current message and layout pass.
            recyclerView.post(new DispatchRunnable(this, expandableLayout, recyclerView, 14));
        }
    }

    /**
     * Sets the list's top padding to the compact or expanded height. It does nothing without a
     * list or an expandable layout, or when the padding already matches.
     */
    public final void updatePadding(boolean animate) {
        int targetPadding;
        ExpandableLayout expandableLayout = expandableView;
        RecyclerListView recyclerView = listView;
        if (recyclerView != null && expandableLayout != null) {
            targetPadding = useCompactHeight ? expandableLayout.getCompactHeight() : expandableLayout.getExpandedHeight();
            if (targetPadding != recyclerView.getPaddingTop()) {
                // For an animated change, a valid pending item is stored back on the adapter and
                // refreshed before the padding moves.
                if (animate) {
                    RecyclerAdapter adapter = recyclerView.adapter;
                    RecyclerItem viewHolder = adapter != null ? adapter.getPendingItem() : null;
                    if (adapter != null && StateChecks.isValid(viewHolder)) {
                        adapter.pendingItem = viewHolder;
                        adapter.refresh();
                    }
                }
                // Only the top padding changes; left, right and bottom keep their current values.
                recyclerView.setPadding(recyclerView.getPaddingLeft(), targetPadding, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
        }
    }

    /**
     * The first attach skips applyConfiguration, as the constructor has read isLandscape; a later
     * re-attach applies the configuration, which may have changed while detached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isFirstAttach) {
            Configuration configuration = getResources().getConfiguration();
            applyConfiguration(configuration);
        }
        // Set after each attach, not just the first, so every later attach reapplies the
        // configuration.
        this.isFirstAttach = false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        applyConfiguration(newConfig);
    }

    /**
     * After measuring, the layoutSpec avatar is checked against 40% of the screen minus dp(14) and
     * dp(8), and the layout is rebuilt on a mismatch. At a 2000 px screen and density 2: 800 - 28
     * - 16 = 756 px, which is 378 dp, so createLayout(378) is used.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getExpandable().refreshLayout(false);
        int avatarSize = DensityUtils.dp(this.layoutSpec.avatar.size);
        int available = (int) (ExpandableLayout.getScreenHeight() * 0.4f) - DensityUtils.dp(14) - DensityUtils.dp(8);
        if (avatarSize != available) {
            int height = (int) (ExpandableLayout.getScreenHeight() * 0.4f) - DensityUtils.dp(14) - DensityUtils.dp(8);
            // Dividing by density turns pixels back into dp, because createLayout takes dp.
            // Integer truncation drops any fraction.
            this.layoutSpec = createLayout((int) (height / AndroidUtilities.density));
        }
    }

    /**
     * The header's visible height is the top padding minus how far the list has scrolled. With 600
     * px padding scrolled by 250 px it returns 350. It returns 0 without an adapter or when
     * getFirstPosition is not 0.
     */
    public final int getHeaderOffset(BaseRecyclerView recyclerView) {
        RecyclerAdapter adapter = recyclerView.adapter;
        if (adapter != null && adapter.getFirstPosition() == 0) {
            int offset = getTopPadding() -
                    recyclerView.computeVerticalScrollOffset();
            return offset;
        }
        return 0;
    }

    public final void applyConfiguration(Configuration newConfig) {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Tablets count as landscape in
        // every orientation.
        this.isLandscape = newConfig.orientation == 2 ||
                AndroidUtilities.isTablet();
        updateCompactState();
    }

    /**
     * Wires the list to the header. This happens only when both the expandable layout and listView
     * exist; otherwise the call is a no-op.
     */
    public final void attachList() {
        ExpandableLayout expandableLayout = this.expandableView;
        RecyclerListView recyclerView = this.listView;
        if (expandableLayout != null && recyclerView != null) {
            // Turning off clipToPadding lets rows draw inside the top padding as they scroll under
            // the header.
            recyclerView.setClipToPadding(false);
            updatePadding(false);
            SheetState sheetState = this.state;
            // Reporting the current state as both previous and new brings the layout in line with
            // the state before any scroll.
            expandableLayout.onStateChanged(sheetState, sheetState);
            // The layout-change listener and the scroll listener are added on every successful
            // call, so repeated calls add more listeners.
            recyclerView.addOnLayoutChangeListener(
                    new ScrollRangeListener(recyclerView, this));
            recyclerView.addScrollListener(new HeaderScrollListener(this, expandableLayout));
        }
    }

    /**
     * Uses the same compact or expanded choice as updatePadding, or 0 without an expandable
     * layout, so getHeaderOffset matches the padding that was set.
     */
    public final int getTopPadding() {
        ExpandableLayout expandableLayout = expandableView;
        int height = 0;
        if (expandableLayout != null) {
            height = useCompactHeight ? expandableLayout.getCompactHeight() : expandableLayout.getExpandedHeight();
        }
        return height;
    }
}
