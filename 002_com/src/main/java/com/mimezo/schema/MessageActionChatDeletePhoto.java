/*
 * Fieldless singleton type. The body is empty, so writeBody writes nothing and getSize returns
 * only the 4-byte prefix. read ignores the stream and returns the shared INSTANCE. The create,
 * createPartial and readPartial hooks forward to Serializer and cast the result to this class.
 * equals accepts any instance of the type and hashCode is a constant, so all instances behave as
 * one value.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.TlParser;
import com.mimezo.tl2.TlSerializable;

public final class MessageActionChatDeletePhoto implements InputPeerTypeMarker, TlParser {
    public static final MessageActionChatDeletePhoto INSTANCE = new MessageActionChatDeletePhoto();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return -1780220945;
    }

    @Override
    public TlSerializable read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows in the stream for this type, so the shared instance is returned without
        // reading.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageActionChatDeletePhoto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No fields contribute, so every instance shares this value, as equals requires.
        return -281914618;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "MessageActionChatDeletePhoto";
    }

    @Override
    public TlSerializable create(int i, AbstractSerializedData stream, boolean z) {
        // The cast throws ClassCastException unless Serializer.deserialize produces this class.
        return (MessageActionChatDeletePhoto) Serializer.deserialize(this, i, stream, z);
    }

    @Override
    public TlSerializable createPartial(int i, AbstractSerializedData stream) {
        // Partial creation and partial reading use the same deserializePartial call.
        return (MessageActionChatDeletePhoto) Serializer.deserializePartial(this, i, stream);
    }

    @Override
    public TlSerializable readPartial(int i, AbstractSerializedData stream) {
        return (MessageActionChatDeletePhoto) Serializer.deserializePartial(this, i, stream);
    }
}
