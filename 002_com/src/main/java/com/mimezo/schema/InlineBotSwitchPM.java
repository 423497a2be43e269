/*
 * Holds two strings, text then startParam, written back to back as length-prefixed padded strings
 * with no flags word. getSize adds both encoded lengths to the 4 bytes of overhead. It must follow
 * any change to the order or set of fields in writeBody. equals and hashCode compare both fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class InlineBotSwitchPM implements TlSerializable, TlObject {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(29);
    /**
     * Both fields start null, and hashCode reads them without null checks, so both must be set
     * before hashing.
     */
    public String text;
    public String startParam;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.text);
        stream.writeString(this.startParam);
    }

    @Override
    public final int getConstructorId() {
        return 1008755359;
    }

    @Override
    public final int getSize() {
        // i3 ends up holding the padded text length plus overhead, and startParam is added
        // afterwards. Example: text "Go" is 2 + 1 = 3, padded to 4, so i3 = 8. startParam "abc" is
        // 3 + 1 = 4 with no padding, for a total of 12.
        int length = Utf8Utils.utf8Length(this.text);
        int i = 0;
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int i2 = length & 3;
        if (i2 == 0) {
            i2 = 0;
        } else {
            i2 = 4 - i2;
        }
        int i3 = (i2 + length) + 4;
        length = Utf8Utils.utf8Length(this.startParam);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        i2 = length & 3;
        if (i2 != 0) {
            i = 4 - i2;
        }
        return (i + length) + i3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InlineBotSwitchPM)) {
            return false;
        }
        InlineBotSwitchPM item = (InlineBotSwitchPM) other;
        if (!Intrinsics.areEqual(this.text, item.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startParam, item.startParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * text.hashCode() + startParam.hashCode(), so swapping the two strings usually
        // changes the hash.
        return this.startParam.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("InlineBotSwitchPM(text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", startParam=");
        return Serializer.appendStringAndClose(stringBuilder, this.startParam, ')');
    }
}
