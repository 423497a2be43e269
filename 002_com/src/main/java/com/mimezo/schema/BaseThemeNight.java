/*
 * Represents a value with no fields as one shared instance: writing emits no body bytes, reading
 * returns that same instance, and equality depends only on the type. Reads with a known
 * constructor id go through the Serializer helpers with this instance as the factory, and the
 * result is cast back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class BaseThemeNight implements TlPayload, BareFactory, BaseTheme {
    public static final BaseThemeNight INSTANCE = new BaseThemeNight();

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    /**
     * Counts 4 bytes even though writeBody writes nothing, so the whole size is whatever write
     * adds around the empty body.
     */
    @Override public final int getSize() {
        int _size = 0;
        _size += 4;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
    }

    @Override public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flags) { return (BaseThemeNight) Serializer.readObject(this, constructorId, stream, flags); }
    @Override public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (BaseThemeNight) Serializer.readPartialObject(this, constructorId, stream); }
    @Override public final TlObject createPartial(int constructorId, AbstractSerializedData stream) { return (BaseThemeNight) Serializer.readPartialObject(this, constructorId, stream); }

    /**
     * Consumes nothing from the stream, since there are no fields to read.
     */
    @Override public final TlObject read(AbstractSerializedData stream) { return INSTANCE; }
    @Override public final int getConstructorId() { return -1212997976; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof BaseThemeNight)) { return false; }
        return true;
    }
    @Override public final int hashCode() { return 940781972; }
    @Override public final String toString() { return "BaseThemeNight"; }
}
