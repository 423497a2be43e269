/*
 * Holds two content flags as a serializable object and packs them into one 32-bit word when
 * written. getSize is constant because neither flag adds variable-length data.
 */
package com.mimezo.account;

import com.mimezo.schema.ToStringAndHash;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ContentSettings implements TlSerializable, TlObject {
    public static final SchemaDeserializer FACTORY = new SchemaDeserializer(7);
    public boolean sensitiveEnabled;
    public boolean sensitiveCanChange;

    @Override
    public final int getConstructorId() {
        return 1474462241;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentSettings)) {
            return false;
        }
        ContentSettings contentSettings = (ContentSettings) obj;
        return this.sensitiveEnabled == contentSettings.sensitiveEnabled && this.sensitiveCanChange == contentSettings.sensitiveCanChange;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual 31 multiplier.
        return (this.sensitiveCanChange ? 1231 : 1237) + ((this.sensitiveEnabled ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("ContentSettings(sensitiveEnabled=").append(this.sensitiveEnabled)
                .append(", sensitiveCanChange="), this.sensitiveCanChange, ')');
    }

    @Override
    public final int getSize() {
        // This is 4 fixed bytes plus the 4-byte flags word written by writeBody.
        return 8;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Bit 1 is sensitiveEnabled and bit 2 is sensitiveCanChange. For example, enabled but not
        // changeable writes 1, and both true writes 3.
        tlStream.writeInt32((this.sensitiveEnabled ? 1 : 0) | (this.sensitiveCanChange ? 2 : 0));
    }
}
