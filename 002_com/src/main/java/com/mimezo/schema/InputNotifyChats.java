/*
 * Represents a notify target with no fields as one shared instance that also acts as its own
 * reader. Its body is empty, so getSize counts only the 4 bytes that write adds around the body.
 * Reading consumes nothing from the stream and returns INSTANCE. The create and partial-read entry
 * points pass this object to Serializer as the factory and cast the result back.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputNotifyChats implements InputNotifyTarget, BareFactory, ObjectBaseD, InputNotifyPeer, NotifyPeer {
    public static final InputNotifyChats INSTANCE = new InputNotifyChats();

    @Override public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override public int getConstructorId() {
        return 1251338318;
    }

    /**
     * Any InputNotifyChats equals any other, which matches the constant hashCode, since no field
     * tells instances apart.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputNotifyChats)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1679172804;
    }

    public String toString() {
        return "InputNotifyChats";
    }

    @Override public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override public int getSize() {
        return 4;
    }

    /**
     * Returns the shared instance without touching the stream, because the body carries no data.
     */
    @Override public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return InputNotifyChats.INSTANCE;
    }

    /**
     * The cast throws ClassCastException if Serializer returns some other type for this cid.
     */
    @Override public TlObject createPartial(int cid, AbstractSerializedData stream) {
        return (InputNotifyChats) Serializer.readPartialObject(this, cid, stream);
    }

    @Override public TlObject create(int cid, AbstractSerializedData stream, boolean strict) {
        return (InputNotifyChats) Serializer.createObject(this, cid, stream, strict);
    }

    @Override public TlObject readPartial(int cid, AbstractSerializedData stream) {
        return (InputNotifyChats) Serializer.readPartialObject(this, cid, stream);
    }
}
