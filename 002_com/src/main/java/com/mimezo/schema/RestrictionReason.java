/*
 * Carries three strings (platform, reason, text) and writes them in that order. Each string is
 * written with writeString. getSize predicts the written length by adding, for each string, its
 * UTF-8 byte count, a length prefix and padding to a 4-byte boundary, plus 4 bytes for the
 * constructor id.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;

public final class RestrictionReason implements TlSerializable, TlObject {
    public final String platform;
    public final String reason;
    public final String text;

    /**
     * Only text is null-checked, so platform and reason may be null when the object is built.
     */
    public RestrictionReason(String platform, String reason, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.platform = platform;
        this.reason = reason;
        this.text = text;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The write order platform, reason, text is the field layout; reading code must follow the
        // same order.
        stream.writeString(this.platform);
        stream.writeString(this.reason);
        stream.writeString(this.text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RestrictionReason)) return false;
        RestrictionReason that = (RestrictionReason) other;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null platform or reason hashes as 0, so hashCode does not throw for those two fields.
        int result = this.platform == null ? 0 : this.platform.hashCode();
        result = 31 * result + (this.reason == null ? 0 : this.reason.hashCode());
        result = 31 * result + this.text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RestrictionReason(platform=" + this.platform + ", reason=" + this.reason + ", text=" + this.text + ")";
    }

    @Override
    public int getSize() {
        // Each string: 1-byte length prefix below 254 bytes, else 4 bytes, padded to a multiple of 4
        int platformSize = Utf8Utils.utf8Length(this.platform);
        // Worked example: platform "ios" is 3 bytes, plus a 1-byte prefix gives 4, padding 0, and
        // adding the 4-byte id gives size 8.
        if (platformSize < 254) {
            platformSize++;
        } else {
            platformSize += 4;
        }
        int platformPadding = platformSize & 3;
        int textSize = 0;
        // The trailing 4 is the constructor id, counted once here.
        int size = platformSize + (platformPadding == 0 ? 0 : 4 - platformPadding) + 4;
        int reasonSize = Utf8Utils.utf8Length(this.reason);
        // For reason "terms": 5 bytes plus 1 gives 6, and 6 & 3 = 2 adds 2 bytes of padding, so
        // reason takes 8 and size becomes 16.
        if (reasonSize < 254) {
            reasonSize++;
        } else {
            reasonSize += 4;
        }
        int reasonPadding = reasonSize & 3;
        size = reasonSize + (reasonPadding == 0 ? 0 : 4 - reasonPadding) + size;
        String text = this.text;
        if (text != null) {
            int length = Utf8Utils.utf8Length(text);
            // Lengths of 254 bytes or more take a 4-byte prefix. A 300-byte text gives 304, which
            // needs no padding, so the total becomes 16 + 304 = 320.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int textPadding = length & 3;
            if (textPadding != 0) {
                textSize = 4 - textPadding;
            }
            textSize += length;
        }
        return size + textSize;
    }

    @Override
    public int getConstructorId() {
        return 0xD072ACB4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public static final ObjectFactory2 CREATOR = new ObjectFactory2(29);
}
