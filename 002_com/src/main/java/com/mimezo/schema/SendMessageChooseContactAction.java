/*
 * A TypeMarkerAlt constant with no fields, so writeBody writes nothing and getSize is a fixed 4
 * bytes. As its own BareFactory, read returns the shared INSTANCE without touching the stream,
 * while create, createPartial and readPartial call Serializer helpers and cast the result to this
 * class. Any instance equals any other and all share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class SendMessageChooseContactAction
implements TypeMarkerAlt, BareFactory {
    public static final SendMessageChooseContactAction INSTANCE = new SendMessageChooseContactAction();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public String toString() {
        return "SendMessageChooseContactAction";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getConstructorId() {
        return 1653390447;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read because the value carries no data.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        // The exception flag goes to deserializeConstant unchanged; if the helper returns another
        // class, the cast throws ClassCastException.
        return (SendMessageChooseContactAction) Serializer.deserializeConstant(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (SendMessageChooseContactAction) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (SendMessageChooseContactAction) Serializer.readConstant(this, constructor, stream);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageChooseContactAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a constant because equals makes every instance of the class equal.
        return 116770772;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
