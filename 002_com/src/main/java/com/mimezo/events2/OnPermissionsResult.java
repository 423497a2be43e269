/*
 * Event carrying a permission result. Although the class implements EventKey, getKey returns the
 * shared SimpleEventKey, so every receiver subscribed with KEY gets each post, whatever the result
 * holds.
 */
package com.mimezo.events2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core.manager.permissions.PermissionResult;

public final class OnPermissionsResult implements Event, EventKey {
    public static final SimpleEventKey KEY = new SimpleEventKey();
    public final PermissionResult result;

    public OnPermissionsResult(PermissionResult result) {
        this.result = result;
    }

    @Override
    public EventKey getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPermissionsResult)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls result.equals.
        return Intrinsics.areEqual(this.result, ((OnPermissionsResult) obj).result);
    }

    @Override
    public int hashCode() {
        // The hash is the result's own hashCode, so equal payloads hash alike.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return "OnPermissionsResult(result=" + this.result + ')';
    }
}
