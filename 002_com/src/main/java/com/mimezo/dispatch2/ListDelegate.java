package com.mimezo.dispatch2;

import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks.OptionListener;

/**
 * The delegate of a settings list's option row. Kind 16, the only one a file names, is the storage
 * screen's keep-media period: 3 days, a week, a month or forever.
 */
public final class ListDelegate implements OptionListener {
    public final int kind;

    public ListDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onOptionSelected(int item) {
        // The stored period is shifted by one against the chooser's positions: 0 a week, 1 a
        // month, 2 forever and 3 the 3 days shown first.
        SharedConfig.keepMediaPeriod = item == 0 ? 3 : item - 1;
        SharedConfig.saveConfig();
    }
}
