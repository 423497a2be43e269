/*
 * Decodes and identifies one wire type per instance, chosen by an integer index from 0 to 29 held
 * in typeIndex. Every method switches on that index. getConstructorId reports the type's 32-bit
 * id, and read consumes the type's fields starting right after that id. create, createPartial and
 * readPartial hand this factory to Serializer and cast the result to the class for the index.
 * Types with many optional fields are parsed in public static helpers that read and other helpers
 * share, and fields must be consumed in exactly the order shown or every later read is misaligned.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * The only state is the final typeIndex, so an instance never changes which type it handles. The
 * one class covers all thirty types through its switches.
 */
public final class TlObjectFactory implements BareFactory {
   // Selects which constructor this factory reads and reports.
   public final int typeIndex;

   /**
    * Stores the index without validation; see typeIndex for how out-of-range values behave.
    */
   public TlObjectFactory(int typeIndex) {
      this.typeIndex = typeIndex;
   }

   /**
    * Passes this factory, the constructor id, the stream and the exception flag straight to
    * Serializer.deserialize, then casts the result to the class for typeIndex. If the returned
    * object is not of that class, the cast throws ClassCastException. What the flag changes is
    * decided inside Serializer.
    */
   @Override
   public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
      // The index-to-class mapping must match in every switch of this class. Index 5 is
      // ChannelParticipantItem here, in getConstructorId, in read and in the partial methods.
      // Moving a case in one method alone pairs an id with the wrong class.
      switch(this.typeIndex) {
      case 0:
         return (ChannelLocationItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 1:
         return (ChannelMessagesFilterItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 2:
         return (SessionInfo)Serializer.deserialize(this, constructorId, stream, exception);
      case 3:
         return (ChannelParticipantBanned)Serializer.deserialize(this, constructorId, stream, exception);
      case 4:
         return (ChannelParticipantCreator)Serializer.deserialize(this, constructorId, stream, exception);
      case 5:
         return (ChannelParticipantItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 6:
         return (ChannelParticipantLeft)Serializer.deserialize(this, constructorId, stream, exception);
      case 7:
         return (ChannelParticipantSelf)Serializer.deserialize(this, constructorId, stream, exception);
      case 8:
         return (ChannelParticipantsBanned)Serializer.deserialize(this, constructorId, stream, exception);
      case 9:
         return (ChannelParticipantsContacts)Serializer.deserialize(this, constructorId, stream, exception);
      case 10:
         return (ChannelParticipantsKicked)Serializer.deserialize(this, constructorId, stream, exception);
      case 11:
         return (ChannelParticipantsMentions)Serializer.deserialize(this, constructorId, stream, exception);
      case 12:
         return (ChannelParticipantsSearch)Serializer.deserialize(this, constructorId, stream, exception);
      case 13:
         return (ChatAdminRights)Serializer.deserialize(this, constructorId, stream, exception);
      case 14:
         return (ChatAdminWithInvites)Serializer.deserialize(this, constructorId, stream, exception);
      case 15:
         return (ChatBannedRights)Serializer.deserialize(this, constructorId, stream, exception);
      case 16:
         return (ChatEmpty)Serializer.deserialize(this, constructorId, stream, exception);
      case 17:
         return (ChatForbidden)Serializer.deserialize(this, constructorId, stream, exception);
      case 18:
         return (ChatFullItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 19:
         return (ChatInviteAlready)Serializer.deserialize(this, constructorId, stream, exception);
      case 20:
         return (ChatInviteExported)Serializer.deserialize(this, constructorId, stream, exception);
      case 21:
         return (ChatInviteImporter)Serializer.deserialize(this, constructorId, stream, exception);
      case 22:
         return (ChatInviteItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 23:
         return (ChatInvitePeek)Serializer.deserialize(this, constructorId, stream, exception);
      case 24:
         return (ChatItem)Serializer.deserialize(this, constructorId, stream, exception);
      case 25:
         return (ChatOnlines)Serializer.deserialize(this, constructorId, stream, exception);
      case 26:
         return (ChatParticipantAdmin)Serializer.deserialize(this, constructorId, stream, exception);
      case 27:
         return (ChatParticipantCreator)Serializer.deserialize(this, constructorId, stream, exception);
      case 28:
         return (ChatParticipantItem)Serializer.deserialize(this, constructorId, stream, exception);
      // Index 29 shares the default label, so every out-of-range index also yields
      // ChatParticipantsForbidden.
      case 29:
      default:
         return (ChatParticipantsForbidden)Serializer.deserialize(this, constructorId, stream, exception);
      }
   }

   /**
    * Same dispatch and casts as create, but through Serializer.deserializeOrThrow, which takes no
    * exception flag. The two switches have to be edited together.
    */
   @Override
   public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
      switch(this.typeIndex) {
      case 0:
         return (ChannelLocationItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 1:
         return (ChannelMessagesFilterItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 2:
         return (SessionInfo)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 3:
         return (ChannelParticipantBanned)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 4:
         return (ChannelParticipantCreator)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 5:
         return (ChannelParticipantItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 6:
         return (ChannelParticipantLeft)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 7:
         return (ChannelParticipantSelf)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 8:
         return (ChannelParticipantsBanned)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 9:
         return (ChannelParticipantsContacts)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 10:
         return (ChannelParticipantsKicked)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 11:
         return (ChannelParticipantsMentions)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 12:
         return (ChannelParticipantsSearch)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 13:
         return (ChatAdminRights)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 14:
         return (ChatAdminWithInvites)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 15:
         return (ChatBannedRights)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 16:
         return (ChatEmpty)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 17:
         return (ChatForbidden)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 18:
         return (ChatFullItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 19:
         return (ChatInviteAlready)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 20:
         return (ChatInviteExported)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 21:
         return (ChatInviteImporter)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 22:
         return (ChatInviteItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 23:
         return (ChatInvitePeek)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 24:
         return (ChatItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 25:
         return (ChatOnlines)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 26:
         return (ChatParticipantAdmin)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 27:
         return (ChatParticipantCreator)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 28:
         return (ChatParticipantItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 29:
      default:
         return (ChatParticipantsForbidden)Serializer.deserializeOrThrow(this, constructorId, stream);
      }
   }

   /**
    * Returns the fixed signed 32-bit id for typeIndex, compared elsewhere as a plain int. The
    * value for index 20 is the one readMessageInfo requires before it parses a nested exported
    * invite.
    */
   @Override
   public final int getConstructorId() {
      switch(this.typeIndex) {
      case 0:
         return 547062491;
      case 1:
         return -847783593;
      case 2:
         return 885242707;
      case 3:
         return 1844969806;
      case 4:
         return 803602899;
      case 5:
         return -1072953408;
      case 6:
         return 453242886;
      case 7:
         return 900251559;
      case 8:
         return 338142689;
      case 9:
         return -1150621555;
      case 10:
         return -1548400251;
      case 11:
         return -531931925;
      case 12:
         return 106343499;
      case 13:
         return 1605510357;
      case 14:
         return -219353309;
      case 15:
         return -1626209256;
      case 16:
         return 693512293;
      case 17:
         return 1704108455;
      case 18:
         return -779165146;
      case 19:
         return 1516793212;
      case 20:
         return 179611673;
      case 21:
         return -1940201511;
      case 22:
         return 806110401;
      case 23:
         return 1634294960;
      case 24:
         return 1103884886;
      case 25:
         return -264117680;
      case 26:
         return -1600962725;
      case 27:
         return -462696732;
      case 28:
         return -1070776313;
      case 29:
      // Out-of-range indices report the id of index 29.
      default:
         return -2023500831;
      }
   }

   /**
    * Parses the body of the selected type from the current stream position; the constructor id has
    * already been consumed by the caller. Flags words are read first, and each bit decides whether
    * a later field exists. Vector headers that do not match throw UnknownConstructorException.
    */
   @Override
   public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      switch(this.typeIndex) {
      case 0: {
         // The attribute is polymorphic: readPolymorphic picks its concrete class through
         // ObjectDecoder2.doubleReader, and the address string follows it.
         DocumentAttributeType attribute = (DocumentAttributeType)Serializer.readPolymorphic(ObjectDecoder2.doubleReader, stream);
         String address = stream.readString(true);
         return (TlObject)(new ChannelLocationItem(attribute, address));
      }
      case 1: {
         // Only bit value 2 of the flags word is used, and the word itself is not kept. For flags
         // 3 excludeNewMessages is true; for flags 1 it is false.
         boolean excludeNewMessages = (stream.readInt32(true) & 2) != 0;
         int vectorId = stream.readInt32(true);
         // The vector must start with the one header id accepted here. Anything else throws,
         // listing that id as expected, before any count is read.
         if (vectorId != 481674261) {
            int[] expected = new int[]{481674261};
            throw new UnknownConstructorException(vectorId, expected);
         }

         // The count comes straight from the stream. newVector rejects a negative value, and a
         // count of 0 leaves the list empty with no element reads.
         int count = stream.readInt32(true);
         ArrayList ranges = newVector(count);

         for(int index = 0; index < count; ++index) {
            // Elements are read one after another through readSingle with
            // MessageRange.CONSTRUCTOR, so the list keeps wire order.
            ranges.add((MessageRange)Serializer.readSingle(MessageRange.CONSTRUCTOR, stream));
         }

         ChannelMessagesFilterItem filter = new ChannelMessagesFilterItem();
         filter.excludeNewMessages = excludeNewMessages;
         filter.ranges = ranges;
         return filter;
      }
      case 2:
         // Index 2 is parsed by readSessionInfo, which reads its own flags word.
         return (TlObject)readSessionInfo(stream);
      case 3: {
         // Bit value 1 gives left. The peer follows at once as a polymorphic value resolved
         // through TlFactory.PEER.
         boolean left = (stream.readInt32(true) & 1) != 0;
         MessageEntityBase peer = (MessageEntityBase)Serializer.readPolymorphic(TlFactory.PEER, stream);
         long kickedBy = stream.readInt64(true);
         int date = stream.readInt32(true);
         // Banned rights are always present here, unlike in readWebPageInfo, where a flag bit
         // guards them.
         ChatBannedRights bannedRights = (ChatBannedRights)Serializer.readSingle(ChatBannedRights.FACTORY, stream);
         return (TlObject)(new ChannelParticipantBanned(left, peer, kickedBy, date, bannedRights));
      }
      case 4: {
         // Bit value 1 marks a rank string that comes after the admin rights. The rights must
         // therefore be read before the rank, even though the flag was read first.
         boolean hasRank = (stream.readInt32(true) & 1) != 0;
         long userId = stream.readInt64(true);
         ChatAdminRights adminRights = (ChatAdminRights)Serializer.readSingle(ChatAdminRights.CREATOR, stream);
         // rank stays null when the bit is clear.
         String rank = null;
         if (hasRank) {
            rank = stream.readString(true);
         }

         ChannelParticipantCreator creator = new ChannelParticipantCreator();
         creator.userId = userId;
         creator.adminRights = adminRights;
         creator.rank = rank;
         return creator;
      }
      case 5: {
         // No flags word: the body is always a user id followed by a date.
         long userId = stream.readInt64(true);
         int date = stream.readInt32(true);
         return (TlObject)(new ChannelParticipantItem(userId, date));
      }
      case 6: {
         // The whole body is a single polymorphic peer.
         Peer peer = (Peer)Serializer.readPolymorphic(TlFactory.PEER, stream);
         ChannelParticipantLeft participantLeft = new ChannelParticipantLeft();
         participantLeft.peer = peer;
         return participantLeft;
      }
      case 7: {
         // Bit value 1 sets viaRequest. userId, inviterId and date are always present, in that
         // order.
         boolean viaRequest = (stream.readInt32(true) & 1) != 0;
         long userId = stream.readInt64(true);
         long inviterId = stream.readInt64(true);
         int date = stream.readInt32(true);
         ChannelParticipantSelf participantSelf = new ChannelParticipantSelf();
         participantSelf.viaRequest = viaRequest;
         participantSelf.userId = userId;
         participantSelf.inviterId = inviterId;
         participantSelf.date = date;
         return participantSelf;
      }
      case 8: {
         // The body is a single query string.
         String query = stream.readString(true);
         return (TlObject)(new ChannelParticipantsBanned(query));
      }
      case 9: {
         String query = stream.readString(true);
         // The query read from the stream is stored in q after construction.
         ChannelParticipantsContacts contacts = new ChannelParticipantsContacts(0);
         contacts.q = query;
         return contacts;
      }
      case 10: {
         String query = stream.readString(true);
         return (TlObject)(new ChannelParticipantsKicked(query));
      }
      case 11: {
         // Two optional fields follow: bit value 1 gives the query and bit value 2 the top message
         // id, read in that order. For flags 2 only one int32 is read and query stays null. For
         // flags 0 nothing more is read and both stay null.
         int flags = stream.readInt32(true);
         boolean hasTopMessage = (flags & 2) != 0;
         String query;
         if ((flags & 1) != 0) {
            query = stream.readString(true);
         } else {
            query = null;
         }

         Integer topMessageId;
         if (hasTopMessage) {
            // The int is boxed, so null distinguishes an absent id from an id of zero.
            topMessageId = stream.readInt32(true);
         } else {
            topMessageId = null;
         }

         return (TlObject)(new ChannelParticipantsMentions(query, topMessageId));
      }
      case 12: {
         String query = stream.readString(true);
         return (TlObject)(new ChannelParticipantsSearch(query));
      }
      case 13: {
         int flags = stream.readInt32(true);
         // Twelve booleans come from bit values 1, 2, 4, 8, 16, 32, 128, 512, 1024, 2048, 4096 and
         // the sign bit; values 64 and 256 are not read. They are passed in ascending bit order.
         // Integer.MIN_VALUE is bit 31, so any negative flags word sets the last argument.
         return (TlObject)(new ChatAdminRights((flags & 1) != 0, (flags & 2) != 0, (flags & 4) != 0, (flags & 8) != 0, (flags & 16) != 0, (flags & 32) != 0, (flags & 128) != 0, (flags & 512) != 0, (flags & 1024) != 0, (flags & 2048) != 0, (flags & 4096) != 0, (flags & Integer.MIN_VALUE) != 0));
      }
      case 14: {
         long adminId = stream.readInt64(true);
         int invitesCount = stream.readInt32(true);
         int revokedInvitesCount = stream.readInt32(true);
         ChatAdminWithInvites admin = new ChatAdminWithInvites();
         admin.adminId = adminId;
         admin.invitesCount = invitesCount;
         admin.revokedInvitesCount = revokedInvitesCount;
         return admin;
      }
      case 15: {
         // Thirteen bits (0 to 8, 10, 15, 17 and 31) become booleans named by position, and no
         // other bit is looked at. For flags 32769 only bit0 and bit15 are true.
         int flags = stream.readInt32(true);
         boolean bit0 = (flags & 1) != 0;
         boolean bit1 = (flags & 2) != 0;
         boolean bit2 = (flags & 4) != 0;
         boolean bit3 = (flags & 8) != 0;
         boolean bit4 = (flags & 16) != 0;
         boolean bit5 = (flags & 32) != 0;
         boolean bit6 = (flags & 64) != 0;
         boolean bit7 = (flags & 128) != 0;
         boolean bit8 = (flags & 256) != 0;
         boolean bit10 = (flags & 1024) != 0;
         boolean bit15 = (flags & 32768) != 0;
         boolean bit17 = (flags & 131072) != 0;
         boolean bit31 = (flags & Integer.MIN_VALUE) != 0;
         // untilDate has no flag and is always read after the flags word.
         int untilDate = stream.readInt32(true);
         return (TlObject)(new ChatBannedRights(bit0, bit1, bit2, bit3, bit4, bit5, bit6, bit7, bit8, bit10, bit15, bit17, bit31, untilDate));
      }
      case 16: {
         long id = stream.readInt64(true);
         ChatEmpty chatEmpty = new ChatEmpty();
         chatEmpty.id = id;
         return chatEmpty;
      }
      case 17: {
         long id = stream.readInt64(true);
         String title = stream.readString(true);
         ChatForbidden chatForbidden = new ChatForbidden();
         chatForbidden.id = id;
         chatForbidden.title = title;
         return chatForbidden;
      }
      case 18:
         // Index 18 is parsed by readMessageInfo, which returns a ChatFullItem.
         return (TlObject)readMessageInfo(stream);
      case 19: {
         // The chat is polymorphic, resolved through ObjectDecoder2.idStringReader; nothing
         // follows it.
         Identifiable chat = (Identifiable)Serializer.readPolymorphic(ObjectDecoder2.idStringReader, stream);
         ChatInviteAlready inviteAlready = new ChatInviteAlready();
         inviteAlready.chat = chat;
         return inviteAlready;
      }
      case 20:
         // Index 20 is parsed by readPhotoInfo, starting at the invite's flags word.
         return (TlObject)readPhotoInfo(stream);
      case 21: {
         // Bit value 1 is requested, 4 marks about and 2 marks approvedBy, yet about is read
         // before approvedBy, so wire order differs from bit order. For flags 6 the stream holds
         // userId, date, the about string, then an int64 approvedBy.
         int flags = stream.readInt32(true);
         boolean requested = (flags & 1) != 0;
         boolean hasAbout = (flags & 4) != 0;
         boolean hasApprovedBy = (flags & 2) != 0;
         long userId = stream.readInt64(true);
         int date = stream.readInt32(true);
         String about;
         if (hasAbout) {
            about = stream.readString(true);
         } else {
            about = null;
         }

         Long approvedBy;
         if (hasApprovedBy) {
            // Boxed into a Long, so null means the approver is absent.
            approvedBy = stream.readInt64(true);
         } else {
            approvedBy = null;
         }

         ChatInviteImporter importer = new ChatInviteImporter();
         importer.requested = requested;
         importer.userId = userId;
         importer.date = date;
         importer.about = about;
         importer.approvedBy = approvedBy;
         return importer;
      }
      case 22:
         // Index 22 is parsed by readDocumentInfo.
         return (TlObject)readDocumentInfo(stream);
      case 23: {
         // Same polymorphic chat as index 19, followed by an int32 expires value.
         Identifiable chat = (Identifiable)Serializer.readPolymorphic(ObjectDecoder2.idStringReader, stream);
         int expires = stream.readInt32(true);
         ChatInvitePeek invitePeek = new ChatInvitePeek();
         invitePeek.chat = chat;
         invitePeek.expires = expires;
         return invitePeek;
      }
      case 24:
         // Index 24 is parsed by readWebPageInfo.
         return (TlObject)readWebPageInfo(stream);
      case 25: {
         // The body is a single int32.
         int onlines = stream.readInt32(true);
         ChatOnlines chatOnlines = new ChatOnlines();
         chatOnlines.onlines = onlines;
         return chatOnlines;
      }
      case 26: {
         // The wire order is userId, inviterId, date, but the constructor takes date first. Keep
         // that argument order when editing.
         long userId = stream.readInt64(true);
         long inviterId = stream.readInt64(true);
         int date = stream.readInt32(true);
         return (TlObject)(new ChatParticipantAdmin(date, userId, inviterId));
      }
      case 27: {
         long userId = stream.readInt64(true);
         ChatParticipantCreator participantCreator = new ChatParticipantCreator();
         participantCreator.userId = userId;
         return participantCreator;
      }
      case 28: {
         // Same layout and same reordered constructor arguments as index 26.
         long userId = stream.readInt64(true);
         long inviterId = stream.readInt64(true);
         int date = stream.readInt32(true);
         return (TlObject)(new ChatParticipantItem(date, userId, inviterId));
      }
      case 29:
      // Reached for index 29 and for every out-of-range index. Bit value 1 marks an optional
      // selfParticipant that follows chatId, resolved through ObjectDecoder2.timedRangeReader.
      default: {
         boolean hasSelfParticipant = (stream.readInt32(true) & 1) != 0;
         long chatId = stream.readInt64(true);
         LongValueSource selfParticipant;
         if (hasSelfParticipant) {
            selfParticipant = (LongValueSource)Serializer.readPolymorphic(ObjectDecoder2.timedRangeReader, stream);
         } else {
            selfParticipant = null;
         }

         ChatParticipantsForbidden participantsForbidden = new ChatParticipantsForbidden();
         participantsForbidden.chatId = chatId;
         participantsForbidden.selfParticipant = selfParticipant;
         return participantsForbidden;
      }
      }
   }

   /**
    * Same Serializer.deserializeOrThrow call and per-index casts as createPartial, so this is a
    * third switch that must stay aligned with the others.
    */
   @Override
   public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
      switch(this.typeIndex) {
      case 0:
         return (ChannelLocationItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 1:
         return (ChannelMessagesFilterItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 2:
         return (SessionInfo)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 3:
         return (ChannelParticipantBanned)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 4:
         return (ChannelParticipantCreator)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 5:
         return (ChannelParticipantItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 6:
         return (ChannelParticipantLeft)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 7:
         return (ChannelParticipantSelf)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 8:
         return (ChannelParticipantsBanned)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 9:
         return (ChannelParticipantsContacts)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 10:
         return (ChannelParticipantsKicked)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 11:
         return (ChannelParticipantsMentions)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 12:
         return (ChannelParticipantsSearch)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 13:
         return (ChatAdminRights)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 14:
         return (ChatAdminWithInvites)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 15:
         return (ChatBannedRights)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 16:
         return (ChatEmpty)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 17:
         return (ChatForbidden)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 18:
         return (ChatFullItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 19:
         return (ChatInviteAlready)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 20:
         return (ChatInviteExported)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 21:
         return (ChatInviteImporter)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 22:
         return (ChatInviteItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 23:
         return (ChatInvitePeek)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 24:
         return (ChatItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 25:
         return (ChatOnlines)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 26:
         return (ChatParticipantAdmin)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 27:
         return (ChatParticipantCreator)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 28:
         return (ChatParticipantItem)Serializer.deserializeOrThrow(this, constructorId, stream);
      case 29:
      default:
         return (ChatParticipantsForbidden)Serializer.deserializeOrThrow(this, constructorId, stream);
      }
   }

   /**
    * Parses a ChatFullItem body. All presence bits are decoded up front from one flags word.
    * Fields are then read in a fixed order: id, about, participants, optional photo, notify
    * settings, optional exported invite, bot info, pinned id, folder, call, ttl, default peer,
    * theme, pending count, requester vector and reactions. Bit value 131072 controls both
    * requestsPending and the requester vector, so those two are present or absent together.
    */
   public static ChatFullItem readMessageInfo(AbstractSerializedData stream) throws UnknownConstructorException {
      int flags = stream.readInt32(true);
      boolean hasRequests;
      if ((flags & 131072) != 0) {
         hasRequests = true;
      } else {
         hasRequests = false;
      }

      boolean canSetUsername;
      if ((flags & 128) != 0) {
         canSetUsername = true;
      } else {
         canSetUsername = false;
      }

      boolean hasScheduled;
      if ((flags & 256) != 0) {
         hasScheduled = true;
      } else {
         hasScheduled = false;
      }

      boolean hasPhoto;
      if ((flags & 4) != 0) {
         hasPhoto = true;
      } else {
         hasPhoto = false;
      }

      boolean hasExportedInvite;
      if ((flags & 8192) != 0) {
         hasExportedInvite = true;
      } else {
         hasExportedInvite = false;
      }

      boolean hasBotInfo;
      if ((flags & 8) != 0) {
         hasBotInfo = true;
      } else {
         hasBotInfo = false;
      }

      boolean hasPinnedMessage;
      if ((flags & 64) != 0) {
         hasPinnedMessage = true;
      } else {
         hasPinnedMessage = false;
      }

      boolean hasFolder;
      if ((flags & 2048) != 0) {
         hasFolder = true;
      } else {
         hasFolder = false;
      }

      boolean hasCall;
      if ((flags & 4096) != 0) {
         hasCall = true;
      } else {
         hasCall = false;
      }

      boolean hasTtlPeriod;
      if ((flags & 16384) != 0) {
         hasTtlPeriod = true;
      } else {
         hasTtlPeriod = false;
      }

      boolean hasDefaultPeer;
      if ((flags & 32768) != 0) {
         hasDefaultPeer = true;
      } else {
         hasDefaultPeer = false;
      }

      boolean hasTheme;
      if ((flags & 65536) != 0) {
         hasTheme = true;
      } else {
         hasTheme = false;
      }

      // Bit value 262144 gates the reaction string vector, which is read last.
      boolean hasReactions = false;
      if ((flags & 262144) != 0) {
         hasReactions = true;
      }

      long id = stream.readInt64(true);
      String about = stream.readString(true);
      // Participants have no flag and are always read, resolved through
      // ObjectDecoder2.entityListReader.
      ChatParticipants participants = (ChatParticipants)Serializer.readPolymorphic(ObjectDecoder2.entityListReader, stream);
      Identifiable3 photo = null;
      if (hasPhoto) {
         // The photo carries its own id. -82216347 routes to ObjectCodec2.readBundleList;
         // 590459437 builds a PhotoEmpty from one int64; any other value throws with an empty
         // expected list.
         int photoConstructor = stream.readInt32(true);
         if (photoConstructor != -82216347) {
            if (photoConstructor != 590459437) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(photoConstructor, expected);
            }

            long photoId = stream.readInt64(true);
            photo = new PhotoEmpty(photoId);
         } else {
            photo = ObjectCodec2.readBundleList(stream);
         }
      }

      // Notify settings have no flag and are always read, between the photo and the invite.
      PeerNotifySettings notifySettings = (PeerNotifySettings)Serializer.readSingle(PeerNotifySettings.FACTORY, stream);
      ChatInviteExported exportedInvite = null;
      if (hasExportedInvite) {
         // The nested invite must carry the id that getConstructorId reports for index 20.
         // readPhotoInfo starts at the invite's flags word, so the id has to be consumed here
         // first.
         int inviteConstructor = stream.readInt32(true);
         if (inviteConstructor != 179611673) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(inviteConstructor, expected);
         }

         exportedInvite = readPhotoInfo(stream);
      }

      // count is reused: first it holds each vector's header id, then that vector's element count.
      int count;
      ArrayList botInfo;
      if (hasBotInfo) {
         count = stream.readInt32(true);
         if (count != 481674261) {
            int[] expected = new int[]{481674261};
            throw new UnknownConstructorException(count, expected);
         }

         // Read only after the header check passes; newVector rejects a negative value.
         count = stream.readInt32(true);
         botInfo = newVector(count);

         for(int index = 0; index < count; ++index) {
            // Each bot info is read through readSingle with BotInfo.DEFAULT_INSTANCE, in wire
            // order.
            botInfo.add((BotInfo)Serializer.readSingle(BotInfo.DEFAULT_INSTANCE, stream));
         }
      } else {
         botInfo = null;
      }

      // Each optional int is boxed, so null distinguishes an absent field from zero.
      Integer pinnedMessageId;
      if (hasPinnedMessage) {
         pinnedMessageId = stream.readInt32(true);
      } else {
         pinnedMessageId = null;
      }

      Integer folderId;
      if (hasFolder) {
         folderId = stream.readInt32(true);
      } else {
         folderId = null;
      }

      InputGroupCall call;
      if (hasCall) {
         call = (InputGroupCall)Serializer.readSingle(InputGroupCall.CREATOR, stream);
      } else {
         call = null;
      }

      Integer ttlPeriod;
      if (hasTtlPeriod) {
         ttlPeriod = stream.readInt32(true);
      } else {
         ttlPeriod = null;
      }

      Peer defaultPeer;
      if (hasDefaultPeer) {
         defaultPeer = (Peer)Serializer.readPolymorphic(TlFactory.PEER, stream);
      } else {
         defaultPeer = null;
      }

      String theme;
      if (hasTheme) {
         theme = stream.readString(true);
      } else {
         theme = null;
      }

      Integer requestsPending;
      if (hasRequests) {
         // requestsPending comes before the requester vector on the wire, and both depend on the
         // same bit.
         requestsPending = stream.readInt32(true);
      } else {
         requestsPending = null;
      }

      ArrayList requesters;
      if (hasRequests) {
         count = stream.readInt32(true);
         if (count != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(count, expected);
         }

         count = stream.readInt32(true);
         requesters = newVector(count);

         // The loop body is empty. Each pass hands the stream, requesters and the current index to
         // Serializer.readInto and continues from the index it returns, stopping once that reaches
         // count. With count 0 readInto is never called.
         for(int index = 0; index < count; index = Serializer.readInto(stream, true, requesters, index, 1)) {
         }
      } else {
         requesters = null;
      }

      ArrayList reactions;
      if (hasReactions) {
         // Same header-then-count layout as the bot info vector, but each element is a plain
         // string.
         count = stream.readInt32(true);
         if (count != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(count, expected);
         }

         count = stream.readInt32(true);
         reactions = newVector(count);

         for(int index = 0; index < count; ++index) {
            String reaction = stream.readString(true);
            reactions.add(reaction);
         }
      } else {
         reactions = null;
      }

      // The constructor takes eighteen values in this order. Of the decoded flags, only
      // canSetUsername and hasScheduled are passed, and absent optional fields arrive as null.
      return new ChatFullItem(canSetUsername, hasScheduled, id, about, participants, photo, notifySettings, exportedInvite, botInfo, pinnedMessageId, folderId, call, ttlPeriod, defaultPeer, theme, requestsPending, requesters, reactions);
   }

   /**
    * Parses a ChatInviteExported body from its flags word, for both read at index 20 and the
    * invite nested in readMessageInfo. Bit values 1, 32 and 64 are plain booleans; 16, 2, 4, 8,
    * 128 and 256 mark optional fields. For flags 34, permanent is true and revoked false, and the
    * reader takes link, adminId, date and then only the expire date.
    */
   public static ChatInviteExported readPhotoInfo(AbstractSerializedData stream) {
      int flags = stream.readInt32(true);
      boolean revoked;
      if ((flags & 1) != 0) {
         revoked = true;
      } else {
         revoked = false;
      }

      boolean permanent;
      if ((flags & 32) != 0) {
         permanent = true;
      } else {
         permanent = false;
      }

      boolean requestNeeded;
      if ((flags & 64) != 0) {
         requestNeeded = true;
      } else {
         requestNeeded = false;
      }

      boolean hasStartDate;
      if ((flags & 16) != 0) {
         hasStartDate = true;
      } else {
         hasStartDate = false;
      }

      boolean hasExpireDate = false;
      if ((flags & 2) != 0) {
         hasExpireDate = true;
      }

      boolean hasUsageLimit;
      if ((flags & 4) != 0) {
         hasUsageLimit = true;
      } else {
         hasUsageLimit = false;
      }

      boolean hasUsage;
      if ((flags & 8) != 0) {
         hasUsage = true;
      } else {
         hasUsage = false;
      }

      boolean hasRequested;
      if ((flags & 128) != 0) {
         hasRequested = true;
      } else {
         hasRequested = false;
      }

      boolean hasTitle = false;
      if ((flags & 256) != 0) {
         hasTitle = true;
      }

      // link, adminId and date have no flag and always precede the optional fields.
      String link = stream.readString(true);
      long adminId = stream.readInt64(true);
      int date = stream.readInt32(true);
      Integer startDate;
      if (hasStartDate) {
         startDate = stream.readInt32(true);
      } else {
         startDate = null;
      }

      Integer expireDate;
      if (hasExpireDate) {
         expireDate = stream.readInt32(true);
      } else {
         expireDate = null;
      }

      Integer usageLimit;
      if (hasUsageLimit) {
         usageLimit = stream.readInt32(true);
      } else {
         usageLimit = null;
      }

      Integer usage;
      if (hasUsage) {
         usage = stream.readInt32(true);
      } else {
         usage = null;
      }

      // requested and title default to null and are replaced only when their bit is set.
      Integer requested = null;
      if (hasRequested) {
         requested = stream.readInt32(true);
      }

      String title = null;
      if (hasTitle) {
         title = stream.readString(true);
      }

      // Optional fields read in wire order (start date, expire date, usage limit, usage,
      // requested, title) are passed in that same order after the three booleans.
      return new ChatInviteExported(revoked, permanent, requestNeeded, link, adminId, date, startDate, expireDate, usageLimit, usage, requested, title);
   }

   /**
    * Parses a ChatInviteItem body. Bit values 1, 2, 4, 8 and 64 are booleans. Value 32 marks an
    * about string read right after the title, and 16 marks a participant vector read last. For
    * flags 48 the stream holds title, about, photo, participantsCount and then the vector.
    */
   public static ChatInviteItem readDocumentInfo(AbstractSerializedData stream) throws UnknownConstructorException {
      int flags = stream.readInt32(true);
      boolean channel;
      if ((flags & 1) != 0) {
         channel = true;
      } else {
         channel = false;
      }

      boolean broadcast;
      if ((flags & 2) != 0) {
         broadcast = true;
      } else {
         broadcast = false;
      }

      boolean isPublic;
      if ((flags & 4) != 0) {
         isPublic = true;
      } else {
         isPublic = false;
      }

      boolean megagroup;
      if ((flags & 8) != 0) {
         megagroup = true;
      } else {
         megagroup = false;
      }

      boolean requestNeeded;
      if ((flags & 64) != 0) {
         requestNeeded = true;
      } else {
         requestNeeded = false;
      }

      boolean hasAbout;
      if ((flags & 32) != 0) {
         hasAbout = true;
      } else {
         hasAbout = false;
      }

      boolean hasParticipants;
      if ((flags & 16) != 0) {
         hasParticipants = true;
      } else {
         hasParticipants = false;
      }

      String title = stream.readString(true);
      String about = null;
      if (hasAbout) {
         about = stream.readString(true);
      }

      // Here the photo has no flag and is always read, with the same two accepted ids as in
      // readMessageInfo.
      int photoConstructor = stream.readInt32(true);
      Identifiable3 photo;
      if (photoConstructor != -82216347) {
         if (photoConstructor != 590459437) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(photoConstructor, expected);
         }

         long photoId = stream.readInt64(true);
         photo = new PhotoEmpty(photoId);
      } else {
         photo = ObjectCodec2.readBundleList(stream);
      }

      // participantsCount is always read, even without the vector, and it is taken from the stream
      // rather than from the vector's length.
      int participantsCount = stream.readInt32(true);
      ArrayList participants = null;
      if (hasParticipants) {
         // Vector elements are polymorphic and resolved through TlReader.hashSetReader; the header
         // and count checks match the other vectors.
         TlReader reader = TlReader.hashSetReader;
         int vectorId = stream.readInt32(true);
         if (vectorId != 481674261) {
            int[] expected = new int[]{481674261};
            throw new UnknownConstructorException(vectorId, expected);
         }

         int count = stream.readInt32(true);
         participants = newVector(count);

         for(int index = 0; index < count; ++index) {
            participants.add((Identifiable6)Serializer.readPolymorphic(reader, stream));
         }
      }

      // The isPublic flag is stored in the publicChat field.
      ChatInviteItem invite = new ChatInviteItem();
      invite.channel = channel;
      invite.broadcast = broadcast;
      invite.publicChat = isPublic;
      invite.megagroup = megagroup;
      invite.requestNeeded = requestNeeded;
      invite.title = title;
      invite.about = about;
      invite.photo = photo;
      invite.participantsCount = participantsCount;
      invite.participants = participants;
      return invite;
   }

   /**
    * Parses a ChatItem body. Bit values 1, 2, 4 and 32 and bits 23, 24 and 25 become booleans.
    * Values 64, 16384 and 262144 mark migratedTo, admin rights and default banned rights, read in
    * that order after the fixed fields. For flags 16385, creator is true and the reader takes id,
    * title, photo, participantsCount, date, version, then admin rights.
    */
   public static ChatItem readWebPageInfo(AbstractSerializedData stream) {
      int flags = stream.readInt32(true);
      boolean creator;
      if ((flags & 1) != 0) {
         creator = true;
      } else {
         creator = false;
      }

      boolean kicked;
      if ((flags & 2) != 0) {
         kicked = true;
      } else {
         kicked = false;
      }

      boolean left;
      if ((flags & 4) != 0) {
         left = true;
      } else {
         left = false;
      }

      boolean deactivated;
      if ((flags & 32) != 0) {
         deactivated = true;
      } else {
         deactivated = false;
      }

      boolean callActive;
      if ((flags & 8388608) != 0) {
         callActive = true;
      } else {
         callActive = false;
      }

      boolean callNotEmpty;
      if ((flags & 16777216) != 0) {
         callNotEmpty = true;
      } else {
         callNotEmpty = false;
      }

      boolean noforwards;
      if ((flags & 33554432) != 0) {
         noforwards = true;
      } else {
         noforwards = false;
      }

      boolean hasMigratedTo;
      if ((flags & 64) != 0) {
         hasMigratedTo = true;
      } else {
         hasMigratedTo = false;
      }

      boolean hasAdminRights;
      if ((flags & 16384) != 0) {
         hasAdminRights = true;
      } else {
         hasAdminRights = false;
      }

      boolean hasBannedRights = false;
      if ((flags & 262144) != 0) {
         hasBannedRights = true;
      }

      long id = stream.readInt64(true);
      String title = stream.readString(true);
      // The photo is polymorphic, resolved through ObjectDecoder2.bytesPayloadReader, and always
      // present.
      MessagesFilter photo = (MessagesFilter)Serializer.readPolymorphic(ObjectDecoder2.bytesPayloadReader, stream);
      int participantsCount = stream.readInt32(true);
      int date = stream.readInt32(true);
      int version = stream.readInt32(true);
      // migratedTo, when present, is polymorphic and resolved through
      // ObjectDecoder2.inputPeerReader.
      GroupCallBase migratedTo;
      if (hasMigratedTo) {
         migratedTo = (GroupCallBase)Serializer.readPolymorphic(ObjectDecoder2.inputPeerReader, stream);
      } else {
         migratedTo = null;
      }

      ChatAdminRights adminRights = null;
      if (hasAdminRights) {
         adminRights = (ChatAdminRights)Serializer.readSingle(ChatAdminRights.CREATOR, stream);
      }

      ChatBannedRights bannedRights = null;
      if (hasBannedRights) {
         bannedRights = (ChatBannedRights)Serializer.readSingle(ChatBannedRights.FACTORY, stream);
      }

      ChatItem chat = new ChatItem();
      chat.creator = creator;
      chat.kicked = kicked;
      chat.left = left;
      chat.deactivated = deactivated;
      chat.callActive = callActive;
      chat.callNotEmpty = callNotEmpty;
      chat.noforwards = noforwards;
      chat.id = id;
      chat.title = title;
      chat.photo = photo;
      chat.participantsCount = participantsCount;
      chat.date = date;
      chat.version = version;
      chat.migratedTo = migratedTo;
      chat.adminRights = adminRights;
      // The banned rights read under bit value 262144 are stored as defaultBannedRights.
      chat.defaultBannedRights = bannedRights;
      return chat;
   }

   /**
    * Parses a SessionInfo body. Bit value 1 is self. Value 2 marks an inviter id read right after
    * userId. Value 4 marks a rank string read last, after the always-present promotedBy, date and
    * admin rights. For flags 6 the stream holds userId, inviterId, promotedBy, date, admin rights
    * and rank.
    */
   public static SessionInfo readSessionInfo(AbstractSerializedData stream) {
      int flags = stream.readInt32(true);
      boolean hasInviter;
      if ((flags & 2) != 0) {
         hasInviter = true;
      } else {
         hasInviter = false;
      }

      boolean self;
      if ((flags & 1) != 0) {
         self = true;
      } else {
         self = false;
      }

      boolean hasRank;
      if ((flags & 4) != 0) {
         hasRank = true;
      } else {
         hasRank = false;
      }

      long userId = stream.readInt64(true);
      Long inviterId;
      if (hasInviter) {
         inviterId = stream.readInt64(true);
      } else {
         inviterId = null;
      }

      long promotedBy = stream.readInt64(true);
      int date = stream.readInt32(true);
      ChatAdminRights adminRights = (ChatAdminRights)Serializer.readSingle(ChatAdminRights.CREATOR, stream);
      String rank = null;
      if (hasRank) {
         rank = stream.readString(true);
      }

      // hasInviter is passed to the constructor as well as deciding whether inviterId was read;
      // inviterId is null when it is false.
      return new SessionInfo(self, hasInviter, userId, inviterId, promotedBy, date, adminRights, rank);
   }

   /**
    * Validates a vector count from the stream and returns a new empty list. A negative count
    * throws IllegalArgumentException before any element is read. The count is not used as an
    * initial capacity, so the list grows only as elements are added.
    */
   private static ArrayList newVector(int count) {
      if (count < 0) {
         throw new IllegalArgumentException("Negative vector size: " + count);
      }

      return new ArrayList();
   }
}
