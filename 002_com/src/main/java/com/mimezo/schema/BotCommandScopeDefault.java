/*
 * Represents a TL constructor with no fields as one shared instance that also serves as its own
 * bare factory. write hands the object to Serializer.writeObject, and read returns INSTANCE
 * because the body carries nothing.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class BotCommandScopeDefault implements BotCommandScopeType, BareFactory {
    /**
     * Shared instance returned by read; equals accepts any object of this class, so a second
     * instance still compares equal to it.
     */
    public static final BotCommandScopeDefault INSTANCE = new BotCommandScopeDefault();

    @Override
    public int getConstructorId() {
        return 795652779;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty, so only the null check runs and no bytes are written here.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BotCommandScopeDefault;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean partial) {
        // Delegates to Serializer with this object as the factory and casts the result back to
        // this class; createPartial and readPartial do the same through Serializer.createPartial.
        return (BotCommandScopeDefault) Serializer.create(this, id, stream, partial);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (BotCommandScopeDefault) Serializer.createPartial(this, id, stream);
    }

    public int hashCode() {
        return 1032186629;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return (BotCommandScopeDefault) Serializer.createPartial(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "BotCommandScopeDefault";
    }

    @Override
    public int getSize() {
        // Only the 4-byte constructor id is counted, since writeBody adds nothing.
        return 4;
    }
}
