/*
 * Field-less singleton of type BotCommandScope whose serialized form is only its constructor id.
 * read ignores the stream and returns INSTANCE. create, createPartial and readPartial pass
 * decoding to Serializer.decode or decodePartial and cast the result to this class, so a result of
 * another type throws ClassCastException. equals accepts any instance of the class, so the
 * constant hashCode stays consistent with it.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class BotCommandScopeChatAdmins implements BotCommandScope, BareFactory {
    public static final BotCommandScopeChatAdmins INSTANCE = new BotCommandScopeChatAdmins();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields to write, so after the null check nothing is added to the stream.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        // Returns the shared instance instead of allocating, since every value of this type is
        // identical.
        return BotCommandScopeChatAdmins.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1180016534;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BotCommandScopeChatAdmins);
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean readSource) {
        return (BotCommandScopeChatAdmins) Serializer.decode(this, constructorId, stream, readSource);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (BotCommandScopeChatAdmins) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return -667514568;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BotCommandScopeChatAdmins) Serializer.decodePartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        // Fixed text, as there are no fields to print.
        return "BotCommandScopeChatAdmins";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id; the body is empty.
        return 4;
    }
}
