/*
 * Builds an outgoing request naming a peer and an int id, carrying optional message text, media,
 * reply markup, an entity list and a schedule date, plus the noWebpage and pending switches.
 * writeBody folds the switches and the presence of each optional field into a flags word, then
 * writes peer and id followed by only the present optional fields in a fixed order. getSize
 * predicts the byte count of that output. parseResponse decodes the reply with the shared list
 * reader, and equals, hashCode and toString cover all nine fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TypedObject;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlaggedListRequest implements TlMethod {
    public static final PacketFactory FACTORY = new PacketFactory(13);
    /**
     * Most fields are mutable and can be reassigned after construction; writeBody and getSize read
     * their current values each time they run.
     */
    public boolean noWebpage;
    public Peer3 peer;
    public int id;
    public String message;
    public InputMedia3 media;
    public final TypedObject replyMarkup;
    public ArrayList entities;
    /**
     * Nullable; when non-null it sets bit 32768 and is written as one int after all other optional
     * fields, which is the 4 bytes getSize counts for it.
     */
    public Integer scheduleDate;
    public final boolean pending;

    public FlaggedListRequest(boolean noWebpage, Peer3 peer, int id, String message, InputMedia3 media, TypedObject replyMarkup, ArrayList entities, Integer scheduleDate, boolean pending) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.noWebpage = noWebpage;
        this.peer = peer;
        this.id = id;
        this.message = message;
        this.media = media;
        this.replyMarkup = replyMarkup;
        this.entities = entities;
        this.scheduleDate = scheduleDate;
        this.pending = pending;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit layout: noWebpage 2, replyMarkup 4, entities 8, message 2048, media 16384,
        // scheduleDate 32768, and pending the sign bit. Example: a message with pending set gives
        // 2048 | Integer.MIN_VALUE = -2147481600, so a negative flags value is normal here.
        int noWebpageFlag = this.noWebpage ? 2 : 0;
        int hasMessage = this.message != null ? 1 : 0;
        int hasMedia = this.media != null ? 1 : 0;
        TlObject replyMarkup = this.replyMarkup;
        int hasReplyMarkup = replyMarkup != null ? 1 : 0;
        int hasEntities = this.entities != null ? 1 : 0;
        int hasScheduleDate = this.scheduleDate != null ? 1 : 0;
        int flags = noWebpageFlag;
        if (hasMessage != 0) {
            flags |= 2048;
        }
        if (hasMedia != 0) {
            flags |= 16384;
        }
        if (hasReplyMarkup != 0) {
            flags |= 4;
        }
        if (hasEntities != 0) {
            flags |= 8;
        }
        if (hasScheduleDate != 0) {
            flags |= 32768;
        }
        if (this.pending) {
            flags |= Integer.MIN_VALUE;
        }
        // Stream order is flags, peer and id, then message, media, replyMarkup, entities and
        // scheduleDate, each only when its bit is set. This order must stay aligned with the bits
        // a reader checks.
        stream.writeInt32(flags);
        this.peer.write(stream);
        stream.writeInt32(this.id);
        if (hasMessage != 0) {
            String message = this.message;
            Intrinsics.checkNotNull(message);
            stream.writeString(message);
        }
        if (hasMedia != 0) {
            TlObject media = this.media;
            Intrinsics.checkNotNull(media);
            media.write(stream);
        }
        if (hasReplyMarkup != 0) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
        if (hasEntities != 0) {
            // Each entity is written as a TL object after the vector header id 481674261; an
            // element that is not a TlObject throws ClassCastException.
            Iterator it = Serializer.writeVector(this.entities, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
        if (hasScheduleDate != 0) {
            Serializer.writeNullableInt(this.scheduleDate, stream);
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        // The reply is read with TlReader.listReader and cast to UpdateMarker2; any other decoded
        // type throws ClassCastException.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, buffer);
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231/1237, matching Boolean.hashCode. Nullable fields contribute 0 when
        // absent, and pending is folded in last.
        int hash = (com.mimezo.schema.ToStringAndHash.hashObject(this.peer, (this.noWebpage ? 1231 : 1237) * 31, 31) + this.id) * 31;
        String message = this.message;
        int hashCode = (hash + (message == null ? 0 : message.hashCode())) * 31;
        InputMedia3 media = this.media;
        int hashCode2 = (hashCode + (media == null ? 0 : media.hashCode())) * 31;
        TypedObject replyMarkup = this.replyMarkup;
        int hashCode3 = (hashCode2 + (replyMarkup == null ? 0 : replyMarkup.hashCode())) * 31;
        ArrayList entities = this.entities;
        int hashCode4 = (hashCode3 + (entities == null ? 0 : entities.hashCode())) * 31;
        Integer scheduleDate = this.scheduleDate;
        return ((hashCode4 + (scheduleDate != null ? scheduleDate.hashCode() : 0)) * 31) + (this.pending ? 1231 : 1237);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1224152952;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditMessage(noWebpage=");
        sb.append(this.noWebpage);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(", replyMarkup=");
        sb.append(this.replyMarkup);
        sb.append(", entities=");
        sb.append(this.entities);
        sb.append(", scheduleDate=");
        sb.append(this.scheduleDate);
        sb.append(", pending=");
        return ToStringAndHash.appendAndClose(sb, this.pending, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlaggedListRequest)) {
            return false;
        }
        FlaggedListRequest flaggedListRequest = (FlaggedListRequest) obj;
        // Checks the same nine fields hashCode uses, so equal requests always hash equally.
        return this.noWebpage == flaggedListRequest.noWebpage && Intrinsics.areEqual(this.peer, flaggedListRequest.peer) && this.id == flaggedListRequest.id && Intrinsics.areEqual(this.message, flaggedListRequest.message) && Intrinsics.areEqual(this.media, flaggedListRequest.media) && Intrinsics.areEqual(this.replyMarkup, flaggedListRequest.replyMarkup) && Intrinsics.areEqual(this.entities, flaggedListRequest.entities) && Intrinsics.areEqual(this.scheduleDate, flaggedListRequest.scheduleDate) && this.pending == flaggedListRequest.pending;
    }

    /**
     * No-argument form: peer is EmptyInputStub.INSTANCE, which passes the constructor's null
     * check, id is 0 and every optional field is absent. In that state writeBody emits flags 0
     * followed by that peer and id.
     */
    public FlaggedListRequest() {
        this(false, EmptyInputStub.INSTANCE, 0, null, null, null, null, null, false);
    }

    @Override
    public final int getSize() {
        TlObject replyMarkup = this.replyMarkup;
        // Starts with 8 fixed bytes plus replyMarkup; with the final 4 the fixed total is 12, of
        // which the flags word and id make 8. A present entity vector adds 8 for header and count
        // plus its elements.
        int size = (replyMarkup != null ? replyMarkup.getSize() : 0) + 8;
        ArrayList entities = this.entities;
        if (entities != null) {
            size += 8;
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                size += ((TlObject) it.next()).getSize();
            }
        }
        // Serialized string: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        String message = this.message;
        if (message != null) {
            int length = Utf8Utils.utf8Length(message);
            // Example: a 253-byte message takes a 1-byte prefix for 254, padded by 2 to 256. At
            // 254 bytes the 4-byte prefix applies instead, giving 258 padded to 260.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            size += length + (remainder == 0 ? 0 : 4 - remainder);
        }
        TlObject media = this.media;
        size += (media != null ? media.getSize() : 0) + (this.scheduleDate == null ? 0 : 4);
        TlObject peer = this.peer;
        return size + (peer != null ? peer.getSize() : 0) + 4;
    }
}
