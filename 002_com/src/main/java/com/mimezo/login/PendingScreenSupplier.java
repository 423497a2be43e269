/*
 * No-argument action for a PhoneLoginFragment: value 0 creates a new AuthAdapter bound to the
 * screen, and any other value submits the phone number and returns Unit.
 */
package com.mimezo.login;

import com.mimezo.callbacks2.Function0;
import com.mimezo.core2.Unit;

public final class PendingScreenSupplier implements Function0 {
    public final PhoneLoginFragment screen;
    public final int value;

    public PendingScreenSupplier(int value, PhoneLoginFragment phoneLoginFragment) {
        this.value = value;
        this.screen = phoneLoginFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                return new AuthAdapter(this.screen);
            default:
                this.screen.submitPhone();
                return Unit.INSTANCE;
        }
    }
}
