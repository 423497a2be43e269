/*
 * Immutable TL value pairing a nested stickerset object with a 32-bit thumbVersion. writeBody
 * writes the nested object through its own write and then the int. getSize adds the nested size to
 * 4 for the int and 4 more. Equality needs both parts equal. hashCode is stickerset's hash times
 * 31 plus the version.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

public final class InputStickerSetThumb implements InputChatPhoto {
    public static final SchemaDeserializer CREATOR = new SchemaDeserializer(23);
    public final InputDialogPeer stickerset;
    public final int thumbVersion;

    public InputStickerSetThumb(InputDialogPeer stickerset, int thumbVersion) {
        Intrinsics.checkNotNullParameter(stickerset, "stickerset");
        this.stickerset = stickerset;
        this.thumbVersion = thumbVersion;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested object goes first, so a reader must decode it before it can reach the version
        // int.
        this.stickerset.write(stream);
        stream.writeInt32(this.thumbVersion);
    }

    @Override
    public final int getConstructorId() {
        return -1652231205;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof InputStickerSetThumb)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.stickerset, ((InputStickerSetThumb)other).stickerset)) {
            return false;
        }

        return this.thumbVersion == ((InputStickerSetThumb)other).thumbVersion;
    }

    @Override
    public final int hashCode() {
        return this.stickerset.hashCode() * 31 + this.thumbVersion;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        InputDialogPeer stickerset = this.stickerset;
        int version = this.thumbVersion;
        StringBuilder builder = new StringBuilder("InputStickerSetThumb(stickerset=");
        builder.append(stickerset);
        builder.append(", thumbVersion=");
        return ToStringHelper.appendIntAndClose(builder, version, ')');
    }

    @Override
    public final int getSize() {
        TlObject stickersetObject = this.stickerset;
        // A null stickerset counts as 0 bytes here. For example, a nested size of 12 gives 12 + 8
        // = 20.
        int size = stickersetObject == null ? 0 : stickersetObject.getSize();
        return size + 8;
    }
}
