/*
 * A field-less singleton that implements InputChatPhoto and acts as its own BareFactory. writeBody
 * writes nothing and read ignores the stream and returns INSTANCE. The remaining factory methods
 * forward to Serializer.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class InputTakeoutFileLocation implements InputChatPhoto, BareFactory {

    public static final InputTakeoutFileLocation INSTANCE;


    static {
        INSTANCE = new InputTakeoutFileLocation();
    }


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }


    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream; the one shared instance stands for every occurrence.
        return InputTakeoutFileLocation.INSTANCE;
    }


    @Override
    public final int getConstructorId() {
        return 700340377;
    }


    @Override
    public final boolean equals(final Object o) {
        // The check is by class only: all instances are equal, which matches the fixed hashCode.
        return this == o || o instanceof InputTakeoutFileLocation;
    }


    @Override
    public final TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        return Serializer.deserialize(this, n, tlStream, b);
    }


    @Override
    public final TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        // createPartial and readPartial both route to Serializer.deserializeDefault with this as
        // the factory.
        return Serializer.deserializeDefault(this, n, tlStream);
    }


    @Override
    public final int hashCode() {
        return 1152279362;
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
        // Returns the bare class name, having no fields to print.
        return "InputTakeoutFileLocation";
    }

    @Override
    public final int getSize() {
        // The body is empty, so only the 4 bytes outside it are counted.
        return 4;
    }
}
