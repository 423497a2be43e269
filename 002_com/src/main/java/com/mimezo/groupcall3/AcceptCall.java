/*
 * Builds a request that carries a phone-call reference, the byte array gB and a protocol object,
 * and parses the PhoneCall that comes back. writeBody writes the three fields in that fixed order,
 * and write passes the whole object to Serializer.writeObject. getSize predicts the byte length by
 * following the same field order. equals and hashCode compare gB by content rather than by
 * reference.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class AcceptCall implements TlMethod {

    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(0);

    public final InputPhoneCall peer;

    /**
     * The constructor does not null-check this array; a null gB counts as 0 bytes in getSize and
     * hashes as 0.
     */
    public final byte[] gB;

    public final PhoneCallProtocol protocol;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.peer, stream);
        stream.writeByteArray(this.gB);
        Serializer.writeObject(this.protocol, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1003664544;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it show up in
     * writeBody, equals and hashCode.
     */
    public AcceptCall(InputPhoneCall peer, byte[] bytes, PhoneCallProtocol protocol) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.peer = peer;
        this.gB = bytes;
        this.protocol = protocol;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptCall)) {
            return false;
        }
        AcceptCall acceptCall = (AcceptCall) obj;
        if (!Intrinsics.areEqual(this.peer, acceptCall.peer)) {
            return false;
        }
        if (!Arrays.equals(this.gB, acceptCall.gB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protocol, acceptCall.protocol)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Every response goes through PhoneCall.READER, and the cast assumes that reader yields a
        // PhoneCall.
        return (PhoneCall) Serializer.readObject(PhoneCall.READER, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        byte[] bArr = this.gB;
        return Objects.hash(this.peer, bArr == null ? 0 : Integer.valueOf(Arrays.hashCode(bArr)), this.protocol);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AcceptCall(peer=");
        stringBuilder.append(this.peer);
        stringBuilder.append(", gB=");
        // appendBytes receives the next label as its third argument, so no separate append of ",
        // protocol=" comes before protocol.
        ByteArrayFormatter.appendBytes(this.gB, stringBuilder, ", protocol=");
        stringBuilder.append(this.protocol);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final int getSize() {
        InputPhoneCall inputPhoneCall = this.peer;
        // peer counts as a fixed 20 bytes whatever its contents, and 4 more bytes are added even
        // when peer is null.
        int size = inputPhoneCall != null ? 20 : 0;
        int size2 = size + 4;
        byte[] bArr = this.gB;
        if (bArr == null) {
            size2 += 0;
        } else {
            // The array takes a 1-byte length prefix below 254 bytes and a 4-byte prefix
            // otherwise, then pads to a multiple of 4. For example, 5 bytes give 6 plus 2 padding,
            // 8 in all, and 300 bytes give 304 with no padding.
            int length = bArr.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int i = length & 3;
            size2 += length + (i == 0 ? 0 : 4 - i);
        }
        TlObject tlObject = this.protocol;
        return size2 + (tlObject != null ? tlObject.getSize() : 0);
    }
}
