/*
 * A bodiless variant kept as one shared instance. writeBody writes nothing, and read returns
 * INSTANCE without consuming any bytes, so the serialized form is only the 4-byte word that
 * getSize counts. The class also serves as its own factory: create, createPartial and readPartial
 * pass it to the Serializer helpers, which do the boxed or bare reading.
 */
package com.mimezo.api;

public final class DeepLinkInfoEmpty implements DeepLinkInfo, com.mimezo.tl2.BareFactory {
    public static final DeepLinkInfoEmpty INSTANCE = new DeepLinkInfoEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // No fields exist, so the stream is left untouched and the one shared instance is reused
        // instead of allocating.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1722786150;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DeepLinkInfoEmpty);
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean readConstructorId) {
        return com.mimezo.tl.helper.Serializer.readBoxed(this, constructorId, stream, readConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return com.mimezo.tl.helper.Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because equals treats every instance of the class as equal.
        return -207243456;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return com.mimezo.tl.helper.Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "DeepLinkInfoEmpty";
    }

    @Override
    public final int getSize() {
        // Only the constructor id word, since writeBody adds no bytes.
        return 4;
    }
}
