/*
 * Carries a single 64-bit id and encodes it as an 8-byte body. equals and hashCode both use only
 * that id, and getSize reports 12, the 8 body bytes plus 4.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class InputWallPaperNoFile implements InputFileLocation {
    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(2);
    /**
     * Starts at 0; the class declares no constructor, so callers assign it directly.
     */
    public long id;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public final int getConstructorId() {
        return -1770371538;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low halves, matching the comparison of id alone in
        // equals.
        return Long.hashCode(this.id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputWallPaperNoFile)) {
            return false;
        }
        if (this.id != ((InputWallPaperNoFile) obj).id) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("InputWallPaperNoFile(id="), this.id, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        return 12;
    }
}
