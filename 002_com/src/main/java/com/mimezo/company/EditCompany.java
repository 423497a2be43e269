/*
 * Builds a request that sends a company reference with a title, and reads a Company back through
 * Company.CREATOR. writeBody emits the company and then the title string. getSize adds the
 * company's size, one 32-bit word and the padded title. equals and hashCode cover both fields, and
 * toString labels the object "Edit".
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Company;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class EditCompany implements TlMethod {
    /**
     * Written first. writeBody, hashCode and getSize all dereference it, so it must be non-null.
     */
    public UpdateMarker company;

    /**
     * hashCode dereferences it, so it must be non-null there.
     */
    public String title;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(5);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        company.write(stream);
        stream.writeString(title);
    }

    @Override
    public final int getConstructorId() {
        return 1960538552;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditCompany)) {
            return false;
        }

        final EditCompany other = (EditCompany) object;
        if (!Intrinsics.areEqual(company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }

        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply must decode to a Company, or the cast throws ClassCastException.
        return (Company) Serializer.readResponse(Company.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        int n = company.hashCode() * 31;
        return title.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finishToString(new StringBuilder("Edit(company=").append(company).append(", title="), title,
                ')');
    }

    @Override
    public final int getSize() {
        int size = company.getSize();
        size += 4;
        int titleLength = Utf8Utils.utf8Length(title);

        // string length prefix: one byte for short strings, four otherwise
        if (titleLength < 254) {
            titleLength += 1;
        } else {
            titleLength += 4;
        }

        // strings are padded to a multiple of four bytes
        final int remainder = titleLength & 3;
        int padding = 0;
        if (remainder != 0) {
            padding = 4 - remainder;
        }

        // A 12-byte company and a 7-byte title (7 + 1 = 8, no padding) give 12 + 4 + 8 = 24.
        return titleLength + padding + size;
    }
}
