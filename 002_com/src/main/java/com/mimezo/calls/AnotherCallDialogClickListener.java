/*
 * Handles a dialog button press by ending the current call with the AnotherCallActive status and
 * then scheduling a new-call dialog task. That task gets the account, user item, video and secret
 * flags, fragment and full user data captured at construction. The fields are only stored here and
 * passed on unchanged.
 */
package com.mimezo.calls;

import android.content.DialogInterface;

import com.mimezo.call.CallManager2;
import com.mimezo.call.CallStatus;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.DelayedCallDialogTask;

public final class AnotherCallDialogClickListener implements DialogInterface.OnClickListener {

    public final CallManager2 manager;
    public final int accountId;
    public final UserItem options;
    public final boolean isVideo;
    public final boolean isSecret;
    public final BaseFragment fragment;
    public final UserFull userFull;

    public AnotherCallDialogClickListener(CallManager2 manager, int accountId, UserItem options, boolean isVideo, boolean isSecret, BaseFragment fragment, UserFull userFull) {
        super();

        this.manager = manager;
        this.accountId = accountId;
        this.options = options;
        this.isVideo = isVideo;
        this.isSecret = isSecret;
        this.fragment = fragment;
        this.userFull = userFull;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallStatus tg = CallStatus.AnotherCallActive;
        // The new-call task is scheduled 500 ms after endCall is issued, so the two steps do not
        // run in the same click callback.
        this.manager.endCall(tg);
        DelayedCallDialogTask runnable = new DelayedCallDialogTask(this.accountId, this.options, this.isVideo, this.isSecret, this.fragment, this.userFull);
        AppUtils.postDelayed(runnable, 500L);
    }
}
