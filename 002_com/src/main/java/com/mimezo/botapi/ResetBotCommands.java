/*
 * A TL request that resets the bot commands for one scope and language code, and whose reply is a
 * boolean. writeBody writes the scope and then langCode as a TL string, getSize counts the same
 * bytes, and parseResponse accepts only the BoolTrue and BoolFalse constructor ids. hashCode,
 * writeBody and getSize all need scope and langCode to be non-null.
 */
package com.mimezo.botapi;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.BotCommandScope;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ResetBotCommands implements TlMethod {
    final public static TlObjectFactory constructor = new TlObjectFactory(19);
    public BotCommandScope scope;
    public String langCode;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The scope goes before the language code. getSize assumes this layout.
        this.scope.write(stream);
        stream.writeString(this.langCode);
    }

    @Override
    public final int getConstructorId() {
        return 1032708345;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResetBotCommands)) return false;

        final ResetBotCommands obj = (ResetBotCommands) o;
        if (!Intrinsics.areEqual(this.scope, obj.scope)) return false;
        if (!Intrinsics.areEqual(this.langCode, obj.langCode)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        final int constructor = stream.readInt32(true);
        switch (constructor) {
            case -1720552011:
                return BoolTrue.INSTANCE;
            case -1132882121:
                return BoolFalse.INSTANCE;
            default:
                // Any other reply id throws UnknownConstructorException with an empty list of
                // expected ids.
                throw new UnknownConstructorException(constructor, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // The langCode hash is added to 31 times the scope hash. Both fields must be non-null
        // here, whereas equals tolerates nulls.
        return this.langCode.hashCode() + this.scope.hashCode() * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        final String langCode = this.langCode;
        return Serializer.appendAndClose(new StringBuilder("ResetBotCommands(scope=").append(this.scope).append(", langCode="), langCode, ')');
    }

    @Override
    public final int getSize() {
        // The 4 bytes are this method's constructor id, added on top of the scope's own size.
        final int scopeSize = this.scope.getSize() + 4;
        int length = Utf8Utils.utf8Length(this.langCode);
        // Example: a 300-byte string becomes 304 with its 4-byte prefix. 304 & 3 is 0, so no
        // padding is added.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Strings are padded to a multiple of 4 bytes
        final int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + scopeSize;
    }
}
