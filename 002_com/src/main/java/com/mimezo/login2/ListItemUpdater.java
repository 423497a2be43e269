/*
 * Sets the shake progress of the code number field at index to 1; kind does not change the result.
 */
package com.mimezo.login2;

import java.util.ArrayList;
import java.util.List;

// Sets the shake progress of the list item at the given index to 1.
public final class ListItemUpdater implements Runnable {
    public final int kind;
    public final List items;
    public final int index;


    /**
     * The index comes before kind in the arguments, and it must be in range when run executes.
     */
    public ListItemUpdater(ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.items = arrayList;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CodeNumberFieldView) this.items.get(this.index)).setShakeProgress(1.0f);
                return;
            default:
                ((CodeNumberFieldView) this.items.get(this.index)).setShakeProgress(1.0f);
                return;
        }
    }
}
