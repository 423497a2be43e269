/*
 * Holds per-participant state for a group call: speaking and voice timing, activity dates, video
 * and presentation endpoints, and frame markers.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.GroupCallParticipant

data class GroupCallParticipantCustom(
    var lastSpeakTime: Long,
    var amplitude: Float,
    var hasVoice: Boolean,
    var hasVoiceDelayed: Boolean,
    var lastVoiceUpdateTime: Long,
    var lastActiveDate: Long,
    var lastVisibleDate: Long,
    var lastTypingDate: Int,
    var lastRaiseHandDate: Long,
    var videoEndpoint: String?,
    var presentationEndpoint: String?,
    var videoIndex: Int,
    var hasPresentationFrame: Int,
    var hasCameraFrame: Int,
) {
    companion object {
        /**
         * Arguments are positional and follow constructor order, so adding or reordering a field
         * means changing the matching value here.
         */
        fun create(p: GroupCallParticipant): GroupCallParticipantCustom {
            // Every field starts at zero, false or null, and the participant passed in is not
            // read.
            return GroupCallParticipantCustom(
                0,
                0f,
                false,
                false,
                0,
                0,
                0,
                0,
                0,
                null,
                null,
                0,
                0,
                0
            )
        }
    }
}
