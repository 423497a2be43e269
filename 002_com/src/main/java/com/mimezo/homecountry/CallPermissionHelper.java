/*
 * Holds two call helpers. One folds three lessCallData flags from the settings for instance 0 into
 * a single preset code. The other builds an alert asking for microphone access, or microphone and
 * camera access, fills in its message, buttons, dismiss listener and top animation, and only then
 * shows it.
 */
package com.mimezo.homecountry;

import com.mimezo.messenger.LocaleController;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.actionbar.ThemeColors;
import com.mimezo.app.Context2;
import com.mimezo.chatui.SwitchRunnable2;
import com.mimezo.components.CallTasks3;
import com.mimezo.tasks.PermissionListener;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;

public abstract class CallPermissionHelper {
    public static int getCallDataSavingPreset() {
        boolean hasMobileLow = CallSettingsProvider.getInstance(0).mobileLowPreset.lessCallData;

        boolean hasRoamingLow = CallSettingsProvider.getInstance(0).roamingLowPreset.lessCallData;

        boolean hasRoamingHigh = CallSettingsProvider.getInstance(0).roamingHighPreset.lessCallData;

        // Only four combinations are accepted, each adding one flag in the order mobile,
        // roaming-low, roaming-high: none gives 0, mobile alone gives 3, mobile plus roaming-low
        // gives 1, and all three give 2.
        if (!hasMobileLow && !hasRoamingLow && !hasRoamingHigh) { // no preset.
            return 0;
        } else if (hasMobileLow && !hasRoamingLow && !hasRoamingHigh) {
            return 3;
        } else if (hasMobileLow && hasRoamingLow && !hasRoamingHigh) {
            return 1;
        } else if (hasMobileLow && hasRoamingLow && hasRoamingHigh) {
            return 2;
        } else { // invalid state.
            if (BuildVars.LOGS_ENABLED) {
                Logger2.log("Invalid call data saving preset configuration: " + hasMobileLow + "/" + hasRoamingLow + "/" + hasRoamingHigh);
            }
            return 0;
        }
    }

    public static void requestCallPermissions(final Context2 parentFragment, final SwitchRunnable2 gotAccess, final int callType) {
        // Only callType 102 adds the camera to the request.
        boolean isVideo = callType == 102;
        // Returns before any dialog when the context reports a rationale for RECORD_AUDIO and, on
        // video calls, for CAMERA as well; on a video call, a rationale for only one of the two
        // still leads to the dialog.
        if (parentFragment.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO) && (!isVideo || parentFragment.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA))) {
            return;
        }
        AlertDialog builder = new AlertDialog(0, parentFragment, null);
        String tgVoipString = LocaleController.appName();
        // The app name fills the message placeholder before formatMarkup runs.
        builder.message = AndroidUtilities.formatMarkup(isVideo ? LocaleController.formatString("VoipNeedMicCameraPermissionWithHint", R.string.VoipNeedMicCameraPermissionWithHint, tgVoipString) : LocaleController.formatString("VoipNeedMicPermissionWithHint", R.string.VoipNeedMicPermissionWithHint, tgVoipString));
        PermissionListener Call3Asdf = new PermissionListener(parentFragment, 1);
        builder.positiveButtonText = LocaleController.getString("Settings", R.string.Settings);
        builder.positiveButtonListener = Call3Asdf;
        CallTasks3 call3q = new CallTasks3(gotAccess, 2);
        builder.negativeButtonText = LocaleController.getString("ContactsPermissionAlertNotNow", R.string.ContactsPermissionAlertNotNow);
        builder.negativeButtonListener = null;
        // gotAccess is passed only to this dismiss listener, since the negative button gets no
        // listener of its own.
        builder.setOnDismissListener(call3q);
        builder.topAnimationId = isVideo ? R.raw.permission_request_camera : R.raw.permission_request_microphone;
        builder.topAnimationSize = 46;
        builder.showTopAnimation = true;
        builder.topBackgroundColor = ThemeColors.getColor("app_surface1", false);
        builder.show();
    }
}
