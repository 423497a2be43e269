package com.mimezo.chips;

/**
 * Shows the chips bar's last row, where a chip was just added (kind 26 of the kept-out dispatcher
 * chatui.SwitchRunnable2).
 */
public final class ChipsScrollDown implements Runnable {
    public final ChipsScrollView target;

    public ChipsScrollDown(ChipsScrollView target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((ChipsScrollView) this.target).fullScroll(130);
    }
}
