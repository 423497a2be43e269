/*
 * Data center connection option: an id, an IP address and a port, plus five boolean flags and an
 * optional secret. writeBody packs the booleans and the presence of secret into one flags int. It
 * then writes id, address and port, and writes the secret bytes only when present. getSize follows
 * the same layout. equals and hashCode compare the secret by content, not by array identity.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;

import java.util.Objects;

import java.util.Arrays;

public final class DcOption implements TlSerializable, TlObject {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(15);
    public boolean cdn;
    public boolean ipv6;
    public int id;
    public int port;
    public boolean tcpoOnly;
    public boolean mediaOnly;
    public byte[] secret;
    public String ipAddress;
    public boolean isStatic;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        boolean isIpv6 = ipv6;
        boolean isMediaOnly = mediaOnly;
        boolean isTcpoOnly = tcpoOnly;
        boolean isCdn = cdn;
        boolean isStaticOption = isStatic;
        byte[] secretBytes = this.secret;
        // Flag bits are ipv6 1, mediaOnly 2, tcpoOnly 4, cdn 8, isStatic 16, plus 1024 when secret
        // is non-null. For example, an IPv6 CDN option with a secret writes 1 | 8 | 1024 = 1033.
        stream.writeInt32((isIpv6 ? 1 : 0) | (isMediaOnly ? 2 : 0) | (isTcpoOnly ? 4 : 0) | (isCdn ? 8 : 0) | (isStaticOption ? 16 : 0) | (secretBytes != null ? 1024 : 0));
        stream.writeInt32(id);
        stream.writeString(ipAddress);
        stream.writeInt32(port);
        // The secret is written only when bit 1024 was set above, so the flag and the trailing
        // bytes stay in step.
        if (secretBytes != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(secretBytes);
            stream.writeByteArray(secretBytes);
        }
    }

    @Override
    public int getConstructorId() {
        return 414687501;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DcOption) {
            boolean isIpv6 = ipv6;
            DcOption dcOption = (DcOption) obj;
            // Arrays.equals compares secret by content, so two distinct arrays with the same bytes
            // are equal; a null secret equals only another null.
            return isIpv6 == dcOption.ipv6 && mediaOnly == dcOption.mediaOnly && tcpoOnly == dcOption.tcpoOnly && cdn == dcOption.cdn && isStatic == dcOption.isStatic && id == dcOption.id && kotlin.jvm.internal.Intrinsics.areEqual(ipAddress, dcOption.ipAddress) && port == dcOption.port && Arrays.equals(secret, dcOption.secret);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode on secret keeps the hash consistent with the content-based equals.
        return Objects.hash(Boolean.valueOf(ipv6), Boolean.valueOf(mediaOnly), Boolean.valueOf(tcpoOnly), Boolean.valueOf(cdn), Boolean.valueOf(isStatic), Integer.valueOf(id), ipAddress, Integer.valueOf(port), Integer.valueOf(Arrays.hashCode(secret)));
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DcOption(ipv6=");
        sb.append(ipv6);
        sb.append(", mediaOnly=");
        sb.append(mediaOnly);
        sb.append(", tcpoOnly=");
        sb.append(tcpoOnly);
        sb.append(", cdn=");
        sb.append(cdn);
        sb.append(", static=");
        sb.append(isStatic);
        sb.append(", id=");
        sb.append(id);
        sb.append(", ipAddress=");
        sb.append(ipAddress);
        sb.append(", port=");
        sb.append(port);
        sb.append(", secret=");
        return ByteArrayFormatter.appendBytesAndClose(secret, sb, ')');
    }

    @Override
    public int getSize() {
        byte[] secretBytes = secret;
        int secretSize;
        if (secretBytes == null) {
            secretSize = 0;
        } else {
            // TL bytes: length prefix, then padding to a multiple of 4 bytes
            int length = secretBytes.length;
            // Under 254 bytes the length fits in a one-byte prefix, otherwise in four bytes. For
            // example, a 16-byte secret takes 17 bytes, padded to 20, while a 300-byte one takes
            // 304 with no padding.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            secretSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // Adds the three fixed 4-byte ints: flags, id and port.
        secretSize += 12;
        int addressLength = Utf8Utils.utf8Length(ipAddress);
        if (addressLength < 254) {
            addressLength++;
        } else {
            addressLength += 4;
        }
        int addressRemainder = addressLength & 3;
        // The address follows the same prefix and padding rule; for example, a 7-byte address
        // takes 8 bytes with no padding. The trailing 4 is the constructor id.
        return Serializer.sum(addressLength, addressRemainder != 0 ? 4 - addressRemainder : 0, secretSize, 4);
    }
}
