/*
 * Action result for a success, compared and hashed by its data alone.
 */
package com.mimezo.result;

import com.huawei.location.lite.common.chain.a;
import com.mimezo.tasks.Action;

public final class Success extends Action {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Success with equal data matches; null data throws NullPointerException.
        return obj != null && Success.class == obj.getClass() && (obj instanceof Success) && ((a) data).equals((a) ((Success) obj).data);
    }

    @Override
    public final int hashCode() {
        // Adding a constant separates these hashes from a Failure holding the same data.
        return ((a) data).hashCode() + 483703957;
    }

    @Override
    public final String toString() {
        return "Success {outputData=" + (a) data + '}';
    }
}
