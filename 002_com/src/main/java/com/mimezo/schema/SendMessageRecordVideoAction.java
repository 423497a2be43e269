/*
 * Field-less action kept as one shared instance. writeBody emits no bytes, read skips the stream
 * and returns INSTANCE, equals accepts any object of this class, and the hash is constant. The
 * create and partial-read methods forward to Serializer and cast what it returns.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageRecordVideoAction implements TlSerializableBase, BareFactory {
    /**
     * The value read always yields. Because equals only compares types, any other instance of this
     * class is equal to it.
     */
    public static final SendMessageRecordVideoAction INSTANCE = new SendMessageRecordVideoAction();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1584933265;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageRecordVideoAction)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean readData) {
        // Throws ClassCastException if Serializer produces an object of some other class.
        return (SendMessageRecordVideoAction) Serializer.createObject(this, constructorId, stream, readData);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (SendMessageRecordVideoAction) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return 443762933;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Forwards exactly as createPartial does, so both return the same kind of result.
        return (SendMessageRecordVideoAction) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SendMessageRecordVideoAction";
    }

    @Override
    public int getSize() {
        // Just the fixed 4 bytes; there is no body to count.
        return 4;
    }
}
