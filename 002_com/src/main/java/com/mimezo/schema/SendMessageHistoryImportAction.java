/*
 * Carries a single int progress value, written as one 32-bit integer after the constructor id.
 * Equality, hashing and size all rest on that one field.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class SendMessageHistoryImportAction implements TypeMarkerAlt {
    public static final ObjectDecoder CONSTRUCTOR = new ObjectDecoder(5);
    /**
     * Written as is with writeInt32; nothing here checks its range.
     */
    public int progress;

    @Override
    public int getConstructorId() {
        return -606432698;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.progress);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SendMessageHistoryImportAction) {
                return this.progress == ((SendMessageHistoryImportAction) obj).progress;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The int itself is the hash, which agrees with equals comparing only progress.
        return this.progress;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "SendMessageHistoryImportAction(progress=" + this.progress + ")";
    }

    @Override
    public int getSize() {
        // 4 bytes of constructor id plus 4 bytes of progress.
        return 8;
    }
}
