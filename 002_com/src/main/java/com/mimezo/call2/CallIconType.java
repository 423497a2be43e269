/*
 * Call status icons, each bound to a drawable resource; YourMicroOff and UserMicroOff share the
 * same microphone-cancel drawable.
 */
package com.mimezo.call2;

import com.mimezo.messenger.R;

public enum CallIconType {
    YourMicroOff(R.drawable.ic_microphone_cancel_24),
    UserMicroOff(R.drawable.ic_microphone_cancel_24),
    UserCameraOff(R.drawable.ic_videocall_cancel_rounded_24);

    public final int iconRes;

    CallIconType(int iconRes) {
        this.iconRes = iconRes;
    }
}
