/*
 * Immutable holder of a single int progress that serializes as one 32-bit int, with equality and
 * hashing on that value.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class SendMessageUploadAudioAction implements TypeMarkerAlt {
    public static final ObjectDecoder FACTORY = new ObjectDecoder(6);
    /**
     * Final, so a different progress needs a new object; objects with equal progress are equal.
     */
    public final int progress;

    public SendMessageUploadAudioAction(int progress) {
        this.progress = progress;
    }

    @Override
    public final int getConstructorId() {
        return -212740181;
    }

    @Override
    public final int getSize() {
        // 4 bytes for progress plus 4, the same fixed amount the field-less types report as their
        // whole size.
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.progress);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SendMessageUploadAudioAction(progress=");
        return ToStringHelper.appendIntAndBuild(sb, this.progress, ')');
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so progress 50 hashes to 50.
        return Integer.hashCode(this.progress);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageUploadAudioAction)) {
            return false;
        }
        if (this.progress != ((SendMessageUploadAudioAction) obj).progress) {
            return false;
        }
        return true;
    }
}
