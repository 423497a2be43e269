package com.mimezo.ui.calls

import androidx.annotation.DrawableRes
import com.mimezo.messenger.R

/** The notices a call screen shows in its [NotificationsLayout], each with its icon; the name is the row's tag. */
enum class NotificationType(@DrawableRes val iconRes: Int) {
    YourMicroOff(R.drawable.ic_microphone_cancel_24),
    UserMicroOff(R.drawable.ic_microphone_cancel_24),
    UserCameraOff(R.drawable.ic_videocall_cancel_rounded_24),
}
