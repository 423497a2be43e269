package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * A single BareFactory that decodes one of thirty TL types, chosen by typeIndex. Indexes 0 to 28
 * have explicit cases, and any other value acts as the ChannelFull entry. All five switches must
 * keep the same index-to-type mapping, or the constructor id, the reader and the cast will
 * disagree.
 */
public final class TlObjectFactory4 implements BareFactory {
   /**
    * Set once at construction. It selects the branch in every method, so one instance only ever
    * handles one type.
    */
   public final int typeIndex;

   @Override
   public int getConstructorId() {
      switch(this.typeIndex) {
         case 0:
            return -421545947;
         case 1:
            return 1783299128;
         case 2:
            return 771095562;
         case 3:
            return 1121994683;
         case 4:
            return -610299584;
         case 5:
            return 1889215493;
         case 6:
            return 1515256996;
         case 7:
            return -384910503;
         case 8:
            return 1091179342;
         case 9:
            return -484690728;
         case 10:
            return 1557846647;
         case 11:
            return -1347021750;
         case 12:
            return -115071790;
         case 13:
            return -714643696;
         case 14:
            return -422036098;
         case 15:
            return -431740480;
         case 16:
            return 1048537159;
         case 17:
            return 663693416;
         case 18:
            return 589338437;
         case 19:
            return -1895328189;
         case 20:
            return 1456906823;
         case 21:
            return 460916654;
         case 22:
            return -886388890;
         case 23:
            return 1599903217;
         case 24:
            return 648939889;
         case 25:
            return 1401984889;
         case 26:
            return -370660328;
         case 27:
            return -368018716;
         case 28:
            return 399807445;
         default:
            return -516145888;
      }
   }

   /**
    * No range check is made here. Any int is accepted, and values outside 0 to 28, including
    * negatives, behave as the ChannelFull index.
    */
   public TlObjectFactory4(int typeIndex) {
      this.typeIndex = typeIndex;
   }

   @Override
   public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
      switch(this.typeIndex) {
         case 0: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String prevValue = stream.readString(true);
            String newValue = stream.readString(true);
            // Both strings are read before either is checked. A null prevValue therefore still
            // consumes newValue before the NullPointerException is thrown.
            Intrinsics.checkNotNull(prevValue);
            Intrinsics.checkNotNull(newValue);
            ChannelAdminLogEventActionChangeTitle action = new ChannelAdminLogEventActionChangeTitle();
            action.prevValue = prevValue;
            action.newValue = newValue;
            return action;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            String prevValue = stream.readString(true);
            String newValue = stream.readString(true);
            Intrinsics.checkNotNull(prevValue);
            Intrinsics.checkNotNull(newValue);
            ChannelAdminLogEventActionChangeUsername action = new ChannelAdminLogEventActionChangeUsername();
            action.prevValue = prevValue;
            action.newValue = newValue;
            return action;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            ExtensionsKt1 rightsFactory = ChatBannedRights.FACTORY;
            ChatBannedRights prevRights = (ChatBannedRights)Serializer.readObject(rightsFactory, stream);
            ChatBannedRights newRights = (ChatBannedRights)Serializer.readObject(rightsFactory, stream);
            // Both rights objects are read before the checks. A null result throws
            // NullPointerException naming prevBannedRights or newBannedRights.
            Intrinsics.checkNotNullParameter(prevRights, "prevBannedRights");
            Intrinsics.checkNotNullParameter(newRights, "newBannedRights");
            ChannelAdminLogEventActionDefaultBannedRights action = new ChannelAdminLogEventActionDefaultBannedRights();
            action.prevBannedRights = prevRights;
            action.newBannedRights = newRights;
            return action;
         }
         case 3: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            MessageBase message = (MessageBase)Serializer.readTypedObject(TlFactory.TYPE_19, stream);
            Intrinsics.checkNotNullParameter(message, "message");
            ChannelAdminLogEventActionDeleteMessage action = new ChannelAdminLogEventActionDeleteMessage();
            action.message = message;
            return action;
         }
         case 4: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            InputGroupCall call = (InputGroupCall)Serializer.readObject(InputGroupCall.CREATOR, stream);
            Intrinsics.checkNotNullParameter(call, "call");
            ChannelAdminLogEventActionDiscardGroupCall action = new ChannelAdminLogEventActionDiscardGroupCall();
            action.call = call;
            return action;
         }
         case 5: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            TlFactory messageFactory = TlFactory.TYPE_19;
            MessageBase prevMessage = (MessageBase)Serializer.readTypedObject(messageFactory, stream);
            MessageBase newMessage = (MessageBase)Serializer.readTypedObject(messageFactory, stream);
            Intrinsics.checkNotNullParameter(prevMessage, "prevMessage");
            Intrinsics.checkNotNullParameter(newMessage, "newMessage");
            ChannelAdminLogEventActionEditMessage action = new ChannelAdminLogEventActionEditMessage();
            action.prevMessage = prevMessage;
            action.newMessage = newMessage;
            return action;
         }
         case 6: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int inviteConstructor = stream.readInt32(true);
            // Only constructor 179611673 is accepted for the invite. The exception's expected list
            // is empty, so it reports the value seen but no alternatives. readChatInviteExported
            // then reads only the invite's fields. Cases 8, 10 and 11 use the same check.
            if (inviteConstructor != 179611673) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(inviteConstructor, expected);
            }
            ChatInviteExported invite = ExtensionsKt1.readChatInviteExported(stream);
            ChannelAdminLogEventActionExportedInviteDelete action = new ChannelAdminLogEventActionExportedInviteDelete();
            action.invite = invite;
            return action;
         }
         case 7: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            ObjectDecoder2 inviteFactory = ObjectDecoder2.vectorReader;
            // Here both invites go through a typed reader rather than the inline constructor check
            // used in cases 6, 8, 10 and 11.
            ChatInviteExported prevInvite = (ChatInviteExported)Serializer.readTypedObject(inviteFactory, stream);
            ChatInviteExported newInvite = (ChatInviteExported)Serializer.readTypedObject(inviteFactory, stream);
            Intrinsics.checkNotNullParameter(prevInvite, "prevInvite");
            Intrinsics.checkNotNullParameter(newInvite, "newInvite");
            ChannelAdminLogEventActionExportedInviteEdit action = new ChannelAdminLogEventActionExportedInviteEdit();
            action.prevInvite = prevInvite;
            action.newInvite = newInvite;
            return action;
         }
         case 8: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int inviteConstructor = stream.readInt32(true);
            if (inviteConstructor != 179611673) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(inviteConstructor, expected);
            }
            ChatInviteExported invite = ExtensionsKt1.readChatInviteExported(stream);
            ChannelAdminLogEventActionExportedInviteRevoke action = new ChannelAdminLogEventActionExportedInviteRevoke();
            action.invite = invite;
            return action;
         }
         case 9: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            ChannelParticipant participant = (ChannelParticipant)Serializer.readTypedObject(ObjectDecoder2.chatAdminReader, stream);
            Intrinsics.checkNotNullParameter(participant, "participant");
            ChannelAdminLogEventActionParticipantInvite action = new ChannelAdminLogEventActionParticipantInvite();
            action.participant = participant;
            return action;
         }
         case 10: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int inviteConstructor = stream.readInt32(true);
            if (inviteConstructor != 179611673) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(inviteConstructor, expected);
            }
            ChatInviteExported invite = ExtensionsKt1.readChatInviteExported(stream);
            ChannelAdminLogEventActionParticipantJoinByInvite action = new ChannelAdminLogEventActionParticipantJoinByInvite();
            action.invite = invite;
            return action;
         }
         case 11: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int inviteConstructor = stream.readInt32(true);
            if (inviteConstructor != 179611673) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(inviteConstructor, expected);
            }
            ChatInviteExported invite = ExtensionsKt1.readChatInviteExported(stream);
            // approvedBy is an int64 that follows the invite's fields. It must be read after
            // readChatInviteExported returns.
            long approvedBy = stream.readInt64(true);
            ChannelAdminLogEventActionParticipantJoinByRequest action = new ChannelAdminLogEventActionParticipantJoinByRequest();
            action.invite = invite;
            action.approvedBy = approvedBy;
            return action;
         }
         case 12: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            GroupCallParticipant participant = (GroupCallParticipant)Serializer.readObject(GroupCallParticipant.FACTORY, stream);
            Intrinsics.checkNotNullParameter(participant, "participant");
            ChannelAdminLogEventActionParticipantMute action = new ChannelAdminLogEventActionParticipantMute();
            action.participant = participant;
            return action;
         }
         case 13: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            ObjectDecoder2 participantFactory = ObjectDecoder2.chatAdminReader;
            ChannelParticipant prevParticipant = (ChannelParticipant)Serializer.readTypedObject(participantFactory, stream);
            ChannelParticipant newParticipant = (ChannelParticipant)Serializer.readTypedObject(participantFactory, stream);
            Intrinsics.checkNotNullParameter(prevParticipant, "prevParticipant");
            Intrinsics.checkNotNullParameter(newParticipant, "newParticipant");
            ChannelAdminLogEventActionParticipantToggleAdmin action = new ChannelAdminLogEventActionParticipantToggleAdmin();
            action.prevParticipant = prevParticipant;
            action.newParticipant = newParticipant;
            return action;
         }
         case 14: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            ObjectDecoder2 participantFactory = ObjectDecoder2.chatAdminReader;
            ChannelParticipant prevParticipant = (ChannelParticipant)Serializer.readTypedObject(participantFactory, stream);
            ChannelParticipant newParticipant = (ChannelParticipant)Serializer.readTypedObject(participantFactory, stream);
            Intrinsics.checkNotNullParameter(prevParticipant, "prevParticipant");
            Intrinsics.checkNotNullParameter(newParticipant, "newParticipant");
            ChannelAdminLogEventActionParticipantToggleBan action = new ChannelAdminLogEventActionParticipantToggleBan();
            action.prevParticipant = prevParticipant;
            action.newParticipant = newParticipant;
            return action;
         }
         case 15: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            GroupCallParticipant participant = (GroupCallParticipant)Serializer.readObject(GroupCallParticipant.FACTORY, stream);
            Intrinsics.checkNotNullParameter(participant, "participant");
            ChannelAdminLogEventActionParticipantUnmute action = new ChannelAdminLogEventActionParticipantUnmute();
            action.participant = participant;
            return action;
         }
         case 16: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            GroupCallParticipant participant = (GroupCallParticipant)Serializer.readObject(GroupCallParticipant.FACTORY, stream);
            Intrinsics.checkNotNullParameter(participant, "participant");
            ChannelAdminLogParticipantVolume action = new ChannelAdminLogParticipantVolume();
            action.participant = participant;
            return action;
         }
         case 17: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            MessageDeletedType message = (MessageDeletedType)Serializer.readTypedObject(TlFactory.TYPE_19, stream);
            Intrinsics.checkNotNullParameter(message, "message");
            ChannelAdminLogEventActionSendMessage action = new ChannelAdminLogEventActionSendMessage();
            action.message = message;
            return action;
         }
         case 18: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            InputGroupCall call = (InputGroupCall)Serializer.readObject(InputGroupCall.CREATOR, stream);
            Intrinsics.checkNotNullParameter(call, "call");
            ChannelAdminLogEventActionStartGroupCall action = new ChannelAdminLogEventActionStartGroupCall();
            action.call = call;
            return action;
         }
         case 19: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            MessageBase message = (MessageBase)Serializer.readTypedObject(TlFactory.TYPE_19, stream);
            Intrinsics.checkNotNullParameter(message, "message");
            ChannelAdminLogEventActionStopPoll action = new ChannelAdminLogEventActionStopPoll();
            action.message = message;
            return action;
         }
         case 20: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // The bool is a bare constructor id with no payload. Either accepted id maps to a
            // shared singleton, and any other id throws.
            int boolConstructor = stream.readInt32(true);
            Object newValue;
            // -1720552011 is boolTrue, -1132882121 is boolFalse
            if (boolConstructor != -1720552011) {
               if (boolConstructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(boolConstructor, expected);
               }
               newValue = BoolFalse.INSTANCE;
            } else {
               newValue = BoolTrue.INSTANCE;
            }
            ChannelAdminLogEventActionToggleGroupCallSetting action = new ChannelAdminLogEventActionToggleGroupCallSetting();
            action.newValue = newValue;
            return action;
         }
         // Cases 21 to 24 repeat case 20's bool decoding exactly; only the result class differs.
         case 21: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int boolConstructor = stream.readInt32(true);
            Object newValue;
            if (boolConstructor != -1720552011) {
               if (boolConstructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(boolConstructor, expected);
               }
               newValue = BoolFalse.INSTANCE;
            } else {
               newValue = BoolTrue.INSTANCE;
            }
            ChannelAdminLogEventActionToggleInvites action = new ChannelAdminLogEventActionToggleInvites();
            action.newValue = newValue;
            return action;
         }
         case 22: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int boolConstructor = stream.readInt32(true);
            Object newValue;
            if (boolConstructor != -1720552011) {
               if (boolConstructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(boolConstructor, expected);
               }
               newValue = BoolFalse.INSTANCE;
            } else {
               newValue = BoolTrue.INSTANCE;
            }
            ChannelAdminLogEventActionToggleNoForwards action = new ChannelAdminLogEventActionToggleNoForwards();
            action.newValue = newValue;
            return action;
         }
         case 23: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int boolConstructor = stream.readInt32(true);
            Object newValue;
            if (boolConstructor != -1720552011) {
               if (boolConstructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(boolConstructor, expected);
               }
               newValue = BoolFalse.INSTANCE;
            } else {
               newValue = BoolTrue.INSTANCE;
            }
            ChannelAdminLogEventActionTogglePreHistoryHidden action = new ChannelAdminLogEventActionTogglePreHistoryHidden();
            action.newValue = newValue;
            return action;
         }
         case 24: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            int boolConstructor = stream.readInt32(true);
            Object newValue;
            if (boolConstructor != -1720552011) {
               if (boolConstructor != -1132882121) {
                  int[] expected = new int[0];
                  throw new UnknownConstructorException(boolConstructor, expected);
               }
               newValue = BoolFalse.INSTANCE;
            } else {
               newValue = BoolTrue.INSTANCE;
            }
            ChannelAdminLogEventActionToggleSignatures action = new ChannelAdminLogEventActionToggleSignatures();
            action.newValue = newValue;
            return action;
         }
         case 25: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Two raw int32 values with no constructor or flags, read as prevValue then newValue.
            int prevValue = stream.readInt32(true);
            int newValue = stream.readInt32(true);
            ChannelAdminLogEventActionToggleSlowMode action = new ChannelAdminLogEventActionToggleSlowMode();
            action.prevValue = prevValue;
            action.newValue = newValue;
            return action;
         }
         case 26: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            MessageDeletedType message = (MessageDeletedType)Serializer.readTypedObject(TlFactory.TYPE_19, stream);
            Intrinsics.checkNotNullParameter(message, "message");
            ChannelAdminLogEventActionUpdatePinned action = new ChannelAdminLogEventActionUpdatePinned();
            action.message = message;
            return action;
         }
         case 27: {
            Intrinsics.checkNotNullParameter(stream, "stream");
            // Bits 0 to 16 map one-to-one onto the filter fields in the order shown, from join (1)
            // to send (65536). For example, flags = 5 sets join and invite, and flags = 0 leaves
            // every field false. Bits above 16 are ignored.
            int flags = stream.readInt32(true);
            boolean join;
            if ((flags & 1) != 0) {
               join = true;
            } else {
               join = false;
            }

            boolean leave;
            if ((flags & 2) != 0) {
               leave = true;
            } else {
               leave = false;
            }

            boolean invite;
            if ((flags & 4) != 0) {
               invite = true;
            } else {
               invite = false;
            }

            boolean ban;
            if ((flags & 8) != 0) {
               ban = true;
            } else {
               ban = false;
            }

            boolean unban;
            if ((flags & 16) != 0) {
               unban = true;
            } else {
               unban = false;
            }

            boolean kick;
            if ((flags & 32) != 0) {
               kick = true;
            } else {
               kick = false;
            }

            boolean unkick;
            if ((flags & 64) != 0) {
               unkick = true;
            } else {
               unkick = false;
            }

            boolean promote;
            if ((flags & 128) != 0) {
               promote = true;
            } else {
               promote = false;
            }

            boolean demote;
            if ((flags & 256) != 0) {
               demote = true;
            } else {
               demote = false;
            }

            boolean info;
            if ((flags & 512) != 0) {
               info = true;
            } else {
               info = false;
            }

            boolean settings;
            if ((flags & 1024) != 0) {
               settings = true;
            } else {
               settings = false;
            }

            boolean pinned;
            if ((flags & 2048) != 0) {
               pinned = true;
            } else {
               pinned = false;
            }

            boolean edit;
            if ((flags & 4096) != 0) {
               edit = true;
            } else {
               edit = false;
            }

            boolean delete;
            if ((flags & 8192) != 0) {
               delete = true;
            } else {
               delete = false;
            }

            boolean groupCall;
            if ((flags & 16384) != 0) {
               groupCall = true;
            } else {
               groupCall = false;
            }

            boolean invites;
            if ((flags & 32768) != 0) {
               invites = true;
            } else {
               invites = false;
            }

            boolean send;
            if ((flags & 65536) != 0) {
               send = true;
            } else {
               send = false;
            }

            // This case builds a filter rather than an action and reads only the flags word.
            ChannelAdminLogEventsFilter filter = new ChannelAdminLogEventsFilter();
            filter.join = join;
            filter.leave = leave;
            filter.invite = invite;
            filter.ban = ban;
            filter.unban = unban;
            filter.kick = kick;
            filter.unkick = unkick;
            filter.promote = promote;
            filter.demote = demote;
            filter.info = info;
            filter.settings = settings;
            filter.pinned = pinned;
            filter.edit = edit;
            filter.delete = delete;
            filter.groupCall = groupCall;
            filter.invites = invites;
            filter.send = send;
            return filter;
         }
         // Case 28 and the default branch delegate to the static readers below. Every index
         // outside 0 to 28 decodes a ChannelFull.
         case 28:
            return (TlObject)readPhotoHeader(stream);
         default:
            return (TlObject)readFullInfo(stream);
      }
   }

   @Override
   public TlObject create(int constructor, AbstractSerializedData stream, boolean exception) {
      TlObject result;
      switch(this.typeIndex) {
         case 0:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionChangeTitle)result);
         case 1:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionChangeUsername)result);
         case 2:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionDefaultBannedRights)result);
         case 3:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionDeleteMessage)result);
         case 4:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionDiscardGroupCall)result);
         case 5:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionEditMessage)result);
         case 6:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteDelete)result);
         case 7:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteEdit)result);
         case 8:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteRevoke)result);
         case 9:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantInvite)result);
         case 10:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByInvite)result);
         case 11:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByRequest)result);
         case 12:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantMute)result);
         case 13:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleAdmin)result);
         case 14:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleBan)result);
         case 15:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionParticipantUnmute)result);
         case 16:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogParticipantVolume)result);
         case 17:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionSendMessage)result);
         case 18:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionStartGroupCall)result);
         case 19:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionStopPoll)result);
         case 20:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionToggleGroupCallSetting)result);
         case 21:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionToggleInvites)result);
         case 22:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionToggleNoForwards)result);
         case 23:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionTogglePreHistoryHidden)result);
         case 24:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionToggleSignatures)result);
         case 25:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionToggleSlowMode)result);
         case 26:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventActionUpdatePinned)result);
         case 27:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelAdminLogEventsFilter)result);
         case 28:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelForbidden)result);
         default:
            result = Serializer.deserialize(this, constructor, stream, exception);
            return (TlObject)((ChannelFull)result);
      }
   }

   @Override
   public TlObject createPartial(int constructor, AbstractSerializedData stream) {
      TlObject result;
      switch(this.typeIndex) {
         case 0:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionChangeTitle)result);
         case 1:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionChangeUsername)result);
         case 2:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDefaultBannedRights)result);
         case 3:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDeleteMessage)result);
         case 4:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDiscardGroupCall)result);
         case 5:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionEditMessage)result);
         case 6:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteDelete)result);
         case 7:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteEdit)result);
         case 8:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteRevoke)result);
         case 9:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantInvite)result);
         case 10:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByInvite)result);
         case 11:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByRequest)result);
         case 12:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantMute)result);
         case 13:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleAdmin)result);
         case 14:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleBan)result);
         case 15:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantUnmute)result);
         case 16:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogParticipantVolume)result);
         case 17:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionSendMessage)result);
         case 18:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionStartGroupCall)result);
         case 19:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionStopPoll)result);
         case 20:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleGroupCallSetting)result);
         case 21:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleInvites)result);
         case 22:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleNoForwards)result);
         case 23:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionTogglePreHistoryHidden)result);
         case 24:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleSignatures)result);
         case 25:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleSlowMode)result);
         case 26:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionUpdatePinned)result);
         case 27:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventsFilter)result);
         case 28:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelForbidden)result);
         default:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelFull)result);
      }
   }

   @Override
   public TlObject readPartial(int constructor, AbstractSerializedData stream) {
      TlObject result;
      switch(this.typeIndex) {
         case 0:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionChangeTitle)result);
         case 1:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionChangeUsername)result);
         case 2:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDefaultBannedRights)result);
         case 3:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDeleteMessage)result);
         case 4:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionDiscardGroupCall)result);
         case 5:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionEditMessage)result);
         case 6:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteDelete)result);
         case 7:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteEdit)result);
         case 8:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionExportedInviteRevoke)result);
         case 9:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantInvite)result);
         case 10:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByInvite)result);
         case 11:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantJoinByRequest)result);
         case 12:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantMute)result);
         case 13:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleAdmin)result);
         case 14:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantToggleBan)result);
         case 15:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionParticipantUnmute)result);
         case 16:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogParticipantVolume)result);
         case 17:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionSendMessage)result);
         case 18:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionStartGroupCall)result);
         case 19:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionStopPoll)result);
         case 20:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleGroupCallSetting)result);
         case 21:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleInvites)result);
         case 22:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleNoForwards)result);
         case 23:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionTogglePreHistoryHidden)result);
         case 24:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleSignatures)result);
         case 25:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionToggleSlowMode)result);
         case 26:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventActionUpdatePinned)result);
         case 27:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelAdminLogEventsFilter)result);
         case 28:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelForbidden)result);
         default:
            result = Serializer.deserializeStrict(this, constructor, stream);
            return (TlObject)((ChannelFull)result);
      }
   }

   /**
    * Decodes a ChannelForbidden in this order: flags, id, accessHash, title, then untilDate only
    * when bit 16 is set. Only bits 5, 8, 16 and 31 are examined; other set bits are ignored.
    */
   public static ChannelForbidden readPhotoHeader(AbstractSerializedData stream) {
      Intrinsics.checkNotNullParameter(stream, "stream");
      int flags = stream.readInt32(true);
      boolean broadcast;
      if ((flags & 32) != 0) {
         broadcast = true;
      } else {
         broadcast = false;
      }

      boolean megagroup;
      if ((flags & 256) != 0) {
         megagroup = true;
      } else {
         megagroup = false;
      }

      // Bit 16 (65536) only decides whether an untilDate int32 follows the title. For example,
      // flags = 65568 (bits 5 and 16) gives broadcast = true and one extra int32 after the title.
      boolean hasUntilDate = (65536 & flags) != 0;

      boolean flag31;
      // Integer.MIN_VALUE is the mask for bit 31, the sign bit, so any negative flags value sets
      // flag31.
      if ((Integer.MIN_VALUE & flags) != 0) {
         flag31 = true;
      } else {
         flag31 = false;
      }

      long id = stream.readInt64(true);
      long accessHash = stream.readInt64(true);
      String title = stream.readString(true);
      Integer untilDate;
      if (hasUntilDate) {
         untilDate = stream.readInt32(true);
      } else {
         untilDate = null;
      }

      // A null title throws only after the optional untilDate has been read, so the stream has
      // moved past the whole object.
      Intrinsics.checkNotNull(title);
      ChannelForbidden channel = new ChannelForbidden();
      channel.broadcast = broadcast;
      channel.megagroup = megagroup;
      channel.id = id;
      channel.accessHash = accessHash;
      channel.title = title;
      channel.untilDate = untilDate;
      channel.flag31 = flag31;
      return channel;
   }

   public static ChannelFull readFullInfo(AbstractSerializedData stream) throws UnknownConstructorException {
      // This one factory decodes both defaultJoinAs and defaultSendAs.
      TlFactory peerFactory = TlFactory.TYPE_26;
      Intrinsics.checkNotNullParameter(stream, "stream");
      // Bits 3, 6, 7, 10, 16, 19, 20 and 22 are plain booleans passed to the constructor. The
      // other tested bits only decide whether a field follows on the wire. Bit 31 is never
      // examined, and presence is conveyed to ChannelFull by null fields rather than by the has*
      // values.
      int flags = stream.readInt32(true);
      boolean hasMigratedFrom;
      if ((flags & 16) != 0) {
         hasMigratedFrom = true;
      } else {
         hasMigratedFrom = false;
      }

      boolean hasRequests;
      // Bit 28 (268435456) covers two fields further down: requestsPending and recentRequesters.
      if ((268435456 & flags) != 0) {
         hasRequests = true;
      } else {
         hasRequests = false;
      }

      boolean hasKickedCount;
      if ((flags & 4) != 0) {
         hasKickedCount = true;
      } else {
         hasKickedCount = false;
      }

      boolean canViewParticipants;
      if ((flags & 8) != 0) {
         canViewParticipants = true;
      } else {
         canViewParticipants = false;
      }

      boolean canSetUsername;
      if ((flags & 64) != 0) {
         canSetUsername = true;
      } else {
         canSetUsername = false;
      }

      boolean canSetStickers;
      if ((flags & 128) != 0) {
         canSetStickers = true;
      } else {
         canSetStickers = false;
      }

      boolean hiddenPrehistory;
      if ((flags & 1024) != 0) {
         hiddenPrehistory = true;
      } else {
         hiddenPrehistory = false;
      }

      boolean canSetLocation;
      if ((65536 & flags) != 0) {
         canSetLocation = true;
      } else {
         canSetLocation = false;
      }

      boolean hasScheduled;
      if ((524288 & flags) != 0) {
         hasScheduled = true;
      } else {
         hasScheduled = false;
      }

      boolean canViewStats;
      if ((1048576 & flags) != 0) {
         canViewStats = true;
      } else {
         canViewStats = false;
      }

      boolean blocked;
      if ((4194304 & flags) != 0) {
         blocked = true;
      } else {
         blocked = false;
      }

      boolean hasParticipantsCount;
      if ((flags & 1) != 0) {
         hasParticipantsCount = true;
      } else {
         hasParticipantsCount = false;
      }

      boolean hasAdminsCount;
      if ((flags & 2) != 0) {
         hasAdminsCount = true;
      } else {
         hasAdminsCount = false;
      }

      boolean hasOnlineCount;
      if ((flags & 8192) != 0) {
         hasOnlineCount = true;
      } else {
         hasOnlineCount = false;
      }

      boolean hasExportedInvite;
      if ((flags & 8388608) != 0) {
         hasExportedInvite = true;
      } else {
         hasExportedInvite = false;
      }

      boolean hasPinnedMsgId;
      if ((flags & 32) != 0) {
         hasPinnedMsgId = true;
      } else {
         hasPinnedMsgId = false;
      }

      boolean hasStickerSet;
      if ((flags & 256) != 0) {
         hasStickerSet = true;
      } else {
         hasStickerSet = false;
      }

      boolean hasAvailableMinId;
      if ((flags & 512) != 0) {
         hasAvailableMinId = true;
      } else {
         hasAvailableMinId = false;
      }

      boolean hasFolderId;
      if ((flags & 2048) != 0) {
         hasFolderId = true;
      } else {
         hasFolderId = false;
      }

      boolean hasLocation;
      if ((flags & 32768) != 0) {
         hasLocation = true;
      } else {
         hasLocation = false;
      }

      boolean hasSlowmodeSeconds;
      if ((131072 & flags) != 0) {
         hasSlowmodeSeconds = true;
      } else {
         hasSlowmodeSeconds = false;
      }

      boolean hasSlowmodeNextSendDate;
      if ((262144 & flags) != 0) {
         hasSlowmodeNextSendDate = true;
      } else {
         hasSlowmodeNextSendDate = false;
      }

      boolean hasLinkedChatId;
      if ((flags & 16384) != 0) {
         hasLinkedChatId = true;
      } else {
         hasLinkedChatId = false;
      }

      boolean hasStatsDc;
      if ((flags & 4096) != 0) {
         hasStatsDc = true;
      } else {
         hasStatsDc = false;
      }

      boolean hasCall;
      if ((2097152 & flags) != 0) {
         hasCall = true;
      } else {
         hasCall = false;
      }

      boolean hasTtlPeriod;
      if ((16777216 & flags) != 0) {
         hasTtlPeriod = true;
      } else {
         hasTtlPeriod = false;
      }

      boolean hasPendingSuggestions;
      if ((33554432 & flags) != 0) {
         hasPendingSuggestions = true;
      } else {
         hasPendingSuggestions = false;
      }

      boolean hasDefaultJoinAs;
      if ((67108864 & flags) != 0) {
         hasDefaultJoinAs = true;
      } else {
         hasDefaultJoinAs = false;
      }

      boolean hasThemeEmoticon;
      if ((134217728 & flags) != 0) {
         hasThemeEmoticon = true;
      } else {
         hasThemeEmoticon = false;
      }

      boolean hasDefaultSendAs;
      if ((536870912 & flags) != 0) {
         hasDefaultSendAs = true;
      } else {
         hasDefaultSendAs = false;
      }

      boolean hasAvailableReactions;
      if ((flags & 1073741824) != 0) {
         hasAvailableReactions = true;
      } else {
         hasAvailableReactions = false;
      }

      // Fields after the flags word are read in wire order, which is not flag-bit order.
      // linkedChatId (bit 14) comes after folderId (bit 11), and statsDc (bit 12) comes after the
      // two slowmode values (bits 17 and 18). Moving any read shifts every field that follows it.
      long id = stream.readInt64(true);
      String about = stream.readString(true);
      Long linkedChatId = null;
      Integer participantsCount;
      if (hasParticipantsCount) {
         participantsCount = stream.readInt32(true);
      } else {
         participantsCount = null;
      }

      Integer adminsCount;
      if (hasAdminsCount) {
         adminsCount = stream.readInt32(true);
      } else {
         adminsCount = null;
      }

      Integer kickedCount;
      if (hasKickedCount) {
         kickedCount = stream.readInt32(true);
      } else {
         kickedCount = null;
      }

      Integer bannedCount;
      // This tests the same bit as kickedCount (value 4), so one set bit causes two int32 reads in
      // a row. For example, flags = 5 (bits 0 and 2) reads participantsCount, kickedCount and
      // bannedCount, three ints in all, before onlineCount is considered.
      if (hasKickedCount) {
         bannedCount = stream.readInt32(true);
      } else {
         bannedCount = null;
      }

      Integer onlineCount;
      if (hasOnlineCount) {
         onlineCount = stream.readInt32(true);
      } else {
         onlineCount = null;
      }

      int readInboxMaxId = stream.readInt32(true);
      int readOutboxMaxId = stream.readInt32(true);
      int unreadCount = stream.readInt32(true);
      int photoConstructor = stream.readInt32(true);
      Identifiable3 chatPhoto;
      // Only two photo constructors are accepted. -82216347 hands the rest to
      // PhotoDecoder.readPhoto. 590459437 is followed by a single int64 id that becomes a
      // PhotoEmpty. Any other value throws with an empty expected list.
      if (photoConstructor != -82216347) {
         if (photoConstructor != 590459437) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(photoConstructor, expected);
         }
         long photoId = stream.readInt64(true);
         chatPhoto = new PhotoEmpty(photoId);
      } else {
         chatPhoto = PhotoDecoder.readPhoto(stream);
      }

      // notifySettings has no flag and is always read right after the photo.
      PeerNotifySettings notifySettings = (PeerNotifySettings)Serializer.readObject(PeerNotifySettings.FACTORY, stream);
      ChatInviteExported exportedInvite;
      // Bit 23 (8388608) gates the invite. When it is present, the same single-constructor check
      // as in read() applies before the invite's fields are read.
      if (hasExportedInvite) {
         int inviteConstructor = stream.readInt32(true);
         if (inviteConstructor != 179611673) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(inviteConstructor, expected);
         }
         exportedInvite = ExtensionsKt1.readChatInviteExported(stream);
      } else {
         exportedInvite = null;
      }

      // vector constructor
      int botInfoVector = stream.readInt32(true);
      // Unlike the other vector checks in this method, this one is unconditional and reports
      // 481674261 as the expected constructor in the exception.
      if (botInfoVector != 481674261) {
         int[] expected = {481674261};
         throw new UnknownConstructorException(botInfoVector, expected);
      }
      int botInfoCount = stream.readInt32(true);
      // A count of zero gives an empty list. A negative count makes the ArrayList constructor
      // throw IllegalArgumentException before any element is read.
      ArrayList botInfo = new ArrayList<>(botInfoCount);
      for (int index = 0; index < botInfoCount; index++) {
         botInfo.add((BotInfo)Serializer.readObject(BotInfo.DEFAULT_INSTANCE, stream));
      }

      Long migratedFromChatId;
      if (hasMigratedFrom) {
         migratedFromChatId = stream.readInt64(true);
      } else {
         migratedFromChatId = null;
      }

      Integer migratedFromMaxId;
      // Bit 4 (value 16) gates both migratedFromChatId (int64) and this int32, so the two are
      // present or absent together.
      if (hasMigratedFrom) {
         migratedFromMaxId = stream.readInt32(true);
      } else {
         migratedFromMaxId = null;
      }

      Integer pinnedMsgId;
      if (hasPinnedMsgId) {
         pinnedMsgId = stream.readInt32(true);
      } else {
         pinnedMsgId = null;
      }

      StickerSet stickerSet;
      if (hasStickerSet) {
         stickerSet = (StickerSet)Serializer.readObject(StickerSet.CREATOR, stream);
      } else {
         stickerSet = null;
      }

      Integer availableMinId;
      if (hasAvailableMinId) {
         availableMinId = stream.readInt32(true);
      } else {
         availableMinId = null;
      }

      Integer folderId;
      if (hasFolderId) {
         folderId = stream.readInt32(true);
      } else {
         folderId = null;
      }

      ArrayList availableReactions = null;
      // linkedChatId is read here, between folderId and location, although its flag is bit 14. It
      // keeps the null it was declared with when that bit is clear.
      if (hasLinkedChatId) {
         linkedChatId = stream.readInt64(true);
      }

      ChannelLocation location;
      if (hasLocation) {
         int locationConstructor = stream.readInt32(true);
         // -1078612597 yields the shared ChannelLocationEmpty and nothing more is read. 547062491
         // is followed by a typed geo point and then an address string. Anything else throws.
         if (locationConstructor != -1078612597) {
            if (locationConstructor != 547062491) {
               int[] expected = new int[0];
               throw new UnknownConstructorException(locationConstructor, expected);
            }
            GeoPoint geoPoint = (GeoPoint)Serializer.readTypedObject(ObjectDecoder2.geoPointReader, stream);
            String address = stream.readString(true);
            // A null address throws only after the geo point has already been consumed from the
            // stream.
            Intrinsics.checkNotNull(address);
            location = new ChannelLocationPoint(geoPoint, address);
         } else {
            location = ChannelLocationEmpty.INSTANCE;
         }
      } else {
         location = null;
      }

      Integer slowmodeSeconds;
      if (hasSlowmodeSeconds) {
         slowmodeSeconds = stream.readInt32(true);
      } else {
         slowmodeSeconds = null;
      }

      Integer slowmodeNextSendDate;
      if (hasSlowmodeNextSendDate) {
         slowmodeNextSendDate = stream.readInt32(true);
      } else {
         slowmodeNextSendDate = null;
      }

      Integer statsDc;
      if (hasStatsDc) {
         // statsDc follows the slowmode values on the wire even though its flag (4096, bit 12) is
         // lower than theirs.
         statsDc = stream.readInt32(true);
      } else {
         statsDc = null;
      }

      // pts has no flag and is always present. Its position, between the optional statsDc and
      // call, is correct only if every earlier flag-gated read was honored.
      int pts = stream.readInt32(true);
      InputGroupCall call;
      if (hasCall) {
         call = (InputGroupCall)Serializer.readObject(InputGroupCall.CREATOR, stream);
      } else {
         call = null;
      }

      Integer ttlPeriod;
      if (hasTtlPeriod) {
         ttlPeriod = stream.readInt32(true);
      } else {
         ttlPeriod = null;
      }

      ArrayList pendingSuggestions;
      if (hasPendingSuggestions) {
         // The vector must start with 481674261, but unlike the bot info check, this exception
         // carries no expected ids.
         int vectorConstructor = stream.readInt32(true);
         if (vectorConstructor != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(vectorConstructor, expected);
         }
         int count = stream.readInt32(true);
         pendingSuggestions = new ArrayList<>(count);
         for (int index = 0; index < count; index++) {
            String suggestion = stream.readString(true);
            // If readString returns null, this throws NullPointerException mid-vector, leaving the
            // list partly filled and the stream inside the vector.
            Intrinsics.checkNotNullExpressionValue(suggestion, "readString(...)");
            pendingSuggestions.add(suggestion);
         }
      } else {
         pendingSuggestions = null;
      }

      Peer defaultJoinAs;
      if (hasDefaultJoinAs) {
         defaultJoinAs = (Peer)Serializer.readTypedObject(peerFactory, stream);
      } else {
         defaultJoinAs = null;
      }

      String themeEmoticon;
      if (hasThemeEmoticon) {
         themeEmoticon = stream.readString(true);
      } else {
         themeEmoticon = null;
      }

      Integer requestsPending;
      if (hasRequests) {
         requestsPending = stream.readInt32(true);
      } else {
         requestsPending = null;
      }

      ArrayList recentRequesters;
      // Bit 28 gates both requestsPending, read just above, and this vector. With the bit set, the
      // int32 count comes before the vector constructor.
      if (hasRequests) {
         int vectorConstructor = stream.readInt32(true);
         if (vectorConstructor != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(vectorConstructor, expected);
         }
         int count = stream.readInt32(true);
         recentRequesters = new ArrayList<>(count);
         // The loop has no body. Each call returns the index to continue from, and the loop stops
         // only when that returned value reaches count, so the call must advance it for the loop
         // to end.
         for (int index = 0; index < count; index = Serializer.readLongInto(stream, true, recentRequesters, index, 1)) {
         }
      } else {
         recentRequesters = null;
      }

      Peer defaultSendAs;
      if (hasDefaultSendAs) {
         defaultSendAs = (Peer)Serializer.readTypedObject(peerFactory, stream);
      } else {
         defaultSendAs = null;
      }

      // Bit 30 (1073741824) is the highest bit tested. When it is clear, availableReactions keeps
      // the null it was given at declaration.
      if (hasAvailableReactions) {
         int vectorConstructor = stream.readInt32(true);
         if (vectorConstructor != 481674261) {
            int[] expected = new int[0];
            throw new UnknownConstructorException(vectorConstructor, expected);
         }
         int count = stream.readInt32(true);
         availableReactions = new ArrayList<>(count);
         for (int index = 0; index < count; index++) {
            String reaction = stream.readString(true);
            Intrinsics.checkNotNullExpressionValue(reaction, "readString(...)");
            availableReactions.add(reaction);
         }
      }

      // about is checked only after every field has been consumed. A null about therefore still
      // moves the stream to the end of the object before the NullPointerException.
      Intrinsics.checkNotNull(about);
      // The argument order must match the ChannelFull constructor exactly. Many adjacent arguments
      // share a type (Integer, Long, ArrayList), so a swap would compile and silently misassign
      // values.
      return new ChannelFull(canViewParticipants, canSetUsername, canSetStickers, hiddenPrehistory, canSetLocation, hasScheduled, canViewStats, blocked, id, about, participantsCount, adminsCount, kickedCount, bannedCount, onlineCount, readInboxMaxId, readOutboxMaxId, unreadCount, chatPhoto, notifySettings, exportedInvite, botInfo, migratedFromChatId, migratedFromMaxId, pinnedMsgId, stickerSet, availableMinId, folderId, linkedChatId, location, slowmodeSeconds, slowmodeNextSendDate, statsDc, pts, call, ttlPeriod, pendingSuggestions, defaultJoinAs, themeEmoticon, requestsPending, recentRequesters, defaultSendAs, availableReactions);
   }
}
