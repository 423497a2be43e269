/*
 * Represents a value with an empty body that exists as one shared INSTANCE and also acts as its
 * own factory. writeBody adds nothing, and read returns INSTANCE without touching the stream. The
 * create and partial-read methods hand this object to Serializer and cast what comes back to
 * EmptyPuzzle. Equality goes by type and the hash is a fixed number, so every EmptyPuzzle compares
 * equal to every other.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyPuzzle implements TlPayload, BareFactory {
    public static final EmptyPuzzle INSTANCE = new EmptyPuzzle();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The body is empty, so this method reads nothing from the stream and every decode yields
        // the same shared object.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 2095436152;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyPuzzle);
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData tlStream, boolean exception) {
        // The cast expects Serializer to return this factory's own product; any other type would
        // throw ClassCastException here.
        return (EmptyPuzzle) Serializer.readFromFactory(this, constructor, tlStream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (EmptyPuzzle) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    public int hashCode() {
        return 834275193;
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (EmptyPuzzle) Serializer.readBoxedFromFactory(this, constructor, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "EmptyPuzzle";
    }

    @Override
    public int getSize() {
        // Only the 4 bytes outside the body are counted, since writeBody emits nothing.
        return 4;
    }
}
