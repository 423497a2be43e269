/*
 * Notification-permission step recorded while the system permission prompt is pending. It carries
 * only whether the call is a group call, and equality and hashing depend on that flag alone.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;

public final class RequestPermissionAction implements NotificationAction {
    public final boolean isGroupCall;

    public RequestPermissionAction(boolean isGroupCall) {
        this.isGroupCall = isGroupCall;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Permission(isGroupCall="), this.isGroupCall, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestPermissionAction) {
                if (this.isGroupCall == ((RequestPermissionAction) obj).isGroupCall) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, as in Boolean.hashCode.
        return this.isGroupCall ? 1231 : 1237;
    }
}
