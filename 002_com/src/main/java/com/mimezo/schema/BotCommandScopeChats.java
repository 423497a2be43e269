/*
 * Stateless singleton for one bot command scope constructor. It has no fields, so its wire form is
 * only the constructor id, and read returns the shared INSTANCE instead of building a new object.
 * It also serves as its own bare factory: create, createPartial and readPartial hand the work to
 * Serializer with this object as the target and cast the result back.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class BotCommandScopeChats implements BotCommandScopeType, BareFactory {

    /**
     * Shared instance; read hands this object back rather than allocating a new one.
     */
    public static final BotCommandScopeChats INSTANCE = new BotCommandScopeChats();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty; the check only rejects a null stream.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1877059713;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance of the class counts as equal, which keeps equals consistent with the
        // constant hashCode.
        return obj instanceof BotCommandScopeChats;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData reader, boolean ignoreId) {
        return (BotCommandScopeChats) Serializer.readObject(this, id, reader, ignoreId);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData reader) {
        return (BotCommandScopeChats) Serializer.readBareObject(this, id, reader);
    }

    @Override
    public int hashCode() {
        return 1935429087;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData reader) {
        return (BotCommandScopeChats) Serializer.readBareObject(this, id, reader);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "BotCommandScopeChats";
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id, since writeBody adds nothing.
        return 4;
    }
}
