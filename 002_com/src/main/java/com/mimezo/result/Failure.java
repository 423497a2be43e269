/*
 * Action result for a failure, compared and hashed by its data alone.
 */
package com.mimezo.result;

import com.huawei.location.lite.common.chain.a;
import com.mimezo.tasks.Action;

public final class Failure extends Action {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class; null data throws NullPointerException here.
        return obj != null && Failure.class == obj.getClass() && (obj instanceof Failure) && ((a) data).equals((a) ((Failure) obj).data);
    }

    @Override
    public final int hashCode() {
        // Subtracting a constant, where Success adds one, gives the two types different hashes for
        // equal data.
        return ((a) data).hashCode() - 1087636498;
    }

    @Override
    public final String toString() {
        return "Failure {outputData=" + (a) data + '}';
    }
}
