/*
 * Forwards a click on an AcceptItemView button to the owner's GroupCallParticipantsActivity as a
 * removeParticipant call on the stored request, with the boolean flag chosen by type.
 */
package com.mimezo.calls.ui;

import android.view.View;

import com.mimezo.groupcall5.GroupCallParticipantsActivity;
import com.mimezo.schema.ChannelAdminLogEventAction2;
import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final AcceptItemView owner;
    public final ChannelAdminLogEventAction2 request;

    @Override
    public final void onClick(View view) {
        // Type 0 passes false, and every other type takes the default branch and passes true. The
        // listener is read at click time, so setting owner.listener after bind still works, and a
        // null listener makes the click a no-op.
        switch (type) {
            case 0: {
                GroupCallParticipantsActivity activity = this.owner.listener;
                if (activity != null) {
                    ChannelAdminLogEventAction2 request = this.request;
                    // Throws NullPointerException if the row was bound with a null request.
                    Intrinsics.checkNotNullParameter(request, "request");
                    boolean enabled = BuildVars.LOGS_ENABLED;
                    activity.removeParticipant(request, false);
                    break;
                }
                break;
            }
            default: {
                GroupCallParticipantsActivity activity = this.owner.listener;
                if (activity != null) {
                    ChannelAdminLogEventAction2 request = this.request;
                    Intrinsics.checkNotNullParameter(request, "request");
                    boolean enabled = BuildVars.LOGS_ENABLED;
                    activity.removeParticipant(request, true);
                    break;
                }
                break;
            }
        }
    }

    public ActionClickListener(AcceptItemView owner, ChannelAdminLogEventAction2 channelAdminLogEventAction2, int type) {
        this.type = type;
        this.owner = owner;
        this.request = channelAdminLogEventAction2;
    }
}
