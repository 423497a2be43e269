/*
 * Payload holding a bot object, a domain string and a write-access request flag. It is serialized
 * as a flags int, then the nested bot, then the domain. writeBody, hashCode and getSize all
 * dereference bot and domain, so both must be set.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;

public final class UrlAuthResultRequest implements Update {

    public static final TlObjectFactory3 FACTORY = new TlObjectFactory3(19);

    public Identifiable6 bot;

    public String domain;

    public boolean requestWriteAccess;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The only flag is bit 1 for requestWriteAccess, so the int is either 1 or 0.
        tlStream.writeInt32(this.requestWriteAccess ? 1 : 0);
        this.bot.write(tlStream);
        tlStream.writeString(this.domain);
    }

    @Override
    public int getConstructorId() {
        return -1831650802;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAuthResultRequest)) {
            return false;
        }
        UrlAuthResultRequest urlAuthResultRequest = (UrlAuthResultRequest) obj;
        if (this.requestWriteAccess != urlAuthResultRequest.requestWriteAccess) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.bot, urlAuthResultRequest.bot) && kotlin.jvm.internal.Intrinsics.areEqual(this.domain, urlAuthResultRequest.domain)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash combines requestWriteAccess (1231 or 1237), bot and domain with factor 31.
        return this.domain.hashCode() + ((this.bot.hashCode() + ((this.requestWriteAccess ? 1231 : 1237) * 31)) * 31);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UrlAuthResultRequest(requestWriteAccess=");
        sb.append(this.requestWriteAccess);
        sb.append(", bot=");
        sb.append(this.bot);
        sb.append(", domain=");
        return Serializer.appendStringAndClose(sb, this.domain, ')');
    }

    @Override
    public int getSize() {
        // 8 is the constructor id plus the flags int.
        int i = this.bot.getSize() + 8;
        // TL string: length prefix, then padding to a multiple of 4 bytes
        int length = Utf8Utils.utf8Length(this.domain);
        // For example, a 10-byte domain takes 11 with its one-byte prefix; remainder 3 means 1
        // byte of padding, giving 12.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder == 0 ? 0 : 4 - remainder) + i;
    }
}
