/*
 * Builds a request that carries a channel object and a new title string, and writes them in that
 * order. getSize works out the encoded length from the same two fields. parseResponse reads the
 * reply through TlReader.listReader and casts it to UpdateMarker2. equals and hashCode compare
 * both fields, so two requests with the same channel and title count as the same key.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class EditTitle implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(7);
    public GroupCallBase channel;
    public String title;

    public EditTitle(GroupCallBase channel, String title) {
        // Only channel is null-checked; title is stored as given.
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.title = title;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The channel comes first and the title second. getSize adds them up in the same order, so
        // both methods must change together.
        channel.write(stream);
        stream.writeString(title);
    }

    @Override
    public int getConstructorId() {
        return 1450044624;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditTitle)) return false;
        EditTitle other = (EditTitle) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // If the parsed value is not an UpdateMarker2, this cast throws ClassCastException.
        return (UpdateMarker2) Serializer.parseWith(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode();
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeString(new StringBuilder("EditTitle(channel=").append(channel).append(", title="), title, ')');
    }

    @Override
    public int getSize() {
        int result = 0;
        TlObject obj = channel;
        if (obj != null) {
            result += obj.getSize();
        }
        // writeBody writes only the channel and the title, so this fixed 4 accounts for the int
        // from getConstructorId.
        result += 4;
        String str = title;
        if (str != null) {
            int stringLength = Utf8Utils.utf8Length(str);
            // A string under 254 UTF-8 bytes gets one prefix byte and a longer one gets four, and
            // the total is then padded up to a multiple of 4. For example, a 5-byte title gives 6,
            // padded to 8, and a 254-byte title gives 258, padded to 260.
            if (stringLength < 254) {
                stringLength += 1;
            } else {
                stringLength += 4;
            }
            result += stringLength + (stringLength % 4 == 0 ? 0 : 4 - stringLength % 4);
        }
        return result;
    }
}
