package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.UserItemL139Parser;
import com.mimezo.tl.UserItemL141Parser;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ContentHolder;
import com.mimezo.schema.DocumentEmpty;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.InlineBotSwitchPM;
import com.mimezo.schema.InputDialogPeer;
import com.mimezo.schema.InputDialogPeerFolder;
import com.mimezo.schema.InputDialogPeerItem;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.InputObject;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.InputSingleMedia;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.ObjectDecoder2;
import com.mimezo.schema.ObjectFactory4;
import com.mimezo.schema.ObjectReader;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.SearchResultPosition;
import com.mimezo.schema.ShippingOption;
import com.mimezo.schema.SponsoredMessage;
import com.mimezo.schema.StickerPack;
import com.mimezo.schema.StickerSet;
import com.mimezo.schema.TlFactory;
import com.mimezo.schema.TlMessageEntity;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TypeMarkerAlt;
import com.mimezo.schema.TypedObject;
import com.mimezo.schema.UserEmpty;
import com.mimezo.schema.UserItem;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Each kind reads one object type; every vector starts with the 481674261 header followed by its element count.
public final class TypeReader implements BareFactory {
   /**
    * Selects the object type this factory handles. Values 0 to 28 each name one type, and every
    * other value, negative ones included, falls to the default branch in all four switches.
    */
   public final int kind;

   /**
    * Any int is accepted here, so an out-of-range kind behaves like the default branch instead of
    * failing.
    */
   public TypeReader(int kind) {
      this.kind = kind;
   }

   /**
    * Reads a sticker set, then two vectors in fixed order: packs, then documents. A header
    * mismatch or an unknown document id throws UnknownConstructorException after part of the
    * bundle has already been consumed from the stream.
    */
   public static StickerSetItem readBundle(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      StickerSet set = (StickerSet) Serializer.readTypedObject(StickerSet.FACTORY, stream);
      int header = stream.readInt32(true);
      if (header != 481674261) {
         throw new UnknownConstructorException(header, new int[]{481674261});
      }

      // A count of zero or below runs the loop zero times and yields an empty list, not null.
      int packCount = stream.readInt32(true);
      ArrayList<StickerPack> packList = new ArrayList<>();

      for(int i = 0; i < packCount; ++i) {
         packList.add((StickerPack) Serializer.readTypedObject(StickerPack.FACTORY, stream));
      }

      int documentHeader = stream.readInt32(true);
      if (documentHeader != 481674261) {
         throw new UnknownConstructorException(documentHeader, new int[]{481674261});
      }

      int documentCount = stream.readInt32(true);
      // This list is raw because it holds two unrelated element types: containers from
      // readContainer and DocumentEmpty instances.
      ArrayList documentList = new ArrayList<>();

      for(int i = 0; i < documentCount; ++i) {
         // Each document starts with its own 32-bit id. Only two ids are accepted, and any other
         // one throws with an empty expected-id array.
         int constructor = stream.readInt32(true);
         Object document;
         if (constructor != 512177195) {
            if (constructor != 922273905) {
               throw new UnknownConstructorException(constructor, new int[0]);
            }

            // This form carries nothing but a 64-bit id, which is read directly instead of through
            // a factory.
            long docId = stream.readInt64(true);
            document = new DocumentEmpty(docId);
         } else {
            document = ObjectFactory4.readContainer(stream);
         }

         documentList.add(document);
      }

      return new StickerSetItem(set, packList, documentList);
   }

   /**
    * The id returned for a kind must stay paired with the type that read() decodes for the same
    * kind. Reordering one switch without the others makes this factory report one type and parse
    * another.
    */
   @Override
   public final int getConstructorId() {
      switch (kind) {
         case 0:
            return 1404185519;
         case 1:
            return 276705696;
         case 2:
            return 896555914;
         case 3:
            return 2057376407;
         case 4:
            return -497026848;
         case 5:
            return 228423076;
         case 6:
            return -134016113;
         case 7:
            return 627641572;
         case 8:
            return -1120369398;
         case 9:
            return -914493408;
         case 10:
            return 283795844;
         case 11:
            return -712043766;
         case 12:
            return 163765653;
         case 13:
            return -436833542;
         case 14:
            return 335875750;
         case 15:
            return -432283329;
         case 16:
            return -647969580;
         case 17:
            return -1207017500;
         case 18:
            return -346119674;
         case 19:
            return 1486110434;
         case 20:
            return 1705297877;
         case 21:
            return -421563528;
         case 22:
            return -1271008444;
         case 23:
            return 904138920;
         case 24:
            return -1240849242;
         case 25:
            return 816245886;
         case 26:
            return -1489903017;
         case 27:
            return -1323389022;
         case 28:
            return -1257951254;
         default:
            return 647928393;
      }
   }

   /**
    * Fields are consumed strictly in wire order, so swapping two reads shifts every later field
    * even when the types match. Optional fields are read only when their flag bit is set; absent
    * ones become null and take no bytes.
    */
   @Override
   public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // The flags word is stored whole on the result rather than split into bits.
            int flags = stream.readInt32(true);
            TlReader reader = TlReader.SEARCH_RESULT_POSITION;

            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<SearchResultPosition> positions = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               positions.add((SearchResultPosition) Serializer.readObject(reader, stream));
            }

            SearchResultsPositions searchResultPositions = new SearchResultsPositions();
            searchResultPositions.flags = flags;
            searchResultPositions.positions = positions;
            return searchResultPositions;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String query = stream.readString(true);
            Peer2 filter = (Peer2) Serializer.readObject(TlFactory.PEER2, stream);
            int limit = stream.readInt32(true);
            Intrinsics.checkNotNull(query);
            Intrinsics.checkNotNullParameter(filter, "filter");
            SearchSentMedia searchWithFilter = new SearchSentMedia();
            searchWithFilter.query = query;
            searchWithFilter.filter = filter;
            searchWithFilter.limit = limit;
            return searchWithFilter;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Only bit 0 of the flags word is kept; the other bits are read and dropped.
            boolean bit0 = (stream.readInt32(true) & 1) != 0;
            String query = stream.readString(true);
            long hash = stream.readInt64(true);
            Intrinsics.checkNotNull(query);
            return new SearchStickerSets(hash, query, bit0);
         }
         case 3: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Bits 5, 6, 7 and 11 are plain booleans that occupy no bytes. Bits 0, 10 and 13 say
            // whether replyTo, secondInt and sendAs follow. For example, flags 1025 (1 + 1024)
            // reads replyTo and secondInt but no sendAs.
            int flags = stream.readInt32(true);
            boolean bit5 = (flags & 32) != 0;
            boolean bit6 = (flags & 64) != 0;
            boolean bit7 = (flags & 128) != 0;
            boolean bit11 = (flags & 2048) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit10 = (flags & 1024) != 0;
            boolean hasBit13 = (flags & 8192) != 0;

            TlFactory peerFactory = TlFactory.PEER3;
            Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
            // replyTo comes before the two longs, and its four bytes are present only with bit 0,
            // so every later offset depends on that bit.
            Integer replyTo = hasBit0 ? Integer.valueOf(stream.readInt32(true)) : null;
            long firstLong = stream.readInt64(true);
            long secondLong = stream.readInt64(true);
            String text = stream.readString(true);
            Integer secondInt = hasBit10 ? Integer.valueOf(stream.readInt32(true)) : null;
            Peer3 sendAs = hasBit13 ? (Peer3) Serializer.readObject(peerFactory, stream) : null;

            Intrinsics.checkNotNull(text);
            return new SendInlineBotResult(bit5, bit6, bit7, bit11, peer, replyTo, firstLong, secondLong, text, secondInt, sendAs);
         }
         case 4: {
            TlFactory peerFactory = TlFactory.PEER3;
            Intrinsics.checkNotNullParameter(stream, "stream");
            // This uses the same flag layout as the inline-bot case, plus bit 14 as a boolean, bit
            // 2 for typedObject and bit 3 for the entity vector.
            int flags = stream.readInt32(true);
            boolean bit5 = (flags & 32) != 0;
            boolean bit6 = (flags & 64) != 0;
            boolean bit7 = (flags & 128) != 0;
            boolean bit14 = (flags & 16384) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit2 = (flags & 4) != 0;
            boolean hasBit3 = (flags & 8) != 0;
            boolean hasBit10 = (flags & 1024) != 0;
            boolean hasBit13 = (flags & 8192) != 0;

            Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
            Integer replyTo;
            if (hasBit0) {
               replyTo = stream.readInt32(true);
            } else {
               replyTo = null;
            }

            // media sits between replyTo and message here. That position is the layout difference
            // from the plain message case.
            InputMedia3 media = (InputMedia3) Serializer.readObject(TlFactory.INPUT_MEDIA3, stream);
            String message = stream.readString(true);
            long id = stream.readInt64(true);
            TypedObject typedObject = hasBit2 ? (TypedObject) Serializer.readObject(TlReader.TYPED_OBJECT, stream) : null;

            ArrayList<TlMessageEntity> entities;
            // With bit 3 clear the entity list is null. With bit 3 set and a count of zero it is
            // an empty list.
            if (hasBit3) {
               TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               entities = new ArrayList<>();

               for(int i = 0; i < count; ++i) {
                  entities.add((TlMessageEntity) Serializer.readObject(entityFactory, stream));
               }
            } else {
               entities = null;
            }

            Integer secondInt = hasBit10 ? Integer.valueOf(stream.readInt32(true)) : null;
            Peer3 sendAs = hasBit13 ? (Peer3) Serializer.readObject(peerFactory, stream) : null;

            Intrinsics.checkNotNull(message);
            return new SendMedia(bit5, bit6, bit7, bit14, peer, replyTo, media, message, id, typedObject, entities, secondInt, sendAs);
         }
         case 5: {
            TlFactory peerFactory = TlFactory.PEER3;
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit1 = (flags & 2) != 0;
            boolean bit5 = (flags & 32) != 0;
            boolean bit6 = (flags & 64) != 0;
            boolean bit7 = (flags & 128) != 0;
            boolean bit14 = (flags & 16384) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit2 = (flags & 4) != 0;
            boolean hasBit3 = (flags & 8) != 0;
            boolean hasBit10 = (flags & 1024) != 0;
            boolean hasBit13 = (flags & 8192) != 0;
            // Integer.MIN_VALUE is bit 31, the sign bit, so a flags word with this bit set is
            // negative. The mask test handles that without a special case.
            boolean bit31 = (flags & Integer.MIN_VALUE) != 0;

            Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
            Integer replyTo = hasBit0 ? Integer.valueOf(stream.readInt32(true)) : null;
            String message = stream.readString(true);
            long id = stream.readInt64(true);
            TypedObject typedObject = hasBit2 ? (TypedObject) Serializer.readObject(TlReader.TYPED_OBJECT, stream) : null;

            ArrayList<TlMessageEntity> entities;
            if (hasBit3) {
               TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               entities = new ArrayList<>();

               for(int i = 0; i < count; ++i) {
                  entities.add((TlMessageEntity) Serializer.readObject(entityFactory, stream));
               }
            } else {
               entities = null;
            }

            Integer secondInt = hasBit10 ? Integer.valueOf(stream.readInt32(true)) : null;
            Peer3 sendAs = hasBit13 ? (Peer3) Serializer.readObject(peerFactory, stream) : null;

            Intrinsics.checkNotNull(message);
            return new SendMessage(bit1, bit5, bit6, bit7, bit14, peer, replyTo, message, id, typedObject, entities, secondInt, sendAs, bit31);
         }
         case 6: {
            TlFactory peerFactory = TlFactory.PEER3;
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit5 = (flags & 32) != 0;
            boolean bit6 = (flags & 64) != 0;
            boolean bit7 = (flags & 128) != 0;
            boolean bit14 = (flags & 16384) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit10 = (flags & 1024) != 0;
            boolean hasBit13 = (flags & 8192) != 0;

            Peer3 peer = (Peer3) Serializer.readObject(peerFactory, stream);
            Integer replyTo = hasBit0 ? Integer.valueOf(stream.readInt32(true)) : null;

            // The media vector is mandatory here, unlike the flagged entity vector of the
            // single-message cases. It sits between replyTo and the trailing optional fields.
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<InputSingleMedia> mediaList = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               mediaList.add((InputSingleMedia) Serializer.readTypedObject(InputSingleMedia.FACTORY, stream));
            }

            Integer secondInt = hasBit10 ? Integer.valueOf(stream.readInt32(true)) : null;
            Peer3 sendAs = hasBit13 ? (Peer3) Serializer.readObject(peerFactory, stream) : null;

            return new SendMultiMedia(bit5, bit6, bit7, bit14, peer, replyTo, mediaList, secondInt, sendAs);
         }
         case 7: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit1 = (flags & 2) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int msgId = stream.readInt32(true);
            // reaction is null when bit 0 is clear; bit 1 is an independent boolean.
            String reaction = hasBit0 ? stream.readString(true) : null;
            return new SendReaction(bit1, peer, msgId, reaction);
         }
         case 8: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<Integer> ids = new ArrayList<>();

            // The loop has no increment of its own. i advances only through the value
            // readIntToList returns, so that call must return a value above i or the loop never
            // ends.
            for(int i = 0; i < count; i = Serializer.readIntToList(stream, true, ids, i, 1)) {
            }

            return new SendScheduledMessages(peer, ids);
         }
         case 9: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int msgId = stream.readInt32(true);
            long randomId = stream.readInt64(true);
            Intrinsics.checkNotNullParameter(peer, "peer");
            SendScreenshotNotification screenshotNotification = new SendScreenshotNotification();
            screenshotNotification.peer = peer;
            screenshotNotification.messageId = msgId;
            screenshotNotification.randomId = randomId;
            return screenshotNotification;
         }
         case 10: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int msgId = stream.readInt32(true);
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<byte[]> options = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               // Each option is read as a raw byte array, not a string, and the count may be zero.
               byte[] option = stream.readByteArray(true);
               Intrinsics.checkNotNullExpressionValue(option, "readByteArray(...)");
               options.add(option);
            }

            return new SendVote(peer, msgId, options);
         }
         case 11: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit1 = (flags & 2) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit2 = (flags & 4) != 0;
            // queryId comes before the two optional strings and cacheTime comes after them, so the
            // offset of cacheTime moves by the length of whichever strings are present.
            long queryId = stream.readInt64(true);
            String message = hasBit0 ? stream.readString(true) : null;
            String url = hasBit2 ? stream.readString(true) : null;
            int cacheTime = stream.readInt32(true);
            SetBotCallbackAnswer callback = new SetBotCallbackAnswer();
            callback.alert = bit1;
            callback.queryId = queryId;
            callback.message = message;
            callback.url = url;
            callback.cacheTime = cacheTime;
            return callback;
         }
         case 12: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit1 = (flags & 2) != 0;
            boolean hasBit0 = (flags & 1) != 0;
            long queryId = stream.readInt64(true);
            // error is present only with bit 0; bit 1 is a boolean stored as success.
            String error = hasBit0 ? stream.readString(true) : null;
            SetBotPrecheckoutResults precheckout = new SetBotPrecheckoutResults();
            precheckout.success = bit1;
            precheckout.queryId = queryId;
            precheckout.error = error;
            return precheckout;
         }
         case 13: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean hasBit0 = (flags & 1) != 0;
            boolean hasBit1 = (flags & 2) != 0;
            long hash = stream.readInt64(true);
            // options stays null when bit 1 is clear, so callers see null rather than an empty
            // list. The optional error string is read before the vector.
            ArrayList<ShippingOption> options = null;
            String error = hasBit0 ? stream.readString(true) : null;
            if (hasBit1) {
               int header = stream.readInt32(true);
               if (header != 481674261) {
                  int[] expected = new int[]{481674261};
                  throw new UnknownConstructorException(header, expected);
               }

               int count = stream.readInt32(true);
               options = new ArrayList<>();

               for(int i = 0; i < count; ++i) {
                  options.add((ShippingOption) Serializer.readTypedObject(ShippingOption.FACTORY, stream));
               }
            }

            SetBotShippingResults shipping = new SetBotShippingResults();
            shipping.queryId = hash;
            shipping.error = error;
            shipping.shippingOptions = options;
            return shipping;
         }
         case 14: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<String> reactions = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               String reaction = stream.readString(true);
               Intrinsics.checkNotNullExpressionValue(reaction, "readString(...)");
               reactions.add(reaction);
            }

            Intrinsics.checkNotNullParameter(peer, "peer");
            SetChatAvailableReactions availableReactions = new SetChatAvailableReactions();
            availableReactions.peer = peer;
            availableReactions.reactions = reactions;
            return availableReactions;
         }
         case 15: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            String emoticon = stream.readString(true);
            Intrinsics.checkNotNull(emoticon);
            Intrinsics.checkNotNullParameter(peer, "peer");
            SetChatTheme chatTheme = new SetChatTheme();
            chatTheme.peer = peer;
            chatTheme.emoticon = emoticon;
            return chatTheme;
         }
         case 16: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String reaction = stream.readString(true);
            Intrinsics.checkNotNull(reaction);
            SetDefaultReaction defaultReaction = new SetDefaultReaction();
            defaultReaction.reaction = reaction;
            return defaultReaction;
         }
         case 17: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int period = stream.readInt32(true);
            Intrinsics.checkNotNullParameter(peer, "peer");
            SetHistoryTTL historyTtl = new SetHistoryTTL();
            historyTtl.peer = peer;
            historyTtl.period = period;
            return historyTtl;
         }
         case 18: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int flags = stream.readInt32(true);
            boolean bit0 = (flags & 1) != 0;
            boolean bit1 = (flags & 2) != 0;
            boolean hasBit2 = (flags & 4) != 0;
            boolean hasBit3 = (flags & 8) != 0;
            long queryId = stream.readInt64(true);

            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            // This list is raw because three result kinds with separate readers share it.
            ArrayList inlineResults = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               // The 32-bit id is consumed here, so each reader below starts on the body that
               // follows it. An unknown id throws with an empty expected-id array.
               int constructor = stream.readInt32(true);
               Object result;
               if (constructor != -2000710887) {
                  if (constructor != -1462213465) {
                     if (constructor != -459324) {
                        int[] expected = new int[0];
                        throw new UnknownConstructorException(constructor, expected);
                     }

                     result = ObjectReader.readResultFFF8FDC4(stream);
                  } else {
                     result = ObjectReader.readResultA8D864A7(stream);
                  }
               } else {
                  result = ObjectReader.readResult88BF9319(stream);
               }

               inlineResults.add(result);
            }

            // cacheTime is mandatory and sits after the whole result vector; nextOffset and
            // switchPm follow only with bits 2 and 3.
            int cacheTime = stream.readInt32(true);
            String nextOffset = hasBit2 ? stream.readString(true) : null;
            InlineBotSwitchPM switchPm = hasBit3 ? (InlineBotSwitchPM) Serializer.readTypedObject(InlineBotSwitchPM.FACTORY, stream) : null;

            SetInlineBotResults results = new SetInlineBotResults();
            results.gallery = bit0;
            results.privateResults = bit1;
            results.queryId = queryId;
            results.results = inlineResults;
            results.cacheTime = cacheTime;
            results.nextOffset = nextOffset;
            results.switchPm = switchPm;
            return results;
         }
         case 19: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Only bit 0 matters here. It decides whether topMsgId sits between the peer and the
            // action.
            boolean hasBit0 = (stream.readInt32(true) & 1) != 0;
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            Integer topMsgId = hasBit0 ? Integer.valueOf(stream.readInt32(true)) : null;
            TypeMarkerAlt action = (TypeMarkerAlt) Serializer.readObject(TlReader.TYPE_MARKER_ALT, stream);
            return new SetTyping(peer, topMsgId, action);
         }
         case 20: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Three vectors come in fixed order: messages, then the Identifiable list stored as
            // chats, then users. Each vector has its own header check.
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<SponsoredMessage> messages = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               messages.add((SponsoredMessage) Serializer.readTypedObject(SponsoredMessage.FACTORY, stream));
            }

            ObjectDecoder2 idStringReader = ObjectDecoder2.IDENTIFIABLE;
            int idHeader = stream.readInt32(true);
            if (idHeader != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(idHeader, expected);
            }

            int idCount = stream.readInt32(true);
            ArrayList<Identifiable> idString = new ArrayList<>();

            for(int i = 0; i < idCount; ++i) {
               idString.add((Identifiable) Serializer.readObject(idStringReader, stream));
            }

            int userHeader = stream.readInt32(true);
            if (userHeader != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(userHeader, expected);
            }

            int userCount = stream.readInt32(true);
            // This list is raw because four user encodings share it.
            ArrayList users = new ArrayList<>();

            for(int i = 0; i < userCount; ++i) {
               int constructor = stream.readInt32(true);
               Object user;
               switch (constructor) {
                  // Each of the four accepted ids has its own parser. The empty form carries only
                  // a 64-bit id.
                  case -1102610904:
                     user = (UserItem) UserItem.DEFAULT_INSTANCE.read(stream);
                     break;
                  case -742634630: {
                     long userId = stream.readInt64(true);
                     UserEmpty empty = new UserEmpty();
                     empty.id = userId;
                     user = empty;
                     break;
                  }
                  case -526645546:
                     user = UserItemL141Parser.INSTANCE.read(stream);
                     break;
                  case 1073147056:
                     user = UserItemL139Parser.INSTANCE.read(stream);
                     break;
                  default: {
                     int[] expected = new int[0];
                     throw new UnknownConstructorException(constructor, expected);
                  }
               }

               users.add(user);
            }

            SponsoredMessages sponsored = new SponsoredMessages();
            sponsored.messages = messages;
            sponsored.chats = idString;
            sponsored.users = users;
            return sponsored;
         }
         case 21: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            InputPaymentCredentialsBase bot = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.PAYMENT_CREDENTIALS, stream);
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            long randomId = stream.readInt64(true);
            String startParam = stream.readString(true);
            Intrinsics.checkNotNull(startParam);
            return new StartBot(bot, peer, randomId, startParam);
         }
         case 22: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            long importId = stream.readInt64(true);
            Intrinsics.checkNotNullParameter(peer, "peer");
            StartHistoryImport histroryImport = new StartHistoryImport();
            histroryImport.peer = peer;
            histroryImport.importId = importId;
            return histroryImport;
         }
         case 23: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            TlReader hashReader = TlReader.CONTENT_HOLDER;
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<ContentHolder> sets = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               sets.add((ContentHolder) Serializer.readObject(hashReader, stream));
            }

            StickerSetInstallResultArchive install = new StickerSetInstallResultArchive();
            install.sets = sets;
            return install;
         }
         case 24:
            // This delegates to readBundle, which performs its own null check on the stream.
            return readBundle(stream);
         case 25: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // The hash precedes the vector.
            long hash = stream.readInt64(true);
            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList stickers = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               // These are the same two document encodings as in readBundle, so a new id must be
               // added to both readers to keep them in step.
               int constructor = stream.readInt32(true);
               Object sticker;
               if (constructor != 512177195) {
                  if (constructor != 922273905) {
                     int[] expected = new int[0];
                     throw new UnknownConstructorException(constructor, expected);
                  }

                  long docId = stream.readInt64(true);
                  sticker = new DocumentEmpty(docId);
               } else {
                  sticker = ObjectFactory4.readContainer(stream);
               }

               stickers.add(sticker);
            }

            StickersItem itemsList = new StickersItem();
            itemsList.hash = hash;
            itemsList.stickers = stickers;
            return itemsList;
         }
         case 26: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            boolean bit0 = (stream.readInt32(true) & 1) != 0;
            // After the flags word, a bare constructor id selects the peer form. One form wraps a
            // Peer3 and the other carries only an int folderId.
            int constructor = stream.readInt32(true);
            InputObject pinPeer;
            if (constructor != -55902537) {
               if (constructor != 1684014375) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(constructor, expected);
               }

               int folderId = stream.readInt32(true);
               InputDialogPeerFolder folder = new InputDialogPeerFolder();
               pinPeer = folder;
               folder.folderId = folderId;
            } else {
               Peer3 peer2 = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
               pinPeer = new InputDialogPeerItem(peer2);
            }

            return new ToggleDialogPin(bit0, pinPeer);
         }
         case 27: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            Peer3 peer2 = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            // The boolean arrives as a constructor id with no body. Each of the two accepted ids
            // maps to a shared singleton, and any other id throws.
            int constructor = stream.readInt32(true);
            ObjectBaseA enabled;
            if (constructor != -1720552011) {
               if (constructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(constructor, expected);
               }

               enabled = BoolFalse.INSTANCE;
            } else {
               enabled = BoolTrue.INSTANCE;
            }

            return new ToggleNoForwards(peer2, enabled);
         }
         case 28: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // This is the flags word. Bits 0, 1 and 2 become three booleans, and no field depends
            // on them, so the vector always follows.
            int noForums = stream.readInt32(true);
            boolean bit0 = (noForums & 1) != 0;
            boolean bit1 = (noForums & 2) != 0;
            boolean bit2 = (noForums & 4) != 0;
            TlFactory peerFactory = TlFactory.INPUT_DIALOG_PEER;

            int header = stream.readInt32(true);
            if (header != 481674261) {
               int[] expected = new int[]{481674261};
               throw new UnknownConstructorException(header, expected);
            }

            int count = stream.readInt32(true);
            ArrayList<InputDialogPeer> stickersets = new ArrayList<>();

            for(int i = 0; i < count; ++i) {
               stickersets.add((InputDialogPeer) Serializer.readObject(peerFactory, stream));
            }

            return new ToggleStickerSets(bit0, bit1, bit2, stickersets);
         }
         default: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // The default branch serves kind 29 and every value outside 0 to 28.
            Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER3, stream);
            int msgId = stream.readInt32(true);
            return new TranscribeAudio(msgId, peer);
         }
      }
   }

   /**
    * Each case casts Serializer's result to the type read() builds for the same kind. A result of
    * another type throws ClassCastException at run time.
    */
   @Override
   public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean write) {
      switch (kind) {
         case 0:
            return (SearchResultsPositions) Serializer.create(this, constructorId, tlStream, write);
         case 1:
            return (SearchSentMedia) Serializer.create(this, constructorId, tlStream, write);
         case 2:
            return (SearchStickerSets) Serializer.create(this, constructorId, tlStream, write);
         case 3:
            return (SendInlineBotResult) Serializer.create(this, constructorId, tlStream, write);
         case 4:
            return (SendMedia) Serializer.create(this, constructorId, tlStream, write);
         case 5:
            return (SendMessage) Serializer.create(this, constructorId, tlStream, write);
         case 6:
            return (SendMultiMedia) Serializer.create(this, constructorId, tlStream, write);
         case 7:
            return (SendReaction) Serializer.create(this, constructorId, tlStream, write);
         case 8:
            return (SendScheduledMessages) Serializer.create(this, constructorId, tlStream, write);
         case 9:
            return (SendScreenshotNotification) Serializer.create(this, constructorId, tlStream, write);
         case 10:
            return (SendVote) Serializer.create(this, constructorId, tlStream, write);
         case 11:
            return (SetBotCallbackAnswer) Serializer.create(this, constructorId, tlStream, write);
         case 12:
            return (SetBotPrecheckoutResults) Serializer.create(this, constructorId, tlStream, write);
         case 13:
            return (SetBotShippingResults) Serializer.create(this, constructorId, tlStream, write);
         case 14:
            return (SetChatAvailableReactions) Serializer.create(this, constructorId, tlStream, write);
         case 15:
            return (SetChatTheme) Serializer.create(this, constructorId, tlStream, write);
         case 16:
            return (SetDefaultReaction) Serializer.create(this, constructorId, tlStream, write);
         case 17:
            return (SetHistoryTTL) Serializer.create(this, constructorId, tlStream, write);
         case 18:
            return (SetInlineBotResults) Serializer.create(this, constructorId, tlStream, write);
         case 19:
            return (SetTyping) Serializer.create(this, constructorId, tlStream, write);
         case 20:
            return (SponsoredMessages) Serializer.create(this, constructorId, tlStream, write);
         case 21:
            return (StartBot) Serializer.create(this, constructorId, tlStream, write);
         case 22:
            return (StartHistoryImport) Serializer.create(this, constructorId, tlStream, write);
         case 23:
            return (StickerSetInstallResultArchive) Serializer.create(this, constructorId, tlStream, write);
         case 24:
            return (StickerSetItem) Serializer.create(this, constructorId, tlStream, write);
         case 25:
            return (StickersItem) Serializer.create(this, constructorId, tlStream, write);
         case 26:
            return (ToggleDialogPin) Serializer.create(this, constructorId, tlStream, write);
         case 27:
            return (ToggleNoForwards) Serializer.create(this, constructorId, tlStream, write);
         case 28:
            return (ToggleStickerSets) Serializer.create(this, constructorId, tlStream, write);
         default:
            return (TranscribeAudio) Serializer.create(this, constructorId, tlStream, write);
      }
   }

   /**
    * The cases must follow the same kind order as read() and getConstructorId().
    */
   @Override
   public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
      switch (kind) {
         case 0:
            return (SearchResultsPositions) Serializer.createPartial(this, constructorId, tlStream);
         case 1:
            return (SearchSentMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 2:
            return (SearchStickerSets) Serializer.createPartial(this, constructorId, tlStream);
         case 3:
            return (SendInlineBotResult) Serializer.createPartial(this, constructorId, tlStream);
         case 4:
            return (SendMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 5:
            return (SendMessage) Serializer.createPartial(this, constructorId, tlStream);
         case 6:
            return (SendMultiMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 7:
            return (SendReaction) Serializer.createPartial(this, constructorId, tlStream);
         case 8:
            return (SendScheduledMessages) Serializer.createPartial(this, constructorId, tlStream);
         case 9:
            return (SendScreenshotNotification) Serializer.createPartial(this, constructorId, tlStream);
         case 10:
            return (SendVote) Serializer.createPartial(this, constructorId, tlStream);
         case 11:
            return (SetBotCallbackAnswer) Serializer.createPartial(this, constructorId, tlStream);
         case 12:
            return (SetBotPrecheckoutResults) Serializer.createPartial(this, constructorId, tlStream);
         case 13:
            return (SetBotShippingResults) Serializer.createPartial(this, constructorId, tlStream);
         case 14:
            return (SetChatAvailableReactions) Serializer.createPartial(this, constructorId, tlStream);
         case 15:
            return (SetChatTheme) Serializer.createPartial(this, constructorId, tlStream);
         case 16:
            return (SetDefaultReaction) Serializer.createPartial(this, constructorId, tlStream);
         case 17:
            return (SetHistoryTTL) Serializer.createPartial(this, constructorId, tlStream);
         case 18:
            return (SetInlineBotResults) Serializer.createPartial(this, constructorId, tlStream);
         case 19:
            return (SetTyping) Serializer.createPartial(this, constructorId, tlStream);
         case 20:
            return (SponsoredMessages) Serializer.createPartial(this, constructorId, tlStream);
         case 21:
            return (StartBot) Serializer.createPartial(this, constructorId, tlStream);
         case 22:
            return (StartHistoryImport) Serializer.createPartial(this, constructorId, tlStream);
         case 23:
            return (StickerSetInstallResultArchive) Serializer.createPartial(this, constructorId, tlStream);
         case 24:
            return (StickerSetItem) Serializer.createPartial(this, constructorId, tlStream);
         case 25:
            return (StickersItem) Serializer.createPartial(this, constructorId, tlStream);
         case 26:
            return (ToggleDialogPin) Serializer.createPartial(this, constructorId, tlStream);
         case 27:
            return (ToggleNoForwards) Serializer.createPartial(this, constructorId, tlStream);
         case 28:
            return (ToggleStickerSets) Serializer.createPartial(this, constructorId, tlStream);
         default:
            return (TranscribeAudio) Serializer.createPartial(this, constructorId, tlStream);
      }
   }

   /**
    * For every kind this delegates to Serializer.createPartial, exactly as createPartial does.
    */
   @Override
   public final TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
      switch (kind) {
         case 0:
            return (SearchResultsPositions) Serializer.createPartial(this, constructorId, tlStream);
         case 1:
            return (SearchSentMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 2:
            return (SearchStickerSets) Serializer.createPartial(this, constructorId, tlStream);
         case 3:
            return (SendInlineBotResult) Serializer.createPartial(this, constructorId, tlStream);
         case 4:
            return (SendMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 5:
            return (SendMessage) Serializer.createPartial(this, constructorId, tlStream);
         case 6:
            return (SendMultiMedia) Serializer.createPartial(this, constructorId, tlStream);
         case 7:
            return (SendReaction) Serializer.createPartial(this, constructorId, tlStream);
         case 8:
            return (SendScheduledMessages) Serializer.createPartial(this, constructorId, tlStream);
         case 9:
            return (SendScreenshotNotification) Serializer.createPartial(this, constructorId, tlStream);
         case 10:
            return (SendVote) Serializer.createPartial(this, constructorId, tlStream);
         case 11:
            return (SetBotCallbackAnswer) Serializer.createPartial(this, constructorId, tlStream);
         case 12:
            return (SetBotPrecheckoutResults) Serializer.createPartial(this, constructorId, tlStream);
         case 13:
            return (SetBotShippingResults) Serializer.createPartial(this, constructorId, tlStream);
         case 14:
            return (SetChatAvailableReactions) Serializer.createPartial(this, constructorId, tlStream);
         case 15:
            return (SetChatTheme) Serializer.createPartial(this, constructorId, tlStream);
         case 16:
            return (SetDefaultReaction) Serializer.createPartial(this, constructorId, tlStream);
         case 17:
            return (SetHistoryTTL) Serializer.createPartial(this, constructorId, tlStream);
         case 18:
            return (SetInlineBotResults) Serializer.createPartial(this, constructorId, tlStream);
         case 19:
            return (SetTyping) Serializer.createPartial(this, constructorId, tlStream);
         case 20:
            return (SponsoredMessages) Serializer.createPartial(this, constructorId, tlStream);
         case 21:
            return (StartBot) Serializer.createPartial(this, constructorId, tlStream);
         case 22:
            return (StartHistoryImport) Serializer.createPartial(this, constructorId, tlStream);
         case 23:
            return (StickerSetInstallResultArchive) Serializer.createPartial(this, constructorId, tlStream);
         case 24:
            return (StickerSetItem) Serializer.createPartial(this, constructorId, tlStream);
         case 25:
            return (StickersItem) Serializer.createPartial(this, constructorId, tlStream);
         case 26:
            return (ToggleDialogPin) Serializer.createPartial(this, constructorId, tlStream);
         case 27:
            return (ToggleNoForwards) Serializer.createPartial(this, constructorId, tlStream);
         case 28:
            return (ToggleStickerSets) Serializer.createPartial(this, constructorId, tlStream);
         default:
            return (TranscribeAudio) Serializer.createPartial(this, constructorId, tlStream);
      }
   }
}
