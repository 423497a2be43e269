/*
 * Holds two strings, url and name, and serializes them. write hands the object to
 * Serializer.writeObject, and writeBody emits url and then name with writeString. getSize predicts
 * the byte count of that output, plus four bytes that are not part of the body. equals compares
 * both fields null-safely, and hashCode and toString use the same two fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class BankCardOpenUrl implements TlSerializable, TlObject {
    public static final ObjectCodec CONSTRUCTOR = new ObjectCodec(4);

    public String url;
    public String name;

    @Override
    public int getConstructorId() {
        return -177732982;
    }

    public BankCardOpenUrl() {
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        // url is written before name, and getSize sums the two strings in the same order.
        tl.writeString(this.url);
        tl.writeString(this.name);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BankCardOpenUrl)) {
            return false;
        }
        final BankCardOpenUrl bankCardOpenUrl = (BankCardOpenUrl)o;
        return Intrinsics.areEqual(this.url, bankCardOpenUrl.url) && Intrinsics.areEqual(this.name, bankCardOpenUrl.name);
    }

    @Override
    public int hashCode() {
        // Both url and name must be non-null here. The result is 31 times the url hash plus the
        // name hash.
        return this.name.hashCode() + this.url.hashCode() * 31;
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("BankCardOpenUrl(url=").append(this.url).append(", name="), this.name, ')');
    }

    @Override
    public int getSize() {
        // each string: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int urlLength = Utf8Utils.utf8Length(this.url);
        if (urlLength < 254) {
            urlLength++;
        }
        else {
            urlLength += 4;
        }
        final int urlRem = urlLength & 3;
        // The trailing 4 counts bytes that are not part of writeBody's output. Example: a 5-byte
        // url becomes 6 with its prefix, leaving remainder 2, so 2 padding bytes give 8, and 8 + 4
        // = 12.
        final int size = urlLength + (urlRem == 0 ? 0 : 4 - urlRem) + 4;
        int nameLength = Utf8Utils.utf8Length(this.name);
        if (nameLength < 254) {
            nameLength++;
        }
        else {
            nameLength += 4;
        }
        final int nameRem = nameLength & 3;
        // Example: a 300-byte name becomes 304 with its 4-byte prefix, leaving remainder 0, so no
        // padding is added.
        return nameLength + (nameRem != 0 ? 4 - nameRem : 0) + size;
    }
}
