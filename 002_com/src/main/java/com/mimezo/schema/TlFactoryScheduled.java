package com.mimezo.schema;

import com.mimezo.api2.MessageRequest;
import com.mimezo.api2.StickerSetNotModified;
import com.mimezo.api2.TypeReader;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Builds the update types listed in the switches below, with one instance per type, chosen by
 * variant. All five switches must keep the same index-to-type order. Moving a case in one of them
 * without the others pairs a constructor id with the wrong reader and the wrong cast.
 */
public final class TlFactoryScheduled implements BareFactory {

    /**
     * The named cases cover 0 to 28. Any other value, negatives included, falls to the default
     * branch of every switch and behaves as the UpdateShortMessage factory.
     */
    public final int variant;

    public TlFactoryScheduled(int variant) {
        this.variant = variant;
    }

    @Override
    public final int getConstructorId() {
        // A fixed constructor id per variant, in the same order as the switches below; no
        // uniqueness check is made here.
        switch (variant) {
            case 0:  return -2022103423;
            case 1:  return -1991136273;
            case 2:  return 1656358105;
            case 3:  return 522914557;
            case 4:  return 967122427;
            case 5:  return 1753886890;
            case 6:  return -1094555409;
            case 7:  return 610945826;
            case 8:  return -1147422299;
            case 9:  return -1263546448;
            case 10: return 1786671974;
            case 11: return 1885586395;
            case 12: return 1633900061;
            case 13: return -1425052898;
            case 14: return 643940105;
            case 15: return 1538885128;
            case 16: return -99664734;
            case 17: return -309990731;
            case 18: return -298113238;
            case 19: return -693004986;
            case 20: return 1767677564;
            case 21: return -1842450928;
            case 22: return -1218471511;
            case 23: return -1667805217;
            case 24: return 791617983;
            case 25: return -270109761;
            case 26: return -337352679;
            case 27: return 2027216577;
            case 28: return 1299050149;
            default: return 826001400;
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean makeDeepCopy) {
        switch (variant) {
            case 0:  return (UpdateMiniAppPush) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 1:  return (UpdateNewAuthorization) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 2:  return (UpdateNewChannelMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 3:  return (UpdateNewMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 4:  return (UpdateNewScheduledMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 5:  return (UpdateNewStickerSet) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 6:  return (UpdateNotifySettings) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 7:  return (UpdatePeerBlocked) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 8:  return (UpdatePeerHistoryTTL) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 9:  return (UpdatePeerLocated) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 10: return (UpdatePeerSettings) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 11: return (UpdatePendingJoinRequests) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 12: return (UpdatePendingMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 13: return (UpdatePhoneCall) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 14: return (UpdatePhoneCallSignalingData) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 15: return (UpdatePinnedChannelMessages) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 16: return (UpdatePinnedDialogs) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 17: return (UpdatePinnedMessages) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 18: return (UpdatePrivacy) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 19: return (UpdateReadChannelDiscussionInbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 20: return (UpdateReadChannelDiscussionOutbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 21: return (UpdateReadChannelInbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 22: return (UpdateReadChannelOutbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 23: return (UpdateReadHistoryInbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 24: return (UpdateReadHistoryOutbox) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 25: return (UpdateReadMessagesContents) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 26: return (UpdateServiceNotification) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 27: return (UpdateShort) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            case 28: return (UpdateShortChatMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
            default: return (UpdateShortMessage) Serializer.createObject(this, constructorId, stream, makeDeepCopy);
        }
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        switch (variant) {
            case 0:  return (UpdateMiniAppPush) Serializer.createObjectPartial(this, constructorId, stream);
            case 1:  return (UpdateNewAuthorization) Serializer.createObjectPartial(this, constructorId, stream);
            case 2:  return (UpdateNewChannelMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 3:  return (UpdateNewMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 4:  return (UpdateNewScheduledMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 5:  return (UpdateNewStickerSet) Serializer.createObjectPartial(this, constructorId, stream);
            case 6:  return (UpdateNotifySettings) Serializer.createObjectPartial(this, constructorId, stream);
            case 7:  return (UpdatePeerBlocked) Serializer.createObjectPartial(this, constructorId, stream);
            case 8:  return (UpdatePeerHistoryTTL) Serializer.createObjectPartial(this, constructorId, stream);
            case 9:  return (UpdatePeerLocated) Serializer.createObjectPartial(this, constructorId, stream);
            case 10: return (UpdatePeerSettings) Serializer.createObjectPartial(this, constructorId, stream);
            case 11: return (UpdatePendingJoinRequests) Serializer.createObjectPartial(this, constructorId, stream);
            case 12: return (UpdatePendingMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 13: return (UpdatePhoneCall) Serializer.createObjectPartial(this, constructorId, stream);
            case 14: return (UpdatePhoneCallSignalingData) Serializer.createObjectPartial(this, constructorId, stream);
            case 15: return (UpdatePinnedChannelMessages) Serializer.createObjectPartial(this, constructorId, stream);
            case 16: return (UpdatePinnedDialogs) Serializer.createObjectPartial(this, constructorId, stream);
            case 17: return (UpdatePinnedMessages) Serializer.createObjectPartial(this, constructorId, stream);
            case 18: return (UpdatePrivacy) Serializer.createObjectPartial(this, constructorId, stream);
            case 19: return (UpdateReadChannelDiscussionInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 20: return (UpdateReadChannelDiscussionOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 21: return (UpdateReadChannelInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 22: return (UpdateReadChannelOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 23: return (UpdateReadHistoryInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 24: return (UpdateReadHistoryOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 25: return (UpdateReadMessagesContents) Serializer.createObjectPartial(this, constructorId, stream);
            case 26: return (UpdateServiceNotification) Serializer.createObjectPartial(this, constructorId, stream);
            case 27: return (UpdateShort) Serializer.createObjectPartial(this, constructorId, stream);
            case 28: return (UpdateShortChatMessage) Serializer.createObjectPartial(this, constructorId, stream);
            default: return (UpdateShortMessage) Serializer.createObjectPartial(this, constructorId, stream);
        }
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        switch (variant) {
            case 0:  return (UpdateMiniAppPush) Serializer.createObjectPartial(this, constructorId, stream);
            case 1:  return (UpdateNewAuthorization) Serializer.createObjectPartial(this, constructorId, stream);
            case 2:  return (UpdateNewChannelMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 3:  return (UpdateNewMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 4:  return (UpdateNewScheduledMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 5:  return (UpdateNewStickerSet) Serializer.createObjectPartial(this, constructorId, stream);
            case 6:  return (UpdateNotifySettings) Serializer.createObjectPartial(this, constructorId, stream);
            case 7:  return (UpdatePeerBlocked) Serializer.createObjectPartial(this, constructorId, stream);
            case 8:  return (UpdatePeerHistoryTTL) Serializer.createObjectPartial(this, constructorId, stream);
            case 9:  return (UpdatePeerLocated) Serializer.createObjectPartial(this, constructorId, stream);
            case 10: return (UpdatePeerSettings) Serializer.createObjectPartial(this, constructorId, stream);
            case 11: return (UpdatePendingJoinRequests) Serializer.createObjectPartial(this, constructorId, stream);
            case 12: return (UpdatePendingMessage) Serializer.createObjectPartial(this, constructorId, stream);
            case 13: return (UpdatePhoneCall) Serializer.createObjectPartial(this, constructorId, stream);
            case 14: return (UpdatePhoneCallSignalingData) Serializer.createObjectPartial(this, constructorId, stream);
            case 15: return (UpdatePinnedChannelMessages) Serializer.createObjectPartial(this, constructorId, stream);
            case 16: return (UpdatePinnedDialogs) Serializer.createObjectPartial(this, constructorId, stream);
            case 17: return (UpdatePinnedMessages) Serializer.createObjectPartial(this, constructorId, stream);
            case 18: return (UpdatePrivacy) Serializer.createObjectPartial(this, constructorId, stream);
            case 19: return (UpdateReadChannelDiscussionInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 20: return (UpdateReadChannelDiscussionOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 21: return (UpdateReadChannelInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 22: return (UpdateReadChannelOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 23: return (UpdateReadHistoryInbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 24: return (UpdateReadHistoryOutbox) Serializer.createObjectPartial(this, constructorId, stream);
            case 25: return (UpdateReadMessagesContents) Serializer.createObjectPartial(this, constructorId, stream);
            case 26: return (UpdateServiceNotification) Serializer.createObjectPartial(this, constructorId, stream);
            case 27: return (UpdateShort) Serializer.createObjectPartial(this, constructorId, stream);
            case 28: return (UpdateShortChatMessage) Serializer.createObjectPartial(this, constructorId, stream);
            default: return (UpdateShortMessage) Serializer.createObjectPartial(this, constructorId, stream);
        }
    }

    /**
     * Reads only the body. The type's own constructor id is not read here, although nested objects
     * and vectors do read theirs. Fields are read strictly in wire order, so reordering any read
     * shifts every field after it.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (variant) {
            case 0:
                return readFileLocation(stream);
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 0 gates all three optional fields at once; when it is clear none of them is
                // read and all three stay null. The 64-bit value is always present and comes
                // before them.
                boolean hasDetails = (stream.readInt32(true) & 1) != 0;
                long cd = stream.readInt64(true);
                Integer numValueOf = hasDetails ? Integer.valueOf(stream.readInt32(true)) : null;
                String subtitle = hasDetails ? stream.readString(true) : null;
                String extractMarker = hasDetails ? stream.readString(true) : null;
                UpdateNewAuthorization updates = new UpdateNewAuthorization(hasDetails, cd, numValueOf, subtitle, extractMarker);
                return updates;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageDeletedType message = (MessageDeletedType) Serializer.readObject(TlFactory.messageReader, stream);
                int pts = stream.readInt32(true);
                int count = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(message, "message");
                UpdateNewChannelMessage updateNewChannelMessage = new UpdateNewChannelMessage();
                updateNewChannelMessage.message = message;
                updateNewChannelMessage.pts = pts;
                updateNewChannelMessage.count = count;
                return updateNewChannelMessage;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageDeletedType message2 = (MessageDeletedType) Serializer.readObject(TlFactory.messageReader, stream);
                // Same layout as case 2, except the first int is stored as messageId instead of
                // pts.
                int messageId = stream.readInt32(true);
                int count2 = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(message2, "message");
                UpdateNewMessage updateNewMessage = new UpdateNewMessage();
                updateNewMessage.message = message2;
                updateNewMessage.messageId = messageId;
                updateNewMessage.count = count2;
                return updateNewMessage;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageBase messageA = (MessageBase) Serializer.readObject(TlFactory.messageReader, stream);
                Intrinsics.checkNotNullParameter(messageA, "message");
                UpdateNewScheduledMessage updates = new UpdateNewScheduledMessage();
                updates.message = messageA;
                return updates;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Only two constructors are accepted. The not-modified one is a singleton with no
                // body, so nothing more is read for it. Any other id throws with no expected ids
                // listed, leaving the stream just past that id.
                int constructorId = stream.readInt32(true);
                MessageRequest set;
                if (constructorId != -1240849242) {
                    if (constructorId != -738646805) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    set = StickerSetNotModified.INSTANCE;
                } else {
                    set = TypeReader.readBundle(stream);
                }
                UpdateNewStickerSet updates2 = new UpdateNewStickerSet();
                updates2.set = set;
                return updates2;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int constructorId2 = stream.readInt32(true);
                NotifyPeer notifyPeer;
                // Only the per-peer form carries a body, a nested peer. The three group forms are
                // singletons and consume nothing beyond their id. An unknown id throws before the
                // settings are read.
                switch (constructorId2) {
                    case -1613493288: {
                        Peer peer = (Peer) Serializer.readObject(TlFactory.peerReader, stream);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        PeerMessage notifyPeerForPeer = new PeerMessage();
                        notifyPeerForPeer.peer = peer;
                        notifyPeer = notifyPeerForPeer;
                        break;
                    }
                    case -1261946036:
                        notifyPeer = NotifyUsers.INSTANCE;
                        break;
                    case -1073230141:
                        notifyPeer = NotifyChats.INSTANCE;
                        break;
                    case -703403793:
                        notifyPeer = NotifyBroadcasts.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(constructorId2, new int[0]);
                }
                // The settings always follow the notify peer, whichever form it took.
                PeerNotifySettings notifySettings = (PeerNotifySettings) Serializer.readTypedObject(PeerNotifySettings.FACTORY, stream);
                Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");
                UpdateNotifySettings updates3 = new UpdateNotifySettings();
                updates3.notifyPeer = notifyPeer;
                updates3.notifySettings = notifySettings;
                return updates3;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                Peer peerSet = (Peer) Serializer.readObject(TlFactory.peerReader, stream);
                // The blocked state is encoded as a boolean constructor rather than a flag bit:
                // -1720552011 gives BoolTrue, -1132882121 gives BoolFalse, and anything else
                // throws. The peer has already been consumed by then.
                int constructorId3 = stream.readInt32(true);
                Object boolTrue;
                if (constructorId3 != -1720552011) {
                    if (constructorId3 != -1132882121) {
                        throw new UnknownConstructorException(constructorId3, new int[0]);
                    }
                    boolTrue = BoolFalse.INSTANCE;
                } else {
                    boolTrue = BoolTrue.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(peerSet, "peerId");
                UpdatePeerBlocked updates4 = new UpdatePeerBlocked();
                updates4.peerId = peerSet;
                updates4.blocked = boolTrue;
                return updates4;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Here the peer sits between the flags word and the field that word gates. The TTL
                // is read last and stays null when bit 0 is clear.
                boolean hasHistoryTtl = (stream.readInt32(true) & 1) != 0;
                MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
                Integer historyTtl = hasHistoryTtl ? Integer.valueOf(stream.readInt32(true)) : null;
                Intrinsics.checkNotNullParameter(peer, "peer");
                UpdatePeerHistoryTTL updates5 = new UpdatePeerHistoryTTL();
                updates5.peer = peer;
                updates5.historyTtl = historyTtl;
                return updates5;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                TlFactory reader = TlFactory.peerLocatedReader;
                // vectors start with the vector constructor id
                int vectorId = stream.readInt32(true);
                // The expected vector id is passed into the exception. A count of zero or less
                // gives an empty list. Elements are read one at a time, with no upper bound on
                // count.
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                // A count of zero or less leaves the list empty, not null.
                ArrayList<PeerLocated> elements = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    elements.add((PeerLocated) Serializer.readObject(reader, stream));
                }
                UpdatePeerLocated updates6 = new UpdatePeerLocated();
                updates6.peers = elements;
                return updates6;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer2 = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
                // Peer first, then settings; both are read before either is checked.
                PeerSettings read = (PeerSettings) Serializer.readTypedObject(PeerSettings.CREATOR, stream);
                Intrinsics.checkNotNullParameter(peer2, "peer");
                Intrinsics.checkNotNullParameter(read, "settings");
                UpdatePeerSettings updates7 = new UpdatePeerSettings();
                updates7.peer = peer2;
                updates7.settings = read;
                return updates7;
            }
            case 11:
                return readMessageBatch(stream);
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageBase messageA2 = (MessageBase) Serializer.readObject(TlFactory.messageReader, stream);
                Intrinsics.checkNotNullParameter(messageA2, "message");
                UpdatePendingMessage updates8 = new UpdatePendingMessage();
                updates8.message = messageA2;
                return updates8;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                LongIdentified phoneCall = (LongIdentified) Serializer.readObject(TlFactory.phoneCallReader, stream);
                Intrinsics.checkNotNullParameter(phoneCall, "phoneCall");
                UpdatePhoneCall updates9 = new UpdatePhoneCall();
                updates9.phoneCall = phoneCall;
                return updates9;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long longValue = stream.readInt64(true);
                byte[] bytes = stream.readByteArray(true);
                Intrinsics.checkNotNull(bytes);
                UpdatePhoneCallSignalingData updates10 = new UpdatePhoneCallSignalingData();
                updates10.phoneCallId = longValue;
                updates10.data = bytes;
                return updates10;
            }
            case 15:
                return readDialogList(stream);
            case 16:
                return readOptionalVector(stream);
            case 17:
                return readPeerMessages(stream);
            case 18:
                return readTypedValueList(stream);
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // One bit covers both trailing optionals, which follow the three fixed fields.
                // With bit 0 clear, meta and broadcastPost stay null. For example, flags = 1 reads
                // 8 + 4 + 4 + 8 + 4 = 28 bytes after the flags word, while flags = 0 reads only
                // 16.
                boolean hasBroadcastInfo = (stream.readInt32(true) & 1) != 0;
                long broadcastId = stream.readInt64(true);
                int topMsgId = stream.readInt32(true);
                int readMaxId = stream.readInt32(true);
                Long meta = hasBroadcastInfo ? Long.valueOf(stream.readInt64(true)) : null;
                Integer broadcastPost = hasBroadcastInfo ? Integer.valueOf(stream.readInt32(true)) : null;
                UpdateReadChannelDiscussionInbox updates11 = new UpdateReadChannelDiscussionInbox();
                updates11.broadcastId = broadcastId;
                updates11.topMsgId = topMsgId;
                updates11.readMaxId = readMaxId;
                updates11.meta = meta;
                updates11.broadcastPost = broadcastPost;
                return updates11;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long broadcastId2 = stream.readInt64(true);
                // The second and third values are stored as topMsgId and readMaxId, matching the
                // order used in case 19.
                int fromId = stream.readInt32(true);
                int draftDate = stream.readInt32(true);
                UpdateReadChannelDiscussionOutbox updates12 = new UpdateReadChannelDiscussionOutbox();
                updates12.broadcastId = broadcastId2;
                updates12.topMsgId = fromId;
                updates12.readMaxId = draftDate;
                return updates12;
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The optional int gated by bit 0 sits directly after the flags word and before
                // the channel id. It must be read here, not grouped with the later fields, or
                // every following field shifts.
                Integer meta2 = (stream.readInt32(true) & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                long broadcastId3 = stream.readInt64(true);
                int maxId = stream.readInt32(true);
                int stillUnreadCount = stream.readInt32(true);
                int pts2 = stream.readInt32(true);
                return new UpdateReadChannelInbox(meta2, broadcastId3, maxId, stillUnreadCount, pts2);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long broadcastId4 = stream.readInt64(true);
                int maxId2 = stream.readInt32(true);
                return new UpdateReadChannelOutbox(broadcastId4, maxId2);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Same placement as case 21: the optional int gated by bit 0 comes before the
                // peer, not after it.
                Integer meta3 = (stream.readInt32(true) & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
                Peer peer3 = (Peer) Serializer.readObject(TlFactory.peerReader, stream);
                int maxId3 = stream.readInt32(true);
                int stillUnreadCount2 = stream.readInt32(true);
                int pts3 = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                return new UpdateReadHistoryInbox(meta3, peer3, maxId3, stillUnreadCount2, pts3, ptsCount);
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer4 = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
                int maxId4 = stream.readInt32(true);
                int pts4 = stream.readInt32(true);
                int ptsCount2 = stream.readInt32(true);
                return new UpdateReadHistoryOutbox(peer4, maxId4, pts4, ptsCount2);
            }
            case 25:
                return readPeerCounts(stream);
            case 26:
                return readTLMessage(stream);
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The inner update is read with the primary reader, so any type that reader
                // accepts may be nested. The date always follows it.
                Update2 update = (Update2) Serializer.readObject(TlReader.primaryReader, stream);
                int date = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(update, "update");
                UpdateShort updateShort = new UpdateShort();
                updateShort.update = update;
                updateShort.date = date;
                return updateShort;
            }
            case 28:
                return readFullMessage(stream);
            default:
                return readShortMessage(stream);
        }
    }

    /**
     * Bit 1 gates subtitle and bit 2 gates url; bit 4 is a plain flag with no payload. Subtitle
     * sits between the third string and marker, and url comes after marker, so the reads cannot be
     * grouped by presence. For example, flags = 5 reads subtitle, sets silent, and reads no url.
     */
    public static UpdateMiniAppPush readFileLocation(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean has_subtitle = (flags & 1) != 0;
        boolean has_send_path = (flags & 2) != 0;
        boolean silent = (flags & 4) != 0;
        String bufferString = stream.readString(true);
        String nameString = stream.readString(true);
        String fileName = stream.readString(true);
        String subtitle = has_subtitle ? stream.readString(true) : null;
        String marker = stream.readString(true);
        String url = has_send_path ? stream.readString(true) : null;
        Intrinsics.checkNotNull(bufferString);
        Intrinsics.checkNotNull(nameString);
        Intrinsics.checkNotNull(fileName);
        Intrinsics.checkNotNull(marker);
        UpdateMiniAppPush update = new UpdateMiniAppPush();
        update.bufferString = bufferString;
        update.nameString = nameString;
        update.fileName = fileName;
        update.subtitle = subtitle;
        update.marker = marker;
        update.url = url;
        update.silent = silent;
        return update;
    }

    /**
     * The requester vector is filled one element at a time. The loop relies on each call returning
     * the next index and stops only when that index reaches count. A count of zero or less leaves
     * the list empty.
     */
    public static UpdatePendingJoinRequests readMessageBatch(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
        int requests_pending = stream.readInt32(true);
        int vectorId = stream.readInt32(true);
        int i = 0;
        // An unexpected vector id throws with no expected ids listed, unlike the typed-element
        // readers that list the vector id.
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[0]);
        }
        int count = stream.readInt32(true);
        ArrayList recent_requesters = new ArrayList<>();
        while (i < count) {
            i = Serializer.readElementInto(stream, true, recent_requesters, i, 1);
        }
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdatePendingJoinRequests update = new UpdatePendingJoinRequests();
        update.peer = peer;
        update.requestsPending = requests_pending;
        update.recentRequesters = recent_requesters;
        return update;
    }

    /**
     * Bit 0 only sets pinned and gates no field. The id vector is followed by two ints, stored as
     * pts and ptsCount.
     */
    public static UpdatePinnedChannelMessages readDialogList(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean flag = (stream.readInt32(true) & 1) != 0;
        int i = 0;
        long channel_id = stream.readInt64(true);
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[0]);
        }
        int count = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        while (i < count) {
            i = Serializer.readValueInto(stream, true, messages, i, 1);
        }
        int pts = stream.readInt32(true);
        int projection = stream.readInt32(true);
        UpdatePinnedChannelMessages update = new UpdatePinnedChannelMessages();
        update.pinned = flag;
        update.channelId = channel_id;
        update.messages = messages;
        update.pts = pts;
        update.ptsCount = projection;
        return update;
    }

    /**
     * Bit 1 gates folderId and bit 0 gates the order vector, yet folderId is read first because it
     * comes before the vector on the wire. With bit 0 clear, order stays null rather than empty,
     * so a null order and an empty order are different results. For example, flags = 3 reads the
     * folder id and then the vector, while flags = 1 reads only the vector.
     */
    public static UpdatePinnedDialogs readOptionalVector(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean has_order = (flags & 1) != 0;
        ArrayList<DialogPeer> updates = null;
        Integer folder_id = (flags & 2) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
        if (has_order) {
            DialogPeerReader reader = DialogPeerReader.INSTANCE;
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            // The list is created only when bit 0 is set, so order is never an empty placeholder.
            updates = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                updates.add((DialogPeer) Serializer.readObject(reader, stream));
            }
        }
        UpdatePinnedDialogs update = new UpdatePinnedDialogs();
        update.folderId = folder_id;
        update.order = updates;
        return update;
    }

    /**
     * Same layout as readDialogList, except a peer replaces the 64-bit channel id.
     */
    public static UpdatePinnedMessages readPeerMessages(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean flag = (stream.readInt32(true) & 1) != 0;
        int i = 0;
        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[0]);
        }
        int count = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        while (i < count) {
            i = Serializer.readValueInto(stream, true, messages, i, 1);
        }
        int pts = stream.readInt32(true);
        int projection = stream.readInt32(true);
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdatePinnedMessages update = new UpdatePinnedMessages();
        update.pinned = flag;
        update.peer = peer;
        update.messages = messages;
        update.pts = pts;
        update.ptsCount = projection;
        return update;
    }

    /**
     * The key is one of eight singletons chosen by constructor id, each with no body. An unknown
     * id throws before the rules vector is touched.
     */
    public static UpdatePrivacy readTypedValueList(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        Object privacyKey;
        switch (constructorId) {
            case -1777000467:
                privacyKey = PrivacyKeyProfilePhoto.INSTANCE;
                break;
            case -1137792208:
                privacyKey = PrivacyKeyStatusTimestamp.INSTANCE;
                break;
            case -778378131:
                privacyKey = PrivacyKeyPhoneNumber.INSTANCE;
                break;
            case 961092808:
                privacyKey = PrivacyKeyPhoneP2P.INSTANCE;
                break;
            case 1030105979:
                privacyKey = PrivacyKeyPhoneCall.INSTANCE;
                break;
            case 1124062251:
                privacyKey = PrivacyKeyAddedByPhone.INSTANCE;
                break;
            case 1343122938:
                privacyKey = PrivacyKeyChatInvite.INSTANCE;
                break;
            case 1777096355:
                privacyKey = PrivacyKeyForwards.INSTANCE;
                break;
            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
        // The rules vector always follows the key and is never optional.
        TlReader reader = TlReader.vectorReader;
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList<TypedObject2> rules = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rules.add((TypedObject2) Serializer.readObject(reader, stream));
        }
        UpdatePrivacy update = new UpdatePrivacy();
        update.key = privacyKey;
        update.rules = rules;
        return update;
    }

    /**
     * No flags word: a peer, then an id vector, then two ints stored as pts and ptsCount.
     */
    public static UpdateReadMessagesContents readPeerCounts(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        MessageEntityBase peer = (MessageEntityBase) Serializer.readObject(TlFactory.peerReader, stream);
        int vectorId = stream.readInt32(true);
        int i = 0;
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[0]);
        }
        int count = stream.readInt32(true);
        ArrayList messages = new ArrayList<>();
        while (i < count) {
            i = Serializer.readValueInto(stream, true, messages, i, 1);
        }
        int pts = stream.readInt32(true);
        int projection = stream.readInt32(true);
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateReadMessagesContents update = new UpdateReadMessagesContents();
        update.peer = peer;
        update.messages = messages;
        update.pts = pts;
        update.ptsCount = projection;
        return update;
    }

    /**
     * Bit 0 is only the popup flag. Bit 1 gates the inbox date, which is read right after the
     * flags word. The marker and the entity vector are always present here, unlike in the
     * short-message readers, where the entities are optional.
     */
    public static UpdateServiceNotification readTLMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean popup = (flags & 1) != 0;
        Integer inbox_date = (flags & 2) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
        String type = stream.readString(true);
        String message = stream.readString(true);
        MessageTypeMarker extractMarker = (MessageTypeMarker) Serializer.readObject(TlFactory.messageTypeMarkerReader, stream);
        TlFactory reader = TlFactory.textEntityReader;
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList<TextEntity> entities = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entities.add((TextEntity) Serializer.readObject(reader, stream));
        }
        Intrinsics.checkNotNull(type);
        Intrinsics.checkNotNull(message);
        return new UpdateServiceNotification(popup, inbox_date, type, message, extractMarker, entities);
    }

    /**
     * Bits 2 (out), 16 (mentioned), 32 (mediaUnread) and 8192 (silent) carry no payload. Bits 4,
     * 0x800, 8, 128 and 33554432 (bit 25) each gate one optional field, read in that order after
     * the fixed fields. For example, flags = 2 | 16 | 8192 = 8210 sets out, mentioned and silent
     * and reads no optional field.
     */
    public static UpdateShortChatMessage readFullMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean out = (flags & 2) != 0;
        boolean mentioned = (flags & 16) != 0;
        boolean media_unread = (flags & 32) != 0;
        boolean silent = (flags & 8192) != 0;
        boolean has_from_id = (flags & 4) != 0;
        boolean has_via_bot_id = (flags & 0x800) != 0;
        boolean has_reply_to = (flags & 8) != 0;
        boolean has_entities = (flags & 128) != 0;
        boolean has_ttl_period = (33554432 & flags) != 0;
        int id = stream.readInt32(true);
        long from_id = stream.readInt64(true);
        long chat_id = stream.readInt64(true);
        String message = stream.readString(true);
        // These three ints are stored as pts, ptsCount and date, in that order, whatever the local
        // names say.
        int min_date = stream.readInt32(true);
        int max_date = stream.readInt32(true);
        int fwd_from_id = stream.readInt32(true);
        // Bit 4 gates the forward header; it does not gate either of the 64-bit ids read above.
        MessageFwdHeader messageFwdHeaderRead = has_from_id ? (MessageFwdHeader) Serializer.readTypedObject(MessageFwdHeader.CREATOR, stream) : null;
        Long longValueRead = has_via_bot_id ? Long.valueOf(stream.readInt64(true)) : null;
        MessageReplyHeader messageReplyHeaderRead = has_reply_to ? (MessageReplyHeader) Serializer.readTypedObject(MessageReplyHeader.FACTORY, stream) : null;
        ArrayList<TextEntity> entities = null;
        if (has_entities) {
            TlFactory reader = TlFactory.textEntityReader;
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            entities = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                entities.add((TextEntity) Serializer.readObject(reader, stream));
            }
        }
        // The TTL is the last field and is read after the entities, whether or not the entities
        // were present.
        Integer numValueRead = has_ttl_period ? Integer.valueOf(stream.readInt32(true)) : null;
        Intrinsics.checkNotNull(message);
        UpdateShortChatMessage update = new UpdateShortChatMessage();
        update.out = out;
        update.mentioned = mentioned;
        update.mediaUnread = media_unread;
        update.silent = silent;
        update.id = id;
        update.fromId = from_id;
        update.chatId = chat_id;
        update.message = message;
        update.pts = min_date;
        update.ptsCount = max_date;
        update.date = fwd_from_id;
        update.fwdFrom = messageFwdHeaderRead;
        update.viaBotId = longValueRead;
        update.replyTo = messageReplyHeaderRead;
        update.entities = entities;
        update.ttlPeriod = numValueRead;
        return update;
    }

    /**
     * Same flag layout and optional-field order as readFullMessage. The difference is that the
     * body has a single 64-bit user id where that reader has a sender id and chat id pair. The
     * leading int is stored as the message id.
     */
    public static UpdateShortMessage readShortMessage(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean out = (flags & 2) != 0;
        boolean mentioned = (flags & 16) != 0;
        boolean mediaUnread = (flags & 32) != 0;
        boolean silent = (flags & 8192) != 0;
        boolean hasFwdFrom = (flags & 4) != 0;
        boolean hasViaBotId = (flags & 0x800) != 0;
        boolean hasReplyTo = (flags & 8) != 0;
        boolean hasEntities = (flags & 128) != 0;
        boolean hasTtlPeriod = (33554432 & flags) != 0;
        int fromId = stream.readInt32(true);
        long userId = stream.readInt64(true);
        String message = stream.readString(true);
        int pts = stream.readInt32(true);
        int ptsCount = stream.readInt32(true);
        int date = stream.readInt32(true);
        MessageFwdHeader fromIdRead = hasFwdFrom ? (MessageFwdHeader) Serializer.readTypedObject(MessageFwdHeader.CREATOR, stream) : null;
        Long viaBotId = hasViaBotId ? Long.valueOf(stream.readInt64(true)) : null;
        MessageReplyHeader replyTo = hasReplyTo ? (MessageReplyHeader) Serializer.readTypedObject(MessageReplyHeader.FACTORY, stream) : null;
        ArrayList<TextEntity> entitiesRead = null;
        if (hasEntities) {
            TlFactory reader = TlFactory.textEntityReader;
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            entitiesRead = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                entitiesRead.add((TextEntity) Serializer.readObject(reader, stream));
            }
        }
        Integer ttlPeriod = hasTtlPeriod ? Integer.valueOf(stream.readInt32(true)) : null;
        Intrinsics.checkNotNull(message);
        UpdateShortMessage updateShortMessage = new UpdateShortMessage();
        updateShortMessage.out = out;
        updateShortMessage.mentioned = mentioned;
        updateShortMessage.mediaUnread = mediaUnread;
        updateShortMessage.silent = silent;
        updateShortMessage.id = fromId;
        updateShortMessage.userId = userId;
        updateShortMessage.message = message;
        updateShortMessage.pts = pts;
        updateShortMessage.ptsCount = ptsCount;
        updateShortMessage.date = date;
        updateShortMessage.fwdFrom = fromIdRead;
        updateShortMessage.viaBotId = viaBotId;
        updateShortMessage.replyTo = replyTo;
        updateShortMessage.entities = entitiesRead;
        updateShortMessage.ttlPeriod = ttlPeriod;
        return updateShortMessage;
    }
}
