/*
 * Builds the request that lists a company's contacts. The body is a zero flags word, the company
 * object and an int hash, and ContactsReader.INSTANCE decodes the reply into a ContactsResult.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetContacts implements TlMethod {
    public static final TlObjectFactory constructorInfo = new TlObjectFactory(11);
    public UpdateMarker company;
    /**
     * Sent as a plain 32-bit int after company, with no presence flag, so 0 is sent like any other
     * value.
     */
    public int hash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word is always 0 because this request has no optional fields.
        stream.writeInt32(0);
        this.company.write(stream);
        stream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -1086646854;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetContacts)) {
            return false;
        }
        GetContacts getContacts = (GetContacts) obj;
        if (!Intrinsics.areEqual((Object) this.company, (Object) getContacts.company)) {
            return false;
        }
        if (this.hash != getContacts.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (ContactsResult) Serializer.read(ContactsReader.INSTANCE, nativeByteBuffer);
    }

    @Override
    public final int hashCode() {
        // Folds company's hash with 31 and adds hash, which matches the two fields that equals
        // compares.
        return (this.company.hashCode() * 31) + this.hash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetContacts(company=");
        sb.append(this.company);
        sb.append(", hash=");
        return ToStringHelper.appendClosing(sb, this.hash, ')');
    }

    @Override
    public final int getSize() {
        // The 12 fixed bytes cover the flags word, the hash int and 4 more, with company's size
        // added when it is set.
        TlObject tlObject = this.company;
        if (tlObject != null) {
            return tlObject.getSize() + 12;
        }
        return 12;
    }
}
