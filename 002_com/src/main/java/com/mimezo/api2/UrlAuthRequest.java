/*
 * Request for URL authorization, tied either to a message button through peer, msgId and buttonId
 * or to url alone. writeBody writes a flags word, then the peer group only when all three of its
 * fields are set, then url when it is set. getSize applies the same tests, so both agree on which
 * parts are present. parseResponse reads the reply as an Update through readVariant.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.Update;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UrlAuthRequest implements TlMethod {
    public String url;
    public Peer3 peer;
    /**
     * buttonId and msgId are sent only together with peer; if any of the three is null, none of
     * them is written.
     */
    public Integer buttonId;
    public Integer msgId;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        int w = 0;
        int h = 0;

        Object obj = this.peer;
        Integer fid = this.msgId;
        Integer sfid = this.buttonId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // h is set only when the whole group is present, so a partial group sends nothing for it.
        if (obj != null && fid != null && sfid != null) h = 1;
        if (this.url != null) w = 1;
        int i = 0;
        // Bit 2 marks the peer group and bit 4 the url; for example, a full group with a url gives
        // 2 | 4 = 6, and url alone gives 4.
        int i2 = h != 0 ? 0 | 2 : 0;
        i = w != 0 ? i2 | 4 : i2;
        stream.writeInt32(i);
        if (h != 0 && obj != null) {
            ((Peer3) obj).write(stream);
        }
        // msgId is written before buttonId, which is the reverse of the field declaration order.
        if (h != 0) {
            Serializer.writeInteger(fid, stream);
        }
        if (h != 0) {
            Serializer.writeInteger(sfid, stream);
        }

        String str = this.url;

        if (w != 0 && str != null) {
            stream.writeString(str);
        }
    }
    
    @Override
    public int getConstructorId() { return 428848198; }

    public static final ReaderFactory CREATOR = new ReaderFactory(20);
    public int getSize() {
        // 8 covers the flags word and the fixed bytes before any optional part.
        int s = 8;
        int h = 0;
        int h2 = 0;
        int dataSize = s;
        Object obj = this.peer;
        Integer fid = this.msgId;
        Integer sfid = this.buttonId;
        if (obj != null && fid != null && sfid != null) h = 1;
        // peer followed by msgId and buttonId
        dataSize = h != 0 ? dataSize + ((TlObject) obj).getSize() + 8 : dataSize + 0;

        String str = this.url;

        // Example: an 11-byte url becomes 12 with its prefix and needs no padding, so a url-only
        // request sizes to 20.
        if (str != null) {
            // length prefix plus string bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            h2 = length + (remainder == 0 ? 0 : 4 - remainder);
        }

        return dataSize + h2;
    }

    public TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (Update) Serializer.readVariant(TlReader.optionalFlagReader, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RequestUrlAuth(peer=");
        sb.append(this.peer);
        sb.append(", msgId=");
        sb.append(this.msgId);
        sb.append(", buttonId=");
        sb.append(this.buttonId);
        sb.append(", url=");
        return Serializer.appendStringAndClose(sb, this.url, ')');
    }

    public int hashCode() {
        int i = 0;
        // Factor-31 combination of peer, msgId, buttonId and url in that order, with 0 for each
        // null field.
        int aq = (this.peer == null ? 0 : this.peer.hashCode()) * 31;
        int ar2 = this.msgId == null ? 0 : this.msgId.hashCode();

        ar2 = (aq + ar2) * 31;
        aq = this.buttonId == null ? 0 : this.buttonId.hashCode();

        aq += ar2;
        ar2 = this.url == null ? 0 : this.url.hashCode();

        i = (aq * 31) + i;
        return i + ar2;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UrlAuthRequest)) return false;

        UrlAuthRequest other2 = (UrlAuthRequest) other;
        // Compares the same four fields as hashCode, each through Intrinsics.areEqual, so a null
        // matches only a null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, other2.peer)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.msgId, other2.msgId)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonId, other2.buttonId)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other2.url)) return false;

        return true;
    }
}
