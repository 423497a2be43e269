/*
 * Holds a record of two 64-bit values, five strings and two 32-bit dates. writeBody emits them in
 * a fixed interleaved order: hash, botId, domain, browser, platform, dateCreated, dateActive, ip,
 * region. getSize walks the same order, adding each string's prefixed and padded length and the
 * fixed widths of the numbers between them, so the two methods must change together. equals
 * compares every field null-safely, while hashCode calls region.hashCode() directly and so needs
 * region to be non-null.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class WebAuthorization
        implements com.mimezo.tl2.TlSerializable, com.mimezo.tl2.TlObject {

    public static final WebPageFactory FACTORY = new WebPageFactory(0);
    public long botId;
    public String browser;
    public int dateActive;
    public int dateCreated;
    public String domain;
    public long hash;
    public String ip;
    public String platform;
    public String region;

    @Override
    
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.hash);
        stream.writeInt64(this.botId);
        stream.writeString(this.domain);
        stream.writeString(this.browser);
        stream.writeString(this.platform);
        // The two dates sit between platform and ip, which is why getSize adds their 8 bytes right
        // after sizing platform.
        stream.writeInt32(this.dateCreated);
        stream.writeInt32(this.dateActive);
        stream.writeString(this.ip);
        stream.writeString(this.region);
    }

    @Override
    public final int getConstructorId() {
        return -1493633966;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebAuthorization)) {
            return false;
        }
        WebAuthorization other = (WebAuthorization) obj;
        if (this.hash != other.hash) {
            return false;
        }
        if (this.botId != other.botId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, other.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.browser, other.browser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (this.dateCreated != other.dateCreated) {
            return false;
        }
        if (this.dateActive != other.dateActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, other.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, other.region)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long hash = this.hash;
        long botId = this.botId;
        // Longs are folded as Long.hashCode does, and each field joins with a factor of 31 in
        // write order. dateCreated and dateActive are added as plain ints between the platform
        // step and the ip step.
        int result = Serializer.combineHash(((Serializer.combineHash(Serializer.combineHash(Serializer.combineHash(
                ((int) (hash ^ (hash >>> 32)) * 31 + (int) (botId ^ (botId >>> 32))) * 31, 31, this.domain), 31,
                this.browser), 31, this.platform) + this.dateCreated) * 31 + this.dateActive) * 31, 31, this.ip);
        return this.region.hashCode() + result;
    }

    @Override
    
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Each string takes a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes
        int domainLength = Utf8Utils.utf8Length(this.domain);
        domainLength = domainLength < 254 ? domainLength + 1 : domainLength + 4;
        // The starting 20 is the 8-byte hash, the 8-byte botId and 4 more bytes. A 6-byte domain
        // then takes 7 bytes padded to 8, giving 28 so far.
        int size = domainLength + ((domainLength & 3) == 0 ? 0 : 4 - (domainLength & 3)) + 20;
        int browserLength = Utf8Utils.utf8Length(this.browser);
        browserLength = browserLength < 254 ? browserLength + 1 : browserLength + 4;
        size = browserLength + ((browserLength & 3) == 0 ? 0 : 4 - (browserLength & 3)) + size;
        int platformLength = Utf8Utils.utf8Length(this.platform);
        platformLength = platformLength < 254 ? platformLength + 1 : platformLength + 4;
        // The 8 passed here stands for the two 4-byte date fields that writeBody emits right after
        // platform.
        size = Serializer.sum(platformLength, (platformLength & 3) == 0 ? 0 : 4 - (platformLength & 3), size, 8);
        int ipLength = Utf8Utils.utf8Length(this.ip);
        ipLength = ipLength < 254 ? ipLength + 1 : ipLength + 4;
        size = ipLength + ((ipLength & 3) == 0 ? 0 : 4 - (ipLength & 3)) + size;
        int regionLength = Utf8Utils.utf8Length(this.region);
        regionLength = regionLength < 254 ? regionLength + 1 : regionLength + 4;
        // The fixed parts total 20 + 8 = 28 bytes. A string of at most 3 UTF-8 bytes takes exactly
        // 4 after its prefix and padding, so a record whose five strings are all that short totals
        // 48 bytes.
        return regionLength + ((regionLength & 3) == 0 ? 0 : 4 - (regionLength & 3)) + size;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WebAuthorization(hash=");
        sb.append(this.hash);
        sb.append(", botId=");
        sb.append(this.botId);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", browser=");
        sb.append(this.browser);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", dateActive=");
        sb.append(this.dateActive);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", region=");
        return Serializer.appendStringAndClose(sb, this.region, ')');
    }
}
