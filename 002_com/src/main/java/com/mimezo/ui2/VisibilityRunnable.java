/*
 * Deferred step that may hide one of ChatCell's two views. Mode 0 hides activeView only when
 * visible is false; any other mode hides inactiveView only when visible is true; otherwise it does
 * nothing.
 */
package com.mimezo.ui2;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final ChatCell owner;
    public final boolean visible;

    public VisibilityRunnable(ChatCell chatCell, boolean z, int i) {
        this.mode = i;
        this.owner = chatCell;
        this.visible = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.visible;
        ChatCell outerClass = this.owner;
        switch (i) {
            case 0:
                if (!z) {
                    // 8 is View.GONE, so the hidden view also gives up its layout space.
                    outerClass.activeView.setVisibility(8);
                }
                break;
            default:
                if (z) {
                    outerClass.inactiveView.setVisibility(8);
                }
                break;
        }
    }
}
