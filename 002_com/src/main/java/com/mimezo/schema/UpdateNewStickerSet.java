/*
 * Update holding one MessageRequest whose own write produces the entire body; equality, hashing
 * and size all derive from that single field.
 */
package com.mimezo.schema;

import com.mimezo.api2.MessageRequest;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateNewStickerSet implements Update2 {
    public static final ObjectDeserializer CONSTRUCTOR = new ObjectDeserializer(5);
    /**
     * Must be non-null for hashCode and writeBody; equals and getSize accept null.
     */
    public MessageRequest stickerset;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateNewStickerSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stickerset, ((UpdateNewStickerSet) other).stickerset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.stickerset.hashCode();
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly the nested object's serialized form, with nothing added around it.
        this.stickerset.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1753886890;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Nested size plus 4; for example, a 20-byte stickerset reports 24 and a null one reports 4.
     */
    @Override
    public int getSize() {
        MessageRequest messageRequest = this.stickerset;
        return (messageRequest != null ? messageRequest.getSize() : 0) + 4;
    }

    /**
     * Formats through the nested object's toString, or prints null.
     */
    @Override
    public String toString() {
        return "UpdateNewStickerSet(stickerset=" + this.stickerset + ')';
    }
}
