/*
 * A FrameLayout that stacks a vertical speed-dial of small floating action buttons, each with an
 * optional text label, up from its bottom edge, and animates them in and out. setActions builds
 * one FabMaterial3 per Action. It keeps the actions, actionViews and textViews lists
 * index-aligned, storing null in textViews when an action has no text. toggle flips isExpanded,
 * runs staggered scale and alpha animations, attaches click listeners only while expanded, and
 * fades the two optional scrim views given to setScrimViews. The Delegate receives clicked action
 * ids and the toggle state. Colors come from the optional resources provider, with Theme as the
 * fallback.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.FileLog;
import com.mimezo.messenger.LocaleController;
import com.mimezo.clicks.Theme;

import java.util.ArrayList;
import java.util.List;

public class FabRelatedActions extends FrameLayout {

    /**
     * These three lists are parallel: index i in each refers to the same action, button and label.
     */
    public final List<Action> actions = new ArrayList<>();
    public final List<FabMaterial3> actionViews = new ArrayList<>();
    public final List<TextView> textViews = new ArrayList<>();
    public boolean isExpanded;
    public Delegate delegate;
    public Theme.ResourcesProvider resourcesProvider;
    /**
     * Both scrims stay null until setScrimViews is called, and every use checks for null.
     */
    public View scrimView,actionBarscrimView;

    public FabRelatedActions(Context context, FabRelatedActions.Delegate delegate, Theme.ResourcesProvider resourcesProvider) {
        super(context);

        this.resourcesProvider = resourcesProvider;
        this.delegate = delegate;

        // With clipping off, buttons and labels can draw outside the 8dp padding and this view's
        // bounds while they scale.
        setClipChildren(false);
        setClipToPadding(false);
        setPadding(
                AndroidUtilities.dp(8),
                AndroidUtilities.dp(8),
                AndroidUtilities.dp(8),
                AndroidUtilities.dp(8)
        );
    }

    /**
     * Re-applies theme colors to the scrims, labels and buttons, for use after the theme or
     * resources provider changes.
     */
    public void updateColors() {
        if (scrimView != null) {
            scrimView.setBackgroundColor(getThemedColor("app_background"));
        }
        if (actionBarscrimView != null) {
            actionBarscrimView.setBackgroundColor(getThemedColor("app_background"));
        }
        for (TextView textView : textViews) {
            textView.setTextColor(getThemedColor("app_onBackground"));
        }
        for (FabMaterial3  view : actionViews) {
            view.updateColors();

        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void collapse() {
        // Does nothing when already collapsed, so the call can only move from expanded to
        // collapsed.
        if (!isExpanded) return;
            toggle();
    }

    public void toggle() {
        // The state flips first, so everything below works from the new value.
        isExpanded = !isExpanded;
        for (int i = 0; i < actionViews.size(); i++) {
            View view = actionViews.get(i);
            TextView textView = textViews.get(i);
            // Cancelling first means a quick second toggle restarts from the fixed start values
            // set below, not from where the previous animation stopped.
            view.animate().cancel();

            view.setPivotX(AndroidUtilities.dp(20));
            view.setPivotY(AndroidUtilities.dp(20));

            if (isExpanded) {

                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
                view.setAlpha(0f);

                // Delays grow with the index. With three buttons, expanding starts them at 0, 100
                // and 200 ms. Index 0 sits lowest, so the list appears from the bottom upward.
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setStartDelay(i * 100L)
                        .setDuration(200)
                        .start();

                if (textView != null) {
                    // Labels scale about their right edge and vertical center.
                    textView.setPivotX(textView.getMeasuredWidth());
                    textView.setPivotY(textView.getMeasuredHeight() / 2f);
                    textView.animate().cancel();
                    textView.setScaleX(0.7f);
                    textView.setScaleY(0.7f);
                    textView.setAlpha(0f);
                    textView.animate().scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setStartDelay(i * 100L)
                            .setDuration(200)
                            .start();
                }
            } else {
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
                // Collapsing reverses the stagger. With three buttons, indexes 0, 1 and 2 wait
                // 200, 100 and 0 ms, so the top button hides first.
                view.animate().scaleX(0.7f)
                        .scaleY(0.7f)
                        .alpha(0f)
                        .setStartDelay((actionViews.size() - 1 - i) * 100L)
                        .setDuration(200)
                        .start();
                if (textView != null) {
                    textView.setPivotX(textView.getMeasuredWidth());
                    textView.setPivotY(textView.getMeasuredHeight() / 2f);
                    textView.animate().cancel();
                    textView.setScaleX(1f);
                    textView.setScaleY(1f);
                    textView.setAlpha(1f);
                    textView.animate().scaleX(0.7f)
                            .scaleY(0.7f)
                            .alpha(0f)
                            .setStartDelay((actionViews.size() - 1 - i) * 100L)
                            .setDuration(200)
                            .start();
                }
            }
            // Falls back to -1 and logs the exception if the action cannot be read at this index.
            int id = -1;
            try {
                id = actions.get(i).getId();
            } catch (Exception e) {
                FileLog.e(e);
            }
            final int actionId = id;

            // Listeners exist only while expanded and are set to null on collapse, so the buttons,
            // now at zero alpha, stop taking taps.
            view.setOnClickListener(isExpanded ? (View v) -> {
                if (delegate != null) delegate.onClick(actionId);
            } : null);
            if (textView != null)
                textView.setOnClickListener(isExpanded ? (View v) -> {
                    if (delegate != null) delegate.onClick(actionId);
                } : null);

            if (scrimView != null) {
                scrimView.setClickable(isExpanded);
            }

            if (delegate != null) {
                delegate.onToggle(isExpanded);
            }
        }
        if (scrimView != null) {

            scrimView.animate().cancel();
            // On expand the scrim fades from 0 to 0.95 over 300 ms, and on collapse from 0.95 back
            // to 0.
            scrimView.setAlpha(isExpanded ? 0f : 0.95f);
            scrimView.animate()
                    .alpha(isExpanded ? 0.95f : 0f)
                    .setDuration(300)
                    .start();
            // While expanded, tapping the scrim calls toggle again, which collapses the menu.
            scrimView.setOnClickListener(isExpanded ? (View v) -> {
                toggle();
            } : null);
            scrimView.setClickable(isExpanded);
        }
         // Handled exactly like the main scrim, so both fade and dismiss together.
         if (actionBarscrimView != null) {

            actionBarscrimView.animate().cancel();
             actionBarscrimView.setAlpha(isExpanded ? 0f : 0.95f);
             actionBarscrimView.animate()
                    .alpha(isExpanded ? 0.95f : 0f)
                    .setDuration(300)
                    .start();
             actionBarscrimView.setOnClickListener(isExpanded ? (View v) -> {
                toggle();
            } : null);
             actionBarscrimView.setClickable(isExpanded);
        }
    }

    /**
     * Rebuilds every child from scratch. A null list is ignored and the current buttons stay,
     * while an empty list removes them all.
     */
    public void setActions(List<Action> actions) {

        if (actions == null) return;

        removeAllViews();
        actionViews.clear();
        textViews.clear();
        this.actions.clear();

        // The bottom margin passed to LayoutHelper.createFrame grows by 56 per action. The first
        // button gets 24, the second 80 and the third 136.
        int offset =24;
        for (Action action : actions) {


            FabMaterial3  fabView = new FabMaterial3(getContext(), resourcesProvider);
            fabView.setSizeType(1);
            fabView.setIcon(action.getIconRes());
            fabView.updateColors();
            // Each button starts invisible and without a click listener until toggle expands the
            // menu.
            fabView.setAlpha(0f);


            actionViews.add(fabView);

            // Buttons align to the right, or to the left in RTL layouts, and to the bottom.
            addView(fabView, LayoutHelper.createFrame(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.BOTTOM,
                    0, 0, 0, offset
            ));

            // The action is added at the same index as its button so toggle can look up its id.
            this.actions.add(action);

            TextView titleView = null;

            // A label is created only for non-empty text.
            if (!TextUtils.isEmpty(action.getText())) {
                titleView = new TextView(getContext());
                titleView.setText(action.getText());
                titleView.setTextSize(16f);
                titleView.setAlpha(0f);
                titleView.setTextColor(getThemedColor("app_onBackground"));
                titleView.setGravity(LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT);
                titleView.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);

                // The 56 margin on the button side puts the label beside its button, and offset +
                // 10 lifts it a little. For the first action that gives a bottom margin of 34.
                addView(titleView, LayoutHelper.createFrame(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                       (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.BOTTOM, LocaleController.isRTL ? 56 :0, 0, LocaleController.isRTL ? 0 :56, offset + 10
                ));
            }

            // Null is added when there is no label, keeping textViews aligned with actionViews.
            textViews.add(titleView);

            offset += 32 + 24 ;
        }

    }
    public List<Action> getActions() {
        return actions;
    }

    public List<FabMaterial3> getActionViews() {
        return actionViews;
    }

    public List<TextView> getTextViews() {
        return textViews;
    }

    /**
     * Uses the provider's color when a provider exists and returns non-null for the key, and
     * otherwise uses Theme.getColor.
     */
    public int getThemedColor(String key) {
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }
    /**
     * Call this before toggling, because toggle only animates scrims that are already set.
     */
    public void setScrimViews(View scrimView, View actionBarscrimView) {
        this.scrimView = scrimView;
        this.actionBarscrimView = actionBarscrimView;
    }

    /**
     * onClick receives the Action id, or -1 when the lookup failed.
     */
    public interface Delegate {
        void onClick(int id);
        void onToggle(boolean expanded);
    }

    /**
     * A plain value holder. Null or empty text means the action shows no label.
     */
    public static class Action {
        public int id;
        public int iconRes;
      	public String text;

        public Action(int id, int iconRes, String text) {
            this.id = id;
            this.iconRes = iconRes;
            this.text = text;
        }

        public int getId() { return id; }
        public int getIconRes() { return iconRes; }
      	public String getText() { return text; }
    }
}
