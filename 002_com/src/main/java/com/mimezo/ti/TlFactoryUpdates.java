/*
 * Decodes TL-serialized objects from an AbstractSerializedData stream: updates, users, full users,
 * URL-auth results, profile photos, statuses, video sizes, wallpapers and wallpaper settings. Each
 * factory instance handles one constructor, chosen by kind. read switches on kind and either
 * decodes the fields inline or calls one of the static or instance helpers. Each of those reads a
 * flags word first and then, in fixed wire order, only the fields whose bits are set. Nested
 * vectors must start with the vector id and a count. Nested polymorphic values are dispatched on a
 * leading constructor id and rejected with UnknownConstructorException when no case matches.
 * create, createPartial and readPartial hand the instance back to Serializer, except that kinds 21
 * and 22 resolve partial reads by tag through readUserFullByTag and readUserByTag.
 */
package com.mimezo.ti;

import com.mimezo.schema.*;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserFullL139Parser;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

/**
 * Decodes one TL constructor per instance, chosen by kind, so read and getConstructorId must
 * describe the same constructor for every kind value. Kinds 0 to 28 have their own branches. Any
 * other value falls into the default branches, which decode WallPaperSettings under id
 * 499236004.
 */
public final class TlFactoryUpdates implements BareFactory {
    // Selects which TL constructor this factory instance handles.
    public final int kind;

    /**
     * Stores kind without checking it. Because the field is final, one instance always decodes and
     * reports the same constructor, so it can be reused for any number of reads.
     */
    public TlFactoryUpdates(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the flags word, then id, pts, pts_count and date unconditionally, then media, entities
     * and ttl_period only when bits 512, 128 and 33554432 are set. For flags 2|128 = 130 the
     * result has out true, an entity list, and null media and ttlPeriod.
     */
    public static UpdateShortSentMessage readUpdateShortSentMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        int intFlags = stream.readInt32(true);
        // Bit 2 is a plain boolean and reads no extra bytes. Only the has_ bits below decide which
        // optional fields follow on the wire.
        boolean is_out = (intFlags & 2) != 0;
        boolean has_media = (intFlags & 512) != 0;
        boolean has_entities = (intFlags & 128) != 0;
        boolean has_ttl_period = (intFlags & 33554432) != 0;
        int id = stream.readInt32(true);
        int pts = stream.readInt32(true);
        int pts_count = stream.readInt32(true);
        int date = stream.readInt32(true);
        // Media is read boxed through TlFactory.TYPE_22, so its own constructor id is consumed by
        // that reader. It precedes the entities vector, and swapping the two reads would misalign
        // every later field.
        MessageTypeMarker media = has_media ? (MessageTypeMarker) Serializer.read(TlFactory.TYPE_22, stream) : null;
        ArrayList entities;
        if (has_entities) {
            TlFactory tlFactory = TlFactory.TYPE_21;
            // A set entities bit means a whole vector follows: the vector id, a 32-bit count, then
            // that many boxed entities read through TYPE_21 and cast to TlMessageEntity.
            int vectorId = stream.readInt32(true);
            // 481674261 is the constructor id of a vector
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            // A count of zero gives an empty list rather than null. So null entities means the
            // flag was clear, while an empty list means the flag was set with no items.
            int vectorCount = stream.readInt32(true);
            entities = new ArrayList();
            for (int vectorItem = 0; vectorItem < vectorCount; vectorItem++) {
                entities.add((TlMessageEntity) Serializer.read(tlFactory, stream));
            }
        } else {
            entities = null;
        }
        // ttl_period is the last field and is boxed, so an absent value stays null instead of
        // defaulting to 0.
        Integer ttl_period = has_ttl_period ? Integer.valueOf(stream.readInt32(true)) : null;
        UpdateShortSentMessage message = new UpdateShortSentMessage();
        message.out = is_out;
        message.messageId = id;
        message.pts = pts;
        message.ptsCount = pts_count;
        message.date = date;
        message.media = media;
        message.entities = entities;
        message.ttlPeriod = ttl_period;
        return message;
    }

    /**
     * Reads a 64-bit user id, the date, and a photo object read boxed through
     * TlReader.zeroArgReader. It then reads a boolean that is encoded as a constructor id rather
     * than as a raw int, and maps it onto a shared singleton.
     */
    public static UpdateUserPhoto readUpdateUserPhoto(AbstractSerializedData stream) throws UnknownConstructorException {
        long user_id = stream.readInt64(true);
        int date = stream.readInt32(true);
        UpdateBase photo = (UpdateBase) Serializer.read(TlReader.zeroArgReader, stream);
        int boolId = stream.readInt32(true);
        Object previous;
        // Nested checks: -1720552011 selects BoolTrue, -1132882121 selects BoolFalse, and any
        // other id throws with an empty expected-id list before the update object is built.
        if (boolId != -1720552011) {
            if (boolId != -1132882121) {
                throw new UnknownConstructorException(boolId, new int[0]);
            }
            previous = BoolFalse.INSTANCE;
        } else {
            previous = BoolTrue.INSTANCE;
        }
        UpdateUserPhoto update = new UpdateUserPhoto();
        update.userId = user_id;
        update.date = date;
        update.photo = photo;
        update.previous = previous;
        return update;
    }

    /**
     * Reads three vectors in fixed order (updates, users, chats), then date, seq_start and seq.
     * Each vector must begin with the vector id, or UnknownConstructorException is thrown before
     * any of its items are consumed.
     */
    public static UpdatesCombined readUpdatesCombined(AbstractSerializedData stream) throws UnknownConstructorException {
        TlReader primaryReader = TlReader.primaryReader;
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int vectorCount = stream.readInt32(true);
        ArrayList updates = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount; vectorItem++) {
            // Updates are read boxed through primaryReader, so each element carries its own
            // constructor id and is kept uncast in the raw list.
            updates.add(Serializer.read(primaryReader, stream));
        }
        int vectorId2 = stream.readInt32(true);
        if (vectorId2 != 481674261) {
            throw new UnknownConstructorException(vectorId2, new int[]{481674261});
        }
        int vectorCount2 = stream.readInt32(true);
        ArrayList users = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount2; vectorItem++) {
            // Users are dispatched inline on their constructor id rather than through a reader.
            // Each accepted id leads to its own parser, and an empty user is built here from just
            // its 64-bit id.
            int userId = stream.readInt32(true);
            Object user;
            switch (userId) {
                // -1102610904 is also the id getConstructorId reports for kind 22. It decodes
                // through UserItem.DEFAULT_INSTANCE.
                case -1102610904:
                    user = UserItem.DEFAULT_INSTANCE.readUser(stream);
                    break;
                // -742634630 matches the id kind 20 reports, and reads the same body: a single
                // 64-bit id.
                case -742634630: {
                    long id = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = id;
                    user = userEmpty;
                    break;
                }
                // -526645546 and 1073147056 route to the UserItemL141Parser and UserItemL139Parser
                // singletons, each reading its own body layout.
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                // An unrecognised user id aborts the whole decode. The updates and users already
                // read are discarded along with the partial result.
                default:
                    throw new UnknownConstructorException(userId, new int[0]);
            }
            users.add(user);
        }
        // Chats go through ObjectDecoder2.idStringReader, and each element is cast to
        // Identifiable, so a reader result of another type fails with ClassCastException.
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int vectorId3 = stream.readInt32(true);
        if (vectorId3 != 481674261) {
            throw new UnknownConstructorException(vectorId3, new int[]{481674261});
        }
        int vectorCount3 = stream.readInt32(true);
        ArrayList chats = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount3; vectorItem++) {
            chats.add((Identifiable) Serializer.read(chatReader, stream));
        }
        // The three trailing ints come after all three vectors, so a wrong element count in any
        // vector shifts date, seq_start and seq.
        int date = stream.readInt32(true);
        int seq_start = stream.readInt32(true);
        int seq = stream.readInt32(true);
        UpdatesCombined combined = new UpdatesCombined();
        combined.updates = updates;
        combined.users = users;
        combined.chats = chats;
        combined.date = date;
        combined.seqStart = seq_start;
        combined.seq = seq;
        return combined;
    }

    /**
     * Same layout as readUpdatesCombined without seq_start: three checked vectors, then date and
     * seq, passed to the UpdatesItem constructor.
     */
    public static UpdatesItem readUpdates(AbstractSerializedData stream) throws UnknownConstructorException {
        TlReader primaryReader = TlReader.primaryReader;
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int vectorCount = stream.readInt32(true);
        ArrayList updates = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount; vectorItem++) {
            updates.add(Serializer.read(primaryReader, stream));
        }
        int vectorId2 = stream.readInt32(true);
        if (vectorId2 != 481674261) {
            throw new UnknownConstructorException(vectorId2, new int[]{481674261});
        }
        int vectorCount2 = stream.readInt32(true);
        ArrayList users = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount2; vectorItem++) {
            // This user switch duplicates the one in readUpdatesCombined and the one in kind 19 of
            // read. A new user constructor id has to be added to all three to be accepted
            // everywhere.
            int userId = stream.readInt32(true);
            Object user;
            switch (userId) {
                case -1102610904:
                    user = UserItem.DEFAULT_INSTANCE.readUser(stream);
                    break;
                case -742634630: {
                    long id = stream.readInt64(true);
                    UserEmpty userEmpty = new UserEmpty();
                    userEmpty.id = id;
                    user = userEmpty;
                    break;
                }
                case -526645546:
                    user = UserItemL141Parser.INSTANCE.read(stream);
                    break;
                case 1073147056:
                    user = UserItemL139Parser.INSTANCE.read(stream);
                    break;
                default:
                    throw new UnknownConstructorException(userId, new int[0]);
            }
            users.add(user);
        }
        ObjectDecoder2 chatReader = ObjectDecoder2.idStringReader;
        int vectorId3 = stream.readInt32(true);
        if (vectorId3 != 481674261) {
            throw new UnknownConstructorException(vectorId3, new int[]{481674261});
        }
        int vectorCount3 = stream.readInt32(true);
        ArrayList chats = new ArrayList();
        for (int vectorItem = 0; vectorItem < vectorCount3; vectorItem++) {
            chats.add((Identifiable) Serializer.read(chatReader, stream));
        }
        int date = stream.readInt32(true);
        // Only one sequence number follows date here, whereas readUpdatesCombined reads seq_start
        // before seq.
        int seq = stream.readInt32(true);
        // Arguments are positional: updates, users, chats, date, seq.
        return new UpdatesItem(updates, users, chats, date, seq);
    }

    /**
     * Reads flags, id, access_hash and slug, then a document chosen by its constructor id, then
     * optional settings. Four flag bits are plain booleans, and only bit 4 pulls in extra bytes.
     */
    public static WallPaperItem readWallPaper(AbstractSerializedData stream) throws UnknownConstructorException {
        int intFlags = stream.readInt32(true);
        boolean is_creator = (intFlags & 1) != 0;
        boolean is_default = (intFlags & 2) != 0;
        boolean is_pattern = (intFlags & 8) != 0;
        boolean is_dark = (intFlags & 16) != 0;
        // Bit 4 is tested out of numeric order with the booleans. For example, flags 1|4|16 = 21
        // gives creator and dark true and reads settings at the end.
        boolean has_settings = (intFlags & 4) != 0;
        long id = stream.readInt64(true);
        long access_hash = stream.readInt64(true);
        String slug = stream.readString(true);
        int documentId = stream.readInt32(true);
        TlDocument document;
        // 512177195 decodes a full document through ObjectFactory4.readContainer, and 922273905
        // decodes a DocumentEmpty holding only a 64-bit id. No other id is accepted.
        if (documentId != 512177195) {
            if (documentId != 922273905) {
                throw new UnknownConstructorException(documentId, new int[0]);
            }
            long emptyId = stream.readInt64(true);
            document = new DocumentEmpty(emptyId);
        } else {
            document = ObjectFactory4.readContainer(stream);
        }
        // Settings are the last field, read through Serializer.readOptional with
        // WallPaperSettings.FACTORY. Without bit 4 they stay null and nothing more is consumed.
        WallPaperSettings settings = has_settings ? (WallPaperSettings) Serializer.readOptional(WallPaperSettings.FACTORY, stream) : null;
        WallPaperItem wallPaper = new WallPaperItem();
        wallPaper.id = id;
        wallPaper.creator = is_creator;
        wallPaper.isDefault = is_default;
        wallPaper.pattern = is_pattern;
        wallPaper.dark = is_dark;
        wallPaper.accessHash = access_hash;
        wallPaper.slug = slug;
        wallPaper.document = document;
        wallPaper.settings = settings;
        return wallPaper;
    }

    /**
     * Reads no constructor id of its own: each branch starts at the first field of its
     * constructor's body and consumes exactly that body. It returns a new object, with shared
     * singletons used only for some nested values.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.kind) {
            case 0:
                return readUpdateShortSentMessage(stream);
            case 1: {
                // Only bit 1 of the flags word is used, so this constructor body is a single
                // 32-bit read.
                boolean approved = (stream.readInt32(true) & 1) != 0;
                UpdateSignUpApproval update = new UpdateSignUpApproval();
                update.revoke = approved;
                return update;
            }
            case 2: {
                // Kind 2 reads a flags word whose bit 1 becomes masks, then a vector whose items
                // are appended to order.
                boolean masks = (stream.readInt32(true) & 1) != 0;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                int vectorCount = stream.readInt32(true);
                ArrayList order = new ArrayList();
                // Serializer.readVectorItem appends one item and returns the next loop index,
                // which is why the loop body is empty and the update clause drives the reads.
                for (int vectorItem = 0; vectorItem < vectorCount; vectorItem = Serializer.readVectorItem(stream, true, order, vectorItem, 1)) {
                }
                UpdateStickerSetsOrder update = new UpdateStickerSetsOrder();
                update.masks = masks;
                update.order = order;
                return update;
            }
            case 3: {
                // Kind 3 expects a nested record prefixed by id -686379141 and throws before
                // reading the record if the id differs.
                int recordId = stream.readInt32(true);
                if (recordId != -686379141) {
                    throw new UnknownConstructorException(recordId, new int[0]);
                }
                BusinessSubscription record = ObjectCodec.readStickerSetRecord(stream);
                UpdateSubscription update = new UpdateSubscription();
                update.subscription = record;
                return update;
            }
            case 4: {
                // Kind 4's whole body is one TL string.
                String plan = stream.readString(true);
                UpdateSubscriptionPlan update = new UpdateSubscriptionPlan();
                update.plan = plan;
                return update;
            }
            case 5: {
                // Kind 5 reads flag bit 1, an int, and a state encoded as a constructor id.
                // -548200235 maps to the suspended singleton and -448319027 to the active one.
                boolean flag = (stream.readInt32(true) & 1) != 0;
                int value = stream.readInt32(true);
                int stateId = stream.readInt32(true);
                Object state;
                if (stateId != -548200235) {
                    if (stateId != -448319027) {
                        throw new UnknownConstructorException(stateId, new int[0]);
                    }
                    state = SubscriptionStateActive.INSTANCE;
                } else {
                    state = SubscriptionStateSuspended.INSTANCE;
                }
                UpdateSubscriptionState update = new UpdateSubscriptionState();
                update.owner = flag;
                update.id = value;
                update.state = state;
                return update;
            }
            case 6: {
                // Kind 6's body is a single theme object read through Theme.ADAPTER.
                Theme theme = (Theme) Serializer.readOptional(Theme.ADAPTER, stream);
                UpdateTheme update = new UpdateTheme();
                update.theme = theme;
                return update;
            }
            case 7: {
                // Kind 7: flag bit 1, a peer read boxed through TYPE_26, the message id, then
                // text. The text is read unconditionally, even when pending is set.
                boolean pending = (stream.readInt32(true) & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.read(TlFactory.TYPE_26, stream);
                int msg_id = stream.readInt32(true);
                String text = stream.readString(true);
                UpdateTranscribedAudio update = new UpdateTranscribedAudio();
                update.pending = pending;
                update.peer = peer;
                update.msgId = msg_id;
                update.text = text;
                return update;
            }
            case 8: {
                // Kind 8: user id, then three mandatory strings read in first name, last name,
                // username order. A swap here would silently misassign them, since all three are
                // strings.
                long user_id = stream.readInt64(true);
                String first_name = stream.readString(true);
                String last_name = stream.readString(true);
                String username = stream.readString(true);
                UpdateUserName update = new UpdateUserName();
                update.userId = user_id;
                update.firstName = first_name;
                update.lastName = last_name;
                update.username = username;
                return update;
            }
            case 9: {
                // Kind 9: user id followed by one phone string.
                long user_id = stream.readInt64(true);
                String phone = stream.readString(true);
                UpdateUserPhone update = new UpdateUserPhone();
                update.userId = user_id;
                update.phone = phone;
                return update;
            }
            case 10:
                // Kind 10 delegates to the static reader, which also decodes the boxed boolean.
                return readUpdateUserPhoto(stream);
            case 11: {
                // Kind 11 decodes the status inline. readUser has the same six-way switch, so the
                // two must change together.
                long user_id = stream.readInt64(true);
                int statusId = stream.readInt32(true);
                UpdateBase2 status;
                switch (statusId) {
                    // Three statuses carry no payload and map to shared singletons. Online reads
                    // an expires int, and offline reads a was_online int.
                    case -496024847:
                        status = UserStatusRecently.INSTANCE;
                        break;
                    case -306628279: {
                        int expires = stream.readInt32(true);
                        status = new UserStatusOnline(expires);
                        break;
                    }
                    case 9203775: {
                        int was_online = stream.readInt32(true);
                        status = new UserStatusOffline(was_online);
                        break;
                    }
                    case 129960444:
                        status = UserStatusLastWeek.INSTANCE;
                        break;
                    case 164646985:
                        status = UserStatusEmpty.EMPTY;
                        break;
                    case 2011940674:
                        status = UserStatusLastMonth.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(statusId, new int[0]);
                }
                UpdateUserStatus update = new UpdateUserStatus();
                update.userId = user_id;
                update.status = status;
                return update;
            }
            case 12: {
                // Kind 12: the timezone comes after user_id even though its flag comes first, and
                // is read only when bit 1 is set. With flags 0, timezoneId stays null.
                boolean has_timezone = (stream.readInt32(true) & 1) != 0;
                long user_id = stream.readInt64(true);
                Integer timezone = has_timezone ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateUserTimezone update = new UpdateUserTimezone();
                update.userId = user_id;
                update.timezoneId = timezone;
                return update;
            }
            case 13: {
                long user_id = stream.readInt64(true);
                // Kind 13: the typing action is read boxed through TlReader.itemReader and cast to
                // TypeMarkerAlt.
                TypeMarkerAlt action = (TypeMarkerAlt) Serializer.read(TlReader.itemReader, stream);
                UpdateUserTyping update = new UpdateUserTyping();
                update.userId = user_id;
                update.action = action;
                return update;
            }
            case 14: {
                // Kind 14: a boxed web page through fallbackReader, followed by pts and pts_count.
                WebPage webpage = (WebPage) Serializer.read(TlReader.fallbackReader, stream);
                int pts = stream.readInt32(true);
                int pts_count = stream.readInt32(true);
                UpdateWebPage update = new UpdateWebPage();
                update.webpage = webpage;
                update.pts = pts;
                update.ptsCount = pts_count;
                return update;
            }
            case 15:
                // Kind 15 includes seq_start, while kind 17 does not; the two static readers
                // differ only there.
                return readUpdatesCombined(stream);
            case 16: {
                int date = stream.readInt32(true);
                // Kind 16 carries only a date.
                UpdatesEmpty updates = new UpdatesEmpty();
                updates.date = date;
                return updates;
            }
            case 17:
                return readUpdates(stream);
            case 18: {
                // Kind 18 carries only a URL string.
                String url = stream.readString(true);
                UrlAuthResultAccepted result = new UrlAuthResultAccepted();
                result.url = url;
                return result;
            }
            case 19: {
                // Kind 19: flag bit 1, then a user dispatched with the same four ids as the update
                // readers, then domain. Every branch result has to be assignable to Identifiable6.
                boolean request_write_access = (stream.readInt32(true) & 1) != 0;
                int userId = stream.readInt32(true);
                Identifiable6 bot;
                switch (userId) {
                    case -1102610904:
                        bot = UserItem.DEFAULT_INSTANCE.readUser(stream);
                        break;
                    case -742634630: {
                        long id = stream.readInt64(true);
                        UserEmpty userEmpty = new UserEmpty();
                        userEmpty.id = id;
                        bot = userEmpty;
                        break;
                    }
                    case -526645546:
                        bot = UserItemL141Parser.INSTANCE.read(stream);
                        break;
                    case 1073147056:
                        bot = UserItemL139Parser.INSTANCE.read(stream);
                        break;
                    default:
                        throw new UnknownConstructorException(userId, new int[0]);
                }
                String domain = stream.readString(true);
                UrlAuthResultRequest result = new UrlAuthResultRequest();
                result.requestWriteAccess = request_write_access;
                result.bot = bot;
                result.domain = domain;
                return result;
            }
            case 20: {
                // Kind 20 is the bare empty user: just the 64-bit id, the same body the inline
                // -742634630 cases read.
                long id = stream.readInt64(true);
                UserEmpty userEmpty = new UserEmpty();
                userEmpty.id = id;
                return userEmpty;
            }
            case 21:
                // Kinds 21 and 22 use instance methods, and their partial reads go through the
                // ByTag methods instead of Serializer.
                return readUserFull(stream);
            case 22:
                return readUser(stream);
            case 23: {
                // Kind 23: bit 1 is has_video, and bit 2 gates stripped-thumbnail bytes placed
                // between photo_id and dc_id. Flags 3 reads a byte array, while flags 1 skips it
                // and passes null.
                int intFlags = stream.readInt32(true);
                boolean has_video = (intFlags & 1) != 0;
                boolean has_stripped_thumb = (intFlags & 2) != 0;
                long photo_id = stream.readInt64(true);
                byte[] stripped_thumb = has_stripped_thumb ? stream.readByteArray(true) : null;
                int dc_id = stream.readInt32(true);
                return new UserProfilePhotoItem(has_video, photo_id, stripped_thumb, dc_id);
            }
            case 24: {
                // Kinds 24 and 25 are the bare bodies of the offline and online statuses, matching
                // ids 9203775 and -306628279 in the inline status switches.
                int was_online = stream.readInt32(true);
                return new UserStatusOffline(was_online);
            }
            case 25: {
                int expires = stream.readInt32(true);
                return new UserStatusOnline(expires);
            }
            case 26: {
                // Kind 26: type, width, height and size are mandatory, and the double
                // video_start_ts is read only when bit 1 is set.
                boolean has_video_start_ts = (stream.readInt32(true) & 1) != 0;
                String type = stream.readString(true);
                int w = stream.readInt32(true);
                int h = stream.readInt32(true);
                int size = stream.readInt32(true);
                Double video_start_ts = has_video_start_ts ? Double.valueOf(stream.readDouble(true)) : null;
                VideoSize videoSize = new VideoSize();
                videoSize.type = type;
                videoSize.width = w;
                videoSize.height = h;
                videoSize.size = size;
                videoSize.videoStartTs = video_start_ts;
                return videoSize;
            }
            case 27:
                // Kind 27 is the wallpaper with a document, and kind 28 the variant without one.
                return readWallPaper(stream);
            case 28: {
                // Kind 28 reads only flags and id, with settings behind bit 4. Bits 2 and 16 are
                // the same default and dark bits that readWallPaper uses.
                int intFlags = stream.readInt32(true);
                boolean is_default = (intFlags & 2) != 0;
                boolean is_dark = (intFlags & 16) != 0;
                boolean has_settings = (intFlags & 4) != 0;
                long id = stream.readInt64(true);
                WallPaperSettings settings = has_settings ? (WallPaperSettings) Serializer.readOptional(WallPaperSettings.FACTORY, stream) : null;
                WallPaperNoFile wallPaper = new WallPaperNoFile();
                wallPaper.id = id;
                wallPaper.isDefault = is_default;
                wallPaper.isDark = is_dark;
                wallPaper.settings = settings;
                return wallPaper;
            }
            default: {
                // Decodes WallPaperSettings. Bits 1, 16, 32, 64 and 8 gate optional ints read in
                // that fixed order, and bits 2 and 4 are plain booleans.
                int intFlags = stream.readInt32(true);
                boolean has_second_background_color = (intFlags & 16) != 0;
                boolean is_blur = (intFlags & 2) != 0;
                boolean is_motion = (intFlags & 4) != 0;
                boolean has_third_background_color = (intFlags & 32) != 0;
                boolean has_fourth_background_color = (intFlags & 64) != 0;
                boolean has_intensity = (intFlags & 8) != 0;
                // Each optional value is boxed so an absent field stays null. For flags 1|8 = 9
                // the stream holds backgroundColor then intensity, and the second, third and
                // fourth colors and rotation remain null.
                Integer background_color = ((intFlags & 1) != 0) ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer second_background_color = has_second_background_color ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer third_background_color = has_third_background_color ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer fourth_background_color = has_fourth_background_color ? Integer.valueOf(stream.readInt32(true)) : null;
                Integer intensity = has_intensity ? Integer.valueOf(stream.readInt32(true)) : null;
                // rotation shares its flag bit with the second background color
                Integer rotation = has_second_background_color ? Integer.valueOf(stream.readInt32(true)) : null;
                WallPaperSettings settings = new WallPaperSettings();
                settings.blur = is_blur;
                settings.motion = is_motion;
                settings.backgroundColor = background_color;
                settings.secondBackgroundColor = second_background_color;
                settings.thirdBackgroundColor = third_background_color;
                settings.fourthBackgroundColor = fourth_background_color;
                settings.intensity = intensity;
                settings.rotation = rotation;
                return settings;
            }
        }
    }

    /**
     * Returns the id of the constructor that read decodes for the same kind. Kind 20 returns
     * -742634630 and kind 22 returns -1102610904, the ids matched in the inline user switches.
     * Kind 21 returns -2015709118, the id readUserFullByTag sends to readUserFull.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final int getConstructorId() {
        switch (this.kind) {
            case 0:
                return -1877614335;
            case 1:
                return -1369631351;
            case 2:
                return 196268545;
            case 3:
                return -1002691395;
            case 4:
                return -862740576;
            case 5:
                return -1817526484;
            case 6:
                return -2112423005;
            case 7:
                return 1345580717;
            case 8:
                return -1007549728;
            case 9:
                return 88680979;
            case 10:
                return -232290676;
            case 11:
                return -440534818;
            case 12:
                return -1655007529;
            case 13:
                return -1071741569;
            case 14:
                return 2139689491;
            case 15:
                return 1918567619;
            case 16:
                return -1365801440;
            case 17:
                return 1957577280;
            case 18:
                return -1886646706;
            case 19:
                return -1831650802;
            case 20:
                return -742634630;
            case 21:
                return -2015709118;
            case 22:
                return -1102610904;
            case 23:
                return -2100168954;
            case 24:
                return 9203775;
            case 25:
                return -306628279;
            case 26:
                return -567037804;
            case 27:
                return -1539849235;
            case 28:
                return -528465642;
            default:
                return 499236004;
        }
    }

    /**
     * Every branch, default included, passes this factory to Serializer.create with the arguments
     * unchanged. The result depends on kind only through what Serializer does with this instance.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        switch (this.kind) {
            case 0:
                return Serializer.create(this, constructorId, stream, boxed);
            case 1:
                return Serializer.create(this, constructorId, stream, boxed);
            case 2:
                return Serializer.create(this, constructorId, stream, boxed);
            case 3:
                return Serializer.create(this, constructorId, stream, boxed);
            case 4:
                return Serializer.create(this, constructorId, stream, boxed);
            case 5:
                return Serializer.create(this, constructorId, stream, boxed);
            case 6:
                return Serializer.create(this, constructorId, stream, boxed);
            case 7:
                return Serializer.create(this, constructorId, stream, boxed);
            case 8:
                return Serializer.create(this, constructorId, stream, boxed);
            case 9:
                return Serializer.create(this, constructorId, stream, boxed);
            case 10:
                return Serializer.create(this, constructorId, stream, boxed);
            case 11:
                return Serializer.create(this, constructorId, stream, boxed);
            case 12:
                return Serializer.create(this, constructorId, stream, boxed);
            case 13:
                return Serializer.create(this, constructorId, stream, boxed);
            case 14:
                return Serializer.create(this, constructorId, stream, boxed);
            case 15:
                return Serializer.create(this, constructorId, stream, boxed);
            case 16:
                return Serializer.create(this, constructorId, stream, boxed);
            case 17:
                return Serializer.create(this, constructorId, stream, boxed);
            case 18:
                return Serializer.create(this, constructorId, stream, boxed);
            case 19:
                return Serializer.create(this, constructorId, stream, boxed);
            case 20:
                return Serializer.create(this, constructorId, stream, boxed);
            case 21:
                return Serializer.create(this, constructorId, stream, boxed);
            case 22:
                return Serializer.create(this, constructorId, stream, boxed);
            case 23:
                return Serializer.create(this, constructorId, stream, boxed);
            case 24:
                return Serializer.create(this, constructorId, stream, boxed);
            case 25:
                return Serializer.create(this, constructorId, stream, boxed);
            case 26:
                return Serializer.create(this, constructorId, stream, boxed);
            case 27:
                return Serializer.create(this, constructorId, stream, boxed);
            case 28:
                return Serializer.create(this, constructorId, stream, boxed);
            default:
                return Serializer.create(this, constructorId, stream, boxed);
        }
    }

    /**
     * Only kinds 21 and 22 differ: they decode directly from bareId through the ByTag methods,
     * which accept several constructor ids. Every other kind defers to Serializer.createPartial.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject createPartial(int bareId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return Serializer.createPartial(this, bareId, stream);
            case 1:
                return Serializer.createPartial(this, bareId, stream);
            case 2:
                return Serializer.createPartial(this, bareId, stream);
            case 3:
                return Serializer.createPartial(this, bareId, stream);
            case 4:
                return Serializer.createPartial(this, bareId, stream);
            case 5:
                return Serializer.createPartial(this, bareId, stream);
            case 6:
                return Serializer.createPartial(this, bareId, stream);
            case 7:
                return Serializer.createPartial(this, bareId, stream);
            case 8:
                return Serializer.createPartial(this, bareId, stream);
            case 9:
                return Serializer.createPartial(this, bareId, stream);
            case 10:
                return Serializer.createPartial(this, bareId, stream);
            case 11:
                return Serializer.createPartial(this, bareId, stream);
            case 12:
                return Serializer.createPartial(this, bareId, stream);
            case 13:
                return Serializer.createPartial(this, bareId, stream);
            case 14:
                return Serializer.createPartial(this, bareId, stream);
            case 15:
                return Serializer.createPartial(this, bareId, stream);
            case 16:
                return Serializer.createPartial(this, bareId, stream);
            case 17:
                return Serializer.createPartial(this, bareId, stream);
            case 18:
                return Serializer.createPartial(this, bareId, stream);
            case 19:
                return Serializer.createPartial(this, bareId, stream);
            case 20:
                return Serializer.createPartial(this, bareId, stream);
            case 21:
                // For kind 21, bareId may be -2015709118 or -818518751, and any other value throws
                // from readUserFullByTag.
                return readUserFullByTag(bareId, stream);
            case 22:
                return readUserByTag(bareId, stream);
            case 23:
                return Serializer.createPartial(this, bareId, stream);
            case 24:
                return Serializer.createPartial(this, bareId, stream);
            case 25:
                return Serializer.createPartial(this, bareId, stream);
            case 26:
                return Serializer.createPartial(this, bareId, stream);
            case 27:
                return Serializer.createPartial(this, bareId, stream);
            case 28:
                return Serializer.createPartial(this, bareId, stream);
            default:
                return Serializer.createPartial(this, bareId, stream);
        }
    }

    /**
     * Same dispatch as createPartial, with value as the constructor id. Both entry points
     * therefore resolve kinds 21 and 22 by tag and every other kind through Serializer.
     */
    @Override // com.mimezo.tl2.BareFactory
    public final TlObject readPartial(int value, AbstractSerializedData tlStream) {
        switch (this.kind) {
            case 0:
                return Serializer.createPartial(this, value, tlStream);
            case 1:
                return Serializer.createPartial(this, value, tlStream);
            case 2:
                return Serializer.createPartial(this, value, tlStream);
            case 3:
                return Serializer.createPartial(this, value, tlStream);
            case 4:
                return Serializer.createPartial(this, value, tlStream);
            case 5:
                return Serializer.createPartial(this, value, tlStream);
            case 6:
                return Serializer.createPartial(this, value, tlStream);
            case 7:
                return Serializer.createPartial(this, value, tlStream);
            case 8:
                return Serializer.createPartial(this, value, tlStream);
            case 9:
                return Serializer.createPartial(this, value, tlStream);
            case 10:
                return Serializer.createPartial(this, value, tlStream);
            case 11:
                return Serializer.createPartial(this, value, tlStream);
            case 12:
                return Serializer.createPartial(this, value, tlStream);
            case 13:
                return Serializer.createPartial(this, value, tlStream);
            case 14:
                return Serializer.createPartial(this, value, tlStream);
            case 15:
                return Serializer.createPartial(this, value, tlStream);
            case 16:
                return Serializer.createPartial(this, value, tlStream);
            case 17:
                return Serializer.createPartial(this, value, tlStream);
            case 18:
                return Serializer.createPartial(this, value, tlStream);
            case 19:
                return Serializer.createPartial(this, value, tlStream);
            case 20:
                return Serializer.createPartial(this, value, tlStream);
            case 21:
                return readUserFullByTag(value, tlStream);
            case 22:
                return readUserByTag(value, tlStream);
            case 23:
                return Serializer.createPartial(this, value, tlStream);
            case 24:
                return Serializer.createPartial(this, value, tlStream);
            case 25:
                return Serializer.createPartial(this, value, tlStream);
            case 26:
                return Serializer.createPartial(this, value, tlStream);
            case 27:
                return Serializer.createPartial(this, value, tlStream);
            case 28:
                return Serializer.createPartial(this, value, tlStream);
            default:
                return Serializer.createPartial(this, value, tlStream);
        }
    }

    /**
     * Decodes the full-user body. Six flag bits are plain booleans and nine gate optional fields,
     * while settings, notify_settings and common_chats_count are read unconditionally.
     */
    public UserFull readUserFull(AbstractSerializedData tlStream) throws UnknownConstructorException {
        int i = tlStream.readInt32(true);
        boolean blocked = (i & 1) != 0;
        boolean phone_calls_available = (i & 16) != 0;
        boolean phone_calls_private = (i & 32) != 0;
        boolean can_pin_message = (i & 128) != 0;
        boolean scheduled_messages_available = (i & 4096) != 0;
        boolean video_calls_available = (i & 8192) != 0;
        boolean has_about = (i & 2) != 0;
        boolean has_profile_photo = (i & 4) != 0;
        boolean has_bot_info = (i & 8) != 0;
        boolean has_pinned_msg = (i & 64) != 0;
        boolean has_folder_id = (i & 2048) != 0;
        boolean has_ttl_period = (i & 16384) != 0;
        boolean has_theme_emoticon = (i & 32768) != 0;
        boolean has_private_forward_name = (i & 65536) != 0;
        boolean has_uaepass_info = (i & 131072) != 0;
        long user_id = tlStream.readInt64(true);
        String about = has_about ? tlStream.readString(true) : null;
        // Settings have no flag bit and are read between about and the profile photo.
        PeerSettings settings = (PeerSettings) Serializer.readOptional(PeerSettings.CREATOR, tlStream);
        Identifiable3 profile_photo;
        if (has_profile_photo) {
            // The photo is chosen by its constructor id: -82216347 reads a full photo through
            // ObjectCodec2.readBundleList, 590459437 reads only an id into PhotoEmpty, and
            // anything else throws.
            int i2 = tlStream.readInt32(true);
            if (i2 != -82216347) {
                if (i2 != 590459437) {
                    throw new UnknownConstructorException(i2, new int[0]);
                }
                long photo_id = tlStream.readInt64(true);
                profile_photo = new PhotoEmpty(photo_id);
            } else {
                profile_photo = ObjectCodec2.readBundleList(tlStream);
            }
        } else {
            profile_photo = null;
        }
        PeerNotifySettings notify_settings = (PeerNotifySettings) Serializer.readOptional(PeerNotifySettings.FACTORY, tlStream);
        // Bot info is gated by bit 8 and read through BotInfo.DEFAULT_INSTANCE.
        BotInfo bot_info = has_bot_info ? (BotInfo) Serializer.readOptional(BotInfo.DEFAULT_INSTANCE, tlStream) : null;
        Integer pinned_msg_id = has_pinned_msg ? Integer.valueOf(tlStream.readInt32(true)) : null;
        // common_chats_count is mandatory and sits between the pinned message id and folder_id, so
        // a misread flag above misplaces it and everything after.
        int common_chats_count = tlStream.readInt32(true);
        Integer folder_id = has_folder_id ? Integer.valueOf(tlStream.readInt32(true)) : null;
        Integer ttl_period = has_ttl_period ? Integer.valueOf(tlStream.readInt32(true)) : null;
        String theme_emoticon = has_theme_emoticon ? tlStream.readString(true) : null;
        String private_forward_name = has_private_forward_name ? tlStream.readString(true) : null;
        UaePassAccountType account_type;
        if (has_uaepass_info) {
            // The account type is one of three singletons chosen by constructor id: -1551110464
            // verified, -947346625 basic, -676167447 verified enhanced.
            int i3 = tlStream.readInt32(true);
            if (i3 != -1551110464) {
                if (i3 != -947346625) {
                    if (i3 != -676167447) {
                        throw new UnknownConstructorException(i3, new int[0]);
                    }
                    account_type = UaepassAccountTypeVerifiedEnhanced.INSTANCE;
                } else {
                    account_type = UaepassAccountTypeBasic.INSTANCE;
                }
            } else {
                account_type = UaepassAccountTypeVerified.INSTANCE;
            }
        } else {
            account_type = null;
        }
        // Arguments follow UserFull's parameter order. The compiler cannot catch swaps among the
        // same-typed booleans, Integers or Strings.
        return new UserFull(blocked, phone_calls_available, phone_calls_private, can_pin_message, scheduled_messages_available, video_calls_available, user_id, about, settings, profile_photo, notify_settings, bot_info, pinned_msg_id, common_chats_count, folder_id, ttl_period, theme_emoticon, private_forward_name, account_type);
    }

    /**
     * Decodes the user body from one 32-bit flags word. Some bits are plain booleans and others
     * gate optional fields, which are read in a fixed order that is not the numeric bit order.
     */
    public UserItem readUser(AbstractSerializedData tlStream) throws UnknownConstructorException {
        int i = tlStream.readInt32(true);
        // Bit 26 (67108864) gates an int that is read late, after lang_code and the bit-7 string.
        boolean has_flag26_value = (i & 67108864) != 0;
        // Bit 14 is both a boolean and the gate for bot_info_version. Likewise, bit 18 (262144)
        // sets is_restricted and gates the restriction vector.
        boolean is_bot = (i & 16384) != 0;
        boolean is_restricted = (i & 262144) != 0;
        boolean is_self = (i & 1024) != 0;
        boolean is_contact = (i & 2048) != 0;
        boolean is_mutual_contact = (i & 4096) != 0;
        boolean is_deleted = (i & 8192) != 0;
        boolean is_bot_chat_history = (i & 32768) != 0;
        boolean is_bot_nochats = (i & 65536) != 0;
        boolean is_verified = (i & 131072) != 0;
        boolean is_min = (i & 1048576) != 0;
        boolean is_bot_inline_geo = (i & 2097152) != 0;
        boolean is_support = (i & 8388608) != 0;
        boolean is_scam = (i & 16777216) != 0;
        boolean is_apply_min_photo = (i & 33554432) != 0;
        boolean has_access_hash = (i & 1) != 0;
        boolean has_first_name = (i & 2) != 0;
        boolean has_last_name = (i & 4) != 0;
        boolean has_username = (i & 8) != 0;
        boolean has_phone = (i & 16) != 0;
        boolean has_photo = (i & 32) != 0;
        boolean has_status = (i & 64) != 0;
        boolean has_bot_inline_placeholder = (i & 524288) != 0;
        boolean has_lang_code = (i & 4194304) != 0;
        boolean has_flag7_text = (i & 128) != 0;
        boolean flag27 = (i & 134217728) != 0;
        boolean flag28 = (i & 268435456) != 0;
        boolean has_company_peer = (i & 536870912) != 0;
        boolean flag30 = (i & 1073741824) != 0;
        // Integer.MIN_VALUE isolates bit 31, the sign bit, so the test holds even though i is
        // negative whenever that bit is set.
        boolean flag31 = (i & Integer.MIN_VALUE) != 0;
        boolean has_flag8_text = (i & 256) != 0;
        // The id is mandatory and comes right after the flags.
        long id = tlStream.readInt64(true);
        // Each optional scalar is boxed, or left null when its bit is clear. For example, flags
        // 1|2|64 = 67 reads access_hash, first_name and a status, skipping last_name, username,
        // phone and photo.
        Long access_hash = has_access_hash ? Long.valueOf(tlStream.readInt64(true)) : null;
        String first_name = has_first_name ? tlStream.readString(true) : null;
        String last_name = has_last_name ? tlStream.readString(true) : null;
        String username = has_username ? tlStream.readString(true) : null;
        String phone = has_phone ? tlStream.readString(true) : null;
        // The photo is read boxed through zeroArgReader, as in readUpdateUserPhoto.
        UpdateBase photo = has_photo ? (UpdateBase) Serializer.read(TlReader.zeroArgReader, tlStream) : null;
        UpdateBase2 status;
        if (has_status) {
            // This is the same status switch as kind 11 of read.
            int statusId = tlStream.readInt32(true);
            switch (statusId) {
                case -496024847:
                    status = UserStatusRecently.INSTANCE;
                    break;
                case -306628279: {
                    int expires = tlStream.readInt32(true);
                    status = new UserStatusOnline(expires);
                    break;
                }
                case 9203775: {
                    int was_online = tlStream.readInt32(true);
                    status = new UserStatusOffline(was_online);
                    break;
                }
                case 129960444:
                    status = UserStatusLastWeek.INSTANCE;
                    break;
                case 164646985:
                    status = UserStatusEmpty.EMPTY;
                    break;
                case 2011940674:
                    status = UserStatusLastMonth.INSTANCE;
                    break;
                default:
                    throw new UnknownConstructorException(statusId, new int[0]);
            }
        } else {
            status = null;
        }
        // bot_info_version is present only when is_bot is set.
        Integer bot_info_version = is_bot ? Integer.valueOf(tlStream.readInt32(true)) : null;
        ArrayList restriction_reason;
        if (is_restricted) {
            // Restriction reasons form a checked vector, and each item is read through
            // RestrictionReason.CREATOR.
            int vectorId = tlStream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int vectorCount = tlStream.readInt32(true);
            restriction_reason = new ArrayList();
            for (int vectorItem = 0; vectorItem < vectorCount; vectorItem++) {
                restriction_reason.add((RestrictionReason) Serializer.readOptional(RestrictionReason.CREATOR, tlStream));
            }
        } else {
            restriction_reason = null;
        }
        // The remaining optional fields follow in this order: placeholder, lang_code, bit-7
        // string, bit-26 int, company peer (bit 29), bit-8 string. New fields must be inserted by
        // wire position, not by bit number.
        String bot_inline_placeholder = has_bot_inline_placeholder ? tlStream.readString(true) : null;
        String lang_code = has_lang_code ? tlStream.readString(true) : null;
        String flag7_text = has_flag7_text ? tlStream.readString(true) : null;
        Integer flag26_value = has_flag26_value ? Integer.valueOf(tlStream.readInt32(true)) : null;
        CompanyPeer company_peer = has_company_peer ? (CompanyPeer) Serializer.readOptional(CompanyPeer.FACTORY, tlStream) : null;
        String flag8_text = has_flag8_text ? tlStream.readString(true) : null;
        // flag27, flag28, flag30 and flag31 are booleans only and read no bytes.
        return new UserItem(is_self, is_contact, is_mutual_contact, is_deleted, is_bot, is_bot_chat_history, is_bot_nochats, is_verified, is_restricted, is_min, is_bot_inline_geo, is_support, is_scam, is_apply_min_photo, has_flag26_value, id, access_hash, first_name, last_name, username, phone, photo, status,
                bot_info_version, restriction_reason, bot_inline_placeholder, lang_code, flag7_text, flag26_value, flag27, flag28, company_peer, flag30, flag31, flag8_text);
    }

    /**
     * Chooses a parser from constructor id i: -2015709118 uses readUserFull, -818518751 uses
     * UserFullL139Parser, and anything else throws. The checked exception is rethrown through
     * sneakyThrow, so this method needs no throws clause.
     */
    public UserFull readUserFullByTag(int i, AbstractSerializedData tlStream) {
        try {
            if (i != -2015709118) {
                if (i != -818518751) {
                    throw new UnknownConstructorException(i, new int[0]);
                }
                return UserFullL139Parser.INSTANCE.read(tlStream);
            }
            return readUserFull(tlStream);
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler's flow check. sneakyThrow itself
            // always throws, so this statement never completes normally.
            throw sneakyThrow(th);
        }
    }

    /**
     * Accepts the three full-user ids used in the inline user switches. The empty-user id
     * -742634630 is not among them and throws here.
     */
    public UserItem readUserByTag(int i, AbstractSerializedData tlStream) {
        try {
            if (i != -1102610904) {
                if (i != -526645546) {
                    if (i != 1073147056) {
                        throw new UnknownConstructorException(i, new int[0]);
                    }
                    return UserItemL139Parser.INSTANCE.read(tlStream);
                }
                return UserItemL141Parser.INSTANCE.read(tlStream);
            }
            return UserItem.DEFAULT_INSTANCE.readUser(tlStream);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens. The original
        // throwable, checked or not, leaves unchanged, with T inferred as RuntimeException at call
        // sites.
        throw (T) thrown;
    }
}
