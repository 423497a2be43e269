/*
 * Builds the request that fetches one company. The body is only the company object, and the reply
 * is decoded with Company.CREATOR into a Company.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Company;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetCompany implements TlMethod {
    public static final TlObjectFactory constructorInfo = new TlObjectFactory(10);
    public UpdateMarker company;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The only body bytes are company's own serialisation; there is no flags word.
        this.company.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1951792961;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetCompany)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.company, (Object) ((GetCompany) obj).company)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // readTyped with Company.CREATOR decodes the reply, and the cast means any other result
        // type fails with ClassCastException.
        return (Company) Serializer.readTyped(Company.CREATOR, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        // The hash is company's hash alone, which matches equals comparing only company.
        return this.company.hashCode() + 0;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        return "Get(company=" + this.company + ")";
    }

    @Override
    public final int getSize() {
        // The fixed 4 bytes are counted even with no company, and a set company adds its own size.
        TlObject tlObject = this.company;
        if (tlObject != null) {
            return tlObject.getSize() + 4;
        }
        return 4;
    }
}
