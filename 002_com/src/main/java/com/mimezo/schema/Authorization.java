/*
 * Holds one session record as public fields and writes it as a binary body through
 * AbstractSerializedData. writeBody packs the seven booleans into one flags int and then writes
 * the other twelve fields in a fixed order. getSize must predict that exact byte count, walking
 * the strings in the same order and adding the fixed-width fields as constants. equals, hashCode
 * and toString each cover all nineteen instance fields, so a new field has to be added to all five
 * methods.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.Objects;

public final class Authorization implements TlSerializable, TlObject {
    public static final ObjectCodec CREATOR = new ObjectCodec(1);
    public String appName;
    public String appVersion;
    public String country;
    public String ip;
    public String region;
    public int dateActive;
    public int dateCreated;
    public int apiId;
    public String systemVersion;
    public boolean encryptedRequestsDisabled;
    public boolean callRequestsDisabled;
    public String platform;
    public String deviceModel;
    public boolean passwordPending;
    public boolean current;
    public long hash;
    public boolean officialApp;
    public boolean unconfirmed;
    public boolean businessUser;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // flags: bits 0-5 for the first six booleans, bit 31 for businessUser
        stream.writeInt32((this.businessUser ? Integer.MIN_VALUE : 0) | (this.current ? 1 : 0) | (this.officialApp ? 2 : 0) | (this.passwordPending ? 4 : 0) | (this.encryptedRequestsDisabled ? 8 : 0) | (this.callRequestsDisabled ? 16 : 0) | (this.unconfirmed ? 32 : 0));
        // From here on the order of writes is the body layout, and getSize counts the same fields,
        // so any field added, dropped or moved here must be matched there.
        stream.writeInt64(this.hash);
        stream.writeString(this.deviceModel);
        stream.writeString(this.platform);
        stream.writeString(this.systemVersion);
        stream.writeInt32(this.apiId);
        stream.writeString(this.appName);
        stream.writeString(this.appVersion);
        stream.writeInt32(this.dateCreated);
        stream.writeInt32(this.dateActive);
        stream.writeString(this.ip);
        stream.writeString(this.country);
        stream.writeString(this.region);
    }

    public final String getAppName() {
        return this.appName;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // each string: length prefix (1 byte below 254, else 4) plus padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.deviceModel);
        // Example: a 5-byte UTF-8 value becomes 6 with its prefix, remainder 2 adds 2 padding
        // bytes for 8 in all; a 300-byte value becomes 304, which is already aligned.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        // length & 3 is length mod 4, since length is never negative here.
        int remainder = length & 3;
        // The 16 covers the fixed fields ahead of the strings: 4 for the flags int, 8 for hash,
        // and the 4 bytes of overhead beyond writeBody that every getSize in these classes counts.
        int size = length + (remainder == 0 ? 0 : 4 - remainder) + 16;
        length = Utf8Utils.utf8Length(this.platform);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        size = length + (remainder == 0 ? 0 : 4 - remainder) + size;
        length = Utf8Utils.utf8Length(this.systemVersion);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        // The 4 passed along here matches apiId, the int written right after systemVersion.
        size = Serializer.sum(length, remainder == 0 ? 0 : 4 - remainder, size, 4);
        length = Utf8Utils.utf8Length(this.appName);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        size = length + (remainder == 0 ? 0 : 4 - remainder) + size;
        length = Utf8Utils.utf8Length(this.appVersion);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        // The 8 here matches the two int dates written after appVersion, bringing the fixed part
        // to 16 + 4 + 8 = 28 bytes.
        size = Serializer.sum(length, remainder == 0 ? 0 : 4 - remainder, size, 8);
        length = Utf8Utils.utf8Length(this.ip);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        size = length + (remainder == 0 ? 0 : 4 - remainder) + size;
        length = Utf8Utils.utf8Length(this.country);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        size = length + (remainder == 0 ? 0 : 4 - remainder) + size;
        length = Utf8Utils.utf8Length(this.region);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        // The last string, region, closes the sum, so the result is 28 plus the padded size of
        // each of the eight strings.
        return length + (remainder != 0 ? 4 - remainder : 0) + size;
    }

    @Override
    public final int getConstructorId() {
        return -1392388579;
    }

    @Override
    public final boolean equals(Object other) {
        // Primitive fields are compared before strings, and strings go through Objects.equals,
        // which treats two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Authorization)) {
            return false;
        }
        if (this.current != ((Authorization) other).current) {
            return false;
        }
        if (this.officialApp != ((Authorization) other).officialApp) {
            return false;
        }
        if (this.passwordPending != ((Authorization) other).passwordPending) {
            return false;
        }
        if (this.encryptedRequestsDisabled != ((Authorization) other).encryptedRequestsDisabled) {
            return false;
        }
        if (this.callRequestsDisabled != ((Authorization) other).callRequestsDisabled) {
            return false;
        }
        if (this.unconfirmed != ((Authorization) other).unconfirmed) {
            return false;
        }
        if (this.hash != ((Authorization) other).hash) {
            return false;
        }
        if (!Objects.equals(this.deviceModel, ((Authorization) other).deviceModel)) {
            return false;
        }
        if (!Objects.equals(this.platform, ((Authorization) other).platform)) {
            return false;
        }
        if (!Objects.equals(this.systemVersion, ((Authorization) other).systemVersion)) {
            return false;
        }
        if (this.apiId != ((Authorization) other).apiId) {
            return false;
        }
        if (!Objects.equals(this.appName, ((Authorization) other).appName)) {
            return false;
        }
        if (!Objects.equals(this.appVersion, ((Authorization) other).appVersion)) {
            return false;
        }
        if (this.dateCreated != ((Authorization) other).dateCreated) {
            return false;
        }
        if (this.dateActive != ((Authorization) other).dateActive) {
            return false;
        }
        if (!Objects.equals(this.ip, ((Authorization) other).ip)) {
            return false;
        }
        if (!Objects.equals(this.country, ((Authorization) other).country)) {
            return false;
        }
        if (!Objects.equals(this.region, ((Authorization) other).region)) {
            return false;
        }
        if (this.businessUser != ((Authorization) other).businessUser) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each step
        // multiplies by 31 before adding the next field.
        int result = ((((((this.current ? 1231 : 1237) * 31 + (this.officialApp ? 1231 : 1237)) * 31
                + (this.passwordPending ? 1231 : 1237)) * 31 + (this.encryptedRequestsDisabled ? 1231 : 1237)) * 31
                + (this.callRequestsDisabled ? 1231 : 1237)) * 31 + (this.unconfirmed ? 1231 : 1237)) * 31;
        // (int) (hash ^ (hash >>> 32)) folds the long the same way Long.hashCode does, before the
        // strings are mixed in with Serializer.hashString.
        result = Serializer.hashString((result + (int) (this.hash ^ (this.hash >>> 32))) * 31, 31, this.deviceModel);
        result = Serializer.hashString(result, 31, this.platform);
        result = Serializer.hashString(result, 31, this.systemVersion);
        result = Serializer.hashString((result + this.apiId) * 31, 31, this.appName);
        result = Serializer.hashString(result, 31, this.appVersion);
        result = Serializer.hashString(((result + this.dateCreated) * 31 + this.dateActive) * 31, 31, this.ip);
        result = Serializer.hashString(result, 31, this.country);
        result = Serializer.hashString(result, 31, this.region);
        // businessUser is added last and without a further multiply, which matches its place at
        // the end of equals.
        return result + (this.businessUser ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as in equals and hashCode, not in declaration order.
        StringBuilder sb = new StringBuilder("Authorization(current=");
        sb.append(this.current);
        sb.append(", officialApp=");
        sb.append(this.officialApp);
        sb.append(", passwordPending=");
        sb.append(this.passwordPending);
        sb.append(", encryptedRequestsDisabled=");
        sb.append(this.encryptedRequestsDisabled);
        sb.append(", callRequestsDisabled=");
        sb.append(this.callRequestsDisabled);
        sb.append(", unconfirmed=");
        sb.append(this.unconfirmed);
        sb.append(", hash=");
        sb.append(this.hash);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", systemVersion=");
        sb.append(this.systemVersion);
        sb.append(", apiId=");
        sb.append(this.apiId);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", dateActive=");
        sb.append(this.dateActive);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", businessUser=");
        return ToStringAndHash.appendAndClose(sb, this.businessUser, ')');
    }
}
