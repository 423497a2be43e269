/*
 * Wraps a single int pts, which alone makes up the body and drives equals, hashCode and toString.
 */
package com.mimezo.updates;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class DifferenceTooLong implements Difference {
    public static final SchemaReader CONSTRUCTOR = new SchemaReader(6);
    public int pts;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // pts is the whole body, so adding a field here also means raising getSize by its length.
        stream.writeInt32(pts);
    }

    @Override
    public final int getConstructorId() {
        return 1258196845;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DifferenceTooLong)) {
            return false;
        }
        DifferenceTooLong that = (DifferenceTooLong) other;
        return pts == that.pts;
    }

    @Override
    public final int hashCode() {
        // The hash is pts itself, so two instances with equal pts always share a hash.
        return pts;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndBuild(new StringBuilder("DifferenceTooLong(pts="), pts, ')');
    }

    @Override
    public final int getSize() {
        // Eight bytes: four for the constructor id and four for the pts written by writeBody.
        return 8;
    }
}
