/*
 * Wraps one Theme as an update: writeBody hands the whole body to Serializer.writeTo on the theme,
 * and equals, hashCode and toString all follow that single field.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class UpdateTheme implements Update2 {
    public static final TlObjectFactory3 CREATOR = new TlObjectFactory3(6);
    public Theme theme;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeTo(theme, stream);
    }

    @Override
    public final int getConstructorId() {
        return -2112423005;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTheme)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(theme, ((UpdateTheme) obj).theme);
    }

    @Override
    public final int hashCode() {
        return theme.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateTheme(theme=" + theme + ")";
    }

    @Override
    public final int getSize() {
        // The theme's own size plus 4 fixed bytes; a null theme counts as 0 here.
        return (theme != null ? theme.getSize() : 0) + 4;
    }
}
