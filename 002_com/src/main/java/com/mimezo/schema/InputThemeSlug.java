/*
 * Identifies a theme by a single slug string, written as the only body field. getSize adds the
 * slug's prefixed and padded byte length to 4 fixed bytes. equals and hashCode both rest on the
 * slug alone.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputThemeSlug implements InputReportReason {
    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(28);
    /**
     * Mutable and not null-checked, so it must be set before hashCode, getSize or writeBody uses
     * it.
     */
    public String slug;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.slug);
    }

    @Override
    public final int getConstructorId() {
        return -175567375;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputThemeSlug)) {
            return false;
        }
        InputThemeSlug other = (InputThemeSlug) obj;
        if (!Intrinsics.areEqual(this.slug, other.slug)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputThemeSlug(slug=");
        sb.append(this.slug);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // Length prefix (1 byte, or 4 from 254 on), padded to 4 bytes
        int length = Utf8Utils.utf8Length(this.slug);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a 10-byte slug becomes 11 with its prefix, pads by 1 to 12, and totals 16. A
        // 254-byte slug takes 258, pads by 2 to 260, and totals 264.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 4;
    }
}
