package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Reads thirty object types in one class; typeId picks the type. Every switch below must map the
 * same typeId to the same type and constructor id. Values 0 to 28 have their own arms. Any other
 * value, negative included, falls to the default arm and is treated as
 * ChannelAdminLogEventActionChangeStickerSet.
 */
public final class ObjectCodec implements BareFactory {
   public final int typeId;

   /**
    * typeId is not range-checked here, so an unknown value quietly selects the default arm in
    * read, getConstructorId, create, createPartial and readPartial.
    */
   public ObjectCodec(int typeId) {
      this.typeId = typeId;
   }

   /**
    * Decodes an inline media result body. Bits 1, 2, 4 and 8 gate photo, document, title and
    * description. id, type and the send-message object are always present. The send-message object
    * is chosen by its own leading id.
    */
   public static BotInlineMediaResult readMessageMedia(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasPhoto;
      if ((flags & 1) != 0) {
         hasPhoto = true;
      } else {
         hasPhoto = false;
      }

      boolean hasDocument;
      if ((flags & 2) != 0) {
         hasDocument = true;
      } else {
         hasDocument = false;
      }

      boolean hasTitle;
      if ((flags & 4) != 0) {
         hasTitle = true;
      } else {
         hasTitle = false;
      }

      boolean hasDescription;
      if ((flags & 8) != 0) {
         hasDescription = true;
      } else {
         hasDescription = false;
      }

      String id = stream.readString(true);
      String type = stream.readString(true);
      Identifiable3 photo;
      if (hasPhoto) {
         // The photo must start with one of two ids. -82216347 is handed to
         // ObjectCodec2.readBundleList. 590459437 becomes a PhotoEmpty that carries only one
         // int64.
         int photoConstructor = stream.readInt32(true);
         if (photoConstructor != -82216347) {
            if (photoConstructor != 590459437) {
               throw new UnknownConstructorException(photoConstructor, new int[0]);
            }

            photo = new PhotoEmpty(stream.readInt64(true));
         } else {
            photo = ObjectCodec2.readBundleList(stream);
         }
      } else {
         photo = null;
      }

      Identifiable2 document;
      if (hasDocument) {
         // The document follows the same two-way pattern. 512177195 goes to
         // ObjectFactory4.readContainer, and 922273905 becomes a DocumentEmpty holding one int64.
         int documentConstructor = stream.readInt32(true);
         if (documentConstructor != 512177195) {
            if (documentConstructor != 922273905) {
               throw new UnknownConstructorException(documentConstructor, new int[0]);
            }

            document = new DocumentEmpty(stream.readInt64(true));
         } else {
            document = ObjectFactory4.readContainer(stream);
         }
      } else {
         document = null;
      }

      String title;
      if (hasTitle) {
         title = stream.readString(true);
      } else {
         title = null;
      }

      String description;
      if (hasDescription) {
         description = stream.readString(true);
      } else {
         description = null;
      }

      int messageConstructor = stream.readInt32(true);
      BotInlineMessage sendMessage;
      // These case labels are the ids getConstructorId returns for typeId 11 to 16, so each inline
      // message is recognised by the id its own codec reports. For example, 1984755728 belongs to
      // typeId 11 and goes to readListRecord. Renumbering one side without the other makes that
      // message fail with UnknownConstructorException.
      switch(messageConstructor) {
      case -1970903652:
         sendMessage = readGeoStringRecord(stream);
         break;
      case -1937807902:
         sendMessage = readFlaggedListRecord(stream);
         break;
      case 85477117:
         sendMessage = readGeoPointRecord(stream);
         break;
      case 416402882:
         sendMessage = readStringRecord(stream);
         break;
      case 894081801:
         sendMessage = readFileRecord(stream);
         break;
      case 1984755728:
         sendMessage = readListRecord(stream);
         break;
      default:
         throw new UnknownConstructorException(messageConstructor, new int[0]);
      }

      Intrinsics.checkNotNull(id);
      Intrinsics.checkNotNull(type);
      BotInlineMediaResult result = new BotInlineMediaResult();
      result.id = id;
      result.type = type;
      result.photo = photo;
      result.document = document;
      result.title = title;
      result.description = description;
      result.sendMessage = sendMessage;
      return result;
   }

   /**
    * Reads flags, then the message, then optional entities (bit 2) and an optional reply markup
    * (bit 4). Bit 1 is not consulted.
    */
   public static BotInlineMessageMediaAuto readListRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasEntities;
      if ((flags & 2) != 0) {
         hasEntities = true;
      } else {
         hasEntities = false;
      }

      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      String message = stream.readString(true);
      ArrayList entities;
      if (hasEntities) {
         TlFactory entityFactory = TlFactory.TYPE_21;
         // 481674261 is the vector constructor id
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
         }

         int count = stream.readInt32(true);
         // ArrayList(count) throws IllegalArgumentException for a negative count, so a negative
         // length aborts the read. A count of 0 gives an empty list, which differs from the null
         // left when bit 2 is clear.
         entities = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            entities.add((TextEntity)Serializer.readObject(entityFactory, stream));
         }
      } else {
         entities = null;
      }

      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNull(message);
      BotInlineMessageMediaAuto result = new BotInlineMessageMediaAuto();
      result.message = message;
      result.entities = entities;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Only bit 4 matters here; it gates the reply markup. The four strings are always present and
    * read in the order phone, first name, last name, vcard.
    */
   public static BotInlineMessageMediaContact readStringRecord(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      String phoneNumber = stream.readString(true);
      String firstName = stream.readString(true);
      String lastName = stream.readString(true);
      String vcard = stream.readString(true);
      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNull(phoneNumber);
      Intrinsics.checkNotNull(firstName);
      Intrinsics.checkNotNull(lastName);
      Intrinsics.checkNotNull(vcard);
      BotInlineMessageMediaContact result = new BotInlineMessageMediaContact();
      result.phoneNumber = phoneNumber;
      result.firstName = firstName;
      result.lastName = lastName;
      result.vcard = vcard;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Flag bits and read order differ. Bits 1, 2 and 8 gate heading, period and proximity radius in
    * that order, while bit 4 gates the reply markup, which is read last. geo has no bit and is
    * always read first.
    */
   public static BotInlineMessageMediaGeo readGeoPointRecord(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasHeading;
      if ((flags & 1) != 0) {
         hasHeading = true;
      } else {
         hasHeading = false;
      }

      boolean hasPeriod;
      if ((flags & 2) != 0) {
         hasPeriod = true;
      } else {
         hasPeriod = false;
      }

      boolean hasProximityRadius;
      if ((flags & 8) != 0) {
         hasProximityRadius = true;
      } else {
         hasProximityRadius = false;
      }

      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      DocumentAttributeType geo = (DocumentAttributeType)Serializer.readObject(ObjectDecoder2.doubleReader, stream);
      Integer heading;
      if (hasHeading) {
         // Boxed Integer fields stay null when their bit is clear, which keeps "absent" apart from
         // a transmitted 0.
         heading = stream.readInt32(true);
      } else {
         heading = null;
      }

      Integer period;
      if (hasPeriod) {
         period = stream.readInt32(true);
      } else {
         period = null;
      }

      Integer proximityNotificationRadius;
      if (hasProximityRadius) {
         proximityNotificationRadius = stream.readInt32(true);
      } else {
         proximityNotificationRadius = null;
      }

      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNullParameter(geo, "geo");
      BotInlineMessageMediaGeo result = new BotInlineMessageMediaGeo();
      result.geo = geo;
      result.heading = heading;
      result.period = period;
      result.proximityNotificationRadius = proximityNotificationRadius;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Bits 2 and 8 are payload-free booleans. Bit 1 gates the photo and bit 4 the reply markup.
    * Title and description come before the photo; currency and the 64-bit total amount come after
    * it.
    */
   public static BotInlineMessageMediaInvoice readFileRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean shippingAddressRequested;
      if ((flags & 2) != 0) {
         shippingAddressRequested = true;
      } else {
         shippingAddressRequested = false;
      }

      boolean test;
      if ((flags & 8) != 0) {
         test = true;
      } else {
         test = false;
      }

      boolean hasPhoto;
      if ((flags & 1) != 0) {
         hasPhoto = true;
      } else {
         hasPhoto = false;
      }

      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      String title = stream.readString(true);
      String description = stream.readString(true);
      WebPageInfo photo;
      if (hasPhoto) {
         // The photo accepts exactly two ids. -104284986 is read as the compact form and 475467473
         // as the standard form. Any other id throws with an empty expected-id list.
         int photoConstructor = stream.readInt32(true);
         if (photoConstructor != -104284986) {
            if (photoConstructor != 475467473) {
               throw new UnknownConstructorException(photoConstructor, new int[0]);
            }

            photo = TypeFactory.readStandard(stream);
         } else {
            photo = TypeFactory.readCompact(stream);
         }
      } else {
         photo = null;
      }

      String currency = stream.readString(true);
      // totalAmount is read as a full int64 right after the currency string.
      long totalAmount = stream.readInt64(true);
      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNull(title);
      Intrinsics.checkNotNull(description);
      Intrinsics.checkNotNull(currency);
      BotInlineMessageMediaInvoice result = new BotInlineMessageMediaInvoice();
      result.shippingAddressRequested = shippingAddressRequested;
      result.test = test;
      result.title = title;
      result.description = description;
      result.photo = photo;
      result.currency = currency;
      result.totalAmount = totalAmount;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Only bit 4 matters here; it gates the reply markup, read last. geo comes first, then five
    * strings in a fixed order.
    */
   public static BotInlineMessageMediaVenue readGeoStringRecord(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      DocumentAttributeType geo = (DocumentAttributeType)Serializer.readObject(ObjectDecoder2.doubleReader, stream);
      String title = stream.readString(true);
      String address = stream.readString(true);
      String provider = stream.readString(true);
      String venueId = stream.readString(true);
      String venueType = stream.readString(true);
      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNull(title);
      Intrinsics.checkNotNull(address);
      Intrinsics.checkNotNull(provider);
      Intrinsics.checkNotNull(venueId);
      Intrinsics.checkNotNull(venueType);
      Intrinsics.checkNotNullParameter(geo, "geo");
      BotInlineMessageMediaVenue result = new BotInlineMessageMediaVenue();
      result.geo = geo;
      result.title = title;
      result.address = address;
      result.provider = provider;
      result.venueId = venueId;
      result.venueType = venueType;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Bit 1 sets noWebpage with no payload. Bit 2 gates the entity vector and bit 4 the reply
    * markup.
    */
   public static BotInlineMessageText readFlaggedListRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean noWebpage;
      if ((flags & 1) != 0) {
         noWebpage = true;
      } else {
         noWebpage = false;
      }

      boolean hasEntities;
      if ((flags & 2) != 0) {
         hasEntities = true;
      } else {
         hasEntities = false;
      }

      boolean hasReplyMarkup;
      if ((flags & 4) != 0) {
         hasReplyMarkup = true;
      } else {
         hasReplyMarkup = false;
      }

      String message = stream.readString(true);
      ArrayList entities;
      // Entities must be wrapped in the vector id 481674261. A different id throws and reports
      // that id as the expected one.
      if (hasEntities) {
         TlFactory entityFactory = TlFactory.TYPE_21;
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
         }

         int count = stream.readInt32(true);
         entities = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            entities.add((TextEntity)Serializer.readObject(entityFactory, stream));
         }
      } else {
         entities = null;
      }

      TypedObject replyMarkup;
      if (hasReplyMarkup) {
         replyMarkup = (TypedObject)Serializer.readObject(TlReader.flagReader, stream);
      } else {
         replyMarkup = null;
      }

      Intrinsics.checkNotNull(message);
      BotInlineMessageText result = new BotInlineMessageText();
      result.noWebpage = noWebpage;
      result.message = message;
      result.entities = entities;
      result.replyMarkup = replyMarkup;
      return result;
   }

   /**
    * Decodes an inline result item. Bits 2, 4, 8, 16 and 32 gate title, description, url, thumb
    * and content, in that read order. Bit 1 is not consulted here.
    */
   public static BotInlineResultItem readFlaggedMediaRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean hasTitle;
      if ((flags & 2) != 0) {
         hasTitle = true;
      } else {
         hasTitle = false;
      }

      boolean hasDescription;
      if ((flags & 4) != 0) {
         hasDescription = true;
      } else {
         hasDescription = false;
      }

      boolean hasUrl;
      if ((flags & 8) != 0) {
         hasUrl = true;
      } else {
         hasUrl = false;
      }

      boolean hasThumb;
      if ((flags & 16) != 0) {
         hasThumb = true;
      } else {
         hasThumb = false;
      }

      boolean hasContent;
      if ((flags & 32) != 0) {
         hasContent = true;
      } else {
         hasContent = false;
      }

      String id = stream.readString(true);
      String type = stream.readString(true);
      // Starts as null, so an absent field keeps null without an else branch.
      String title = null;
      if (hasTitle) {
         title = stream.readString(true);
      }

      String description = null;
      if (hasDescription) {
         description = stream.readString(true);
      }

      String url = null;
      if (hasUrl) {
         url = stream.readString(true);
      }

      WebPageInfo thumb;
      if (hasThumb) {
         int thumbConstructor = stream.readInt32(true);
         if (thumbConstructor != -104284986) {
            if (thumbConstructor != 475467473) {
               throw new UnknownConstructorException(thumbConstructor, new int[0]);
            }

            thumb = TypeFactory.readStandard(stream);
         } else {
            thumb = TypeFactory.readCompact(stream);
         }
      } else {
         thumb = null;
      }

      WebPageInfo content;
      if (hasContent) {
         // content uses the same two-id dispatch as thumb; both compact and standard forms are
         // accepted.
         int contentConstructor = stream.readInt32(true);
         if (contentConstructor != -104284986) {
            if (contentConstructor != 475467473) {
               throw new UnknownConstructorException(contentConstructor, new int[0]);
            }

            content = TypeFactory.readStandard(stream);
         } else {
            content = TypeFactory.readCompact(stream);
         }
      } else {
         content = null;
      }

      int messageConstructor = stream.readInt32(true);
      BotInlineMessage sendMessage;
      // Same six-way dispatch as in readMessageMedia; keep both switches in step with
      // getConstructorId.
      switch(messageConstructor) {
      case -1970903652:
         sendMessage = readGeoStringRecord(stream);
         break;
      case -1937807902:
         sendMessage = readFlaggedListRecord(stream);
         break;
      case 85477117:
         sendMessage = readGeoPointRecord(stream);
         break;
      case 416402882:
         sendMessage = readStringRecord(stream);
         break;
      case 894081801:
         sendMessage = readFileRecord(stream);
         break;
      case 1984755728:
         sendMessage = readListRecord(stream);
         break;
      default:
         throw new UnknownConstructorException(messageConstructor, new int[0]);
      }

      Intrinsics.checkNotNull(id);
      Intrinsics.checkNotNull(type);
      BotInlineResultItem result = new BotInlineResultItem();
      result.id = id;
      result.type = type;
      result.title = title;
      result.description = description;
      result.url = url;
      result.thumb = thumb;
      result.content = content;
      result.sendMessage = sendMessage;
      return result;
   }

   /**
    * The leading flags word is read and discarded, so no field here is optional. The state is one
    * of two ids mapped to shared singleton instances.
    */
   public static BusinessSubscription readStickerSetRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      // leading flags word is read and ignored
      stream.readInt32(true);
      int id = stream.readInt32(true);
      int startDate = stream.readInt32(true);
      int endDate = stream.readInt32(true);
      int amount = stream.readInt32(true);
      // -548200235 maps to the suspended singleton and -448319027 to the active one. Any other id
      // throws.
      int stateConstructor = stream.readInt32(true);
      Object state;
      if (stateConstructor != -548200235) {
         if (stateConstructor != -448319027) {
            throw new UnknownConstructorException(stateConstructor, new int[0]);
         }

         state = SubscriptionStateActive.INSTANCE;
      } else {
         state = SubscriptionStateSuspended.INSTANCE;
      }

      int vectorId = stream.readInt32(true);
      if (vectorId != 481674261) {
         throw new UnknownConstructorException(vectorId, new int[]{481674261});
      } else {
         int count = stream.readInt32(true);
         ArrayList orders = new ArrayList(count);

         // Each order is read with SubscriptionOrder.CONSTRUCTOR through readTyped. A count of 0
         // gives an empty list, never null.
         for(int index = 0; index < count; ++index) {
            orders.add((SubscriptionOrder)Serializer.readTyped(SubscriptionOrder.CONSTRUCTOR, stream));
         }

         BusinessSubscription result = new BusinessSubscription();
         result.id = id;
         result.startDate = startDate;
         result.endDate = endDate;
         result.amount = amount;
         result.state = state;
         result.orders = orders;
         return result;
      }
   }

   /**
    * Decodes a Channel body. Most flag bits are payload-free booleans. Only 64, 512, 8192, 16384,
    * 32768, 131072 and 262144 gate fields. id, title, photo and date are always present.
    */
   public static Channel readPhotoMessageRecord(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean restricted;
      if ((flags & 512) != 0) {
         restricted = true;
      } else {
         restricted = false;
      }

      boolean creator;
      if ((flags & 1) != 0) {
         creator = true;
      } else {
         creator = false;
      }

      boolean left;
      if ((flags & 4) != 0) {
         left = true;
      } else {
         left = false;
      }

      boolean broadcast;
      if ((flags & 32) != 0) {
         broadcast = true;
      } else {
         broadcast = false;
      }

      boolean verified;
      if ((flags & 128) != 0) {
         verified = true;
      } else {
         verified = false;
      }

      boolean megagroup;
      if ((flags & 256) != 0) {
         megagroup = true;
      } else {
         megagroup = false;
      }

      boolean signatures;
      if ((flags & 2048) != 0) {
         signatures = true;
      } else {
         signatures = false;
      }

      boolean min;
      if ((flags & 4096) != 0) {
         min = true;
      } else {
         min = false;
      }

      boolean scam;
      if ((524288 & flags) != 0) {
         scam = true;
      } else {
         scam = false;
      }

      boolean hasLink;
      if ((1048576 & flags) != 0) {
         hasLink = true;
      } else {
         hasLink = false;
      }

      boolean hasGeo;
      if ((2097152 & flags) != 0) {
         hasGeo = true;
      } else {
         hasGeo = false;
      }

      boolean slowmodeEnabled;
      if ((4194304 & flags) != 0) {
         slowmodeEnabled = true;
      } else {
         slowmodeEnabled = false;
      }

      boolean callActive;
      if ((8388608 & flags) != 0) {
         callActive = true;
      } else {
         callActive = false;
      }

      boolean callNotEmpty;
      if ((16777216 & flags) != 0) {
         callNotEmpty = true;
      } else {
         callNotEmpty = false;
      }

      boolean fake;
      if ((33554432 & flags) != 0) {
         fake = true;
      } else {
         fake = false;
      }

      boolean gigagroup;
      if ((67108864 & flags) != 0) {
         gigagroup = true;
      } else {
         gigagroup = false;
      }

      boolean noforwards;
      if ((134217728 & flags) != 0) {
         noforwards = true;
      } else {
         noforwards = false;
      }

      boolean hasUsername;
      if ((flags & 64) != 0) {
         hasUsername = true;
      } else {
         hasUsername = false;
      }

      boolean hasAccessHash;
      if ((flags & 8192) != 0) {
         hasAccessHash = true;
      } else {
         hasAccessHash = false;
      }

      boolean hasBannedRights;
      if ((flags & 32768) != 0) {
         hasBannedRights = true;
      } else {
         hasBannedRights = false;
      }

      boolean hasDefaultBannedRights;
      if ((262144 & flags) != 0) {
         hasDefaultBannedRights = true;
      } else {
         hasDefaultBannedRights = false;
      }

      boolean hasParticipantsCount;
      if ((131072 & flags) != 0) {
         hasParticipantsCount = true;
      } else {
         hasParticipantsCount = false;
      }

      boolean highBitFlag;
      // Integer.MIN_VALUE is bit 31, so a flags word with it set is negative. The mask test reads
      // the bit whatever the sign.
      if ((Integer.MIN_VALUE & flags) != 0) {
         highBitFlag = true;
      } else {
         highBitFlag = false;
      }

      boolean hasAdminRights;
      if ((flags & 16384) != 0) {
         hasAdminRights = true;
      } else {
         hasAdminRights = false;
      }

      // From here fields are read in wire order, which is not bit order. Bit 8192 gates accessHash
      // before the title, and bit 64 gates username after it. Bit 262144 (default banned rights)
      // is read before bit 131072 (participants count). Swapping any of these reads misaligns the
      // rest of the body.
      long id = stream.readInt64(true);
      Long accessHash;
      if (hasAccessHash) {
         accessHash = stream.readInt64(true);
      } else {
         accessHash = null;
      }

      String title = stream.readString(true);
      String username;
      if (hasUsername) {
         username = stream.readString(true);
      } else {
         username = null;
      }

      MessagesFilter photo = (MessagesFilter)Serializer.readObject(ObjectDecoder2.bytesPayloadReader, stream);
      int date = stream.readInt32(true);
      ArrayList restrictionReason;
      // Bit 512 is both the restricted flag stored on the channel and the presence bit for the
      // restriction reason vector. When it is clear, restrictionReason stays null rather than an
      // empty list.
      if (restricted) {
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
         }

         int count = stream.readInt32(true);
         restrictionReason = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            restrictionReason.add((RestrictionReason)Serializer.readTyped(RestrictionReason.CREATOR, stream));
         }
      } else {
         restrictionReason = null;
      }

      ChatAdminRights adminRights;
      if (hasAdminRights) {
         adminRights = (ChatAdminRights)Serializer.readTyped(ChatAdminRights.CREATOR, stream);
      } else {
         // adminRights is read only when bit 16384 is set. It is read before both banned-rights
         // objects, matching wire order.
         adminRights = null;
      }

      // One factory reads both banned-rights objects, but each is read only when its own bit is
      // set: 32768 for bannedRights, 262144 for defaultBannedRights.
      TlObjectFactory bannedRightsFactory = ChatBannedRights.FACTORY;
      ChatBannedRights bannedRights;
      if (hasBannedRights) {
         bannedRights = (ChatBannedRights)Serializer.readTyped(bannedRightsFactory, stream);
      } else {
         bannedRights = null;
      }

      ChatBannedRights defaultBannedRights;
      if (hasDefaultBannedRights) {
         defaultBannedRights = (ChatBannedRights)Serializer.readTyped(bannedRightsFactory, stream);
      } else {
         defaultBannedRights = null;
      }

      Integer participantsCount;
      if (hasParticipantsCount) {
         // participantsCount is a boxed Integer, so an absent count is null rather than 0.
         participantsCount = stream.readInt32(true);
      } else {
         participantsCount = null;
      }

      Intrinsics.checkNotNull(title);
      Intrinsics.checkNotNullParameter(photo, "photo");
      Channel channel = new Channel();
      channel.creator = creator;
      channel.left = left;
      channel.broadcast = broadcast;
      channel.verified = verified;
      channel.megagroup = megagroup;
      channel.restricted = restricted;
      channel.signatures = signatures;
      channel.min = min;
      channel.scam = scam;
      channel.hasLink = hasLink;
      channel.hasGeo = hasGeo;
      channel.slowmodeEnabled = slowmodeEnabled;
      channel.callActive = callActive;
      channel.callNotEmpty = callNotEmpty;
      channel.fake = fake;
      channel.gigagroup = gigagroup;
      channel.noforwards = noforwards;
      channel.id = id;
      channel.accessHash = accessHash;
      channel.title = title;
      channel.username = username;
      channel.photo = photo;
      channel.date = date;
      channel.restrictionReason = restrictionReason;
      channel.adminRights = adminRights;
      channel.bannedRights = bannedRights;
      channel.defaultBannedRights = defaultBannedRights;
      channel.participantsCount = participantsCount;
      channel.highBitFlag = highBitFlag;
      return channel;
   }

   /**
    * This body has no flags word. It is two string vectors, previous value then new value. A wrong
    * vector id throws with an empty expected-id list, unlike the other vector reads in this class,
    * which pass 481674261.
    */
   public static ChannelAdminLogEventActionChangeAvailableReactions readStringLists(AbstractSerializedData stream) throws UnknownConstructorException {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int vectorId = stream.readInt32(true);
      if (vectorId != 481674261) {
         throw new UnknownConstructorException(vectorId, new int[0]);
      } else {
         int count = stream.readInt32(true);
         ArrayList prevValue = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            String value = stream.readString(true);
            Intrinsics.checkNotNullExpressionValue(value, "readString(...)");
            prevValue.add(value);
         }

         // The second vector is read only after the first is complete, so a bad first count also
         // misreads this header.
         int secondVectorId = stream.readInt32(true);
         if (secondVectorId != 481674261) {
            throw new UnknownConstructorException(secondVectorId, new int[0]);
         } else {
            int secondCount = stream.readInt32(true);
            ArrayList newValue = new ArrayList(secondCount);

            for(int index = 0; index < secondCount; ++index) {
               String value = stream.readString(true);
               Intrinsics.checkNotNullExpressionValue(value, "readString(...)");
               newValue.add(value);
            }

            ChannelAdminLogEventActionChangeAvailableReactions result = new ChannelAdminLogEventActionChangeAvailableReactions();
            result.prevValue = prevValue;
            result.newValue = newValue;
            return result;
         }
      }
   }

   /**
    * Reads only the body. No constructor id is read here, so the stream must already be past it.
    * Each arm reads fields strictly in wire order, and any reordering shifts every later field.
    */
   @Override
   public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      TlObject result;
      switch(this.typeId) {
      case 0: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int days = stream.readInt32(true);
         AccountDaysTTL accountDaysTtl = new AccountDaysTTL();
         accountDaysTtl.days = days;
         result = accountDaysTtl;
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int flags = stream.readInt32(true);
         boolean current;
         if ((flags & 1) != 0) {
            current = true;
         } else {
            current = false;
         }

         boolean officialApp;
         if ((flags & 2) != 0) {
            officialApp = true;
         } else {
            officialApp = false;
         }

         boolean passwordPending;
         if ((flags & 4) != 0) {
            passwordPending = true;
         } else {
            passwordPending = false;
         }

         boolean encryptedRequestsDisabled;
         if ((flags & 8) != 0) {
            encryptedRequestsDisabled = true;
         } else {
            encryptedRequestsDisabled = false;
         }

         boolean callRequestsDisabled;
         if ((flags & 16) != 0) {
            callRequestsDisabled = true;
         } else {
            callRequestsDisabled = false;
         }

         boolean unconfirmed;
         if ((flags & 32) != 0) {
            unconfirmed = true;
         } else {
            unconfirmed = false;
         }

         boolean highBitFlag;
         if ((flags & Integer.MIN_VALUE) != 0) {
            highBitFlag = true;
         } else {
            highBitFlag = false;
         }

         // Every field after the flags word is unconditional. The flag bits only become booleans,
         // so the body length never depends on them.
         long hash = stream.readInt64(true);
         String deviceModel = stream.readString(true);
         String platform = stream.readString(true);
         String systemVersion = stream.readString(true);
         int apiId = stream.readInt32(true);
         String appName = stream.readString(true);
         String appVersion = stream.readString(true);
         int dateCreated = stream.readInt32(true);
         int dateActive = stream.readInt32(true);
         String ip = stream.readString(true);
         String country = stream.readString(true);
         String region = stream.readString(true);
         Intrinsics.checkNotNull(deviceModel);
         Intrinsics.checkNotNull(platform);
         Intrinsics.checkNotNull(systemVersion);
         Intrinsics.checkNotNull(appName);
         Intrinsics.checkNotNull(appVersion);
         Intrinsics.checkNotNull(ip);
         Intrinsics.checkNotNull(country);
         Intrinsics.checkNotNull(region);
         Authorization authorization = new Authorization();
         authorization.current = current;
         authorization.officialApp = officialApp;
         authorization.passwordPending = passwordPending;
         authorization.encryptedRequestsDisabled = encryptedRequestsDisabled;
         authorization.callRequestsDisabled = callRequestsDisabled;
         authorization.unconfirmed = unconfirmed;
         authorization.hash = hash;
         authorization.deviceModel = deviceModel;
         authorization.platform = platform;
         authorization.systemVersion = systemVersion;
         authorization.apiId = apiId;
         authorization.appName = appName;
         authorization.appVersion = appVersion;
         authorization.dateCreated = dateCreated;
         authorization.dateActive = dateActive;
         authorization.ip = ip;
         authorization.country = country;
         authorization.region = region;
         authorization.highBitFlag = highBitFlag;
         result = authorization;
         break;
      }
      case 2: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int flags = stream.readInt32(true);
         boolean flagBitOne;
         if ((flags & 1) != 0) {
            flagBitOne = true;
         } else {
            flagBitOne = false;
         }

         boolean flagBitTwo;
         if ((flags & 2) != 0) {
            flagBitTwo = true;
         } else {
            flagBitTwo = false;
         }

         boolean flagBitFour;
         if ((flags & 4) != 0) {
            flagBitFour = true;
         } else {
            flagBitFour = false;
         }

         boolean flagBitEight;
         if ((flags & 8) != 0) {
            flagBitEight = true;
         } else {
            flagBitEight = false;
         }

         int photoSizeMax = stream.readInt32(true);
         int videoSizeMax = stream.readInt32(true);
         int fileSizeMax = stream.readInt32(true);
         int videoUploadMaxbitrate = stream.readInt32(true);
         // Arguments are positional. The four flag booleans go in bit order 1, 2, 4, 8, followed
         // by the four sizes in wire order.
         result = new AutoDownloadSettings(flagBitOne, flagBitTwo, flagBitFour, flagBitEight, photoSizeMax, videoSizeMax, fileSizeMax, videoUploadMaxbitrate);
         break;
      }
      case 3: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int flags = stream.readInt32(true);
         // Bit 2 gates two fields, aroundAnimation and centerIcon, read back to back. Bit 1 only
         // sets inactive and adds no payload.
         boolean hasAroundAnimation;
         if ((flags & 2) != 0) {
            hasAroundAnimation = true;
         } else {
            hasAroundAnimation = false;
         }

         boolean inactive;
         if ((flags & 1) != 0) {
            inactive = true;
         } else {
            inactive = false;
         }

         String reaction = stream.readString(true);
         String title = stream.readString(true);
         ObjectDecoder2 documentReader = ObjectDecoder2.keyReader;
         // The five documents from here are always present and share one reader, so only their
         // order decides which document lands in which field.
         TlDocument staticIcon = (TlDocument)Serializer.readObject(documentReader, stream);
         Identifiable2 appearAnimation = (Identifiable2)Serializer.readObject(documentReader, stream);
         Identifiable2 selectAnimation = (Identifiable2)Serializer.readObject(documentReader, stream);
         Identifiable2 activateAnimation = (Identifiable2)Serializer.readObject(documentReader, stream);
         Identifiable2 effectAnimation = (Identifiable2)Serializer.readObject(documentReader, stream);
         Identifiable2 aroundAnimation;
         if (hasAroundAnimation) {
            aroundAnimation = (Identifiable2)Serializer.readObject(documentReader, stream);
         } else {
            aroundAnimation = null;
         }

         Identifiable2 centerIcon;
         if (hasAroundAnimation) {
            centerIcon = (Identifiable2)Serializer.readObject(documentReader, stream);
         } else {
            centerIcon = null;
         }

         Intrinsics.checkNotNull(reaction);
         Intrinsics.checkNotNull(title);
         result = new AvailableReaction(inactive, reaction, title, staticIcon, appearAnimation, selectAnimation, activateAnimation, effectAnimation, aroundAnimation, centerIcon);
         break;
      }
      case 4: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         String url = stream.readString(true);
         String name = stream.readString(true);
         Intrinsics.checkNotNull(url);
         Intrinsics.checkNotNull(name);
         BankCardOpenUrl bankCardOpenUrl = new BankCardOpenUrl();
         bankCardOpenUrl.url = url;
         bankCardOpenUrl.name = name;
         result = bankCardOpenUrl;
         break;
      }
      case 5: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         String command = stream.readString(true);
         String description = stream.readString(true);
         Intrinsics.checkNotNull(command);
         Intrinsics.checkNotNull(description);
         BotCommand botCommand = new BotCommand();
         botCommand.command = command;
         botCommand.description = description;
         result = botCommand;
         break;
      }
      case 6: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // The peer is read with TlFactory.TYPE_8. The admins scope in case 7 uses the same
         // layout, and only the constructor id tells them apart.
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         Intrinsics.checkNotNullParameter(peer, "peer");
         BotCommandScopePeer scope = new BotCommandScopePeer();
         scope.peer = peer;
         result = scope;
         break;
      }
      case 7: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         Intrinsics.checkNotNullParameter(peer, "peer");
         BotCommandScopePeerAdmins scope = new BotCommandScopePeerAdmins();
         scope.peer = peer;
         result = scope;
         break;
      }
      case 8: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         Peer3 peer = (Peer3)Serializer.readObject(TlFactory.TYPE_8, stream);
         // The user field is read with TlFactory.TYPE_13 after the peer. Swapping the two reads
         // misparses both.
         UserRef userId = (UserRef)Serializer.readObject(TlFactory.TYPE_13, stream);
         Intrinsics.checkNotNullParameter(peer, "peer");
         Intrinsics.checkNotNullParameter(userId, "userId");
         BotCommandScopePeerUser scope = new BotCommandScopePeerUser();
         scope.peer = peer;
         scope.userId = userId;
         result = scope;
         break;
      }
      case 9: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // userId is an int64 followed by the description string and then a vector of BotCommand,
         // each read with BotCommand.FACTORY.
         long userId = stream.readInt64(true);
         String description = stream.readString(true);
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
         }

         int count = stream.readInt32(true);
         ArrayList commands = new ArrayList(count);

         for(int index = 0; index < count; ++index) {
            commands.add((BotCommand)Serializer.readTyped(BotCommand.FACTORY, stream));
         }

         Intrinsics.checkNotNull(description);
         BotInfo botInfo = new BotInfo();
         botInfo.userId = userId;
         botInfo.description = description;
         botInfo.commands = commands;
         result = botInfo;
         break;
      }
      // These arms delegate to the static readers. The same readers serve nested reads inside this
      // class, so each body layout is defined in one place.
      case 10:
         result = readMessageMedia(stream);
         break;
      case 11:
         result = readListRecord(stream);
         break;
      case 12:
         result = readStringRecord(stream);
         break;
      case 13:
         result = readGeoPointRecord(stream);
         break;
      case 14:
         result = readFileRecord(stream);
         break;
      case 15:
         result = readGeoStringRecord(stream);
         break;
      case 16:
         result = readFlaggedListRecord(stream);
         break;
      case 17:
         result = readFlaggedMediaRecord(stream);
         break;
      case 18:
         result = readStickerSetRecord(stream);
         break;
      case 19: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
         }

         int count = stream.readInt32(true);
         ArrayList publicKeys = new ArrayList(count);

         // Keys are read with CdnPublicKey.CREATOR; each element has the layout read in case 20.
         for(int index = 0; index < count; ++index) {
            publicKeys.add((CdnPublicKey)Serializer.readTyped(CdnPublicKey.CREATOR, stream));
         }

         CdnConfig cdnConfig = new CdnConfig();
         cdnConfig.publicKeys = publicKeys;
         result = cdnConfig;
         break;
      }
      case 20: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int dcId = stream.readInt32(true);
         String publicKey = stream.readString(true);
         Intrinsics.checkNotNull(publicKey);
         CdnPublicKey cdnPublicKey = new CdnPublicKey();
         cdnPublicKey.dcId = dcId;
         cdnPublicKey.publicKey = publicKey;
         result = cdnPublicKey;
         break;
      }
      case 21:
         result = readPhotoMessageRecord(stream);
         break;
      case 22: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         // The int32 date sits between the two int64 ids, so the field widths must stay in this
         // order.
         long id = stream.readInt64(true);
         int date = stream.readInt32(true);
         long userId = stream.readInt64(true);
         ChannelAdminLogEventAction action = (ChannelAdminLogEventAction)Serializer.readObject(ObjectDecoder2.adminLogEventReader, stream);
         Intrinsics.checkNotNullParameter(action, "action");
         ChannelAdminLogEvent event = new ChannelAdminLogEvent();
         event.id = id;
         event.date = date;
         event.userId = userId;
         event.action = action;
         result = event;
         break;
      }
      case 23: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         String prevValue = stream.readString(true);
         String newValue = stream.readString(true);
         Intrinsics.checkNotNull(prevValue);
         Intrinsics.checkNotNull(newValue);
         ChannelAdminLogChangeAbout changeAbout = new ChannelAdminLogChangeAbout();
         changeAbout.prevValue = prevValue;
         changeAbout.newValue = newValue;
         result = changeAbout;
         break;
      }
      case 24:
         result = readStringLists(stream);
         break;
      case 25: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         int prevValue = stream.readInt32(true);
         int newValue = stream.readInt32(true);
         ChannelAdminLogEventActionChangeHistoryTtl changeHistoryTtl = new ChannelAdminLogEventActionChangeHistoryTtl();
         changeHistoryTtl.prevValue = prevValue;
         changeHistoryTtl.newValue = newValue;
         result = changeHistoryTtl;
         break;
      }
      case 26: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         long prevValue = stream.readInt64(true);
         long newValue = stream.readInt64(true);
         ChannelAdminLogEventActionChangeLinkedChat changeLinkedChat = new ChannelAdminLogEventActionChangeLinkedChat();
         changeLinkedChat.prevValue = prevValue;
         changeLinkedChat.newValue = newValue;
         result = changeLinkedChat;
         break;
      }
      case 27: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         ObjectDecoder2 locationReader = ObjectDecoder2.chatInviteReader;
         // Both values use the same reader, and the previous value is always read before the new
         // one.
         ChannelEventBase prevValue = (ChannelEventBase)Serializer.readObject(locationReader, stream);
         ChannelEventBase newValue = (ChannelEventBase)Serializer.readObject(locationReader, stream);
         Intrinsics.checkNotNullParameter(prevValue, "prevValue");
         Intrinsics.checkNotNullParameter(newValue, "newValue");
         ChannelAdminLogEventActionChangeLocation changeLocation = new ChannelAdminLogEventActionChangeLocation();
         changeLocation.prevValue = prevValue;
         changeLocation.newValue = newValue;
         result = changeLocation;
         break;
      }
      case 28: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         TlFactory photoFactory = TlFactory.TYPE_29;
         // Same rule: one factory, previous photo first, then new photo.
         Identifiable3 prevPhoto = (Identifiable3)Serializer.readObject(photoFactory, stream);
         Identifiable3 newPhoto = (Identifiable3)Serializer.readObject(photoFactory, stream);
         Intrinsics.checkNotNullParameter(prevPhoto, "prevPhoto");
         Intrinsics.checkNotNullParameter(newPhoto, "newPhoto");
         ChannelAdminLogEventActionChangePhoto changePhoto = new ChannelAdminLogEventActionChangePhoto();
         changePhoto.prevPhoto = prevPhoto;
         changePhoto.newPhoto = newPhoto;
         result = changePhoto;
         break;
      }
      // Reached by any typeId other than 0 to 28, not only by a dedicated value.
      default: {
         Intrinsics.checkNotNullParameter(stream, "stream");
         TlFactory stickersetFactory = TlFactory.TYPE_10;
         // Both sticker sets share one factory, previous first, then new.
         InputDialogPeer prevStickerset = (InputDialogPeer)Serializer.readObject(stickersetFactory, stream);
         InputDialogPeer newStickerset = (InputDialogPeer)Serializer.readObject(stickersetFactory, stream);
         Intrinsics.checkNotNullParameter(prevStickerset, "prevStickerset");
         Intrinsics.checkNotNullParameter(newStickerset, "newStickerset");
         ChannelAdminLogEventActionChangeStickerSet changeStickerSet = new ChannelAdminLogEventActionChangeStickerSet();
         changeStickerSet.prevStickerset = prevStickerset;
         changeStickerSet.newStickerset = newStickerset;
         result = changeStickerSet;
      }
      }

      return result;
   }

   @Override
   public final int getConstructorId() {
      // Each id pairs with the body layout of its typeId. The ids for typeId 11 to 16 are also
      // hard-coded in the sendMessage switches of readMessageMedia and readFlaggedMediaRecord, so
      // a change here must be made there too.
      switch(this.typeId) {
      case 0:
         return -1194283041;
      case 1:
         return -1392388579;
      case 2:
         return -532532493;
      case 3:
         return -1065882623;
      case 4:
         return -177732982;
      case 5:
         return -1032140601;
      case 6:
         return -610432643;
      case 7:
         return 1071145937;
      case 8:
         return 169026035;
      case 9:
         return 460632885;
      case 10:
         return 400266251;
      case 11:
         return 1984755728;
      case 12:
         return 416402882;
      case 13:
         return 85477117;
      case 14:
         return 894081801;
      case 15:
         return -1970903652;
      case 16:
         return -1937807902;
      case 17:
         return 295067450;
      case 18:
         return -686379141;
      case 19:
         return 1462101002;
      case 20:
         return -914167110;
      case 21:
         return -2107528095;
      case 22:
         return 531458253;
      case 23:
         return 1427671598;
      case 24:
         return -1661470870;
      case 25:
         return 1855199800;
      case 26:
         return 84703944;
      case 27:
         return 241923758;
      case 28:
         return 1129042607;
      default:
         return -1312568665;
      }
   }

   /**
    * Every arm calls Serializer.construct with this codec. The cast only narrows the result to the
    * type the typeId selects, so a result of another type fails with ClassCastException. A null
    * result passes through.
    */
   @Override
   public final TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      switch(this.typeId) {
      case 0:
         return (AccountDaysTTL)Serializer.construct(this, constructor, stream, exception);
      case 1:
         return (Authorization)Serializer.construct(this, constructor, stream, exception);
      case 2:
         return (AutoDownloadSettings)Serializer.construct(this, constructor, stream, exception);
      case 3:
         return (AvailableReaction)Serializer.construct(this, constructor, stream, exception);
      case 4:
         return (BankCardOpenUrl)Serializer.construct(this, constructor, stream, exception);
      case 5:
         return (BotCommand)Serializer.construct(this, constructor, stream, exception);
      case 6:
         return (BotCommandScopePeer)Serializer.construct(this, constructor, stream, exception);
      case 7:
         return (BotCommandScopePeerAdmins)Serializer.construct(this, constructor, stream, exception);
      case 8:
         return (BotCommandScopePeerUser)Serializer.construct(this, constructor, stream, exception);
      case 9:
         return (BotInfo)Serializer.construct(this, constructor, stream, exception);
      case 10:
         return (BotInlineMediaResult)Serializer.construct(this, constructor, stream, exception);
      case 11:
         return (BotInlineMessageMediaAuto)Serializer.construct(this, constructor, stream, exception);
      case 12:
         return (BotInlineMessageMediaContact)Serializer.construct(this, constructor, stream, exception);
      case 13:
         return (BotInlineMessageMediaGeo)Serializer.construct(this, constructor, stream, exception);
      case 14:
         return (BotInlineMessageMediaInvoice)Serializer.construct(this, constructor, stream, exception);
      case 15:
         return (BotInlineMessageMediaVenue)Serializer.construct(this, constructor, stream, exception);
      case 16:
         return (BotInlineMessageText)Serializer.construct(this, constructor, stream, exception);
      case 17:
         return (BotInlineResultItem)Serializer.construct(this, constructor, stream, exception);
      case 18:
         return (BusinessSubscription)Serializer.construct(this, constructor, stream, exception);
      case 19:
         return (CdnConfig)Serializer.construct(this, constructor, stream, exception);
      case 20:
         return (CdnPublicKey)Serializer.construct(this, constructor, stream, exception);
      case 21:
         return (Channel)Serializer.construct(this, constructor, stream, exception);
      case 22:
         return (ChannelAdminLogEvent)Serializer.construct(this, constructor, stream, exception);
      case 23:
         return (ChannelAdminLogChangeAbout)Serializer.construct(this, constructor, stream, exception);
      case 24:
         return (ChannelAdminLogEventActionChangeAvailableReactions)Serializer.construct(this, constructor, stream, exception);
      case 25:
         return (ChannelAdminLogEventActionChangeHistoryTtl)Serializer.construct(this, constructor, stream, exception);
      case 26:
         return (ChannelAdminLogEventActionChangeLinkedChat)Serializer.construct(this, constructor, stream, exception);
      case 27:
         return (ChannelAdminLogEventActionChangeLocation)Serializer.construct(this, constructor, stream, exception);
      case 28:
         return (ChannelAdminLogEventActionChangePhoto)Serializer.construct(this, constructor, stream, exception);
      default:
         return (ChannelAdminLogEventActionChangeStickerSet)Serializer.construct(this, constructor, stream, exception);
      }
   }

   /**
    * Each arm calls Serializer.constructPartial with this codec. The cast narrows the result to
    * the type the typeId selects.
    */
   @Override
   public final TlObject createPartial(int constructor, AbstractSerializedData stream) {
      switch(this.typeId) {
      case 0:
         return (AccountDaysTTL)Serializer.constructPartial(this, constructor, stream);
      case 1:
         return (Authorization)Serializer.constructPartial(this, constructor, stream);
      case 2:
         return (AutoDownloadSettings)Serializer.constructPartial(this, constructor, stream);
      case 3:
         return (AvailableReaction)Serializer.constructPartial(this, constructor, stream);
      case 4:
         return (BankCardOpenUrl)Serializer.constructPartial(this, constructor, stream);
      case 5:
         return (BotCommand)Serializer.constructPartial(this, constructor, stream);
      case 6:
         return (BotCommandScopePeer)Serializer.constructPartial(this, constructor, stream);
      case 7:
         return (BotCommandScopePeerAdmins)Serializer.constructPartial(this, constructor, stream);
      case 8:
         return (BotCommandScopePeerUser)Serializer.constructPartial(this, constructor, stream);
      case 9:
         return (BotInfo)Serializer.constructPartial(this, constructor, stream);
      case 10:
         return (BotInlineMediaResult)Serializer.constructPartial(this, constructor, stream);
      case 11:
         return (BotInlineMessageMediaAuto)Serializer.constructPartial(this, constructor, stream);
      case 12:
         return (BotInlineMessageMediaContact)Serializer.constructPartial(this, constructor, stream);
      case 13:
         return (BotInlineMessageMediaGeo)Serializer.constructPartial(this, constructor, stream);
      case 14:
         return (BotInlineMessageMediaInvoice)Serializer.constructPartial(this, constructor, stream);
      case 15:
         return (BotInlineMessageMediaVenue)Serializer.constructPartial(this, constructor, stream);
      case 16:
         return (BotInlineMessageText)Serializer.constructPartial(this, constructor, stream);
      case 17:
         return (BotInlineResultItem)Serializer.constructPartial(this, constructor, stream);
      case 18:
         return (BusinessSubscription)Serializer.constructPartial(this, constructor, stream);
      case 19:
         return (CdnConfig)Serializer.constructPartial(this, constructor, stream);
      case 20:
         return (CdnPublicKey)Serializer.constructPartial(this, constructor, stream);
      case 21:
         return (Channel)Serializer.constructPartial(this, constructor, stream);
      case 22:
         return (ChannelAdminLogEvent)Serializer.constructPartial(this, constructor, stream);
      case 23:
         return (ChannelAdminLogChangeAbout)Serializer.constructPartial(this, constructor, stream);
      case 24:
         return (ChannelAdminLogEventActionChangeAvailableReactions)Serializer.constructPartial(this, constructor, stream);
      case 25:
         return (ChannelAdminLogEventActionChangeHistoryTtl)Serializer.constructPartial(this, constructor, stream);
      case 26:
         return (ChannelAdminLogEventActionChangeLinkedChat)Serializer.constructPartial(this, constructor, stream);
      case 27:
         return (ChannelAdminLogEventActionChangeLocation)Serializer.constructPartial(this, constructor, stream);
      case 28:
         return (ChannelAdminLogEventActionChangePhoto)Serializer.constructPartial(this, constructor, stream);
      default:
         return (ChannelAdminLogEventActionChangeStickerSet)Serializer.constructPartial(this, constructor, stream);
      }
   }

   /**
    * Identical to createPartial; both pass the same arguments to Serializer.constructPartial, so
    * the two must change together.
    */
   @Override
   public final TlObject readPartial(int constructor, AbstractSerializedData stream) {
      switch(this.typeId) {
      case 0:
         return (AccountDaysTTL)Serializer.constructPartial(this, constructor, stream);
      case 1:
         return (Authorization)Serializer.constructPartial(this, constructor, stream);
      case 2:
         return (AutoDownloadSettings)Serializer.constructPartial(this, constructor, stream);
      case 3:
         return (AvailableReaction)Serializer.constructPartial(this, constructor, stream);
      case 4:
         return (BankCardOpenUrl)Serializer.constructPartial(this, constructor, stream);
      case 5:
         return (BotCommand)Serializer.constructPartial(this, constructor, stream);
      case 6:
         return (BotCommandScopePeer)Serializer.constructPartial(this, constructor, stream);
      case 7:
         return (BotCommandScopePeerAdmins)Serializer.constructPartial(this, constructor, stream);
      case 8:
         return (BotCommandScopePeerUser)Serializer.constructPartial(this, constructor, stream);
      case 9:
         return (BotInfo)Serializer.constructPartial(this, constructor, stream);
      case 10:
         return (BotInlineMediaResult)Serializer.constructPartial(this, constructor, stream);
      case 11:
         return (BotInlineMessageMediaAuto)Serializer.constructPartial(this, constructor, stream);
      case 12:
         return (BotInlineMessageMediaContact)Serializer.constructPartial(this, constructor, stream);
      case 13:
         return (BotInlineMessageMediaGeo)Serializer.constructPartial(this, constructor, stream);
      case 14:
         return (BotInlineMessageMediaInvoice)Serializer.constructPartial(this, constructor, stream);
      case 15:
         return (BotInlineMessageMediaVenue)Serializer.constructPartial(this, constructor, stream);
      case 16:
         return (BotInlineMessageText)Serializer.constructPartial(this, constructor, stream);
      case 17:
         return (BotInlineResultItem)Serializer.constructPartial(this, constructor, stream);
      case 18:
         return (BusinessSubscription)Serializer.constructPartial(this, constructor, stream);
      case 19:
         return (CdnConfig)Serializer.constructPartial(this, constructor, stream);
      case 20:
         return (CdnPublicKey)Serializer.constructPartial(this, constructor, stream);
      case 21:
         return (Channel)Serializer.constructPartial(this, constructor, stream);
      case 22:
         return (ChannelAdminLogEvent)Serializer.constructPartial(this, constructor, stream);
      case 23:
         return (ChannelAdminLogChangeAbout)Serializer.constructPartial(this, constructor, stream);
      case 24:
         return (ChannelAdminLogEventActionChangeAvailableReactions)Serializer.constructPartial(this, constructor, stream);
      case 25:
         return (ChannelAdminLogEventActionChangeHistoryTtl)Serializer.constructPartial(this, constructor, stream);
      case 26:
         return (ChannelAdminLogEventActionChangeLinkedChat)Serializer.constructPartial(this, constructor, stream);
      case 27:
         return (ChannelAdminLogEventActionChangeLocation)Serializer.constructPartial(this, constructor, stream);
      case 28:
         return (ChannelAdminLogEventActionChangePhoto)Serializer.constructPartial(this, constructor, stream);
      default:
         return (ChannelAdminLogEventActionChangeStickerSet)Serializer.constructPartial(this, constructor, stream);
      }
   }
}
