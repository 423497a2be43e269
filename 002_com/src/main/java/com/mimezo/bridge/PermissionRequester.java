/*
 * Callback that asks the activity for the notification permission when the result is true; a false
 * result does nothing. Kind 0 uses the permission list and request code of
 * Permission.PostNotifications. Any other kind asks for POST_NOTIFICATIONS with request code 1.
 */
package com.mimezo.bridge;

import android.app.Activity;

import com.mimezo.app.Context2;
import com.mimezo.tasks2.BooleanCallback;
import com.mimezo.messenger.BuildVars;
import com.mimezo.permissions.Permission;

public final class PermissionRequester implements BooleanCallback {
    public final int kind;
    public final Context2 activity;

    public PermissionRequester(Context2 context2, int i) {
        this.kind = i;
        this.activity = context2;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        Activity activity = this.activity;
        // A null result throws on unboxing.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                if (bool.booleanValue()) {
                    Permission permission = Permission.PostNotifications;
                    boolean logsEnabled = BuildVars.LOGS_ENABLED;
                    String[] permissions = permission.permissions;
                    // An empty permission list skips the request entirely.
                    if (permissions.length != 0) {
                        activity.requestPermissions(permissions, permission.requestCode);
                    }
                    return;
                }
                return;
            case 1:
                if (bool.booleanValue()) {
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    return;
                }
                return;
            default:
                if (bool.booleanValue()) {
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    return;
                }
                return;
        }
    }
}
