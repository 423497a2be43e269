/*
 * Completion action after a group call setting is updated. Kinds 0 to 3 log a success line for
 * raise hand, muted, volume or microphone when logs are enabled, and return com.mimezo.hn.n.a. Any
 * other kind returns the stored GroupCallManager itself.
 */
package com.mimezo.groupcall4;

import com.mimezo.messenger.BuildVars;

public final class SettingUpdateCallback implements com.mimezo.vn.a {
    public final int kind;
    public final GroupCallManager call;

    public SettingUpdateCallback(GroupCallManager call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                if (BuildVars.LOGS_ENABLED) {
                    this.call.asLogger().debug("Raise hand setting updated successfully!");
                }
                return com.mimezo.hn.n.a;
            case 1:
                if (BuildVars.LOGS_ENABLED) {
                    this.call.asLogger().debug("Muted setting updated successfully!");
                }
                return com.mimezo.hn.n.a;
            case 2:
                if (BuildVars.LOGS_ENABLED) {
                    this.call.asLogger().debug("Volume updated successfully!");
                }
                return com.mimezo.hn.n.a;
            case 3:
                if (BuildVars.LOGS_ENABLED) {
                    this.call.asLogger().debug("Microphone setting updated successfully!");
                }
                return com.mimezo.hn.n.a;
            // Returns the manager instead of the shared result, so any kind other than 0 to 3
            // hands the call object back to the caller.
            default:
                return this.call;
        }
    }
}
