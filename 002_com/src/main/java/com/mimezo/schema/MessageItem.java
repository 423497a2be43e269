/*
 * Models one message as a TL object whose body starts with a 32-bit flags word telling which
 * optional parts follow. The main constructor takes every field and requires non-null peerId and
 * message, while the no-argument constructor fills in neutral defaults. writeBody packs boolean
 * options and null tests into the flags word, writes it, then writes id and each present part in a
 * fixed order, and getSize adds up the same pieces in bytes. equals and hashCode cover all
 * constructor fields, and getters and setters expose a subset of them to callers.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.model.Message2;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageItem implements MessageBase {
    public static final TlObjectReader READER = new TlObjectReader(14);
    /**
     * Created fresh by the main constructor and never reassigned; it is left out of equals,
     * hashCode, toString and serialization, so two items that differ only here compare equal.
     */
    public final Message2 descriptor;
    /**
     * editHide, pending, pinned, fromScheduled, noforwards and broadcastList are final, so they
     * can only be chosen through the constructor, while the other flags and fields can be changed
     * after construction.
     */
    public final boolean editHide;
    public boolean legacy;
    public boolean mediaUnread;
    public boolean mentioned;
    public boolean out;
    public final boolean pending;
    public final boolean pinned;
    public boolean post;
    /**
     * Nullable reference fields such as this one are optional parts: null clears their presence
     * bit in writeBody and removes them from getSize, so null means absent, not empty or zero.
     */
    public ArrayList restrictionReason;
    public MessageReactions reactions;
    public boolean silent;
    public Integer ttlPeriod;
    public String postAuthor;
    public Long groupedId;
    public Integer editDate;
    public final boolean fromScheduled;
    public final boolean noforwards;

    public MessageReplies replies;
    public MessageReplyHeader replyTo;
    public final boolean broadcastList;
    public Long viaBotId;
    public MessageFwdHeader fwdFrom;
    public MessageEntityBase fromId;
    public MessageEntityBase peerId;
    public int id;
    public int date;
    public String message;
    public TlMessageMedia media;
    public TypedObject replyMarkup;
    /**
     * Raw lists, like restrictionReason, whose elements writeBody and getSize cast to TlObject; an
     * element of any other type fails with ClassCastException there.
     */
    public ArrayList entities;
    /**
     * views and forwards share one flag bit, 1024, which is set only when both are non-null; if
     * just one of them is set, neither is written and getSize counts neither.
     */
    public Integer views;
    public Integer forwards;

    /**
     * Only peerId and message are null-checked; every other reference may be null and then counts
     * as absent when written. Each call also creates a new Message2 for descriptor.
     */
    public MessageItem(boolean out, boolean mentioned, boolean mediaUnread, boolean silent, boolean post,
            boolean fromScheduled, boolean legacy, boolean editHide, boolean pinned, boolean noforwards, int id,
            MessageEntityBase fromId, MessageEntityBase peerId, MessageFwdHeader fwdFrom, Long viaBotId, boolean broadcastList,
            MessageReplyHeader replyTo, int date, String message, TlMessageMedia media, TypedObject replyMarkup,
            ArrayList entities, Integer views, Integer forwards, MessageReplies replies, Integer editDate,
            String postAuthor, Long groupedId, MessageReactions reactions, ArrayList restrictionReason,
            Integer ttlPeriod, boolean pending) {
        // These Kotlin runtime checks throw on null, so a MessageItem never starts out with a null
        // peerId or message.
        Intrinsics.checkNotNullParameter(peerId, "peerId");
        Intrinsics.checkNotNullParameter(message, "message");
        this.out = out;
        this.mentioned = mentioned;
        this.mediaUnread = mediaUnread;
        this.silent = silent;
        this.post = post;
        this.fromScheduled = fromScheduled;
        this.legacy = legacy;
        this.editHide = editHide;
        this.pinned = pinned;
        this.noforwards = noforwards;
        this.id = id;
        this.fromId = fromId;
        this.peerId = peerId;
        this.fwdFrom = fwdFrom;
        this.viaBotId = viaBotId;
        this.broadcastList = broadcastList;
        this.replyTo = replyTo;
        this.date = date;
        this.message = message;
        this.media = media;
        this.replyMarkup = replyMarkup;
        this.entities = entities;
        this.views = views;
        this.forwards = forwards;
        this.replies = replies;
        this.editDate = editDate;
        this.postAuthor = postAuthor;
        this.groupedId = groupedId;
        this.reactions = reactions;
        this.restrictionReason = restrictionReason;
        this.ttlPeriod = ttlPeriod;
        this.pending = pending;
        this.descriptor = new Message2();
    }

    /**
     * Passes EmptyMessageEntityBase.INSTANCE and an empty string because the main constructor rejects a null
     * peerId or message.
     */
    public MessageItem() {
        this(false, false, false, false, false, false, false, false, false, false, 0, null, EmptyMessageEntityBase.INSTANCE, null,
                null, false, null, 0, "", null, null, null, null, null, null, null, null, null, null, null, null,
                false);
    }

    public final Integer getViews() {
        return this.views;
    }

    public final void setForwards(Integer forwards) {
        this.forwards = forwards;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each flag below is a distinct power of two, so OR-ing them builds the flags word without
        // overlap; for example, out set, mentioned set and a non-null fromId give 2 | 16 | 256 =
        // 274.
        int viewsAndForwardsFlag = this.views != null && this.forwards != null ? 1024 : 0;
        int outFlag = this.out ? 2 : 0;
        int mentionedFlag = this.mentioned ? 16 : 0;
        int mediaUnreadFlag = this.mediaUnread ? 32 : 0;
        int silentFlag = this.silent ? 8192 : 0;
        int postFlag = this.post ? 16384 : 0;
        int fromScheduledFlag = this.fromScheduled ? 262144 : 0;
        int legacyFlag = this.legacy ? 524288 : 0;
        int editHideFlag = this.editHide ? 2097152 : 0;
        int pinnedFlag = this.pinned ? 16777216 : 0;
        int noforwardsFlag = this.noforwards ? 67108864 : 0;
        // Presence bits from here on mirror a field being non-null, except broadcastList; the
        // boolean bits above are carried only in the flags word and have no bytes of their own.
        int hasFromId = this.fromId != null ? 256 : 0;
        int hasFwdFrom = this.fwdFrom != null ? 4 : 0;
        int hasViaBotId = this.viaBotId != null ? 2048 : 0;
        int broadcastListFlag = this.broadcastList ? 1073741824 : 0;
        int hasReplyTo = this.replyTo != null ? 8 : 0;
        int hasMedia = this.media != null ? 512 : 0;
        int hasReplyMarkup = this.replyMarkup != null ? 64 : 0;
        int hasEntities = this.entities != null ? 128 : 0;
        int hasReplies = this.replies != null ? 8388608 : 0;
        int hasEditDate = this.editDate != null ? 32768 : 0;
        int hasPostAuthor = this.postAuthor != null ? 65536 : 0;
        int hasGroupedId = this.groupedId != null ? 131072 : 0;
        int hasReactions = this.reactions != null ? 1048576 : 0;
        int hasRestrictionReason = this.restrictionReason != null ? 4194304 : 0;
        int hasTtlPeriod = this.ttlPeriod != null ? 33554432 : 0;
        // pending takes the sign bit (Integer.MIN_VALUE), so a pending item always writes a
        // negative flags word.
        stream.writeInt32((this.pending ? Integer.MIN_VALUE : 0) | viewsAndForwardsFlag | outFlag | mentionedFlag | mediaUnreadFlag | silentFlag | postFlag | fromScheduledFlag | legacyFlag | editHideFlag | pinnedFlag | noforwardsFlag | hasFromId | hasFwdFrom | hasViaBotId | broadcastListFlag | hasReplyTo | hasMedia | hasReplyMarkup | hasEntities | hasReplies | hasEditDate | hasPostAuthor | hasGroupedId | hasReactions | hasRestrictionReason | hasTtlPeriod);
        stream.writeInt32(this.id);
        // Each optional part is tested through the flag value computed above rather than the field
        // again, so what is written always agrees with the bits already in the flags word.
        if (hasFromId != 0) {
            TlObject fromId = this.fromId;
            Intrinsics.checkNotNull(fromId);
            fromId.write(stream);
        }
        // peerId has no flag because it is required; it is written unconditionally, so a null
        // peerId would throw here.
        this.peerId.write(stream);
        if (hasFwdFrom != 0) {
            MessageFwdHeader messagefwdheader = this.fwdFrom;
            Intrinsics.checkNotNull(messagefwdheader);
            Serializer.writeObject(messagefwdheader, stream);
        }
        if (hasViaBotId != 0) {
            Serializer.writeLong(this.viaBotId, stream);
        }
        if (hasReplyTo != 0) {
            MessageReplyHeader messagereplyheader = this.replyTo;
            Intrinsics.checkNotNull(messagereplyheader);
            Serializer.writeObject(messagereplyheader, stream);
        }
        // date and message are always written, between replyTo and media; the fixed order of
        // writes here defines the layout, so getSize must count exactly these pieces.
        stream.writeInt32(this.date);
        stream.writeString(this.message);
        if (hasMedia != 0) {
            TlObject media = this.media;
            Intrinsics.checkNotNull(media);
            media.write(stream);
        }
        if (hasReplyMarkup != 0) {
            TlObject replyMarkup = this.replyMarkup;
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
        if (hasEntities != 0) {
            // entities and restrictionReason are written as vectors: Serializer.beginVector
            // receives the list and returns an iterator over it, and each element then writes
            // itself; getSize counts 8 bytes for the vector start plus the element sizes.
            Iterator it = Serializer.beginVector(this.entities, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
        // Both checks use the shared bit, so views is always followed by forwards and the two take
        // eight bytes together.
        if (viewsAndForwardsFlag != 0) {
            Serializer.writeInt(this.views, stream);
        }
        if (viewsAndForwardsFlag != 0) {
            Serializer.writeInt(this.forwards, stream);
        }
        if (hasReplies != 0) {
            MessageReplies messagereplies = this.replies;
            Intrinsics.checkNotNull(messagereplies);
            Serializer.writeObject(messagereplies, stream);
        }
        if (hasEditDate != 0) {
            Serializer.writeInt(this.editDate, stream);
        }
        if (hasPostAuthor != 0) {
            String postAuthor = this.postAuthor;
            Intrinsics.checkNotNull(postAuthor);
            stream.writeString(postAuthor);
        }
        // groupedId goes out as an eight-byte long through Serializer.writeLong, as viaBotId does,
        // and getSize counts 8 for each.
        if (hasGroupedId != 0) {
            Serializer.writeLong(this.groupedId, stream);
        }
        if (hasReactions != 0) {
            MessageReactions messagereactions = this.reactions;
            Intrinsics.checkNotNull(messagereactions);
            Serializer.writeObject(messagereactions, stream);
        }
        if (hasRestrictionReason != 0) {
            Iterator it2 = Serializer.beginVector(this.restrictionReason, stream, 481674261);
            while (it2.hasNext()) {
                ((TlObject) it2.next()).write(stream);
            }
        }
        if (hasTtlPeriod != 0) {
            Serializer.writeInt(this.ttlPeriod, stream);
        }
    }

    /**
     * These setters change fields that writeBody reads when it builds the flags, so a later write
     * or getSize reflects the new presence or absence.
     */
    public final void setFromId(MessageEntityBase fromId) {
        this.fromId = fromId;
    }

    public final void setFwdFrom(MessageFwdHeader fwdFrom) {
        this.fwdFrom = fwdFrom;
    }

    public final void setMedia(TlMessageMedia media) {
        this.media = media;
    }

    /**
     * Keeps message non-null, matching the constructor check, because writeBody writes it
     * unconditionally.
     */
    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setReplyMarkup(TypedObject replyMarkup) {
        this.replyMarkup = replyMarkup;
    }

    @Override
    public final Message2 getDescriptor() {
        return this.descriptor;
    }

    public final void setViaBotId(Long viaBotId) {
        this.viaBotId = viaBotId;
    }

    public final ArrayList getEntities() {
        return this.entities;
    }

    @Override
    public final int getConstructorId() {
        return 940666592;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageItem)) {
            return false;
        }
        MessageItem messageitem = (MessageItem) obj;
        // Compares all 32 constructor fields, reference ones null-safely through
        // Intrinsics.areEqual; descriptor is not compared.
        if (this.out != messageitem.out || this.mentioned != messageitem.mentioned || this.mediaUnread != messageitem.mediaUnread || this.silent != messageitem.silent || this.post != messageitem.post || this.fromScheduled != messageitem.fromScheduled || this.legacy != messageitem.legacy || this.editHide != messageitem.editHide || this.pinned != messageitem.pinned || this.noforwards != messageitem.noforwards || this.id != messageitem.id || !Intrinsics.areEqual(this.fromId, messageitem.fromId) || !Intrinsics.areEqual(this.peerId, messageitem.peerId) || !Intrinsics.areEqual(this.fwdFrom, messageitem.fwdFrom) || !Intrinsics.areEqual(this.viaBotId, messageitem.viaBotId) || this.broadcastList != messageitem.broadcastList || !Intrinsics.areEqual(this.replyTo, messageitem.replyTo) || this.date != messageitem.date || !Intrinsics.areEqual(this.message, messageitem.message) || !Intrinsics.areEqual(this.media, messageitem.media) || !Intrinsics.areEqual(this.replyMarkup, messageitem.replyMarkup) || !Intrinsics.areEqual(this.entities, messageitem.entities) || !Intrinsics.areEqual(this.views, messageitem.views) || !Intrinsics.areEqual(this.forwards, messageitem.forwards) || !Intrinsics.areEqual(this.replies, messageitem.replies) || !Intrinsics.areEqual(this.editDate, messageitem.editDate) || !Intrinsics.areEqual(this.postAuthor, messageitem.postAuthor) || !Intrinsics.areEqual(this.groupedId, messageitem.groupedId) || !Intrinsics.areEqual(this.reactions, messageitem.reactions) || !Intrinsics.areEqual(this.restrictionReason, messageitem.restrictionReason) || !Intrinsics.areEqual(this.ttlPeriod, messageitem.ttlPeriod) || this.pending != messageitem.pending) {
            return false;
        }
        return true;
    }

    public final boolean isFromScheduled() {
        return this.fromScheduled;
    }

    public final MessageFwdHeader getFwdFrom() {
        return this.fwdFrom;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same fields in the same order as equals, with booleans as
        // 1231 or 1237 (the Boolean.hashCode values) and null references as 0, so equal items hash
        // equally.
        int k = (((((((((((this.out ? 1231 : 1237) * 31 + (this.mentioned ? 1231 : 1237)) * 31
                + (this.mediaUnread ? 1231 : 1237)) * 31 + (this.silent ? 1231 : 1237)) * 31
                + (this.post ? 1231 : 1237)) * 31 + (this.fromScheduled ? 1231 : 1237)) * 31
                + (this.legacy ? 1231 : 1237)) * 31 + (this.editHide ? 1231 : 1237)) * 31
                + (this.pinned ? 1231 : 1237)) * 31 + (this.noforwards ? 1231 : 1237)) * 31 + this.id) * 31;
        MessageEntityBase fromId = this.fromId;
        int ttlPeriodHash = 0;
        int hashCode = (k + (fromId == null ? 0 : fromId.hashCode())) * 31;
        // peerId is hashed without a null check, relying on the constructor's guarantee that it is
        // set.
        int hashCode2 = (this.peerId.hashCode() + hashCode) * 31;
        MessageFwdHeader fwdFrom = this.fwdFrom;
        int hashCode3 = (hashCode2 + (fwdFrom == null ? 0 : fwdFrom.hashCode())) * 31;
        Long viaBotId = this.viaBotId;
        int hashCode4 = ((hashCode3 + (viaBotId == null ? 0 : viaBotId.hashCode())) * 31) + (this.broadcastList ? 1231 : 1237);
        MessageReplyHeader replyTo = this.replyTo;
        int hashCode5 = ((((hashCode4 * 31) + (replyTo == null ? 0 : replyTo.hashCode())) * 31) + this.date) * 31;
        // message is folded in through Serializer.hashWith before media, keeping the field order
        // of equals.
        int hashWithMessage = Serializer.hashWith(hashCode5, 31, this.message);
        TlMessageMedia media = this.media;
        int hashCode6 = (hashWithMessage + (media == null ? 0 : media.hashCode())) * 31;
        TypedObject replyMarkup = this.replyMarkup;
        int hashCode7 = (hashCode6 + (replyMarkup == null ? 0 : replyMarkup.hashCode())) * 31;
        ArrayList entities = this.entities;
        int hashCode8 = (hashCode7 + (entities == null ? 0 : entities.hashCode())) * 31;
        Integer views = this.views;
        int hashCode9 = (hashCode8 + (views == null ? 0 : views.hashCode())) * 31;
        Integer forwards = this.forwards;
        int hashCode10 = (hashCode9 + (forwards == null ? 0 : forwards.hashCode())) * 31;
        MessageReplies replies = this.replies;
        int hashCode11 = (hashCode10 + (replies == null ? 0 : replies.hashCode())) * 31;
        Integer editDate = this.editDate;
        int hashCode12 = (hashCode11 + (editDate == null ? 0 : editDate.hashCode())) * 31;
        String postAuthor = this.postAuthor;
        int hashCode13 = (hashCode12 + (postAuthor == null ? 0 : postAuthor.hashCode())) * 31;
        Long groupedId = this.groupedId;
        int hashCode14 = (hashCode13 + (groupedId == null ? 0 : groupedId.hashCode())) * 31;
        MessageReactions reactions = this.reactions;
        int hashCode15 = (hashCode14 + (reactions == null ? 0 : reactions.hashCode())) * 31;
        ArrayList restrictionReason = this.restrictionReason;
        int hashCode16 = (hashCode15 + (restrictionReason == null ? 0 : restrictionReason.hashCode())) * 31;
        Integer ttlPeriod = this.ttlPeriod;
        if (ttlPeriod != null) {
            ttlPeriodHash = ttlPeriod.hashCode();
        }
        // pending is the last term, as it is in equals.
        return ((hashCode16 + ttlPeriodHash) * 31) + (this.pending ? 1231 : 1237);
    }

    public final Long getGroupedId() {
        return this.groupedId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final TlMessageMedia getMedia() {
        return this.media;
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isNoforwards() {
        return this.noforwards;
    }

    /**
     * Lists every field except descriptor in constructor order, ending with pending through
     * ToStringAndHash.appendAndClose.
     */
    @Override
    public final String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("MessageItem(out=");
        sb.append(this.out);
        sb.append(", mentioned=");
        sb.append(this.mentioned);
        sb.append(", mediaUnread=");
        sb.append(this.mediaUnread);
        sb.append(", silent=");
        sb.append(this.silent);
        sb.append(", post=");
        sb.append(this.post);
        sb.append(", fromScheduled=");
        sb.append(this.fromScheduled);
        sb.append(", legacy=");
        sb.append(this.legacy);
        sb.append(", editHide=");
        sb.append(this.editHide);
        sb.append(", pinned=");
        sb.append(this.pinned);
        sb.append(", noforwards=");
        sb.append(this.noforwards);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", fromId=");
        sb.append(this.fromId);
        sb.append(", peerId=");
        sb.append(this.peerId);
        sb.append(", fwdFrom=");
        sb.append(this.fwdFrom);
        sb.append(", viaBotId=");
        sb.append(this.viaBotId);
        sb.append(", broadcastList=");
        sb.append(this.broadcastList);
        sb.append(", replyTo=");
        sb.append(this.replyTo);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(", replyMarkup=");
        sb.append(this.replyMarkup);
        sb.append(", entities=");
        sb.append(this.entities);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", forwards=");
        sb.append(this.forwards);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", editDate=");
        sb.append(this.editDate);
        sb.append(", postAuthor=");
        sb.append(this.postAuthor);
        sb.append(", groupedId=");
        sb.append(this.groupedId);
        sb.append(", reactions=");
        sb.append(this.reactions);
        sb.append(", restrictionReason=");
        sb.append(this.restrictionReason);
        sb.append(", ttlPeriod=");
        sb.append(this.ttlPeriod);
        sb.append(", pending=");
        return ToStringAndHash.appendAndClose(sb, this.pending, ')');
    }

    @Override
    public final int getSize() {
        // Sums the same parts that writeBody emits but in a different order; the order of addition
        // does not matter, only that each written part is counted once and each absent part adds
        // nothing.
        MessageFwdHeader fwdFrom = this.fwdFrom;
        int size = fwdFrom != null ? fwdFrom.getSize() : 0;
        MessageReplyHeader replyTo = this.replyTo;
        // The 8 here and the two 4s at the end add up to 16: the flags word, id and date take 12
        // bytes, and the remaining 4 is the extra four bytes that each sized type here adds on top
        // of its body.
        int sizeWithReplyMarkup = size + 8 + (replyTo != null ? replyTo.getSize() : 0) + (this.replyMarkup != null ? this.replyMarkup.getSize() : 0);
        int entitiesSize = 0;
        // A null list adds nothing, while an empty list still adds the 8-byte vector start.
        if (this.entities != null) {
            Iterator it = this.entities.iterator();
            // 8 bytes for the vector start, then each entry's own size.
            int vectorSize = 8;
            while (it.hasNext()) {
                vectorSize += ((TlObject) it.next()).getSize();
            }
            entitiesSize = vectorSize;
        }
        // views and forwards count 8 only together, matching their shared flag; viaBotId counts as
        // a long (8) and editDate as an int (4).
        int sizeWithEditDate = sizeWithReplyMarkup + entitiesSize + (this.fromId != null ? this.fromId.getSize() : 0) + (this.media != null ? this.media.getSize() : 0)
                + (this.views == null || this.forwards == null ? 0 : 8) + (this.viaBotId == null ? 0 : 8)
                + (this.editDate == null ? 0 : 4);
        int postAuthorSize;
        if (this.postAuthor == null) {
            postAuthorSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(this.postAuthor);
            // length prefix: one byte below 254 bytes, four bytes otherwise
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // padded to a multiple of four bytes
            int remainder = length & 3;
            // For example, a 5-byte author becomes 6 with its prefix and is padded to 8, while a
            // 300-byte author becomes 304, which is already aligned.
            postAuthorSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int sizeWithGroupedId = sizeWithEditDate + postAuthorSize + (this.groupedId == null ? 0 : 8);
        MessageReactions reactions = this.reactions;
        int sizeWithReactions = sizeWithGroupedId + (reactions != null ? reactions.getSize() : 0);
        int restrictionReasonSize = 0;
        // Counted the same way as entities; for example, two entries of size 12 give 8 + 24 = 32.
        if (this.restrictionReason != null) {
            Iterator it2 = this.restrictionReason.iterator();
            int vectorSize = 8;
            while (it2.hasNext()) {
                vectorSize += ((TlObject) it2.next()).getSize();
            }
            restrictionReasonSize = vectorSize;
        }
        MessageReplies replies = this.replies;
        // ttlPeriod adds 4 when set; the trailing 4 is one of the fixed words noted at the
        // sizeWithReplyMarkup step.
        int sizeWithTtlPeriod = sizeWithReactions + restrictionReasonSize + (replies != null ? replies.getSize() : 0) + (this.ttlPeriod == null ? 0 : 4) + 4;
        // Adds peerId's own size, which always counts because no flag guards it.
        int sizeWithPeerId = sizeWithTtlPeriod + (this.peerId != null ? this.peerId.getSize() : 0) + 4;
        int messageSize = 0;
        if (this.message != null) {
            // message follows the same string rule as postAuthor; an empty message takes 1 byte
            // with its prefix and is padded to 4.
            int length = Utf8Utils.utf8Length(this.message);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Padding by 4 - remainder reaches the next multiple of four; for example, a 254-byte
            // message becomes 258, remainder 2, so 260 in total.
            int remainder = length & 3;
            if (remainder != 0) {
                messageSize = 4 - remainder;
            }
            messageSize += length;
        }
        return sizeWithPeerId + messageSize;
    }

    public final MessageReplies getReplies() {
        return this.replies;
    }

    public final TypedObject getReplyMarkup() {
        return this.replyMarkup;
    }
}
