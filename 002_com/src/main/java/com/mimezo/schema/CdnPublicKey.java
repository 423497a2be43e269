/*
 * Pairs an int dcId with a string publicKey and writes them in that order, int32 then string.
 * equals and hashCode compare both fields, and getSize predicts the encoded length from the UTF-8
 * byte count of publicKey.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class CdnPublicKey implements TlSerializable, TlObject {
    public static final ObjectCodec CREATOR;

    public int dcId;

    public String publicKey;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(dcId);
        tlStream.writeString(publicKey);
    }

    @Override
    public int getConstructorId() {
        return -914167110;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof CdnPublicKey) {
                final CdnPublicKey cdnPublicKey = (CdnPublicKey)o;
                if (dcId == cdnPublicKey.dcId) {
                    if (Intrinsics.areEqual(publicKey, cdnPublicKey.publicKey)) {
                        return b;
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // publicKey must be non-null here. For example, dcId 2 gives 2 * 31 = 62 plus the string's
        // hash.
        return dcId * 31 + publicKey.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CdnPublicKey(dcId=");
        sb.append(dcId);
        sb.append(", publicKey=");
        sb.append(publicKey);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        final int utf8Length = Utf8Utils.utf8Length(publicKey);
        int n;
        // For example, a 10-byte key gives n = 11 and a 300-byte key gives n = 304.
        if (utf8Length < 254) {
            n = utf8Length + 1;
        }
        else {
            n = utf8Length + 4;
        }
        // n & 3 is n mod 4, and the padding rounds up to the next multiple of 4. So n = 11 pads 1
        // byte and n = 304 pads 0.
        final int n2 = n & 0x3;
        int n3;
        if (n2 == 0) {
            n3 = 0;
        }
        else {
            n3 = 4 - n2;
        }
        // The 8 covers the 4-byte dcId plus 4 bytes outside the body. The 10-byte key totals 8 +
        // 11 + 1 = 20.
        return 8 + n + n3;
    }

    static {
        CREATOR = new ObjectCodec(20);
    }
}
