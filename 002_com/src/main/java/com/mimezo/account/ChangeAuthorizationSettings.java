/*
 * Builds a request whose body is a 32-bit flags word, a 64-bit hash and up to two ObjectBaseA
 * values, and reads the reply as one of the boolean singletons. writeBody derives the flags from
 * the fields, so a null ObjectBaseA both clears its bit and is left out of the body. getSize must
 * count the same optional values for the size to match the bytes written. The confirmed flag lives
 * only in the flags word and adds no bytes, and equals and hashCode cover all four fields.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request made of a flags word, a 64-bit hash and two optional ObjectBaseA fields whose presence is
 * recorded in the flags.
 */
public final class ChangeAuthorizationSettings implements TlMethod {
    private static final int MAGIC = 1089766498;
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(2);
    /**
     * Sets bit value 8 in the flags word; it changes no size.
     */
    public boolean confirmed;
    public final ObjectBaseA encryptedRequestsDisabled;
    public final ObjectBaseA callRequestsDisabled;
    /**
     * Sent unchanged in the 8 bytes that follow the flags word.
     */
    public long hash;

    /**
     * Pass null for either ObjectBaseA to leave it out of the body and clear its flag bit.
     */
    public ChangeAuthorizationSettings(boolean confirmed, long hash, ObjectBaseA encryptedRequestsDisabled, ObjectBaseA callRequestsDisabled) {
        this.confirmed = confirmed;
        this.hash = hash;
        this.encryptedRequestsDisabled = encryptedRequestsDisabled;
        this.callRequestsDisabled = callRequestsDisabled;
    }

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    @Override
    public int getSize() {
        // Size is each present ObjectBaseA's own size, plus 8 for hash, plus 8 for flags and
        // constructor id. For example, with both values null the request is 16 bytes.
        int allSize = this.encryptedRequestsDisabled != null ? this.encryptedRequestsDisabled.getSize() : 0;
        allSize += 8;
        return allSize + (this.callRequestsDisabled != null ? this.callRequestsDisabled.getSize() : 0) + 8;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Example: confirmed true, encryptedRequestsDisabled null and callRequestsDisabled set give
     * flags 8 | 0 | 2 = 10, then the hash, then only callRequestsDisabled. Optional values always
     * follow the hash in fixed order, encryptedRequestsDisabled first.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // bit 0 and bit 1 mark the optional fields written below
        int flags = (this.confirmed ? 8 : 0) | (this.encryptedRequestsDisabled != null ? 1 : 0) | (this.callRequestsDisabled != null ? 2 : 0);
        stream.writeInt32(flags);
        stream.writeInt64(this.hash);
        // Each value is written only when its bit is set, which keeps the body consistent with the
        // flags word written above.
        if (this.encryptedRequestsDisabled != null) {
            this.encryptedRequestsDisabled.write(stream);
        }
        if (this.callRequestsDisabled != null) {
            this.callRequestsDisabled.write(stream);
        }
    }

    /**
     * Any id other than BOOL_TRUE or BOOL_FALSE throws UnknownConstructorException.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        constructorId = stream.readInt32(true);
        switch (constructorId) {
            case AbstractSerializedData.BOOL_TRUE:  {
                return BoolTrue.INSTANCE;
            }
            case AbstractSerializedData.BOOL_FALSE:  {
                return BoolFalse.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChangeAuthorizationSettings(confirmed=");
        sb.append(this.confirmed);
        sb.append(", hash=");
        sb.append(this.hash);
        sb.append(", encryptedRequestsDisabled=");
        sb.append(this.encryptedRequestsDisabled);
        sb.append(", callRequestsDisabled=");
        sb.append(this.callRequestsDisabled);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeAuthorizationSettings)) {
            return false;
        }
        ChangeAuthorizationSettings that = (ChangeAuthorizationSettings) other;
        if (this.confirmed != that.confirmed) {
            return false;
        }
        if (this.hash != that.hash) {
            return false;
        }
        // areEqual treats two nulls as equal, so two requests that both omit a value still match.
        if (!Intrinsics.areEqual(this.encryptedRequestsDisabled, that.encryptedRequestsDisabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callRequestsDisabled, that.callRequestsDisabled)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier chain over confirmed, hash, then the two values. The boolean
     * contributes 1231 or 1237 as Boolean.hashCode does, the long is folded by XOR of its halves
     * as Long.hashCode does, and a null value counts as 0. The trailing multiply by 1 leaves the
     * value unchanged.
     */
    @Override
    public int hashCode() {
        int result = (this.confirmed ? 1231 : 1237) * 31;
        result = ((result + (int) (this.hash ^ (this.hash >>> 32))) * 31) * 1;
        result = (result + (this.encryptedRequestsDisabled != null ? this.encryptedRequestsDisabled.hashCode() : 0)) * 31;
        int result3 = this.callRequestsDisabled != null ? this.callRequestsDisabled.hashCode() : 0;
        return result + result3;
    }
}
