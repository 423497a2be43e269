/*
 * A request with an optional Integer behind a flags word that is 1 when the value is present. The
 * reply is a user object. parseResponse reads a constructor id and dispatches to one of four
 * paths: UserItem.DEFAULT_INSTANCE, an inline UserEmpty built from a 64-bit id, UserItemL141Parser
 * or UserItemL139Parser. Any other id throws UnknownConstructorException.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class UpdateTimezone implements TlMethod {

    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(21);

    public Integer timezoneId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer num = timezoneId;
        // The flags word is 0 or 1. For example, timezoneId 3600 writes flags 1 followed by the
        // 4-byte value, while null writes only the flags.
        int zR = num != null ? 1 : 0;
        stream.writeInt32(zR);
        if (zR != 0) {
            Serializer.writeInt(num, stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 951933352;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTimezone)) {
            return false;
        }
        return Intrinsics.areEqual(this.timezoneId, ((UpdateTimezone) obj).timezoneId);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        int constructorId = buffer.readInt32(true);
        return switch (constructorId) {
            // The constructor id has already been consumed, so each branch reads only the
            // remaining fields of its layout.
            case -1102610904 -> (UserItem) UserItem.DEFAULT_INSTANCE.read(buffer);
            case -742634630 -> {
                // An empty user carries just a 64-bit id; every other field of the new UserEmpty
                // keeps its default.
                long entityId = buffer.readInt64(true);
                UserEmpty empty = new UserEmpty();
                empty.id = entityId;
                yield empty;
            }
            // The remaining two ids use separate parsers, each reading the layout that matches its
            // id.
            case -526645546 -> UserItemL141Parser.INSTANCE.read(buffer);
            case 1073147056 -> UserItemL139Parser.INSTANCE.read(buffer);
            default -> throw new UnknownConstructorException(constructorId, new int[0]);
        };
    }

    public int hashCode() {
        Integer num = this.timezoneId;
        return num == null ? 0 : num.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    public String toString() {
        return ToStringHelper.appendValue(new StringBuilder("UpdateTimezone(timezoneId="), this.timezoneId, ')');
    }

    @Override
    public int getSize() {
        // 8 covers the id and flags, and a set value adds 4, giving 12; a null value gives 8.
        int i = this.timezoneId == null ? 0 : 4;
        return i + 8;
    }
}
