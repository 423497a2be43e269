/*
 * Stateless singleton payload that also serves as its own BareFactory. Reading yields INSTANCE and
 * writing the body emits no bytes. The create, createPartial and readPartial methods route through
 * Serializer.deserialize or deserializeBare and cast the returned object to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputPrivacyValueDisallowAll
implements TypeMarkerB,BareFactory {
    public static final InputPrivacyValueDisallowAll INSTANCE = new InputPrivacyValueDisallowAll();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Consumes nothing from the stream; the value carries no data, so the shared instance is
     * enough.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -697604407;
    }

    /**
     * Equality reduces to a type check, consistent with the fixed hashCode.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof InputPrivacyValueDisallowAll)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (InputPrivacyValueDisallowAll)Serializer.deserialize(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (InputPrivacyValueDisallowAll)Serializer.deserializeBare(this, id, tlStream);
    }

    public int hashCode() {
        return 1071310727;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (InputPrivacyValueDisallowAll)Serializer.deserializeBare(this, id, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "InputPrivacyValueDisallowAll";
    }

    /**
     * The whole encoding is 4 bytes, the size of the constructor id int, since the body is empty.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
