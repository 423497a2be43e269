/*
 * Builds a request that carries a title and a short name, answered with a Company read through
 * Company.CREATOR. writeBody emits the title and then the short name as strings. getSize adds both
 * padded strings plus one further 32-bit word. equals and hashCode cover both fields, and toString
 * labels the object "Create".
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Company;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCompany implements TlMethod {
    /**
     * Written first. hashCode calls title.hashCode(), so it must be non-null there.
     */
    public String title;

    /**
     * Written second. hashCode dereferences it, so it must be non-null there.
     */
    public String shortName;

    public final static TlObjectFactory FACTORY = new TlObjectFactory(2);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(title);
        stream.writeString(shortName);
    }

    @Override
    public final int getConstructorId() {
        return -996832788;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CreateCompany)) {
            return false;
        }
        final CreateCompany other = (CreateCompany) object;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortName, other.shortName)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.readResponse is given Company.CREATOR, and the cast throws ClassCastException
        // if anything other than a Company comes back.
        return (Company) Serializer.readResponse(Company.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        int n = title.hashCode() * 31;
        return shortName.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finishToString(new StringBuilder("Create(title=").append(title).append(", shortName="),
                shortName, ')');
    }

    @Override
    public final int getSize() {
        // A 10-byte title gives 10 + 1 = 11, remainder 3 and padding 1, so 12 bytes.
        int size = Utf8Utils.utf8Length(title);

        // string length prefix: one byte for short strings, four otherwise
        if (size < 254) {
            size += 1;
        } else {
            size += 4;
        }

        // strings are padded to a multiple of four bytes
        final int titleRemainder = size & 3;
        int titlePadding = 0;
        if (titleRemainder != 0) {
            titlePadding = 4 - titleRemainder;
        }

        size += titlePadding;
        // One 32-bit word beyond the two strings that writeBody emits.
        size += 4;
        int shortNameLength = Utf8Utils.utf8Length(shortName);

        if (shortNameLength < 254) {
            shortNameLength += 1;
        } else {
            shortNameLength += 4;
        }

        final int shortNameRemainder = shortNameLength & 3;
        int shortNamePadding = 0;
        if (shortNameRemainder != 0) {
            shortNamePadding = 4 - shortNameRemainder;
        }

        // A 10-byte title (12 padded), plus 4, plus a 3-byte short name (3 + 1 = 4, no padding)
        // gives 20.
        return shortNameLength + shortNamePadding + size;
    }
}
