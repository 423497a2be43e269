/*
 * Request message that carries a sticker set reference and a sticker item, written in that order
 * after its constructor id. The reply is decoded into either a bundle or the shared
 * StickerSetNotModified singleton. write hands the object to Serializer.serialize, which drives
 * writeBody. getSize predicts the byte count of that output, and equals, hashCode and toString
 * cover the two fields.
 */
package com.mimezo.stickers;

import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputStickerSetItem;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class AddStickerToSet implements TlMethod {

    /**
     * Written first, through its own write method. writeBody and hashCode need it non-null, though
     * getSize and equals accept null.
     */
    public InputDialogPeer stickerset;
    /**
     * Written second, through Serializer.serialize rather than its own write method.
     */
    public InputStickerSetItem sticker;
    /**
     * Static factory shared by every instance; each class in this package passes its own integer,
     * 22 here.
     */
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(22);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Field order here fixes the wire layout; getSize only sums sizes, so order does not
        // affect it.
        this.stickerset.write(stream);
        Serializer.serialize(this.sticker, stream);
    }

    @Override
    public final int getConstructorId() {
        return -2041315650;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AddStickerToSet) {
                AddStickerToSet that = (AddStickerToSet) obj;
                if (Intrinsics.areEqual(this.stickerset, that.stickerset)) {
                    return Intrinsics.areEqual(this.sticker, that.sticker);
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
        // The first four bytes of the reply are a constructor id that decides how the rest is
        // read.
        int i = stream.readInt32(true);
        switch (i) {
            case -1240849242: {
                // Reads the remainder of the reply as a bundle object.
                return TypeReader.readBundle(stream);
            }
            case -738646805: {
                // No body follows this id; the shared singleton is returned without reading
                // further.
                return StickerSetNotModified.INSTANCE;
            }
            default: {
                // Any other id stops parsing with an exception that carries the id that was read.
                throw new UnknownConstructorException(i, new int[0]);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 2 and 5 give 2 * 31 + 5 = 67. Both fields must be non-null here.
        return (this.stickerset.hashCode() * 31) + this.sticker.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "AddStickerToSet(stickerset=" + this.stickerset + ", sticker=" + this.sticker + ')';
    }

    @Override
    public final int getSize() {
        int stickerSize = 0;
        InputDialogPeer stickerset = this.stickerset;
        int size;
        // A null field counts as zero bytes instead of failing; the 4 added next covers the
        // constructor id on top of the fields.
        size = stickerset != null ? stickerset.getSize() + 0 : 0 + 0;
        size += 4;
        InputStickerSetItem sticker = this.sticker;
        if (sticker != null) {
            stickerSize = 0 + sticker.getSize();
        }

        size += stickerSize;

        return size;
    }
}
