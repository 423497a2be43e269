/*
 * Field-less PushKind singleton that doubles as its own BareFactory. Reading returns INSTANCE
 * without touching the stream beyond a null check, and writing the body adds nothing. create,
 * createPartial and readPartial pass through Serializer.deserialize or deserializeBare, with a
 * cast back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChannelMessagePhoto
implements PushKind,BareFactory {
    public static final PushKindChannelMessagePhoto INSTANCE = new PushKindChannelMessagePhoto();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -1480777049;
    }

    /**
     * A type check only: all instances are interchangeable, matching the fixed hashCode.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PushKindChannelMessagePhoto)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * The flag argument goes to Serializer.deserialize unchanged; createPartial and readPartial
     * both use deserializeBare instead.
     */
    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (PushKindChannelMessagePhoto)Serializer.deserialize(this, id, tlStream, flag);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChannelMessagePhoto)Serializer.deserializeBare(this, id, tlStream);
    }

    public int hashCode() {
        return -1072194868;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChannelMessagePhoto)Serializer.deserializeBare(this, id, tlStream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public String toString() {
        return "PushKindChannelMessagePhoto";
    }

    /**
     * The size is the 4-byte constructor id alone, since the body is empty.
     */
    @Override
    public int getSize() {
        return 4;
    }
}
