/*
 * Represents a single file-type tag as a stateless TL object. Reading ignores the stream and
 * yields INSTANCE, writeBody writes no bytes, and the factory methods and write pass this object
 * to Serializer.
 */
package com.mimezo.filetype;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class FilePdf implements FileType, BareFactory {
    public static final FilePdf INSTANCE = new FilePdf();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No body: after the null check nothing is written.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is left untouched and the shared instance is returned.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1373745011;
    }

    @Override
    public boolean equals(Object o) {
        // Any FilePdf is equal to any other, since the class has no state.
        return this == o || o instanceof FilePdf;
    }

    @Override
    public int getSize() {
        // A fixed 4; nothing is added by the body.
        return 4;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean flag) {
        return Serializer.create(this, id, stream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        // Forwards to Serializer.readPartial, exactly as readPartial does.
        return Serializer.readPartial(this, id, stream);
    }

    @Override
    public int hashCode() {
        return 1007017935;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        return Serializer.readPartial(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public String toString() {
        return "FilePdf";
    }
}
