/*
 * Builds a request that pairs a company reference with a photo input object, and reads a Company
 * back through Company.CREATOR. writeBody emits the company and then the photo, each via its own
 * write. getSize adds their sizes and one extra 32-bit word, counting a null field as zero. equals
 * and hashCode compare both fields.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Company;
import com.mimezo.schema.InputBotInlineType;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class EditPhoto implements TlMethod {
    /**
     * Written first. writeBody and hashCode require it to be non-null, though getSize skips a
     * null.
     */
    public UpdateMarker company;

    /**
     * Written after company. It follows the same null rules as company.
     */
    public InputBotInlineType photo;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(7);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        company.write(stream);
        photo.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1021377919;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditPhoto)) {
            return false;
        }
        final EditPhoto editPhoto = (EditPhoto) object;
        if (!Intrinsics.areEqual(company, editPhoto.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, editPhoto.photo)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Company) Serializer.readResponse(Company.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        int n = company.hashCode() * 31;
        // Company's hash times 31 plus the photo's hash, so the two fields are not
        // interchangeable.
        return photo.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "EditPhoto(company=" + company + ", photo=" + photo + ')';
    }

    @Override
    public final int getSize() {
        int photoSize = 0;

        final UpdateMarker company = this.company;
        int size;

        if (company == null) {
            size = 0;
        } else {
            size = company.getSize();
        }

        size += 4;
        final InputBotInlineType photo = this.photo;

        if (photo != null) {
            photoSize = photo.getSize();
        }

        // An 8-byte company and a 20-byte photo give 8 + 4 + 20 = 32.
        return size + photoSize;
    }
}
