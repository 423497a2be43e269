/*
 * Defines a field-less result value that exists as one shared instance and also acts as its own
 * factory. read returns INSTANCE without consuming any bytes, writeBody writes nothing, and
 * getSize reports 4 bytes. create, createPartial and readPartial pass this factory and the stream
 * to Serializer and cast what comes back.
 */
package com.mimezo.groupcall3;

import com.mimezo.tl.helper.Serializer;

public final class GroupParticipantsTooLong implements GroupParticipantsResult, com.mimezo.tl2.BareFactory {
    /**
     * Shared instance returned by read; any other instance compares equal to it because equals
     * checks only the type.
     */
    public static final GroupParticipantsTooLong INSTANCE = new GroupParticipantsTooLong();

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1078070051;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupParticipantsTooLong)) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject create(int constructor, com.mimezo.tgnet.AbstractSerializedData stream, boolean packed) {
        return (GroupParticipantsTooLong) Serializer.createObject(this, constructor, stream, packed);
    }

    @Override
    public com.mimezo.tl2.TlObject createPartial(int constructor, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (GroupParticipantsTooLong) Serializer.readObject(this, constructor, stream);
    }

    @Override
    public int hashCode() {
        // A constant hash, which is consistent with equals treating every instance alike.
        return 1813181893;
    }

    @Override
    public com.mimezo.tl2.TlObject readPartial(int constructor, com.mimezo.tgnet.AbstractSerializedData stream) {
        return (GroupParticipantsTooLong) Serializer.readObject(this, constructor, stream);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GroupParticipantsTooLong";
    }

    @Override
    public int getSize() {
        // A fixed four bytes, with nothing added for the body because the class has no fields.
        return 4;
    }
}
