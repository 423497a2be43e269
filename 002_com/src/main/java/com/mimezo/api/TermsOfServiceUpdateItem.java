/*
 * Terms-of-service update carrying an expires int and a TermsOfService. writeBody writes expires
 * and then the TermsOfService, the order that TypeFactory kind 1 and ResponseFactory kind 3 read
 * back. getSize is 8 plus the nested object's size, and equals compares both fields.
 */
package com.mimezo.api;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class TermsOfServiceUpdateItem implements TermsOfServiceUpdate {
    public static final TypeFactory deserializer = new TypeFactory(1);
    public int expires;
    public TermsOfService termsOfService;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt32(this.expires);
        // Swapping these two writes would break the readers, which take the int first.
        Serializer.serialize(this.termsOfService, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 686618977;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsOfServiceUpdateItem)) {
            return false;
        }
        TermsOfServiceUpdateItem termsOfServiceUpdateItem = (TermsOfServiceUpdateItem) obj;
        if (this.expires != termsOfServiceUpdateItem.expires) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsOfService, termsOfServiceUpdateItem.termsOfService)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: expires 2 and a termsOfService hashing to 100 gives 100 + 62 = 162.
        return this.termsOfService.hashCode() + (this.expires * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return "TermsOfServiceUpdateItem(expires=" + this.expires + ", termsOfService=" + this.termsOfService + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.termsOfService;
        // A null termsOfService counts as 0 bytes, giving 8; a 40-byte one gives 48.
        return (tlObject != null ? tlObject.getSize() : 0) + 8;
    }
}
