/*
 * Decodes serialized message-related objects from an AbstractSerializedData stream into typed
 * model objects. One TlObjectReader instance acts as a BareFactory for a single kind of object,
 * chosen by the integer `type` given at construction. The `read`, `getConstructorId`, `create`,
 * `createPartial` and `readPartial` methods all switch on that same value, with 0..28 mapped to
 * fixed types and every other value to MessageService. The larger or reused layouts live in static
 * helpers (`readFullInfo`, `readMediaDocument`, `readMediaPhoto`, `readMessageService`), which
 * `read` calls and other code can call directly. Every decoder reads its fields strictly in stream
 * order: a flags word first, then fields whose presence depends on its bits.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

/**
 * Factory whose behaviour is fixed by `type`, so one class serves 30 kinds of object. Each
 * instance handles exactly one kind. The switch branches in the methods below must stay aligned:
 * index n in `read` must build the object whose id is returned for n in `getConstructorId` and
 * cast for n in `create`.
 */
public final class TlObjectReader implements BareFactory {

    /**
     * Selects the object kind for every switch in this class. Values 0 through 28 each have their
     * own branch. Any other value, including negative ones, falls to the default branch, which is
     * MessageService throughout.
     */
    public final int type;

    /**
     * Stores the selector only. No range check is done, so an out-of-range value quietly behaves
     * as MessageService rather than failing.
     */
    public TlObjectReader(int type) {
        this.type = type;
    }

    /**
     * Reads the body of a MessageItem, meaning the fields after its constructor id. Those have
     * already been consumed by the caller or by Serializer. A leading 32-bit flags word decides
     * which optional fields follow. The remaining fields are read in a fixed order, each one only
     * if its bit is set. Nested objects are read either polymorphically, where a constructor id
     * picks the concrete class, or boxed through a single factory. Any nested read or vector
     * header that does not match throws UnknownConstructorException out of this method.
     */
    public static MessageItem readFullInfo(AbstractSerializedData stream) throws UnknownConstructorException {
        // This factory is used for both fromId and peerId, so both decode as MessageEntityBase.
        TlFactory peerFactory = TlFactory.TYPE_26;
        // Throws NullPointerException when called with a null stream, before anything is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word must be read first, because it decides which later reads happen. Skipping
        // a field whose bit is set, or reading one whose bit is clear, shifts every following read
        // out of place.
        int flags = stream.readInt32(true);
        // The single bit 0x400 gates both the views and the forwards counters read further down.
        // When it is set, two int32 values are consumed. When it is clear, both stay null.
        boolean hasViews = (flags & 0x400) != 0;
        // These booleans are plain markers taken from flags and carry no data in the stream. They
        // only feed the MessageItem constructor.
        boolean out = (flags & 2) != 0;
        boolean mentioned = (flags & 0x10) != 0;
        boolean mediaUnread = (flags & 0x20) != 0;
        boolean silent = (flags & 0x2000) != 0;
        boolean post = (flags & 0x4000) != 0;
        boolean fromScheduled = (0x40000 & flags) != 0;
        boolean legacy = (0x80000 & flags) != 0;
        boolean editHide = (0x200000 & flags) != 0;
        boolean pinned = (0x1000000 & flags) != 0;
        boolean noForwards = (0x4000000 & flags) != 0;
        // These booleans mark optional stream fields. For example, flags 0x102 sets `out` (bit
        // 0x2) and `hasFromId` (bit 0x100), so a fromId object is read before the mandatory
        // peerId.
        boolean hasFromId = (flags & 0x100) != 0;
        boolean hasFwdFrom = (flags & 4) != 0;
        boolean hasViaBotId = (flags & 0x800) != 0;
        // Bits 30 and 31 are passed through to MessageItem as they are and do not change what is
        // read.
        boolean bit30Set = (flags & 0x40000000) != 0;
        boolean hasReplyTo = (flags & 8) != 0;
        boolean hasReplyMarkup = (flags & 0x40) != 0;
        boolean hasMedia = (flags & 0x200) != 0;
        boolean hasEntities = (flags & 0x80) != 0;
        boolean hasReplies = (flags & 0x800000) != 0;
        boolean hasEditDate = (flags & 0x8000) != 0;
        boolean hasPostAuthor = (flags & 0x10000) != 0;
        boolean hasGroupedId = (flags & 0x20000) != 0;
        boolean hasReactions = (flags & 0x100000) != 0;
        boolean hasRestrictionReasons = (flags & 0x400000) != 0;
        boolean hasTtlPeriod = (flags & 0x2000000) != 0;
        boolean bit31Set = (flags & 0x80000000) != 0;
        // The id is mandatory and sits directly after flags.
        int id = stream.readInt32(true);
        // fromId is optional and must come before peerId in the stream.
        MessageEntityBase fromId = hasFromId ? (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream) : null;
        // peerId is always present and is read through the same polymorphic factory as fromId.
        MessageEntityBase peerId = (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream);
        // The forward header is read boxed through MessageFwdHeader.CREATOR. Per `create` below,
        // that leads to branch 12 of `read` when this class backs the creator.
        MessageFwdHeader fwdFrom = hasFwdFrom ? (MessageFwdHeader) Serializer.readBoxed(MessageFwdHeader.CREATOR, stream) : null;
        Long viaBotId;
        // The bot id is a 64-bit value, boxed as a Long only when bit 0x800 is set.
        if (hasViaBotId) {
            viaBotId = stream.readInt64(true);
        } else {
            viaBotId = null;
        }
        MessageReplyHeader replyTo;
        if (hasReplyTo) {
            // The reply header is read boxed. Branch 28 of `read` shows its layout: a flags word,
            // a message id, then an optional peer and an optional top id.
            replyTo = (MessageReplyHeader) Serializer.readBoxed(MessageReplyHeader.FACTORY, stream);
        } else {
            replyTo = null;
        }
        // date and message text are mandatory and always read, whatever the flags.
        int date = stream.readInt32(true);
        String message = stream.readString(true);
        // Media is read polymorphically through TlFactory.MESSAGE_MEDIA. The constructor id found
        // in the stream chooses which media class is built.
        TlMessageMedia media = hasMedia ? (TlMessageMedia) Serializer.readPolymorphic(TlFactory.MESSAGE_MEDIA, stream) : null;
        TypedObject replyMarkup;
        if (hasReplyMarkup) {
            // Reply markup goes through TlReader.flagReader and is kept as a TypedObject, not a
            // more specific type.
            replyMarkup = (TypedObject) Serializer.readPolymorphic(TlReader.flagReader, stream);
        } else {
            replyMarkup = null;
        }
        ArrayList<MessageEntity> entities;
        if (hasEntities) {
            TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
            // A vector is written as a header int32, then a count, then the elements. Only that
            // one header value is accepted here.
            int vectorId = stream.readInt32(true);
            // 481674261 is the vector constructor
            if (vectorId != 481674261) {
                int[] expected = {481674261};
                throw new UnknownConstructorException(vectorId, expected);
            }
            // The count is taken as given. A count of 0 yields an empty list, while a clear 0x80
            // bit yields null, so callers can tell "no entities field" apart from "empty
            // entities". A negative count also yields an empty list, because the loop does not
            // run.
            int count = stream.readInt32(true);
            entities = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // Each entity is read polymorphically, so one vector can mix entity kinds, for
                // example italic and url.
                entities.add((MessageEntity) Serializer.readPolymorphic(entityFactory, stream));
            }
        } else {
            entities = null;
        }
        // Views and forwards are read back to back under the same 0x400 bit. Swapping the two
        // lines would swap their values.
        Integer views = hasViews ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer forwards = hasViews ? Integer.valueOf(stream.readInt32(true)) : null;
        // The next fields follow the wire order: replies, edit date, post author, grouped id,
        // reactions, restriction reasons, then TTL period.
        MessageReplies replies = hasReplies ? (MessageReplies) Serializer.readBoxed(MessageReplies.CREATOR, stream) : null;
        Integer editDate = hasEditDate ? Integer.valueOf(stream.readInt32(true)) : null;
        String postAuthor = hasPostAuthor ? stream.readString(true) : null;
        Long groupedId;
        if (hasGroupedId) {
            groupedId = stream.readInt64(true);
        } else {
            groupedId = null;
        }
        MessageReactions reactions = hasReactions ? (MessageReactions) Serializer.readBoxed(MessageReactions.CONSTRUCTOR, stream) : null;
        ArrayList<RestrictionReason> restrictionReasons;
        if (hasRestrictionReasons) {
            // Same vector header check as for entities. A mismatch throws and carries the single
            // accepted value.
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                int[] expected = {481674261};
                throw new UnknownConstructorException(vectorId, expected);
            }
            int count = stream.readInt32(true);
            restrictionReasons = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // Unlike entities, restriction reasons are read boxed through one creator, so
                // every element is expected to use that one constructor.
                restrictionReasons.add((RestrictionReason) Serializer.readBoxed(RestrictionReason.CREATOR, stream));
            }
        } else {
            restrictionReasons = null;
        }
        // The TTL period is the last optional field, so it is the final read from the stream for
        // this object.
        Integer ttlPeriod = hasTtlPeriod ? Integer.valueOf(stream.readInt32(true)) : null;
        // readString may give null here. This check throws NullPointerException in that case,
        // since MessageItem takes the text as non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(message);
        // The argument order must match MessageItem's constructor. Note that bit30Set sits between
        // viaBotId and replyTo, and bit31Set comes last.
        return new MessageItem(out, mentioned, mediaUnread, silent, post, fromScheduled, legacy, editHide, pinned, noForwards, id, fromId, peerId, fwdFrom, viaBotId, bit30Set, replyTo, date, message, media, replyMarkup, entities,
                views, forwards, replies, editDate, postAuthor, groupedId, reactions, restrictionReasons, ttlPeriod, bit31Set);
    }

    /**
     * Reads a MessageMediaDocument body. It is a flags word, then an optional document (bit 0x1),
     * then an optional TTL in seconds (bit 0x4). The document is not read through a factory. Its
     * constructor id is read inline and matched against exactly two values.
     */
    public static MessageMediaDocument readMediaDocument(AbstractSerializedData stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 0x4 is tested now, but the TTL itself is read only after the document, because the
        // stream places it there.
        boolean hasTtl = (flags & 4) != 0;
        TlDocument document;
        // Bit 0x1 marks that a document is present. If it is clear, nothing is read for the
        // document and it stays null.
        if ((flags & 1) != 0) {
            int constructor = stream.readInt32(true);
            // With 922273905 only a 64-bit id follows, and a DocumentEmpty is built from it. With
            // 512177195 the body is handed to ObjectFactory4.readContainer. Any other id throws
            // UnknownConstructorException with an empty expected-ids array.
            if (constructor != 512177195) {
                if (constructor != 922273905) {
                    throw new UnknownConstructorException(constructor, new int[0]);
                }
                long documentId = stream.readInt64(true);
                document = new DocumentEmpty(documentId);
            } else {
                document = ObjectFactory4.readContainer(stream);
            }
        } else {
            document = null;
        }
        // For example, flags 0x5 reads a document and then an int32 TTL, while flags 0x4 reads
        // only the TTL.
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        return new MessageMediaDocument(document, ttlSeconds);
    }

    /**
     * Reads a MessageMediaPhoto body with the same layout as readMediaDocument: flags, an optional
     * photo under bit 0x1, then an optional TTL under bit 0x4.
     */
    public static MessageMediaPhoto readMediaPhoto(AbstractSerializedData stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasTtl = (flags & 4) != 0;
        Identifiable3 photo;
        if ((flags & 1) != 0) {
            int constructor = stream.readInt32(true);
            // With 590459437 a 64-bit id is read into PhotoEmpty. With -82216347 the body goes to
            // ObjectCodec2.readBundleList. Any other id throws with an empty expected-ids array.
            if (constructor != -82216347) {
                if (constructor != 590459437) {
                    throw new UnknownConstructorException(constructor, new int[0]);
                }
                long photoId = stream.readInt64(true);
                photo = new PhotoEmpty(photoId);
            } else {
                photo = ObjectCodec2.readBundleList(stream);
            }
        } else {
            photo = null;
        }
        // The TTL is read only after the photo, so the check on bit 0x4 is applied at this point
        // in the stream.
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        return new MessageMediaPhoto(photo, ttlSeconds);
    }

    /**
     * Reads a MessageService body. It uses the same flag bit positions as readFullInfo for the
     * fields the two share, but has fewer optional fields. A mandatory action object takes the
     * place of message text and media.
     */
    public static MessageService readMessageService(AbstractSerializedData stream) {
        TlFactory peerFactory = TlFactory.TYPE_26;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // Only bits 0x2, 0x10, 0x20, 0x2000, 0x4000, 0x80000, 0x100, 0x8 and 0x2000000 are
        // examined. Other set bits are ignored and cause no reads.
        int flags = stream.readInt32(true);
        boolean out = (flags & 2) != 0;
        boolean mentioned = (flags & 0x10) != 0;
        boolean mediaUnread = (flags & 0x20) != 0;
        boolean silent = (flags & 0x2000) != 0;
        boolean post = (flags & 0x4000) != 0;
        boolean legacy = (0x80000 & flags) != 0;
        boolean hasFromId = (flags & 0x100) != 0;
        boolean hasReplyTo = (flags & 8) != 0;
        boolean hasTtlPeriod = (flags & 0x2000000) != 0;
        int id = stream.readInt32(true);
        // As in readFullInfo, the optional fromId comes before the mandatory peerId, and both use
        // the same polymorphic factory.
        MessageEntityBase fromId = hasFromId ? (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream) : null;
        MessageEntityBase peerId = (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream);
        MessageReplyHeader replyTo = hasReplyTo ? (MessageReplyHeader) Serializer.readBoxed(MessageReplyHeader.FACTORY, stream) : null;
        int date = stream.readInt32(true);
        // The action is mandatory and read polymorphically through TlFactory.MESSAGE_ACTION. It is
        // stored as an InputPeerTypeMarker.
        InputPeerTypeMarker action = (InputPeerTypeMarker) Serializer.readPolymorphic(TlFactory.MESSAGE_ACTION, stream);
        // The TTL period under bit 0x2000000 is the last field, read just as in readFullInfo.
        Integer ttlPeriod = hasTtlPeriod ? Integer.valueOf(stream.readInt32(true)) : null;
        return new MessageService(out, mentioned, mediaUnread, silent, post, legacy, id, fromId, peerId, replyTo, date, action, ttlPeriod);
    }

    /**
     * Hands this factory to Serializer.fromBuffer with false as the third argument, and casts what
     * comes back to MessageReplies.
     */
    public MessageReplies fromBuffer(NativeByteBuffer buffer) {
        return (MessageReplies) Serializer.fromBuffer(this, buffer, false);
    }

    /**
     * Decodes the body for the kind chosen by `type`. The constructor id is expected to be
     * consumed already. Small layouts are decoded inline. Indices 14, 17, 20 and any value outside
     * 0..28 go to the static helpers above.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Every branch returns, so no case falls through to the next.
        switch (type) {
            case 0:
                {
                    // Most entity branches (0 to 11) read an int32 offset and then an int32
                    // length. Some fill a no-argument object's fields, others pass the values to a
                    // constructor. Both forms keep the same stream order.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    MessageEntityHashtag entity = new MessageEntityHashtag();
                    entity.offset = offset;
                    entity.length = length;
                    return entity;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntityItalic(offset, length);
                }
            case 2:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntityMention(offset, length);
                }
            case 3:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    // The mention-name entity adds a 64-bit user id after offset and length.
                    long userId = stream.readInt64(true);
                    MessageEntityMentionName entity = new MessageEntityMentionName();
                    entity.offset = offset;
                    entity.length = length;
                    entity.userId = userId;
                    return entity;
                }
            case 4:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    MessageEntityPhone entity = new MessageEntityPhone();
                    entity.offset = offset;
                    entity.length = length;
                    return entity;
                }
            case 5:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    // The pre entity adds a language string after offset and length. A null string
                    // fails the check below with NullPointerException.
                    String language = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(language);
                    return new MessageEntityPre(offset, length, language);
                }
            case 6:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntitySpoiler(offset, length);
                }
            case 7:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntityStrike(offset, length);
                }
            case 8:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    // The text-url entity adds a url string, which must be non-null for the
                    // constructor.
                    String url = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                    return new MessageEntityTextUrl(offset, length, url);
                }
            case 9:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntityUnderline(offset, length);
                }
            case 10:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    MessageEntityUnknown entity = new MessageEntityUnknown();
                    entity.offset = offset;
                    entity.length = length;
                    return entity;
                }
            case 11:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    return new MessageEntityUrl(offset, length);
                }
            case 12:
                {
                    // Forward header: a flags word, then optional fields in this order: from peer
                    // (bit 0x1), from name (0x20), date (mandatory), channel post (0x4), post
                    // author (0x8), saved-from peer and message id (0x10), and PSA type (0x40).
                    TlFactory peerFactory = TlFactory.TYPE_26;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int flags = stream.readInt32(true);
                    boolean hasSavedFrom = (flags & 0x10) != 0;
                    // Bit 0x80 is a marker only and reads nothing from the stream.
                    boolean imported = (flags & 0x80) != 0;
                    boolean hasFromName = (flags & 0x20) != 0;
                    boolean hasChannelPost = (flags & 4) != 0;
                    boolean hasPostAuthor = (flags & 8) != 0;
                    boolean hasPsaType = (flags & 0x40) != 0;
                    // The check on bit 0x1 is inline here because fromId is the first field after
                    // flags.
                    MessageEntityBase fromId = (flags & 1) != 0 ? (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream) : null;
                    String fromName = hasFromName ? stream.readString(true) : null;
                    int date = stream.readInt32(true);
                    Integer channelPost = hasChannelPost ? Integer.valueOf(stream.readInt32(true)) : null;
                    String postAuthor = hasPostAuthor ? stream.readString(true) : null;
                    // Bit 0x10 gates two reads in a row, a peer and then an int32 message id. For
                    // example, flags 0x10 consumes both, and flags 0 consumes neither.
                    MessageEntityBase savedFromPeer = hasSavedFrom ? (MessageEntityBase) Serializer.readPolymorphic(peerFactory, stream) : null;
                    Integer savedFromMessageId = hasSavedFrom ? Integer.valueOf(stream.readInt32(true)) : null;
                    String psaType = hasPsaType ? stream.readString(true) : null;
                    return new MessageFwdHeader(imported, fromId, fromName, date, channelPost, postAuthor, savedFromPeer, savedFromMessageId, psaType);
                }
            case 13:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    // Three int32 values are read in order and stored as msgId, views and
                    // forwards. The local names offset, length and value do not match those
                    // fields.
                    int value = stream.readInt32(true);
                    MessageInteractionCounters entity = new MessageInteractionCounters();
                    entity.msgId = offset;
                    entity.views = length;
                    entity.forwards = value;
                    return entity;
                }
            case 14:
                // A full message body is large enough that its reader lives in readFullInfo.
                return readFullInfo(stream);
            case 15:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // All four strings and the user id are read before any null check. So the
                    // stream is fully consumed for this object even when one check then throws.
                    String phoneNumber = stream.readString(true);
                    String firstName = stream.readString(true);
                    String lastName = stream.readString(true);
                    String vcard = stream.readString(true);
                    long userId = stream.readInt64(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(phoneNumber);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(firstName);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(lastName);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(vcard);
                    return new MessageMediaContact(phoneNumber, firstName, lastName, vcard, userId);
                }
            case 16:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // A dice result is an int32 value followed by an emoticon string, in that
                    // order.
                    int value = stream.readInt32(true);
                    String emoticon = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(emoticon);
                    return new MessageMediaDice(value, emoticon);
                }
            case 17:
                // The document media layout is handled by readMediaDocument.
                return readMediaDocument(stream);
            case 18:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // A plain geo media object holds one polymorphic object read through
                    // ObjectDecoder2.doubleReader.
                    DocumentAttributeType geo = (DocumentAttributeType) Serializer.readPolymorphic(ObjectDecoder2.doubleReader, stream);
                    return new MessageMediaGeo(geo);
                }
            case 19:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Live geo: flags, geo object, optional heading (bit 0x1), mandatory period,
                    // then optional proximity (bit 0x2). The period sits between the two optional
                    // fields, so the order of reads matters here.
                    int flags = stream.readInt32(true);
                    boolean hasHeading = (flags & 1) != 0;
                    boolean hasProximity = (flags & 2) != 0;
                    DocumentAttributeType geo = (DocumentAttributeType) Serializer.readPolymorphic(ObjectDecoder2.doubleReader, stream);
                    Integer heading = hasHeading ? Integer.valueOf(stream.readInt32(true)) : null;
                    int period = stream.readInt32(true);
                    Integer proximity = hasProximity ? Integer.valueOf(stream.readInt32(true)) : null;
                    return new MessageMediaGeoLive(geo, heading, period, proximity);
                }
            case 20:
                // The photo media layout is handled by readMediaPhoto.
                return readMediaPhoto(stream);
            case 21:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // A poll media object is two boxed objects read one after the other: the poll,
                    // then its results.
                    Poll poll = (Poll) Serializer.readBoxed(Poll.Companion, stream);
                    PollResults results = (PollResults) Serializer.readBoxed(PollResults.FACTORY, stream);
                    return new MessageMediaPoll(poll, results);
                }
            case 22:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Venue: a geo object, then five mandatory strings. Each string is
                    // null-checked only after all five have been read.
                    DocumentAttributeType geo = (DocumentAttributeType) Serializer.readPolymorphic(ObjectDecoder2.doubleReader, stream);
                    String title = stream.readString(true);
                    String address = stream.readString(true);
                    String provider = stream.readString(true);
                    String venueId = stream.readString(true);
                    String venueType = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(address);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(provider);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(venueId);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(venueType);
                    return new MessageMediaVenue(geo, title, address, provider, venueId, venueType);
                }
            case 23:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Web page media wraps one object read polymorphically through
                    // TlReader.fallbackReader.
                    WebPage webPage = (WebPage) Serializer.readPolymorphic(TlReader.fallbackReader, stream);
                    return new MessageMediaWebPage(webPage);
                }
            case 24:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Peer reaction: bits 0x1 and 0x2 are markers only. After the flags come a
                    // mandatory peer and a reaction string.
                    int flags = stream.readInt32(true);
                    boolean big = (flags & 1) != 0;
                    boolean unread = (flags & 2) != 0;
                    Peer peerId = (Peer) Serializer.readPolymorphic(TlFactory.TYPE_26, stream);
                    String reaction = stream.readString(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(reaction);
                    return new MessagePeerReaction(big, unread, peerId, reaction);
                }
            case 25:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Two int32 values are stored as minId and maxId. They are not checked against
                    // each other, so minId may exceed maxId.
                    int offset = stream.readInt32(true);
                    int length = stream.readInt32(true);
                    MessageRange entity = new MessageRange();
                    entity.minId = offset;
                    entity.maxId = length;
                    return entity;
                }
            case 26:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Reactions: flags, a mandatory vector of reaction counts, then an optional
                    // vector of recent reactions under bit 0x2. Bits 0x1 and 0x4 are markers only.
                    int flags = stream.readInt32(true);
                    boolean min = (flags & 1) != 0;
                    boolean canSeeList = (flags & 4) != 0;
                    boolean hasRecent = (flags & 2) != 0;
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        int[] expected = {481674261};
                        throw new UnknownConstructorException(vectorId, expected);
                    }
                    int count = stream.readInt32(true);
                    // The results vector is always present. A count of 0 gives an empty list,
                    // never null.
                    ArrayList<ReactionCount> results = new ArrayList<>();
                    for (int index = 0; index < count; index++) {
                        results.add((ReactionCount) Serializer.readBoxed(ReactionCount.FACTORY, stream));
                    }
                    ArrayList<MessagePeerReaction> recentReactions;
                    // Unlike results, recentReactions is null when bit 0x2 is clear. When the bit
                    // is set, the second vector is read with its own header check.
                    if (hasRecent) {
                        int recentVectorId = stream.readInt32(true);
                        if (recentVectorId != 481674261) {
                            int[] expected = {481674261};
                            throw new UnknownConstructorException(recentVectorId, expected);
                        }
                        int recentCount = stream.readInt32(true);
                        recentReactions = new ArrayList<>();
                        for (int index = 0; index < recentCount; index++) {
                            recentReactions.add((MessagePeerReaction) Serializer.readBoxed(MessagePeerReaction.CREATOR, stream));
                        }
                    } else {
                        recentReactions = null;
                    }
                    return new MessageReactions(min, canSeeList, results, recentReactions);
                }
            case 27:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Replies: flags, then mandatory replies count and pts, then optional recent
                    // repliers (0x2), channel id (0x1), max id (0x4) and read max id (0x8).
                    int flags = stream.readInt32(true);
                    boolean comments = (flags & 1) != 0;
                    boolean hasRecentRepliers = (flags & 2) != 0;
                    boolean hasMaxId = (flags & 4) != 0;
                    boolean hasReadMaxId = (flags & 8) != 0;
                    // These two int32 fields are always present and come before every optional
                    // field, whatever the flags.
                    int repliesCount = stream.readInt32(true);
                    int repliesPts = stream.readInt32(true);
                    ArrayList<Peer> recentRepliers;
                    if (hasRecentRepliers) {
                        TlFactory peerFactory = TlFactory.TYPE_26;
                        int vectorId = stream.readInt32(true);
                        if (vectorId != 481674261) {
                            int[] expected = {481674261};
                            throw new UnknownConstructorException(vectorId, expected);
                        }
                        int count = stream.readInt32(true);
                        recentRepliers = new ArrayList<>();
                        for (int index = 0; index < count; index++) {
                            recentRepliers.add((Peer) Serializer.readPolymorphic(peerFactory, stream));
                        }
                    } else {
                        recentRepliers = null;
                    }
                    // Bit 0x1 both sets `comments` and gates the 64-bit channel id. For example,
                    // flags 0x5 reads the two counts, then the channel id, then maxId, and leaves
                    // recentRepliers and readMaxId null.
                    Long channelId = comments ? Long.valueOf(stream.readInt64(true)) : null;
                    Integer maxId = hasMaxId ? Integer.valueOf(stream.readInt32(true)) : null;
                    Integer readMaxId = hasReadMaxId ? Integer.valueOf(stream.readInt32(true)) : null;
                    return new MessageReplies(comments, repliesCount, repliesPts, recentRepliers, channelId, maxId, readMaxId);
                }
            case 28:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // Reply header: flags, a mandatory message id, then an optional peer (bit 0x1)
                    // and an optional top message id (bit 0x2).
                    int flags = stream.readInt32(true);
                    boolean hasReplyToPeer = (flags & 1) != 0;
                    boolean hasReplyToTop = (flags & 2) != 0;
                    int replyToMessageId = stream.readInt32(true);
                    MessageEntityBase replyToPeer = hasReplyToPeer ? (MessageEntityBase) Serializer.readPolymorphic(TlFactory.TYPE_26, stream) : null;
                    Integer replyToTopId = hasReplyToTop ? Integer.valueOf(stream.readInt32(true)) : null;
                    return new MessageReplyHeader(replyToMessageId, replyToPeer, replyToTopId);
                }
            default:
                // Any `type` outside 0..28 is decoded as a service message, including unintended
                // values.
                return readMessageService(stream);
        }
    }

    /**
     * Returns the fixed constructor id for the kind chosen by `type`. Each index has a distinct
     * value. The default case applies to every out-of-range `type` and pairs with the
     * MessageService branches of the other switches.
     */
    @Override
    public final int getConstructorId() {
        switch (type) {
            case 0:
                return 1868782349;
            case 1:
                return -2106619040;
            case 2:
                return -100378723;
            case 3:
                return -595914432;
            case 4:
                return -1687559349;
            case 5:
                return 1938967520;
            case 6:
                return 852137487;
            case 7:
                return -1090087980;
            case 8:
                return 1990644519;
            case 9:
                return -1672577397;
            case 10:
                return -1148011883;
            case 11:
                return 1859134776;
            case 12:
                return 1601666510;
            case 13:
                return -1387279939;
            case 14:
                return 940666592;
            case 15:
                return 1882335561;
            case 16:
                return 1065280907;
            case 17:
                return -1666158377;
            case 18:
                return 1457575028;
            case 19:
                return -1186937242;
            case 20:
                return 1766936791;
            case 21:
                return 1272375192;
            case 22:
                return 784356159;
            case 23:
                return -1557277184;
            case 24:
                return 1370914559;
            case 25:
                return 182649427;
            case 26:
                return 1328256121;
            case 27:
                return -2083123262;
            case 28:
                return -1495959709;
            default:
                return 721967202;
        }
    }

    /**
     * Delegates to Serializer.readObject, passing this factory, the constructor id already read
     * from the stream, and the `exception` flag. The result is cast to the class that matches
     * `type`. All 30 branches differ only in that cast.
     */
    @Override
    public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
        switch (type) {
            case 0:
                return (MessageEntityHashtag) Serializer.readObject(this, constructor, stream, exception);
            case 1:
                return (MessageEntityItalic) Serializer.readObject(this, constructor, stream, exception);
            case 2:
                return (MessageEntityMention) Serializer.readObject(this, constructor, stream, exception);
            case 3:
                return (MessageEntityMentionName) Serializer.readObject(this, constructor, stream, exception);
            case 4:
                return (MessageEntityPhone) Serializer.readObject(this, constructor, stream, exception);
            case 5:
                return (MessageEntityPre) Serializer.readObject(this, constructor, stream, exception);
            case 6:
                return (MessageEntitySpoiler) Serializer.readObject(this, constructor, stream, exception);
            case 7:
                return (MessageEntityStrike) Serializer.readObject(this, constructor, stream, exception);
            case 8:
                return (MessageEntityTextUrl) Serializer.readObject(this, constructor, stream, exception);
            case 9:
                return (MessageEntityUnderline) Serializer.readObject(this, constructor, stream, exception);
            case 10:
                return (MessageEntityUnknown) Serializer.readObject(this, constructor, stream, exception);
            case 11:
                return (MessageEntityUrl) Serializer.readObject(this, constructor, stream, exception);
            case 12:
                return (MessageFwdHeader) Serializer.readObject(this, constructor, stream, exception);
            case 13:
                return (MessageInteractionCounters) Serializer.readObject(this, constructor, stream, exception);
            case 14:
                return (MessageItem) Serializer.readObject(this, constructor, stream, exception);
            case 15:
                return (MessageMediaContact) Serializer.readObject(this, constructor, stream, exception);
            case 16:
                return (MessageMediaDice) Serializer.readObject(this, constructor, stream, exception);
            case 17:
                return (MessageMediaDocument) Serializer.readObject(this, constructor, stream, exception);
            case 18:
                return (MessageMediaGeo) Serializer.readObject(this, constructor, stream, exception);
            case 19:
                return (MessageMediaGeoLive) Serializer.readObject(this, constructor, stream, exception);
            case 20:
                return (MessageMediaPhoto) Serializer.readObject(this, constructor, stream, exception);
            case 21:
                return (MessageMediaPoll) Serializer.readObject(this, constructor, stream, exception);
            case 22:
                return (MessageMediaVenue) Serializer.readObject(this, constructor, stream, exception);
            case 23:
                return (MessageMediaWebPage) Serializer.readObject(this, constructor, stream, exception);
            case 24:
                return (MessagePeerReaction) Serializer.readObject(this, constructor, stream, exception);
            case 25:
                return (MessageRange) Serializer.readObject(this, constructor, stream, exception);
            case 26:
                return (MessageReactions) Serializer.readObject(this, constructor, stream, exception);
            case 27:
                return (MessageReplies) Serializer.readObject(this, constructor, stream, exception);
            case 28:
                return (MessageReplyHeader) Serializer.readObject(this, constructor, stream, exception);
            default:
                return (MessageService) Serializer.readObject(this, constructor, stream, exception);
        }
    }

    /**
     * Same dispatch as create, but through Serializer.readObjectStrict, which takes no `exception`
     * flag.
     */
    @Override
    public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
        switch (type) {
            case 0:
                return (MessageEntityHashtag) Serializer.readObjectStrict(this, constructor, stream);
            case 1:
                return (MessageEntityItalic) Serializer.readObjectStrict(this, constructor, stream);
            case 2:
                return (MessageEntityMention) Serializer.readObjectStrict(this, constructor, stream);
            case 3:
                return (MessageEntityMentionName) Serializer.readObjectStrict(this, constructor, stream);
            case 4:
                return (MessageEntityPhone) Serializer.readObjectStrict(this, constructor, stream);
            case 5:
                return (MessageEntityPre) Serializer.readObjectStrict(this, constructor, stream);
            case 6:
                return (MessageEntitySpoiler) Serializer.readObjectStrict(this, constructor, stream);
            case 7:
                return (MessageEntityStrike) Serializer.readObjectStrict(this, constructor, stream);
            case 8:
                return (MessageEntityTextUrl) Serializer.readObjectStrict(this, constructor, stream);
            case 9:
                return (MessageEntityUnderline) Serializer.readObjectStrict(this, constructor, stream);
            case 10:
                return (MessageEntityUnknown) Serializer.readObjectStrict(this, constructor, stream);
            case 11:
                return (MessageEntityUrl) Serializer.readObjectStrict(this, constructor, stream);
            case 12:
                return (MessageFwdHeader) Serializer.readObjectStrict(this, constructor, stream);
            case 13:
                return (MessageInteractionCounters) Serializer.readObjectStrict(this, constructor, stream);
            case 14:
                return (MessageItem) Serializer.readObjectStrict(this, constructor, stream);
            case 15:
                return (MessageMediaContact) Serializer.readObjectStrict(this, constructor, stream);
            case 16:
                return (MessageMediaDice) Serializer.readObjectStrict(this, constructor, stream);
            case 17:
                return (MessageMediaDocument) Serializer.readObjectStrict(this, constructor, stream);
            case 18:
                return (MessageMediaGeo) Serializer.readObjectStrict(this, constructor, stream);
            case 19:
                return (MessageMediaGeoLive) Serializer.readObjectStrict(this, constructor, stream);
            case 20:
                return (MessageMediaPhoto) Serializer.readObjectStrict(this, constructor, stream);
            case 21:
                return (MessageMediaPoll) Serializer.readObjectStrict(this, constructor, stream);
            case 22:
                return (MessageMediaVenue) Serializer.readObjectStrict(this, constructor, stream);
            case 23:
                return (MessageMediaWebPage) Serializer.readObjectStrict(this, constructor, stream);
            case 24:
                return (MessagePeerReaction) Serializer.readObjectStrict(this, constructor, stream);
            case 25:
                return (MessageRange) Serializer.readObjectStrict(this, constructor, stream);
            case 26:
                return (MessageReactions) Serializer.readObjectStrict(this, constructor, stream);
            case 27:
                return (MessageReplies) Serializer.readObjectStrict(this, constructor, stream);
            case 28:
                return (MessageReplyHeader) Serializer.readObjectStrict(this, constructor, stream);
            default:
                return (MessageService) Serializer.readObjectStrict(this, constructor, stream);
        }
    }

    /**
     * The body matches createPartial branch for branch. Both call Serializer.readObjectStrict with
     * this factory and apply the same per-type cast.
     */
    @Override
    public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
        switch (type) {
            case 0:
                return (MessageEntityHashtag) Serializer.readObjectStrict(this, constructor, stream);
            case 1:
                return (MessageEntityItalic) Serializer.readObjectStrict(this, constructor, stream);
            case 2:
                return (MessageEntityMention) Serializer.readObjectStrict(this, constructor, stream);
            case 3:
                return (MessageEntityMentionName) Serializer.readObjectStrict(this, constructor, stream);
            case 4:
                return (MessageEntityPhone) Serializer.readObjectStrict(this, constructor, stream);
            case 5:
                return (MessageEntityPre) Serializer.readObjectStrict(this, constructor, stream);
            case 6:
                return (MessageEntitySpoiler) Serializer.readObjectStrict(this, constructor, stream);
            case 7:
                return (MessageEntityStrike) Serializer.readObjectStrict(this, constructor, stream);
            case 8:
                return (MessageEntityTextUrl) Serializer.readObjectStrict(this, constructor, stream);
            case 9:
                return (MessageEntityUnderline) Serializer.readObjectStrict(this, constructor, stream);
            case 10:
                return (MessageEntityUnknown) Serializer.readObjectStrict(this, constructor, stream);
            case 11:
                return (MessageEntityUrl) Serializer.readObjectStrict(this, constructor, stream);
            case 12:
                return (MessageFwdHeader) Serializer.readObjectStrict(this, constructor, stream);
            case 13:
                return (MessageInteractionCounters) Serializer.readObjectStrict(this, constructor, stream);
            case 14:
                return (MessageItem) Serializer.readObjectStrict(this, constructor, stream);
            case 15:
                return (MessageMediaContact) Serializer.readObjectStrict(this, constructor, stream);
            case 16:
                return (MessageMediaDice) Serializer.readObjectStrict(this, constructor, stream);
            case 17:
                return (MessageMediaDocument) Serializer.readObjectStrict(this, constructor, stream);
            case 18:
                return (MessageMediaGeo) Serializer.readObjectStrict(this, constructor, stream);
            case 19:
                return (MessageMediaGeoLive) Serializer.readObjectStrict(this, constructor, stream);
            case 20:
                return (MessageMediaPhoto) Serializer.readObjectStrict(this, constructor, stream);
            case 21:
                return (MessageMediaPoll) Serializer.readObjectStrict(this, constructor, stream);
            case 22:
                return (MessageMediaVenue) Serializer.readObjectStrict(this, constructor, stream);
            case 23:
                return (MessageMediaWebPage) Serializer.readObjectStrict(this, constructor, stream);
            case 24:
                return (MessagePeerReaction) Serializer.readObjectStrict(this, constructor, stream);
            case 25:
                return (MessageRange) Serializer.readObjectStrict(this, constructor, stream);
            case 26:
                return (MessageReactions) Serializer.readObjectStrict(this, constructor, stream);
            case 27:
                return (MessageReplies) Serializer.readObjectStrict(this, constructor, stream);
            case 28:
                return (MessageReplyHeader) Serializer.readObjectStrict(this, constructor, stream);
            default:
                return (MessageService) Serializer.readObjectStrict(this, constructor, stream);
        }
    }
}
