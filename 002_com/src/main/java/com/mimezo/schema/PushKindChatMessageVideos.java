/*
 * A PushKind constant that carries no data. With an empty writeBody, getSize reports a fixed 4
 * bytes. As its own BareFactory it returns the shared INSTANCE from read, and routes create,
 * createPartial and readPartial through Serializer helpers, casting their result back to this
 * class. equals accepts any instance of the class and hashCode is a constant, so every instance
 * behaves alike.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindChatMessageVideos implements PushKind, BareFactory {
    public static final PushKindChatMessageVideos INSTANCE = new PushKindChatMessageVideos();

    /**
     * Instances built here compare equal to INSTANCE, since equals only checks the class.
     */
    public PushKindChatMessageVideos() {
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public String toString() {
        return "PushKindChatMessageVideos";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return -2107216825;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream because the value has no fields.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // The exception flag is passed on unchanged; the cast fails with ClassCastException if the
        // helper returns another class.
        return (PushKindChatMessageVideos) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindChatMessageVideos) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindChatMessageVideos) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatMessageVideos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 420914437;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
