/*
 * Builds the view for a JoinCallFragment's join-confirmation step, chooses it by mode, attaches it
 * and stores it in the inherited result field. Mode 0 shows a waiting header that fades in below
 * the preview, with a spinner and a message. Mode 1 shows a call-confirm dialog that has a ringing
 * callback, and animates it in. Any other mode shows the same dialog without ringing or animation.
 * In both dialogs, confirm gives the fragment a StateTransitionRunnable with state 3 and cancel
 * one with state 1. Each branch reads the fragment's viewProvider as a ContainerViewProvider and
 * attaches the view only when that provider is non-null.
 */
package com.mimezo.callscreen;

import android.view.View;
import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.bridge.DiscoverRecentAppsHeader;
import com.mimezo.clicks.Theme;
import com.mimezo.content.LabelView;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.groupcall.GroupCallIconView;
import com.mimezo.homecountry.TextViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.SpinnerView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.voip.CallDialogFactory;

public final class ConfirmationAction extends com.mimezo.actions.FragmentPendingAction {

    public final int mode;
    public final JoinCallFragment fragment;

    /**
     * Passes 6 and the fragment up to FragmentPendingAction. Only apply reads mode, and any value
     * other than 0 or 1 gets the default dialog.
     */
    public ConfirmationAction(JoinCallFragment fragment, int mode) {
        super(6, fragment);

        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Needs a fragment that has a context: each branch fails fast through
     * checkNotNullExpressionValue when getContext returns null. Each call builds and attaches a
     * new view and overwrites result.
     */
    @Override
    public final void apply() {
        View result;
        int mode = this.mode;
        switch (mode) {
            case 0:
                int i = DiscoverRecentAppsHeader.DEFAULT_VALUE;
                Activity context = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Theme theme = fragment.theme;
                DiscoverRecentAppsHeader header = new DiscoverRecentAppsHeader(context, theme, 1);

                LabelView messageText = new LabelView(context, theme);
                messageText.setTextColor(ThemeColors.colorOf(messageText, "app_outline"));
                // Size unit 1 is TypedValue.COMPLEX_UNIT_DIP and gravity 1 is
                // Gravity.CENTER_HORIZONTAL, so the message is centred 15dp text on 20dp lines.
                messageText.setTextSize(1, 15.0f);
                TextViewUtils.setLineHeight(messageText, DensityUtils.dpToPxInt(20));
                messageText.setGravity(1);
                messageText.setText(Strings2.getString(R.string.WaitingForConfirmation));

                SpinnerView spinner = new SpinnerView(context, null);
                spinner.setSize(DensityUtils.dpToPxInt(20));
                spinner.setColor(ThemeColors.colorOf(header, "app_onSurfaceVariant"));
                spinner.setStrokeWidth(2f);
                // The spinner is 20dp inside a 24dp frame. The message below gets a 40dp top
                // margin, which keeps it clear of that frame.
                header.addView(
                    spinner,
                    LayoutUtils.createFrame(
                        DensityUtils.dpToPxInt(24),
                        DensityUtils.dpToPxInt(24),
                        49));

                FrameLayout.LayoutParams params = LayoutUtils.createFrame(-1, -2, 51, 0, DensityUtils.dpToPxInt(40), 0, 0);
                params.rightMargin = params.leftMargin = DensityUtils.dpToPxInt(16);
                header.addView(messageText, params);
                // The header starts fully transparent so the fade at the end of this branch has
                // something to animate. The fade runs even when the header was not attached.
                header.setAlpha(0f);

                ContainerViewProvider provider = ((ContainerViewProvider) fragment.viewProvider);
                if (provider != null) {
                    // The top offset is 68dp plus the preview's measured height. If the preview
                    // has not been measured yet, getMeasuredHeight is 0 and the header lands only
                    // 68dp from the top.
                    provider.containerView.addView(
                        header,
                        LayoutUtils.createFrame(
                            -1,
                            -2,
                            48,
                            0,
                            DensityUtils.dpToPxInt(68) + provider.previewView.getMeasuredHeight(),
                            0,
                            0));
                }

                header.animate().alpha(1f).start();
                result = header;
                break;
            case 1:
                int j = GroupCallIconView.ICON_SIZE;
                Activity context2 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Confirm moves the fragment to state 3 and cancel to state 1; the default branch
                // uses the same pair.
                StateTransitionRunnable onConfirm = new StateTransitionRunnable(fragment, 3);
                StateTransitionRunnable onCancel = new StateTransitionRunnable(fragment, 1);
                // Hands the dialog a reference to the fragment's onRinging method, which takes a
                // boolean, as the JVM descriptor onRinging(Z)V shows.
                CallActionReference onRinging = new CallActionReference(1, fragment, JoinCallFragment.class, "onRinging", "onRinging(Z)V", 0, 0, 0xf);
                View rootView = CallDialogFactory.createCallConfirmDialog(context2, true, onConfirm, onCancel, onRinging, fragment.theme);
                ContainerViewProvider viewsProvider = ((ContainerViewProvider) fragment.viewProvider);
                if (viewsProvider != null) {
                    ((FrameLayout) viewsProvider.containerView.payload).addView(
                        rootView,
                        LayoutUtils.createFrame(
                            -1,
                            -2,
                            80));
                }
                // The dialog starts INVISIBLE and AndroidUtilities.animateIn brings it in. The
                // default branch skips both steps, so its dialog appears at once.
                rootView.setVisibility(android.view.View.INVISIBLE);
                AndroidUtilities.animateIn(0.8f, rootView, true, true);
                result = rootView;
                break;
            default:
                int k = GroupCallIconView.ICON_SIZE;
                Activity context3 = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                StateTransitionRunnable confirmCallback = new StateTransitionRunnable(fragment, 3);
                StateTransitionRunnable cancelCallback = new StateTransitionRunnable(fragment, 1);
                GroupCallIconView confirmDialog = CallDialogFactory.createCallConfirmDialog(context3, false, confirmCallback, cancelCallback, null, fragment.theme);
                ContainerViewProvider container = (ContainerViewProvider) fragment.viewProvider;
                if (container != null) {
                    ((FrameLayout) container.containerView.payload).addView(confirmDialog, LayoutUtils.createFrame(-1, -2, 80));
                }
                result = confirmDialog;
                break;
        }
        // result is set even when no container was available, so it may hold a view with no
        // parent.
        this.result = result;
    }
}
