/*
 * Call state that StateUpdater enters from ConnectedState or Connecting on native state 5 and
 * leaves for ConnectedState on state 3. It keeps the same CallParams, which alone decide its
 * equality and hash.
 */
package com.mimezo.call;

public final class ReconnectingState extends BaseCallState {
    public final CallParams params;

    public ReconnectingState(CallParams params) {
        super(params);

        this.params = params;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ReconnectingState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.params, ((ReconnectingState) that).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "Reconnecting(params=" + this.params + ")";
    }
}
