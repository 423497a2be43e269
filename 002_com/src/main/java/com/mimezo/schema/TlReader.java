/*
 * Decodes objects from an AbstractSerializedData stream by their 32-bit constructor id, and each
 * TlReader instance accepts only one family of result types, chosen by its index. create passes
 * the read to Serializer.readWith and casts the result to the family's type. createPartial
 * switches first on the index and then on the constructor id, reading each field in wire order and
 * building the object; index 10 is handed to readBody, which holds the update constructors. Nested
 * fields go through Serializer.readObject with a family reader, often one of the static instances
 * here, or through readConcrete with one type's factory. Unknown ids throw
 * UnknownConstructorException, which createPartial rethrows through sneakyThrow.
 */
package com.mimezo.schema;

import com.mimezo.api2.MessageRequest;
import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.tl.WebPageItemL139Parser;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Reads TL objects by constructor id; the index selects which type family this instance reads.
 */
public final class TlReader implements Factory {
    /**
     * Selects the branch taken in both create and createPartial. Values 0 to 15 each pick one
     * family. Value 16, and any value outside 0 to 15, reaches the default branches, which read
     * the web page family. Value 10 is the only index whose constructor switch sits in readBody
     * rather than inline in createPartial. The field is final and is the only state an instance
     * holds, so a reader gives the same result for the same stream contents no matter how often it
     * is reused.
     */
    public final int index;

    /**
     * There is one shared reader for each index from 0 to 16. Several cases below pass these
     * instances to Serializer.readObject for nested fields: itemReader for typing actions,
     * hashReader for a sticker set, primaryReader for the update wrapped in UpdateShort, and
     * fallbackReader for web page fields. Changing an index here changes what every one of those
     * nested reads accepts.
     */
    public static final TlReader stringBytesReader = new TlReader(0);
    public static final TlReader vectorReader = new TlReader(1);
    public static final TlReader singletonReader = new TlReader(2);
    public static final TlReader stringIntReader = new TlReader(3);
    public static final TlReader flagReader = new TlReader(4);
    public static final TlReader settingsReader = new TlReader(5);
    public static final TlReader intTripleReader = new TlReader(6);
    /**
     * Index 7 selects the typing-action family in createPartial. UpdateChatUserTyping and
     * UpdateUserTyping in readBody read their action field through this instance.
     */
    public static final TlReader itemReader = new TlReader(7);
    public static final TlReader stringReader = new TlReader(8);
    public static final TlReader hashReader = new TlReader(9);
    /**
     * Index 10 makes createPartial call readBody, so nested updates read through this instance,
     * such as the one inside UpdateShort, get the full update constructor table.
     */
    public static final TlReader primaryReader = new TlReader(10);
    public static final TlReader listReader = new TlReader(11);
    public static final TlReader optionalFlagReader = new TlReader(12);
    public static final TlReader hashSetReader = new TlReader(13);
    public static final TlReader zeroArgReader = new TlReader(14);
    public static final TlReader triggerReader = new TlReader(15);
    /**
     * Index 16 has no case of its own in either switch. Both calls on this instance fall to the
     * default branches, so it reads the web page constructors used by UpdateWebPage and
     * UpdateChannelWebPage.
     */
    public static final TlReader fallbackReader = new TlReader(16);

    /**
     * Any int is accepted without a check. An index outside 0 to 16 behaves exactly like 16,
     * because both switches send unmatched values to their default branch.
     */
    public TlReader(int index) {
        this.index = index;
    }

    // Reads the body of an update constructor (index 10).
    private final TlObject readBody(int constructorId, AbstractSerializedData stream) throws UnknownConstructorException {
        // t19 is the reader passed for the message field of the new, edited, pending and scheduled
        // message updates. t26 is passed for most peer fields. Both are fetched once before the
        // switch, even though only some cases use them.
        TlFactory t19 = TlFactory.TYPE_19;
        TlFactory t26 = TlFactory.TYPE_26;
        // The caller has already consumed the constructor id, and each case reads exactly the
        // remaining fields of that constructor, in wire order. The next object in the stream
        // starts right after the last field, so reading one field too few or too many misaligns
        // every read that follows.
        switch (constructorId) {
            case -2112423005: {
                // readConcrete takes a specific type's factory, while readObject takes a family
                // reader such as t26. The cast after each call throws ClassCastException if the
                // returned object is of another class.
                Theme theme = (Theme) Serializer.readConcrete(Theme.ADAPTER, stream);
                // The null check runs only after the read, so a null theme has already consumed
                // its bytes when the exception is raised with the name theme.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(theme, "theme");
                UpdateTheme obj = new UpdateTheme();
                obj.theme = theme;
                return obj;
            }
            case -2095595325: {
                DataJSON data = (DataJSON) Serializer.readConcrete(DataJSON.FACTORY, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
                UpdateBotWebhookJSON obj = new UpdateBotWebhookJSON();
                obj.data = data;
                return obj;
            }
            case -2092401936: {
                // The 64-bit chat id comes first, then the sender peer through t26, then the
                // typing action through the index 7 reader. The two null checks run only after all
                // three reads.
                long chatId = stream.readInt64(true);
                MessageEntityBase fromId = (MessageEntityBase) Serializer.readObject(t26, stream);
                // This local copies the static itemReader and is scoped to this case's braces. The
                // later UpdateUserTyping case refers to the static field directly, which holds the
                // same instance.
                TlReader itemReader = TlReader.itemReader;
                TypeMarkerAlt action = (TypeMarkerAlt) Serializer.readObject(itemReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromId, "fromId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
                UpdateChatUserTyping obj = new UpdateChatUserTyping();
                obj.chatId = chatId;
                obj.fromId = fromId;
                obj.action = action;
                return obj;
            }
            case -2027964103: {
                // The peer comes before the message id here. Swapping these reads would parse the
                // peer's bytes as an int.
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                int msgId = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateGeoLiveViewed obj = new UpdateGeoLiveViewed();
                obj.peer = peer;
                obj.msgId = msgId;
                return obj;
            }
            case -2022103423: {
                // Delegated cases pass the stream to a helper that reads the rest of this
                // constructor and returns the finished object. Any exception the helper throws
                // reaches the caller through createPartial's catch block.
                return TlFactoryScheduled.readFileLocation(stream);
            }
            case -1991136273: {
                // Bit 0 of this flags word controls three fields at once, and the remaining bits
                // are ignored.
                int flags2 = stream.readInt32(true);
                boolean hasExtra = (flags2 & 1) != 0;
                long hash = stream.readInt64(true);
                // All three optional fields are read only after the hash. With flags 1 the stream
                // yields hash, apiId, deviceModel and country, in that order. With flags 0 only
                // the hash is read, and all three stay null.
                Integer apiId = hasExtra ? Integer.valueOf(stream.readInt32(true)) : null;
                String deviceModel = hasExtra ? stream.readString(true) : null;
                String country = hasExtra ? stream.readString(true) : null;
                // hasExtra is passed on together with the values it controls, so the object keeps
                // the flag even when those values are null.
                return new com.mimezo.schema.UpdateNewAuthorization(hasExtra, hash, apiId, deviceModel, country);
            }
            case -1937192669: {
                return ObjectFactory.readUpdateChannelUserTyping(stream);
            }
            case -1934976362: {
                return ObjectFactory.readUpdateBotPrecheckoutQuery(stream);
            }
            case -1906403213: {
                // A vector starts with a fixed int that must equal 481674261, followed by an
                // element count. Any other value throws before the count is read. This case passes
                // the accepted value in the exception's expected list.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                // A negative count throws IllegalArgumentException from newVectorList before any
                // element is read. A count of 0 gives an empty list, and the loop below never
                // runs.
                ArrayList acc = newVectorList(cnt);
                // Each DcOption is read completely, through its factory, before the next one
                // starts. The loop runs exactly cnt times, so the count taken from the stream
                // decides how many bytes this case consumes.
                for (int go = 0; go < cnt; ++go) {
                    DcOption item = (DcOption) Serializer.readConcrete(DcOption.FACTORY, stream);
                    acc.add(item);
                }
                UpdateDcOptions obj = new UpdateDcOptions();
                obj.dcOptions = acc;
                return obj;
            }
            case -1896180025: {
                // Bit 0 becomes peerHide. It controls no read, so the peer, maxId, pts and
                // ptsCount are always read in that order.
                int flags2 = stream.readInt32(true);
                boolean peerDeleted = (flags2 & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                int maxId = stream.readInt32(true);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDeletePeer obj = new UpdateDeletePeer();
                obj.peer = peer;
                obj.maxId = maxId;
                obj.peerHide = peerDeleted;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case -1870238482: {
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                // The peer is read before the vector prefix, so a prefix mismatch is found only
                // after the peer's bytes are consumed. Unlike the DcOption case, the exception
                // here carries an empty expected list.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = new int[0];
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                // The loop body is empty. The update expression calls Serializer.readIntInto with
                // the stream, the list and the current index, and the loop depends on the value it
                // returns to reach cnt.
                for (int go = 0; go < cnt; go = Serializer.readIntInto(stream, true, acc, go, 1)) {
                }
                return new com.mimezo.schema.UpdateDeleteScheduledMessages(peer, acc);
            }
            case -1842450928: {
                int flags2 = stream.readInt32(true);
                // Only bit 0 is tested, and it controls the folder id alone. That id sits first,
                // before the channel id.
                boolean pinned = (flags2 & 1) != 0;
                // With flags 1 the stream yields folderId, channelId, maxId, stillUnreadCount and
                // pts. With flags 0 the first int is missing, folderId stays null, and the other
                // four fields are read the same way.
                Integer folderId = pinned ? Integer.valueOf(stream.readInt32(true)) : null;
                long channelId = stream.readInt64(true);
                int maxId = stream.readInt32(true);
                int stillUnreadCount = stream.readInt32(true);
                int pts = stream.readInt32(true);
                return new com.mimezo.schema.UpdateReadChannelInbox(folderId, channelId, maxId, stillUnreadCount, pts);
            }
            case -1821035490: {
                // Constructors without fields read nothing more and return a shared instance,
                // which leaves the stream positioned at the next object.
                return UpdateSavedGifs.INSTANCE;
            }
            case -1817526484: {
                int flags2 = stream.readInt32(true);
                // Bit 0 is stored in owner and the next int in id. The state that follows is an
                // inner constructor id.
                boolean trial = (flags2 & 1) != 0;
                int until = stream.readInt32(true);
                int state = stream.readInt32(true);
                Object subscriptionState;
                // Only two inner ids are accepted, and both map to shared instances. Any other
                // value throws with that inner id rather than the outer constructor id, after the
                // flags and the first int have been consumed.
                switch (state) {
                    case -548200235:
                        subscriptionState = SubscriptionStateActive.INSTANCE;
                        break;
                    case -448319027:
                        subscriptionState = SubscriptionStateSuspended.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(state, new int[0]);
                }
                UpdateSubscriptionState obj = new UpdateSubscriptionState();
                obj.owner = trial;
                obj.id = until;
                obj.state = subscriptionState;
                return obj;
            }
            case -1747565759: {
                int flags2 = stream.readInt32(true);
                // The 64-bit chat id is present only when bit 0 is set, and it sits before the
                // call. With flags 0 the call starts right after the flags word, and chatId is
                // null.
                Long chatId = (flags2 & 1) != 0 ? Long.valueOf(stream.readInt64(true)) : null;
                // The call is read through ObjectDecoder2.longReader, a reader outside this class.
                // The null check on it runs only after the read.
                Identifiable5 call = (Identifiable5) Serializer.readObject(ObjectDecoder2.longReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                UpdateGroupCall obj = new UpdateGroupCall();
                obj.chatId = chatId;
                obj.call = call;
                return obj;
            }
            case -1738720581: {
                return ObjectFactory.readUpdateChannelParticipant(stream);
            }
            case -1706939360: {
                return UpdateRecentStickers.INSTANCE;
            }
            case -1684914010: {
                // The query id, then the JSON data, then the timeout, in that order. The timeout
                // is the last field of the constructor.
                long queryId = stream.readInt64(true);
                DataJSON data = (DataJSON) Serializer.readConcrete(DataJSON.FACTORY, stream);
                int timeout = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
                UpdateBotWebhookJSONQuery obj = new UpdateBotWebhookJSONQuery();
                obj.queryId = queryId;
                obj.data = data;
                obj.timeout = timeout;
                return obj;
            }
            case -1667805217: {
                int flags2 = stream.readInt32(true);
                // Bit 0 controls an int that is read before the peer. With flags 1 the peer starts
                // four ints into the body, and with flags 0 two ints in, counting the flags word.
                boolean showPill = (flags2 & 1) != 0;
                Integer pillId = showPill ? Integer.valueOf(stream.readInt32(true)) : null;
                // The result is cast to Peer here, while other cases cast the same t26 reads to
                // MessageEntityBase. Each cast has to hold for whatever t26 returns.
                Peer peer = (Peer) Serializer.readObject(t26, stream);
                int maxId = stream.readInt32(true);
                int stillUnreadCount = stream.readInt32(true);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                return new UpdateReadHistoryInbox(pillId, peer, maxId, stillUnreadCount, pts, ptsCount);
            }
            case -1655007529: {
                int flags2 = stream.readInt32(true);
                // active and hasTimezone both hold flags2 & 1, which is 1 or 0. Any other bit is
                // ignored.
                int active = flags2 & 1;
                int hasTimezone = active;
                long userId = stream.readInt64(true);
                // The timezone int follows the user id and is read only when bit 0 is set.
                // Otherwise timezoneId stays null and nothing more is read.
                Integer rawTz = hasTimezone != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateUserTimezone obj = new UpdateUserTimezone();
                obj.userId = userId;
                obj.timezoneId = rawTz;
                return obj;
            }
            case -1574314746: {
                return UpdateConfig.INSTANCE;
            }
            case -1512627963: {
                // This int vector is the whole constructor body. A mismatched prefix throws with
                // an empty expected list.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = new int[0];
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                for (int go = 0; go < cnt; go = Serializer.readIntInto(stream, true, acc, go, 1)) {
                }
                UpdateDialogFilterOrder obj = new UpdateDialogFilterOrder();
                obj.order = acc;
                return obj;
            }
            case -1425052898: {
                // The phone call field carries its own inner constructor id. Five of the six
                // accepted ids are handed to ObjectCodec2 helpers. The sixth is read here as a
                // single 64-bit value into PhoneCallEmpty.
                int disc = stream.readInt32(true);
                LongIdentified phoneCall;
                switch (disc) {
                    case -1770029977:
                        phoneCall = ObjectCodec2.readResultVector(stream);
                        break;
                    case -987599081:
                        phoneCall = ObjectCodec2.readShortHeader(stream);
                        break;
                    case 347139340:
                        phoneCall = ObjectCodec2.readPlainHeader(stream);
                        break;
                    case 912311057:
                        phoneCall = ObjectCodec2.readFrameHeader(stream);
                        break;
                    case 1355435489:
                        phoneCall = ObjectCodec2.readOptionalBundle(stream);
                        break;
                    case 1399245077:
                        long p1 = stream.readInt64(true);
                        phoneCall = new PhoneCallEmpty(p1);
                        break;
                    // An unlisted inner id throws with that inner id, after the outer constructor
                    // id has already been consumed by the caller.
                    default:
                        throw new UnknownConstructorException(disc, new int[0]);
                }
                UpdatePhoneCall obj = new UpdatePhoneCall();
                obj.phoneCall = phoneCall;
                return obj;
            }
            case -1398708869: {
                int flags2 = stream.readInt32(true);
                // Bit 0 controls a Poll that comes before the results. The results are read in
                // every case and must not be null.
                boolean hasBlock = (flags2 & 1) != 0;
                long pollId = stream.readInt64(true);
                // With flags 1, pollId, the poll and the results follow one another. With flags 0
                // the results begin right after pollId, and poll is null.
                Poll zeroBlock = hasBlock ? (Poll) Serializer.readConcrete(Poll.Companion, stream) : null;
                PollResults results = (PollResults) Serializer.readConcrete(PollResults.FACTORY, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
                UpdateMessagePoll obj = new UpdateMessagePoll();
                obj.pollId = pollId;
                obj.poll = zeroBlock;
                obj.results = results;
                return obj;
            }
            case -1370087652: {
                InputGroupCall call = (InputGroupCall) Serializer.readConcrete(InputGroupCall.CREATOR, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                UpdateGroupCallApproved obj = new UpdateGroupCallApproved();
                obj.call = call;
                return obj;
            }
            case -1369631351: {
                // The body is just a flags word. Bit 0 becomes revoke, and no other field is read.
                int flags2 = stream.readInt32(true);
                boolean created = (flags2 & 1) != 0;
                UpdateSignUpApproval obj = new UpdateSignUpApproval();
                obj.revoke = created;
                return obj;
            }
            case -1304443240: {
                // The 64-bit id is stored in channelId, followed by the int minimum id.
                long chatId = stream.readInt64(true);
                int availMinId = stream.readInt32(true);
                UpdateChannelAvailableMessages obj = new UpdateChannelAvailableMessages();
                obj.channelId = chatId;
                obj.availableMinId = availMinId;
                return obj;
            }
            case -1263546448: {
                // TYPE_27 is fetched only for this case and reads each element of the list.
                TlFactory tPeer = TlFactory.TYPE_27;
                // A prefix mismatch throws with the accepted value in its expected list, as in the
                // DcOption case.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                for (int go = 0; go < cnt; ++go) {
                    TypeMarker2 item = (TypeMarker2) Serializer.readObject(tPeer, stream);
                    acc.add(item);
                }
                UpdatePeerLocated obj = new UpdatePeerLocated();
                obj.peers = acc;
                return obj;
            }
            case -1246823043: {
                long queryId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                // The payload byte array is read before the shipping address. The byte array is
                // checked with checkNotNull, and the address with checkNotNullParameter named
                // shippingAddress.
                byte[] payload = stream.readByteArray(true);
                PostAddress shippingAddress = (PostAddress) Serializer.readConcrete(PostAddress.FACTORY, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNull(payload);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shippingAddress, "shippingAddress");
                UpdateBotShippingQuery obj = new UpdateBotShippingQuery();
                obj.queryId = queryId;
                obj.userId = userId;
                obj.payload = payload;
                obj.shippingAddress = shippingAddress;
                return obj;
            }
            case -1218471511: {
                // Exactly a 64-bit channel id and an int maxId. The outbox constructor has no
                // count or pts fields.
                long channelId = stream.readInt64(true);
                int maxId = stream.readInt32(true);
                return new com.mimezo.schema.UpdateReadChannelOutbox(channelId, maxId);
            }
            case -1177566067: {
                return ObjectFactory.readUpdateBotCallbackQuery(stream);
            }
            case -1147422299: {
                int flags2 = stream.readInt32(true);
                // Bit 0 controls a ttl int that comes after the peer, so the peer is read in every
                // case and the ttl only when the bit is set.
                boolean hasTtl = (flags2 & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                // With flags 1 the body is flags, peer, ttl. With flags 0 it ends after the peer,
                // and ttlPeriod is null.
                Integer ttlPeriod = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdatePeerHistoryTTL obj = new UpdatePeerHistoryTTL();
                obj.peer = peer;
                obj.ttlPeriod = ttlPeriod;
                return obj;
            }
            case -1132230941: {
                // The company id is an int and comes before the user. The user is read through
                // ObjectDecoder2.eventStatsReader.
                int companyId = stream.readInt32(true);
                CompanyUser user = (CompanyUser) Serializer.readObject(ObjectDecoder2.eventStatsReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
                UpdateCompanyUser obj = new UpdateCompanyUser();
                obj.companyId = companyId;
                obj.user = user;
                return obj;
            }
            case -1094555409: {
                // The notify peer has its own inner constructor id. Only one of the four accepted
                // ids carries data.
                int disc = stream.readInt32(true);
                MessageMediaMarker v;
                switch (disc) {
                    case -1613493288: {
                        // This variant carries a peer read through t26. The other three variants
                        // are shared instances and read nothing.
                        Peer peer = (Peer) Serializer.readObject(t26, stream);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                        PeerMessage pm = new PeerMessage();
                        pm.peer = peer;
                        v = pm;
                        break;
                    }
                    case -1261946036: {
                        v = NotifyUsers.INSTANCE;
                        break;
                    }
                    case -1073230141: {
                        v = NotifyChats.INSTANCE;
                        break;
                    }
                    case -703403793: {
                        v = NotifyBroadcasts.INSTANCE;
                        break;
                    }
                    default:
                        throw new UnknownConstructorException(disc, new int[0]);
                }
                // The notification settings come after the notify peer for every accepted inner
                // id, so they are read outside the inner switch.
                PeerNotifySettings notifySettings = (PeerNotifySettings) Serializer.readConcrete(PeerNotifySettings.FACTORY, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");
                UpdateNotifySettings obj = new UpdateNotifySettings();
                obj.peer = v;
                obj.notifySettings = notifySettings;
                return obj;
            }
            case -1071741569: {
                // The 64-bit user id, then the action through the static itemReader field, index
                // 7, the same instance the chat typing case uses.
                long userId = stream.readInt64(true);
                TypeMarkerAlt action = (TypeMarkerAlt) Serializer.readObject(itemReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
                UpdateUserTyping obj = new UpdateUserTyping();
                obj.userId = userId;
                obj.action = action;
                return obj;
            }
            case -1007549728: {
                long userId = stream.readInt64(true);
                // Three strings in the order first name, last name, username. Each must be
                // non-null, and all three checks run only after all three reads.
                String firstName = stream.readString(true);
                String lastName = stream.readString(true);
                String username = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(firstName);
                kotlin.jvm.internal.Intrinsics.checkNotNull(lastName);
                kotlin.jvm.internal.Intrinsics.checkNotNull(username);
                UpdateUserName obj = new UpdateUserName();
                obj.userId = userId;
                obj.firstName = firstName;
                obj.lastName = lastName;
                obj.username = username;
                return obj;
            }
            case -1002691395: {
                // Exactly one inner id is accepted. Its body is read by
                // ObjectCodec.readStickerSetRecord and wrapped in UpdateSubscription. Any other
                // value throws with that inner id.
                int pillId = stream.readInt32(true);
                switch (pillId) {
                    case -686379141:
                        BusinessSubscription subscription = ObjectCodec.readStickerSetRecord(stream);
                        // The return inside the inner switch ends the outer case too, so no break
                        // is needed.
                        UpdateSubscription obj = new UpdateSubscription();
                        obj.subscription = subscription;
                        return obj;
                    default:
                        throw new UnknownConstructorException(pillId, new int[0]);
                }
            }
            case -997782967: {
                // The user id and date come before the boolean, and a final int is stored in qts.
                long userId = stream.readInt64(true);
                int date = stream.readInt32(true);
                Object stopped;
                // A boolean field is an inner constructor id with two accepted values. -1720552011
                // gives BoolTrue and -1132882121 gives BoolFalse. Any other value throws after
                // userId and date have been consumed.
                int boolId = stream.readInt32(true);
                switch (boolId) {
                    case -1720552011:
                        stopped = BoolTrue.INSTANCE;
                        break;
                    case -1132882121:
                        stopped = BoolFalse.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(boolId, new int[0]);
                }
                int maxId = stream.readInt32(true);
                UpdateBotStopped obj = new UpdateBotStopped();
                obj.userId = userId;
                obj.date = date;
                obj.stopped = stopped;
                obj.qts = maxId;
                return obj;
            }
            case -862740576: {
                // One string, which must be non-null, stored as the plan.
                String subscriptionSql = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(subscriptionSql);
                UpdateSubscriptionPlan obj = new UpdateSubscriptionPlan();
                obj.plan = subscriptionSql;
                return obj;
            }
            case -796432838: {
                return ObjectFactory.readUpdateChatParticipant(stream);
            }
            case -761649164: {
                long channelId = stream.readInt64(true);
                // The int message id comes between the 64-bit channel id and the forwards count.
                int id = stream.readInt32(true);
                int forwards = stream.readInt32(true);
                UpdateChannelMessageForwards obj = new UpdateChannelMessageForwards();
                obj.channelId = channelId;
                obj.id = id;
                obj.forwards = forwards;
                return obj;
            }
            case -693004986: {
                int flags2 = stream.readInt32(true);
                // Bit 0 controls two fields at once, and both come last.
                boolean broadcastPresent = (flags2 & 1) != 0;
                long channelId = stream.readInt64(true);
                int topMsgId = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                Long broadcastId = broadcastPresent ? Long.valueOf(stream.readInt64(true)) : null;
                // With flags 1 the body ends with a 64-bit broadcast id followed by an int post.
                // With flags 0 both stay null and the body ends after maxId.
                Integer broadcastPost = broadcastPresent ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateReadChannelDiscussionInbox obj = new UpdateReadChannelDiscussionInbox();
                obj.channelId = channelId;
                obj.topMsgId = topMsgId;
                obj.readMaxId = maxId;
                obj.broadcastId = broadcastId;
                obj.broadcastPost = broadcastPost;
                return obj;
            }
            case -674602590: {
                // The chat id and user id come first. The admin boolean uses the same two inner
                // ids as the other boolean fields, and the trailing int is stored in version.
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                Object isAdmin;
                int boolId = stream.readInt32(true);
                switch (boolId) {
                    case -1720552011:
                        isAdmin = BoolTrue.INSTANCE;
                        break;
                    case -1132882121:
                        isAdmin = BoolFalse.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(boolId, new int[0]);
                }
                int pts = stream.readInt32(true);
                UpdateChatParticipantAdmin obj = new UpdateChatParticipantAdmin();
                obj.chatId = chatId;
                obj.userId = userId;
                obj.isAdmin = isAdmin;
                obj.version = pts;
                return obj;
            }
            case -513517117: {
                int flags2 = stream.readInt32(true);
                // Bit 0 becomes unread and controls no read. The peer is read through
                // ObjectDecoder2.peerSettingsReader, the same reader the dialog pinned case uses.
                boolean unread = (flags2 & 1) != 0;
                DialogPeer peer = (DialogPeer) Serializer.readObject(ObjectDecoder2.peerSettingsReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDialogUnreadMark obj = new UpdateDialogUnreadMark();
                obj.unread = unread;
                obj.peer = peer;
                return obj;
            }
            case -483443337: {
                // Two 64-bit ids followed by one int, which is stored in version.
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                int pts = stream.readInt32(true);
                UpdateChatParticipantDelete obj = new UpdateChatParticipantDelete();
                obj.chatId = chatId;
                obj.userId = userId;
                obj.version = pts;
                return obj;
            }
            case -469536605: {
                // The message is read through t19, followed by the pts and ptsCount pair. The same
                // shape is repeated for the new message and new channel message constructors.
                MessageDeletedType typedObject = (MessageDeletedType) Serializer.readObject(t19, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                // The check uses the name message regardless of the local variable's name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdateEditMessage obj = new UpdateEditMessage();
                obj.message = typedObject;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case -451831443: {
                return UpdateFavedStickers.INSTANCE;
            }
            case -440534818: {
                long userId = stream.readInt64(true);
                // The status carries its own inner constructor id. Online and offline read one
                // extra int each, and the other four are shared instances with nothing more to
                // read.
                int state = stream.readInt32(true);
                UpdateBase2 status;
                switch (state) {
                    case -496024847:
                        status = UserStatusRecently.INSTANCE;
                        break;
                    case -306628279: {
                        int p1 = stream.readInt32(true);
                        status = new UserStatusOnline(p1);
                        break;
                    }
                    case 9203775: {
                        int p1 = stream.readInt32(true);
                        status = new UserStatusOffline(p1);
                        break;
                    }
                    case 129960444:
                        status = UserStatusLastWeek.INSTANCE;
                        break;
                    case 164646985:
                        // This variant uses the EMPTY field rather than INSTANCE.
                        status = UserStatusEmpty.EMPTY;
                        break;
                    case 2011940674:
                        status = UserStatusLastMonth.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(state, new int[0]);
                }
                UpdateUserStatus obj = new UpdateUserStatus();
                obj.userId = userId;
                obj.status = status;
                return obj;
            }
            case -337352679: {
                return TlFactoryScheduled.readTLMessage(stream);
            }
            case -309990731: {
                return TlFactoryScheduled.readPeerMessages(stream);
            }
            case -299124375: {
                return UpdateConstructorHolder.readUpdateDraftMessage(stream);
            }
            case -298113238: {
                return TlFactoryScheduled.readTypedValueList(stream);
            }
            case -270109761: {
                return TlFactoryScheduled.readPeerCounts(stream);
            }
            case -232346616: {
                // The 64-bit id is stored in channelId, then the int message id and the view
                // count.
                long chatId = stream.readInt64(true);
                int msgId = stream.readInt32(true);
                int views = stream.readInt32(true);
                UpdateChannelMessageViews obj = new UpdateChannelMessageViews();
                obj.channelId = chatId;
                obj.messageId = msgId;
                obj.views = views;
                return obj;
            }
            case -232290676: {
                return com.mimezo.ti.TlFactoryUpdates.readUpdateUserPhoto(stream);
            }
            case -219423922: {
                return UpdateConstructorHolder.readUpdateGroupCallParticipants(stream);
            }
            case -159258638: {
                // Here the company id is an int read before a 64-bit user id. The order matches
                // UpdateCompanyUser.
                int companyId = stream.readInt32(true);
                long userId = stream.readInt64(true);
                UpdateDeleteCompanyUser obj = new UpdateDeleteCompanyUser();
                obj.companyId = companyId;
                obj.userId = userId;
                return obj;
            }
            case -124097970: {
                // The body is just the 64-bit id, stored in chatId.
                long chatId = stream.readInt64(true);
                UpdateChat obj = new UpdateChat();
                obj.chatId = chatId;
                return obj;
            }
            case -99664734: {
                return TlFactoryScheduled.readOptionalVector(stream);
            }
            case 88680979: {
                long userId = stream.readInt64(true);
                // The phone string must be non-null, and it is checked only after it is read.
                String phone = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(phone);
                UpdateUserPhone obj = new UpdateUserPhone();
                obj.userId = userId;
                obj.phone = phone;
                return obj;
            }
            case 125178264: {
                // The participants are read through ObjectDecoder2.entityListReader, and that read
                // is the whole body.
                ChatParticipants participants = (ChatParticipants) Serializer.readObject(ObjectDecoder2.entityListReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participants, "participants");
                UpdateChatParticipants obj = new UpdateChatParticipants();
                obj.participants = participants;
                return obj;
            }
            case 192428418: {
                int flags2 = stream.readInt32(true);
                // Bit 0 becomes presentation and controls no read. The JSON params follow the
                // flags directly.
                boolean presentation = (flags2 & 1) != 0;
                DataJSON params = (DataJSON) Serializer.readConcrete(DataJSON.FACTORY, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
                UpdateGroupCallConnection obj = new UpdateGroupCallConnection();
                obj.presentation = presentation;
                obj.params = params;
                return obj;
            }
            case 196268545: {
                int flags2 = stream.readInt32(true);
                // Bit 0 becomes masks. The rest of the body is a vector of 64-bit values.
                boolean masks = (flags2 & 1) != 0;
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = new int[0];
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                // readLongInto plays the same role for 64-bit elements that readIntInto plays for
                // ints. The loop's progress comes only from the index it returns.
                for (int go = 0; go < cnt; go = Serializer.readLongInto(stream, true, acc, go, 1)) {
                }
                UpdateStickerSetsOrder obj = new UpdateStickerSetsOrder();
                obj.masks = masks;
                obj.order = acc;
                return obj;
            }
            case 274961865: {
                return UpdateConstructorHolder.readUpdateMessagePollVote(stream);
            }
            case 277713951: {
                int flags2 = stream.readInt32(true);
                // The boolean named pts is only the presence flag for the next int. The value
                // itself goes into p, and then into the pts field.
                boolean pts = (flags2 & 1) != 0;
                long channelId = stream.readInt64(true);
                // With flags 1 the body is flags, channel id, pts. With flags 0 it ends after the
                // channel id, and pts is null.
                Integer p = pts ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateChannelTooLong obj = new UpdateChannelTooLong();
                obj.channelId = channelId;
                obj.pts = p;
                return obj;
            }
            case 299870598: {
                return ObjectFactory.readUpdateBotChatInviteRequester(stream);
            }
            case 317794823: {
                return ObjectFactory.readUpdateBotInlineSend(stream);
            }
            case 357013699: {
                // The peer, then the int message id, then the reactions through
                // MessageReactions.CONSTRUCTOR. Both null checks run after all three reads.
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                int msgId = stream.readInt32(true);
                MessageReactions reactions = (MessageReactions) Serializer.readConcrete(MessageReactions.CONSTRUCTOR, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reactions, "reactions");
                UpdateMessageReactions obj = new UpdateMessageReactions();
                obj.peer = peer;
                obj.msgId = msgId;
                obj.reactions = reactions;
                return obj;
            }
            case 422972864: {
                // The folder peer list comes first, and the pts pair follows it. The list must be
                // fully read before pts is reached.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = {481674261};
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                for (int go = 0; go < cnt; ++go) {
                    FolderPeer item = (FolderPeer) Serializer.readConcrete(FolderPeer.CREATOR, stream);
                    acc.add(item);
                }
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                UpdateFolderPeers obj = new UpdateFolderPeers();
                obj.folderPeers = acc;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case 457133559: {
                // The same t19 reader is used, but the result is cast to MessageBase here, while
                // the new and edited message cases cast to MessageDeletedType.
                MessageBase typedObject = (MessageBase) Serializer.readObject(t19, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdateEditChannelMessage obj = new UpdateEditChannelMessage();
                obj.message = typedObject;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case 497793726: {
                InputGroupCall call = (InputGroupCall) Serializer.readConcrete(InputGroupCall.CREATOR, stream);
                // The call is read through InputGroupCall.CREATOR, and the request through
                // ObjectDecoder2.peerBadgeReader. Both are checked for null only after both reads.
                ChannelAdminLogEventAction2 request = (ChannelAdminLogEventAction2) Serializer.readObject(ObjectDecoder2.peerBadgeReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
                UpdateGroupCallJoinRequest obj = new UpdateGroupCallJoinRequest();
                obj.call = call;
                obj.request = request;
                return obj;
            }
            case 522914557: {
                // Same layout as the edited message case: a message through t19, then pts and
                // ptsCount.
                MessageDeletedType typedObject = (MessageDeletedType) Serializer.readObject(t19, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdateNewMessage obj = new UpdateNewMessage();
                obj.message = typedObject;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case 559268015: {
                return UpdateConstructorHolder.readUpdateHideMessages(stream);
            }
            case 610945826: {
                // The peer comes first, then a boolean inner id. The null check on the peer runs
                // only after the boolean has been read and accepted.
                Peer peerId = (Peer) Serializer.readObject(t26, stream);
                Object blocked;
                int boolId = stream.readInt32(true);
                switch (boolId) {
                    case -1720552011:
                        blocked = BoolTrue.INSTANCE;
                        break;
                    case -1132882121:
                        blocked = BoolFalse.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(boolId, new int[0]);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peerId, "peerId");
                UpdatePeerBlocked obj = new UpdatePeerBlocked();
                obj.peerId = peerId;
                obj.blocked = blocked;
                return obj;
            }
            case 643940105: {
                long phoneCallId = stream.readInt64(true);
                // The 64-bit call id, then a length-prefixed byte array, which must be non-null.
                byte[] data = stream.readByteArray(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                UpdatePhoneCallSignalingData obj = new UpdatePhoneCallSignalingData();
                obj.phoneCallId = phoneCallId;
                obj.data = data;
                return obj;
            }
            case 654302845: {
                return UpdateConstructorHolder.readUpdateDialogFilter(stream);
            }
            case 791390623: {
                long chatId = stream.readInt64(true);
                // fallbackReader has index 16, so the nested web page is read by createPartial's
                // default branch.
                TlReader tlReader = TlReader.fallbackReader;
                UpdateType webpage = (UpdateType) Serializer.readObject(tlReader, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webpage, "webpage");
                UpdateChannelWebPage obj = new UpdateChannelWebPage();
                obj.channelId = chatId;
                obj.webpage = webpage;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case 791617983: {
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                // Four fields follow the peer: maxId, pts and ptsCount, passed to the constructor
                // in that order.
                int maxId = stream.readInt32(true);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                return new com.mimezo.schema.UpdateReadHistoryOutbox(peer, maxId, pts, ptsCount);
            }
            case 836887507: {
                // The body is a single 64-bit id.
                long callId = stream.readInt64(true);
                UpdateGroupCallRevoked obj = new UpdateGroupCallRevoked();
                obj.callId = callId;
                return obj;
            }
            case 861169551: {
                return UpdatePtsChanged.INSTANCE;
            }
            case 889491791: {
                return UpdateDialogFilters.INSTANCE;
            }
            case 967122427: {
                MessageBase typedObject = (MessageBase) Serializer.readObject(t19, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdateNewScheduledMessage obj = new UpdateNewScheduledMessage();
                obj.message = typedObject;
                return obj;
            }
            case 1037718609: {
                // Three 64-bit ids followed by two ints, the date and a value stored in version.
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                long inviterId = stream.readInt64(true);
                int date = stream.readInt32(true);
                int pts = stream.readInt32(true);
                UpdateChatParticipantAdd obj = new UpdateChatParticipantAdd();
                obj.chatId = chatId;
                obj.userId = userId;
                obj.inviterId = inviterId;
                obj.date = date;
                obj.version = pts;
                return obj;
            }
            case 1135492588: {
                return UpdateStickerSets.INSTANCE;
            }
            case 1153291573: {
                long channelId = stream.readInt64(true);
                // The channel id comes before the vector, so a prefix mismatch is found only after
                // eight bytes of body have been read.
                int over = stream.readInt32(true);
                if (over != 481674261) {
                    int[] expected = new int[0];
                    throw new UnknownConstructorException(over, expected);
                }
                int cnt = stream.readInt32(true);
                ArrayList acc = newVectorList(cnt);
                for (int go = 0; go < cnt; go = Serializer.readIntInto(stream, true, acc, go, 1)) {
                }
                UpdateChannelReadMessagesContents obj = new UpdateChannelReadMessagesContents();
                obj.channelId = channelId;
                obj.messages = acc;
                return obj;
            }
            case 1180041828: {
                // One string, which must be non-null.
                String langCode = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(langCode);
                UpdateLangPackTooLong obj = new UpdateLangPackTooLong();
                obj.langCode = langCode;
                return obj;
            }
            case 1232025500: {
                return ObjectFactory.readUpdateBotInlineQuery(stream);
            }
            case 1299263278: {
                return ObjectFactory.readUpdateBotCommands(stream);
            }
            case 1318109142: {
                // The int id comes before the 64-bit random id. Reversing the reads would split
                // the 64-bit value across the two fields.
                int id = stream.readInt32(true);
                long randomId = stream.readInt64(true);
                UpdateMessageID obj = new UpdateMessageID();
                obj.id = id;
                obj.randomId = randomId;
                return obj;
            }
            case 1345580717: {
                int flags2 = stream.readInt32(true);
                // Bit 0 becomes pending and controls no read. The peer, message id and text follow
                // in order, and the text must be non-null.
                boolean pending = (flags2 & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                int msgId = stream.readInt32(true);
                String text = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateTranscribedAudio obj = new UpdateTranscribedAudio();
                obj.pending = pending;
                obj.peer = peer;
                obj.msgId = msgId;
                obj.text = text;
                return obj;
            }
            case 1421875280: {
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                // The banned rights come between the peer and the trailing int, which is stored in
                // version.
                ChatBannedRights defaultBannedRights = (ChatBannedRights) Serializer.readConcrete(ChatBannedRights.FACTORY, stream);
                int pts = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultBannedRights, "defaultBannedRights");
                UpdateChatDefaultBannedRights obj = new UpdateChatDefaultBannedRights();
                obj.peer = peer;
                obj.defaultBannedRights = defaultBannedRights;
                obj.version = pts;
                return obj;
            }
            case 1442983757: {
                // The whole body is one LangPackDifference, read through its CREATOR.
                LangPackDifference difference = (LangPackDifference) Serializer.readConcrete(LangPackDifference.CREATOR, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(difference, "difference");
                UpdateLangPack obj = new UpdateLangPack();
                obj.difference = difference;
                return obj;
            }
            case 1448076945: {
                return UpdateLoginToken.INSTANCE;
            }
            case 1461528386: {
                return UpdateReadFeaturedStickers.INSTANCE;
            }
            case 1538885128: {
                return TlFactoryScheduled.readDialogList(stream);
            }
            case 1600261775: {
                // The whole body is one token, read through ExportedContactToken.CONSTRUCTOR.
                ExportedContactToken token = (ExportedContactToken) Serializer.readConcrete(ExportedContactToken.CONSTRUCTOR, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
                UpdateContactToken obj = new UpdateContactToken();
                obj.token = token;
                return obj;
            }
            case 1633900061: {
                // The message is read through t19 and cast to MessageBase. There is no pts pair in
                // this constructor.
                MessageBase typedObject = (MessageBase) Serializer.readObject(t19, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdatePendingMessage obj = new UpdatePendingMessage();
                obj.message = typedObject;
                return obj;
            }
            case 1656358105: {
                // Same layout as the new message case, but the result is wrapped in
                // UpdateNewChannelMessage.
                MessageDeletedType typedObject = (MessageDeletedType) Serializer.readObject(t19, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedObject, "message");
                UpdateNewChannelMessage obj = new UpdateNewChannelMessage();
                obj.message = typedObject;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            case 1666927625: {
                // The body is the 64-bit id, stored in channelId.
                long chatId = stream.readInt64(true);
                UpdateChannel obj = new UpdateChannel();
                obj.channelId = chatId;
                return obj;
            }
            case 1750022789: {
                return UpdateResetState.INSTANCE;
            }
            case 1753886890: {
                MessageRequest stickerSet;
                // The sticker set has its own inner id. One id reads a full set through
                // TypeReader.readBundle, another returns the shared not-modified instance, and any
                // other id throws.
                int state = stream.readInt32(true);
                switch (state) {
                    case -1240849242: {
                        stickerSet = TypeReader.readBundle(stream);
                        break;
                    }
                    case -738646805: {
                        stickerSet = StickerSetNotModified.INSTANCE;
                        break;
                    }
                    default:
                        throw new UnknownConstructorException(state, new int[0]);
                }
                UpdateNewStickerSet obj = new UpdateNewStickerSet();
                obj.stickerset = stickerSet;
                return obj;
            }
            case 1763610706: {
                return UpdateConstructorHolder.readUpdateInlineBotCallbackQuery(stream);
            }
            case 1767677564: {
                // The 64-bit channel id, the top message id, and the read maximum. This has the
                // same layout as the discussion inbox without its optional tail.
                long channelId = stream.readInt64(true);
                int topMsgId = stream.readInt32(true);
                int maxId = stream.readInt32(true);
                UpdateReadChannelDiscussionOutbox obj = new UpdateReadChannelDiscussionOutbox();
                obj.channelId = channelId;
                obj.topMsgId = topMsgId;
                obj.readMaxId = maxId;
                return obj;
            }
            case 1786671974: {
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(t26, stream);
                PeerSettings settings = (PeerSettings) Serializer.readConcrete(PeerSettings.CREATOR, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "settings");
                UpdatePeerSettings obj = new UpdatePeerSettings();
                obj.peer = peer;
                obj.settings = settings;
                return obj;
            }
            case 1852826908: {
                // Two bits are used: bit 0 sets pinned and bit 1 controls the folder id.
                int flags2 = stream.readInt32(true);
                boolean pinned = (flags2 & 1) != 0;
                int value = flags2 & 2;
                int hasFolder = value;
                // With flags 3, pinned is true and the folder id is read before the peer. With
                // flags 1, pinned is true and the peer follows the flags directly. With flags 2,
                // pinned is false but the folder id is read.
                Integer folderId = hasFolder != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                DialogPeerType peer = (DialogPeerType) Serializer.readObject(ObjectDecoder2.peerSettingsReader, stream);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                UpdateDialogPinned obj = new UpdateDialogPinned();
                obj.pinned = pinned;
                obj.folderId = folderId;
                obj.peer = peer;
                return obj;
            }
            case 1885586395: {
                return TlFactoryScheduled.readMessageBatch(stream);
            }
            case 1887741886: {
                return UpdateContactsReset.INSTANCE;
            }
            case 2139689491: {
                TlReader pageReader = TlReader.fallbackReader;
                // Same nested web page read as the channel web page case, without the leading
                // channel id.
                UpdateType webpage = (UpdateType) Serializer.readObject(pageReader, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webpage, "webpage");
                UpdateWebPage obj = new UpdateWebPage();
                obj.webpage = webpage;
                obj.pts = pts;
                obj.ptsCount = ptsCount;
                return obj;
            }
            default: {
                // An id that matches no case throws with an empty expected list. The exception
                // leaves createPartial through sneakyThrow with its type unchanged.
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    /**
     * Passes this reader, the constructor id, the stream and the boxed flag to
     * Serializer.readWith, then casts the result to the type of this reader's family. Index 16,
     * and any index outside 0 to 15, uses the UpdateType cast.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        TlObject o;
        // Each cast throws ClassCastException if readWith returns an object outside this index's
        // family, so the family types here must match what createPartial builds for the same
        // index.
        switch (this.index) {
            case 0:
                o = (TypedObject3) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 1:
                o = (TypedObject2) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 2:
                o = (PushKind) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 3:
                o = (RecentMeUrl) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 4:
                o = (TypedObject) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 5:
                o = (SavedPhoneContact) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 6:
                o = (SearchResultPosition) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 7:
                o = (TypeMarkerAlt) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 8:
                o = (StatsGraph) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 9:
                o = (ContentHolder) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 10:
                o = (Update2) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 11:
                o = (UpdateMarker2) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 12:
                o = (Update) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 13:
                o = (Identifiable6) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 14:
                o = (UpdateBase) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            case 15:
                o = (Identifiable4) Serializer.readWith(this, constructorId, stream, boxed);
                break;
            // This default covers index 16 and any index not listed, which matches createPartial
            // sending those same indexes to the web page constructors.
            default:
                o = (UpdateType) Serializer.readWith(this, constructorId, stream, boxed);
                break;
        }
        return o;
    }

    /**
     * Builds the object for a constructor id whose id has already been read from the stream,
     * switching first on this reader's index and then on the id. It returns as soon as the
     * constructor's fields are consumed, so the stream is left at the start of whatever follows.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Every exception thrown below, including the UnknownConstructorException that readBody
        // declares, is caught and rethrown unchanged, so callers see the original exception type
        // even though this method declares none.
        try {
            switch (this.index) {
                case 0: {
                    // Each inline family checks the stream for null before switching. Index 10
                    // goes to readBody without this check.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        // This case and the stripped one below read the same two fields, a type
                        // string and a byte array, and differ only in the object built.
                        case -668906175: {
                            String type = stream.readString(true);
                            byte[] bytes = stream.readByteArray(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);
                            PhotoPathSize v = new PhotoPathSize();
                            v.type = type;
                            v.bytes = bytes;
                            return v;
                        }
                        case -525288402: {
                            String type = stream.readString(true);
                            byte[] bytes = stream.readByteArray(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);
                            return new PhotoStrippedSize(type, bytes);
                        }
                        case -96535659: {
                            String type = stream.readString(true);
                            int w = stream.readInt32(true);
                            int h = stream.readInt32(true);
                            // The progressive size ends with a vector of ints. A mismatched prefix
                            // throws after the type, width and height have been consumed.
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList pathList = newVectorList(cnt);
                            for (int go = 0; go < cnt; go = Serializer.readIntInto(stream, true, pathList, go, 1)) {
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            return new PhotoSizeProgressive(type, w, h, pathList);
                        }
                        case 35527382: {
                            String type = stream.readString(true);
                            int w = stream.readInt32(true);
                            int h = stream.readInt32(true);
                            byte[] bytes = stream.readByteArray(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);
                            // The constructor's arguments are in the order w, h, type, bytes,
                            // while the stream order is type, w, h, bytes.
                            return new PhotoCachedSize(w, h, type, bytes);
                        }
                        case 236446268: {
                            String type = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            PhotoSizeEmpty v = new PhotoSizeEmpty();
                            v.type = type;
                            return v;
                        }
                        case 1976012384: {
                            String type = stream.readString(true);
                            int w = stream.readInt32(true);
                            int h = stream.readInt32(true);
                            // Four fields: the type string, width, height and an int size. Only
                            // the string is null-checked.
                            int size = stream.readInt32(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(type);
                            return new PhotoSizeItem(type, w, h, size);
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 1: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1955338397: {
                            // Privacy rules without a list read nothing more and return shared
                            // instances.
                            return PrivacyValueDisallowAll.INSTANCE;
                        }
                        case -1198497870: {
                            // Each list variant here has the same body: one vector of 64-bit ids
                            // stored as users or chats, depending on the constructor.
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList acc = newVectorList(cnt);
                            for (int go = 0; go < cnt; go = Serializer.readLongInto(stream, true, acc, go, 1)) {
                            }
                            PrivacyValueAllowUsers v = new PrivacyValueAllowUsers();
                            v.users = acc;
                            return v;
                        }
                        case -463335103: {
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList acc = newVectorList(cnt);
                            for (int go = 0; go < cnt; go = Serializer.readLongInto(stream, true, acc, go, 1)) {
                            }
                            PrivacyValueDisallowUsers v = new PrivacyValueDisallowUsers();
                            v.users = acc;
                            return v;
                        }
                        case -125240806: {
                            return PrivacyValueDisallowContacts.INSTANCE;
                        }
                        case -123988: {
                            return PrivacyValueAllowContacts.INSTANCE;
                        }
                        case 1103656293: {
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList acc = newVectorList(cnt);
                            for (int go = 0; go < cnt; go = Serializer.readLongInto(stream, true, acc, go, 1)) {
                            }
                            PrivacyValueDisallowChatParticipants v = new PrivacyValueDisallowChatParticipants();
                            v.chats = acc;
                            return v;
                        }
                        case 1698855810: {
                            return PrivacyValueAllowAll.INSTANCE;
                        }
                        case 1796427406: {
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = new int[0];
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList acc = newVectorList(cnt);
                            for (int go = 0; go < cnt; go = Serializer.readLongInto(stream, true, acc, go, 1)) {
                            }
                            PrivacyValueAllowChatParticipants v = new PrivacyValueAllowChatParticipants();
                            v.chats = acc;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 2: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        // Every push kind constructor in this family has no fields, so each case
                        // returns a shared instance and reads nothing more from the stream.
                        case -2134684332: {
                            return PushKindChatVoicechatInviteYou.INSTANCE;
                        }
                        case -2107216825: {
                            return PushKindChatMessageVideos.INSTANCE;
                        }
                        case -1936270389: {
                            return PushKindChannelMessageDocs.INSTANCE;
                        }
                        case -1799792267: {
                            return PushKindChatDeleteYou.INSTANCE;
                        }
                        case -1778289011: {
                            return PushKindPinnedDoc.INSTANCE;
                        }
                        case -1778283514: {
                            return PushKindAuthRegion.INSTANCE;
                        }
                        case -1707886640: {
                            return PushKindChatReturned.INSTANCE;
                        }
                        case -1696839390: {
                            return PushKindChatAddMember.INSTANCE;
                        }
                        case -1584025060: {
                            return PushKindChatVoicechatInvite.INSTANCE;
                        }
                        case -1563343206: {
                            return PushKindReadHistory.INSTANCE;
                        }
                        case -1480777049: {
                            return PushKindChannelMessagePhoto.INSTANCE;
                        }
                        case -1368182470: {
                            return PushKindChatMessagePhotos.INSTANCE;
                        }
                        case -1349918686: {
                            return PushKindGeoLivePending.INSTANCE;
                        }
                        case -1323532903: {
                            return PushKindChannelMessageGeo.INSTANCE;
                        }
                        case -1240465677: {
                            return PushKindChannelMessageGif.INSTANCE;
                        }
                        case -1238326000: {
                            return PushKindPinnedVideo.INSTANCE;
                        }
                        case -1172422483: {
                            return PushKindMessageDocs.INSTANCE;
                        }
                        case -1100891280: {
                            return PushKindMessageScreenshot.INSTANCE;
                        }
                        case -1052249801: {
                            return PushKindMessageSticker.INSTANCE;
                        }
                        case -899296818: {
                            return PushKindChannelMessages.INSTANCE;
                        }
                        case -894019117: {
                            return PushKindChatMessageGeolive.INSTANCE;
                        }
                        case -812017425: {
                            return PushKindMessageVideo.INSTANCE;
                        }
                        case -809105495: {
                            return PushKindChannelMessageContact.INSTANCE;
                        }
                        case -772994948: {
                            return PushKindSessionRevoke.INSTANCE;
                        }
                        case -771898152: {
                            return PushKindChatVoicechatEnd.INSTANCE;
                        }
                        case -769197157: {
                            return PushKindPinnedGif.INSTANCE;
                        }
                        case -727331156: {
                            return PushKindChatVoicechatStart.INSTANCE;
                        }
                        case -717915919: {
                            return PushKindPinnedGeo.INSTANCE;
                        }
                        case -660958495: {
                            return PushKindChatMessageFwds.INSTANCE;
                        }
                        case -653052767: {
                            return PushKindContactJoined.INSTANCE;
                        }
                        case -652751379: {
                            return PushKindChatMessageVideo.INSTANCE;
                        }
                        case -650640126: {
                            return PushKindChatMessageNotext.INSTANCE;
                        }
                        case -612550215: {
                            return PushKindChatMessageContact.INSTANCE;
                        }
                        case -569546813: {
                            return PushKindChannelMessageGeolive.INSTANCE;
                        }
                        case -478050140: {
                            return PushKindMessageGeolive.INSTANCE;
                        }
                        case -395304896: {
                            return PushKindChatMessageSticker.INSTANCE;
                        }
                        case -376982960: {
                            return PushKindChatMessageText.INSTANCE;
                        }
                        case -343040606: {
                            return PushKindChannelMessageAudio.INSTANCE;
                        }
                        case -262960421: {
                            return PushKindChannelMessageRound.INSTANCE;
                        }
                        case -232229915: {
                            return PushKindChannelMessageDoc.INSTANCE;
                        }
                        case -231879878: {
                            return PushKindMiniAppText.INSTANCE;
                        }
                        case -229971762: {
                            return PushKindMessageContact.INSTANCE;
                        }
                        case -104899412: {
                            return PushKindChatDeleteMember.INSTANCE;
                        }
                        case -53797296: {
                            return PushKindChannelMessageSticker.INSTANCE;
                        }
                        case 56258129: {
                            return PushKindMessagePhoto.INSTANCE;
                        }
                        case 66157950: {
                            return PushKindChatTitleEdited.INSTANCE;
                        }
                        case 168507901: {
                            return PushKindPinnedSticker.INSTANCE;
                        }
                        case 186512783: {
                            return PushKindMessageText.INSTANCE;
                        }
                        case 210259544: {
                            return PushKindChannelMessageFwds.INSTANCE;
                        }
                        case 231865208: {
                            return PushKindMessagesDeleted.INSTANCE;
                        }
                        case 336686630: {
                            return PushKindChannelMessagePhotos.INSTANCE;
                        }
                        case 362626071: {
                            return PushKindMessageDeleted.INSTANCE;
                        }
                        case 366230355: {
                            return PushKindChatMessagePhoto.INSTANCE;
                        }
                        case 373458694: {
                            return PushKindChatAddYou.INSTANCE;
                        }
                        case 418391802: {
                            return PushKindChatMessageGeo.INSTANCE;
                        }
                        case 442023613: {
                            return PushKindChatPhotoEdited.INSTANCE;
                        }
                        case 442215627: {
                            return PushKindPinnedNotext.INSTANCE;
                        }
                        case 535012752: {
                            return PushKindChatMessageGif.INSTANCE;
                        }
                        case 632457420: {
                            return PushKindMessageAnnouncement.INSTANCE;
                        }
                        case 684540014: {
                            return PushKindPinnedGeolive.INSTANCE;
                        }
                        case 756939730: {
                            return PushKindPinnedRound.INSTANCE;
                        }
                        case 798098571: {
                            return PushKindPhoneCallMissed.INSTANCE;
                        }
                        case 918809771: {
                            return PushKindPinnedAudio.INSTANCE;
                        }
                        case 924904059: {
                            return PushKindMessageNotext.INSTANCE;
                        }
                        case 939799387: {
                            return PushKindChannelMessageVideos.INSTANCE;
                        }
                        case 956702724: {
                            return PushKindPinnedContact.INSTANCE;
                        }
                        case 973133118: {
                            return PushKindMessageFwds.INSTANCE;
                        }
                        case 975438270: {
                            return PushKindChatMessages.INSTANCE;
                        }
                        case 986574131: {
                            return PushKindMessageGeo.INSTANCE;
                        }
                        case 1033203433: {
                            return PushKindChannelMessageText.INSTANCE;
                        }
                        case 1037987417: {
                            return PushKindMessageGif.INSTANCE;
                        }
                        case 1080811075: {
                            return PushKindMessagePhotos.INSTANCE;
                        }
                        case 1111135023: {
                            return PushKindChatMessageRound.INSTANCE;
                        }
                        case 1217076964: {
                            return PushKindChatCreated.INSTANCE;
                        }
                        case 1332400468: {
                            return PushKindMessageAudio.INSTANCE;
                        }
                        case 1381132824: {
                            return PushKindMessages.INSTANCE;
                        }
                        case 1421133357: {
                            return PushKindMessageRound.INSTANCE;
                        }
                        case 1474777044: {
                            return PushKindChatLeft.INSTANCE;
                        }
                        case 1485047666: {
                            return PushKindChatMessageDocs.INSTANCE;
                        }
                        case 1508148310: {
                            return PushKindChatMessageAudio.INSTANCE;
                        }
                        case 1539582086: {
                            return PushKindChatMessageDoc.INSTANCE;
                        }
                        case 1666865694: {
                            return PushKindChannelMessageNotext.INSTANCE;
                        }
                        case 1673771070: {
                            return PushKindDcUpdate.INSTANCE;
                        }
                        case 1708270341: {
                            return PushKindMessageMuted.INSTANCE;
                        }
                        case 1726276460: {
                            return PushKindChatJoined.INSTANCE;
                        }
                        case 1730980943: {
                            return PushKindLockedMessage.INSTANCE;
                        }
                        case 1742087102: {
                            return PushKindMessagePhotoSecret.INSTANCE;
                        }
                        case 1803473945: {
                            return PushKindChannelMessageVideo.INSTANCE;
                        }
                        case 1932723550: {
                            return PushKindPhoneCallRequest.INSTANCE;
                        }
                        case 2001978542: {
                            return PushKindMessageDelete.INSTANCE;
                        }
                        case 2046419791: {
                            return PushKindMessageDoc.INSTANCE;
                        }
                        case 2062767022: {
                            return PushKindPinnedPhoto.INSTANCE;
                        }
                        case 2083510922: {
                            return PushKindMessageVideoSecret.INSTANCE;
                        }
                        case 2085864314: {
                            return PushKindAuthUnknown.INSTANCE;
                        }
                        case 2123935366: {
                            return PushKindPinnedText.INSTANCE;
                        }
                        // An unlisted push kind throws with its constructor id, having read
                        // nothing past it.
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 3: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1294306862: {
                            // Each recent URL variant starts with the url string. The chat and
                            // user variants follow it with a 64-bit id.
                            String url = stream.readString(true);
                            long chatId = stream.readInt64(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            RecentMeUrlChat v = new RecentMeUrlChat();
                            v.url = url;
                            v.chatId = chatId;
                            return v;
                        }
                        case -1188296222: {
                            String url = stream.readString(true);
                            long userId = stream.readInt64(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            RecentMeUrlUser v = new RecentMeUrlUser();
                            v.url = url;
                            v.userId = userId;
                            return v;
                        }
                        case -1140172836: {
                            String url = stream.readString(true);
                            // The sticker set field is read through hashReader, index 9, so it
                            // accepts the two constructors of that family.
                            ContentHolder stickerSet = (ContentHolder) Serializer.readObject(hashReader, stream);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stickerSet, "set");
                            RecentMeUrlStickerSet v = new RecentMeUrlStickerSet();
                            v.url = url;
                            v.set = stickerSet;
                            return v;
                        }
                        case -347535331: {
                            String url = stream.readString(true);
                            // The invite field is read through ObjectDecoder2.chatInviteReader.
                            // The url check runs only after the invite has been read.
                            ObjectBaseB info = (ObjectBaseB) Serializer.readObject(ObjectDecoder2.chatInviteReader, stream);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "chatInvite");
                            RecentMeUrlChatInvite v = new RecentMeUrlChatInvite();
                            v.url = url;
                            v.chatInvite = info;
                            return v;
                        }
                        // The unknown variant carries only the url.
                        case 1189204285: {
                            String url = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            RecentMeUrlUnknown v = new RecentMeUrlUnknown();
                            v.url = url;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 4: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -2049074735: {
                            // The markup constructor with rows and flags is read by
                            // ConstructorDescriptorE.readReplyKeyboardMarkup.
                            return ConstructorDescriptorE.readReplyKeyboardMarkup(stream);
                        }
                        case -2035021048: {
                            int flags2 = stream.readInt32(true);
                            // Bits 2, 4 and 8 are used, and bit 0 is ignored. With flags 12,
                            // selective is true, the placeholder string is read, and singleUse is
                            // false.
                            boolean singleUse = (flags2 & 2) != 0;
                            boolean selective = (flags2 & 4) != 0;
                            String placeholder = (flags2 & 8) != 0 ? stream.readString(true) : null;
                            ReplyKeyboardForceReply v = new ReplyKeyboardForceReply();
                            v.singleUse = singleUse;
                            v.selective = selective;
                            v.placeholder = placeholder;
                            return v;
                        }
                        case -1606526075: {
                            int flags2 = stream.readInt32(true);
                            // Only bit 4 is used, and no field follows the flags.
                            boolean selective = (flags2 & 4) != 0;
                            ReplyKeyboardHide v = new ReplyKeyboardHide();
                            v.selective = selective;
                            return v;
                        }
                        case 1218642516: {
                            // The inline markup body is one vector of rows, each read through
                            // KeyboardButtonRow.FACTORY. A mismatched prefix throws with the
                            // accepted value in the expected list.
                            int over = stream.readInt32(true);
                            if (over != 481674261) {
                                int[] expected = {481674261};
                                throw new UnknownConstructorException(over, expected);
                            }
                            int cnt = stream.readInt32(true);
                            ArrayList acc = newVectorList(cnt);
                            for (int go = 0; go < cnt; ++go) {
                                KeyboardButtonRow item = (KeyboardButtonRow) Serializer.readConcrete(KeyboardButtonRow.FACTORY, stream);
                                acc.add(item);
                            }
                            ReplyInlineMarkup v = new ReplyInlineMarkup();
                            v.rows = acc;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 5: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case 289586518: {
                            // Three strings, then an int date. All three strings must be non-null,
                            // and they are checked after the date is read.
                            String phone = stream.readString(true);
                            String firstName = stream.readString(true);
                            String lastName = stream.readString(true);
                            int date = stream.readInt32(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(phone);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(firstName);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(lastName);
                            SavedPhoneContact v = new SavedPhoneContact();
                            v.phone = phone;
                            v.firstName = firstName;
                            v.lastName = lastName;
                            v.date = date;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 6: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        // The only constructor in this family: three ints in the order message id,
                        // date, offset.
                        case 2137295719: {
                            int msgId = stream.readInt32(true);
                            int date = stream.readInt32(true);
                            int offset = stream.readInt32(true);
                            SearchResultPosition v = new SearchResultPosition();
                            v.msgId = msgId;
                            v.date = date;
                            v.offset = offset;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 7: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        // Typing actions with no data return shared instances. Upload actions read
                        // one int progress, and the emoji variants read strings.
                        case -1997373508: {
                            return SendMessageRecordRoundAction.INSTANCE;
                        }
                        case -1584933265: {
                            return SendMessageRecordVideoAction.INSTANCE;
                        }
                        case -1441998364: {
                            // One int progress is passed to the constructor, and nothing else
                            // follows.
                            int progress = stream.readInt32(true);
                            return new SendMessageUploadDocumentAction(progress);
                        }
                        case -1336228175: {
                            return SendMessageChooseStickerAction.INSTANCE;
                        }
                        case -1234857938: {
                            String emoticon = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(emoticon);
                            return new SendMessageEmojiInteractionSeen(emoticon);
                        }
                        case -774682074: {
                            int progress = stream.readInt32(true);
                            return new SendMessageUploadPhotoAction(progress);
                        }
                        case -718310409: {
                            return SendMessageRecordAudioAction.INSTANCE;
                        }
                        case -651419003: {
                            return SpeakingInGroupCallAction.INSTANCE;
                        }
                        case -606432698: {
                            int progress = stream.readInt32(true);
                            SendMessageHistoryImportAction v = new SendMessageHistoryImportAction();
                            v.progress = progress;
                            return v;
                        }
                        case -378127636: {
                            int progress = stream.readInt32(true);
                            return new SendMessageUploadVideoAction(progress);
                        }
                        case -212740181: {
                            int progress = stream.readInt32(true);
                            return new SendMessageUploadAudioAction(progress);
                        }
                        case -44119819: {
                            return SendMessageCancelAction.INSTANCE;
                        }
                        case 381645902: {
                            return SendMessageTypingAction.INSTANCE;
                        }
                        case 393186209: {
                            return SendMessageGeoLocationAction.INSTANCE;
                        }
                        case 608050278: {
                            int progress = stream.readInt32(true);
                            return new SendMessageUploadRoundAction(progress);
                        }
                        case 630664139: {
                            // The emoticon string, then an int message id, then JSON through
                            // DataJSON.FACTORY. Only the emoticon is checked for null.
                            String emoticon = stream.readString(true);
                            int msgId = stream.readInt32(true);
                            DataJSON interaction = (DataJSON) Serializer.readConcrete(DataJSON.FACTORY, stream);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(emoticon);
                            return new SendMessageEmojiInteraction(emoticon, msgId, interaction);
                        }
                        case 1653390447: {
                            return SendMessageChooseContactAction.INSTANCE;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 8: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1901828938: {
                            int flags2 = stream.readInt32(true);
                            // Bit 0 controls a zoom token string that comes after the JSON. With
                            // flags 0 the body ends after the JSON, and zoomToken is null.
                            boolean hasToken = (flags2 & 1) != 0;
                            DataJSON json = (DataJSON) Serializer.readConcrete(DataJSON.FACTORY, stream);
                            String zoomToken = hasToken ? stream.readString(true) : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
                            StatsGraphItem v = new StatsGraphItem();
                            v.json = json;
                            v.zoomToken = zoomToken;
                            return v;
                        }
                        case -1092839390: {
                            // The error variant and the async variant below each carry one string,
                            // which must be non-null.
                            String error = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                            StatsGraphError v = new StatsGraphError();
                            v.error = error;
                            return v;
                        }
                        case 1244130093: {
                            String token = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(token);
                            StatsGraphAsync v = new StatsGraphAsync();
                            v.token = token;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 9: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // This family assigns v in each case and returns once after the switch, rather
                    // than returning from inside each case.
                    TlObject v;
                    switch (constructorId) {
                        case 872932635: {
                            // This id is read by TlFactoryStatsGroup.readSet.
                            v = TlFactoryStatsGroup.readSet(stream);
                            break;
                        }
                        case 1678812626: {
                            // The set comes first, then the cover document with its own inner id.
                            // One id is read by ObjectFactory4.readContainer, and the other as a
                            // single 64-bit id into DocumentEmpty.
                            StickerSet set = (StickerSet) Serializer.readConcrete(StickerSet.CREATOR, stream);
                            Identifiable2 document;
                            int state = stream.readInt32(true);
                            switch (state) {
                                case 512177195: {
                                    document = ObjectFactory4.readContainer(stream);
                                    break;
                                }
                                case 922273905: {
                                    long p1 = stream.readInt64(true);
                                    document = new DocumentEmpty(p1);
                                    break;
                                }
                                default:
                                    throw new UnknownConstructorException(state, new int[0]);
                            }
                            // The null check on the set runs only after the cover has been read,
                            // so a null set still consumes the whole body before failing.
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "set");
                            StickerSetCoveredItem obj = new StickerSetCoveredItem();
                            obj.set = set;
                            obj.cover = document;
                            v = obj;
                            break;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                    return v;
                }
                case 10: {
                    // readBody declares UnknownConstructorException, and the enclosing catch block
                    // turns it into an undeclared throw.
                    return readBody(constructorId, stream);
                }
                case 11: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1877614335: {
                            return com.mimezo.ti.TlFactoryUpdates.readUpdateShortSentMessage(stream);
                        }
                        case -1365801440: {
                            // The empty updates variant carries one int date.
                            int date = stream.readInt32(true);
                            UpdatesEmpty obj = new UpdatesEmpty();
                            obj.date = date;
                            return obj;
                        }
                        case -484987010: {
                            return UpdatesTooLong.INSTANCE;
                        }
                        case 826001400: {
                            return TlFactoryScheduled.readShortMessage(stream);
                        }
                        case 1299050149: {
                            return TlFactoryScheduled.readFullMessage(stream);
                        }
                        case 1918567619: {
                            return com.mimezo.ti.TlFactoryUpdates.readUpdatesCombined(stream);
                        }
                        case 1957577280: {
                            return com.mimezo.ti.TlFactoryUpdates.readUpdates(stream);
                        }
                        case 2027216577: {
                            // The nested update is read through primaryReader, index 10, so it
                            // goes through readBody. The date int follows it.
                            Update2 update = (Update2) Serializer.readObject(primaryReader, stream);
                            int date = stream.readInt32(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(update, "update");
                            UpdateShort v = new UpdateShort();
                            v.update = update;
                            v.date = date;
                            return v;
                        }
                        // Unlisted ids throw. Only the eight constructors above are accepted for
                        // index 11.
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 12: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1886646706: {
                            String url = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                            UrlAuthResultAccepted v = new UrlAuthResultAccepted();
                            v.url = url;
                            return v;
                        }
                        case -1831650802: {
                            int flags2 = stream.readInt32(true);
                            // Bit 0 becomes requestWriteAccess and controls no read. The bot user
                            // follows with its own inner id.
                            boolean requestWriteAccess = (flags2 & 1) != 0;
                            Identifiable6 bot;
                            int state = stream.readInt32(true);
                            // The four accepted inner ids are the same ones index 13 accepts as
                            // outer ids, each read by the same helper or inline code. The domain
                            // string is read after the bot.
                            switch (state) {
                                case -1102610904: {
                                    bot = UserItem.DEFAULT_INSTANCE.readUser(stream);
                                    break;
                                }
                                case -742634630: {
                                    long id = stream.readInt64(true);
                                    UserEmpty empty = new UserEmpty();
                                    empty.id = id;
                                    bot = empty;
                                    break;
                                }
                                case -526645546: {
                                    bot = UserItemL141Parser.INSTANCE.read(stream);
                                    break;
                                }
                                case 1073147056: {
                                    bot = UserItemL139Parser.INSTANCE.read(stream);
                                    break;
                                }
                                default:
                                    throw new UnknownConstructorException(state, new int[0]);
                            }
                            String domain = stream.readString(true);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(domain);
                            UrlAuthResultRequest obj = new UrlAuthResultRequest();
                            obj.requestWriteAccess = requestWriteAccess;
                            obj.bot = bot;
                            obj.domain = domain;
                            return obj;
                        }
                        case -1445536993: {
                            return UrlAuthResultDefault.INSTANCE;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 13: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        // Three user variants are delegated to parser objects, and the empty one
                        // is read inline as one 64-bit id.
                        case -1102610904: {
                            return UserItem.DEFAULT_INSTANCE.readUser(stream);
                        }
                        case -526645546: {
                            return UserItemL141Parser.INSTANCE.read(stream);
                        }
                        case 1073147056: {
                            return UserItemL139Parser.INSTANCE.read(stream);
                        }
                        case -742634630: {
                            long id = stream.readInt64(true);
                            UserEmpty empty = new UserEmpty();
                            empty.id = id;
                            return empty;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                case 14: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    TlObject v;
                    switch (constructorId) {
                        case -2100168954: {
                            int flags2 = stream.readInt32(true);
                            // Bit 0 and bit 1 are separate. Bit 0 is passed on as hasStripped,
                            // while bit 1 decides whether the stripped bytes are read. With flags
                            // 3 the bytes are read. With flags 1 hasStripped is true but stripped
                            // is null, and the dc id follows the photo id directly.
                            boolean hasStripped = (flags2 & 1) != 0;
                            boolean flag2 = (flags2 & 2) != 0;
                            long photoId = stream.readInt64(true);
                            byte[] stripped = flag2 ? stream.readByteArray(true) : null;
                            int dcId = stream.readInt32(true);
                            // The read order is photo id, optional bytes, dc id. The constructor
                            // receives the flag first.
                            v = new UserProfilePhotoItem(hasStripped, photoId, stripped, dcId);
                            break;
                        }
                        case 1326562017: {
                            // The empty profile photo reads nothing more.
                            v = UserProfilePhotoEmpty.INSTANCE;
                            break;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                    return v;
                }
                case 15: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1539849235: {
                            // The full wallpaper is read by TlFactoryUpdates.readWallPaper.
                            return com.mimezo.ti.TlFactoryUpdates.readWallPaper(stream);
                        }
                        case -528465642: {
                            int flags2 = stream.readInt32(true);
                            // Three bits are used. Bit 2 becomes isDefault and bit 16 becomes
                            // isDark, and neither controls a read. Bit 4 controls the settings,
                            // which follow the 64-bit id. With flags 22 all three are set, and the
                            // settings are read.
                            boolean creator = (flags2 & 2) != 0;
                            boolean installed = (flags2 & 16) != 0;
                            boolean hasSettings = (flags2 & 4) != 0;
                            long id = stream.readInt64(true);
                            WallPaperSettings settings = hasSettings ? (WallPaperSettings) Serializer.readConcrete(WallPaperSettings.FACTORY, stream) : null;
                            WallPaperNoFile v = new WallPaperNoFile();
                            v.id = id;
                            v.isDefault = creator;
                            v.isDark = installed;
                            v.settings = settings;
                            return v;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
                default: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                    // One shared WebPageNotModified instance is returned by both this constructor
                    // and the one carrying an optional int.
                    WebPageNotModified result = WebPageNotModified.INSTANCE;
                    switch (constructorId) {
                        case -2054908813: {
                            return result;
                        }
                        case -981018084: {
                            // The pending page has a 64-bit id followed by an int date.
                            long pageId = stream.readInt64(true);
                            int date = stream.readInt32(true);
                            WebPagePending pending = new WebPagePending();
                            pending.pageId = pageId;
                            pending.date = date;
                            return pending;
                        }
                        case -392411726: {
                            // This id is read by WebPageItemL139Parser.
                            return WebPageItemL139Parser.INSTANCE.read(stream);
                        }
                        case -350980120: {
                            // The empty page carries one 64-bit id.
                            long id = stream.readInt64(true);
                            WebPageEmpty empty = new WebPageEmpty();
                            empty.id = id;
                            return empty;
                        }
                        case 419329742: {
                            // This id is read by WebPage.FACTORY.readChannelFull.
                            return WebPage.FACTORY.readChannelFull(stream);
                        }
                        case 1930545681: {
                            // With flags 1 two ints are consumed, the flags and the optional one.
                            // With flags 0 only the flags are consumed. In both cases the shared
                            // instance is returned unchanged.
                            int flags2 = stream.readInt32(true);
                            // the optional field is read and discarded
                            if ((flags2 & 1) != 0) {
                                stream.readInt32(true);
                            }
                            return result;
                        }
                        default: {
                            int[] expected = new int[0];
                            throw new UnknownConstructorException(constructorId, expected);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Callers see the caught throwable itself, with no wrapping. Writing throw before the
            // call lets the compiler treat this path as ending, even though sneakyThrow never
            // returns.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time and the original
        // object is thrown. The RuntimeException return type exists only so a call can be written
        // as a throw statement.
        throw (T) thrown;
    }

    // Creates the list for a vector; the list grows as elements are actually read.
    private static ArrayList newVectorList(int count) {
        // A negative count taken from the stream throws here, before any element is read. A count
        // of 0 passes and gives an empty list.
        if (count < 0) {
            throw new IllegalArgumentException("Invalid vector size: " + count);
        }
        // The count is not used as an initial capacity, so a large count taken from the stream
        // allocates nothing up front.
        return new ArrayList();
    }
}
