/*
 * Represents a TL object with an empty body as one shared instance. writeBody writes nothing, and
 * read hands back INSTANCE without touching the stream. The factory methods pass this object to
 * Serializer as the factory and cast the result. Equality and hashing depend on the class alone,
 * so any two instances compare equal and share one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class BaseThemeDay implements TlPayload, BareFactory, BaseTheme {
    public static final BaseThemeDay INSTANCE = new BaseThemeDay();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed because the body is empty, so every read yields the same object.
        return BaseThemeDay.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -69724536;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BaseThemeDay)) {
            return false;
        }
        // Any other BaseThemeDay counts as equal even if it was built separately, which keeps
        // equals consistent with the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean constructorPeeked) {
        // The constructorPeeked flag is passed through unchanged. The cast throws
        // ClassCastException if Serializer returns any other type.
        return (BaseThemeDay)Serializer.create(this, constructorId, stream, constructorPeeked);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // createPartial and readPartial both route to Serializer.createPartial, so the two behave
        // alike.
        return (BaseThemeDay)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 908230680;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BaseThemeDay)Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "BaseThemeDay";
    }

    @Override
    public final int getSize() {
        // Only 4 bytes, matching the width of the int from getConstructorId, because writeBody
        // writes nothing.
        return 4;
    }
}
