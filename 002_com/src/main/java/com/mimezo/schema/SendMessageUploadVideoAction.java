/*
 * Records video upload progress as one immutable int, serialized after the constructor id for a
 * fixed size. equals and hashCode compare only that int.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageUploadVideoAction implements TypeMarkerAlt {
    public static final ObjectDecoder TYPE_INFO = new ObjectDecoder(10);
    /**
     * Written as-is; writeBody places no bounds on the value.
     */
    public final int progress;

    public SendMessageUploadVideoAction(int progress) {
        this.progress = progress;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.progress);
    }

    @Override
    public int getConstructorId() {
        return -378127636;
    }

    public String toString() {
        return ToStringHelper.finishInt(new StringBuilder("SendMessageUploadVideoAction(progress="), this.progress, ')');
    }

    @Override
    public int getSize() {
        // 4 for the constructor id plus 4 for progress.
        return 8;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageUploadVideoAction)) {
            return false;
        }
        SendMessageUploadVideoAction sendMessageUploadVideoAction = (SendMessageUploadVideoAction) obj;
        return this.progress == sendMessageUploadVideoAction.progress;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so a progress of 50 hashes to 50.
        return Integer.hashCode(this.progress);
    }
}
