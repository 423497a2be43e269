/*
 * Clears the shake animation on a list of code number fields by setting each one's shake progress
 * to 0, then runs onDone. Both kind values take the same path.
 */
package com.mimezo.login2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.mimezo.callbacks2.Action;

// Resets the shake progress of every item in the list, then calls onDone.
public final class ListItemResetTask implements Runnable {
    public final int kind;
    public final List items;
    public final Action onDone;

    /**
     * Every item must be a CodeNumberFieldView, since run casts each one. onDone is called without
     * a null check, so it must be non-null.
     */
    public ListItemResetTask(ArrayList arrayList, Action action, int i) {
        this.kind = i;
        this.items = arrayList;
        this.onDone = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    ((CodeNumberFieldView) it.next()).setShakeProgress(0.0f);
                }
                this.onDone.run();
                return;
            default:
                Iterator it2 = this.items.iterator();
                while (it2.hasNext()) {
                    ((CodeNumberFieldView) it2.next()).setShakeProgress(0.0f);
                }
                this.onDone.run();
                return;
        }
    }
}
