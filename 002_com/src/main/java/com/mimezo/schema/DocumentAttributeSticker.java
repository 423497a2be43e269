/*
 * Describes a sticker attached to a document: a mask flag, alt text, the sticker set reference and
 * optional mask coordinates. The main constructor requires a non-null stickerset, and the
 * no-argument constructor fills in no mask, an empty alt, EmptyInputObject.INSTANCE and no
 * coordinates. writeBody sets flag bits for mask and for the presence of coordinates, writes alt
 * and stickerset, then writes the coordinates only if present; getSize adds up the same pieces.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAttributeSticker implements EmptyMarkerB {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(29);
    public String alt;
    /**
     * maskCoords and mask are final and fixed at construction, while alt and stickerset can be
     * reassigned.
     */
    public final MaskCoords maskCoords;
    public final boolean mask;
    public InputDialogPeer stickerset;

    public DocumentAttributeSticker(boolean mask, String alt, InputDialogPeer inputDialogPeer, MaskCoords maskCoords) {
        Intrinsics.checkNotNullParameter(inputDialogPeer, "stickerset");
        this.mask = mask;
        this.alt = alt;
        this.stickerset = inputDialogPeer;
        this.maskCoords = maskCoords;
    }

    @Override
    public final int getConstructorId() {
        return 1662637586;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean z = this.maskCoords != null;
        // Bit 1 (value 2) is mask and bit 0 (value 1) says maskCoords follows. For example, a mask
        // sticker with coordinates writes 3.
        stream.writeInt32((this.mask ? 2 : 0) | (z ? 1 : 0));
        // alt is written unconditionally, unlike maskCoords, which depends on its flag bit.
        stream.writeString(this.alt);
        this.stickerset.write(stream);
        if (z) {
            MaskCoords maskCoords = this.maskCoords;
            Intrinsics.checkNotNull(maskCoords);
            // The coordinates go last, so the position of every earlier part is the same with or
            // without them.
            Serializer.serialize(maskCoords, stream);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DocumentAttributeSticker)) return false;
        DocumentAttributeSticker documentAttributeSticker = (DocumentAttributeSticker) obj;
        if (this.mask != documentAttributeSticker.mask) return false;
        if (!Intrinsics.areEqual(this.alt, documentAttributeSticker.alt)) return false;
        if (!Intrinsics.areEqual(this.stickerset, documentAttributeSticker.stickerset)) return false;
        return Intrinsics.areEqual(this.maskCoords, documentAttributeSticker.maskCoords);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from the mask boolean, Serializer.hashAppend folds in alt, and
        // stickerset and maskCoords are then added with the 31 multiplier; a null maskCoords adds
        // 0.
        int hashCode = (this.stickerset.hashCode() + Serializer.hashAppend((this.mask ? 1231 : 1237) * 31, 31, this.alt)) * 31;
        MaskCoords maskCoords = this.maskCoords;
        return hashCode + (maskCoords == null ? 0 : maskCoords.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "DocumentAttributeSticker(mask=" + this.mask + ", alt=" + this.alt + ", stickerset=" + this.stickerset + ", maskCoords=" + this.maskCoords + ')';
    }

    @Override
    public final int getSize() {
        int i;
        MaskCoords maskCoords = this.maskCoords;
        if (maskCoords != null) {
            // Coordinates that are present count as a fixed 32 bytes rather than being asked for
            // their size.
            i = 32;
        } else {
            i = 0;
        }
        // 8 is the flag int32 plus the same 4 extra bytes counted elsewhere.
        int i2 = i + 8;
        String str = this.alt;
        if (str == null) {
            i2 += 0;
        } else {
            // length prefix of 1 byte below 254, else 4 bytes; padded to a multiple of 4
            int bytesLength = Utf8Utils.utf8Length(str);
            // An empty alt takes 1 prefix byte and 3 padding bytes, 4 in all, while 253 bytes
            // become 254 and pad to 256.
            if (bytesLength < 254) {
                bytesLength++;
            } else {
                bytesLength += 4;
            }
            int i3;
            if ((bytesLength & 3) == 0) {
                i3 = 0;
            } else {
                i3 = 4 - (bytesLength & 3);
            }
            i2 += bytesLength + i3;
        }
        InputDialogPeer inputDialogPeer = this.stickerset;
        // A null stickerset counts as 0 bytes.
        int size = i2 + (inputDialogPeer != null ? inputDialogPeer.getSize() : 0);
        return size;
    }

    public DocumentAttributeSticker() {
        this(false, "", EmptyInputObject.INSTANCE, null);
    }
}
