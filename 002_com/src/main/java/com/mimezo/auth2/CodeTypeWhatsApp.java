/*
 * Stateless singleton marker type that carries no fields: writeBody writes nothing, read leaves
 * the stream untouched and returns the shared INSTANCE, and every CodeTypeWhatsApp equals every
 * other. The create, createPartial and readPartial methods delegate to Serializer with this object
 * as the factory and cast the result, and write passes the object to Serializer.writeObject.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTypeWhatsApp implements TlPayload, BareFactory {
    public static final CodeTypeWhatsApp INSTANCE = new CodeTypeWhatsApp();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // No bytes are read, so repeated reads return the same singleton.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 492820153;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, type alone decides equality, which is why hashCode can return
        // a constant.
        if (!(obj instanceof CodeTypeWhatsApp)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData tlStream, boolean exception) {
        // The cast throws ClassCastException if Serializer yields a different type.
        return (CodeTypeWhatsApp) Serializer.deserialize(this, constructor, tlStream, exception);
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (CodeTypeWhatsApp) Serializer.deserializePartial(this, constructor, tlStream);
    }

    @Override
    public final int hashCode() {
        return -1195972981;
    }

    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (CodeTypeWhatsApp) Serializer.deserializePartial(this, constructor, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "CodeTypeWhatsApp";
    }

    @Override
    public final int getSize() {
        // The body writes zero bytes, so this 4 matches only the extra 4 that the other getSize
        // methods here add on top of their body.
        return 4;
    }
}
