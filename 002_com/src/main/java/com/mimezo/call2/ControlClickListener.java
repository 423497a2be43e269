/*
 * Click listener whose integer action picks which sheet to open. Action 0 opens the Presentation
 * sheet; any other value opens the AudioSource sheet. In both cases the controller is collapsed
 * first.
 */
package com.mimezo.call2;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final CallController controller;

    public ControlClickListener(CallController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Collapse is called before the sheet is shown, in both branches.
                this.controller.collapse(true);
                this.controller.sheets.show(ControlSheet.Presentation);
                return;
            default:
                this.controller.collapse(true);
                this.controller.sheets.show(ControlSheet.AudioSource);
                return;
        }
    }
}
