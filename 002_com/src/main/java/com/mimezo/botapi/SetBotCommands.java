/*
 * A TL request that sets the bot commands for one scope and language code, and whose reply is a
 * boolean. writeBody writes the scope, then langCode as a TL string, then a vector of the
 * commands. getSize adds up those same pieces, including the vector header and each command's
 * size. parseResponse accepts only the BoolTrue and BoolFalse constructor ids.
 */
package com.mimezo.botapi;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.BotCommandScope;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetBotCommands implements TlMethod {
    final public static TlObjectFactory constructor = new TlObjectFactory(21);
    public BotCommandScope scope;
    public String langCode;
    /**
     * This is a raw list, but writeBody and getSize cast each element to TlObject, so only
     * TlObject instances may be stored here.
     */
    public ArrayList commands;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.scope.write(tlStream);
        tlStream.writeString(this.langCode);
        // The header is written with the vector constructor id and the list. The returned iterator
        // then walks the commands, and each one is written through its own write.
        final Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.commands);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 85399130;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetBotCommands)) return false;

        final SetBotCommands obj = (SetBotCommands) o;
        if (!Intrinsics.areEqual(this.scope, obj.scope)) return false;
        if (!Intrinsics.areEqual(this.langCode, obj.langCode)) return false;
        if (!Intrinsics.areEqual(this.commands, obj.commands)) return false;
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
                throw new UnknownConstructorException(constructor, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // Serializer.combineHash mixes the scope and langCode hashes, and the list's hash is added
        // to the result. All three fields must be non-null.
        return this.commands.hashCode() + Serializer.combineHash(this.scope.hashCode() * 31, 31, this.langCode);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // ToStringAndHash.appendList renders the command list and closes the text with ')'.
        return ToStringAndHash.appendList(new StringBuilder("SetBotCommands(scope=").append(this.scope).append(", langCode=").append(this.langCode).append(", commands="), this.commands, ')');
    }

    @Override
    public final int getSize() {
        final int scopeSize = this.scope.getSize() + 4;
        int length = Utf8Utils.utf8Length(this.langCode);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // Strings are padded to a multiple of 4 bytes
        final int remainder = length & 3;
        final int size = length + (remainder == 0 ? 0 : 4 - remainder) + scopeSize;
        // Vector constructor id and element count
        int vectorSize = 8;
        // Each command adds its own getSize. An empty list leaves the vector at 8 bytes, and two
        // commands of 20 and 24 bytes make it 52.
        for (TlObject command : (ArrayList<TlObject>) this.commands) {
            vectorSize += command.getSize();
        }
        return size + vectorSize;
    }
}
