/*
 * Shows a full-width bottom sheet that lists saved Discover snapshots as a two-column grid of
 * screenshot cards, with a header strip that closes the sheet and a three-slot bar laid over the
 * bottom of the grid. The grid's Adapter reads its list from the current account's
 * MultitaskingController. Tapping a card dismisses the sheet and restores that snapshot 250 ms
 * later, either in the top DiscoverActivity or in a new DiscoverWebViewBottomSheet. A card's close
 * button or a horizontal swipe asks the controller to remove that snapshot and then notifies the
 * adapter, and the sheet closes once the list is empty. The bottom bar reports clicks as numeric
 * ids to handleNavigationAction, which clears every snapshot, switches to the Discover app, or
 * simply dismisses.
 */
package com.mimezo.ui.Discover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.messenger.Analytics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.analytics.OpenMultitaskingEvent;
import com.mimezo.messenger.analytics.OpenUriEvent;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeBinder;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.MaterialComponents;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.Discover.Multitasking.ISnapshot;
import com.mimezo.ui.Discover.Multitasking.MultitaskingController;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.ThemedFrameLayout;
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class DiscoverSnapshotsBottomSheet extends BottomSheet {
    /**
     * Grid of snapshot cards; its background color also drives the window's navigation bar color,
     * through the override in the constructor.
     */
    private final RecyclerListView listView;
    private final Adapter adapter;
    /**
     * Resolved once, for the account selected when the sheet is built, and used for the initial
     * list, for clear-all and for the open analytics count.
     */
    private final MultitaskingController multitaskingController = MultitaskingController.getInstance(UserConfig.selectedAccount);

    /**
     * Root custom view of the sheet, holding the list, the 64dp header and the bottom
     * NavigationControl.
     */
    private final ThemedFrameLayout frameLayout = new ThemedFrameLayout(getContext(), null) {
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Forces an exact height of the available height minus the status bar, so the sheet
            // fills the screen below the status bar. For example, 2400px available with a 96px
            // status bar measures the children against exactly 2304px.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - AndroidUtilities.statusBarHeight, MeasureSpec.EXACTLY));
        }

        @Override
        public ThemeBinder bindColors(ArrayList descriptions) {
            return super.bindColors(descriptions)
                    .setBackgroundColor(listView, "app_background")
                    ;
        }
    };
    private final Header header;
    private final NavigationControl navigationControl;

    public DiscoverSnapshotsBottomSheet(Context context) {
        super(context, false);

        header = new Header(context);
        // Header routes this listener to its background view, so a tap anywhere on the header
        // strip closes the sheet.
        header.setOnClickListener(v -> {
            dismiss();
        });

        listView = new RecyclerListView(context) {
            @Override
            public void setBackgroundColor(int color) {
                super.setBackgroundColor(color);
                // getWindow may return null before the dialog has a window, so the navigation bar
                // is only recolored once it exists.
                if (getWindow() != null) {
                    AndroidUtilities.setNavigationBarColor(getWindow(), color, false);
                    // A perceived brightness above 0.721 counts as a light background, which
                    // switches the navigation bar icons to their dark variant.
                    AndroidUtilities.setLightNavigationBar(getWindow(), AndroidUtilities.computePerceivedBrightness(color) > 0.721);
                }
            }
        };
        adapter = new Adapter();
        listView.setAdapter(adapter);
        listView.setHasFixedSize(true);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutAnimation(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setClipToPadding(false);
        int sidePadding = AndroidUtilities.dp(4);
        // The bottom padding is the system navigation bar inset plus 72dp. Together with
        // clipToPadding false, this lets the last cards scroll clear of the 56dp bottom bar that
        // overlaps the list.
        listView.setPadding(sidePadding, sidePadding, sidePadding, AndroidUtilities.bottomNavigationBarPadding + AndroidUtilities.dp(72));
        listView.setSelectorRadius((int) SnapshotView.cornerRadius);
        listView.setSelectorDrawableColor(Theme.getColor("listSelectorSDK21"));
        // Two columns; each row's height comes from Adapter.itemHeightDp, not from the grid.
        listView.setLayoutManager(new GridLayoutManager(context, 2));
        listView.setOnItemClickListener((v, pos) -> {
            // The snapshot is read before dismiss, so the delayed restore keeps the item that was
            // tapped even if the list changes afterwards.
            ISnapshot state = (ISnapshot) adapter.items.get(pos);
            // dismiss runs at once and restore runs 250 ms later, so the new screen is opened
            // after the sheet has started closing rather than under it.
            AndroidUtilities.runOnUIThread(() -> {
                restore(state);
            }, 250);
            dismiss();
        });
        // Attaches horizontal swipe-to-remove to the grid; SwipeToDeleteCallback removes through
        // the controller and closes the sheet when nothing is left.
        final SwipeToDeleteCallback callback = new SwipeToDeleteCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(listView);
        navigationControl = new NavigationControl(context, this::handleNavigationAction);
        // The list starts 64dp from the top so it sits directly below the header, which is added
        // after it and so draws above it.
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT, 0, 64, 0, 0));
        frameLayout.addView(header, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 64, Gravity.TOP | Gravity.LEFT));
        // A 56dp bar inset 8dp on each side; its bottom margin set below keeps it above the system
        // navigation bar.
        var lp = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 56, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 0);
        lp.bottomMargin = AndroidUtilities.bottomNavigationBarPadding;
        frameLayout.addView(navigationControl, lp);
        adapter.setItems(multitaskingController.getSnapshots());
        setCustomView(frameLayout);
        setApplyTopPadding(false);
        setApplyBottomPadding(false);

        // Runs when the opening animation ends. It reveals the bottom bar only if revealProgress
        // is still 0, then sends an analytics event carrying the current snapshot count.
        delegate = new BottomSheetDelegate() {
            @Override
            public void onOpenAnimationEnd() {
                if (navigationControl.revealProgress == 0f) {
                    navigationControl.animateReveal();
                }
                Analytics.send(new OpenMultitaskingEvent(multitaskingController.getSnapshotsCount()));
            }
        };

        // Starting at revealProgress 1 with both text buttons fully opaque shows the bar already
        // expanded. Because of this, the delegate's revealProgress == 0 check does not start
        // animateReveal here.
        navigationControl.revealProgress = 1;
        navigationControl.doneButton.setAlpha(1);
        navigationControl.closeAllButton.setAlpha(1);

        // Applies the theme colors once at construction, using the same binders that
        // getThemeDescriptions later collects from frameLayout.
        navigationControl.bindColors(null);
        frameLayout.bindColors(null);
    }

    // 0 - close all, 1 - open the Discover app, 2 - done
    private void handleNavigationAction(int id) {
        // Each case ends in dismiss, except close-all with an empty list, which leaves the sheet
        // open.
        switch (id) {
            case 0 -> {
                // The count is captured before removeAll so that notifyItemRangeRemoved can report
                // how many rows went away. For example, 5 cards give a removal of range 0..4.
                int count = adapter.getItemCount();
                if (count > 0) {
                    multitaskingController.removeAll();
                    adapter.setItems(multitaskingController.getSnapshots());
                    adapter.notifyItemRangeRemoved(0, count);
                    dismiss();
                }
            }
            case 1 -> {
                // The current activity's action bar layout is the navigation host; when it is null
                // the app switch is skipped but the sheet still closes.
                var fragment2 = LaunchActivity.getCurrentActivity().getActionBarLayout();
                if (fragment2 != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "multitasking");
                    // The bundle tags the switch with source "multitasking" for the receiving
                    // screen.
                    AppNavigationBaseFragment.Navigation.Companion.changeApp(3, fragment2, bundle);
                }
                dismiss();
            }
            case 2 -> dismiss();
        }
    }

    /**
     * Walks the frameLayout view tree to gather the theme descriptions of every themed child.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList themeDescriptions = new ArrayList<>();
        ThemeBinder.collectThemeDescriptions(frameLayout, themeDescriptions);
        return themeDescriptions;
    }

    /**
     * Restores into the fragment on top of the stack. A DiscoverActivity restores in place; any
     * other non-null fragment gets a new DiscoverWebViewBottomSheet shown over it. With no
     * fragment, nothing opens.
     */
    private void restore(ISnapshot snapshot) {
        // Any Throwable is swallowed, so a failed restore leaves no screen opened and, if it fails
        // before the send call, no OpenUriEvent.
        try {
            BaseFragment fragment = LaunchActivity.getCurrentActivity().getActionBarLayout().getLastFragment();
            if (fragment instanceof DiscoverActivity discoverActivity) {
                discoverActivity.restore(snapshot);
            } else if (fragment != null) {
                var sheet = new DiscoverWebViewBottomSheet(getContext(), true, fragment);
                sheet.discoverWebView.restore(snapshot);
                fragment.showDialog(sheet);
            }
            Analytics.send(new OpenUriEvent(snapshot.getUrl(), "multitasking"));
        } catch (Throwable ignore) {
        }
    }

    /**
     * Swipe-down and outside-touch dismissal are both turned off, so the sheet closes through its
     * header, its buttons, a card pick or the removal of the last card.
     */
    @Override
    protected boolean canDismissWithSwipe() {
        return false;
    }

    @Override
    protected boolean canDismissWithTouchOutside() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The background paddings are zeroed before super.onCreate. fullWidth and the container's
        // padding and background are set after it, once containerView exists, so the custom view
        // spans edge to edge with no sheet background of its own.
        backgroundPaddingTop = 0;
        backgroundPaddingLeft = 0;
        super.onCreate(savedInstanceState);
        fullWidth = true;
        containerView.setPadding(0, 0, 0, 0);
        containerView.setBackground(null);
    }

    /**
     * Header strip of fixed 64dp height with a clickable background, a left-aligned title and a
     * close icon on the right.
     */
    public class Header extends ThemedFrameLayout {

        private final View headerBgView;
        private final ImageView closeButton;
        private final TextView topHeader;

        public Header(Context context) {
            super(context, resourcesProvider);

            headerBgView = new View(context);
            // The background view carries the 28dp-radius selector drawable and is the one view in
            // the header that takes clicks.
            headerBgView.setBackground(Theme.createRadSelectorDrawable(getThemedColor("app_surface1"), getThemedColor("app_background"), 28, 0));
            headerBgView.setClickable(true);
            headerBgView.setFocusable(true);

            topHeader = new TextView(context);
            topHeader.setTextColor(Theme.getColor("app_onBackground", getResourcesProvider()));
            topHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            topHeader.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            topHeader.setText(LocaleController.getString("DiscoverRecentApps", R.string.DiscoverRecentApps));
            topHeader.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            topHeader.setPadding(AndroidUtilities.dp(16), 0, 0, 0);

            // The close icon is not clickable, so taps on it fall through to headerBgView behind
            // it and trigger the same dismiss.
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.ic_close_white);
            closeButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor("app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY));

            addView(headerBgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 64, Gravity.TOP | Gravity.CENTER));
            addView(topHeader, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 64, Gravity.TOP | Gravity.LEFT));
            addView(closeButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER, 0, 0, 16, 0));
        }

        /**
         * Forwards to headerBgView because the Header itself is not made clickable; a listener set
         * on the Header directly would never fire.
         */
        @Override
        public void setOnClickListener(@Nullable OnClickListener l) {
            headerBgView.setOnClickListener(l);
        }

        @Override
        public ThemeBinder bindColors(ArrayList descriptions) {
            return super.bindColors(descriptions)
                    .setBackgroundFilter(headerBgView, false, "app_background")
                    .setBackgroundFilter(headerBgView, true, "app_surface1")
                    .setTextColor(topHeader, "app_onBackground")
                    .setImageColor(closeButton, "app_onSurfaceVariant")
                    ;
        }
    }

    /**
     * Bottom bar split into three equal slots: close-all on the left, the Discover app button in
     * the middle and Done on the right. Each slot reports its id (0, 1 or 2) through the consumer
     * passed to the constructor.
     */
    public static class NavigationControl extends ThemedFrameLayout {

        /**
         * Ranges from 0 to 1. The outline provider uses it to widen the visible bar from the
         * center slot out to the full width.
         */
        private float revealProgress;
        private final TextView closeAllButton;
        private final TextView doneButton;
        private final NavButton centerButton;
        private final int itemSizeHeight = AndroidUtilities.dp(56);
        /**
         * Width of the pill drawn behind the center icon; recomputed on each measure.
         */
        private float selectorItemSize = AndroidUtilities.dpf2(64);
        /**
         * Starts at 78dp but is replaced by a third of the bar's width on every measure.
         */
        private int itemSizeWidth = AndroidUtilities.dp(78);

        public NavigationControl(Context context, Consumer<Integer> onActionClick) {
            super(context, null);

            setBackgroundColor(getThemedColor("app_surface2"));

            closeAllButton = MaterialComponents.createTextButton(context, null);
            closeAllButton.setTextColor(getThemedColor("app_primary"));
            // Both text buttons start transparent so that animateReveal can fade them in after the
            // bar has widened.
            closeAllButton.setAlpha(0);
            closeAllButton.setText(LocaleController.getString("DiscoverRecentAppsCloseAll", R.string.DiscoverRecentAppsCloseAll));
            closeAllButton.setOnClickListener(__ -> onActionClick.accept(0));
            doneButton = MaterialComponents.createTextButton(context, null);
            doneButton.setTextColor(getThemedColor("app_primary"));
            doneButton.setAlpha(0);
            doneButton.setText(LocaleController.getString("Done", R.string.Done));
            doneButton.setOnClickListener(__ -> onActionClick.accept(2));

            centerButton = new NavButton(context);
            centerButton.setOnClickListener(__ -> onActionClick.accept(1));

            addView(closeAllButton);
            addView(doneButton);
            addView(centerButton);

            // Clipping to the outline is what makes the reveal visible: only the rectangle
            // returned by getOutline is drawn.
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // At full progress the whole bar is a rounded rectangle with a 24dp radius.
                    if (revealProgress == 1f) {
                        outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), AndroidUtilities.dp(24));
                    } else {
                        // Otherwise the visible rectangle grows outward from the center slot. For
                        // example, with a width of 360px the slot is 120px, so p = 120 *
                        // revealProgress: progress 0 shows x 120..240, 0.5 shows 60..300, and 1
                        // would show 0..360.
                        int cx = view.getMeasuredWidth() / 2;
                        int w = itemSizeWidth / 2;
                        int p = (int) ((view.getMeasuredWidth() - itemSizeWidth) / 2 * revealProgress);
                        int sx = cx - w - p;
                        int ex = cx + w + p;
                        outline.setRoundRect(sx, 0, ex, view.getMeasuredHeight(), AndroidUtilities.dp(24));
                    }
                }
            });
        }

        /**
         * Runs in two steps of 150 ms each: first revealProgress goes from 0 to 1, re-running the
         * outline each frame; then, when that animator ends, both text buttons fade from alpha 0
         * to 1.
         */
        public void animateReveal() {
            ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
            a.setDuration(150);
            a.addUpdateListener(v -> {
                revealProgress = (float) v.getAnimatedValue();
                invalidateOutline();
            });
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ValueAnimator a2 = ValueAnimator.ofFloat(0f, 1f);
                    a2.setDuration(150);
                    a2.addUpdateListener(v -> {
                        float v1 = (float) v.getAnimatedValue();
                        doneButton.setAlpha(v1);
                        closeAllButton.setAlpha(v1);
                    });
                    a2.start();
                }
            });
            a.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // The height spec is ignored; the bar is always its full given width by 56dp.
            int w = MeasureSpec.getSize(widthMeasureSpec);

            // Each of the three slots gets a third of the width, with any remainder pixels left
            // unused on the right.
            itemSizeWidth = w / 3;
            // The pill is 84.2% of a slot, capped at 64dp. For example, a 120px slot gives
            // 101.04px, which is kept when 64dp is 128px at density 2.
            selectorItemSize = Math.min(itemSizeWidth - itemSizeWidth * 0.158f, AndroidUtilities.dp(64));

            closeAllButton.measure(
                    MeasureSpec.makeMeasureSpec(itemSizeWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemSizeHeight, MeasureSpec.EXACTLY));
            doneButton.measure(
                    MeasureSpec.makeMeasureSpec(itemSizeWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemSizeHeight, MeasureSpec.EXACTLY));
            centerButton.measure(
                    MeasureSpec.makeMeasureSpec(itemSizeWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemSizeHeight, MeasureSpec.EXACTLY));

            setMeasuredDimension(w, itemSizeHeight);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Lays out the slots left to right using their measured widths, so the center button
            // starts exactly one slot in.
            int startX = 0;
            closeAllButton.layout(startX, 0, startX + closeAllButton.getMeasuredWidth(), closeAllButton.getMeasuredHeight());
            startX += closeAllButton.getMeasuredWidth();
            centerButton.layout(startX, 0, startX + centerButton.getMeasuredWidth(), centerButton.getMeasuredHeight());
            startX += centerButton.getMeasuredWidth();
            doneButton.layout(startX, 0, startX + doneButton.getMeasuredWidth(), doneButton.getMeasuredHeight());
        }

        /**
         * Rebinds the bar background, both text colors, the center pill paint and the center icon
         * tint to theme keys, so they follow theme changes.
         */
        @Override
        public ThemeBinder bindColors(ArrayList descriptions) {
            return super.bindColors(descriptions)
                    .setBackgroundColor(this, "app_surface2")
                    .setTextColor(closeAllButton, "app_primary")
                    .setTextColor(doneButton, "app_primary")
                    .setPaintColor(centerButton, centerButton.navButtonPaint, "app_secondaryContainer")
                    .setImageColor(centerButton.imageView, "app_onSurfaceVariant")
                    ;
        }

        /**
         * Center slot button: a 24dp Discover icon over a rounded pill whose opacity and width
         * follow checkedState.
         */
        public class NavButton extends FrameLayout {
            private final ImageView imageView;
            private final Paint navButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            /**
             * Latched to true on the first updateCheckedState call and never cleared here, so
             * every later call returns early.
             */
            private boolean checked;
            /**
             * Animated property, set directly or reached by name through ObjectAnimator's
             * "checkedState" setter; 0 hides the pill and 1 shows it fully.
             */
            private float checkedState;
            private ObjectAnimator checkAnimator;

            public NavButton(Context context) {
                super(context);
                setWillNotDraw(false);
                setFocusable(true);
                setClickable(true);
                // A ripple with no content or mask gives touch feedback bounded by the view.
                setBackground(new RippleDrawable(ColorStateList.valueOf(Theme.getColor("listSelectorSDK21")), null, null));

                // Any change to the icon's horizontal scale invalidates the button, because onDraw
                // sizes the pill from that scale.
                this.imageView = new AppCompatImageView(context) {
                    @Override
                    public void setScaleX(float scaleX) {
                        super.setScaleX(scaleX);
                        NavButton.this.invalidate();
                    }
                };
                this.imageView.setScaleType(ImageView.ScaleType.CENTER);
                addView(imageView, LayoutHelper.createFrame(24, 24, Gravity.CENTER, 0, 0, 0, 0));

                navButtonPaint.setStyle(Paint.Style.FILL);

                imageView.setImageResource(R.drawable.ic_app_discover);
            }


            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();

                // Sets the checked look without animation, so the pill is already at full state
                // when the button first appears.
                updateCheckedState(false);
            }

            void updateCheckedState(boolean animate) {
                if (checked) {
                    return;
                }
                checked = true;

                if (checkAnimator != null) {
                    checkAnimator.cancel();
                }

                // The animate branch starts an ObjectAnimator on "checkedState", which calls
                // setCheckedState through reflection over 200 ms.
                if (animate) {
                    checkAnimator = ObjectAnimator.ofFloat(this, "checkedState", checked ? 1.0f : 0.0f);
                    checkAnimator.setDuration(200);
                    checkAnimator.start();
                } else {
                    setCheckedState(checked ? 1.0f : 0.0f);
                }
            }

            public void setCheckedState(float state) {
                checkedState = state;

                // The icon shrinks by up to 6% as the state reaches 1; for example, state 1 gives
                // a scale of 0.94.
                float clampedScale = 1f - 0.06f * checkedState;
                imageView.setScaleX(clampedScale);
                imageView.setScaleY(clampedScale);

                invalidate();
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Takes its size from the enclosing bar's current slot size, so it always fills
                // its slot exactly, whatever spec it is given.
                int h = itemSizeHeight;
                int w = itemSizeWidth;
                super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);

                // Adding 0.06 * checkedState back onto the icon's scale undoes the shrink applied
                // in setCheckedState, so clampedScale is 1 whenever the scale was set there. For
                // example, state 1 gives 0.94 + 0.06 = 1.
                float y = imageView.getScaleX();
                float clampedScale = y + 0.06f * checkedState;
                float r = AndroidUtilities.dp(20);
                // The pill is 32dp tall times clampedScale and selectorItemSize * checkedState *
                // clampedScale wide, so at state 0.5 it is half its full width.
                float w = AndroidUtilities.dpf2(32) * clampedScale;
                float w2 = selectorItemSize;
                w2 *= checkedState * clampedScale;
                float x = imageView.getLeft() + imageView.getMeasuredWidth() / 2f;
                // The vertical center uses the icon's width, which matches its height because the
                // icon is added at 24x24dp.
                float y2 = imageView.getTop() + imageView.getMeasuredWidth() / 2f;

                // The pill's opacity follows checkedState as well: state 1 gives alpha 255 and
                // state 0.5 gives 128.
                navButtonPaint.setAlpha(Math.round(255f * checkedState));
                canvas.drawRoundRect(x - w2 / 2, y2 - w / 2, x + w2 / 2, y2 + w / 2,
                        r, r, navButtonPaint);
            }
        }
    }

    /**
     * Grid card showing a snapshot's screenshot with a rounded border, a single-line title with a
     * favicon below it, and an elevated close button at the top right.
     */
    private static class SnapshotView extends ThemedFrameLayout {
        /**
         * Shared 14dp radius used for the screenshot outline, its border, and the list selector
         * set in the sheet constructor.
         */
        private final static float cornerRadius = AndroidUtilities.dp(14);
        private final ImageView screenshotImage;
        private final TextView titleView;
        private final ImageView deleteButton;
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Reused on every screenshot measure to scale the bitmap to the image's width.
         */
        private final Matrix matrix = new Matrix();
        /**
         * Kept so that SwipeToDeleteCallback can tell the controller which snapshot a swiped card
         * shows.
         */
        private ISnapshot snapshot;

        public SnapshotView(Context context) {
            super(context, null);

            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(AndroidUtilities.dp(1));

            // 12dp padding on all sides, with clipToPadding off so the delete button's elevation
            // shadow is not cut at the padding.
            int padding = AndroidUtilities.dp(12);
            setPadding(padding, padding, padding, padding);
            setClipToPadding(false);

            titleView = new TextView(context);
            titleView.setTextColor(Theme.getColor("app_onBackground", getResourcesProvider()));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            AndroidUtilities.setLineHeightDp(titleView, 24);
            titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setSingleLine();
            titleView.setCompoundDrawablePadding(AndroidUtilities.dp(4));

            screenshotImage = new AppCompatImageView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The height is forced to ceil(width * 1.267). For example, a 492px width
                    // gives ceil(623.364) = 624px.
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) Math.ceil(MeasureSpec.getSize(widthMeasureSpec) * 1.267f), MeasureSpec.EXACTLY));

                    // Uniform scale that fits the drawable's width to the view's content width.
                    // With the MATRIX scale type, the image is drawn from the top-left and
                    // whatever exceeds the height is cut off. For example, a 1080px-wide bitmap in
                    // 492px scales by about 0.4556.
                    float scale = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / (float) getDrawable().getIntrinsicWidth();
                    matrix.reset();
                    matrix.setScale(scale, scale);
                    setImageMatrix(matrix);
                }

                @Override
                protected void onDraw(Canvas canvas) {
                    super.onDraw(canvas);

                    // Inset by half the 1dp stroke so the whole border falls inside the rounded
                    // outline clip and is not half cut away.
                    float d = AndroidUtilities.dp(1) / 2f;
                    canvas.drawRoundRect(d, d, getMeasuredWidth() - d, getMeasuredHeight() - d, cornerRadius, cornerRadius, borderPaint);
                }
            };
            // MATRIX is required for the image matrix set in onMeasure to take effect.
            screenshotImage.setScaleType(ImageView.ScaleType.MATRIX);
            screenshotImage.setClipToOutline(true);
            screenshotImage.setAdjustViewBounds(false);
            screenshotImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), cornerRadius);
                }
            });

            deleteButton = new ImageView(context);
            deleteButton.setFocusable(true);
            deleteButton.setClickable(true);
            int dp4 = AndroidUtilities.dp(4);
            deleteButton.setPadding(dp4, dp4, dp4, dp4);
            deleteButton.setImageResource(R.drawable.ic_close_white);
            deleteButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor("app_onSecondaryContainer"), PorterDuff.Mode.MULTIPLY));
            deleteButton.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(15), Theme.getColor("app_secondaryContainer")));
            deleteButton.setElevation(AndroidUtilities.dp(8));

            // The screenshot is centered at the top, the title sits in the bottom 24dp, and the
            // delete button overlaps the screenshot's top-right corner by an 8dp inset.
            addView(screenshotImage, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 24, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
            addView(deleteButton, LayoutHelper.createFrame(30, 30, Gravity.TOP | Gravity.RIGHT, 0, 8, 8, 0));

            bindColors(null);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // pw holds the vertical padding and ph the horizontal padding; they are used
            // consistently that way below.
            final int pw = getPaddingTop() + getPaddingBottom();
            final int ph = getPaddingLeft() + getPaddingRight();

            int width = MeasureSpec.getSize(widthMeasureSpec) - ph;

            // The title may be narrower than the content width but is always exactly 24dp tall.
            titleView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(24), MeasureSpec.EXACTLY));

            deleteButton.measure(
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(30), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(30), MeasureSpec.EXACTLY)
            );

            // The screenshot gets at most the content width and any height; its own onMeasure then
            // fixes the height from the measured width.
            screenshotImage.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );

            // The total height is the screenshot plus vertical padding plus 40dp, room for the
            // 24dp title and the space above it. With the sizes above at density 2, that is 624 +
            // 48 + 80 = 752px.
            setMeasuredDimension(width + ph, screenshotImage.getMeasuredHeight() + pw + AndroidUtilities.dp(40));
        }

        /**
         * Rebinds every field of a recycled card, so the values from a previous snapshot never
         * leak into this one.
         */
        public void setSnapshot(ISnapshot snapshot, Consumer<ISnapshot> onRemove) {
            this.snapshot = snapshot;
            titleView.setText(snapshot.getName());
            final var faviconBitmap = snapshot.getIconBitmap();
            Drawable favicon = null;
            if (faviconBitmap != null) {
                favicon = new BitmapDrawable(getResources(), faviconBitmap);
                // setCompoundDrawablesRelative uses each drawable's existing bounds, so the
                // favicon is given 24dp bounds first.
                int faviconSize = AndroidUtilities.dp(24);
                favicon.setBounds(0, 0, faviconSize, faviconSize);
            }
            // Passing a null favicon also clears the icon left by a previous bind.
            titleView.setCompoundDrawablesRelative(favicon, null, null, null);
            screenshotImage.setImageBitmap(snapshot.getScreenshot());
            // The listener is replaced on each bind, so it always reports the snapshot this card
            // currently shows.
            deleteButton.setOnClickListener(v -> {
                onRemove.accept(snapshot);
            });
        }

        @Override
        public ThemeBinder bindColors(ArrayList descriptions) {
            return super.bindColors(descriptions)
                    .setBackgroundFilter(deleteButton, false, "app_secondaryContainer")
                    .setBackgroundFilter(deleteButton, true, "app_secondaryContainer", ThemeBinder::pressedColor)
                    .setImageColor(deleteButton, "app_onSecondaryContainer")
                    .setTextColor(titleView, "app_onBackground")
                    .setPaintColor(screenshotImage, borderPaint, "app_secondary")
                    ;
        }
    }

    public class Adapter extends RecyclerListView.SelectionAdapter {

        /**
         * Replaced wholesale by setItems; the sheet fills it from
         * MultitaskingController.getSnapshots.
         */
        private List items = new ArrayList<>(4);
        /**
         * Row height in dp: half of (display height minus status bar minus action bar), divided by
         * density. For example, 2400 - 96 - 168 = 2136px, halved to 1068 and divided by density 3,
         * gives 356dp. Computed once, when the adapter is created.
         */
        private final int itemHeightDp = (int) (((AndroidUtilities.displaySize.y - AndroidUtilities.statusBarHeight - ActionBar.getCurrentActionBarHeight()) / 2f) / AndroidUtilities.density);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SnapshotView view = new SnapshotView(parent.getContext());
            view.setClipToPadding(false);
            // Each card is full column width and itemHeightDp tall, no matter how tall its own
            // content measures.
            view.setLayoutParams(LayoutHelper.createRecycler(LayoutHelper.MATCH_PARENT, itemHeightDp));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ISnapshot snapshot = (ISnapshot) items.get(position);
            SnapshotView view = (SnapshotView) holder.itemView;
            // The close button removes through the controller; a negative returned position means
            // the snapshot was not found, so no row is notified.
            view.setSnapshot(snapshot, __ -> {
                int pos = MultitaskingController.getInstance(UserConfig.selectedAccount).removeState(snapshot);
                if (pos >= 0) {
                    notifyItemRemoved(pos);
                }
                // Removing the last card closes the sheet, since an empty grid has nothing left to
                // pick.
                if (getItemCount() == 0) {
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Only stores the list; callers must send the matching adapter notification themselves, as
         * clear-all does with notifyItemRangeRemoved.
         */
        public void setItems(List items) {
            this.items = items;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every card is selectable, which enables the list's click handling and selector for
            // all rows.
            return true;
        }
    }

    /**
     * Lets a card be swiped away to the left or right to remove its snapshot; drag reordering is
     * not supported.
     */
    public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Zero drag flags turn off dragging, so onMove is never asked to reorder.
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            SnapshotView holder = (SnapshotView) viewHolder.itemView;
            // The position comes from the controller's removal, not from the holder, so the row
            // notified is the one the controller dropped.
            int pos = MultitaskingController.getInstance(currentAccount).removeState(holder.snapshot);
            adapter.notifyItemRemoved(pos);
            // As with the close button, swiping away the last card closes the sheet.
            if (adapter.getItemCount() == 0) {
                dismiss();
            }
        }

        /**
         * A card must travel 60% of its width before a swipe counts; shorter swipes snap back.
         */
        @Override
        public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
            return 0.6f;
        }

        /**
         * When a swipe begins, pending click runnables are cancelled so that dragging a card
         * sideways does not also open its snapshot.
         */
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                listView.cancelClickRunnables(true);
            }
        }
    }
}
