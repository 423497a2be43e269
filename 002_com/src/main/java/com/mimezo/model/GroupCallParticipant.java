/*
 * Field-less type whose instances all equal each other; hashCode and toString return fixed results
 * that spell out zero or default values for a list of participant properties.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GroupCallParticipant {

    public GroupCallParticipant() {}

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Float.compare(0.0F, 0.0F) is always 0, so any GroupCallParticipant passed in is equal to
        // this one.
        return obj instanceof GroupCallParticipant && Float.compare(0.0F, 0.0F) == 0;
    }

    @Override
    public int hashCode() {
        // All values are fixed, so the hash is a constant.
        int zero = (int) 0L;
        return (((((((Float.floatToIntBits(0.0F) + zero * 31) * 31 + 1237) * 31 + 1237) * 31 + zero) * 31 + zero)
                * 31 + zero) * 961 + zero) * 28629151;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupCallParticipantCustom(lastSpeakTime=0, amplitude=0.0, hasVoice=false, hasVoiceDelayed=false, lastVoiceUpdateTime=0, lastActiveDate=0, lastVisibleDate=0, lastTypingDate=0, lastRaiseHandDate=0, videoEndpoint=null, presentationEndpoint=null, videoIndex=0, hasPresentationFrame=0, hasCameraFrame=0)";
    }

}
