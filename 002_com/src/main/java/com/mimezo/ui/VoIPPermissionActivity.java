/*
 * Asks for the permissions that a ringing call needs and, once they are granted, hands the call to
 * LaunchActivity for acceptance. onCreate looks up the ringing call from the intent's account and
 * id and finishes at once if there is none. It requests the microphone, plus the camera when the
 * call counts as video, using request code 101 or 102. onRequestPermissionsResult then either
 * starts the accept flow or declines the call and points the user to the app settings.
 */
package com.mimezo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import android.app.Activity;
import com.mimezo.call.CallEndReason;
import com.mimezo.call.CallManager2;
import com.mimezo.calls.P2PRingingCall;
import com.mimezo.calls.RingingCall;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.homecountry.SessionUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.Logger2;

import java.util.ArrayList;

public class VoIPPermissionActivity extends Activity {
    public RingingCall currentCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to id 0 and account 0; the lookup then decides whether the
        // activity goes on.
        long id = getIntent().getLongExtra("id", 0);
        int account = getIntent().getIntExtra("currentAccount", 0);
        currentCall = RingingCallManager.INSTANCE.findRingingCall(account, id);
        if (currentCall == null) {
            finish();
            return;
        }

        // The push click is reported only after the call is found, so an unknown call is never
        // marked as clicked.
        RingingCallManager.INSTANCE.onPushClick(account, id);

        boolean isVideo = false;
        if (currentCall instanceof P2PRingingCall) {
            // Only a P2PRingingCall can be video; the camera is asked for when its call's session
            // is active.
            isVideo = SessionUtils.isSessionActive(((P2PRingingCall) currentCall).call);
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (isVideo) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
        }
        // When every needed permission is already held, no request is made and no result callback
        // follows.
        if (!permissions.isEmpty()) {
            try {
                requestPermissions(
                        permissions.toArray(new String[0]),
                        isVideo ? 102 : 101);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 101 || requestCode == 102) {
            boolean granted = true;

            // A single denied entry makes the whole result a denial.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            // An empty result array counts as not granted, even though the loop leaves granted
            // true.
            if (grantResults.length > 0 && granted) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger2.logMessage("Accept incoming call because permission granted (VoIPPermissionActivity");
                }
                Intent intent = new Intent(this, LaunchActivity.class);
                // NEW_TASK together with the accept action and the call's account and id lets
                // LaunchActivity accept this exact call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("currentAccount", currentCall.getAccount());
                intent.putExtra("id", currentCall.getId());
                intent.setAction("accept_incoming_group_call");
                startActivity(intent);
                finish();
            } else {
                // When the system reports no rationale for the microphone, the call is ended with
                // NoPermissions and the settings dialog is shown; otherwise the activity just
                // finishes and the call is left ringing.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger2.logMessage("Call's permission is not granted! Declining call...");
                    }
                    CallManager2 call = CallManager2.Companion.findCall(currentCall.getId());
                    if (call != null) {
                        call.endCall(CallEndReason.NoPermissions);
                    }
                    // The call permissions' dialog: the app's settings (where they may be granted) or
                    // not now; either way this activity finishes with the dialog.
                    new com.mimezo.ui.ActionBar.AlertDialog.Builder(this)
                            .setMessage(getString(requestCode == 102 ? R.string.VoipNeedMicCameraPermission : R.string.VoipNeedMicPermission))
                            .setPositiveButton(getString(R.string.VoipPermissionSettings), (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", getPackageName(), null))))
                            .setNegativeButton(getString(R.string.NotNow), null)
                            .setOnDismissListener(dialog -> finish())
                            .show();
                    // Returning here leaves finishing to the dialog's dismiss listener.
                    return;
                }

                finish();
            }
        }
    }
}
