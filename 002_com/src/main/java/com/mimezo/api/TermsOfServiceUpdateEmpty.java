/*
 * Terms-of-service update that carries only an expires int. writeBody writes that int, so getSize
 * is 8 with the one extra 4-byte int, and equals and hashCode both rest on expires alone. Its
 * deserializer is TypeFactory kind 0, whose getConstructorId returns the same -483352705 as this
 * class.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class TermsOfServiceUpdateEmpty implements TermsOfServiceUpdate {
    /**
     * TypeFactory kind 0 reads the body back as a new instance with only expires set.
     */
    public static final TypeFactory deserializer = new TypeFactory(0);
    public int expires;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.expires);
    }

    @Override
    public final int getConstructorId() {
        return -483352705;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsOfServiceUpdateEmpty)) {
            return false;
        }
        if (this.expires != ((TermsOfServiceUpdateEmpty) obj).expires) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.expires;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendInt(new StringBuilder("TermsOfServiceUpdateEmpty(expires="), this.expires, ')');
    }

    @Override
    public final int getSize() {
        return 8;
    }
}
