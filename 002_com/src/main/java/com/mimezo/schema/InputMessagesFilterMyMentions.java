/*
 * Stateless marker type with no body. One shared INSTANCE is used, writeBody writes nothing, and
 * getSize counts only a 4-byte prefix. read returns INSTANCE without consuming anything from the
 * stream. create, createPartial and readPartial pass the work to Serializer and cast the result
 * back to this type. All instances compare equal and share one constant hash, so the shared
 * instance and any other instance behave the same in collections.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.TlParser;
import com.mimezo.tl2.TlSerializable;

public final class InputMessagesFilterMyMentions implements Peer2, TlParser {
    public static final InputMessagesFilterMyMentions INSTANCE = new InputMessagesFilterMyMentions();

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
        return -1040652646;
    }

    @Override
    public TlSerializable read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read because the body is empty, and returning the shared instance avoids an
        // allocation per read.
        return INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputMessagesFilterMyMentions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, which treats every instance of this type as
        // equal.
        return 585952239;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputMessagesFilterMyMentions";
    }

    @Override
    public TlSerializable create(int i, AbstractSerializedData stream, boolean z) {
        // The cast requires Serializer.deserialize to return an object of this type; otherwise
        // ClassCastException is thrown.
        return (InputMessagesFilterMyMentions) Serializer.deserialize(this, i, stream, z);
    }

    @Override
    public TlSerializable createPartial(int i, AbstractSerializedData stream) {
        // createPartial and readPartial both call deserializePartial with the same arguments.
        return (InputMessagesFilterMyMentions) Serializer.deserializePartial(this, i, stream);
    }

    @Override
    public TlSerializable readPartial(int i, AbstractSerializedData stream) {
        return (InputMessagesFilterMyMentions) Serializer.deserializePartial(this, i, stream);
    }
}
