/*
 * Request message pairing a sticker set reference with a document, both written by their own write
 * methods after the constructor id. A leading id in the reply chooses between a bundle read via
 * TypeReader and the StickerSetNotModified singleton. getSize sums both fields and the id,
 * treating a null field as zero bytes, while writeBody and hashCode need both fields set.
 */
package com.mimezo.stickers;

import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputDocument;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SetStickerSetThumb implements TlMethod {

    /**
     * Written first; getSize counts it before the 4-byte id, but order does not change the sum.
     */
    public InputDialogPeer stickerset;
    /**
     * Written second and required: no flag makes it optional, unlike the thumbnail in
     * CreateStickerSet.
     */
    public InputDocument thumb;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(27);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.stickerset.write(stream);
        this.thumb.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1707717072;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SetStickerSetThumb) {
                SetStickerSetThumb that = (SetStickerSetThumb) obj;
                if (Intrinsics.areEqual(this.stickerset, that.stickerset)) {
                    // The two fields are compared with the null-safe Intrinsics.areEqual, set
                    // first.
                    return Intrinsics.areEqual(this.thumb, that.thumb);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The leading id picks the reply form; any id other than the two below throws.
        int i = stream.readInt32(true);
        switch (i) {
            case -1240849242: {
                return TypeReader.readBundle(stream);
            }
            case -738646805: {
                return StickerSetNotModified.INSTANCE;
            }
            default: {
                throw new UnknownConstructorException(i, new int[0]);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (this.stickerset.hashCode() * 31) + this.thumb.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "SetStickerSetThumb(stickerset=" + this.stickerset + ", thumb=" + this.thumb + ')';
    }

    @Override
    public final int getSize() {
        int size;
        size = 0;
        InputDialogPeer stickerset = this.stickerset;
        if (stickerset != null) {
            size = 0 + stickerset.getSize();
        }

        // Constructor id bytes.
        size += 4;
        InputDocument thumb = this.thumb;
        int total;
        total = size;
        // A null thumb adds nothing, so total stays at the set size plus 4.
        if (thumb != null) {
            total = size + thumb.getSize();
        }

        return total;
    }
}
