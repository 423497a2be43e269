/*
 * Supplies a new dialog screen on each get, built from the stored flag and the source screen's
 * account index.
 */
package com.mimezo.login;

import com.mimezo.clicks.BaseScreen;
import com.mimezo.support.ScreenFactory;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {
    public final boolean flag;
    public final BaseScreen source;

    public ValueSupplier(BaseScreen baseScreen, boolean z) {
        this.flag = z;
        this.source = baseScreen;
    }

    @Override
    public final Object get() {
        // The account index is read on each call, not when the supplier is built.
        return ScreenFactory.createDialogScreen(this.flag, this.source.getAccountIndex());
    }
}
