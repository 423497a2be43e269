/*
 * Singleton object with no fields: writeBody writes nothing, and read returns INSTANCE without
 * consuming any bytes. As a BareFactory it passes itself to Serializer.readBoxed and readDefault
 * so those helpers can produce it from a constructor id. getSize of 4 covers just that id. equals
 * holds for any instance of the class and hashCode is a constant, so all instances compare alike.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class StickerSetNotModified
implements MessageRequest,
BareFactory {
    public static final StickerSetNotModified INSTANCE = new StickerSetNotModified();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // There is no body to read, so the stream position is left unchanged and the shared
        // instance is returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -738646805;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StickerSetNotModified)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean strict) {
        // readBoxed is given this factory, the constructor id already read and the strict flag;
        // its result is cast to this class.
        return (StickerSetNotModified)Serializer.readBoxed(this, constructorId, tlStream, strict);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        // readDefault is given this factory, the constructor id and the stream; its result is cast
        // back to this class.
        return (StickerSetNotModified)Serializer.readDefault(this, constructorId, tlStream);
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which treats every instance as equal.
        return 1933426761;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        return (StickerSetNotModified)Serializer.readDefault(this, constructorId, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return "StickerSetNotModified";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id, since writeBody writes no body.
        return 4;
    }
}
