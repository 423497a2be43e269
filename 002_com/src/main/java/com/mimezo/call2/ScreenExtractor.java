/*
 * Callback on a CallFragment whose argument type depends on the action code chosen at
 * construction: code 0 receives a ControlAction, code 1 an Integer, and any other code a Boolean.
 * An argument of the wrong type fails its cast. Every branch returns the same constant.
 */
package com.mimezo.call2;

import android.app.Activity;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.mlkit.support.ModelHolder;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.ui.calls.CallHolderActivity;

public final class ScreenExtractor implements com.mimezo.vn.l {
    public final int action;
    public final CallFragment screen;

    public ScreenExtractor(CallFragment callFragment, int i) {
        this.action = i;
        this.screen = callFragment;
    }

    @Override
    public final Object a(Object obj) {
        com.mimezo.hn.n unit = com.mimezo.hn.n.a;
        int i = this.action;
        CallFragment callFragment = this.screen;
        switch (i) {
            case 0:
                ControlAction controlAction = (ControlAction) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controlAction, "it");
                // Ordinal 1 toggles screen sharing and ordinal 2 is handled like a tap on the
                // OutputDevice button; every other ordinal does nothing.
                int ordinal = controlAction.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        callFragment.handleButtonClick(CallButton.OutputDevice);
                    }
                } else {
                    CallManager2 callManager2 = callFragment.callManager;
                    CallManager callManager = CallManager2.Companion;
                    // Screen capture is not running yet: ask before starting it.
                    if (!callManager2.togglePresentation(false)) {
                        Activity context2 = callFragment.getParentContext();
                        Theme theme = callFragment.theme;
                        // The dialog uses the fragment's parent activity and theme; the confirm
                        // button, labelled with the same text as the title, runs
                        // ShowScreenRunnable with code 22 on this fragment, and Cancel has no
                        // listener of its own.
                        AlertDialog alertDialogBuilder = new AlertDialog(0, context2, theme);
                        alertDialogBuilder.title = callFragment.getStringRes(R.string.VoipChatStartScreenCapture);
                        alertDialogBuilder.message = callFragment.getStringRes(R.string.VoipDialogStartScreenCapture);
                        alertDialogBuilder.negativeButtonText = callFragment.getStringRes(R.string.Cancel);
                        alertDialogBuilder.negativeButtonListener = null;
                        String stringRes = callFragment.getStringRes(R.string.VoipChatStartScreenCapture);
                        ShowScreenRunnable showScreenRunnable = new ShowScreenRunnable(22, callFragment);
                        alertDialogBuilder.positiveButtonText = stringRes;
                        alertDialogBuilder.positiveButtonListener = showScreenRunnable;
                        alertDialogBuilder.show();
                    }
                }
                return unit;
            case 1:
                // Only -1 closes the call screen: through the call holder activity's back handling
                // when ModelHolder returns one, otherwise by closing the fragment directly; any
                // other value is left alone.
                if (((Integer) obj).intValue() == -1) {
                    String str = CallHolderActivity.muteAction;
                    CallHolderActivity callHolderActivity = ModelHolder.getCallHolderActivity();
                    if (callHolderActivity != null) {
                        callHolderActivity.onBackPressed();
                    } else {
                        callFragment.close();
                    }
                }
                return unit;
            default:
                // true cancels any pending hideTask callbacks so the controls remain; false
                // schedules their hiding again through scheduleHideControls.
                if (((Boolean) obj).booleanValue()) {
                    AppUtils.cancelCallbacks(callFragment.hideTask);
                } else {
                    callFragment.scheduleHideControls();
                }
                return unit;
        }
    }
}
