/*
 * Holds an id and access hash pair and serializes it as a fixed-size body. writeBody puts the two
 * 64-bit values out in order, write boxes the object through Serializer, and getSize reports the
 * matching total. equals and hashCode both use both fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class InputWallPaperItem implements InputFileLocation {
    public static final ConstructorHolderTwentyOne CODEC = new ConstructorHolderTwentyOne(1);
    public static final int CONSTRUCTOR_ID = 0xe630b979;
    public long id;
    public long accessHash;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // id goes first, then accessHash, 8 bytes each; getSize assumes exactly these 16 body
        // bytes.
        stream.writeInt64(id);
        stream.writeInt64(accessHash);
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputWallPaperItem)) return false;
        InputWallPaperItem that = (InputWallPaperItem) other;
        if (id != that.id) return false;
        if (accessHash != that.accessHash) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit value into 32 bits by XOR of its high and low halves. For example, id
        // = 0x100000002 gives 1 ^ 2 = 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (accessHash ^ (accessHash >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return ArrayToString.appendLongAndClose(
                new StringBuilder("InputWallPaperItem(id=").append(id).append(", accessHash="), accessHash, ')');
    }
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }
    @Override
    public int getSize() {
        // 4 for the constructor id, plus 8 for id and 8 for accessHash.
        return 20;
    }
}
