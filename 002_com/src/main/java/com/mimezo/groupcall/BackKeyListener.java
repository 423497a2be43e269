/*
 * Dismisses a ColorPopupWindow when the back key is pressed, acting only on the first event of a
 * press so that holding the key does nothing more.
 */
package com.mimezo.groupcall;

import android.view.KeyEvent;

import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.clicks.KeyEventListener;

public final class BackKeyListener implements KeyEventListener {
    public final int kind;
    public final ColorPopupWindow dialog;


    public BackKeyListener(ColorPopupWindow dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }


    @Override
    public final void onKeyEvent(KeyEvent event) {
        // Every kind value, including 0, takes the same branch, so kind never changes what
        // happens.
        switch (kind) {
            case 0:
            default:
                // Back key pressed for the first time closes the popup
                if (event.getKeyCode() == 4 && event.getRepeatCount() == 0) {
                    ColorPopupWindow dialog = this.dialog;
                    // The isShowing check keeps the listener from dismissing a popup that is
                    // already hidden.
                    if (dialog.isShowing()) {
                        dialog.dismiss(true);
                    }
                }
        }
    }
}
