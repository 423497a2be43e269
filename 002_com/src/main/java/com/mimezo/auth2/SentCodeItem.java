/*
 * Describes one sent-code result: a required type and phoneCodeHash, plus an optional nextType and
 * timeout. It is written as a flags int, the type object and the hash string, followed by
 * whichever optional parts are set. Flag value 2 marks nextType and flag value 4 marks timeout,
 * and writeBody and getSize test the same null conditions, so the flags, the bytes and the size
 * agree. The fields are public and mutable, and type and phoneCodeHash must be non-null before
 * writing, comparing or hashing.
 */
package com.mimezo.auth2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SentCodeItem implements SentCodeResult {
    public static final ApiObjectFactory CONSTRUCTOR_ID = new ApiObjectFactory(18);
    /**
     * Typed as Object, but it is written by casting to TlObject, so any value stored here must be
     * a TlObject.
     */
    public Object nextType;
    public String phoneCodeHash;
    public Integer timeout;
    public SentCodeType type;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        boolean hasNextType = this.nextType != null;
        boolean hasTimeout = this.timeout != null;
        // Example: nextType set and timeout null gives flags 0 | 2 = 2; with both set the flags
        // are 6.
        tlStream.writeInt32((hasTimeout ? 4 : 0) | (hasNextType ? 2 : 0));
        this.type.write(tlStream);
        tlStream.writeString(this.phoneCodeHash);
        // The optional parts come after phoneCodeHash, with nextType written before timeout.
        if (hasNextType) {
            Object obj = this.nextType;
            Intrinsics.checkNotNull(obj);
            ((TlObject) obj).write(tlStream);
        }
        if (hasTimeout) {
            Serializer.writeInt(this.timeout, tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return 1577067778;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SentCodeItem)) {
            return false;
        }
        SentCodeItem sentCodeItem = (SentCodeItem) obj;
        return this.type.equals(sentCodeItem.type) && this.phoneCodeHash.equals(sentCodeItem.phoneCodeHash) && Intrinsics.areEqual(this.nextType, sentCodeItem.nextType) && Intrinsics.areEqual(this.timeout, sentCodeItem.timeout);
    }

    public int hashCode() {
        int hash = Serializer.hashAppend(this.type.hashCode() * 31, 31, this.phoneCodeHash);
        Object obj = this.nextType;
        // Absent optional fields contribute 0 to the hash, matching equals, which treats two nulls
        // as equal.
        int hashCode = (hash + (obj == null ? 0 : obj.hashCode())) * 31;
        Integer timeout = this.timeout;
        return hashCode + (timeout != null ? timeout.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return ToStringHelper.appendObjectAndClose(new StringBuilder("SentCodeItem(type=").append(this.type).append(", phoneCodeHash=").append(this.phoneCodeHash).append(", nextType=").append(this.nextType).append(", timeout="), this.timeout, ')');
    }

    @Override
    public int getSize() {
        Object obj = this.nextType;
        // Starts from 8, which is 4 for the flags int plus 4 outside the body; nextType's own size
        // is added when it is present.
        int size = (obj != null ? ((TlObject) obj).getSize() : 0) + 8;
        if (this.timeout != null) {
            // 4 bytes for the int timeout, mirroring the hasTimeout branch in writeBody.
            size += 4;
        }
        size += this.type.getSize();
        // String: 1- or 4-byte length prefix plus data, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.phoneCodeHash);
        length = length < 254 ? length + 1 : length + 4;
        int padding = length & 3;
        return length + (padding != 0 ? 4 - padding : 0) + size;
    }
}
