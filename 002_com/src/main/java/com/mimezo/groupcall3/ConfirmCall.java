/*
 * Holds one request carrying a phone-call reference, a byte array gA, a 64-bit key fingerprint and
 * a protocol object, and converts it to and from its wire form. writeBody emits the four fields in
 * declaration order, and getSize predicts the byte count of that output. parseResponse reads the
 * reply as a PhoneCall. equals and hashCode compare gA by content, so two requests holding equal
 * bytes in separate arrays match.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

import java.util.Arrays;

public final class ConfirmCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(4);
    public final InputPhoneCall peer;
    public final byte[] gA;
    public final long keyFingerprint;
    public final PhoneCallProtocol protocol;

    /**
     * peer and protocol are rejected when null, but gA is accepted as null, and getSize then
     * counts no bytes for it.
     */
    public ConfirmCall(InputPhoneCall peer, byte[] gA, long keyFingerprint, PhoneCallProtocol protocol) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.peer = peer;
        this.gA = gA;
        this.keyFingerprint = keyFingerprint;
        this.protocol = protocol;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(peer, stream);
        stream.writeByteArray(gA);
        stream.writeInt64(keyFingerprint);
        Serializer.writeObject(protocol, stream);
    }

    @Override
    public final int getConstructorId() {
        return 788404002;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmCall)) return false;

        ConfirmCall that = (ConfirmCall) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) return false;
        // Arrays.equals compares contents, which matches the Arrays.hashCode used in hashCode, so
        // equal objects keep equal hashes.
        if (!Arrays.equals(gA, that.gA)) return false;
        if (keyFingerprint != that.keyFingerprint) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(protocol, that.protocol)) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException if the reader returns anything other than a
        // PhoneCall.
        return (PhoneCall) Serializer.parseObject(PhoneCall.READER, stream);
    }

    @Override
    public int hashCode() {
        Integer integer = Arrays.hashCode(gA);
        Long l = keyFingerprint;
        return Objects.hash(peer, integer, l, protocol);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ConfirmCall(peer=");
        builder.append(this.peer);
        builder.append(", gA=");
        ByteArrayFormatter.appendBytes(this.gA, builder, ", keyFingerprint=");
        return builder.append(this.keyFingerprint).append(", protocol=").append(this.protocol).append(')').toString();
    }

    @Override
    public int getSize() {
        InputPhoneCall peer = this.peer;
        int total = 0;
        if (peer != null) {
            // peer is counted as a fixed 20 bytes whatever its own contents, and a further fixed 4
            // bytes are added after it.
            total = 0 + 16 + 4;
        }
        total += 4;
        byte[] gA = this.gA;
        if (gA == null) {
            total += 0;
        } else {
            // length prefix, data and padding to a multiple of 4 bytes
            int rawLen = gA.length;
            // Example: 10 bytes give prefix 1, (10+1)&3 = 3, padding 1, total 12; 300 bytes give
            // prefix 4, 304&3 = 0, no padding, total 304.
            int prefix = rawLen < 254 ? 1 : 4;
            int padLen = (rawLen + prefix) & 3;
            int padding = padLen == 0 ? 0 : 4 - padLen;
            total = total + prefix + rawLen + padding;
        }
        // 8 bytes for the 64-bit keyFingerprint, matching the writeInt64 in writeBody.
        total += 8;
        com.mimezo.tl2.TlObject protocol = this.protocol;
        total += protocol != null ? protocol.getSize() : 0;
        return total;
    }
}
