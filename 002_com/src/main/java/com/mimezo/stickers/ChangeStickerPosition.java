/*
 * Request message carrying a document reference and an integer position. They are written as the
 * document followed by a 4-byte position after the constructor id. A leading id in the reply picks
 * either a bundle parsed by TypeReader or the StickerSetNotModified singleton, and any other id
 * throws. getSize mirrors writeBody, and equals, hashCode and toString cover both fields.
 */
package com.mimezo.stickers;

import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputDocument;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeStickerPosition implements TlMethod {

    public InputDocument sticker;
    /**
     * Written raw as a 32-bit integer and added straight into hashCode; no range check is made
     * here.
     */
    public int position;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(23);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The document must be non-null; it is written before the position.
        this.sticker.write(stream);
        stream.writeInt32(this.position);
    }

    @Override
    public final int getConstructorId() {
        return -4795190;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChangeStickerPosition) {
                ChangeStickerPosition that = (ChangeStickerPosition) obj;
                // The double negation reduces to two tests: documents equal under the null-safe
                // Intrinsics.areEqual, and identical positions.
                return !(!Intrinsics.areEqual(this.sticker, that.sticker)) && this.position == that.position;
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // This leading 32-bit id selects how the rest of the reply is decoded; an unrecognised id
        // throws UnknownConstructorException.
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
        // Example: a document hash of 10 and position 3 give 10 * 31 + 3 = 313.
        return (this.sticker.hashCode() * 31) + this.position;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("ChangeStickerPosition(sticker=").append(this.sticker)
                .append(", position="), this.position, ')');
    }

    @Override
    public final int getSize() {
        InputDocument sticker = this.sticker;
        int size;
        // A null document counts as zero bytes here.
        size = sticker != null ? sticker.getSize() + 0 : 0 + 0;
        // constructor id plus the position
        size += 8;

        return size;
    }
}
