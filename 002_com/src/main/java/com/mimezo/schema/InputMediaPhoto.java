/*
 * Describes photo media input as a flags word, the photo id object and an optional ttlSeconds. The
 * no-argument constructor starts with InputDocumentEmpty.INSTANCE and no ttl, and setId replaces
 * the id. Whether ttlSeconds is set alone decides bit 1 of flags and whether 4 more bytes are
 * written and counted.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class InputMediaPhoto implements InputMedia3 {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(13);
    public InputDocumentWrapper id;
    public Integer ttlSeconds;

    public InputMediaPhoto() {
        // Starts from the empty-document id so that writeBody and hashCode have a non-null id.
        this.id = InputDocumentEmpty.INSTANCE;
        this.ttlSeconds = null;
    }

    public InputMediaPhoto(int i) {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The value 1 marks that ttlSeconds is present; flags is only ever 0 or 1.
        int flags = this.ttlSeconds != null ? 1 : 0;
        stream.writeInt32(flags);
        this.id.write(stream);
        if (flags != 0) {
            // The boxed value goes through Serializer.writeBoxedInt; getSize counts it as 4 bytes.
            Serializer.writeBoxedInt(this.ttlSeconds, stream);
        }
    }

    public final void setId(InputDocumentWrapper inputPhoto) {
        this.id = inputPhoto;
    }

    @Override
    public final int getConstructorId() {
        return -1279654347;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMediaPhoto)) {
            return false;
        }
        InputMediaPhoto that = (InputMediaPhoto) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ttlSeconds, that.ttlSeconds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        // A null ttlSeconds adds 0 to the id-based hash.
        return hash + (this.ttlSeconds == null ? 0 : this.ttlSeconds.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntegerAndClose(new StringBuilder("InputMediaPhoto(id=").append(this.id).append(", ttlSeconds="), this.ttlSeconds, ')');
    }

    @Override
    public final int getSize() {
        // The 8 covers the flags word and the 4 bytes outside the body. Example: with a ttl and an
        // id of size 8, this gives 4 + 8 + 8 = 20.
        return (this.ttlSeconds == null ? 0 : 4) + 8 + (this.id != null ? this.id.getSize() : 0);
    }
}
