/*
 * Click handler that replays a placeholder view's animation from the beginning. If the view has a
 * target, it stops any running playback, rewinds the target to frame 0 and activates again. Both
 * kinds do the same thing, and a click with no target does nothing.
 */
package com.mimezo.passcode;

import android.view.View;

import com.mimezo.content.PlaceholderView;
import com.mimezo.tasks.Refreshable;

public final class ViewClickListener implements View.OnClickListener {
    
    public final int kind;
    public final PlaceholderView view;

    public ViewClickListener(PlaceholderView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Refreshable refreshable = this.view;
                if (refreshable.target != null) {
                    // Stopping first means a tap during playback restarts the animation rather
                    // than leaving a run in progress.
                    if (refreshable.isActive()) refreshable.deactivate();
                    // Rewinding before activate() makes each tap replay from the first frame,
                    // which matters because the adapter turns looping off.
                    refreshable.target.setFrame(0);
                    refreshable.activate();
                    return;
                }
                return;
            default:
                refreshable = this.view;
                if (refreshable.target != null) {
                    if (refreshable.isActive()) refreshable.deactivate();
                    refreshable.target.setFrame(0);
                    refreshable.activate();
                    return;
                }
                return;
        }
    }
}
