/*
 * This request carries a group call and a revoke flag. writeBody emits a flags word holding
 * revoke, then the call. parseResponse reads the reply as a boxed ExportedGroupCallInvite through
 * that class's READER. READER here is a TlObjectFactory built with 10, while the reply class uses
 * one built with 11.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExportGroupCallInvite implements TlMethod {
    public static final TlObjectFactory READER = new TlObjectFactory(10);
    public final InputGroupCall call;
    public final boolean revoke;

    /**
     * Rejects a null call at construction, so writeBody and hashCode can rely on it.
     */
    public ExportGroupCallInvite(boolean revoke, InputGroupCall inputGroupCall) {
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        this.revoke = revoke;
        this.call = inputGroupCall;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // revoke is written as the whole flags word, either 1 or 0, so no other bit is ever set.
        tlStream.writeInt32(this.revoke ? 1 : 0);
        Serializer.write(this.call, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -425040769;
    }

    @Override
    public final int getSize() {
        // Assumes the call takes 20 bytes, then adds 4 for the constructor id and 4 for the flags
        // word, giving 28. A null call would give 8.
        int i;
        InputGroupCall inputGroupCall = this.call;
        if (inputGroupCall != null) {
            i = 20;
        } else {
            i = 0;
        }
        return i + 8;

    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (ExportedGroupCallInvite) Serializer.readBoxed(ExportedGroupCallInvite.READER, nativeByteBuffer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportGroupCallInvite)) {
            return false;
        }
        ExportGroupCallInvite exportGroupCallInvite = (ExportGroupCallInvite) obj;
        if (this.revoke != exportGroupCallInvite.revoke) {
            return false;
        }
        if (Intrinsics.areEqual(this.call, exportGroupCallInvite.call)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean z = this.revoke;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. revoke is
        // weighted by 31 and call by 1, and these are the same two fields equals compares.
        return this.call.hashCode() + ((z ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "ExportGroupCallInvite(revoke=" + this.revoke + ", call=" + this.call + ')';
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}
