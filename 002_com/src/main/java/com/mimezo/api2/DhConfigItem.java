/*
 * Carries g, a p byte array, a version and a random byte array, written in that order as two ints
 * interleaved with two length-prefixed byte arrays. getBytes exposes the random array. equals and
 * hashCode work on array contents rather than array identity, and getSize recomputes the padded
 * array lengths so they agree with writeBody.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import java.util.Objects;

import java.util.Arrays;

public final class DhConfigItem implements BytesResult {
    public static final PacketFactory CREATOR = new PacketFactory(0);

    public int g;
    public byte[] p;
    public int version;
    public byte[] random;

    public DhConfigItem() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(g);
        stream.writeByteArray(p);
        stream.writeInt32(version);
        stream.writeByteArray(random);
    }

    @Override
    public final int getConstructorId() {
        return 740433629;
    }

    @Override
    public final byte[] getBytes() {
        // Returns the stored array itself, so changes the caller makes to it show up in this
        // object.
        return random;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DhConfigItem)) return false;

        DhConfigItem obj = (DhConfigItem) other;
        if (g != obj.g) return false;
        // Arrays.equals compares contents and treats two null arrays as equal. hashCode below uses
        // Arrays.hashCode, so equal contents always hash alike.
        if (!Arrays.equals(p, obj.p)) return false;
        if (version != obj.version) return false;
        if (!Arrays.equals(random, obj.random)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(g), Integer.valueOf(Arrays.hashCode(p)), Integer.valueOf(version), Integer.valueOf(Arrays.hashCode(random)));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DhConfigItem(");
        sb.append("g=").append(g);
        sb.append(", p=");
        ByteArrayFormatter.appendBytes(p, sb, ", version=");
        sb.append(version).append(", random=");
        return ByteArrayFormatter.endWithBytes(random, sb, ')');
    }

    @Override
    public final int getSize() {
        // The first 4 bytes lie outside writeBody; the next 4 is g, and the 4 added after p is
        // version.
        int size = 4;
        size += 4;
        if (p != null) {
            // length prefix plus padding to a multiple of 4
            int length = p.length;
            // Example: a 256-byte p takes 256 + 4 = 260, already a multiple of 4. A 10-byte random
            // takes 10 + 1 = 11, remainder 3, and is padded by 1 to 12. A null array adds nothing.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size += length + (remainder != 0 ? 4 - remainder : 0);
        }
        size += 4;
        if (random != null) {
            int length = random.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size += length + (remainder != 0 ? 4 - remainder : 0);
        }
        return size;
    }
}
