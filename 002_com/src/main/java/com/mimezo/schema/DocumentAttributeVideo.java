/*
 * A video attribute with duration, width, height and two boolean options, encoded as a fixed
 * 20-byte record. The two booleans are packed into one 32-bit flags word that comes before the
 * three ints, so getSize never changes with field values.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class DocumentAttributeVideo implements EmptyMarkerB {
    public static final ObjectFactory4 CODEC = new ObjectFactory4(0);
    public int duration;
    public int height;
    public boolean roundMessage;
    public boolean supportsStreaming;
    public int width;

    public DocumentAttributeVideo(int duration, int width, int height, boolean roundMessage, boolean supportsStreaming) {
        this.roundMessage = roundMessage;
        this.supportsStreaming = supportsStreaming;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getSize() {
        // 4 bytes for the constructor id, 4 for the flags word, and 4 each for duration, width and
        // height.
        return 20;
    }

    @Override
    public final int getConstructorId() {
        return 250621158;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Bit 0 carries roundMessage and bit 1 carries supportsStreaming: both true give 3,
        // streaming alone gives 2, and neither gives 0.
        tlStream.writeInt32((this.supportsStreaming ? 2 : 0) | (this.roundMessage ? 1 : 0));
        tlStream.writeInt32(this.duration);
        tlStream.writeInt32(this.width);
        tlStream.writeInt32(this.height);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentAttributeVideo)) {
            return false;
        }
        DocumentAttributeVideo other = (DocumentAttributeVideo) o;
        if (this.roundMessage != other.roundMessage) {
            return false;
        }
        if (this.supportsStreaming != other.supportsStreaming) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the fields are
        // folded in equals order with the usual 31 multiplier.
        return ((((this.roundMessage ? 1231 : 1237) * 31 + (this.supportsStreaming ? 1231 : 1237)) * 31 + this.duration) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        // Width and height appear as w and h in the text form.
        return "DocumentAttributeVideo(roundMessage=" + this.roundMessage + ", supportsStreaming=" + this.supportsStreaming + ", duration=" + this.duration + ", w=" + this.width + ", h=" + this.height + ')';
    }

    /**
     * Creates an attribute with every int at zero and both flags false.
     */
    public DocumentAttributeVideo() {
        this(0, 0, 0, false, false);
    }
}
