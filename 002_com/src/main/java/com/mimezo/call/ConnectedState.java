/*
 * Call state after the native connection reports state 3: StateUpdater builds it from the params
 * of Connecting or ReconnectingState, and replaces it with ReconnectingState on state 5. Equality
 * and hash depend only on the params.
 */
package com.mimezo.call;

public final class ConnectedState extends BaseCallState {
    public final CallParams params;

    public ConnectedState(CallParams params) {
        super(params);
        this.params = params;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ConnectedState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.params, ((ConnectedState) that).params);
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "Connected(params=" + this.params + ")";
    }
}
