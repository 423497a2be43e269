/*
 * Field-less TL value shared as the single INSTANCE, which also acts as its own bare factory.
 * writeBody writes nothing, read ignores the stream and returns INSTANCE, and getSize reports 4
 * bytes beyond the empty body. create, createPartial and readPartial delegate to Serializer's
 * deserialize helpers, with this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class GeoPointEmpty implements DocumentAttributeType, BareFactory {

    public static final GeoPointEmpty INSTANCE = new GeoPointEmpty();

    @Override
    public final void writeBody(AbstractSerializedData tlstream) {
        Intrinsics.checkNotNullParameter(tlstream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlstream) {
        Intrinsics.checkNotNullParameter(tlstream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 286776671;
    }

    /**
     * Every instance of this class compares equal, matching the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPointEmpty)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int n, AbstractSerializedData tlstream, boolean flag) {
        return (GeoPointEmpty)Serializer.deserialize(this, n, tlstream, flag);
    }

    @Override
    public final TlObject createPartial(int n, AbstractSerializedData tlstream) {
        return (GeoPointEmpty)Serializer.deserializeDefault(this, n, tlstream);
    }

    @Override
    public final int hashCode() {
        return -379783878;
    }

    @Override
    public final TlObject readPartial(int n, AbstractSerializedData tlstream) {
        return (GeoPointEmpty)Serializer.deserializeDefault(this, n, tlstream);
    }

    @Override
    public final void write(AbstractSerializedData tlstream) {
        Serializer.writeBoxed(this, tlstream);
    }

    @Override
    public final String toString() {
        return "GeoPointEmpty";
    }

    /**
     * The empty body contributes 0 bytes, so only the 4 remains.
     */
    @Override
    public final int getSize() {
        return 4;
    }
}
