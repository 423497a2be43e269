/*
 * Builds an outgoing request for a peer with an optional link and optional search text q, paged by
 * offsetDate, offsetUser and limit, plus a requested switch. writeBody encodes requested and the
 * presence of link and q in a flags word. It then writes peer, the present strings, offsetDate,
 * offsetUser and limit, and getSize predicts that byte count. The reply is decoded as
 * ChatInviteImporters through that class's factory.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.EmptyMessage;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetChatInviteImporters implements TlMethod {
    public static final TlObjectReader FACTORY = new TlObjectReader(1);
    public boolean requested;
    public Peer3 peer;
    public String link;
    public String q;
    public int offsetDate;
    /**
     * Required: the constructor rejects null, and writeBody writes it unconditionally after
     * offsetDate.
     */
    public InputPaymentCredentialsBase offsetUser;
    public int limit;

    public GetChatInviteImporters(boolean requested, Peer3 peer, String link, String q, int offsetDate, InputPaymentCredentialsBase offsetUser, int limit) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(offsetUser, "offsetUser");
        this.requested = requested;
        this.peer = peer;
        this.link = link;
        this.q = q;
        this.offsetDate = offsetDate;
        this.offsetUser = offsetUser;
        this.limit = limit;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int requestedFlag = this.requested ? 1 : 0;
        int hasLink = this.link != null ? 1 : 0;
        int hasQuery = 0;
        // Bit layout: requested 1, link 2, q 4. Example: requested set with q present and no link
        // gives 1 | 4 = 5.
        int flags = (hasLink != 0 ? 2 : 0) | requestedFlag;
        if (this.q != null) {
            hasQuery = 1;
        }
        if (hasQuery != 0) {
            flags |= 4;
        }
        // Fields follow in this order: peer, then link and q only when their bits are set, then
        // offsetDate, offsetUser and limit.
        stream.writeInt32(flags);
        this.peer.write(stream);
        if (hasLink != 0) {
            String link = this.link;
            Intrinsics.checkNotNull(link);
            stream.writeString(link);
        }
        if (hasQuery != 0) {
            String q = this.q;
            Intrinsics.checkNotNull(q);
            stream.writeString(q);
        }
        stream.writeInt32(this.offsetDate);
        this.offsetUser.write(stream);
        stream.writeInt32(this.limit);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        // Decoding is delegated to Serializer.readTyped with ChatInviteImporters.FACTORY, and the
        // result is cast to that type.
        return (ChatInviteImporters) Serializer.readTyped(ChatInviteImporters.FACTORY, buffer);
    }

    @Override
    public final int hashCode() {
        int hash = com.mimezo.schema.ToStringAndHash.hashObject(this.peer, (this.requested ? 1231 : 1237) * 31, 31);
        String link = this.link;
        int linkHash = (hash + (link == null ? 0 : link.hashCode())) * 31;
        String q = this.q;
        int queryHash = ((linkHash + (q != null ? q.hashCode() : 0)) * 31 + this.offsetDate) * 31;
        // offsetUser is dereferenced without a null check because the constructor requires it
        // non-null; link and q add 0 when null.
        return ((this.offsetUser.hashCode() + queryHash) * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return -553329330;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetChatInviteImporters(requested=");
        sb.append(this.requested);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", q=");
        sb.append(this.q);
        sb.append(", offsetDate=");
        sb.append(this.offsetDate);
        sb.append(", offsetUser=");
        sb.append(this.offsetUser);
        sb.append(", limit=");
        return ToStringHelper.appendAndClose(sb, this.limit, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetChatInviteImporters)) {
            return false;
        }
        GetChatInviteImporters getChatInviteImporters = (GetChatInviteImporters) obj;
        return this.requested == getChatInviteImporters.requested && Intrinsics.areEqual(this.peer, getChatInviteImporters.peer) && Intrinsics.areEqual(this.link, getChatInviteImporters.link) && Intrinsics.areEqual(this.q, getChatInviteImporters.q) && this.offsetDate == getChatInviteImporters.offsetDate && Intrinsics.areEqual(this.offsetUser, getChatInviteImporters.offsetUser) && this.limit == getChatInviteImporters.limit;
    }

    public GetChatInviteImporters() {
        // Defaults: peer EmptyInputStub.INSTANCE and offsetUser EmptyMessage.INSTANCE satisfy the
        // constructor's null checks. Both strings are absent, and offsetDate and limit are 0.
        this(false, EmptyInputStub.INSTANCE, null, null, 0, EmptyMessage.INSTANCE, 0);
    }

    @Override
    public final int getSize() {
        // Serialized strings: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        String link = this.link;
        int linkSize;
        if (link == null) {
            linkSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(link);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            linkSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The fixed bytes are this 8 plus two later 4s, 16 in all; the flags word, offsetDate and
        // limit written by writeBody make 12 of them.
        int size = 8 + linkSize;
        String q = this.q;
        int querySize;
        if (q == null) {
            querySize = 0;
        } else {
            // Example: a q of 5 bytes becomes 6 with its prefix, padded by 2 to 8.
            int length = Utf8Utils.utf8Length(q);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            querySize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += querySize;
        TlObject peer = this.peer;
        size += (peer != null ? peer.getSize() : 0) + 4;
        TlObject offsetUser = this.offsetUser;
        return size + (offsetUser != null ? offsetUser.getSize() : 0) + 4;
    }
}
