/*
 * Builds the bottom panel that a JoinCallFragment shows while a user tries to join a call;
 * createView picks the layout by mode. Mode 0 asks for a display name, with a text field, a hint,
 * a title and Ask to Join and Close buttons. Mode 1 offers Ask to Join and Close under a title.
 * Mode 2 and any other mode build ConfirmDialogFactory dialogs with DeniedMode or WrongMode. Close
 * and cancel actions give the fragment a StateTransitionRunnable with state 1. Every panel gets
 * 24dp top padding and AndroidUtilities.bottomInset as bottom padding.
 */
package com.mimezo.callscreen;

import android.view.View;
import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.bridge.DiscoverRecentAppsHeader;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.chatui.MultiModeView;
import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.EditTextField;
import com.mimezo.content.LabelView;
import com.mimezo.content.TextStyle;
import com.mimezo.debug.DebugMenuActionConsumer;
import com.mimezo.groupcall.DeniedMode;
import com.mimezo.groupcall.RunnableClickListener;
import com.mimezo.groupcall.WrongMode;
import com.mimezo.groupcall3.GroupCallInviteItem;
import com.mimezo.homecountry.TextViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.tasks.ViewClickListener;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui2.ConfirmView;
import com.mimezo.voip.ConfirmDialogFactory;
import com.mimezo.ui.widgets.ButtonVariant;

public final class JoinViewBuilder extends com.mimezo.actions.FragmentPendingAction {

    public final int mode;
    public final JoinCallFragment fragment;

    /**
     * Passes 5 and the fragment up to FragmentPendingAction. Any mode other than 0, 1 or 2 builds
     * the WrongMode dialog.
     */
    public JoinViewBuilder(JoinCallFragment fragment, int mode) {
        super(5, fragment);

        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * An invite item selects mode 1, the request-to-join panel; checkNotNullParameter throws if
     * the item is null.
     */
    public JoinViewBuilder(JoinCallFragment fragment, GroupCallInviteItem invite) {
        super(5, fragment);

        mode = 1;

        Intrinsics.checkNotNullParameter(invite, "invite");
        this.fragment = fragment;
    }

    /**
     * A String invite selects mode 0, the name-entry panel; a null string throws.
     */
    public JoinViewBuilder(JoinCallFragment fragment, String invite) {
        super(5, fragment);

        mode = 0;

        Intrinsics.checkNotNullParameter(invite, "invite");
        this.fragment = fragment;
    }

    /**
     * Modes 0 and 1 end at the shared return, while modes 2 and above return their dialog
     * directly. Every branch fails fast when the fragment has no context.
     */
    @Override
    public final View createView() {
        View view;
        int mode = this.mode;
        // In both hand-built panels, Close buttons use the Text variant and Ask to Join buttons
        // use the Tonal variant.
        ButtonVariant outlinedVariant = ButtonVariant.Text;
        ButtonVariant filledVariant = ButtonVariant.Tonal;
        final JoinCallFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i3 = MultiModeView.MODE_NONE;
                Activity context = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                DebugMenuActionConsumer consumer = new DebugMenuActionConsumer(fragment, 2);
                StateTransitionRunnable onCancel = new StateTransitionRunnable(fragment, 1);
                Theme theme = fragment.theme;
                MultiModeView multiModeView = new MultiModeView(context, theme);

                ChipView askButton = new ChipView(context, theme);
                askButton.setVariant(filledVariant);
                askButton.setText(Strings2.getString(R.string.AskToJoin));
                // In this panel, Ask to Join goes through a ViewClickListener bound to the whole
                // panel and to a DebugMenuActionConsumer for the fragment, not through a
                // StateTransitionRunnable.
                askButton.setOnClickListener(new ViewClickListener(multiModeView, 15, consumer));

                ChipView closeButton = new ChipView(context, theme);
                closeButton.setVariant(outlinedVariant);
                closeButton.setText(Strings2.getString(R.string.Close));
                closeButton.setOnClickListener(new RunnableClickListener(onCancel, 1));

                EditTextField editTextField = (EditTextField) multiModeView.content;
                editTextField.setHintText(Strings2.getString(R.string.EnterName));
                // The field's keyboard done action gets a SwitchTask built around the Ask to Join
                // button.
                editTextField.setOnActionDone(new SwitchTask(3, askButton));

                LabelView hintText = new LabelView(context, theme);
                hintText.setTextStyle(TextStyle.Subtitle3);
                TextViewUtils.setLineHeight(hintText, DensityUtils.dpToPxInt(20));
                // Gravity 1 is Gravity.CENTER_HORIZONTAL, and both texts in this panel use it.
                hintText.setGravity(1);
                hintText.setText(Strings2.getString(R.string.NameCanBeSeen));

                LabelView messageText = new LabelView(context, theme);
                messageText.setTextColor(ThemeColors.colorOf(messageText, "app_onBackground"));
                messageText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 22.0f);
                TextViewUtils.setLineHeight(messageText, DensityUtils.dpToPxInt(28));
                messageText.setGravity(1);
                messageText.setText(Strings2.getString(R.string.EnterNameToJoin));

                // Both 40dp buttons have zero bottom margin and 16dp side margins. Close and Ask
                // to Join differ only in the gravity passed to createFrame.
                FrameLayout.LayoutParams params = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388691, 0, 0, 0, 0);
                params.rightMargin = params.leftMargin = DensityUtils.dpToPxInt(16);
                multiModeView.addView(closeButton, params);

                FrameLayout.LayoutParams params2 = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388693, 0, 0, 0, 0);
                params2.rightMargin = params2.leftMargin = DensityUtils.dpToPxInt(16);
                multiModeView.addView(askButton, params2);

                // Children stack upward from the buttons through growing bottom margins: the field
                // at 64dp, the hint at 64+86 = 150dp and the title at 150+28 = 178dp.
                int subtractedPadding = DensityUtils.dpToPxInt(64);

                // Reads the same EditTextField from multiModeView.content and adds it to the panel
                // in a 60dp-high frame.
                EditTextField content = (EditTextField) multiModeView.content;
                FrameLayout.LayoutParams params3 = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(60), 83, 0, 0, 0, subtractedPadding);
                params3.rightMargin = params3.leftMargin = DensityUtils.dpToPxInt(16);
                multiModeView.addView(content, params3);
                // The field covers 64 to 124dp from the bottom, so the hint at 150dp leaves a 26dp
                // gap. The next 28dp step places the title 8dp above the 20dp hint.
                int margin = DensityUtils.dpToPxInt(86) + subtractedPadding;

                FrameLayout.LayoutParams params4 = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 83, 0, 0, 0, margin);
                params4.rightMargin = params4.leftMargin = DensityUtils.dpToPxInt(16);
                multiModeView.addView(hintText, params4);
                margin += DensityUtils.dpToPxInt(28);

                FrameLayout.LayoutParams params5 = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(28), 83, 0, 0, 0, margin);
                params5.rightMargin = params5.leftMargin = DensityUtils.dpToPxInt(16);
                multiModeView.addView(messageText, params5);

                // The bottom padding is AndroidUtilities.bottomInset, so every bottom margin above
                // is measured from above that inset.
                ViewUtils.setTopPadding(multiModeView, DensityUtils.dpToPxInt(24));
                ViewUtils.setBottomPadding(multiModeView, AndroidUtilities.bottomInset);

                view = multiModeView;
                break;
            case 1:
                int i2 = DiscoverRecentAppsHeader.DEFAULT_VALUE;
                Activity context22 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context22, "getContext(...)");
                // Here Ask to Join moves the fragment to state 2 and Close to state 1, the same
                // pair the mode 2 dialog uses.
                StateTransitionRunnable onConfirm = new StateTransitionRunnable(fragment, 2);
                StateTransitionRunnable onCancel2 = new StateTransitionRunnable(fragment, 1);
                Theme theme2 = fragment.theme;
                // Built with 2, where ConfirmationAction builds the same class with 1 for its
                // waiting header.
                DiscoverRecentAppsHeader header = new DiscoverRecentAppsHeader(context22, theme2,2);

                ChipView messageText2 = new ChipView(context22, theme2);
                messageText2.setVariant(filledVariant);
                messageText2.setText(Strings2.getString(R.string.AskToJoin));
                // The click is wired through a ClickDispatcher that holds the state-2 runnable.
                messageText2.setOnClickListener(new ClickDispatcher(21, onConfirm));

                ChipView messageButton = new ChipView(context22, theme2);
                messageButton.setVariant(outlinedVariant);
                messageButton.setText(Strings2.getString(R.string.Close));
                messageButton.setOnClickListener(new RunnableClickListener(onCancel2, 2));

                LabelView messageText3 = new LabelView(context22, theme2);
                messageText3.setTextColor(ThemeColors.colorOf(messageText3, "app_onBackground"));
                messageText3.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 22.0f);
                TextViewUtils.setLineHeight(messageText3, DensityUtils.dpToPxInt(28));
                messageText3.setGravity(1);
                messageText3.setText(Strings2.getString(R.string.RequestJoin));
                FrameLayout.LayoutParams params6 = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388691, 0, 0, 0, 0);
                params6.rightMargin = params6.leftMargin = DensityUtils.dpToPxInt(16);
                header.addView(messageButton, params6);

                FrameLayout.LayoutParams params7 = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388693, 0, 0, 0, 0);
                params7.rightMargin = params7.leftMargin = DensityUtils.dpToPxInt(16);
                header.addView(messageText2, params7);
                // The title sits 64dp above the bottom, over the 40dp buttons, with no field or
                // hint in this panel.
                int topMargin = DensityUtils.dpToPxInt(64);
                FrameLayout.LayoutParams params8 = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(28), 83, 0, 0, 0, topMargin);
                params8.rightMargin = params8.leftMargin = DensityUtils.dpToPxInt(16);
                header.addView(messageText3, params8);

                ViewUtils.setTopPadding(header, DensityUtils.dpToPxInt(24));
                ViewUtils.setBottomPadding(header, AndroidUtilities.bottomInset);
                view = header;
                break;
            case 2:
                int confirmIcon = ConfirmView.DEFAULT_STYLE;
                Activity ctx1 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(ctx1, "getContext(...)");
                StateTransitionRunnable confirmCallback = new StateTransitionRunnable(fragment, 2);
                StateTransitionRunnable cancelCallback = new StateTransitionRunnable(fragment, 1);
                Theme theme3 = fragment.theme;
                // DeniedMode picks the dialog's variant; confirm moves the fragment to state 2 and
                // cancel to state 1.
                ConfirmView confirmView = ConfirmDialogFactory.createConfirmDialog(ctx1, DeniedMode.instance, confirmCallback, cancelCallback, theme3);
                ViewUtils.setTopPadding(confirmView, DensityUtils.dpToPxInt(24));
                ViewUtils.setBottomPadding(confirmView, AndroidUtilities.bottomInset);
                return confirmView;
            default:
                int iconVariant = ConfirmView.DEFAULT_STYLE;
                Activity context2 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Both callbacks move the fragment to state 1, so confirming and cancelling the
                // WrongMode dialog end the same way.
                StateTransitionRunnable onConfirm2 = new StateTransitionRunnable(fragment, 1);
                StateTransitionRunnable onCancel3 = new StateTransitionRunnable(fragment, 1);
                Theme theme4 = fragment.theme;
                ConfirmView confirmView2 = ConfirmDialogFactory.createConfirmDialog(context2, WrongMode.instance, onConfirm2, onCancel3, theme4);
                ViewUtils.setTopPadding(confirmView2, DensityUtils.dpToPxInt(24));
                ViewUtils.setBottomPadding(confirmView2, AndroidUtilities.bottomInset);
                return confirmView2;
        }

        return view;
    }
}
