/*
 * Runnable for the one-second timer of an immersive mode helper: kind 0 is the tick, and any other
 * kind starts the ticking after one second.
 */
package com.mimezo.tasks;

import com.mimezo.tasks2.AndroidUtilities;

public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final TimerBinding owner;

    public TaggedRunnable(TimerBinding binding, int kind) {
        this.kind = kind;
        this.owner = binding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImmersiveModeHelper immersiveModeHelper = (ImmersiveModeHelper) this.owner.helper;
                // A null tickRunnable stops the loop; otherwise the seconds are counted up, shown,
                // and the tick is rescheduled 1000 ms later.
                if (immersiveModeHelper.tickRunnable != null) {
                    immersiveModeHelper.elapsedSeconds++;
                    immersiveModeHelper.timerView.setText(AndroidUtilities.formatDuration(immersiveModeHelper.elapsedSeconds, true));
                    AndroidUtilities.runOnUIThread(immersiveModeHelper.tickRunnable, 1000L);
                }
                break;
            default:
                AndroidUtilities.runOnUIThread(((ImmersiveModeHelper) this.owner.helper).tickRunnable, 1000L);
                break;
        }
    }
}
