/*
 * Immutable value linking a numeric id to a CallManager2 and the CallFragment that belongs to it;
 * two sessions are equal only when id, manager and screen all match, with the last two compared
 * through equals.
 */
package com.mimezo.call2;

import com.mimezo.call.CallManager2;

public final class CallUiSession {
    public final long id;
    public final CallManager2 manager;
    public final CallFragment screen;

    public CallUiSession(long j, CallManager2 callManager2, CallFragment callFragment) {
        this.id = j;
        this.manager = callManager2;
        this.screen = callFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallUiSession)) {
            return false;
        }
        CallUiSession callUiSession = (CallUiSession) obj;
        if (this.id != callUiSession.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.manager, callUiSession.manager)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.screen, callUiSession.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits, then mixes with 31: for id 5 the result is screenHash
        // + (managerHash + 155) * 31; manager and screen must be non-null here.
        long j = this.id;
        return this.screen.hashCode() + ((this.manager.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CallUiSession(id=" + this.id + ", manager=" + this.manager + ", screen=" + this.screen + ")";
    }
}
