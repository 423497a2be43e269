/*
 * Aggregate state made of a mutable visibility mode plus public and private sub-states. The
 * sub-state references never change, but their contents can.
 */
package com.mimezo.createchat;

public final class State {

    public ChannelVisibility mode;
    public final PublicState publicState;
    public final PrivateState privateState;

    /**
     * Starts in Public mode, with NoneState and an empty username, no invite, and loading false.
     */
    public State() {
        PublicState publicState = new PublicState();
        publicState.usernameState = NoneState.INSTANCE;
        publicState.username = "";
        PrivateState privateState = new PrivateState();
        privateState.invite = null;
        privateState.loading = false;
        this.mode = ChannelVisibility.Public;
        this.publicState = publicState;
        this.privateState = privateState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof State)) return false;
        State state = (State) o;
        if (this.mode != state.mode) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.publicState, state.publicState)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.privateState, state.privateState);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier mix of mode, then publicState, then privateState. Because sub-state
        // contents can change, the hash changes with them, so an instance kept in a hash set must
        // not be mutated.
        return this.privateState.hashCode() + ((this.publicState.hashCode() + (this.mode.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "State(mode=" + this.mode + ", publicState=" + this.publicState + ", privateState=" + this.privateState + ")";
    }
}
