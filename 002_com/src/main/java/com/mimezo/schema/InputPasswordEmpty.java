/*
 * A field-less singleton that is also its own factory. writeBody writes no bytes, and read returns
 * INSTANCE without consuming input. create passes itself to Serializer.deserialize, while
 * createPartial and readPartial pass themselves to Serializer.deserializeDefault.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputPasswordEmpty implements InputObjectBase, BareFactory {

    public static final InputPasswordEmpty INSTANCE;


    static {
        INSTANCE = new InputPasswordEmpty();
    }


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }


    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returning the shared INSTANCE means decoded values can be compared by identity as well
        // as by equals.
        return InputPasswordEmpty.INSTANCE;
    }


    @Override
    public final int getConstructorId() {
        return 1617433878;
    }


    @Override
    public final boolean equals(final Object o) {
        // Any instance of this class is equal to any other, which is why hashCode can return a
        // constant.
        return this == o || o instanceof InputPasswordEmpty;
    }


    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return Serializer.deserialize(this, n, tlStream, b);
    }


    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        // Partial creation and partial reads both use Serializer.deserializeDefault.
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final int hashCode() {
        return 667686364;
    }


    @Override
    public final TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }


    @Override
    public final String toString() {
        return "InputPasswordEmpty";
    }

    @Override
    public final int getSize() {
        // The size is just the 4 bytes beyond the empty body.
        return 4;
    }
}
