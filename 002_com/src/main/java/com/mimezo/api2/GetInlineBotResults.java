/*
 * Builds a request from a bot, a peer, an optional geo point, a query and an offset, and parses
 * the reply with `BotResults.CREATOR`. `writeBody` first writes a flags int whose bit 0 records
 * whether the geo point is present, then writes the geo point only in that case. `getSize` follows
 * the same layout: 4 base bytes, the flags int, each object's own size, and the two padded
 * strings. The fields are final and set once by the constructor.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetInlineBotResults
implements TlMethod {
    public static final TlObjectReader FACTORY;
    public final InputPaymentCredentialsBase bot;
    public final Peer3 peer;
    /**
     * Optional field: the only one whose absence the serialization code expects.
     */
    public final InputChatBase geoPoint;
    public final String query;
    public final String offset;

    public GetInlineBotResults(InputPaymentCredentialsBase inputPaymentCredentialsBase, Peer3 peer, InputChatBase inputChatBase, String string, String offset) {
        this.bot = inputPaymentCredentialsBase;
        this.peer = peer;
        this.geoPoint = inputChatBase;
        this.query = string;
        this.offset = offset;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // flags: bit 0 is set when a geo point is sent
        boolean bl = this.geoPoint != null;
        tlStream.writeInt32(bl ? 1 : 0);
        // After the flags come bot, peer, the optional geo point, query and offset, in that order.
        // `getSize` must account for this same sequence.
        this.bot.write(tlStream);
        this.peer.write(tlStream);
        // When `geoPoint` is null nothing is written for it, and the cleared bit 0 records that
        // absence.
        if (bl) {
            TlObject tlObject = this.geoPoint;
            tlObject.write(tlStream);
        }
        tlStream.writeString(this.query);
        tlStream.writeString(this.offset);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Object object = Serializer.readTyped(BotResults.CREATOR, nativeByteBuffer);
        return (BotResults)object;
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.geoPoint;
        int n = tlObject != null ? tlObject.getSize() : 0;
        // 8 is the 4 base bytes plus the 4-byte flags int.
        n += 8;
        tlObject = this.bot;
        n += tlObject != null ? tlObject.getSize() : 0;
        tlObject = this.peer;
        n += tlObject != null ? tlObject.getSize() : 0;
        // string length prefix plus padding to a multiple of 4 bytes
        String string = this.query;
        int n2;
        if (string == null) {
            n2 = 0;
        } else {
            // For a 3-byte query, 3 + 1 = 4 and 4 & 3 is 0, so it takes 4 bytes. An empty query
            // gives 1 byte plus 3 bytes of padding, also 4.
            int n3 = Utf8Utils.utf8Length(string);
            n3 = n3 < 254 ? n3 + 1 : n3 + 4;
            int n4 = n3 & 3;
            n2 = n3 + (n4 == 0 ? 0 : 4 - n4);
        }
        n += n2;
        string = this.offset;
        // The offset uses the same prefix-and-padding rule as the query, and a null offset adds 0.
        int n5 = 0;
        if (string != null) {
            int n3 = Utf8Utils.utf8Length(string);
            n3 = n3 < 254 ? n3 + 1 : n3 + 4;
            int n4 = n3 & 3;
            if (n4 != 0) {
                n5 = 4 - n4;
            }
            n5 += n3;
        }
        return n + n5;
    }

    @Override
    public int hashCode() {
        int n = this.bot.hashCode();
        int n2 = this.peer.hashCode();
        n = 31 * (31 * n + n2);
        // Of all the fields, only `geoPoint` may be null here. A null in any other field throws
        // NullPointerException.
        n2 = this.geoPoint == null ? 0 : this.geoPoint.hashCode();
        n = 31 * (n + n2);
        n2 = this.query.hashCode();
        n = 31 * (n + n2);
        return n + this.offset.hashCode();
    }

    @Override
    public String toString() {
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.bot;
        Peer3 peer3 = this.peer;
        InputChatBase inputChatBase = this.geoPoint;
        String string = this.query;
        String string2 = this.offset;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetInlineBotResults(bot=");
        stringBuilder.append(inputPaymentCredentialsBase);
        stringBuilder.append(", peer=");
        stringBuilder.append(peer3);
        stringBuilder.append(", geoPoint=");
        stringBuilder.append(inputChatBase);
        stringBuilder.append(", query=");
        stringBuilder.append(string);
        stringBuilder.append(", offset=");
        stringBuilder.append(string2);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetInlineBotResults)) {
            return false;
        }
        object = (GetInlineBotResults)object;
        // Each field is compared null-safely in declaration order, stopping at the first mismatch.
        if (!Intrinsics.areEqual(this.bot, ((GetInlineBotResults)object).bot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, ((GetInlineBotResults)object).peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoPoint, ((GetInlineBotResults)object).geoPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, ((GetInlineBotResults)object).query)) {
            return false;
        }
        return Intrinsics.areEqual(this.offset, ((GetInlineBotResults)object).offset);
    }

    @Override
    public int getConstructorId() {
        return 1364105629;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    static {
        FACTORY = new TlObjectReader(18);
    }
}
