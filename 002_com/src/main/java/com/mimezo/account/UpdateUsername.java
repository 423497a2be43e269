/*
 * A request carrying one username string, whose body is just that string. getSize mirrors the
 * string encoding plus the 4-byte id. parseResponse decodes a user object by dispatching on the
 * constructor id, with the same four cases as the timezone request. Ids outside those four throw
 * UnknownConstructorException.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class UpdateUsername implements TlMethod {

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(22);

    /**
     * The username is required: hashCode and getSize dereference it without a null check.
     */
    public String username;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The string goes through the stream's writeString, whose length prefix and padding
        // getSize reproduces.
        stream.writeString(this.username);
    }

    @Override
    public int getConstructorId() {
        return 1040964988;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUsername)) {
            return false;
        }
        return Intrinsics.areEqual(this.username, ((UpdateUsername) obj).username);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        int constructorId = buffer.readInt32(true);
        // The first 32 bits select the user layout, and each branch reads only what follows the
        // id.
        return switch (constructorId) {
            case -1102610904 -> (UserItem) UserItem.DEFAULT_INSTANCE.read(buffer);
            case -742634630 -> {
                // An empty user is built from its 64-bit id alone.
                long entityId = buffer.readInt64(true);
                UserEmpty empty = new UserEmpty();
                empty.id = entityId;
                yield empty;
            }
            case -526645546 -> UserItemL141Parser.INSTANCE.read(buffer);
            case 1073147056 -> UserItemL139Parser.INSTANCE.read(buffer);
            default -> throw new UnknownConstructorException(constructorId, new int[0]);
        };
    }

    public int hashCode() {
        return this.username.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        return Serializer.appendField(new StringBuilder("UpdateUsername(username="), this.username, ')');
    }

    @Override
    public int getSize() {
        // One-byte length below 254, else four bytes; padded to a multiple of 4
        String str = this.username;
        int strings = Utf8Utils.utf8Length(str);
        if (strings < 254) {
            strings++;
        } else {
            strings += 4;
        }
        int i = strings & 3;
        // Example: "alice" is 5 bytes, plus 1 gives 6, and 6 & 3 = 2 adds 2 of padding for 8.
        // Adding 4 for the id gives 12. An empty name gives 1 + 3 + 4 = 8.
        return strings + (i == 0 ? 0 : 4 - i) + 4;
    }
}
