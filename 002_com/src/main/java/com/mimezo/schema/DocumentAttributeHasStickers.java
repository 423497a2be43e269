/*
 * Field-less singleton. writeBody emits nothing, read hands back INSTANCE, and any two instances
 * are equal with a fixed hashCode. It acts as its own bare factory, routing create, createPartial
 * and readPartial through Serializer and casting the result.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class DocumentAttributeHasStickers implements DocumentAttribute, BareFactory {
    public static final DocumentAttributeHasStickers INSTANCE;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Nothing is consumed from the stream because the type has no fields.
        return DocumentAttributeHasStickers.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1744710921;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares by type rather than identity, so any DocumentAttributeHasStickers equals
        // INSTANCE.
        return this == o || o instanceof DocumentAttributeHasStickers;
    }

    @Override
    public TlObject create(final int n, final AbstractSerializedData tlStream, final boolean b) {
        // The cast throws ClassCastException if Serializer yields a different type.
        return (DocumentAttributeHasStickers) Serializer.deserialize(this, n, tlStream, b);
    }

    @Override
    public TlObject createPartial(final int n, final AbstractSerializedData tlStream) {
        return (DocumentAttributeHasStickers) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public int hashCode() {
        return 907199011;
    }

    @Override
    public TlObject readPartial(final int n, final AbstractSerializedData tlStream) {
        return (DocumentAttributeHasStickers) Serializer.deserializeChecked(this, n, tlStream);
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "DocumentAttributeHasStickers";
    }

    @Override
    public int getSize() {
        // Only the 4 bytes outside the empty body.
        return 4;
    }

    static {
        INSTANCE = new DocumentAttributeHasStickers();
    }
}
