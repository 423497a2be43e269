/*
 * Immutable progress report for a photo upload. The int passed to the constructor is the whole
 * body, written as one int32, and equality, hash and text form all come from that single value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class SendMessageUploadPhotoAction implements TypeMarkerAlt {

    public static final ObjectDecoder ADAPTER = new ObjectDecoder(8);


    /**
     * Final, so the value and its hash never change after construction.
     */
    public final int progress;

    public SendMessageUploadPhotoAction(int progress) {
        this.progress = progress;
    }

    @Override
    public final int getConstructorId() {
        return -774682074;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.progress);
    }

    @Override
    public final int getSize() {
        // Four bytes of constructor id plus the four-byte progress value.
        return 8;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageUploadPhotoAction)) {
            return false;
        }
        return this.progress == ((SendMessageUploadPhotoAction) other).progress;
    }

    @Override
    public final int hashCode() {
        // The progress value is its own hash, which matches equals.
        return this.progress;
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SendMessageUploadPhotoAction(progress=");
        return ToStringHelper.finishWithInt(sb, this.progress, ')');
    }
}
