/*
 * Stateless PhotoInputType singleton that also implements BareFactory for its own decoding. It has
 * no fields: writeBody emits nothing after the stream check, and read returns INSTANCE. The create
 * and read variants delegate to Serializer and cast the result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyKeyStatusTimestamp
implements PhotoInputType,BareFactory {
    public static final PrivacyKeyStatusTimestamp INSTANCE = new PrivacyKeyStatusTimestamp();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * Returns the shared instance and reads nothing from the stream, since there is no body.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1137792208;
    }

    /**
     * Any two instances compare equal, which keeps equals consistent with the constant hashCode.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PrivacyKeyStatusTimestamp)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (PrivacyKeyStatusTimestamp)Serializer.deserialize(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PrivacyKeyStatusTimestamp)Serializer.deserializeBare(this, id, tlStream);
    }

    public int hashCode() {
        return -164313607;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PrivacyKeyStatusTimestamp)Serializer.deserializeBare(this, id, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "PrivacyKeyStatusTimestamp";
    }

    /**
     * 4 bytes: only the int from getConstructorId, with an empty body.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
