/*
 * Represents the request that registers a device token, together with four flags, a token type, a
 * sandbox object, secret bytes and a list of other user ids, and expects a boolean reply.
 * writeBody emits a flags word built from the four booleans, then tokenType, token, appSandbox,
 * the secret as a byte array, and the ids as a vector of int64 values. getSize follows the same
 * order to compute the serialized length. equals and hashCode compare the secret by content and
 * the other fields one by one.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class RegisterDevice implements TlMethod {
    public static final SchemaDeserializer factory = new SchemaDeserializer(24);

    public boolean noMuted;
    public boolean encrypted;
    public final boolean gzip;
    public final boolean base256;
    public int tokenType;

    /**
     * Device token
     */
    public String token;
    /**
     * Must be non-null before writeBody, which calls write on it directly; getSize counts nothing
     * for it when it is null.
     */
    public ObjectBaseA appSandbox;
    /**
     * Compared and hashed by content through Arrays, so two requests holding equal bytes in
     * different arrays are equal.
     */
    public byte[] secret;
    /**
     * Elements are read as Number and written as int64 values, so each element must be a Number.
     */
    public final ArrayList otherUids;

    public RegisterDevice(boolean noMuted, boolean encrypted, boolean gzip, boolean base256, int tokenType, String token, ObjectBaseA appSandbox, byte[] secret, ArrayList otherUids) {
        this.noMuted = noMuted;
        this.encrypted = encrypted;
        this.gzip = gzip;
        this.base256 = base256;
        this.tokenType = tokenType;
        this.token = token;
        this.appSandbox = appSandbox;
        this.secret = secret;
        this.otherUids = otherUids;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 is noMuted, bit 1 encrypted, bit 2 gzip and bit 3 base256; encrypted plus base256
        // gives 2 | 8 = 10.
        stream.writeInt32((!this.noMuted ? 0 : 1) | (!this.encrypted ? 0 : 1 << 1) | (!this.gzip ? 0 : 1 << 2) | (!this.base256 ? 0 : 1 << 3));
        stream.writeInt32(this.tokenType);
        stream.writeString(this.token);
        TlObject appSandbox = this.appSandbox;
        appSandbox.write(stream);
        stream.writeByteArray(this.secret);
        // writeVectorIterator takes the vector constructor id and returns the elements so they can
        // be written one by one.
        Iterator iterator = Serializer.writeVectorIterator(stream, 481674261, this.otherUids);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return -326762118;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RegisterDevice)) {
            return false;
        }
        RegisterDevice other = (RegisterDevice) o;
        return noMuted == other.noMuted && this.encrypted == other.encrypted && this.gzip == other.gzip && this.base256 == other.base256 && this.tokenType == other.tokenType && Intrinsics.areEqual(this.token, other.token) && Intrinsics.areEqual(this.appSandbox, other.appSandbox) && Arrays.equals(this.secret, other.secret) && Intrinsics.areEqual(this.otherUids, other.otherUids);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        if (constructorId == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (constructorId == AbstractSerializedData.BOOL_FALSE) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode(secret) is used so the hash agrees with the content comparison in
        // equals.
        return Objects.hash(Boolean.valueOf(this.noMuted), Boolean.valueOf(this.encrypted), Boolean.valueOf(this.gzip), Boolean.valueOf(this.base256), Integer.valueOf(this.tokenType), this.token, this.appSandbox, Integer.valueOf(Arrays.hashCode(this.secret)), this.otherUids);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        boolean noMuted = this.noMuted;
        boolean encrypted = this.encrypted;
        boolean gzip = this.gzip;
        boolean base256 = this.base256;
        int tokenType = this.tokenType;
        String token = this.token;
        ObjectBaseA appSandbox = this.appSandbox;
        byte[] secret = this.secret;
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterDevice(noMuted=");
        sb.append(noMuted);
        sb.append(", encrypted=");
        sb.append(encrypted);
        sb.append(", gzip=");
        sb.append(gzip);
        sb.append(", base256=");
        sb.append(base256);
        sb.append(", tokenType=");
        sb.append(tokenType);
        sb.append(", token=");
        sb.append(token);
        sb.append(", appSandbox=");
        sb.append(appSandbox);
        sb.append(", secret=");
        // appendBytes formats the secret and then appends the label of the next field.
        ByteArrayFormatter.appendBytes(secret, sb, ", otherUids=");
        return ToStringAndHash.appendCollection(sb, this.otherUids, ')');
    }

    @Override
    public final int getSize() {
        int padding;
        int tokenSize;
        String token = this.token;
        if (token == null) {
            tokenSize = 0;
        } else {
            int utf8Length = Utf8Utils.utf8Length(token);
            utf8Length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            padding = utf8Length & 3;
            tokenSize = utf8Length + (padding == 0 ? 0 : 4 - padding);
        }
        // The 12 covers the constructor id, the flags word and tokenType, 4 bytes each.
        int size = tokenSize + 12;
        TlObject appSandbox = this.appSandbox;
        if (appSandbox != null) {
            size += appSandbox.getSize();
        }
        int secretSize;
        byte[] secret = this.secret;
        if (secret == null) {
            secretSize = 0;
        } else {
            int length = secret.length;
            // Byte arrays follow the string rule; a 32-byte secret becomes 33 with its prefix and
            // is padded to 36.
            length = length < 254 ? length + 1 : length + 4;
            padding = length & 3;
            secretSize = length + (padding == 0 ? 0 : 4 - padding);
        }
        int pos = size + secretSize;
        ArrayList otherUids = this.otherUids;
        if (otherUids != null) {
            // The vector header is 8 bytes plus 8 per id, so three ids add 32.
            int i = 8;
            for (Object value : otherUids) {
                ((Number) value).longValue();
                i += 8;
            }
            pos += i;
        }
        return pos;
    }
}
