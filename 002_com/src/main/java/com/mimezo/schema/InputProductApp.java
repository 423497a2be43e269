/*
 * Field-free singleton that is both a TlPayload and its own BareFactory; on the wire it is only
 * its 4-byte constructor id, so writeBody writes nothing and getSize returns 4. read returns
 * INSTANCE without touching the stream. create, createPartial and readPartial hand this and the
 * constructor to Serializer helpers and cast what they return. Any instance of the type equals any
 * other and shares one constant hash.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class InputProductApp implements TlPayload, BareFactory {

    public static final InputProductApp INSTANCE = new InputProductApp();

    @Override
    public int getConstructorId() {
        return -10533298;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    public int hashCode() {
        return -1507763858;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputProductApp;
    }

    /**
     * No fields follow the constructor id, so no bytes are consumed and the single shared instance
     * is reused.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        return (InputProductApp) Serializer.deserializeChecked(this, constructor, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructor, AbstractSerializedData stream) {
        return (InputProductApp) Serializer.readIfMatches(this, constructor, stream);
    }

    @Override
    public TlObject readPartial(int constructor, AbstractSerializedData stream) {
        return (InputProductApp) Serializer.readIfMatches(this, constructor, stream);
    }

    public String toString() {
        return "InputProductAcme";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
