/*
 * Reply object holding one short name string; SuggestShortName decodes its reply into this type
 * through the CONSTRUCTOR factory. Unlike the request classes here, it has no parseResponse.
 * writeBody writes the string after the constructor id, and getSize predicts that length with the
 * same prefix and padding rules.
 */
package com.mimezo.stickers;

import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedShortName implements TlSerializable, TlObject {

    public String shortName;
    /**
     * Passed to Serializer.readObject by SuggestShortName.parseResponse.
     */
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(29);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.shortName);
    }

    @Override
    public final int getConstructorId() {
        return -2046910401;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestedShortName) {
                SuggestedShortName that = (SuggestedShortName) obj;
                return Intrinsics.areEqual(this.shortName, that.shortName);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null name; equals, by contrast, accepts nulls through
        // Intrinsics.areEqual.
        return this.shortName.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("SuggestedShortName(shortName="), this.shortName, ')');
    }

    @Override
    public final int getSize() {
        int length;
        int padding;
        // length prefix: one byte for short strings, four otherwise
        length = Utf8Utils.utf8Length(this.shortName);
        // Example: a 254-byte name takes the four-byte prefix, giving 258 bytes, remainder 2,
        // padding 2, and 264 in total with the id.
        if (length < 254) {
            ++length;
        } else {
            length += 4;
        }

        // pad to a multiple of four bytes
        int remainder = length & 3;
        if (remainder != 0) {
            padding = 4 - remainder;
        } else {
            padding = 0;
        }

        return length + padding + 4;
    }
}
