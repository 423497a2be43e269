/*
 * Runnable for a PhoneLoginFragment: value 0 sets changingNumber before submitting the phone, so
 * submitPhone sees the flag; other values call update on the view model.
 */
package com.mimezo.login;

public final class ScreenRunnable implements Runnable {
    public final PhoneLoginFragment screen;
    public final int value;

    public ScreenRunnable(int value, PhoneLoginFragment phoneLoginFragment) {
        this.value = value;
        this.screen = phoneLoginFragment;
    }

    @Override
    public final void run() {
        switch (this.value) {
            case 0:
                this.screen.changingNumber = true;
                this.screen.submitPhone();
                return;
            default:
                this.screen.getViewModel().update();
                return;
        }
    }
}
