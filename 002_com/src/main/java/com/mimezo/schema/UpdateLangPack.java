/*
 * Wraps one LangPackDifference as an update. writeBody passes it to Serializer.writeObject rather
 * than calling its write directly. getSize adds four bytes for this object's constructor id to the
 * difference's size. equals, hashCode and toString depend only on the difference.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UpdateLangPack implements Update2 {

    public static final UpdateConstructorHolder ADAPTER = new UpdateConstructorHolder(24);


    public LangPackDifference difference;

    @Override
    public final int getConstructorId() {
        return 1442983757;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.difference, stream);
    }

    @Override
    public final int getSize() {
        LangPackDifference langPackDifference = this.difference;
        int size = 0;
        // A null difference counts as zero bytes, so the size is then just 4.
        if (langPackDifference != null) {
            size = langPackDifference.getSize();
        }
        // constructor id
        return size + 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateLangPack)) {
            return false;
        }
        // Null-safe comparison of the two differences.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.difference, ((UpdateLangPack) other).difference);
    }

    @Override
    public final int hashCode() {
        // Uses the difference's own hash, so it matches equals when the difference is non-null.
        return this.difference.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateLangPack(difference=");
        sb.append(this.difference);
        sb.append(')');
        return sb.toString();
    }
}
