/*
 * Stateless singleton marker type with no fields, so writeBody emits no bytes, read ignores the
 * stream and hands back the shared INSTANCE, and all instances compare equal. The factory methods
 * create, createPartial and readPartial pass this object to Serializer and cast the result back,
 * while write hands the whole object to Serializer.writeObject.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTypeSms implements TlPayload, BareFactory {
    public static final CodeTypeSms INSTANCE = new CodeTypeSms();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing is consumed from the stream, so every read yields the same singleton whatever
        // the stream position.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1923290508;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any CodeTypeSms equals any other because there is no state to compare; the constant
        // hashCode keeps the equals/hashCode contract.
        if (!(obj instanceof CodeTypeSms)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int constructor, AbstractSerializedData tlStream, boolean exception) {
        // The cast throws ClassCastException if Serializer returns an object of another type.
        return (CodeTypeSms) Serializer.deserialize(this, constructor, tlStream, exception);
    }

    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData tlStream) {
        return (CodeTypeSms) Serializer.deserializePartial(this, constructor, tlStream);
    }

    @Override
    public final int hashCode() {
        return -2021901152;
    }

    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData tlStream) {
        return (CodeTypeSms) Serializer.deserializePartial(this, constructor, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "CodeTypeSms";
    }

    @Override
    public final int getSize() {
        // The body is empty, so the 4 here is only the amount every getSize in these classes adds
        // beyond its body.
        return 4;
    }
}
