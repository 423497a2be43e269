/*
 * Holds shared call flags: an intent action, a speaker-mute flag marked volatile for use across
 * threads, and checks that allow hardware codecs only while no group call is active.
 */
package com.mimezo.messenger.voip

import com.mimezo.messenger.voip.group.GroupCallManager

class VoipUtils {
    companion object {
        const val VOIP_INTENT_ACTION = "voip"

        @Volatile
        @JvmStatic
        var speakerMuted: Boolean = false

        @JvmStatic
        fun isHardwareEncoderAllowed(): Boolean {
            return !GroupCallManager.hasCurrentCall()
        }

        @JvmStatic
        fun isHardwareDecoderAllowed(): Boolean {
            return !GroupCallManager.hasCurrentCall()
        }
    }
}
