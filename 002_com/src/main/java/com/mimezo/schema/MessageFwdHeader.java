/*
 * Holds the header of a forwarded message and encodes it as a TL object with a 32-bit flags word
 * that marks which optional fields follow. writeBody derives each flag from whether its field is
 * non-null, then writes only the present fields in a fixed order. getSize must count exactly those
 * same fields, or a buffer sized from it will not match the encoding. Only imported is a pure flag
 * with no body bytes, and date is always written. equals and hashCode cover all nine fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFwdHeader
implements TlSerializable,
TlObject {
    public static final TlObjectReader CREATOR = new TlObjectReader(12);
    public int date;
    public MessageEntityBase fromId;
    public String fromName;
    /**
     * Fixed at construction; it is carried only as flag bit 128, never as body bytes.
     */
    public final boolean imported;
    public Integer channelPost;
    public String postAuthor;
    public MessageEntityBase savedFromPeer;
    public Integer savedFromMsgId;
    public final String psaType;

    public MessageFwdHeader() {
        // Empty header: not imported, every optional field null and date 0, so only the flags word
        // and date are written.
        this(false, null, null, 0, null, null, null, null, null);
    }

    public MessageFwdHeader(boolean imported, MessageEntityBase fromId, String fromName, int date, Integer channelPost, String postAuthor, MessageEntityBase savedFromPeer, Integer savedFromMsgId, String psaType) {
        this.imported = imported;
        this.fromId = fromId;
        this.fromName = fromName;
        this.date = date;
        this.channelPost = channelPost;
        this.postAuthor = postAuthor;
        this.savedFromPeer = savedFromPeer;
        this.savedFromMsgId = savedFromMsgId;
        this.psaType = psaType;
    }

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        int n;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The saved-from pair is all or nothing: if only one of peer and message id is set,
        // neither is written and bit 16 stays clear.
        boolean bl = this.savedFromPeer != null && this.savedFromMsgId != null;
        boolean bl2 = this.fromId != null;
        boolean bl3 = this.fromName != null;
        boolean bl4 = this.channelPost != null;
        boolean bl5 = this.postAuthor != null;
        boolean bl6 = this.psaType != null;
        // Bit layout: fromId 1, channelPost 4, postAuthor 8, saved-from pair 16, fromName 32,
        // psaType 64, imported 128. For example, fromId plus imported gives 129.
        int n2 = (bl ? 16 : 0) | (this.imported ? 128 : 0) | (bl2 ? 1 : 0) | (bl3 ? 32 : 0);
        int n3 = bl4 ? 4 : 0;
        n2 |= n3 | (bl5 ? 8 : 0);
        if (bl6) {
            n = 64;
        } else {
            n = 0;
        }
        tlStream.writeInt32(n2 | n);
        // Fields go out in this fixed order: fromId, fromName, date, channelPost, postAuthor,
        // savedFromPeer, savedFromMsgId, psaType. getSize must account for the same set.
        if (bl2) {
            TlObject tlObject = this.fromId;
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(tlStream);
        }
        if (bl3) {
            String string = this.fromName;
            Intrinsics.checkNotNull(string);
            tlStream.writeString(string);
        }
        // date has no flag and is written unconditionally between fromName and the remaining
        // optional fields.
        tlStream.writeInt32(this.date);
        if (bl4) {
            Serializer.writeInt(this.channelPost, tlStream);
        }
        if (bl5) {
            String string = this.postAuthor;
            Intrinsics.checkNotNull(string);
            tlStream.writeString(string);
        }
        if (bl) {
            TlObject tlObject = this.savedFromPeer;
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(tlStream);
        }
        if (bl) {
            Serializer.writeInt(this.savedFromMsgId, tlStream);
        }
        if (bl6) {
            Intrinsics.checkNotNull(this.psaType);
            tlStream.writeString(this.psaType);
        }
    }

    public final MessageEntityBase getFromId() {
        return this.fromId;
    }

    public int getConstructorId() {
        return 1601666510;
    }

    @Override
    public int getSize() {
        TlObject fromId = this.fromId;
        int size;
        // A missing fromId adds nothing, matching its clear flag bit 1.
        if (fromId != null) {
            size = fromId.getSize();
        } else {
            size = 0;
        }
        // flags and date
        size += 8;
        // channelPost is a plain 4-byte int when present.
        size += this.channelPost == null ? 0 : 4;
        // TL strings: 1-byte length prefix below 254 bytes, else 4 bytes, padded to a multiple of 4
        String postAuthor = this.postAuthor;
        int postAuthorSize;
        if (postAuthor == null) {
            postAuthorSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(postAuthor);
            // Worked example: a 5-byte author becomes 6 with the prefix, and 6 & 3 = 2, so 2
            // padding bytes make 8. A 254-byte author becomes 258 and pads to 260.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int rest = length & 3;
            postAuthorSize = length + (rest == 0 ? 0 : 4 - rest);
        }
        size += postAuthorSize;
        TlObject savedFromPeer = this.savedFromPeer;
        // Counted under the same both-present condition that writeBody uses for bit 16: the peer's
        // size plus 4 for the message id.
        size += savedFromPeer != null && this.savedFromMsgId != null ? savedFromPeer.getSize() + (this.savedFromMsgId == null ? 0 : 4) : 0;
        String fromName = this.fromName;
        int fromNameSize;
        if (fromName == null) {
            fromNameSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(fromName);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int rest = length & 3;
            fromNameSize = length + (rest == 0 ? 0 : 4 - rest);
        }
        size += fromNameSize;
        String psaType = this.psaType;
        // Same string sizing as above; for example, a 3-byte psaType takes exactly 4 bytes, since
        // 3 + 1 leaves no remainder.
        int psaTypeSize = 0;
        if (psaType != null) {
            int length = Utf8Utils.utf8Length(psaType);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int rest = length & 3;
            if (rest != 0) {
                psaTypeSize = 4 - rest;
            }
            psaTypeSize += length;
        }
        // plus the constructor id
        return size + psaTypeSize + 4;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageFwdHeader)) {
            return false;
        }
        if (this.imported != ((MessageFwdHeader)object).imported) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so absent optional fields match.
        if (!Intrinsics.areEqual(this.fromId, ((MessageFwdHeader)object).fromId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromName, ((MessageFwdHeader)object).fromName)) {
            return false;
        }
        if (this.date != ((MessageFwdHeader)object).date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelPost, ((MessageFwdHeader)object).channelPost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postAuthor, ((MessageFwdHeader)object).postAuthor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedFromPeer, ((MessageFwdHeader)object).savedFromPeer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savedFromMsgId, ((MessageFwdHeader)object).savedFromMsgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.psaType, ((MessageFwdHeader)object).psaType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The fields are
        // folded with the multiply-by-31 scheme in the same order that equals checks them.
        int result = (this.imported ? 1231 : 1237) * 31;
        MessageEntityBase fromId = this.fromId;
        result = (result + (fromId == null ? 0 : fromId.hashCode())) * 31;
        String fromName = this.fromName;
        result = ((result + (fromName == null ? 0 : fromName.hashCode())) * 31 + this.date) * 31;
        Integer channelPost = this.channelPost;
        result = (result + (channelPost == null ? 0 : channelPost.hashCode())) * 31;
        String postAuthor = this.postAuthor;
        result = (result + (postAuthor == null ? 0 : postAuthor.hashCode())) * 31;
        MessageEntityBase savedFromPeer = this.savedFromPeer;
        result = (result + (savedFromPeer == null ? 0 : savedFromPeer.hashCode())) * 31;
        Integer savedFromMsgId = this.savedFromMsgId;
        result = (result + (savedFromMsgId == null ? 0 : savedFromMsgId.hashCode())) * 31;
        String psaType = this.psaType;
        return result + (psaType != null ? psaType.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }

    public String toString() {
        // Lists every field in constructor order.
        return Serializer.closeToString(new StringBuilder("MessageFwdHeader(imported=").append(this.imported).append(", fromId=")
                .append(this.fromId).append(", fromName=").append(this.fromName).append(", date=").append(this.date).append(", channelPost=")
                .append(this.channelPost).append(", postAuthor=").append(this.postAuthor).append(", savedFromPeer=").append(this.savedFromPeer)
                .append(", savedFromMsgId=").append(this.savedFromMsgId).append(", psaType="), this.psaType, ')');
    }
}
