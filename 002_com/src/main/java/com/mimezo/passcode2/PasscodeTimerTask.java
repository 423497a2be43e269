/*
 * Timer task that, on each run, hands a PasscodeTask to AppUtils.post for either a
 * PasscodeErrorLayout or a CodeVerificationView. It does so only while that view's timer field is
 * still set.
 */
package com.mimezo.passcode2;

import android.widget.FrameLayout;

import com.mimezo.login2.CodeVerificationView;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.PasscodeTask;
import com.mimezo.wn.n;
import com.mimezo.wn.o;

import java.util.TimerTask;

public final class PasscodeTimerTask extends TimerTask {
    public final int kind;
    public final FrameLayout frameLayout;
    public final o action;
    public final n data;

    /**
     * kind chooses the cast in run: 0 expects a PasscodeErrorLayout and any other value a
     * CodeVerificationView; a mismatch throws ClassCastException.
     */
    public PasscodeTimerTask(FrameLayout frameLayout, o action, n data, int kind) {
        this.kind = kind;
        this.frameLayout = frameLayout;
        this.action = action;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Skips posting once the layout has been detached and has cleared its timer.
                if (((PasscodeErrorLayout) this.frameLayout).timer != null) {
                    AppUtils.post(new PasscodeTask((PasscodeErrorLayout) this.frameLayout, this.action, this.data, false, 3));
                    break;
                }
                break;
            default:
                if (((CodeVerificationView) this.frameLayout).countdownTimer != null) {
                    AppUtils.post(new PasscodeTask((CodeVerificationView) this.frameLayout, this.action, this.data, false, 4));
                    break;
                }
                break;
        }
    }
}
