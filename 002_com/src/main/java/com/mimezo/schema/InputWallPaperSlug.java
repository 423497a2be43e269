/*
 * Serializable value whose body is one slug string; equals and hashCode compare only that string,
 * and getSize computes the padded string length plus 4 from its UTF-8 byte count.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputWallPaperSlug implements InputFileLocation {
    public static final ConstructorHolderTwentyOne CREATOR = new ConstructorHolderTwentyOne(3);
    public String slug;

    @Override
    public final void writeBody(AbstractSerializedData aOut) {
        Intrinsics.checkNotNullParameter(aOut, "stream");
        aOut.writeString(this.slug);
    }

    @Override
    public final int getConstructorId() {
        return 1913199744;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other && !(other instanceof InputWallPaperSlug)) {
            return false;
        }
        return Intrinsics.areEqual(this.slug, ((InputWallPaperSlug) other).slug);
    }

    @Override
    public final int hashCode() {
        // A null slug makes this throw NullPointerException, so the field must be set before
        // hashing.
        return this.slug.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData aOut) {
        Serializer.writeBoxed(this, aOut);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("InputWallPaperSlug(slug="), this.slug, ')');
    }

    @Override
    public final int getSize() {
        // String length prefix, padded to 4 bytes, plus the constructor id
        int utf8Length = Utf8Utils.utf8Length(this.slug);
        // The prefix is 1 byte under 254 bytes and 4 bytes from 254 on, then padding to 4; for
        // example, an empty slug gives 1, padded to 4, for a total of 8, and a 254-byte slug gives
        // 258, padded to 260, for a total of 264.
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        return (utf8Length & 3) != 0 ? utf8Length + 4 - (utf8Length & 3) + 4 : utf8Length + 4;
    }
}
