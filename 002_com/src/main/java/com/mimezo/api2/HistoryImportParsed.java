/*
 * Holds two boolean flags and an optional title, written as one int of flag bits followed by the
 * title only when it is present. writeBody derives bit 2 from title being non-null, so a null
 * title is how the title is left out. getSize counts eight bytes plus the padded title. equals and
 * hashCode cover all three fields and accept a null title.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code 1578088377}.
 */
public final class HistoryImportParsed implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(22);

    /** {@code flags:#.pm:flags.0?true}. */
    public boolean pm;

    /** {@code group:flags.1?true}. */
    public boolean group;

    /** {@code title:flags.2?string}. */
    public String title;

    @Override
    public int getConstructorId() {
        return 1578088377;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasTitle = this.title != null;
        // Bit values are pm 1, group 2 and title present 4; e.g. pm true, group false and title
        // "hi" give 5.
        int f1 = 0;
        if (this.pm) f1 |= 1;
        if (this.group) f1 |= 2;
        if (hasTitle) f1 |= 4;
        stream.writeInt32(f1);
        if (hasTitle) {
            stream.writeString(this.title);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryImportParsed)) {
            return false;
        }
        HistoryImportParsed other = (HistoryImportParsed) o;
        if (this.pm != other.pm) {
            return false;
        }
        if (this.group != other.group) {
            return false;
        }
        return Intrinsics.areEqual(this.title, other.title);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; a null title
        // adds 0.
        int result = ((this.pm ? 1231 : 1237) * 31 + (this.group ? 1231 : 1237)) * 31;
        String title = this.title;
        return result + (title == null ? 0 : title.hashCode());
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return Serializer.closeWithString(new StringBuilder("HistoryImportParsed(pm=").append(this.pm)
                .append(", group=").append(this.group).append(", title="), this.title, ')');
    }

    @Override
    public int getSize() {
        String title = this.title;
        int titleSize = 0;
        if (title != null) {
            // length prefix plus padding to a multiple of four bytes
            int length = Utf8Utils.utf8Length(title);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                titleSize = 4 - remainder;
            }
            titleSize += length;
        }
        // Eight bytes are the flags int plus four bytes beyond the body; e.g. title "hi" is 2
        // bytes, 3 with its prefix, padded to 4, for a total of 12.
        return 8 + titleSize;
    }
}
