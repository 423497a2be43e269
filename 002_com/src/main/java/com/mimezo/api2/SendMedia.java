/*
 * Builds a media-send call from a peer, a media object, message text and a randomId, plus an
 * optional reply id, reply markup, entity list, schedule date and sendAs. writeBody first writes a
 * flags word whose bits record four switches and which optional fields are non-null. It then
 * writes the fields in a fixed order and skips absent ones, and getSize adds up the same parts.
 * The reply is read as a TlUpdates. Setters can replace the no-arg defaults afterwards, but
 * background, clearDraft, noforwards and replyMarkup are final and are set only through the full
 * constructor.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.InputMediaEmpty;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.TypedObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendMedia implements TlMethod {
    public static final TypeReader TYPE_INFO = new TypeReader(4);

    public final boolean background;

    public final boolean clearDraft;

    public ArrayList entities;

    public InputMedia3 media;

    public final boolean noforwards;

    public Peer3 peer;

    public String message;

    public long randomId;

    public final TypedObject replyMarkup;

    public Integer replyToMsgId;

    public Integer scheduleDate;

    public Peer3 sendAs;

    public boolean silent;

    public SendMedia() {
        // Passes non-null stubs for peer and media so the constructor's checks pass, and leaves
        // every optional field null.
        this(false, false, false, false, EmptyInputStub.INSTANCE, null, InputMediaEmpty.INSTANCE, "", 0L, null, null, null, null);
    }

    /**
     * Only peer and media are null-checked here; message is stored as given, while setMessage
     * refuses null.
     */
    public SendMedia(boolean silent, boolean background, boolean clearDraft, boolean noforwards, Peer3 peer, Integer replyToMsgId, InputMedia3 media, String message, long randomId, TypedObject replyMarkup, ArrayList entities, Integer scheduleDate, Peer3 sendAs) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(media, "media");
        this.silent = silent;
        this.background = background;
        this.clearDraft = clearDraft;
        this.noforwards = noforwards;
        this.peer = peer;
        this.replyToMsgId = replyToMsgId;
        this.media = media;
        this.message = message;
        this.randomId = randomId;
        this.replyMarkup = replyMarkup;
        this.entities = entities;
        this.scheduleDate = scheduleDate;
        this.sendAs = sendAs;
    }
    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The presence of each optional field is taken once and used both for the flags word and
        // for deciding what to write below, so the flags and the body agree. replyMarkup is copied
        // to a local for the same reason. Example: silent true, replyToMsgId set and sendAs set,
        // with everything else off or null, gives 32 | 1 | 8192 = 8225.
        int i = (this.replyToMsgId != null ? 1 : 0);
        TlObject tlObjectAsTlObject = this.replyMarkup;
        int i2 = (tlObjectAsTlObject != null ? 1 : 0);
        int i3 = (this.entities != null ? 1 : 0);
        int i4 = (this.scheduleDate != null ? 1 : 0);
        int i5 = (this.sendAs != null ? 1 : 0);
        // flags word: one bit per switch and per optional field present
        stream.writeInt32((this.silent ? 32 : 0) | (this.background ? 64 : 0) | (this.clearDraft ? 128 : 0) | (this.noforwards ? 16384 : 0) | i | (i2 != 0 ? 4 : 0) | (i3 != 0 ? 8 : 0) | (i4 != 0 ? 1024 : 0) | (i5 != 0 ? 8192 : 0));
        // Body order is fixed: peer, the optional reply id, media, message and randomId, then the
        // optional markup, entities, schedule date and sendAs. Absent optional parts take no
        // bytes.
        this.peer.write(stream);
        if (i != 0) {
            Serializer.writeInteger(this.replyToMsgId, stream);
        }
        this.media.write(stream);
        stream.writeString(this.message);
        stream.writeInt64(this.randomId);
        if (i2 != 0) {
            Intrinsics.checkNotNull(tlObjectAsTlObject);
            tlObjectAsTlObject.write(stream);
        }
        if (i3 != 0) {
            // Entities go out as a vector opened by Serializer.beginVector with the same header id
            // that ReceivedMessages expects in replies, and each element then writes itself. An
            // element that is not a TlObject throws ClassCastException.
            Iterator it2 = Serializer.beginVector(this.entities, stream, 0x1CB5C415);
            while (it2.hasNext()) {
                ((TlObject) it2.next()).write(stream);
            }
        }
        if (i4 != 0) {
            Serializer.writeInteger(this.scheduleDate, stream);
        }
        if (i5 != 0) {
            TlObject tlObjectAsTlObject2 = this.sendAs;
            Intrinsics.checkNotNull(tlObjectAsTlObject2);
            tlObjectAsTlObject2.write(stream);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four switches as 1231 or 1237 and then each field in equals order with
        // multiplier 31. Null optional fields add 0, and randomId is reduced to an int by xoring
        // its high and low halves.
        int iH = ArrayToString.addHash(this.peer, (((((((this.silent ? 1231 : 1237) * 31) + (this.background ? 1231 : 1237)) * 31) + (this.clearDraft ? 1231 : 1237)) * 31) + (this.noforwards ? 1231 : 1237)) * 31, 31);
        Integer num = this.replyToMsgId;
        int iHashCode = ((iH + (num == null ? 0 : num.hashCode())) * 31) + this.media.hashCode();
        int iQ = Serializer.addStringHash(iHashCode * 31, 31, this.message);
        long j = this.randomId;
        int i = (iQ + ((int) (j ^ (j >>> 32)))) * 31;
        TypedObject typedObject = this.replyMarkup;
        int iHashCode2 = (i + (typedObject == null ? 0 : typedObject.hashCode())) * 31;
        ArrayList arrayList = this.entities;
        int iHashCode3 = (iHashCode2 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num2 = this.scheduleDate;
        int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Peer3 peer3 = this.sendAs;
        return iHashCode4 + (peer3 != null ? peer3.hashCode() : 0);
    }

    @Override
    public final int getSize() {
        int iV = 0;
        Integer num = this.replyToMsgId;
        // Starts at 8, the 4-byte flags word plus 4 bytes of fixed overhead, and adds 4 when a
        // reply id is present. Each optional part is counted only when it is non-null, mirroring
        // the checks in writeBody.
        int i = (num == null ? 0 : 4) + 8;
        TlObject tlObjectAsTlObject = this.replyMarkup;
        if (tlObjectAsTlObject != null) {
            iV = tlObjectAsTlObject.getSize();
        }
        int i2 = i + iV;
        ArrayList arrayList = this.entities;
        if (arrayList == null) {
            iV = 0;
        } else {
            // A present entity list costs 8 bytes before its items, for the vector header and the
            // count, even when it is empty.
            iV = 8;
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                iV += ((TlObject) it2.next()).getSize();
            }
        }
        int i3 = i2 + iV;
        Integer num2 = this.scheduleDate;
        int i4 = i3 + (num2 == null ? 0 : 4);
        TlObject tlObjectAsTlObject3 = this.sendAs;
        int iV2 = i4 + (tlObjectAsTlObject3 != null ? tlObjectAsTlObject3.getSize() : 0);
        TlObject tlObjectAsTlObject4 = this.peer;
        int iV3 = iV2 + (tlObjectAsTlObject4 != null ? tlObjectAsTlObject4.getSize() : 0);
        TlObject tlObjectAsTlObject5 = this.media;
        int iV4 = iV3 + (tlObjectAsTlObject5 != null ? tlObjectAsTlObject5.getSize() : 0);
        String str = this.message;
        iV = 0;
        if (str != null) {
            // length prefix plus the bytes, padded to a multiple of 4
            int iUtf8Length = Utf8Utils.utf8Length(str);
            // A UTF-8 length under 254 uses a 1-byte prefix and anything longer uses 4 bytes. For
            // example, 253 bytes gives 254, padded to 256, while 254 bytes gives 258, padded to
            // 260, and an empty message gives 1, padded to 4.
            iV = iUtf8Length + (iUtf8Length < 254 ? 1 : 4);
            iV += (iV & 3) != 0 ? 4 - (iV & 3) : 0;
        }
        // The final 8 is the randomId written by writeInt64.
        return iV4 + iV + 8;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * Passing null drops the entity vector and clears flag bit 8 on the next write.
     */
    public final void setEntities(ArrayList entities) {
        this.entities = entities;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setPeer(Peer3 peer) {
        this.peer = peer;
    }

    public final void setRandomId(long randomId) {
        this.randomId = randomId;
    }

    /**
     * A null reply id or schedule date clears flag bit 1 or bit 1024 respectively and omits the
     * 4-byte value.
     */
    public final void setReplyToMsgId(Integer replyToMsgId) {
        this.replyToMsgId = replyToMsgId;
    }

    public final void setScheduleDate(Integer scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * Null removes sendAs and its 8192 flag bit.
     */
    public final void setSendAs(Peer3 sendAs) {
        this.sendAs = sendAs;
    }

    public final void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendMedia)) return false;
        SendMedia other = (SendMedia)o;
        if (this.silent != other.silent) return false;
        if (this.background != other.background) return false;
        if (this.clearDraft != other.clearDraft) return false;
        if (this.noforwards != other.noforwards) return false;
        if (!Intrinsics.areEqual(peer, other.peer)) return false;
        if (!Intrinsics.areEqual(replyToMsgId, other.replyToMsgId)) return false;
        if (!Intrinsics.areEqual(media, other.media)) return false;
        if (!Intrinsics.areEqual(message, other.message)) return false;
        if (this.randomId != other.randomId) return false;
        if (!Intrinsics.areEqual(replyMarkup, other.replyMarkup)) return false;
        if (!Intrinsics.areEqual(entities, other.entities)) return false;
        if (!Intrinsics.areEqual(scheduleDate, other.scheduleDate)) return false;
        if (!Intrinsics.areEqual(sendAs, other.sendAs)) return false;
        return true;
    }

    @Override
    public final int getConstructorId() {
        return 0xE25FF8E0;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is read through TlReader.listReader and cast to TlUpdates, as in
        // HideChatJoinRequest.
        return (TlUpdates) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final String toString() {
        boolean silent = this.silent;
        boolean background = this.background;
        boolean clearDraft = this.clearDraft;
        boolean noforwards = this.noforwards;
        Peer3 peer = this.peer;
        Integer replyToMsgId = this.replyToMsgId;
        InputMedia3 media = this.media;
        String message = this.message;
        long randomId = this.randomId;
        TypedObject replyMarkup = this.replyMarkup;
        ArrayList entities = this.entities;
        Integer scheduleDate = this.scheduleDate;
        StringBuilder sb = new StringBuilder("SendMedia(silent=");
        sb.append(silent);
        sb.append(", background=");
        sb.append(background);
        sb.append(", clearDraft=");
        sb.append(clearDraft);
        sb.append(", noforwards=");
        sb.append(noforwards);
        sb.append(", peer=");
        sb.append(peer);
        sb.append(", replyToMsgId=");
        sb.append(replyToMsgId);
        sb.append(", media=");
        sb.append(media);
        sb.append(", message=");
        sb.append(message);
        sb.append(", randomId=");
        sb.append(randomId);
        sb.append(", replyMarkup=");
        sb.append(replyMarkup);
        sb.append(", entities=");
        sb.append(entities);
        sb.append(", scheduleDate=");
        sb.append(scheduleDate);
        sb.append(", sendAs=");
        // sendAs is appended last through Serializer.appendLast, which also receives the closing
        // parenthesis.
        return Serializer.appendLast(sb, this.sendAs, ')');
    }
}
