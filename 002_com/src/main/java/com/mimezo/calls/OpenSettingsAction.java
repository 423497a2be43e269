/*
 * Notification-permission step recorded when notifications must be enabled in system settings. A
 * single flag tells group calls from one-to-one calls, and equality and hashing depend on that
 * flag alone.
 */
package com.mimezo.calls;

import com.mimezo.core4.ToStringHelper;

public final class OpenSettingsAction implements NotificationAction {
    public final boolean isGroupCall;

    public OpenSettingsAction(boolean isGroupCall) {
        this.isGroupCall = isGroupCall;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("Settings(isGroupCall="), this.isGroupCall, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenSettingsAction) {
                if (this.isGroupCall == ((OpenSettingsAction) obj).isGroupCall) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode: 1231 for true, 1237 for false.
        return this.isGroupCall ? 1231 : 1237;
    }
}
