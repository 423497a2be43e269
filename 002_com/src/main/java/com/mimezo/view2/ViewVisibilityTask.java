/*
 * A Runnable that sets the visibility of a NameInputSection's errorText, which is cast to
 * ChipView, according to mode. Modes 0 and 2 show it, and mode 1 starts a 150 ms fade to alpha 0
 * that chains two new tasks. Any other mode hides it.
 */
package com.mimezo.view2;

import android.view.View;

import com.mimezo.content.ChipView;
import com.mimezo.login2.NameInputSection;

final public class ViewVisibilityTask implements Runnable {
    final public NameInputSection target;
    final public int mode;

    public ViewVisibilityTask(NameInputSection target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((ChipView) target.errorText).setVisibility(View.VISIBLE);
                return;
            }
            // The fade's start action is a mode 2 task, which makes the view visible. Its end
            // action is a mode 3 task, which falls to the default case and hides the view.
            case 1: {
                // Fade out: show at start, hide once the animation ends
                ((ChipView) target.errorText)
                        .animate()
                        .alpha(0)
                        .withStartAction(new ViewVisibilityTask(target,2))
                        .withEndAction(new ViewVisibilityTask(target, 3))
                        .setDuration(150);
                return;
            }
            case 2: {
                ((ChipView) target.errorText).setVisibility(View.VISIBLE);
                return;
            }
            // This case covers mode 3 and every other value. INVISIBLE keeps the view's layout
            // space, unlike GONE.
            default: {
                ((ChipView) target.errorText).setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
