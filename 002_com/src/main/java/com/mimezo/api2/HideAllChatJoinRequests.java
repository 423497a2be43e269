/*
 * Builds a request with an approval flag, a peer and an optional link string, and reads its reply
 * through Serializer.readObject with TlReader.listReader, cast to UpdateMarker2. writeBody emits a
 * flags word, then the peer, then the link only when it is set. getSize mirrors that layout, with
 * the link padded to a multiple of 4. There is no constructor, so peer stays null until it is
 * assigned, and both writeBody and getSize dereference it.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class HideAllChatJoinRequests implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(18);
    public boolean approved;
    public Peer3 peer;
    public String link;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean approved = this.approved;
        String link = this.link;
        // Bit 1 is approved and bit 2 marks that a link follows; approved with a link gives 3, and
        // a link alone gives 2.
        stream.writeInt32((link != null ? 2 : 0) | (approved ? 1 : 0));
        this.peer.write(stream);
        if (link != null) {
            Intrinsics.checkNotNull(link);
            stream.writeString(link);
        }
    }

    @Override
    public final int getConstructorId() {
        return -528091926;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HideAllChatJoinRequests)) return false;
        HideAllChatJoinRequests other = (HideAllChatJoinRequests) o;
        return this.approved == other.approved
                && Intrinsics.areEqual(this.peer, other.peer)
                && Intrinsics.areEqual(this.link, other.link);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException if listReader returns anything other than
        // UpdateMarker2.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        String link = this.link;
        return (link == null ? 0 : link.hashCode()) + ToStringAndHash.hashObject(this.peer, (this.approved ? 1231 : 1237) * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HideAllChatJoinRequests(approved=");
        sb.append(this.approved);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", link=");
        return Serializer.finishWithString(sb, this.link, ')');
    }

    @Override
    public final int getSize() {
        String link = this.link;
        int linkSize = 0;
        if (link != null) {
            int length = Utf8Utils.utf8Length(link);
            // Uses a 1-byte length prefix below 254 bytes and 4 bytes otherwise, then pads to a
            // multiple of 4; a 10-byte link gives 11, padded to 12.
            length = length < 254 ? length + 1 : length + 4;
            int padding = length & 3;
            linkSize = length + (padding != 0 ? 4 - padding : 0);
        }
        // 8 bytes cover the constructor id and the flags word.
        return this.peer.getSize() + linkSize + 8;
    }
}
