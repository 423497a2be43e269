/*
 * Request message carrying one document reference, written directly after its constructor id. A
 * leading constructor id in the reply decodes it into either a bundle read through TypeReader or
 * the shared StickerSetNotModified singleton, and any other id throws. getSize counts the document
 * plus four bytes, and equals, hashCode and toString delegate to the one field.
 */
package com.mimezo.stickers;

import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputDocument;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveStickerFromSet implements TlMethod {

    /**
     * writeBody and hashCode need this non-null; getSize and equals accept null.
     */
    public InputDocument sticker;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(26);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is only the document's own serialized form, with no extra fields or flags.
        this.sticker.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -143257775;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RemoveStickerFromSet) {
                RemoveStickerFromSet that = (RemoveStickerFromSet) obj;
                return Intrinsics.areEqual(this.sticker, that.sticker);
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads the 32-bit id that chooses which reply form follows.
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
        return this.sticker.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "RemoveStickerFromSet(sticker=" + this.sticker + ')';
    }

    @Override
    public final int getSize() {
        InputDocument sticker = this.sticker;
        int size;
        size = sticker != null ? sticker.getSize() + 0 : 0 + 0;
        // Four bytes for the constructor id; a null document counts as zero.
        size += 4;

        return size;
    }
}
