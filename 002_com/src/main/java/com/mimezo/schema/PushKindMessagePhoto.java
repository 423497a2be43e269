/*
 * A PushKind value without fields, whose body writes nothing, so getSize is the fixed 4. Being its
 * own BareFactory, read hands back the shared INSTANCE, and create, createPartial and readPartial
 * call Serializer helpers and cast whatever they return to this class. All instances compare equal
 * and hash to one constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessagePhoto implements PushKind, BareFactory {
    public static final PushKindMessagePhoto INSTANCE = new PushKindMessagePhoto();

    /**
     * Extra instances made through this public constructor equal INSTANCE, because equals tests
     * only the class.
     */
    public PushKindMessagePhoto() {
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public String toString() {
        return "PushKindMessagePhoto";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 56258129;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // No input is consumed, since there is nothing to decode.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // The exception flag is forwarded as is; a result of any other class makes the cast throw
        // ClassCastException.
        return (PushKindMessagePhoto) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindMessagePhoto) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (PushKindMessagePhoto) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindMessagePhoto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1013438573;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
