/*
 * Encodes a PushKind value that has no fields, exposed through INSTANCE, which is also the
 * BareFactory for decoding it. With an empty writeBody the size is the 4 bytes getSize reports,
 * and read returns INSTANCE while consuming nothing. The factory methods delegate to Serializer
 * and cast their results to this class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageDocs implements PushKind, BareFactory {
    public static final PushKindMessageDocs INSTANCE = new PushKindMessageDocs();

    @Override
    public int getConstructorId() {
        return -1172422483;
    }

    @Override
    public int getSize() {
        return 4;
    }


    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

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
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // strict reaches only readConstructor. The partial methods below call readById, and every
        // cast throws ClassCastException on a result of another type.
        return (PushKindMessageDocs) Serializer.readConstructor(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageDocs) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessageDocs) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "PushKindMessageDocs";
    }

    @Override
    public int hashCode() {
        // A constant value matches equals, which accepts any instance of this class.
        return -1353132896;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushKindMessageDocs)) return false;
        return true;
    }

}
