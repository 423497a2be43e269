/*
 * Builds a request that names a company and a user, answered with an UpdateMarker2 read through
 * TlReader.listReader. writeBody emits the company and then the user, each through its own write.
 * getSize sums their sizes with one extra 32-bit word. equals and hashCode cover both fields, in
 * that order.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteUser implements TlMethod {
    /**
     * Written first. writeBody and hashCode dereference it, while getSize counts a null company as
     * zero bytes.
     */
    public UpdateMarker company;

    /**
     * Written after company by its own write. Its null handling is the same as company's.
     */
    public InputPaymentCredentialsBase user;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(4);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        company.write(stream);
        user.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -525832860;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteUser)) {
            return false;
        }
        final DeleteUser other = (DeleteUser) object;
        if (!Intrinsics.areEqual(company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, other.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readBoxedResponse(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        int n = company.hashCode() * 31;
        // The combination is order-dependent, so swapping the company and user hashes changes the
        // result.
        return user.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "DeleteUser(company=" + company + ", user=" + user + ')';
    }

    @Override
    public final int getSize() {
        final UpdateMarker company = this.company;
        int size;

        if (company != null) {
            size = company.getSize();
        } else {
            size = 0;
        }

        // One 32-bit word beyond the two objects. A 12-byte company and a 16-byte user give 12 + 4
        // + 16 = 32.
        size += 4;
        final InputPaymentCredentialsBase user = this.user;

        return size + (user != null ? user.getSize() : 0);
    }
}
