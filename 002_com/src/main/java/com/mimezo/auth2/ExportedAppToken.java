/*
 * Bundles an AppDeviceToken, a 64-bit push access hash and a signature string into one TL object.
 * writeBody writes the nested token as a complete object through Serializer, then the int64, then
 * the string. getSize reuses the nested token's own getSize, so both classes must stay consistent
 * with their writeBody methods for the total to be right.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedAppToken implements TlSerializable, TlObject {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(17);

    public AppDeviceToken deviceToken;
    public long pushAccessHash;
    public String signature;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportedAppToken)) {
            return false;
        }
        ExportedAppToken exportedAppToken = (ExportedAppToken) other;
        return Intrinsics.areEqual(this.deviceToken, exportedAppToken.deviceToken) && this.pushAccessHash == exportedAppToken.pushAccessHash && Intrinsics.areEqual(this.signature, exportedAppToken.signature);
    }

    @Override
    public int hashCode() {
        int hashCode = this.deviceToken.hashCode();
        long j = this.pushAccessHash;
        // Built as ((device hash × 31) + folded long) × 31 + signature hash. The long is folded by
        // XOR of its high and low halves, as Long.hashCode does.
        return this.signature.hashCode() + ((((int) (j ^ (j >>> 32))) + (hashCode * 31)) * 31);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("ExportedAppToken(deviceToken=").append(this.deviceToken)
                .append(", pushAccessHash=").append(this.pushAccessHash).append(", signature="), this.signature, ')');
    }

    @Override
    public int getConstructorId() {
        return -1940894777;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Uses Serializer.writeObject instead of the nested token's writeBody, so the token
        // carries its own constructor id, which its getSize already counts.
        Serializer.writeObject(this.deviceToken, stream);
        stream.writeInt64(this.pushAccessHash);
        stream.writeString(this.signature);
    }

    @Override
    public int getSize() {
        // 12 is this object's own constructor id (4 bytes) plus pushAccessHash (8 bytes).
        int size = this.deviceToken.getSize() + 12;
        // TL string: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.signature);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a device token sized 112 plus 12 gives 124. A 64-byte signature becomes 65 and
        // is padded by 3 to 68, for 192 in all.
        return length + (remainder == 0 ? 0 : 4 - remainder) + size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
