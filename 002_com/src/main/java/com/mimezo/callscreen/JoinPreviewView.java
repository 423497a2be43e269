/*
 * Previews a group call before joining and makes two of its control buttons wait for runtime
 * permissions. The control with ordinal 0 needs CAMERA and the one with ordinal 1 needs
 * RECORD_AUDIO. If the permission is missing, the click asks for it and stops. Otherwise, and for
 * every other control, the base preview handles the click.
 */
package com.mimezo.callscreen;

import android.app.Activity;
import android.content.Context;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.groupcall.CallControl;
import com.mimezo.groupcall.GroupCallPreviewView;
import com.mimezo.groupcall4.JoinGroupCallConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class JoinPreviewView extends GroupCallPreviewView {

    public final JoinCallFragment fragment;

    public JoinPreviewView(Context context, JoinCallFragment fragment, JoinGroupCallConfiguration configuration, Theme theme) {
        super(context, true, configuration, theme);
        // The fragment is kept so clicks can check and request permissions through its context.
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClicked2(CallControl actionType) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        int ordinal = actionType.ordinal();
        boolean hasCameraPermission;
        BaseFragment fragment = this.fragment;
        switch (ordinal) {
            case 0:
                Context context = fragment.getContext();
                // 0 is PackageManager.PERMISSION_GRANTED. With no context the permission counts as
                // missing, and because the request also needs a context, the click is dropped.
                hasCameraPermission = context != null && context.checkSelfPermission("android.permission.CAMERA") == 0;
                if (!hasCameraPermission) {
                    Activity activity = fragment.getContext();
                    if (activity != null) {
                        String[] permissions = new String[] { "android.permission.CAMERA" };
                        // Each permission has its own request code, 105 for camera and 106 for
                        // audio, so permission results can be told apart. The early return skips
                        // the base handler; a later click after permission is granted reaches it.
                        activity.requestPermissions(permissions, 105);
                    }
                    return;
                }
                break;
            case 1:
                Context context2 = fragment.getContext();
                hasCameraPermission = context2 != null && context2.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
                if (!hasCameraPermission) {
                    Activity activity = fragment.getContext();
                    if (activity != null) {
                        String[] permissions = new String[] { "android.permission.RECORD_AUDIO" };
                        activity.requestPermissions(permissions, 106);
                    }
                    return;
                }
                break;
        }
        super.onButtonClicked2(actionType);
    }
}
