/*
 * Runnable that carries an int to an IntCallback so the call can be queued on a thread or delayed.
 * Every mode value, 0 or otherwise, ends in the same accept call with the stored value.
 */
package com.mimezo.tasks2;

public final class DelayedIntCall implements Runnable {
    public final IntCallback target;
    public final int value;
    public final int mode;

    public DelayedIntCall(IntCallback target, int value, int mode) {
        this.target = target;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                target.accept(value);
                return;
            default:
                target.accept(value);
                return;
        }
    }
}
