/*
 * Value object with final fields: two transport flags, a minimum and maximum layer and a list of
 * library version strings. write hands the object to Serializer.writeObject, writeBody emits the
 * fields in wire order, and getSize predicts the byte count of that same encoding, so the two must
 * change together. equals and hashCode cover every field, comparing the version list through its
 * own equals.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneCallProtocol implements TlSerializable, TlObject {
    public static final ConstructorDescriptorD FACTORY = new ConstructorDescriptorD(23);
    public final boolean udpP2p;
    public final boolean udpReflector;
    public final int minLayer;
    public final int maxLayer;
    public final ArrayList libraryVersions;

    /**
     * libraryVersions must not be null and is checked here. The list is stored as given, so later
     * changes to it show up in writeBody, getSize, equals and hashCode.
     */
    public PhoneCallProtocol(int minLayer, int maxLayer, ArrayList libraryVersions, boolean udpP2p, boolean udpReflector) {
        Intrinsics.checkNotNullParameter(libraryVersions, "libraryVersions");
        this.udpP2p = udpP2p;
        this.udpReflector = udpReflector;
        this.minLayer = minLayer;
        this.maxLayer = maxLayer;
        this.libraryVersions = libraryVersions;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 carries udpP2p and bit 1 carries udpReflector. For example, udpP2p true with
        // udpReflector false gives 1, and both true gives 3.
        int flags = (this.udpReflector ? 2 : 0) | (this.udpP2p ? 1 : 0);
        stream.writeInt32(flags);
        stream.writeInt32(this.minLayer);
        stream.writeInt32(this.maxLayer);
        // The list goes out as the constant 481674261, then the element count, then each string.
        // This is the same vector header constant the other types in this package pass to
        // Serializer.
        stream.writeInt32(481674261);
        ArrayList versions = this.libraryVersions;
        stream.writeInt32(versions.size());
        Iterator it = versions.iterator();
        while (it.hasNext()) {
            stream.writeString((String) it.next());
        }
    }

    @Override
    public final int getConstructorId() {
        return -58224696;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneCallProtocol)) {
            return false;
        }
        PhoneCallProtocol phoneCallProtocol = (PhoneCallProtocol) other;
        if (this.udpP2p != phoneCallProtocol.udpP2p) {
            return false;
        }
        if (this.udpReflector != phoneCallProtocol.udpReflector) {
            return false;
        }
        if (this.minLayer != phoneCallProtocol.minLayer) {
            return false;
        }
        if (this.maxLayer != phoneCallProtocol.maxLayer) {
            return false;
        }
        return Intrinsics.areEqual(this.libraryVersions, phoneCallProtocol.libraryVersions);
    }

    /**
     * Booleans hash as 1231 or 1237, as Boolean.hashCode does. The list's hash is added last
     * without a further multiply by 31.
     */
    @Override
    public final int hashCode() {
        return this.libraryVersions.hashCode() + ((((((((this.udpP2p ? 1231 : 1237) * 31) + (this.udpReflector ? 1231 : 1237)) * 31) + this.minLayer) * 31) + this.maxLayer) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneCallProtocol(udpP2p=");
        sb.append(this.udpP2p);
        sb.append(", udpReflector=");
        sb.append(this.udpReflector);
        sb.append(", minLayer=");
        sb.append(this.minLayer);
        sb.append(", maxLayer=");
        sb.append(this.maxLayer);
        sb.append(", libraryVersions=");
        return ToStringAndHash.appendAndClose(sb, this.libraryVersions, ')');
    }

    /**
     * 16 covers the constructor id, flags, minLayer and maxLayer at 4 bytes each, and 8 covers the
     * vector constant and count. Example: ["v1"] is 2 bytes, grows to 3 with its prefix and pads
     * to 4, so the total is 16 + 8 + 4 = 28.
     */
    @Override
    public final int getSize() {
        int total;
        Iterable iterable = this.libraryVersions;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            total = 8;
            while (it.hasNext()) {
                String version = (String) it.next();
                int itemSize = 0;
                // A null entry in the list adds 0 bytes.
                if (version != null) {
                    // length prefix plus padding to a multiple of 4 bytes
                    int length = Utf8Utils.utf8Length(version);
                    // Strings of 254 or more UTF-8 bytes take a 4-byte prefix, shorter ones a
                    // 1-byte prefix. Example: 254 bytes become 258, padded to 260; 5 bytes become
                    // 6, padded to 8.
                    if (length >= 254) {
                        length += 4;
                    } else {
                        length++;
                    }
                    int remainder = length & 3;
                    itemSize = length + (remainder == 0 ? 0 : 4 - remainder);
                }
                total += itemSize;
            }
        } else {
            // A null list counts as zero bytes, not even the vector header, although the
            // constructor rejects null.
            total = 0;
        }
        return total + 16;
    }
}
