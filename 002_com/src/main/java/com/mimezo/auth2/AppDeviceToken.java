/*
 * Holds a device token string and an int expiry and writes them as one TL object. writeBody emits
 * the string and then the int32. getSize adds the padded string to 8 bytes, which cover the
 * constructor id and expiresAt. ExportedAppToken embeds this object and folds this getSize into
 * its own, so a change here alters that total as well.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class AppDeviceToken implements TlSerializable, TlObject {
    public static final ObjectReader CONSTRUCTOR = new ObjectReader(2);

    public String token;
    public int expiresAt;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppDeviceToken)) {
            return false;
        }
        AppDeviceToken appDeviceToken = (AppDeviceToken) other;
        // The token uses Kotlin's null-tolerant equality and the expiry is compared by value, so
        // both fields must match.
        return Intrinsics.areEqual(this.token, appDeviceToken.token) && this.expiresAt == appDeviceToken.expiresAt;
    }

    @Override
    public int hashCode() {
        // Multiplies the token hash by 31 and adds the expiry, the same two fields equals checks,
        // so equal objects hash alike.
        return (this.token.hashCode() * 31) + this.expiresAt;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("AppDeviceToken(token=").append(this.token).append(", expiresAt="), this.expiresAt, ')');
    }

    @Override
    public int getConstructorId() {
        return -813948296;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.token);
        stream.writeInt32(this.expiresAt);
    }

    @Override
    public int getSize() {
        // TL string: length prefix (1 byte, or 4 from 254 bytes on), padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.token);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        // Example: a 100-byte token becomes 101 with its prefix and is padded by 3 to 104. Adding
        // 8 for the constructor id and expiresAt gives 112.
        return length + (remainder == 0 ? 0 : 4 - remainder) + 8;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}
