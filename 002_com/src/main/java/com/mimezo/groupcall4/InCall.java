/*
 * Immutable value describing an in-call stage: the group call instance, its sound player and an
 * int source, with equality, hash and text built from all three.
 */
package com.mimezo.groupcall4;

import com.mimezo.calls.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;

public final class InCall implements CallInstance {
    public final GroupCallInstance instance;
    public final SoundPlayer soundManager;
    public final int source;

    public InCall(GroupCallInstance groupCallInstance, SoundPlayer soundPlayer, int i) {
        this.instance = groupCallInstance;
        this.soundManager = soundPlayer;
        this.source = i;
    }

    @Override
    public final GroupCallInstance getInstance() {
        return this.instance;
    }

    @Override
    public final SoundPlayer getSoundManager() {
        return this.soundManager;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when instance and soundManager compare equal under the null-safe areEqual and
        // source matches exactly.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InCall)) {
            return false;
        }
        InCall inCall = (InCall) obj;
        if (!Intrinsics.areEqual(this.instance, inCall.instance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.soundManager, inCall.soundManager)) {
            return false;
        }
        return this.source == inCall.source;
    }

    @Override
    public final int hashCode() {
        // Combines as (instance * 31 + soundManager) * 31 + source. For example, hashes 1 and 2
        // with source 3 give 33 * 31 + 3 = 1026. Both references must be non-null here.
        return Integer.hashCode(this.source) + ((this.soundManager.hashCode() + (this.instance.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendValue(new StringBuilder("InCall(instance=").append(this.instance).append(", soundManager=").append(this.soundManager)
                .append(", source="), this.source, ')');
    }
}
