/*
 * Takes a Boolean answer and drives the notification-permission flow for a call. On false, the
 * helper's state becomes PermissionDenied. On true, the group or one-to-one call manager is
 * subscribed to permission results. It then either asks the system for the post-notifications
 * permission or opens the app's notification settings. Before acting, it records the path taken as
 * the helper's state.
 */
package com.mimezo.calls;

import android.app.Activity;
import android.content.Intent;

import com.mimezo.call.CallManager2;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.core2.Unit;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnPermissionsResult;
import com.mimezo.events2.SimpleEventKey;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.permissions.Permission;

public final class NotificationPermissionCallback implements Extractor {
    /**
     * When true, GroupCallManager's companion is subscribed; otherwise CallManager2's. The same
     * value is passed as isGroupCall to the recorded action.
     */
    public final boolean video;
    public final boolean canRequestPermission;
    public final Activity service;

    public NotificationPermissionCallback(boolean video, boolean canRequestPermission, Activity activity) {
        this.video = video;
        this.canRequestPermission = canRequestPermission;
        this.service = activity;
    }

    @Override
    public final Object extract(Object obj) {
        // Unboxing means a null or non-Boolean argument throws.
        boolean granted = (Boolean) obj;
        CallNotificationPermissionsHelper callNotificationPermissionsHelper = CallNotificationPermissionsHelper.INSTANCE;
        if (!granted) {
            callNotificationPermissionsHelper.setState(PermissionDenied.INSTANCE);
        } else {
            boolean video = this.video;
            final SimpleEventKey simpleEventKey = OnPermissionsResult.KEY;
            if (video) {
                EventBus.GLOBAL.subscribe(GroupCallManager.Companion, simpleEventKey);
            } else {
                EventBus.GLOBAL.subscribe(CallManager2.companion, simpleEventKey);
            }
            boolean canRequest = this.canRequestPermission;
            Activity activity = this.service;
            if (canRequest) {
                // The state is set before the request, so it is already in place when the
                // asynchronous permission result arrives.
                callNotificationPermissionsHelper.setState(new RequestPermissionAction(video));
                final Permission permission = Permission.PostNotifications;
                String[] permissions = permission.permissions;
                // With no permission strings, no request is made, though the state has already
                // been set.
                if (permissions.length != 0) {
                    activity.requestPermissions(permissions, permission.requestCode);
                }
            } else {
                callNotificationPermissionsHelper.setState(new OpenSettingsAction(video));
                // Opens the system notification settings screen for this app's package.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
