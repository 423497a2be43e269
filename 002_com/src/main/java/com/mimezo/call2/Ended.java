/*
 * Final call state that keeps the outgoing flag plus a finish runnable, which starts null and may
 * be assigned later because the field is not final.
 */
package com.mimezo.call2;

public final class Ended implements CallItem {
    public ActionRunnable finishRunnable;
    public final boolean outgoing;

    public Ended(boolean z) {
        this.outgoing = z;
        this.finishRunnable = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ended)) {
            return false;
        }
        Ended ended = (Ended) obj;
        // Both fields take part in equality, so assigning finishRunnable changes what this
        // instance equals and its hash.
        if (this.outgoing != ended.outgoing || !kotlin.jvm.internal.Intrinsics.areEqual(this.finishRunnable, ended.finishRunnable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        boolean z = this.outgoing;
        int i2 = 0;
        if (z) {
            i = 1231;
        } else {
            i = 1237;
        }
        // Example: outgoing true and no runnable give 1231 * 31 + 0 = 38161.
        int i3 = i * 31;
        ActionRunnable actionRunnable = this.finishRunnable;
        if (actionRunnable != null) {
            i2 = actionRunnable.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        return "Ended(isOutgoing=" + this.outgoing + ", finishRunnable=" + this.finishRunnable + ")";
    }
}
