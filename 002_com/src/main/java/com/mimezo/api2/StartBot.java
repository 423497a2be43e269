/*
 * A request that starts a bot in a peer with a random id and a start parameter string. writeBody
 * writes the bot, peer, randomId and startParam in that order, and getSize sums their sizes,
 * including the padded string. parseResponse reads the reply through TlReader.listReader as an
 * UpdateMarker2, as MigrateChat does. equals, hashCode and toString cover all four fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputPeerEmpty;
import com.mimezo.schema.EmptyMessage;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class StartBot implements TlMethod {
    public static final TypeReader CREATOR = new TypeReader(21);

    /**
     * Typed as InputPaymentCredentialsBase. The no-argument constructor fills it with
     * EmptyMessage.INSTANCE.
     */
    public InputPaymentCredentialsBase bot;

    public Peer3 peer;

    public long randomId;

    public String startParam;

    /**
     * Defaults use EmptyMessage and InputPeerEmpty with an empty start parameter.
     */
    public StartBot() {
        this(EmptyMessage.INSTANCE, InputPeerEmpty.INSTANCE, 0L, "");
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -421563528;
    }

    @Override
    public final int getSize() {
        int i;
        int i2;
        InputPaymentCredentialsBase inputPaymentCredentialsBase = this.bot;
        int i3 = 0;
        if (inputPaymentCredentialsBase != null) {
            i = inputPaymentCredentialsBase.getSize();
        } else {
            i = 0;
        }
        // Adds the 4 bytes counted beyond the body. A null bot counts 0.
        int i4 = i + 4;
        Peer3 peer3 = this.peer;
        if (peer3 != null) {
            i2 = peer3.getSize();
        } else {
            i2 = 0;
        }
        // The peer's size plus 8 for randomId.
        int i5 = i4 + i2 + 8;
        String str = this.startParam;
        if (str != null) {
            // string length prefix takes 1 byte below 254, else 4; padded to 4 bytes
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Worked case: "start" is 5 bytes, 6 with its prefix, 6 & 3 = 2, so 2 padding bytes
            // give 8. An empty parameter pads from 1 to 4, and a null parameter counts 0.
            int padding = length & 3;
            if (padding != 0) {
                i3 = 4 - padding;
            }
            i3 += length;
        }
        return i5 + i3;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Fields go out in declaration order: bot, peer, the 64-bit randomId, then the
        // length-prefixed startParam.
        this.bot.write(tlStream);
        this.peer.write(tlStream);
        tlStream.writeInt64(this.randomId);
        tlStream.writeString(this.startParam);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartBot)) {
            return false;
        }
        StartBot startBot = (StartBot) obj;
        if (!Intrinsics.areEqual(this.bot, startBot.bot) || !Intrinsics.areEqual(this.peer, startBot.peer) || this.randomId != startBot.randomId || !Intrinsics.areEqual(this.startParam, startBot.startParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.bot.hashCode() * 31;
        int g = ToStringAndHash.combineHash(this.peer, hashCode, 31);
        long j = this.randomId;
        // Combines the bot and peer hashes with multiplier 31 through ToStringAndHash.combineHash.
        // Then it adds the XOR-folded randomId, multiplies by 31 and adds the startParam hash.
        return this.startParam.hashCode() + (g + ((int) (j ^ (j >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartBot(bot=");
        sb.append(this.bot);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", randomId=");
        sb.append(this.randomId);
        sb.append(", startParam=");
        return Serializer.appendStringAndClose(sb, this.startParam, ')');
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, nativeByteBuffer);
    }

    public StartBot(InputPaymentCredentialsBase inputPaymentCredentialsBase, Peer3 peer3, long j, String str) {
        // bot and peer must not be null, but startParam may be.
        Intrinsics.checkNotNullParameter(inputPaymentCredentialsBase, "bot");
        Intrinsics.checkNotNullParameter(peer3, "peer");
        this.bot = inputPaymentCredentialsBase;
        this.peer = peer3;
        this.randomId = j;
        this.startParam = str;
    }
}
