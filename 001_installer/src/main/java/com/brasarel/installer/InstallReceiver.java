/*
 * Receives the status broadcast from a session that installAndWait committed. When the installer
 * asks for confirmation it opens the system screen; otherwise it passes the status to
 * AppInstaller.complete under the broadcast's token.
 */
package com.brasarel.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

public final class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a status is treated as STATUS_FAILURE.
        int status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            PackageInstaller.STATUS_FAILURE
        );
        String token = intent.getStringExtra("token");
        String packageName = intent.getStringExtra("package");
        String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        // Returns without completing, so the waiting caller keeps waiting for the final status in
        // a later broadcast.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @SuppressWarnings("deprecation")
            Intent userAction = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (userAction != null) {
                // NEW_TASK is required because a receiver's context is not an activity.
                userAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(userAction);
                Log.i("TavimoInstaller", "Waiting for required user confirmation: " + packageName);
                return;
            }
        }

        // Reached also when a pending-action broadcast has no intent; that status is not
        // STATUS_SUCCESS, so it completes as a failure.
        AppInstaller.complete(token, status, message);
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Log.i("TavimoInstaller", "Installed " + packageName);
        } else {
            Log.e("TavimoInstaller", "Install failed " + packageName + " status=" + status + " message=" + message);
        }
    }
}
