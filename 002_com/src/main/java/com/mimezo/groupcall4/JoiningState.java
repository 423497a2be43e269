/*
 * Value object for a call or presentation that is joining, holding three final fields: the call
 * instance, its sound player and the join stage. hashCode, equals and toString cover all three
 * fields, so two states are equal exactly when every field is equal.
 */
package com.mimezo.groupcall4;

import com.mimezo.calls.SoundPlayer;

public final class JoiningState implements CallInstance {
    public final GroupCallInstance instance;
    public final SoundPlayer soundManager;
    /**
     * The listeners compare this with equals against BotInfo.INSTANCE to decide whether a payload
     * may still be accepted, and replace it with WaitingJoinResponsePayload once one is.
     */
    public final JoinResponseSource stage;

    public JoiningState(GroupCallInstance instance, SoundPlayer soundManager, JoinResponseSource stage) {
        this.instance = instance;
        this.soundManager = soundManager;
        this.stage = stage;
    }

    @Override 
    public GroupCallInstance getInstance() {
        return this.instance;
    }

    @Override 
    public SoundPlayer getSoundManager() {
        return this.soundManager;
    }

    public int hashCode() {
        // Needs all three fields non-null or it throws NullPointerException, whereas equals
        // compares with the null-tolerant Intrinsics.areEqual.
        return (((this.instance.hashCode() * 31) + this.soundManager.hashCode()) * 31) + this.stage.hashCode();
    }

    public String toString() {
        return "Joining(instance=" + this.instance + ", soundManager=" + this.soundManager + ", stage=" + this.stage + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoiningState)) {
            return false;
        }
        JoiningState joining = (JoiningState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.instance, joining.instance)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.soundManager, joining.soundManager)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.stage, joining.stage);
    }
}
