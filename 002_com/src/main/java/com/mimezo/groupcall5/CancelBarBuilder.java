/*
 * Builds the bottom bar for a join that is in progress: a full-width text Cancel button with a
 * small spinner above it. Cancel runs StateTransitionRunnable kind 1, which cancels the host's
 * requests tagged with its classGuid and closes the fragment. The bar is added to the host's
 * content frame when views exist and is always stored in panel. The id and InputGroupCall given to
 * the constructor are only stored and are not read by apply.
 */
package com.mimezo.groupcall5;

import android.widget.FrameLayout;

import com.mimezo.buttons.BubbleMenu;
import com.mimezo.clicks.Theme;
import com.mimezo.messenger.R;
import com.mimezo.panels.BasePanelAction;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.Spinner;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.ui2.ButtonBar;
import com.mimezo.groupcall.RunnableClickListener;

public final class CancelBarBuilder extends BasePanelAction {
    public final long $id;
    public final InputGroupCall block;
    public final JoinCallFragment host;

    public CancelBarBuilder(JoinCallFragment joinCallFragment, long $id, InputGroupCall chatPeer) {
        super(6, joinCallFragment);
        host = joinCallFragment;
        this.$id = $id;
        this.block = chatPeer;
    }

    @Override
    public final void apply() {
        int barStyle = ButtonBar.barStyle;
        JoinCallFragment host = this.host;
        com.mimezo.h.h context = host.getContext();
        StateTransitionRunnable cancelAction = new StateTransitionRunnable(host, 1);
        Theme theme = host.theme;
        // Theme is passed on so the bar and its children take their colours from it.
        final ButtonBar buttonBar = new ButtonBar(context, theme, 2);
        final Spinner spinner = new Spinner(context, null);
        // The spinner is drawn at 20dp inside the 24dp frame it is given below.
        spinner.setSize(DensityUtils.dpToPxInt(20));
        // The spinner colour is the app_onSurfaceVariant theme colour looked up through the bar.
        spinner.setColor(ThemeColors.getColor(buttonBar, "app_onSurfaceVariant"));
        spinner.setStrokeWidth(2.0f);
        final BubbleMenu bubbleMenu = new BubbleMenu(context, theme);
        bubbleMenu.setVariant(ButtonVariant.Text);
        bubbleMenu.setText(Strings2.getString(R.string.Cancel));
        bubbleMenu.setOnClickListener(new RunnableClickListener(cancelAction, 0));
        // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the button spans the full width, 40dp
        // tall, at the bottom.
        FrameLayout.LayoutParams buttonLp = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(40), 80);
        // A 16dp inset on both sides keeps the full-width button off the edges.
        buttonLp.rightMargin = buttonLp.leftMargin = DensityUtils.dpToPxInt(16);
        buttonBar.addView(bubbleMenu, buttonLp);
        // Gravity 81 is bottom plus horizontal centre. The 48dp bottom margin puts the 24dp
        // spinner just above the 40dp button.
        buttonBar.addView(spinner, LayoutUtils.createFrame(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 81, 0, 0, 0, DensityUtils.dpToPxInt(48)));
        JoinCallViews dialogs = (JoinCallViews) host.viewHolder;
        // With no view holder the bar is not attached, but it is still stored in panel.
        if (dialogs != null) {
            ((FrameLayout) dialogs.content.frame).addView(buttonBar, LayoutUtils.createFrame(-1, -2, 80));
        }
        panel = buttonBar;
    }
}
