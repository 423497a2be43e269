/*
 * Holds the previous and new Identifiable3 photo of one change and serializes them back to back,
 * prevPhoto first. getSize mirrors that layout. equals compares both fields with null-tolerant
 * checks, and hashCode combines them in the same order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class ChannelAdminLogEventActionChangePhoto implements ChannelAdminLogEventAction {
    public static final ObjectCodec DESERIALIZER = new ObjectCodec(28);

    public Identifiable3 prevPhoto;

    public Identifiable3 newPhoto;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The field order here must match getSize and whatever reads the body; swapping these two
        // lines changes the bytes written.
        this.prevPhoto.write(stream);
        this.newPhoto.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 1129042607;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.ChannelAdminLogEventActionChangePhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prevPhoto, ((com.mimezo.schema.ChannelAdminLogEventActionChangePhoto) obj).prevPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPhoto, ((com.mimezo.schema.ChannelAdminLogEventActionChangePhoto) obj).newPhoto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences both fields directly, so it requires both photos to be non-null,
        // unlike equals.
        int result = this.prevPhoto.hashCode();
        result = 31 * result + this.newPhoto.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelAdminLogEventActionChangePhoto(prevPhoto=" + this.prevPhoto + ", newPhoto=" + this.newPhoto + ')';
    }

    @Override
    public int getSize() {
        TlObject prevPhoto = this.prevPhoto;
        int size;
        if (prevPhoto != null) {
            size = prevPhoto.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        TlObject newPhoto = this.newPhoto;
        // A null photo adds zero bytes, so the total is 4 plus the sizes of the photos that are
        // present.
        return size + (newPhoto != null ? newPhoto.getSize() : 0);
    }
}
