/*
 * Runnable for the AttachmentSheet elapsed-time label, reached through a CallbackRef. Type 0
 * advances the tick count, shows it and posts the sheet's timerRunnable again one second later.
 * Any other type only posts timerRunnable.
 */
package com.mimezo.camera;

import com.mimezo.location.CallbackRef;
import com.mimezo.tasks2.AndroidUtilities;

public final class TimerTicker implements Runnable {
    public final CallbackRef owner;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AttachmentSheet owner = (AttachmentSheet) this.owner.sheet;
                // A null timerRunnable ends the chain: nothing is counted, shown or posted.
                if (owner.timerRunnable != null) {
                    owner.tickCount++;
                    owner.timerText.setText(AndroidUtilities.formatTime(owner.tickCount, true));
                    AndroidUtilities.runDelayed(owner.timerRunnable, 1000L);
                    break;
                }
                break;
            default:
                AndroidUtilities.runDelayed(((AttachmentSheet) this.owner.sheet).timerRunnable, 1000L);
                break;
        }
    }

    public TimerTicker(CallbackRef callbackRef, int type) {
        this.type = type;
        this.owner = callbackRef;
    }
}
