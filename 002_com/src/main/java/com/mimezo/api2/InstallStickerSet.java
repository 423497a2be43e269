/*
 * Request made of a sticker set reference and an archived value, written in that order by calling
 * each value's own write. The reply is read by Serializer.readTypedObject with
 * TlTypeFactory.FACTORY_7 and cast to RequestMarker2. Both fields are final, so an instance cannot
 * change once built.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InstallStickerSet implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory creator = new TlObjectFactory(26);

    /**
     * Declared as Object but cast to TlObject in writeBody and getSize, so the value given to the
     * constructor must be a TlObject or those calls throw ClassCastException.
     */
    public final Object archived;

    public final InputDialogPeer stickerset;

    public InstallStickerSet(InputDialogPeer stickerset, ObjectBaseA archived) {
        // Only stickerset is null-checked. equals, hashCode, writeBody and getSize all call
        // methods on archived, so it is expected to be non-null as well.
        Intrinsics.checkNotNullParameter(stickerset, "stickerset");
        this.stickerset = stickerset;
        this.archived = archived;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // stickerset must be written before archived; getSize and the reading side assume this
        // order.
        this.stickerset.write(stream);
        ((com.mimezo.tl2.TlObject) this.archived).write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -946871200;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallStickerSet)) {
            return false;
        }
        InstallStickerSet installStickerSet = (InstallStickerSet) obj;
        return Intrinsics.areEqual(this.stickerset, installStickerSet.stickerset) && this.archived.equals(installStickerSet.archived);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (RequestMarker2) com.mimezo.tl.helper.Serializer.readTypedObject(TlTypeFactory.FACTORY_7, stream);
    }

    @Override
    public final int hashCode() {
        return this.archived.hashCode() + (this.stickerset.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.tl.helper.Serializer.appendObjectAndClose(new StringBuilder("InstallStickerSet(stickerset=")
                .append(this.stickerset).append(", archived="), this.archived, ')');
    }

    @Override
    public final int getSize() {
        InputDialogPeer inputDialogPeer = this.stickerset;
        // The total is 4 bytes beyond the two nested objects, the width of the getConstructorId
        // int. A null stickerset counts as 0.
        return 4 + (inputDialogPeer != null ? inputDialogPeer.getSize() : 0) + ((com.mimezo.tl2.TlObject) this.archived).getSize();
    }
}
