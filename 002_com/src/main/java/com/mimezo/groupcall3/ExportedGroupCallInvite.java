/*
 * This reply holds one link string, written as a TL string after its constructor id.
 * ExportGroupCallInvite.parseResponse produces it through READER.
 */
package com.mimezo.groupcall3;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class ExportedGroupCallInvite implements TlSerializable, TlObject {
    public static final TlObjectFactory READER = new TlObjectFactory(11);
    /**
     * Mutable and unset until assigned. writeBody, getSize and hashCode all read it directly.
     */
    public String link;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeString(this.link);
    }

    @Override
    public final int getConstructorId() {
        return 541839704;
    }

    @Override
    public final int getSize() {
        // Follows TL string encoding. A string shorter than 254 bytes takes a 1-byte length
        // prefix, and a longer one takes 4 bytes. The result is padded to a multiple of four, then
        // 4 is added for the constructor id. Example: 10 UTF-8 bytes give 11, padded by 1 to 12,
        // plus 4 makes 16. 300 bytes give 304, need no padding, plus 4 makes 308.
        int length = Utf8Utils.utf8Length(this.link);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // padding to a multiple of four bytes
        int i = length & 3;
        if (i == 0) {
            i = 0;
        } else {
            i = 4 - i;
        }
        return (length + i) + 4;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportedGroupCallInvite)) {
            return false;
        }
        if (Intrinsics.areEqual(this.link, ((ExportedGroupCallInvite) obj).link)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendClosing(new StringBuilder("ExportedGroupCallInvite(link="), this.link, ')');
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}
