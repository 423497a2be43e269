package com.mimezo.ui.Components.voip;

import android.app.Activity;

import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.net.schema.UserFull;
import com.mimezo.net.schema.UserItem;
import com.mimezo.schema.InputUserItem;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.calls.CallActivity;

/**
 * Starts a one-to-one call from a screen that has only its activity (the contact picker's pick,
 * the beta helper's older path): the call is made by the call manager, and its screen is put on
 * top of the activity's stack, as the new calls' path does.
 */
public final class VoIPHelper {

    private VoIPHelper() {
    }

    /**
     * Calls user from the selected account; a video call only where the user can take one
     * (canVideo). Nothing starts while another call is active. userFull is not needed to call.
     */
    public static void startCall(UserItem user, boolean video, boolean canVideo, Activity activity, UserFull userFull) {
        if (user == null || !(activity instanceof LaunchActivity)) {
            return;
        }
        Long accessHash = user.getAccessHash();
        CallManager2 manager = CallManager.initiate(UserConfig.selectedAccount,
                new InputUserItem(user.getId(), accessHash != null ? accessHash : 0), video && canVideo);
        if (manager == null) {
            return;
        }
        BaseFragment top = ((LaunchActivity) activity).getActionBarLayout().getLastFragment();
        if (top != null) {
            CallActivity.Companion.present(top, manager, false);
        }
    }
}
