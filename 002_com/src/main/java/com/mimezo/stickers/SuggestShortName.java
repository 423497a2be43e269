/*
 * Request message carrying one title string, written as a length-prefixed, padded string after its
 * constructor id. Unlike the other requests here, parseResponse has no switch over reply ids. It
 * hands the stream to Serializer.readObject with SuggestedShortName's factory and casts the
 * result, so that class defines the reply. getSize uses the same string arithmetic as
 * CheckShortName.
 */
package com.mimezo.stickers;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestShortName implements TlMethod {

    /**
     * hashCode dereferences this, so it must be set before hashing.
     */
    public String title;
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(28);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.title);
    }

    @Override
    public final int getConstructorId() {
        return 1303364867;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuggestShortName) {
                SuggestShortName that = (SuggestShortName) obj;
                return Intrinsics.areEqual(this.title, that.title);
            }
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast expects readObject to return a SuggestedShortName; any other type fails with
        // ClassCastException.
        return (SuggestedShortName) Serializer.readObject(SuggestedShortName.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("SuggestShortName(title="), this.title, ')');
    }

    @Override
    public final int getSize() {
        int length;
        int padding;
        // length prefix: one byte for short strings, four otherwise
        length = Utf8Utils.utf8Length(this.title);
        // Example: a 10-byte title takes 11 bytes with its prefix; remainder 3 means 1 padding
        // byte, so the method returns 12 + 4 = 16.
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

        // The trailing 4 accounts for the constructor id.
        return length + padding + 4;
    }
}
