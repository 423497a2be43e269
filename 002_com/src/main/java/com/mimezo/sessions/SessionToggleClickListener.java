/*
 * Restarts a PlaceholderView's animation on tap, in a way chosen by the action code; the view is
 * used through its Refreshable type. Codes 0 and 1 behave the same, code 2 only calls start, and
 * any other code restarts the animation only when it is idle.
 */
package com.mimezo.sessions;

import android.view.View;

import com.mimezo.content.PlaceholderView;
import com.mimezo.tasks.Refreshable;

public final class SessionToggleClickListener implements View.OnClickListener {
    public final int action;
    public final PlaceholderView controller;

    public SessionToggleClickListener(PlaceholderView placeholderView, int i) {
        this.action = i;
        this.controller = placeholderView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Refreshable controller = this.controller;
                // Without a drawable there is nothing to rewind, so the tap does nothing.
                // Otherwise a running playback is stopped first, so setCurrentFrame(0) and start
                // replay it from the beginning.
                if (controller.drawable != null) {
                    if (controller.isRunning()) {
                        controller.stop();
                    }
                    controller.drawable.setCurrentFrame(0);
                    controller.start();
                    return;
                }
                return;
            case 1:
                Refreshable controller2 = this.controller;
                if (controller2.drawable != null) {
                    if (controller2.isRunning()) {
                        controller2.stop();
                    }
                    controller2.drawable.setCurrentFrame(0);
                    controller2.start();
                    return;
                }
                return;
            case 2:
                // Calls start with no drawable check and no rewind.
                this.controller.start();
                return;
            default:
                Refreshable controller3 = this.controller;
                // A tap during playback is ignored; an idle animation is reset and started again.
                if (!controller3.isRunning()) {
                    controller3.reset();
                    controller3.start();
                    return;
                }
                return;
        }
    }
}
