/*
 * Holds a theme id and an access hash and writes them as two 64-bit values, themeId first. getSize
 * reports 20, which is the 16 body bytes plus 4. equals and hashCode use both fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputThemeItem implements InputReportReason {

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(26);

    public long themeId;
    public long accessHash;

    @Override
    public int getSize() {
        // 4 + 8 + 8: the two longs written by writeBody plus 4 bytes outside it.
        return 20;
    }

    @Override
    public int getConstructorId() {
        return 1012306921;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.themeId);
        stream.writeInt64(this.accessHash);
    }

    public String toString() {
        // themeId is printed under the label id.
        StringBuilder sb = new StringBuilder("InputThemeItem(id=");
        sb.append(this.themeId);
        sb.append(", accessHash=");
        return ToStringAndHash.appendLongAndClose(sb, this.accessHash, ')');
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputThemeItem)) {
            return false;
        }
        InputThemeItem inputThemeItem = (InputThemeItem) other;
        if (this.themeId == inputThemeItem.themeId) {
            return this.accessHash == inputThemeItem.accessHash;
        }
        return false;
    }

    public int hashCode() {
        long id = this.themeId;
        // Folds each long as Long.hashCode does, then combines them as 31·h(themeId) +
        // h(accessHash).
        int result = ((int) (id ^ (id >>> 32))) * 31;
        long hash = this.accessHash;
        return ((int) (hash ^ (hash >>> 32))) + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
