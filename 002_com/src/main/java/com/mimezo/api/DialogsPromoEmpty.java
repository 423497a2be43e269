/*
 * The bodiless dialogs promo variant, kept as one shared instance. It writes no body and reads
 * none: read returns INSTANCE and leaves the stream untouched, while create, createPartial and
 * readPartial hand this factory to Serializer. HideDialogsPromo.parseResponse maps this class's
 * constructor id straight to INSTANCE, so that id and getConstructorId must stay the same.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;

public final class DialogsPromoEmpty implements DialogsPromo, com.mimezo.tl2.BareFactory {
    public static final DialogsPromoEmpty INSTANCE = new DialogsPromoEmpty();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -548317740;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance counts as equal, which is why hashCode can return a constant.
        return this == obj || (obj instanceof DialogsPromoEmpty);
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean readConstructorId) {
        return Serializer.readBoxed(this, constructorId, stream, readConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return -714466704;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "DialogsPromoEmpty";
    }

    @Override
    public final int getSize() {
        // Only the constructor id word; writeBody contributes no bytes.
        return 4;
    }
}
