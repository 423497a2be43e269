/*
 * Represents a stateless push kind through one shared INSTANCE. read ignores the stream beyond a
 * null check and returns that instance. write goes through Serializer.write, and because writeBody
 * adds no bytes, the encoded size is only the 4-byte constructor id. With no fields to compare,
 * equals accepts any instance of the class and hashCode is a constant.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatPhotoEdited implements PushKind, BareFactory {
    public static final PushKindChatPhotoEdited INSTANCE;

    static {
        INSTANCE = new PushKindChatPhotoEdited();
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // Only guards against a null stream; there are no fields to write.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData tlStream, boolean strict) {
        return (PushKindChatPhotoEdited)Serializer.create(this, constructorId, tlStream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindChatPhotoEdited)Serializer.createPartial(this, constructorId, tlStream);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PushKindChatPhotoEdited)) {
            return false;
        }
        return true;
    }

    @Override
    public int getConstructorId() {
        return 442023613;
    }

    @Override
    public int getSize() {
        // Just the constructor id, as writeBody contributes nothing.
        return 4;
    }

    public final int hashCode() {
        return 2135618881;
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Hands back the singleton without consuming any bytes, since the type has no body.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (PushKindChatPhotoEdited)Serializer.createPartial(this, constructorId, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    public final String toString() {
        return "PushKindChatPhotoEdited";
    }
}
