/*
 * Wraps a single InputDocumentWrapper, whose serialized form is the whole body after the boxed
 * constructor id that write adds. No constructor sets id and it starts null, so it must be
 * assigned before writeBody or hashCode is called.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputChatPhotoItem implements InputMedia {
    public static final ObjectReader FACTORY = new ObjectReader(14);

    public InputDocumentWrapper id;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        id.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -1991004873;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputChatPhotoItem)) return false;

        InputChatPhotoItem that = (InputChatPhotoItem) other;
        return Intrinsics.areEqual(id, that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        return "InputChatPhotoItem(id=" + id + ")";
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id plus the size id reports; while id is unset only 4 is
        // counted.
        int size = 4;
        TlObject idObj = id;
        size += idObj != null ? idObj.getSize() : 0;
        return size;
    }
}
