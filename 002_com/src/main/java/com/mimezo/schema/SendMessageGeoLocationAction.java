/*
 * Field-less TL value reached through the single INSTANCE, so its encoding is only the int
 * constructor id. The create and createPartial methods pass this object as the factory to
 * Serializer's deserialize methods and cast the result to this class. write goes through
 * Serializer.writeObject while writeBody stays empty, and equals treats all instances of the class
 * as one value.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class SendMessageGeoLocationAction implements TypeMarkerAlt, BareFactory {
    public static final SendMessageGeoLocationAction INSTANCE = new SendMessageGeoLocationAction();
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean includeId) {
        // A ClassCastException is thrown here if Serializer yields an object of another class.
        return (SendMessageGeoLocationAction) Serializer.deserialize(this, constructorId, tlStream, includeId);
    }
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        return (SendMessageGeoLocationAction) Serializer.deserializeBare(this, constructorId, tlStream);
    }
    @Override
    public final int getConstructorId() {
        return 393186209;
    }
    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // Reads nothing, because the body has no fields; the stream is null-checked and left at
        // the same position.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }
    @Override
    public final TlObject readPartial(int innerLen, AbstractSerializedData tlStream) {
        // Routes through Serializer.deserializeBare just like createPartial.
        return (SendMessageGeoLocationAction) Serializer.deserializeBare(this, innerLen, tlStream);
    }
    @Override
    public final int getSize() {
        // Four bytes, one int the width of the constructor id, with no body bytes added.
        return 4;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "SendMessageGeoLocationAction";
    }

    @Override
    public final int hashCode() {
        return -921064591;
    }

    @Override
    public final boolean equals(Object other) {
        // Since the class has no state, type alone decides equality, which is why hashCode can be
        // a constant.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageGeoLocationAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Empty body: the null check is the only effect.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }
}
