package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * One factory serves 29 record shapes plus a fallback; kind picks the constructor id, the field
 * layout read() expects and the cast type in create() and createPartial(). All four switches must
 * map a given kind to the same record, or a stream tagged with one id would be parsed as another
 * layout.
 */
public final class TlFactoryStatsGroup implements BareFactory {
   /**
    * Fixed at construction, so one instance always reports and parses a single record type.
    */
   public final int kind;

   public TlFactoryStatsGroup(int kind) {
      this.kind = kind;
   }

   /**
    * Every kind outside 0..28, negatives included, falls to the default id, which lines up with
    * the Theme branch in the other switches.
    */
   @Override
   public int getConstructorId() {
      switch (this.kind) {
         case 0:
            return 289586518;
         case 1:
            return 2137295719;
         case 2:
            return -911191137;
         case 3:
            return 630664139;
         case 4:
            return -1234857938;
         case 5:
            return -606432698;
         case 6:
            return -212740181;
         case 7:
            return -1441998364;
         case 8:
            return -774682074;
         case 9:
            return 608050278;
         case 10:
            return -378127636;
         case 11:
            return -1239335713;
         case 12:
            return 981691896;
         case 13:
            return -884757282;
         case 14:
            return -1237848657;
         case 15:
            return 1244130093;
         case 16:
            return -1092839390;
         case 17:
            return -1901828938;
         case 18:
            return -682079097;
         case 19:
            return 1398765469;
         case 20:
            return -1660637285;
         case 21:
            return -875679776;
         case 22:
            return 1202287072;
         case 23:
            return 313694676;
         case 24:
            return -673242758;
         case 25:
            return 1678812626;
         case 26:
            return 872932635;
         case 27:
            return 697560252;
         case 28:
            return 1964978502;
         // Shared by all unlisted kinds, so two factories with different out-of-range kinds report
         // the same id.
         default:
            return -1609668650;
      }
   }

   /**
    * Fields are read strictly in wire order and each branch consumes exactly its own record.
    * Reading one field too few or too many shifts every later read on the shared stream. Unknown
    * nested constructor ids raise UnknownConstructorException, and the stream may then be left
    * partway through a record.
    */
   @Override
   public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      switch (this.kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String phone = stream.readString(true);
            String firstName = stream.readString(true);
            String lastName = stream.readString(true);
            int date = stream.readInt32(true);
            // The null checks run only after all fields are read, so the whole record is taken
            // from the stream before any string is validated.
            Intrinsics.checkNotNull(phone);
            Intrinsics.checkNotNull(firstName);
            Intrinsics.checkNotNull(lastName);
            SavedPhoneContact contact = new SavedPhoneContact();
            contact.phone = phone;
            contact.firstName = firstName;
            contact.lastName = lastName;
            contact.date = date;
            return contact;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int msgId = stream.readInt32(true);
            int date = stream.readInt32(true);
            int offset = stream.readInt32(true);
            SearchResultPosition position = new SearchResultPosition();
            position.msgId = msgId;
            position.date = date;
            position.offset = offset;
            return position;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int date = stream.readInt32(true);
            int minMsgId = stream.readInt32(true);
            int maxMsgId = stream.readInt32(true);
            int count = stream.readInt32(true);
            SearchResultsCalendarPeriod period = new SearchResultsCalendarPeriod();
            period.date = date;
            period.minMsgId = minMsgId;
            period.maxMsgId = maxMsgId;
            period.count = count;
            return period;
         }
         case 3: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String emoticon = stream.readString(true);
            int msgId = stream.readInt32(true);
            // The nested value comes last here, so it follows the emoticon string and message id
            // on the wire.
            DataJSON interaction = (DataJSON)Serializer.read(DataJSON.FACTORY, stream);
            Intrinsics.checkNotNull(emoticon);
            return new SendMessageEmojiInteraction(emoticon, msgId, interaction);
         }
         case 4: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String emoticon = stream.readString(true);
            Intrinsics.checkNotNull(emoticon);
            return new SendMessageEmojiInteractionSeen(emoticon);
         }
         case 5: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            SendMessageHistoryImportAction action = new SendMessageHistoryImportAction();
            action.progress = progress;
            return action;
         }
         case 6: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            return new SendMessageUploadAudioAction(progress);
         }
         case 7: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            return new SendMessageUploadDocumentAction(progress);
         }
         case 8: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            return new SendMessageUploadPhotoAction(progress);
         }
         case 9: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            return new SendMessageUploadRoundAction(progress);
         }
         case 10: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int progress = stream.readInt32(true);
            return new SendMessageUploadVideoAction(progress);
         }
         case 11: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String id = stream.readString(true);
            String title = stream.readString(true);
            // vector header
            int header = stream.readInt32(true);
            if (header != 481674261) {
               final int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            // A negative count makes the loop body skip, which yields an empty list rather than an
            // error. A large count keeps reading Price records for as long as the stream allows.
            int count = stream.readInt32(true);
            ArrayList prices = new ArrayList();

            for (int i = 0; i < count; i++) {
               prices.add((Price)Serializer.read(Price.CREATOR, stream));
            }

            Intrinsics.checkNotNull(id);
            Intrinsics.checkNotNull(title);
            ShippingOption option = new ShippingOption();
            option.id = id;
            option.title = title;
            option.prices = prices;
            return option;
         }
         case 12: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // One flags word gates the optional fields below. Bit 16 guards two fields, bit 8
            // fromId, bit 4 channelPost, bit 1 startParam and bit 2 entities. For example, flags =
            // 18 (16 + 2) reads chatInvite, its hash and the entity vector, and leaves fromId,
            // channelPost and startParam null.
            int flags = stream.readInt32(true);
            boolean hasChatInvite;
            if ((flags & 16) != 0) {
               hasChatInvite = true;
            } else {
               hasChatInvite = false;
            }

            boolean hasFromId;
            if ((flags & 8) != 0) {
               hasFromId = true;
            } else {
               hasFromId = false;
            }

            boolean hasChannelPost;
            if ((flags & 4) != 0) {
               hasChannelPost = true;
            } else {
               hasChannelPost = false;
            }

            boolean hasStartParam;
            if ((flags & 1) != 0) {
               hasStartParam = true;
            } else {
               hasStartParam = false;
            }

            boolean hasEntities;
            if ((flags & 2) != 0) {
               hasEntities = true;
            } else {
               hasEntities = false;
            }

            // randomId and message are read whatever the flags hold. Only the fields between and
            // after them depend on bits.
            byte[] randomId = stream.readByteArray(true);
            ArrayList entities = null;
            Peer fromId = null;
            if (hasFromId) {
               fromId = (Peer)Serializer.readNullable(TlFactory.PEER, stream);
            }

            ChatRef chatInvite = null;
            if (hasChatInvite) {
               chatInvite = (ChatRef)Serializer.readNullable(ChatRefReaders.chatRefReader, stream);
            }

            // The hash is gated by the same bit 16 as chatInvite, so both are present or both stay
            // null, and the hash always follows the invite.
            String chatInviteHash = null;
            if (hasChatInvite) {
               chatInviteHash = stream.readString(true);
            }

            Integer channelPost = null;
            if (hasChannelPost) {
               channelPost = stream.readInt32(true);
            }

            String startParam = null;
            if (hasStartParam) {
               startParam = stream.readString(true);
            }

            // The message is read after every flag-gated scalar and before the entity vector.
            // Moving it would misalign the stream.
            String message = stream.readString(true);
            // Entities stay null when bit 2 is clear. When the bit is set with count 0 the result
            // is an empty list, so callers can tell "absent" from "empty".
            if (hasEntities) {
               TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               entities = new ArrayList();

               for (int i = 0; i < count; i++) {
                  entities.add((TlMessageEntity)Serializer.readNullable(entityFactory, stream));
               }
            }

            Intrinsics.checkNotNull(randomId);
            Intrinsics.checkNotNull(message);
            SponsoredMessage sponsoredMessage = new SponsoredMessage();
            sponsoredMessage.randomId = randomId;
            sponsoredMessage.fromId = fromId;
            sponsoredMessage.chatInvite = chatInvite;
            sponsoredMessage.chatInviteHash = chatInviteHash;
            sponsoredMessage.channelPost = channelPost;
            sponsoredMessage.startParam = startParam;
            sponsoredMessage.message = message;
            sponsoredMessage.entities = entities;
            return sponsoredMessage;
         }
         case 13: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            double current = stream.readDouble(true);
            double previous = stream.readDouble(true);
            StatsAbsValueAndPrev value = new StatsAbsValueAndPrev();
            value.current = current;
            value.previous = previous;
            return value;
         }
         case 14: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int minDate = stream.readInt32(true);
            int maxDate = stream.readInt32(true);
            StatsDateRangeDays range = new StatsDateRangeDays();
            range.minDate = minDate;
            range.maxDate = maxDate;
            return range;
         }
         case 15: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String token = stream.readString(true);
            Intrinsics.checkNotNull(token);
            StatsGraphAsync graph = new StatsGraphAsync();
            graph.token = token;
            return graph;
         }
         case 16: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String error = stream.readString(true);
            Intrinsics.checkNotNull(error);
            StatsGraphError graph = new StatsGraphError();
            graph.error = error;
            return graph;
         }
         case 17: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Only bit 1 matters here. The json value is always read first, and the zoom token
            // comes after it only when the bit is set.
            int flags = stream.readInt32(true);
            boolean hasZoomToken = false;
            if ((flags & 1) != 0) {
               hasZoomToken = true;
            }

            DataJSON json = (DataJSON)Serializer.read(DataJSON.FACTORY, stream);
            String zoomToken = null;
            if (hasZoomToken) {
               zoomToken = stream.readString(true);
            }

            // json has already been taken from the stream when this check runs.
            Intrinsics.checkNotNullParameter(json, "json");
            StatsGraphItem graph = new StatsGraphItem();
            graph.json = json;
            graph.zoomToken = zoomToken;
            return graph;
         }
         case 18: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            long userId = stream.readInt64(true);
            int deleted = stream.readInt32(true);
            int kicked = stream.readInt32(true);
            int banned = stream.readInt32(true);
            StatsGroupTopAdmin admin = new StatsGroupTopAdmin();
            admin.userId = userId;
            admin.deleted = deleted;
            admin.kicked = kicked;
            admin.banned = banned;
            return admin;
         }
         case 19: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            long userId = stream.readInt64(true);
            int invitations = stream.readInt32(true);
            StatsGroupTopInviter inviter = new StatsGroupTopInviter();
            inviter.userId = userId;
            inviter.invitations = invitations;
            return inviter;
         }
         case 20: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            long userId = stream.readInt64(true);
            int messages = stream.readInt32(true);
            int avgChars = stream.readInt32(true);
            StatsGroupTopPoster poster = new StatsGroupTopPoster();
            poster.userId = userId;
            poster.messages = messages;
            poster.avgChars = avgChars;
            return poster;
         }
         case 21: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            double part = stream.readDouble(true);
            double total = stream.readDouble(true);
            StatsPercentValue value = new StatsPercentValue();
            value.part = part;
            value.total = total;
            return value;
         }
         case 22: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String url = stream.readString(true);
            Intrinsics.checkNotNull(url);
            StatsURL statsUrl = new StatsURL();
            statsUrl.url = url;
            return statsUrl;
         }
         case 23: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String emoticon = stream.readString(true);
            int header = stream.readInt32(true);
            // The index is declared before the header check because the item loop below advances
            // it.
            int i = 0;
            if (header != 481674261) {
               final int[] expected = new int[0];
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList documents = new ArrayList();

            // The loop has no body and advances only through the returned index. readListItem must
            // therefore return a value that eventually reaches count, or the loop never ends. A
            // negative count skips it entirely.
            for (; i < count; i = Serializer.readListItem(stream, true, documents, i, 1)) {
            }

            Intrinsics.checkNotNull(emoticon);
            StickerPack pack = new StickerPack();
            pack.emoticon = emoticon;
            pack.documents = documents;
            return pack;
         }
         case 24: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Bit 1 gates installedDate and bit 16 gates thumbs together with thumbDcId and
            // thumbVersion. Bits 2, 4, 8, 32 and 64 are plain booleans with no payload.
            int flags = stream.readInt32(true);
            boolean hasThumbs = false;
            if ((flags & 16) != 0) {
               hasThumbs = true;
            }

            boolean flag2;
            if ((flags & 2) != 0) {
               flag2 = true;
            } else {
               flag2 = false;
            }

            boolean flag4;
            if ((flags & 4) != 0) {
               flag4 = true;
            } else {
               flag4 = false;
            }

            boolean flag8;
            if ((flags & 8) != 0) {
               flag8 = true;
            } else {
               flag8 = false;
            }

            boolean flag32;
            if ((flags & 32) != 0) {
               flag32 = true;
            } else {
               flag32 = false;
            }

            boolean flag64;
            if ((flags & 64) != 0) {
               flag64 = true;
            } else {
               flag64 = false;
            }

            // installedDate is the first field after flags, before id and accessHash, whenever bit
            // 1 is set.
            Integer installedDate = null;
            if ((flags & 1) != 0) {
               installedDate = stream.readInt32(true);
            }

            long id = stream.readInt64(true);
            long accessHash = stream.readInt64(true);
            String title = stream.readString(true);
            String shortName = stream.readString(true);
            ArrayList thumbs = null;
            // The thumb vector, thumbDcId and thumbVersion all share bit 16 and appear in this
            // order. With the bit clear, all three stay null.
            if (hasThumbs) {
               TlReader thumbReader = TlReader.stringBytesReader;
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               thumbs = new ArrayList();

               for (int i = 0; i < count; i++) {
                  thumbs.add((PhotoSizeType)Serializer.readNullable(thumbReader, stream));
               }
            }

            Integer thumbDcId = null;
            if (hasThumbs) {
               thumbDcId = stream.readInt32(true);
            }

            Integer thumbVersion = null;
            if (hasThumbs) {
               thumbVersion = stream.readInt32(true);
            }

            // count and hash are always present and always come after the optional thumb fields.
            int count = stream.readInt32(true);
            int hash = stream.readInt32(true);
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(shortName);
            // The booleans are passed by position as bits 2, 4, 8, 32, 64. Reordering the
            // arguments would silently swap their meanings.
            return new StickerSet(flag2, flag4, flag8, flag32, flag64, installedDate, id, accessHash, title, shortName, thumbs, thumbDcId, thumbVersion, count, hash);
         }
         case 25: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // The nested set is read in full before the cover's own constructor id.
            StickerSet set = (StickerSet)Serializer.read(StickerSet.CREATOR, stream);
            int constructor = stream.readInt32(true);
            TlDocument cover;
            // Only two cover constructors are accepted. The first reads a full document through
            // DocumentReader and the second reads just a long id into DocumentEmpty. Any other id
            // raises UnknownConstructorException with an empty expected list.
            if (constructor != 512177195) {
               if (constructor != 922273905) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(constructor, expected);
               }

               long documentId = stream.readInt64(true);
               cover = new DocumentEmpty(documentId);
            } else {
               cover = DocumentReader.readContainer(stream);
            }

            Intrinsics.checkNotNullParameter(set, "set");
            StickerSetCoveredItem item = new StickerSetCoveredItem();
            item.set = set;
            item.cover = cover;
            return item;
         }
         // Delegates to readSet, which other code can also call directly without a factory
         // instance.
         case 26:
            return readSet(stream);
         case 27: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int id = stream.readInt32(true);
            int activeUsers = stream.readInt32(true);
            String plan = stream.readString(true);
            int quantity = stream.readInt32(true);
            // The state is the last field. Its constructor id alone selects a shared singleton and
            // carries no further payload.
            int constructor = stream.readInt32(true);
            Object state;
            // An unrecognised state id raises UnknownConstructorException after id, activeUsers,
            // plan and quantity have already been consumed.
            if (constructor != -548200235) {
               if (constructor != -448319027) {
                  final int[] expected = new int[0];
                  throw new UnknownConstructorException(constructor, expected);
               }

               state = SubscriptionStateSuspended.INSTANCE;
            } else {
               state = SubscriptionStateActive.INSTANCE;
            }

            Intrinsics.checkNotNull(plan);
            SubscriptionOrder order = new SubscriptionOrder();
            order.id = id;
            order.activeUsers = activeUsers;
            order.plan = plan;
            order.quantity = quantity;
            order.state = (SubscriptionState)state;
            return order;
         }
         case 28: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String text = stream.readString(true);
            TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
            int header = stream.readInt32(true);
            if (header != 481674261) {
               final int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            // This entity vector is mandatory, so the list is never null here, only possibly
            // empty.
            ArrayList entities = new ArrayList();

            for (int i = 0; i < count; i++) {
               entities.add((TlMessageEntity)Serializer.readNullable(entityFactory, stream));
            }

            Intrinsics.checkNotNull(text);
            TextWithEntities textWithEntities = new TextWithEntities();
            textWithEntities.text = text;
            textWithEntities.entities = entities;
            return textWithEntities;
         }
         // Any kind not listed above parses a Theme, matching the default id in getConstructorId.
         default: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            // Bits 1, 2 and 32 are plain booleans. Bit 4 gates the document, bit 8 the settings
            // vector, bit 64 the emoticon and bit 16 installsCount. For example, flags = 12 reads
            // a document and settings and leaves emoticon and installsCount null.
            boolean creator = false;
            if ((flags & 1) != 0) {
               creator = true;
            }

            boolean defaultTheme;
            if ((flags & 2) != 0) {
               defaultTheme = true;
            } else {
               defaultTheme = false;
            }

            boolean forChat;
            if ((flags & 32) != 0) {
               forChat = true;
            } else {
               forChat = false;
            }

            boolean hasDocument;
            if ((flags & 4) != 0) {
               hasDocument = true;
            } else {
               hasDocument = false;
            }

            boolean hasSettings;
            if ((flags & 8) != 0) {
               hasSettings = true;
            } else {
               hasSettings = false;
            }

            boolean hasEmoticon;
            if ((flags & 64) != 0) {
               hasEmoticon = true;
            } else {
               hasEmoticon = false;
            }

            boolean hasInstallsCount;
            if ((flags & 16) != 0) {
               hasInstallsCount = true;
            } else {
               hasInstallsCount = false;
            }

            // id, accessHash, slug and title are always present and precede every optional field.
            long id = stream.readInt64(true);
            long accessHash = stream.readInt64(true);
            String slug = stream.readString(true);
            String title = stream.readString(true);
            TlDocument document = null;
            // The optional fields follow a fixed order: document, settings, emoticon,
            // installsCount. This order is independent of their bit values, so bit 16's field is
            // read last even though its bit is lower than 64's.
            if (hasDocument) {
               int constructor = stream.readInt32(true);
               if (constructor != 512177195) {
                  if (constructor != 922273905) {
                     final int[] expected = new int[0];
                     throw new UnknownConstructorException(constructor, expected);
                  }

                  long documentId = stream.readInt64(true);
                  document = new DocumentEmpty(documentId);
               } else {
                  document = DocumentReader.readContainer(stream);
               }
            }

            // settings stays null when bit 8 is clear. When the bit is set, a zero count gives an
            // empty list.
            ArrayList settings = null;
            if (hasSettings) {
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  final int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               settings = new ArrayList();

               for (int i = 0; i < count; i++) {
                  settings.add((ThemeSettings)Serializer.read(ThemeSettings.TYPE_INFO, stream));
               }
            }

            String emoticon = null;
            if (hasEmoticon) {
               emoticon = stream.readString(true);
            }

            Integer installsCount = null;
            if (hasInstallsCount) {
               installsCount = stream.readInt32(true);
            }

            Intrinsics.checkNotNull(slug);
            Intrinsics.checkNotNull(title);
            Theme theme = new Theme();
            theme.creator = creator;
            theme.defaultTheme = defaultTheme;
            theme.forChat = forChat;
            theme.id = id;
            theme.accessHash = accessHash;
            theme.slug = slug;
            theme.title = title;
            theme.document = document;
            theme.settings = settings;
            theme.emoticon = emoticon;
            theme.installsCount = installsCount;
            return theme;
         }
      }
   }

   /**
    * Each cast must name the same record type that read() builds for this kind. A mismatch
    * surfaces as a ClassCastException at the cast.
    */
   @Override
   public TlObject create(int constructor, AbstractSerializedData stream, boolean flag) {
      switch (this.kind) {
         case 0:
            return (SavedPhoneContact)Serializer.create(this, constructor, stream, flag);
         case 1:
            return (SearchResultPosition)Serializer.create(this, constructor, stream, flag);
         case 2:
            return (SearchResultsCalendarPeriod)Serializer.create(this, constructor, stream, flag);
         case 3:
            return (SendMessageEmojiInteraction)Serializer.create(this, constructor, stream, flag);
         case 4:
            return (SendMessageEmojiInteractionSeen)Serializer.create(this, constructor, stream, flag);
         case 5:
            return (SendMessageHistoryImportAction)Serializer.create(this, constructor, stream, flag);
         case 6:
            return (SendMessageUploadAudioAction)Serializer.create(this, constructor, stream, flag);
         case 7:
            return (SendMessageUploadDocumentAction)Serializer.create(this, constructor, stream, flag);
         case 8:
            return (SendMessageUploadPhotoAction)Serializer.create(this, constructor, stream, flag);
         case 9:
            return (SendMessageUploadRoundAction)Serializer.create(this, constructor, stream, flag);
         case 10:
            return (SendMessageUploadVideoAction)Serializer.create(this, constructor, stream, flag);
         case 11:
            return (ShippingOption)Serializer.create(this, constructor, stream, flag);
         case 12:
            return (SponsoredMessage)Serializer.create(this, constructor, stream, flag);
         case 13:
            return (StatsAbsValueAndPrev)Serializer.create(this, constructor, stream, flag);
         case 14:
            return (StatsDateRangeDays)Serializer.create(this, constructor, stream, flag);
         case 15:
            return (StatsGraphAsync)Serializer.create(this, constructor, stream, flag);
         case 16:
            return (StatsGraphError)Serializer.create(this, constructor, stream, flag);
         case 17:
            return (StatsGraphItem)Serializer.create(this, constructor, stream, flag);
         case 18:
            return (StatsGroupTopAdmin)Serializer.create(this, constructor, stream, flag);
         case 19:
            return (StatsGroupTopInviter)Serializer.create(this, constructor, stream, flag);
         case 20:
            return (StatsGroupTopPoster)Serializer.create(this, constructor, stream, flag);
         case 21:
            return (StatsPercentValue)Serializer.create(this, constructor, stream, flag);
         case 22:
            return (StatsURL)Serializer.create(this, constructor, stream, flag);
         case 23:
            return (StickerPack)Serializer.create(this, constructor, stream, flag);
         case 24:
            return (StickerSet)Serializer.create(this, constructor, stream, flag);
         case 25:
            return (StickerSetCoveredItem)Serializer.create(this, constructor, stream, flag);
         case 26:
            return (StickerSetMultiCovered)Serializer.create(this, constructor, stream, flag);
         case 27:
            return (SubscriptionOrder)Serializer.create(this, constructor, stream, flag);
         case 28:
            return (TextWithEntities)Serializer.create(this, constructor, stream, flag);
         default:
            return (Theme)Serializer.create(this, constructor, stream, flag);
      }
   }

   /**
    * Mirrors create() branch for branch, so adding a kind means adding it to every switch in this
    * class.
    */
   @Override
   public TlObject createPartial(int constructor, AbstractSerializedData stream) {
      switch (this.kind) {
         case 0:
            return (SavedPhoneContact)Serializer.createPartial(this, constructor, stream);
         case 1:
            return (SearchResultPosition)Serializer.createPartial(this, constructor, stream);
         case 2:
            return (SearchResultsCalendarPeriod)Serializer.createPartial(this, constructor, stream);
         case 3:
            return (SendMessageEmojiInteraction)Serializer.createPartial(this, constructor, stream);
         case 4:
            return (SendMessageEmojiInteractionSeen)Serializer.createPartial(this, constructor, stream);
         case 5:
            return (SendMessageHistoryImportAction)Serializer.createPartial(this, constructor, stream);
         case 6:
            return (SendMessageUploadAudioAction)Serializer.createPartial(this, constructor, stream);
         case 7:
            return (SendMessageUploadDocumentAction)Serializer.createPartial(this, constructor, stream);
         case 8:
            return (SendMessageUploadPhotoAction)Serializer.createPartial(this, constructor, stream);
         case 9:
            return (SendMessageUploadRoundAction)Serializer.createPartial(this, constructor, stream);
         case 10:
            return (SendMessageUploadVideoAction)Serializer.createPartial(this, constructor, stream);
         case 11:
            return (ShippingOption)Serializer.createPartial(this, constructor, stream);
         case 12:
            return (SponsoredMessage)Serializer.createPartial(this, constructor, stream);
         case 13:
            return (StatsAbsValueAndPrev)Serializer.createPartial(this, constructor, stream);
         case 14:
            return (StatsDateRangeDays)Serializer.createPartial(this, constructor, stream);
         case 15:
            return (StatsGraphAsync)Serializer.createPartial(this, constructor, stream);
         case 16:
            return (StatsGraphError)Serializer.createPartial(this, constructor, stream);
         case 17:
            return (StatsGraphItem)Serializer.createPartial(this, constructor, stream);
         case 18:
            return (StatsGroupTopAdmin)Serializer.createPartial(this, constructor, stream);
         case 19:
            return (StatsGroupTopInviter)Serializer.createPartial(this, constructor, stream);
         case 20:
            return (StatsGroupTopPoster)Serializer.createPartial(this, constructor, stream);
         case 21:
            return (StatsPercentValue)Serializer.createPartial(this, constructor, stream);
         case 22:
            return (StatsURL)Serializer.createPartial(this, constructor, stream);
         case 23:
            return (StickerPack)Serializer.createPartial(this, constructor, stream);
         case 24:
            return (StickerSet)Serializer.createPartial(this, constructor, stream);
         case 25:
            return (StickerSetCoveredItem)Serializer.createPartial(this, constructor, stream);
         case 26:
            return (StickerSetMultiCovered)Serializer.createPartial(this, constructor, stream);
         case 27:
            return (SubscriptionOrder)Serializer.createPartial(this, constructor, stream);
         case 28:
            return (TextWithEntities)Serializer.createPartial(this, constructor, stream);
         default:
            return (Theme)Serializer.createPartial(this, constructor, stream);
      }
   }

   /**
    * Routes through Serializer.createPartial with the same per-kind casts as createPartial above.
    */
   @Override
   public TlObject readPartial(int constructor, AbstractSerializedData stream) {
      switch (this.kind) {
         case 0:
            return (SavedPhoneContact)Serializer.createPartial(this, constructor, stream);
         case 1:
            return (SearchResultPosition)Serializer.createPartial(this, constructor, stream);
         case 2:
            return (SearchResultsCalendarPeriod)Serializer.createPartial(this, constructor, stream);
         case 3:
            return (SendMessageEmojiInteraction)Serializer.createPartial(this, constructor, stream);
         case 4:
            return (SendMessageEmojiInteractionSeen)Serializer.createPartial(this, constructor, stream);
         case 5:
            return (SendMessageHistoryImportAction)Serializer.createPartial(this, constructor, stream);
         case 6:
            return (SendMessageUploadAudioAction)Serializer.createPartial(this, constructor, stream);
         case 7:
            return (SendMessageUploadDocumentAction)Serializer.createPartial(this, constructor, stream);
         case 8:
            return (SendMessageUploadPhotoAction)Serializer.createPartial(this, constructor, stream);
         case 9:
            return (SendMessageUploadRoundAction)Serializer.createPartial(this, constructor, stream);
         case 10:
            return (SendMessageUploadVideoAction)Serializer.createPartial(this, constructor, stream);
         case 11:
            return (ShippingOption)Serializer.createPartial(this, constructor, stream);
         case 12:
            return (SponsoredMessage)Serializer.createPartial(this, constructor, stream);
         case 13:
            return (StatsAbsValueAndPrev)Serializer.createPartial(this, constructor, stream);
         case 14:
            return (StatsDateRangeDays)Serializer.createPartial(this, constructor, stream);
         case 15:
            return (StatsGraphAsync)Serializer.createPartial(this, constructor, stream);
         case 16:
            return (StatsGraphError)Serializer.createPartial(this, constructor, stream);
         case 17:
            return (StatsGraphItem)Serializer.createPartial(this, constructor, stream);
         case 18:
            return (StatsGroupTopAdmin)Serializer.createPartial(this, constructor, stream);
         case 19:
            return (StatsGroupTopInviter)Serializer.createPartial(this, constructor, stream);
         case 20:
            return (StatsGroupTopPoster)Serializer.createPartial(this, constructor, stream);
         case 21:
            return (StatsPercentValue)Serializer.createPartial(this, constructor, stream);
         case 22:
            return (StatsURL)Serializer.createPartial(this, constructor, stream);
         case 23:
            return (StickerPack)Serializer.createPartial(this, constructor, stream);
         case 24:
            return (StickerSet)Serializer.createPartial(this, constructor, stream);
         case 25:
            return (StickerSetCoveredItem)Serializer.createPartial(this, constructor, stream);
         case 26:
            return (StickerSetMultiCovered)Serializer.createPartial(this, constructor, stream);
         case 27:
            return (SubscriptionOrder)Serializer.createPartial(this, constructor, stream);
         case 28:
            return (TextWithEntities)Serializer.createPartial(this, constructor, stream);
         default:
            return (Theme)Serializer.createPartial(this, constructor, stream);
      }
   }

   /**
    * Layout: a full StickerSet, then a vector header, then count covers, each with its own
    * constructor id. The set is read first, so a bad header fails only after the set has been
    * consumed.
    */
   public static StickerSetMultiCovered readSet(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      StickerSet set = (StickerSet)Serializer.read(StickerSet.CREATOR, stream);
      int header = stream.readInt32(true);
      if (header != 481674261) {
         final int[] expected = new int[]{481674261};
         throw new UnknownConstructorException(header, expected);
      }

      int count = stream.readInt32(true);
      ArrayList covers = new ArrayList();

      // Each cover carries its own constructor id, so one vector can mix full documents and
      // DocumentEmpty entries. A negative count yields no covers.
      for (int i = 0; i < count; i++) {
         int constructor = stream.readInt32(true);
         TlDocument cover;
         if (constructor != 512177195) {
            if (constructor != 922273905) {
               final int[] expected = new int[0];
               throw new UnknownConstructorException(constructor, expected);
            }

            long documentId = stream.readInt64(true);
            cover = new DocumentEmpty(documentId);
         } else {
            cover = DocumentReader.readContainer(stream);
         }

         covers.add(cover);
      }

      // set has already been read from the stream by this point, and any unknown cover id has
      // already thrown.
      Intrinsics.checkNotNullParameter(set, "set");
      StickerSetMultiCovered multiCovered = new StickerSetMultiCovered();
      multiCovered.set = set;
      multiCovered.covers = covers;
      return multiCovered;
   }
}
