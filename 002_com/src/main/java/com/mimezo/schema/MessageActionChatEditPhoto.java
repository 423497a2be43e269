/*
 * Wraps a single photo object as a message action. Its encoding is the 4-byte constructor id
 * followed by whatever the photo's own write emits. Equality, hashing and toString all defer to
 * the photo.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChatEditPhoto implements TlMessageAction {
    public Identifiable3 photo;

    public static final ConstructorDescriptorC SERIALIZER = new ConstructorDescriptorC(9);

    @Override
    public int getConstructorId() {
        return 2144015272;
    }

    @Override
    public int getSize() {
        int iA;
        TlObject tlObject = this.photo;
        if (tlObject != null) {
            iA = tlObject.getSize();
        } else {
            iA = 0;
        }
        // A null photo counts as 0 bytes here; the added 4 is this object's constructor id.
        return iA + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The photo encodes itself through its own write, so its type decides the bytes that
        // follow.
        this.photo.write(stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        return this.photo.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionChatEditPhoto)) {
            return false;
        }
        // Intrinsics.areEqual treats two null photos as equal and otherwise uses the photo's
        // equals.
        return Intrinsics.areEqual(this.photo, ((MessageActionChatEditPhoto) obj).photo);
    }

    @Override
    public String toString() {
        return "MessageActionChatEditPhoto(photo=" + this.photo + ")";
    }
}
