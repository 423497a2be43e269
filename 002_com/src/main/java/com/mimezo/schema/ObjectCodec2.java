package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Each instance handles one schema type, chosen by index. The same index selects that type's
 * constructor id in getConstructorId, its body reader in read, and its cast target in readChecked,
 * readStrict and readStrictItem, so the five switches must stay in step. Any index other than 0 to
 * 28, including a negative one, falls to the default branch and is treated as PhotoItem.
 */
public final class ObjectCodec2 implements BareFactory {
    public final int index;

    /**
     * No range check is made here, so an index outside 0 to 28 is not rejected and quietly selects
     * the default PhotoItem branch everywhere.
     */
    public ObjectCodec2(int index) {
        this.index = index;
    }

    @Override // com.mimezo.tl2.BareFactory
    public final int getConstructorId() {
        // Maps index to the 32-bit constructor id that precedes this type on the wire. Some types
        // carry the same id elsewhere in this file, so a change here must be matched there: index
        // 26 is the id that readResultVector checks before each connection entry.
        switch (this.index) {
            case 0:
                return 1017491692;
            case 1:
                return 886196148;
            case 2:
                return -1973033641;
            case 3:
                return 1163625789;
            case 4:
                return -1910892683;
            case 5:
                return -1613493288;
            case 6:
                return 1355019050;
            case 7:
                return 687809987;
            case 8:
                return -368917890;
            case 9:
                return -1868808300;
            case 10:
                return -842892769;
            case 11:
                return -386039788;
            case 12:
                return -1566230754;
            case 13:
                return 918946202;
            case 14:
                return -901375139;
            case 15:
                return -1353671392;
            case 16:
                return -118740917;
            case 17:
                return -1525149427;
            case 18:
                return 1498486562;
            case 19:
                return 912311057;
            case 20:
                return 1355435489;
            case 21:
                return 1399245077;
            case 22:
                return -1770029977;
            case 23:
                return -58224696;
            case 24:
                return 347139340;
            case 25:
                return -987599081;
            case 26:
                return 1667228533;
            case 27:
                return 35527382;
            case 28:
                return 590459437;
            default:
                return -82216347;
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Dispatches to a reader for the body only. Every reader starts at the first field (flags
        // or data), so the stream must already be past this type's constructor id when read is
        // called.
        switch (this.index) {
            case 0:
                return readOptionAndDate_1017491692(stream);
            case 1:
                return readOptionAndTs_886196148(stream);
            case 2:
                return readHashesList_1973033641(stream);
            case 3:
                return readCountsBundle_1163625789(stream);
            case 4:
                return readDcTriple_1910892683(stream);
            case 5:
                return readPeerHolder_1613493288(stream);
            case 6:
                return readSaltBytes_1355019050(stream);
            case 7:
                return readSaltBytes_687809987(stream);
            case 8:
                return readProviderIds_368917890(stream);
            case 9:
                return readPaymentInfoBundle_1868808300(stream);
            case 10:
                return readTitlePair_842892769(stream);
            case 11:
                return readDatedPeer_386039788(stream);
            case 12:
                return readPeerIdWrapper_1566230754(stream);
            case 13:
                return readPeerIdWrapper_918946202(stream);
            case 14:
                return readDistanceTriple_901375139(stream);
            case 15:
                return readNotificationPrefs_1353671392(stream);
            case 16:
                return readExpiryWrapper_118740917(stream);
            case 17:
                return readVisibilityFlags_1525149427(stream);
            case 18:
                return readPeerIdWrapper_1498486562(stream);
            case 19:
                return readFrameHeader(stream);
            case 20:
                return readOptionalBundle(stream);
            case 21:
                return readCallIdOnly_1399245077(stream);
            case 22:
                return readResultVector(stream);
            case 23:
                return readFlagGroup_58224696(stream);
            case 24:
                return readPlainHeader(stream);
            case 25:
                return readShortHeader(stream);
            case 26:
                return readNamedEntry(stream);
            case 27:
                return readStringTriple_35527382(stream);
            case 28:
                return readIdOnly_590459437(stream);
            default:
                return readBundleList(stream);
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // The cast only narrows the declared type. If readCheckedWith returns a non-null object of
        // another class than the one listed for this index, the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                return (MessageUserVoteInputOption) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 1:
                return (MessageUserVoteItem) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 2:
                return (MessageUserVoteMultiple) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 3:
                return (MessageViews) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 4:
                return (NearestDc) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 5:
                return (PeerHolder) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 6:
                return (PasswordKdfAlgoSHA512) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 7:
                return (PasswordKdfAlgoSHA256PBKDF2HMACSHA512) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 8:
                return (PaymentCharge) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 9:
                return (PaymentRequestedInfo) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 10:
                return (PaymentSavedCredentialsCard) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 11:
                return (PeerBlocked) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 12:
                return (PeerChat) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 13:
                return (PeerChannel) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 14:
                return (PeerLocatedItem) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 15:
                return (PeerNotifySettings) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 16:
                return (PeerSelfLocated) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 17:
                return (UserSettings) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 18:
                return (PeerUser) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 19:
                return (PhoneCallAccepted) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 20:
                return (PhoneCallDiscarded) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 21:
                return (PhoneCallEmpty) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 22:
                return (PhoneCallItem) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 23:
                return (PhoneCallProtocol) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 24:
                return (PhoneCallRequested) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 25:
                return (PhoneCallWaiting) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 26:
                return (PhoneConnectionWebrtc) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 27:
                return (PhotoCachedSize) Serializer.readCheckedWith(this, constructorId, stream, exception);
            case 28:
                return (PhotoEmpty) Serializer.readCheckedWith(this, constructorId, stream, exception);
            default:
                return (PhotoItem) Serializer.readCheckedWith(this, constructorId, stream, exception);
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Same index-to-class table as readChecked, but without the exception flag.
        switch (this.index) {
            case 0:
                return (MessageUserVoteInputOption) Serializer.readStrictWith(this, constructorId, stream);
            case 1:
                return (MessageUserVoteItem) Serializer.readStrictWith(this, constructorId, stream);
            case 2:
                return (MessageUserVoteMultiple) Serializer.readStrictWith(this, constructorId, stream);
            case 3:
                return (MessageViews) Serializer.readStrictWith(this, constructorId, stream);
            case 4:
                return (NearestDc) Serializer.readStrictWith(this, constructorId, stream);
            case 5:
                return (PeerHolder) Serializer.readStrictWith(this, constructorId, stream);
            case 6:
                return (PasswordKdfAlgoSHA512) Serializer.readStrictWith(this, constructorId, stream);
            case 7:
                return (PasswordKdfAlgoSHA256PBKDF2HMACSHA512) Serializer.readStrictWith(this, constructorId, stream);
            case 8:
                return (PaymentCharge) Serializer.readStrictWith(this, constructorId, stream);
            case 9:
                return (PaymentRequestedInfo) Serializer.readStrictWith(this, constructorId, stream);
            case 10:
                return (PaymentSavedCredentialsCard) Serializer.readStrictWith(this, constructorId, stream);
            case 11:
                return (PeerBlocked) Serializer.readStrictWith(this, constructorId, stream);
            case 12:
                return (PeerChat) Serializer.readStrictWith(this, constructorId, stream);
            case 13:
                return (PeerChannel) Serializer.readStrictWith(this, constructorId, stream);
            case 14:
                return (PeerLocatedItem) Serializer.readStrictWith(this, constructorId, stream);
            case 15:
                return (PeerNotifySettings) Serializer.readStrictWith(this, constructorId, stream);
            case 16:
                return (PeerSelfLocated) Serializer.readStrictWith(this, constructorId, stream);
            case 17:
                return (UserSettings) Serializer.readStrictWith(this, constructorId, stream);
            case 18:
                return (PeerUser) Serializer.readStrictWith(this, constructorId, stream);
            case 19:
                return (PhoneCallAccepted) Serializer.readStrictWith(this, constructorId, stream);
            case 20:
                return (PhoneCallDiscarded) Serializer.readStrictWith(this, constructorId, stream);
            case 21:
                return (PhoneCallEmpty) Serializer.readStrictWith(this, constructorId, stream);
            case 22:
                return (PhoneCallItem) Serializer.readStrictWith(this, constructorId, stream);
            case 23:
                return (PhoneCallProtocol) Serializer.readStrictWith(this, constructorId, stream);
            case 24:
                return (PhoneCallRequested) Serializer.readStrictWith(this, constructorId, stream);
            case 25:
                return (PhoneCallWaiting) Serializer.readStrictWith(this, constructorId, stream);
            case 26:
                return (PhoneConnectionWebrtc) Serializer.readStrictWith(this, constructorId, stream);
            case 27:
                return (PhotoCachedSize) Serializer.readStrictWith(this, constructorId, stream);
            case 28:
                return (PhotoEmpty) Serializer.readStrictWith(this, constructorId, stream);
            default:
                return (PhotoItem) Serializer.readStrictWith(this, constructorId, stream);
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Dispatches exactly as readStrict does, through readStrictWith, so the two tables must be
        // kept identical.
        switch (this.index) {
            case 0:
                return (MessageUserVoteInputOption) Serializer.readStrictWith(this, constructorId, stream);
            case 1:
                return (MessageUserVoteItem) Serializer.readStrictWith(this, constructorId, stream);
            case 2:
                return (MessageUserVoteMultiple) Serializer.readStrictWith(this, constructorId, stream);
            case 3:
                return (MessageViews) Serializer.readStrictWith(this, constructorId, stream);
            case 4:
                return (NearestDc) Serializer.readStrictWith(this, constructorId, stream);
            case 5:
                return (PeerHolder) Serializer.readStrictWith(this, constructorId, stream);
            case 6:
                return (PasswordKdfAlgoSHA512) Serializer.readStrictWith(this, constructorId, stream);
            case 7:
                return (PasswordKdfAlgoSHA256PBKDF2HMACSHA512) Serializer.readStrictWith(this, constructorId, stream);
            case 8:
                return (PaymentCharge) Serializer.readStrictWith(this, constructorId, stream);
            case 9:
                return (PaymentRequestedInfo) Serializer.readStrictWith(this, constructorId, stream);
            case 10:
                return (PaymentSavedCredentialsCard) Serializer.readStrictWith(this, constructorId, stream);
            case 11:
                return (PeerBlocked) Serializer.readStrictWith(this, constructorId, stream);
            case 12:
                return (PeerChat) Serializer.readStrictWith(this, constructorId, stream);
            case 13:
                return (PeerChannel) Serializer.readStrictWith(this, constructorId, stream);
            case 14:
                return (PeerLocatedItem) Serializer.readStrictWith(this, constructorId, stream);
            case 15:
                return (PeerNotifySettings) Serializer.readStrictWith(this, constructorId, stream);
            case 16:
                return (PeerSelfLocated) Serializer.readStrictWith(this, constructorId, stream);
            case 17:
                return (UserSettings) Serializer.readStrictWith(this, constructorId, stream);
            case 18:
                return (PeerUser) Serializer.readStrictWith(this, constructorId, stream);
            case 19:
                return (PhoneCallAccepted) Serializer.readStrictWith(this, constructorId, stream);
            case 20:
                return (PhoneCallDiscarded) Serializer.readStrictWith(this, constructorId, stream);
            case 21:
                return (PhoneCallEmpty) Serializer.readStrictWith(this, constructorId, stream);
            case 22:
                return (PhoneCallItem) Serializer.readStrictWith(this, constructorId, stream);
            case 23:
                return (PhoneCallProtocol) Serializer.readStrictWith(this, constructorId, stream);
            case 24:
                return (PhoneCallRequested) Serializer.readStrictWith(this, constructorId, stream);
            case 25:
                return (PhoneCallWaiting) Serializer.readStrictWith(this, constructorId, stream);
            case 26:
                return (PhoneConnectionWebrtc) Serializer.readStrictWith(this, constructorId, stream);
            case 27:
                return (PhotoCachedSize) Serializer.readStrictWith(this, constructorId, stream);
            case 28:
                return (PhotoEmpty) Serializer.readStrictWith(this, constructorId, stream);
            default:
                return (PhotoItem) Serializer.readStrictWith(this, constructorId, stream);
        }
    }

    /**
     * Layout: a long then an int, passed straight to the constructor.
     */
    private static MessageUserVoteInputOption readOptionAndDate_1017491692(AbstractSerializedData stream) {
        long userId = stream.readInt64(true);
        int date = stream.readInt32(true);
        return new MessageUserVoteInputOption(userId, date);
    }

    /**
     * Layout: userId, one byte array, then date.
     */
    private static MessageUserVoteItem readOptionAndTs_886196148(AbstractSerializedData stream) {
        long userId = stream.readInt64(true);
        byte[] bytes = stream.readByteArray(true);
        int date = stream.readInt32(true);
        MessageUserVoteItem vote = new MessageUserVoteItem();
        vote.userId = userId;
        vote.option = bytes;
        vote.date = date;
        return vote;
    }

    /**
     * Layout: userId, a vector of byte arrays, then date. The vector must start with the vector
     * constructor id, or reading stops with UnknownConstructorException.
     */
    private static MessageUserVoteMultiple readHashesList_1973033641(AbstractSerializedData stream) throws UnknownConstructorException {
        long userId = stream.readInt64(true);
        int optionsInt = stream.readInt32(true);
        // vector constructor id
        if (optionsInt != 481674261) {
            // A mismatch here means the stream is not at a vector. Reading on would misparse every
            // later field.
            throw new UnknownConstructorException(optionsInt, new int[0]);
        }
        int size_ = stream.readInt32(true);
        // A negative count read from the stream makes the ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList<byte[]> options = new ArrayList<>(size_);
        for (int i = 0; i < size_; i++) {
            byte[] bytes = stream.readByteArray(true);
            options.add(bytes);
        }
        int date = stream.readInt32(true);
        MessageUserVoteMultiple vote = new MessageUserVoteMultiple();
        vote.userId = userId;
        vote.options = options;
        vote.date = date;
        return vote;
    }

    /**
     * Flags bits: 1 views, 2 forwards, 4 replies, read in that order. For example, flags = 5 reads
     * views and then replies, and forwards stays null.
     */
    private static MessageViews readCountsBundle_1163625789(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean hasForwards = (flags & 2) != 0;
        boolean hasReplies = (flags & 4) != 0;
        Integer views = (flags & 1) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer forwards = hasForwards ? Integer.valueOf(stream.readInt32(true)) : null;
        MessageReplies replies = hasReplies ? (MessageReplies) Serializer.readObject(MessageReplies.CREATOR, stream) : null;
        MessageViews views_ = new MessageViews();
        views_.views = views;
        views_.forwards = forwards;
        views_.replies = replies;
        return views_;
    }

    /**
     * Layout: a country string then two dc ints, with thisDc before nearestDc.
     */
    private static NearestDc readDcTriple_1910892683(AbstractSerializedData stream) {
        String country = stream.readString(true);
        int thisDc = stream.readInt32(true);
        int nearestDc = stream.readInt32(true);
        NearestDc dc = new NearestDc();
        dc.country = country;
        dc.thisDc = thisDc;
        dc.nearestDc = nearestDc;
        return dc;
    }

    private static PeerHolder readPeerHolder_1613493288(AbstractSerializedData stream) {
        Peer peer = (Peer) Serializer.readTyped(TlFactory.PEER, stream);
        PeerHolder holder = new PeerHolder();
        holder.peer = peer;
        return holder;
    }

    /**
     * Layout: two byte arrays then an iteration count. The result is built through the constructor
     * here, but through fields in the sibling reader below.
     */
    private static PasswordKdfAlgoSHA512 readSaltBytes_1355019050(AbstractSerializedData stream) {
        byte[] salt1 = stream.readByteArray(true);
        byte[] salt2 = stream.readByteArray(true);
        int iterations = stream.readInt32(true);
        return new PasswordKdfAlgoSHA512(salt1, salt2, iterations);
    }

    /**
     * Same wire layout as the reader above for a different type: salt1, salt2, iterations.
     */
    private static PasswordKdfAlgoSHA256PBKDF2HMACSHA512 readSaltBytes_687809987(AbstractSerializedData stream) {
        byte[] salt1 = stream.readByteArray(true);
        byte[] salt2 = stream.readByteArray(true);
        int iters = stream.readInt32(true);
        PasswordKdfAlgoSHA256PBKDF2HMACSHA512 algo_ = new PasswordKdfAlgoSHA256PBKDF2HMACSHA512();
        algo_.salt1 = salt1;
        algo_.salt2 = salt2;
        algo_.iterations = iters;
        return algo_;
    }

    /**
     * The first string is id and the second is the provider charge id, and this order must not be
     * swapped.
     */
    private static PaymentCharge readProviderIds_368917890(AbstractSerializedData stream) {
        String id = stream.readString(true);
        String id_2 = stream.readString(true);
        PaymentCharge charge = new PaymentCharge();
        charge.id = id;
        charge.providerChargeId = id_2;
        return charge;
    }

    /**
     * Flags bits: 1 name, 2 phone, 4 email, 8 shippingAddress, read in that order and each null
     * when its bit is clear.
     */
    private static PaymentRequestedInfo readPaymentInfoBundle_1868808300(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean hasPhone = (flags & 2) != 0;
        boolean hasEmail = (flags & 4) != 0;
        boolean hasShippingAddress = (flags & 8) != 0;
        String name = (flags & 1) != 0 ? stream.readString(true) : null;
        String phone = hasPhone ? stream.readString(true) : null;
        String email = hasEmail ? stream.readString(true) : null;
        PostAddress shippingAddress = hasShippingAddress ? (PostAddress) Serializer.readObject(PostAddress.FACTORY, stream) : null;
        PaymentRequestedInfo info = new PaymentRequestedInfo();
        info.name = name;
        info.phone = phone;
        info.email = email;
        info.shippingAddress = shippingAddress;
        return info;
    }

    private static PaymentSavedCredentialsCard readTitlePair_842892769(AbstractSerializedData stream) {
        String id = stream.readString(true);
        String title = stream.readString(true);
        PaymentSavedCredentialsCard card = new PaymentSavedCredentialsCard();
        card.id = id;
        card.title = title;
        return card;
    }

    /**
     * The peer object comes first and the date follows it.
     */
    private static PeerBlocked readDatedPeer_386039788(AbstractSerializedData stream) {
        MessageEntityBase peerId = (MessageEntityBase) Serializer.readTyped(TlFactory.PEER, stream);
        int date = stream.readInt32(true);
        PeerBlocked datedPeer = new PeerBlocked();
        datedPeer.peerId = peerId;
        datedPeer.date = date;
        return datedPeer;
    }

    private static PeerChat readPeerIdWrapper_1566230754(AbstractSerializedData stream) {
        long id = stream.readInt64(true);
        return new PeerChat(id);
    }

    private static PeerChannel readPeerIdWrapper_918946202(AbstractSerializedData stream) {
        long id = stream.readInt64(true);
        return new PeerChannel(id);
    }

    /**
     * Wire order is expires before distance.
     */
    private static PeerLocatedItem readDistanceTriple_901375139(AbstractSerializedData stream) {
        MessageEntityBase peer = (MessageEntityBase) Serializer.readTyped(TlFactory.PEER, stream);
        int expires = stream.readInt32(true);
        int distance = stream.readInt32(true);
        PeerLocatedItem triple_ = new PeerLocatedItem();
        triple_.peer = peer;
        triple_.expires = expires;
        triple_.distance = distance;
        return triple_;
    }

    /**
     * Flags bits: 1 showPreviews, 2 silent, 4 muteUntil, 8 sound. Each field is read only when its
     * bit is set and is null otherwise. The two booleans are boxed Bool objects with their own ids
     * on the wire.
     */
    private static PeerNotifySettings readNotificationPrefs_1353671392(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean hasShowPreviews = (flags & 1) != 0;
        boolean hasSilent = (flags & 2) != 0;
        boolean hasMuteUntil = (flags & 4) != 0;
        boolean hasSound = (flags & 8) != 0;
        // silent starts as the true singleton and is reused as the true value for showPreviews
        // below. showPreviews must therefore be resolved before silent is reassigned. Moving the
        // silent block first would make showPreviews pick up false or null.
        Bool silent = BoolTrue.INSTANCE;
        BoolFalse boolFalse = BoolFalse.INSTANCE;
        Bool showPreviews;
        if (hasShowPreviews) {
            int hashCode = stream.readInt32(true);
            // An id of -1720552011 yields the true singleton and -1132882121 yields the false one.
            // Any other id throws before later fields are read.
            if (hashCode != -1720552011) {
                if (hashCode != -1132882121) {
                    throw new UnknownConstructorException(hashCode, new int[0]);
                }
                showPreviews = boolFalse;
            } else {
                showPreviews = silent;
            }
        } else {
            showPreviews = null;
        }
        if (hasSilent) {
            int hashCode2 = stream.readInt32(true);
            // For silent, a true id keeps the initial true singleton, so only the false id needs
            // an assignment.
            if (hashCode2 != -1720552011) {
                if (hashCode2 != -1132882121) {
                    throw new UnknownConstructorException(hashCode2, new int[0]);
                }
                silent = boolFalse;
            }
        } else {
            silent = null;
        }
        Integer muteUntil = hasMuteUntil ? Integer.valueOf(stream.readInt32(true)) : null;
        String sound = hasSound ? stream.readString(true) : null;
        return new PeerNotifySettings(showPreviews, silent, muteUntil, sound);
    }

    private static PeerSelfLocated readExpiryWrapper_118740917(AbstractSerializedData stream) {
        int expires = stream.readInt32(true);
        PeerSelfLocated located = new PeerSelfLocated();
        located.expires = expires;
        return located;
    }

    /**
     * Flags bits 1 to 1024 set booleans. Only bit 64 (geoDistance) and bit 512 (request chat)
     * carry data. For example, flags = 513 sets reportSpam and reads a title string and then a
     * date int, while geoDistance stays null.
     */
    private static UserSettings readVisibilityFlags_1525149427(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean hasRequestChat = (flags & 512) != 0;
        boolean reportSpam = (flags & 1) != 0;
        boolean addContact = (flags & 2) != 0;
        boolean blockContact = (flags & 4) != 0;
        boolean shareContact = (flags & 8) != 0;
        boolean needContactsException = (flags & 16) != 0;
        boolean reportGeo = (flags & 32) != 0;
        boolean autoarchived = (flags & 128) != 0;
        boolean inviteMembers = (flags & 256) != 0;
        boolean requestChatBroadcast = (flags & 1024) != 0;
        // geoDistance comes before the request chat fields on the wire, so this read must stay
        // ahead of them.
        Integer geoDistance = (flags & 64) != 0 ? Integer.valueOf(stream.readInt32(true)) : null;
        // Bit 512 gates two consecutive fields, so title and date are either both read or both
        // null. The title must be read before the date.
        String requestChatTitle = hasRequestChat ? stream.readString(true) : null;
        Integer requestChatDate = hasRequestChat ? Integer.valueOf(stream.readInt32(true)) : null;
        UserSettings settings = new UserSettings();
        settings.reportSpam = reportSpam;
        settings.addContact = addContact;
        settings.blockContact = blockContact;
        settings.shareContact = shareContact;
        settings.needContactsException = needContactsException;
        settings.reportGeo = reportGeo;
        settings.autoarchived = autoarchived;
        settings.inviteMembers = inviteMembers;
        settings.requestChatBroadcast = requestChatBroadcast;
        settings.geoDistance = geoDistance;
        settings.requestChatTitle = requestChatTitle;
        settings.requestChatDate = requestChatDate;
        return settings;
    }

    private static PeerUser readPeerIdWrapper_1498486562(AbstractSerializedData stream) {
        long userId = stream.readInt64(true);
        return new PeerUser(userId);
    }

    private static PhoneCallEmpty readCallIdOnly_1399245077(AbstractSerializedData stream) {
        long callId = stream.readInt64(true);
        return new PhoneCallEmpty(callId);
    }

    /**
     * Flags bits 1 and 2 only set the two booleans. The three ints and the string vector are
     * always present. For example, flags = 3 gives both booleans true and reads no extra field.
     */
    private static PhoneCallProtocol readFlagGroup_58224696(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean boolValue_0 = (flags & 1) != 0;
        boolean boolValue_1 = (flags & 2) != 0;
        int minLabel = stream.readInt32(true);
        int maxLabel = stream.readInt32(true);
        int v = stream.readInt32(true);
        if (v != 481674261) {
            throw new UnknownConstructorException(v, new int[0]);
        }
        int size_ = stream.readInt32(true);
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any string is read.
        ArrayList<String> arrayList = new ArrayList<>(size_);
        for (int i = 0; i < size_; i++) {
            String string = stream.readString(true);
            arrayList.add(string);
        }
        // Argument order differs from wire order: the flag booleans come last here but first on
        // the wire.
        return new PhoneCallProtocol(minLabel, maxLabel, arrayList, boolValue_0, boolValue_1);
    }

    /**
     * Wire order is string, width, height, bytes. The constructor takes width and height first, so
     * the read order and the argument order must not be aligned with each other.
     */
    private static PhotoCachedSize readStringTriple_35527382(AbstractSerializedData stream) {
        String s = stream.readString(true);
        int width = stream.readInt32(true);
        int height = stream.readInt32(true);
        byte[] bytes = stream.readByteArray(true);
        return new PhotoCachedSize(width, height, s, bytes);
    }

    private static PhotoEmpty readIdOnly_590459437(AbstractSerializedData stream) {
        long id = stream.readInt64(true);
        return new PhotoEmpty(id);
    }

    /**
     * Flags bits 8 and 64 only set booleans. All other fields are unconditional, ending with a
     * boxed protocol object.
     */
    public static PhoneCallAccepted readFrameHeader(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean need_debug = (flags & 8) != 0;
        boolean extra = (flags & 64) != 0;
        long id = stream.readInt64(true);
        long access_hash = stream.readInt64(true);
        int date = stream.readInt32(true);
        long admin_id = stream.readInt64(true);
        long participant_id = stream.readInt64(true);
        byte[] g_b = stream.readByteArray(true);
        PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, stream);
        PhoneCallAccepted obj = new PhoneCallAccepted();
        obj.needDebug = need_debug;
        obj.extra = extra;
        obj.id = id;
        obj.accessHash = access_hash;
        obj.date = date;
        obj.adminId = admin_id;
        obj.participantId = participant_id;
        obj.gB = g_b;
        obj.protocol = protocol;
        return obj;
    }

    /**
     * Flags bits: 4 needRating, 8 needDebug and 64 extra carry no data. Bit 1 gates the reason,
     * read after id, and bit 2 gates the duration, read last.
     */
    public static PhoneCallDiscarded readOptionalBundle(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean need_rating = (flags & 4) != 0;
        boolean need_debug = (flags & 8) != 0;
        boolean extra = (flags & 64) != 0;
        boolean has_reason = (flags & 1) != 0;
        boolean has_duration = (flags & 2) != 0;
        long id = stream.readInt64(true);
        PhoneCallDiscardReason reason;
        if (has_reason) {
            int hashCode = stream.readInt32(true);
            // The reason is a boxed constructor id mapped to a singleton. An id not listed here
            // throws, and the duration is then not read.
            switch (hashCode) {
                case -2048646399:
                    reason = PhoneCallDiscardReasonMissed.INSTANCE;
                    break;
                case -1841401781:
                    reason = PhoneCallDiscardReasonOtherCall.INSTANCE;
                    break;
                case -1522581946:
                    reason = PhoneCallDiscardReasonNoPermissions.INSTANCE;
                    break;
                case -527056480:
                    reason = PhoneCallDiscardReasonDisconnect.INSTANCE;
                    break;
                case -84416311:
                    reason = PhoneCallDiscardReasonBusy.INSTANCE;
                    break;
                case 1471006352:
                    reason = PhoneCallDiscardReasonHangup.INSTANCE;
                    break;
                default:
                    throw new UnknownConstructorException(hashCode, new int[0]);
            }
        } else {
            reason = null;
        }
        Integer duration = has_duration ? Integer.valueOf(stream.readInt32(true)) : null;
        PhoneCallDiscarded obj = new PhoneCallDiscarded();
        obj.needRating = need_rating;
        obj.needDebug = need_debug;
        obj.extra = extra;
        obj.id = id;
        obj.reason = reason;
        obj.duration = duration;
        return obj;
    }

    /**
     * Flags bits: 32 p2pAllowed, 8 needDebug, 64 extra. None of them gates a field. startDate is
     * always read, after the connection list.
     */
    public static PhoneCallItem readResultVector(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean p2p_allowed = (flags & 32) != 0;
        boolean need_debug = (flags & 8) != 0;
        boolean extra = (flags & 64) != 0;
        long id = stream.readInt64(true);
        long access_hash = stream.readInt64(true);
        int date = stream.readInt32(true);
        long admin_id = stream.readInt64(true);
        long participant_id = stream.readInt64(true);
        byte[] g_a_or_b = stream.readByteArray(true);
        long key_fingerprint = stream.readInt64(true);
        PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, stream);
        int v = stream.readInt32(true);
        if (v != 481674261) {
            throw new UnknownConstructorException(v, new int[]{481674261});
        }
        int size_ = stream.readInt32(true);
        // A negative count read from the stream makes the ArrayList constructor throw
        // IllegalArgumentException before any element is read.
        ArrayList<PhoneConnectionWebrtc> arrayList = new ArrayList<>(size_);
        for (int i = 0; i < size_; i++) {
            // Unlike the other vectors here, each connection element carries its own constructor
            // id. It must equal PhoneConnectionWebrtc's id (index 26) before readNamedEntry, which
            // reads only the body, is called.
            int ctor = stream.readInt32(true);
            if (ctor != 1667228533) {
                throw new UnknownConstructorException(ctor, new int[0]);
            }
            arrayList.add(readNamedEntry(stream));
        }
        int start_date = stream.readInt32(true);
        PhoneCallItem obj = new PhoneCallItem();
        obj.p2pAllowed = p2p_allowed;
        obj.needDebug = need_debug;
        obj.extra = extra;
        obj.id = id;
        obj.accessHash = access_hash;
        obj.date = date;
        obj.adminId = admin_id;
        obj.participantId = participant_id;
        obj.gAOrB = g_a_or_b;
        obj.keyFingerprint = key_fingerprint;
        obj.protocol = protocol;
        obj.connections = arrayList;
        obj.startDate = start_date;
        return obj;
    }

    /**
     * Same header layout as readFrameHeader: flags bits 8 and 64 set booleans only, and no field
     * is optional.
     */
    public static PhoneCallRequested readPlainHeader(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean boolValue_0 = (flags & 8) != 0;
        boolean boolValue_1 = (flags & 64) != 0;
        long id = stream.readInt64(true);
        long accessHash = stream.readInt64(true);
        int date = stream.readInt32(true);
        long adminId = stream.readInt64(true);
        long participantId = stream.readInt64(true);
        byte[] g_a_hash = stream.readByteArray(true);
        PhoneCallProtocol protocol = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, stream);
        PhoneCallRequested phoneCallRequested = new PhoneCallRequested();
        phoneCallRequested.needDebug = boolValue_0;
        phoneCallRequested.extra = boolValue_1;
        phoneCallRequested.id = id;
        phoneCallRequested.accessHash = accessHash;
        phoneCallRequested.date = date;
        phoneCallRequested.adminId = adminId;
        phoneCallRequested.participantId = participantId;
        phoneCallRequested.gAHash = g_a_hash;
        phoneCallRequested.protocol = protocol;
        return phoneCallRequested;
    }

    /**
     * Flags bit 1 gates receiveDate. The flag sits in the first word, but the value itself comes
     * last, after the protocol object.
     */
    public static PhoneCallWaiting readShortHeader(AbstractSerializedData reader) {
        int flagWord_1 = reader.readInt32(true);
        boolean boolValue_0 = (8 & flagWord_1) != 0;
        boolean boolValue_1 = (64 & flagWord_1) != 0;
        boolean boolValue_2 = (flagWord_1 & 1) != 0;
        long id = reader.readInt64(true);
        long accessHash = reader.readInt64(true);
        int date = reader.readInt32(true);
        long adminId = reader.readInt64(true);
        long participantId = reader.readInt64(true);
        PhoneCallProtocol protocol_2 = (PhoneCallProtocol) Serializer.readObject(PhoneCallProtocol.FACTORY, reader);
        // A clear bit 1 leaves receiveDate null rather than zero.
        Integer receiveDate = boolValue_2 ? Integer.valueOf(reader.readInt32(true)) : null;
        PhoneCallWaiting shortHeader_ = new PhoneCallWaiting();
        shortHeader_.needDebug = boolValue_0;
        shortHeader_.extra = boolValue_1;
        shortHeader_.id = id;
        shortHeader_.accessHash = accessHash;
        shortHeader_.date = date;
        shortHeader_.adminId = adminId;
        shortHeader_.participantId = participantId;
        shortHeader_.protocol = protocol_2;
        shortHeader_.receiveDate = receiveDate;
        return shortHeader_;
    }

    /**
     * Reads only the body. Callers such as readResultVector must consume the constructor id first.
     * Flags bits 1 and 2 set turn and stun and gate no field.
     */
    public static PhoneConnectionWebrtc readNamedEntry(AbstractSerializedData stream) {
        int flags = stream.readInt32(true);
        boolean turn = (flags & 1) != 0;
        boolean stun = (flags & 2) != 0;
        long id = stream.readInt64(true);
        String ip = stream.readString(true);
        String ipv6 = stream.readString(true);
        int port = stream.readInt32(true);
        String username = stream.readString(true);
        String password = stream.readString(true);
        PhoneConnectionWebrtc connection = new PhoneConnectionWebrtc();
        connection.turn = turn;
        connection.stun = stun;
        connection.id = id;
        connection.ip = ip;
        connection.ipv6 = ipv6;
        connection.port = port;
        connection.username = username;
        connection.password = password;
        return connection;
    }

    /**
     * Flags bit 1 only sets the stickers boolean. Bit 2 gates the video size vector. The photo
     * size vector and dc_id are always present.
     */
    public static PhotoItem readBundleList(AbstractSerializedData stream) throws UnknownConstructorException {
        int flags = stream.readInt32(true);
        boolean has_stickers = (flags & 1) != 0;
        boolean has_video_sizes = (flags & 2) != 0;
        long id = stream.readInt64(true);
        long access_hash = stream.readInt64(true);
        byte[] file_reference = stream.readByteArray(true);
        int date = stream.readInt32(true);
        // Each photo size element is read through this reader, which is fetched once for the whole
        // loop.
        PhotoSizeReader sizesReader = PhotoSizeReader.INSTANCE;
        int v = stream.readInt32(true);
        if (v != 481674261) {
            throw new UnknownConstructorException(v, new int[]{481674261});
        }
        int size_ = stream.readInt32(true);
        // A vector with a count of zero gives an empty list. A negative count throws
        // IllegalArgumentException from the ArrayList constructor.
        ArrayList<PhotoSize> sizes = new ArrayList<>(size_);
        for (int i = 0; i < size_; i++) {
            sizes.add((PhotoSize) Serializer.readTyped(sizesReader, stream));
        }
        // An absent video size vector gives null, not an empty list, so callers can tell "not
        // sent" from "sent empty".
        ArrayList<VideoSize> video_sizes;
        if (has_video_sizes) {
            int v2 = stream.readInt32(true);
            // The second vector is checked the same way as the first. A wrong id throws before
            // dc_id is reached.
            if (v2 != 481674261) {
                throw new UnknownConstructorException(v2, new int[]{481674261});
            }
            int size_2 = stream.readInt32(true);
            video_sizes = new ArrayList<>(size_2);
            for (int i2 = 0; i2 < size_2; i2++) {
                video_sizes.add((VideoSize) Serializer.readObject(VideoSize.CREATOR, stream));
            }
        } else {
            video_sizes = null;
        }
        // dc_id follows the optional video sizes, so it is read only after that block has consumed
        // its bytes or been skipped.
        int dc_id = stream.readInt32(true);
        return new PhotoItem(has_stickers, id, access_hash, file_reference, date, sizes, video_sizes, dc_id);
    }
}
