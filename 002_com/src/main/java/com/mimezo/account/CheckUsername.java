/*
 * Builds a request whose only body is the username string, and reads the reply as the BoolTrue or
 * BoolFalse singleton. getSize mirrors writeBody's single writeString, so the computed length
 * matches the bytes written. equals and hashCode depend only on username.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CheckUsername implements TlMethod {
    private static final int MAGIC = 655677548;
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(4);
    /**
     * Public and mutable, with no constructor check; it must be set before getSize, writeBody or
     * hashCode run, as each uses it directly.
     */
    public String username;

    @Override
    public int getConstructorId() {
        return MAGIC;
    }

    /**
     * Example: username "alice" is 5 bytes, or 6 with its 1-byte prefix, padded to 8; adding 4
     * gives 12. A 254-byte name instead gets a 4-byte prefix: 258 bytes padded to 260, for a total
     * of 264.
     */
    @Override
    public int getSize() {
        // TL string: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.username);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.username);
    }

    /**
     * Any id other than BOOL_TRUE or BOOL_FALSE raises UnknownConstructorException with an empty
     * int array.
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
        sb.append("CheckUsername(username=");
        sb.append(this.username);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckUsername)) {
            return false;
        }
        CheckUsername that = (CheckUsername) other;
        // areEqual lets two null usernames compare equal.
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.username.hashCode();
    }
}
