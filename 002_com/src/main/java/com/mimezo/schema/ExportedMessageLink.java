/*
 * Carries a link and its HTML form and encodes them as two length-prefixed strings, link first.
 * getSize follows writeBody using UTF-8 byte counts and counts a null string as 0 bytes. hashCode
 * dereferences both strings, so it needs both set.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedMessageLink implements TlSerializable, TlObject {
    public static final ObjectFactory4 FACTORY = new ObjectFactory4(13);
    public String html;
    public String link;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The link comes before the html; getSize adds the same two parts.
        stream.writeString(this.link);
        stream.writeString(this.html);
    }

    @Override
    public final int getConstructorId() {
        return 1571494644;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportedMessageLink)) {
            return false;
        }
        ExportedMessageLink that = (ExportedMessageLink) other;
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.html, that.html)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * link hash + html hash.
        int hash = this.link.hashCode() * 31;
        return this.html.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("ExportedMessageLink(link=").append(this.link).append(", html="), this.html, ')');
    }

    @Override
    public final int getSize() {
        // Each string: 1-byte length prefix (4 bytes from 254 on), padded to a multiple of 4
        int linkSize = 0;
        if (this.link != null) {
            int length = Utf8Utils.utf8Length(this.link);
            length = length < 254 ? length + 1 : length + 4;
            // Example: a 30-byte link becomes 31 with its prefix, padded to 32.
            linkSize = length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        }
        int htmlSize = 0;
        if (this.html != null) {
            int length = Utf8Utils.utf8Length(this.html);
            length = length < 254 ? length + 1 : length + 4;
            htmlSize = length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        }
        // Adds 4 bytes outside the strings. Example: a 30-byte link and a 10-byte html give 32 + 4
        // + 12 = 48.
        return linkSize + 4 + htmlSize;
    }
}
