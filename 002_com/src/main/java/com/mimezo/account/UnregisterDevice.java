/*
 * Builds a request from a token type, a token string and a list of 64-bit ids, and writes them in
 * that order: int32, string, then a vector of int64 values. The reply is a boolean, and any id
 * other than the two boolean ones throws. getSize recomputes the encoded length from the token's
 * UTF-8 length and the list's size. It must stay in step with writeBody if the field order or
 * encodings change.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnregisterDevice implements TlMethod {
    public static final TypeReaderFactory CREATOR = new TypeReaderFactory(15);
    /**
     * The list is fixed at construction, though its contents can still change. Each element is
     * read as a Number and written as its long value.
     */
    public final ArrayList otherUids;
    public int tokenType;
    public String token;

    public UnregisterDevice(int tokenType, String token, ArrayList otherUids) {
        this.tokenType = tokenType;
        this.token = token;
        this.otherUids = otherUids;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The field order here, tokenType then token then the vector, sets the byte layout that
        // getSize assumes.
        stream.writeInt32(this.tokenType);
        stream.writeString(this.token);
        // After the header, each element takes exactly 8 bytes. Elements that are not Numbers fail
        // with ClassCastException during the write.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.otherUids);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return 1779249670;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnregisterDevice)) {
            return false;
        }
        UnregisterDevice unregisterDevice = (UnregisterDevice) other;
        if (this.tokenType != unregisterDevice.tokenType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, unregisterDevice.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUids, unregisterDevice.otherUids)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int id = stream.readInt32(true);
        // BOOL_TRUE gives BoolTrue and BOOL_FALSE gives BoolFalse. Any other id throws
        // UnknownConstructorException.
        if (id != AbstractSerializedData.BOOL_TRUE) {
            if (id != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(id, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // tokenType times 31 is combined with the token through Serializer.hashWith, and then the
        // list's hashCode is added. A null otherUids throws NullPointerException here.
        int q = Serializer.hashWith(this.tokenType * 31, 31, this.token);
        return this.otherUids.hashCode() + q;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("UnregisterDevice(tokenType=").append(this.tokenType).append(", token=").append(this.token)
                .append(", otherUids="), this.otherUids, ')');
    }

    @Override
    public final int getSize() {
        String str = this.token;
        int s = 0;
        if (str == null) {
            s = 0;
        } else {
            // length prefix, then padding up to a multiple of 4 bytes
            int utf8Length = Utf8Utils.utf8Length(str);
            // A token with 5 UTF-8 bytes needs 6 bytes here. A 300-byte token needs 304 bytes,
            // because lengths of 254 or more take a 4-byte prefix.
            if (utf8Length < 254) {
                s = utf8Length + 1;
            } else {
                s = utf8Length + 4;
            }
            // For the 6-byte case, 6 & 3 is 2, so 2 padding bytes are added, giving 8. The
            // 304-byte case is already aligned and gains nothing.
            int i = s & 3;
            s += i == 0 ? 0 : 4 - i;
        }
        // The 8 bytes added are the 4-byte constructor id and the 4-byte int32 tokenType.
        int i2 = s + 8;
        ArrayList collection = this.otherUids;
        int s2 = 0;
        if (collection == null) {
            s2 = 0;
        } else {
            // The loop starts at 8 bytes for the vector header and adds 8 for every int64 id. Two
            // ids give 24, and a null list gives 0.
            int i3 = 8;
            for (Number number : (ArrayList<Number>) collection) {
                number.longValue();
                i3 += 8;
            }
            s2 = i3;
        }
        // For the 5-byte token and two ids, the total is 8 + 8 + 24, which is 40.
        return i2 + s2;
    }
}
