/*
 * Represents the request that deletes the account with a free-text reason and expects a boolean
 * reply. writeBody emits only the reason string after the constructor id, and getSize sizes that
 * string with the usual length-prefix and padding rules. parseResponse maps the reply id to
 * BoolTrue or BoolFalse and throws UnknownConstructorException for anything else.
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

public final class DeleteAccount implements TlMethod {
    public static final SchemaDeserializer factory = new SchemaDeserializer(9);

    /**
     * Why is the account being deleted, can be empty
     */
    public String reason;

    public DeleteAccount() {
        // Defaults to the empty string so that writeBody, equals and hashCode work on a fresh
        // instance.
        this.reason = "";
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.reason);
    }

    @Override
    public final int getConstructorId() {
        return 1099779595;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccount)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, ((DeleteAccount) obj).reason);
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
        return this.reason.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendStringField(new StringBuilder("DeleteAccount(reason="), this.reason, ')');
    }

    @Override
    public final int getSize() {
        String reason = this.reason;
        int i = 0;
        if (reason != null) {
            int utf8Length = Utf8Utils.utf8Length(reason);
            // An empty reason is 0 bytes, becomes 1 with its prefix, and is padded to 4.
            utf8Length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            int padding = utf8Length & 3;
            i = utf8Length + (padding == 0 ? 0 : 4 - padding);
        }
        // The added 4 is the constructor id, so an empty reason totals 8 and a null reason totals
        // 4.
        return i + 4;
    }

    // Leaves the reason unset
    public DeleteAccount(int i) {
    }
}
