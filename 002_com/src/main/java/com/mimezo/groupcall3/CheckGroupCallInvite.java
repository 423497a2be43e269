/*
 * Sends an invite string and parses one of two reply shapes. writeBody writes only the string.
 * parseResponse reads an id and either builds a GroupCallInviteAlready around a group-call
 * reference or hands off to TlObjectFactory.readUsersResponse. getSize works out the string's
 * prefixed, padded length plus 4.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CheckGroupCallInvite implements TlMethod {

    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(3);

    public final String invite;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.invite);
    }

    @Override
    public final int getConstructorId() {
        return -216105456;
    }

    public CheckGroupCallInvite(String invite) {
        Intrinsics.checkNotNullParameter(invite, "invite");
        // invite is final and checked here, so the null branch in getSize is never taken for a
        // constructed object.
        this.invite = invite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckGroupCallInvite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invite, ((CheckGroupCallInvite) obj).invite)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        GroupCallInviteAlready CALL_INVITE_ALREADY;
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int readInt32 = nativeByteBuffer.readInt32(true);
        // 1413964903 yields a GroupCallInviteAlready wrapping the InputGroupCall read next.
        // 2032078385 is handed to TlObjectFactory.readUsersResponse. Any other id throws.
        if (readInt32 != 1413964903) {
            if (readInt32 != 2032078385) {
                throw new UnknownConstructorException(readInt32, new int[0]);
            }
            return TlObjectFactory.readUsersResponse(nativeByteBuffer);
        }
        InputGroupCall inputGroupCall = (InputGroupCall) Serializer.readObject(InputGroupCall.CREATOR, nativeByteBuffer);
        // A null result from readObject throws here, before the wrapper is built.
        Intrinsics.checkNotNullParameter(inputGroupCall, "call");
        CALL_INVITE_ALREADY = new GroupCallInviteAlready();
        CALL_INVITE_ALREADY.call = inputGroupCall;
        return CALL_INVITE_ALREADY;
    }

    @Override
    public final int hashCode() {
        return this.invite.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CheckGroupCallInvite(invite=");
        return Serializer.appendClosing(stringBuilder, this.invite, ')');
    }

    @Override
    public final int getSize() {
        String str = this.invite;
        int i = 0;
        if (str != null) {
            // The length is measured in UTF-8 bytes, not chars. A 3-byte invite gives 4 with no
            // padding, 8 in total, and 254 bytes give 258 plus 2 padding, 264 in total.
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int i2 = length & 3;
            if (i2 != 0) {
                i = 4 - i2;
            }
            i += length;
        }
        return 4 + i;
    }
}
