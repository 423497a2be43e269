/*
 * Shows a small draggable wrench button as a separate window through WindowManager, and opens a
 * bottom sheet of debug actions when it is tapped. toggle flips the shared show-debug-button flag
 * and then either builds a new button with show(Activity) or tears down the current one with
 * destroy(). After a drag, animateToBounds snaps the button to an edge and saves its side and
 * fraction in the "debugconfig" preferences. show(Activity) and onConfigurationChanged read those
 * values back through getSideCoord. If the window cannot be added, the code may ask for overlay
 * permission, and onActivityResult finishes that flow.
 */
package com.mimezo.ui;

import static com.mimezo.tasks2.AndroidUtilities.dp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Cells.HeaderCell;
import com.mimezo.ui.Cells.TextCell;
import com.mimezo.ui.Components.AlertsCreator;
import com.mimezo.ui.Components.BulletinFactory;
import com.mimezo.ui.Components.CombinedDrawable;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RLottieDrawable;
import com.mimezo.ui.Components.RecyclerListView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds one floating button, its window parameters and any open debug sheet. The static Instance
 * points at the button that is currently attached, and the code clears it again in destroy.
 */
public class DebugMenuView {

    /**
     * Set only once a window has been added, or once the user has answered the permission dialog,
     * so it stays null after a show that failed and logged its error.
     */
    public static volatile DebugMenuView Instance;
    public static DebugMenuView getInstance() {
        return Instance;
    }

    public WindowManager windowManager;
    public WindowManager.LayoutParams windowLayoutParams;
    public Activity parentActivity;
    public FrameLayout windowView;
    /**
     * The "debugconfig" store is assigned in show(Activity). It keeps the saved side and fraction
     * for each axis, plus the flag that records whether overlay permission was already asked for.
     */
    public SharedPreferences preferences;

    /**
     * Flips SharedConfig.showDebugButton and then acts on its new value, so two calls in a row
     * show the button and then remove it.
     */
    public static void toggle(Activity activity) {

        // Below API 23 nothing happens at all, not even the flag flip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedConfig.toggleShowDebugButton();

            if (SharedConfig.showDebugButton) {
                new DebugMenuView().show(activity);
            } else {
                if (getInstance() != null) {
                    getInstance().destroy();
                    // Clearing the flag lets the next enable ask for overlay permission again. It
                    // runs only when an instance existed to destroy.
                    AppContext.applicationContext.getSharedPreferences("debugconfig", Context.MODE_PRIVATE)
                            .edit().remove("wasPermissionRequested").apply();
                }
            }
        }
    }

    /**
     * Stays null until the first snap in animateToBounds creates it. The show and hide animations
     * read whatever value it holds at that moment.
     */
    public DecelerateInterpolator decelerateInterpolator;

    /**
     * Bottom sheet of seven fixed debug actions. Each row constant below is both the adapter
     * position and the click position of its action.
     */
    public class DebugAlert extends BottomSheet {

        public RecyclerListView listView;
        public LinearLayoutManager layoutManager;
        public ListAdapter listAdapter;
        /**
         * Animated sun icon for the day/night row. Its current frame and colour filter are driven
         * by switchTheme and by binding.
         */
        public final RLottieDrawable darkThemeDrawable;
        /**
         * Rounded sheet background, tinted with the surface colour and painted in the container's
         * onDraw.
         */
        public Drawable shadowDrawable;

        /**
         * The row constants 0 to 6 must stay in step with getItemCount, which returns 7, and with
         * the branches in the click listener and in onBindViewHolder.
         */
        public final int debugGridRow =0;
        public final int dayNightRow=1;
        public final int rtlRow=2;
        public final int undoViewRow=3;
        public final int bulletinRow=4;
        public final int unconfirmedAuthRow=5;
        public final int promoRow=6;

        private MessagesController getMessagesController() {
            return MessagesController.getInstance(currentAccount);
        }
        public DebugAlert(Context context) {
            super(context, true);

            // The plain-string id of the raw resource is passed as the cache name. Applying an
            // empty layer-colour batch and then the colour filter leaves the icon tinted with the
            // current on-surface-variant colour.
            darkThemeDrawable = new RLottieDrawable(R.raw.sun_outline, "" + R.raw.sun_outline, dp(28), dp(28), true, null);
            darkThemeDrawable.setPlayInDirectionOfCustomEndFrame(true);
            darkThemeDrawable.beginApplyLayerColors();
            darkThemeDrawable.commitApplyLayerColors();
            darkThemeDrawable.setColorFilter(new PorterDuffColorFilter(Theme.getColor("app_onSurfaceVariant"), PorterDuff.Mode.SRC_IN));

            // mutate() gives this sheet its own drawable state, so the colour filter is not shared
            // with other users of the same resource.
            shadowDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.sheet_shadow_round, null).mutate();
            shadowDrawable.setColorFilter(new PorterDuffColorFilter(Theme.getColor("app_surface2"), PorterDuff.Mode.MULTIPLY));
            containerView = new FrameLayout(context) {

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    // Touches are ignored once dismissal has begun, so the sheet cannot react
                    // while it animates away.
                    return !isDismissed() && super.onTouchEvent(event);
                }

                @Override
                public void onDraw(Canvas canvas) {
                    // The shadow is drawn after super.onDraw, on the full measured bounds, so it
                    // sits under the children, which are drawn later in dispatchDraw.
                    super.onDraw(canvas);
                    shadowDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
                    shadowDrawable.draw(canvas);
                }
            };
            // A FrameLayout skips onDraw by default, so without this line the shadow above would
            // never be painted.
            containerView.setWillNotDraw(false);

            listView = new RecyclerListView(context);
            listView.setAdapter(listAdapter = new ListAdapter(context));
            listView.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));

            // The list height is the item count times 48, so seven rows give 336. Adding a row
            // means updating getItemCount as well, or the height will not cover it.
            containerView.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, listAdapter.getItemCount()*48, Gravity.TOP | Gravity.LEFT, 0, 16, 0, 16));
            // Each branch matches a row constant. The grid, RTL, undo and bulletin actions dismiss
            // the sheet, while the theme, auth and promo rows leave it open.
            listView.setOnItemClickListener((view, position) -> {

                if (position == debugGridRow) {
                    DebugGridHelper.showGridDebugSettings(context);
                    dismiss();
                } else if (position == dayNightRow) {
                    switchTheme((TextCell) view);
                } else if (position == rtlRow){
                    switchRtl();
                }else if (position == undoViewRow) {
                    showTestUndoView();
                } else if (position == bulletinRow) {
                    showTestBulletin();
                } else if (position ==unconfirmedAuthRow) {
                    getMessagesController().getUnconfirmedAuthController().putDebug();
                } else if (position ==promoRow) {
                    getMessagesController().putDebugDialogPromo();
                }
            });
        }

        /**
         * Chooses the target theme, starts the icon animation from the icon's centre, and then
         * fades the icon tint from the old theme colour to the new one over 350 ms.
         */
        public final void switchTheme(TextCell cell) {
            int startColor = Theme.getColor("app_onSurfaceVariant");
            SharedPreferences preferences = AppContext.applicationContext.getSharedPreferences("themeconfig", Activity.MODE_PRIVATE);
            // The saved day theme falls back to "Blue" if it is missing or dark, and the saved
            // dark theme falls back to "Night" if it is missing or light, so each slot holds a
            // theme of the right kind.
            String lastDayTheme = preferences.getString("lastDayTheme", "Blue");
            if (Theme.getTheme(lastDayTheme) == null || Theme.getTheme(lastDayTheme).isDark()) {
                lastDayTheme = "Blue";
            }
            String lastDarkTheme = preferences.getString("lastDarkTheme", "Night");
            if (Theme.getTheme(lastDarkTheme) == null || !Theme.getTheme(lastDarkTheme).isDark()) {
                lastDarkTheme = "Night";
            }
            Theme.ThemeInfo currentTheme = Theme.getActiveTheme();
            // If both names are equal, one of them is replaced so that the switch really changes
            // theme. For example, "Night" in both slots resets the day slot to "Blue".
            if(lastDayTheme.equals(lastDarkTheme)){
                if(currentTheme.isDark() || lastDayTheme.equals("Dark Blue") || lastDayTheme.equals("Night")) {
                    lastDayTheme = "Blue";
                } else {
                    lastDarkTheme = "Night";
                }
            }
            // The direction depends on the live theme, not on the cell label: a light theme goes
            // to lastDarkTheme, and a dark one goes to lastDayTheme.
            boolean toDark = !Theme.isCurrentThemeDark();
            Theme.ThemeInfo themeInfo = toDark ? Theme.getTheme(lastDarkTheme) : Theme.getTheme(lastDayTheme);
            // The custom end frame makes the Lottie sun play forward to its last frame when going
            // dark, and back to frame 0 when going light.
            darkThemeDrawable.setCustomEndFrame(toDark ? darkThemeDrawable.getFramesCount() - 1 : 0);
            cell.getImageView().playAnimation();

            // The window position of the icon's centre, moved down by dp(3), is posted as the
            // origin point of the theme-change notification.
            int[] loc = new int[2];
            cell.getImageView().getLocationInWindow(loc);
            loc[0] += cell.getImageView().getMeasuredWidth() / 2;
            loc[1] += cell.getImageView().getMeasuredHeight() / 2 + dp(3);

            // startColor was read before this post and currentColor is read after it. The animator
            // blends between them, so the tint follows whatever colour the theme reports once the
            // notification has been delivered.
            NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.needSetDayNightTheme, themeInfo, false, loc, -1, toDark, cell.getImageView());
            int currentColor = Theme.getColor("app_onSurfaceVariant");
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                darkThemeDrawable.setColorFilter(new PorterDuffColorFilter(
                        ColorUtils.blendARGB(startColor, currentColor, (float) animation.getAnimatedValue()),
                        PorterDuff.Mode.SRC_IN
                ));
            });
            // After the fade, the label is reset from the theme's day state and updateColors
            // re-tints the sheet and its visible cells.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    boolean isDay = Theme.isCurrentThemeDay();
                    if (isDay) {
                        cell.setTextAndIcon(LocaleController.getString("SettingsSwitchToNightMode", R.string.SettingsSwitchToNightMode), darkThemeDrawable, true);
                    } else {
                        cell.setTextAndIcon(LocaleController.getString("SettingsSwitchToDayMode", R.string.SettingsSwitchToDayMode), darkThemeDrawable, true);
                    }
                    updateColors();
                }
            });
            animator.setDuration(350);
            animator.start();
        }
        /**
         * Switches between "en" and "ar" depending on whether the current locale is RTL, and
         * rebuilds all fragment views so the layout direction updates. Any exception is logged,
         * and the sheet then stays open.
         */
        public final void switchRtl(){
            try {
                LocaleController.LocaleInfo currentLocaleInfo = LocaleController.getInstance().getCurrentLocaleInfo();
                // If the target language is not found in the dictionary, the method returns before
                // anything changes.
                LocaleController.LocaleInfo infoFinal = currentLocaleInfo.isRtl ? LocaleController.getInstance().getLanguageFromDict("en") : LocaleController.getInstance().getLanguageFromDict("ar");
                if (infoFinal == null) {
                    return;
                }
                LocaleController.getInstance().applyLanguage(infoFinal, true, false, false, true, currentAccount);
                if (parentActivity instanceof LaunchActivity) {
                    ((LaunchActivity) parentActivity).getActionBarLayout().rebuildAllFragmentViews(true, true);
                }

                String finalLangCode = infoFinal.pluralLangCode;
                String currentLangCode = currentLocaleInfo.pluralLangCode;

                SharedPreferences preferences = MessagesController.getGlobalMainSettings();
                // If the language being switched to was restricted for the translate button, it is
                // removed from the set. The previous language is added in its place unless it was
                // already there, and the copy is what gets written back.
                HashSet<String> restrictedLanguages = RestrictedLanguagesSelectActivity.getRestrictedLanguages();
                HashSet<String> newRestrictedLanguages = new HashSet<>(restrictedLanguages);
                boolean removeFromRestrictedOnSuccess = true;
                if (newRestrictedLanguages.contains(finalLangCode)) {
                    newRestrictedLanguages.removeIf((e) -> e != null && e.equals(finalLangCode));
                    removeFromRestrictedOnSuccess = !restrictedLanguages.contains(currentLangCode);
                    if (removeFromRestrictedOnSuccess) {
                        newRestrictedLanguages.add(currentLangCode);
                    }
                }
                preferences.edit().putStringSet("translate_button_restricted_languages", newRestrictedLanguages).apply();

                dismiss();
            } catch (Exception e) {
                FileLog.e(e);
            }
        }
        /**
         * Takes the top fragment right away and shows its undo view 500 ms later, after the sheet
         * has been dismissed. Only dialog and chat fragments are handled; the action arguments are
         * passed unchanged.
         */
        public final void showTestUndoView(){
            if (parentActivity instanceof LaunchActivity) {
                BaseFragment fragment = ((LaunchActivity) parentActivity).getActionBarLayout().getLastFragment();
                AndroidUtilities.runOnUIThread(() -> {
                    if (fragment instanceof DialogsActivity) {
                        ((DialogsActivity) fragment).getUndoView().showWithAction(0, 27, null, () -> {
                        });
                    } else if (fragment instanceof ChatActivity) {
                        ((ChatActivity) fragment).getUndoView().showWithAction(0, 0, () -> {
                        }, () -> {
                        });
                    }
                }, 500);
            }
            dismiss();
        }
        /**
         * Unlike showTestUndoView, this looks up the top fragment inside the delayed task, 500 ms
         * after dismissal, and shows the mute bulletin only when BulletinFactory allows it.
         */
        public final void showTestBulletin(){
            AndroidUtilities.runOnUIThread(() -> {
                if (parentActivity instanceof LaunchActivity) {
                    BaseFragment fragment = ((LaunchActivity) parentActivity).getActionBarLayout().getLastFragment();
                    if (BulletinFactory.canShowBulletin(fragment)) {
                        BulletinFactory.createMuteBulletin(fragment, 3).show();
                    }
                }
            }, 500);
            dismiss();
        }

        /**
         * Re-tints the shadow and only the TextCells that are currently attached. Rows bound later
         * get their colours from onBindViewHolder.
         */
        public void updateColors() {

            shadowDrawable.setColorFilter(new PorterDuffColorFilter(Theme.getColor("app_surface2"), PorterDuff.Mode.MULTIPLY));
            int count = listView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = listView.getChildAt(i);
                if (child instanceof TextCell) {
                    ((TextCell) child).setColors("app_onSurfaceVariant", "app_onBackground");
                }
            }
            containerView.invalidate();
        }
        /**
         * Serves the seven fixed rows. The items list is not read by any method shown here.
         */
        public class ListAdapter extends RecyclerListView.SelectionAdapter {

            public ArrayList items = new ArrayList();
            public Context context;

            public ListAdapter(Context context) {
                this.context = context;
            }

            @Override
            public boolean isEnabled(RecyclerView.ViewHolder holder) {
                return true;
            }

            /**
             * View type 0 builds a compact 32-high header, and every other type builds a TextCell.
             * The default label falls through to case 1.
             */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                switch (viewType) {
                    case 0:
                        view = new HeaderCell(context, "app_onBackground", 16, 8, false);
                        ((HeaderCell) view).setOverrideViewHeight(true);
                        ((HeaderCell) view).setHeight(32);
                        ((HeaderCell) view).getTextView().getLayoutParams().height = dp(24);
                        break;
                    default:
                    case 1:
                        view = new TextCell(context);
                        break;
                }
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerListView.Holder(view);
            }

            /**
             * Binding chooses a label and icon from the row constant. Every TextCell then gets the
             * same colour keys that updateColors applies.
             */
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                switch (holder.getItemViewType()) {
                    case 0:
                        HeaderCell header = ((HeaderCell) holder.itemView);
                        header.setText(LocaleController.getString("Info", R.string.Info));
                        break;
                    case 1:
                        TextCell textCell = (TextCell) holder.itemView;
                        if (position == debugGridRow) {
                            textCell.setTextAndIcon(LocaleController.getString("DebugMenuGrid", R.string.DebugMenuGrid), R.drawable.grid, true);
                        } else if (position == dayNightRow) {
                            boolean isDay = Theme.isCurrentThemeDay();
                            if (isDay) {
                                textCell.setTextAndIcon(LocaleController.getString("SettingsSwitchToNightMode", R.string.SettingsSwitchToNightMode), darkThemeDrawable, true);
                            } else {
                                // In a dark theme the sun is jumped to its last frame, so the icon
                                // matches the end state that switchTheme animates towards.
                                darkThemeDrawable.setCurrentFrame(darkThemeDrawable.getFramesCount() - 1);
                                textCell.setTextAndIcon(LocaleController.getString("SettingsSwitchToDayMode", R.string.SettingsSwitchToDayMode), darkThemeDrawable, true);
                            }
                        } else if (position == rtlRow) {
                            textCell.setTextAndIcon(LocaleController.getString("SwitchRtl", R.string.SwitchRtl), R.drawable.arrow_sort_horizontal, false);
                        } else if (position == undoViewRow) {
                            textCell.setTextAndIcon(LocaleController.getString("ShowTestUndoView", R.string.ShowTestUndoView), R.drawable.chats_undo, false);
                        }  else if (position == bulletinRow) {
                            textCell.setTextAndIcon(LocaleController.getString("ShowTestBulletin", R.string.ShowTestBulletin), R.drawable.menu_info, false);
                        } else if (position == unconfirmedAuthRow) {
                            textCell.setTextAndIcon(LocaleController.getString("DebugTriggerUnconfirmedAuthRow", R.string.DebugTriggerUnconfirmedAuthRow), R.drawable.menu_info, false);
                        } else if (position == promoRow) {
                            textCell.setTextAndIcon(LocaleController.getString("DebugTriggerPromo", R.string.DebugTriggerPromo), R.drawable.menu_info, false);
                        }
                        textCell.setColors("app_onSurfaceVariant", "app_onBackground");
                        break;
                }
            }

            /**
             * Must equal the number of row constants, and it also sets the sheet's list height.
             */
            @Override
            public int getItemCount() {
                return 7;
            }

            @Override
            public int getItemViewType(int position) {
                if (position == -1) {
                    return 0;
                }
                return 1;
            }
        }
    }

    /**
     * With no window, this only clears the activity and the static Instance. Otherwise it removes
     * the window immediately and dismisses any open sheet. Each step has its own try block, so a
     * failure in one is logged and the other still runs.
     */
    public void destroy() {
        if (windowView == null) {
            parentActivity = null;
            Instance = null;
            return;
        }
        try {
            // removeViewImmediate detaches the view right away, before the references are dropped
            // below.
            windowManager.removeViewImmediate(windowView);
            windowView = null;
        } catch (Exception e) {
            FileLog.e(e);
        }
        try {
            if (debugAlert != null) {
                debugAlert.dismiss();
                debugAlert = null;
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        // Clearing these last makes getInstance return null and makes show() and hide() do nothing
        // from now on.
        parentActivity = null;
        Instance = null;
    }
    /**
     * Re-attaches the window that hide removed and replays the grow-in animation. It does nothing
     * until parentActivity has been set, and failures are swallowed.
     */
    public final void show() {
        if (parentActivity != null) {
            try {
                windowManager.addView(windowView, windowLayoutParams);
                showWithAnimation();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Shrinks and fades the button to zero over 150 ms and removes the window when the animation
     * ends. It is used while the debug sheet is open, and show() puts it back.
     */
    public final void hide() {
        if (parentActivity != null && windowView != null) {
            try {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(windowView, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(windowView, View.SCALE_X, 1f, 0f),
                        ObjectAnimator.ofFloat(windowView, View.SCALE_Y, 1f, 0f));
                animatorSet.setInterpolator(decelerateInterpolator);
                animatorSet.setDuration(150);
                // The null check covers a destroy that runs during the animation. The background
                // is cleared here, and showWithAnimation sets it again.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (windowView != null) {
                            windowView.setBackground(null);
                            windowManager.removeView(windowView);
                        }
                    }
                });
                animatorSet.start();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * The button is dp(54) square. Half of its width is how far it may be dragged past either side
     * edge.
     */
    public final int editorWidth = dp(54);
    public final int editorHeight = dp(54);
    /**
     * Builds the button view and restores its saved position. It then tries to add the window as
     * an application overlay, and on failure falls back to the permission dialog or a plain
     * window. Instance and parentActivity are set only on the paths that attach the window or show
     * the dialog.
     */
    public void show(Activity activity) {

        // The button view handles all of its own touches, telling a tap from a drag by movement
        // distance in raw screen coordinates.
        windowView = new FrameLayout(activity){

            public boolean dragging;
            public float startX, startY;

            // Always intercepting sends every touch to onTouchEvent below.
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return true;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = currentX;
                    startY = currentY;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
                    // A drag starts once the finger moves at least 0.3 cm on either axis. The
                    // start point is reset at that moment so the window does not jump by the
                    // threshold distance.
                    if (Math.abs(startX - currentX) >= AndroidUtilities.getPixelsInCM(0.3f, true) || Math.abs(startY - currentY) >= AndroidUtilities.getPixelsInCM(0.3f, false)) {
                        dragging = true;
                        startX = currentX;
                        startY = currentY;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && !dragging) {
                    // A tap opens the sheet only if none is open. The button hides while the sheet
                    // is showing, and the dismiss listener clears the field and shows the button
                    // again.
                    if (debugAlert == null) {
                        debugAlert = new DebugAlert(parentActivity);
                        debugAlert.setOnDismissListener(x -> {
                            debugAlert = null;
                            show();
                        });
                        debugAlert.show();
                        hide();
                    }
                }
                // Each move adds only the change since the last event, because startX and startY
                // are reset after every update.
                if (dragging) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        float dx = currentX - startX;
                        float dy = currentY - startY;
                        windowLayoutParams.x += dx;
                        windowLayoutParams.y += dy;
                        // x is kept between -editorWidth/2 and the display width minus the window
                        // width plus editorWidth/2. With editorWidth 162 px, that range starts at
                        // -81.
                        if (windowLayoutParams.x < -editorWidth / 2) {
                            windowLayoutParams.x = -editorWidth / 2;
                        } else if (windowLayoutParams.x > AndroidUtilities.displaySize.x - windowLayoutParams.width + editorWidth / 2) {
                            windowLayoutParams.x = AndroidUtilities.displaySize.x - windowLayoutParams.width + editorWidth / 2;
                        }
                        // Past either side edge, the alpha falls linearly towards 0.5. At x = -40
                        // with a half-width of 81, alpha = 1 + (-40/81)*0.5 ≈ 0.75.
                        // animateToBounds later uses an alpha below 1 as the sign that the button
                        // should be removed.
                        float alpha = 1f;
                        if (windowLayoutParams.x < 0) {
                            alpha = 1f + (float) windowLayoutParams.x / (editorWidth / 2) * 0.5f;
                        } else if (windowLayoutParams.x > AndroidUtilities.displaySize.x - windowLayoutParams.width) {
                            alpha = 1f - (float) (windowLayoutParams.x - (AndroidUtilities.displaySize.x - windowLayoutParams.width)) / (editorWidth / 2) * 0.5f;
                        }
                        if (windowView.getAlpha() != alpha) {
                            windowView.setAlpha(alpha);
                        }
                        // Vertically the window stays fully on screen, between 0 and the display
                        // height minus its height.
                        if (windowLayoutParams.y < 0) {
                            windowLayoutParams.y = 0;
                        } else if (windowLayoutParams.y > AndroidUtilities.displaySize.y - windowLayoutParams.height) {
                            windowLayoutParams.y = AndroidUtilities.displaySize.y - windowLayoutParams.height;
                        }
                        windowManager.updateViewLayout(windowView, windowLayoutParams);
                        startX = currentX;
                        startY = currentY;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Releasing after a drag snaps the button to an edge, or removes it,
                        // through animateToBounds.
                        dragging = false;
                        animateToBounds();
                    }
                }
                return true;
            }
        };


        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        preferences = AppContext.applicationContext.getSharedPreferences("debugconfig", Activity.MODE_PRIVATE);
        // The defaults are the right side and the top side. Side 2 means a saved fraction, px or
        // py, somewhere between the two sides.
        int side = preferences.getInt("sidex", 1);
        int side2 = preferences.getInt("sidey", 0);
        float px = preferences.getFloat("px", 0);
        float py = preferences.getFloat("py", 0);
        boolean wasPermissionRequested = preferences.getBoolean("wasPermissionRequested", false);

        try {
            windowLayoutParams = new WindowManager.LayoutParams();
            windowLayoutParams.width = editorWidth;
            windowLayoutParams.height = editorHeight;
            windowLayoutParams.x = getSideCoord(true, side, px, editorWidth);
            windowLayoutParams.y = getSideCoord(false, side2, py, editorHeight);
            windowLayoutParams.format = PixelFormat.TRANSLUCENT;
            windowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            // Before API 26 the type is left at its default. On newer devices the overlay type
            // needs the overlay permission, and its absence is what leads to the BadTokenException
            // handled below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // Not focusable, so the button never takes keyboard focus from the activity. The
            // no-limits flag is what lets x go negative and the button hang past the screen edge.
            windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            windowManager.addView(windowView, windowLayoutParams);
        } catch (Exception e) {
            // Only a BadTokenException on API 23+ starts the permission or fallback path. Any
            // other failure is logged, and the button is never attached.
            if (e instanceof WindowManager.BadTokenException && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The dialog appears only once, because wasPermissionRequested is saved before it
                // shows. Later failures go straight to the fallback branch.
                if (!Settings.canDrawOverlays(activity) && !wasPermissionRequested) {
                    preferences.edit().putBoolean("wasPermissionRequested", true).apply();
                    AlertDialog dialog = AlertsCreator.createSimpleAlert(activity, "Open settings to enable debug button to be top-level view?").create();
                    // "Yes" records this instance and opens the system settings. The window is not
                    // added now; onActivityResult finishes the job.
                    dialog.setPositiveButton("Yes", (dialogInterface, i) -> {
                        Instance = this;
                        this.parentActivity = activity;
                        requestPermission(activity);
                    });
                    // "No" re-adds the same view with the fallback window type and shows it right
                    // away.
                    dialog.setNegativeButton("No", (dialogInterface, i) -> {
                        windowLayoutParams.type = 2;
                        windowManager.addView(windowView, windowLayoutParams);
                        Instance = this;
                        this.parentActivity = activity;
                        showWithAnimation();
                    });
                    dialog.show();
                } else {
                    // permission granted or already asked for once: attach as an application window
                    windowLayoutParams.type = 2;
                    windowManager.addView(windowView, windowLayoutParams);
                    Instance = this;
                    this.parentActivity = activity;
                    showWithAnimation();
                    FileLog.e(e);
                }
            } else {
                FileLog.e(e);
            }
            // Returning here skips the normal success lines below, which the branches above have
            // already repeated where they needed them.
            return;
        }
        Instance = this;
        this.parentActivity = activity;
        showWithAnimation();
    }

    /**
     * Sets the circle-and-wrench background and grows the button from zero to full alpha and scale
     * over 150 ms. hide clears this background, so it must be set again on every show.
     */
    public final void showWithAnimation() {
        // The circle is dp(52), just inside the dp(54) window.
        ShapeDrawable circle = Theme.createCircleDrawable(dp(52), Theme.getColor("app_surface2"));
        Drawable drawable = Theme.getThemedDrawable(windowView.getContext(), R.drawable.wrench, "app_onBackground");
        CombinedDrawable combinedDrawable = new CombinedDrawable(circle, drawable);
        windowView.setBackground(combinedDrawable);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(windowView, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(windowView, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(windowView, View.SCALE_Y, 0f, 1f));
        animatorSet.setInterpolator(decelerateInterpolator);
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    /**
     * Non-null only while the debug sheet is open. The tap handler checks it so that a second
     * sheet cannot be opened.
     */
    public DebugAlert debugAlert;

    /**
     * Returns an animator that has not been started, moving one window coordinate to the target
     * value. It pushes a layout update only while the view is still attached, so a removal
     * part-way through does not fail.
     */
    private Animator animateCoord(boolean isX, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(isX ? windowLayoutParams.x : windowLayoutParams.y, to);
        animator.addUpdateListener(a -> {
            if (isX) {
                windowLayoutParams.x = (Integer) a.getAnimatedValue();
            } else {
                windowLayoutParams.y = (Integer) a.getAnimatedValue();
            }
            if (windowView != null && windowView.getParent() != null) {
                windowManager.updateViewLayout(windowView, windowLayoutParams);
            }
        });
        return animator;
    }

    /**
     * After a drag, snaps x to the left or right side, or keeps its fraction, or slides the button
     * off screen and removes it. If the button stays, it then snaps or records y and saves the
     * result. The example below assumes a 1080 px display and a density of 3. That gives
     * editorWidth 162, leftSideX 30 and rightSideX 888.
     */
    public final void animateToBounds() {
        int leftSideX = getSideCoord(true, 0, 0, editorWidth);
        int rightSideX = getSideCoord(true, 1, 0, editorWidth);
        int topSideY = getSideCoord(false, 0, 0, editorHeight);
        int bottomSideY = getSideCoord(false, 1, 0, editorHeight);

        SharedPreferences.Editor editor = preferences.edit();
        int minDistance = dp(20);
        boolean remove;
        ArrayList<Animator> animators = null;
        // Snaps left if x is within dp(20) of leftSideX, or if it lies between -editorWidth/4 and
        // 0. With the numbers above, that is -40 < x < 0.
        if (Math.abs(leftSideX - windowLayoutParams.x) <= minDistance || windowLayoutParams.x < 0 && windowLayoutParams.x > -editorWidth / 4) {
            remove = false;
            animators = new ArrayList<>();
            editor.putInt("sidex", 0);
            if (windowView.getAlpha() != 1) {
                animators.add(ObjectAnimator.ofFloat(windowView, View.ALPHA, 1));
            }
            animators.add(animateCoord(true, leftSideX));
        } else if (Math.abs(rightSideX - windowLayoutParams.x) <= minDistance || windowLayoutParams.x > AndroidUtilities.displaySize.x - editorWidth && windowLayoutParams.x < AndroidUtilities.displaySize.x - editorWidth / 4 * 3) {
            animators = new ArrayList<>();
            editor.putInt("sidex", 1);
            remove = false;
            if (windowView.getAlpha() != 1) {
                animators.add(ObjectAnimator.ofFloat(windowView, View.ALPHA, 1));
            }
            animators.add(animateCoord(true, rightSideX));
        } else {
            // When alpha is still 1, the button stays where it is and only its place between the
            // sides is saved.
            if (windowView.getAlpha() != 1) {
                // dragged partly off screen: slide out and remove the button
                animators = new ArrayList<>();
                if (windowLayoutParams.x < 0) {
                    animators.add(animateCoord(true, -editorWidth));
                } else {
                    animators.add(animateCoord(true, AndroidUtilities.displaySize.x));
                }
                remove = true;
            } else {
                remove = false;
                // rightSideX - leftSideX equals getSideCoord's (total - dp(20)), which makes the
                // position round-trip. For x = 459 the fraction is 429/858 = 0.5, and getSideCoord
                // gives back 30 + round(858*0.5) = 459.
                float px = (float) (windowLayoutParams.x - leftSideX) / (float) (rightSideX - leftSideX);
                editor.putFloat("px", px);
                editor.putInt("sidex", 2);
            }
        }
        // On removal, nothing is written, because the editor is applied only inside this branch.
        if (!remove) {

            // Snaps to the top if y is within dp(20) of topSideY or sits at or above the action
            // bar height, and snaps to the bottom if within dp(20) of bottomSideY. Otherwise it
            // saves a fraction in the same way as px.
            if (Math.abs(topSideY - windowLayoutParams.y) <= minDistance || windowLayoutParams.y <= ActionBar.getCurrentActionBarHeight()) {
                if (animators == null) {
                    animators = new ArrayList<>();
                }
                editor.putInt("sidey", 0);
                animators.add(animateCoord(false, topSideY));
            } else if (Math.abs(bottomSideY - windowLayoutParams.y) <= minDistance) {
                if (animators == null) {
                    animators = new ArrayList<>();
                }
                editor.putInt("sidey", 1);
                animators.add(animateCoord(false, bottomSideY));
            } else {
                float py = (float) (windowLayoutParams.y - topSideY) / (float) (bottomSideY - topSideY);
                editor.putFloat("py", py);
                editor.putInt("sidey", 2);
            }
            editor.apply();
        }
        if (animators != null) {
            if (decelerateInterpolator == null) {
                decelerateInterpolator = new DecelerateInterpolator();
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(decelerateInterpolator);
            animatorSet.setDuration(150);
            // The removal path also fades the button to 0. When it ends, it flips the
            // show-debug-button flag off and destroys the window, just as toggle would.
            if (remove) {
                animators.add(ObjectAnimator.ofFloat(windowView, View.ALPHA, 0));
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        SharedConfig.toggleShowDebugButton();
                        destroy();
                    }
                });
            }
            animatorSet.playTogether(animators);
            animatorSet.start();
        }
    }

    /**
     * Maps a saved side to a pixel coordinate: side 0 is dp(10) from the start, side 1 is dp(10)
     * from the end, and any other value adds dp(10) plus the fraction times (total - dp(20)). For
     * x: total is the display width minus editorSize. For y: it is the display height minus
     * editorSize and minus the action bar height, and the bar height is added back at the end.
     */
    public static int getSideCoord(boolean isX, int side, float py, int editorSize) {
        int total;
        int center;
        if (isX) {
            total = AndroidUtilities.displaySize.x;
            center = editorSize;
        } else {
            total = AndroidUtilities.displaySize.y - editorSize;
            center = ActionBar.getCurrentActionBarHeight();
        }
        total -= center;

        int sideOffset;
        // Example on the x axis with a width of 1080, editorSize 162 and dp(10) = 30: total = 918,
        // so side 0 gives 30, side 1 gives 888, and side 2 with fraction 0.5 gives 30 +
        // round(858*0.5) = 459.
        if (side == 0) {
            sideOffset = dp(10);
        } else if (side == 1) {
            sideOffset = total - dp(10);
        } else {
            sideOffset = dp(10) + Math.round((total - dp(20)) * py);
        }
        // The y axis is measured from below the action bar. With a bar height of 168, side 0 gives
        // y = 30 + 168 = 198.
        if (!isX) {
            sideOffset += ActionBar.getCurrentActionBarHeight();
        }
        return sideOffset;
    }

    /**
     * Recomputes the position from the saved sides when the display size changes. preferences and
     * windowLayoutParams are assigned in show(Activity), so that must have run first.
     */
    public void onConfigurationChanged() {
        int side = preferences.getInt("sidex", 1);
        int side2 = preferences.getInt("sidey", 0);
        float px = preferences.getFloat("px", 0);
        float py = preferences.getFloat("py", 0);
        windowLayoutParams.x = getSideCoord(true, side, px, editorWidth);
        windowLayoutParams.y = getSideCoord(false, side2, py, editorHeight);
        try {
            if (windowView.getParent() != null) {
                windowManager.updateViewLayout(windowView, windowLayoutParams);
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Opens the system overlay-permission screen for this package. The request code must match the
     * one checked in onActivityResult, and a failure to start the activity is only logged.
     */
    public final void requestPermission(Activity activity) {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, 12113);
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Acts only on the overlay request code, and only while an activity is recorded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= 23 && requestCode == 12113 && parentActivity != null) {
            if (Settings.canDrawOverlays(parentActivity)) {
                Activity activity = this.parentActivity;
                destroy();
                // With permission granted, the old instance is torn down and rebuilt, so the
                // window is added again as an application overlay.
                show(activity);
            } else {
                // With permission denied, the flag is flipped off and the instance destroyed. The
                // stored wasPermissionRequested value is removed, so the next enable asks again.
                toggle(parentActivity);
            }
        }
    }
}
