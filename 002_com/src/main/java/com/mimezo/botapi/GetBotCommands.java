/*
 * A TL request that asks for the bot commands of one scope and language code, and whose reply is a
 * vector of BotCommand objects. writeBody writes the scope and then langCode as a TL string, and
 * getSize mirrors that layout byte for byte. parseResponse expects the vector constructor, then an
 * element count, then reads each element through BotCommand.FACTORY. scope and langCode are
 * dereferenced directly in writeBody, hashCode and getSize, so both must be set first.
 */
package com.mimezo.botapi;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.vectors.ObjectList;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BotCommand;
import com.mimezo.schema.BotCommandScope;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class GetBotCommands implements TlMethod {
    final public static TlObjectFactory constructor = new TlObjectFactory(18);
    public BotCommandScope scope;
    public String langCode;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.scope.write(stream);
        stream.writeString(this.langCode);
    }

    @Override
    public final int getConstructorId() {
        return -481554986;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetBotCommands)) return false;

        final GetBotCommands obj = (GetBotCommands) o;
        if (!Intrinsics.areEqual(this.scope, obj.scope)) return false;
        if (!Intrinsics.areEqual(this.langCode, obj.langCode)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        final int defaultValue = ObjectList.defaultValue;
        final int constructor = stream.readInt32(true);
        switch (constructor) {
            // This is the vector constructor id, the same one SetBotCommands writes before its
            // command list.
            case 481674261:
                final int count = stream.readInt32(true);
                final ObjectList list = new ObjectList(count);
                // A count of zero or less gives an empty list. The do-while sits behind this guard
                // so that its body never runs for such a count.
                if (count > 0) {
                    var i = 0;
                    do {
                        list.add((BotCommand) Serializer.readObject(BotCommand.FACTORY, stream));
                        i++;
                    } while (i < count);
                }
                return list;
            default:
                throw new UnknownConstructorException(constructor, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this throws if either field is null.
        return this.langCode.hashCode() + this.scope.hashCode() * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        final String langCode = this.langCode;
        return Serializer.appendAndClose(new StringBuilder("GetBotCommands(scope=").append(this.scope).append(", langCode="), langCode, ')');
    }

    @Override
    public final int getSize() {
        // The extra 4 bytes are this method's own constructor id.
        final int scopeSize = this.scope.getSize() + 4;
        int length = Utf8Utils.utf8Length(this.langCode);
        // A TL string under 254 bytes has a 1-byte length prefix, and a longer one has a 4-byte
        // prefix.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Strings are padded to a multiple of 4 bytes
        final int remainder = length & 3;
        // Example: for langCode "en" the length is 2, plus 1 for the prefix makes 3, and 1 byte of
        // padding makes 4. The total is then 4 + scope.getSize() + 4.
        return length + (remainder == 0 ? 0 : 4 - remainder) + scopeSize;
    }
}
