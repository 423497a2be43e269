package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

/**
 * Reads one bare schema object without a leading constructor id; `kind` picks which of thirty
 * types this instance handles. Kinds 0 to 28 are matched explicitly, and any other value, negative
 * included, falls to the last type (UpdateChatParticipants) in every switch below.
 */
public final class ObjectFactory implements BareFactory {
    /**
     * Fixed at construction. The same number selects the decoder in read(), the id in
     * getConstructorId() and the cast in create(), createPartial() and readPartial(), so a new
     * kind needs a branch in all five switches at the same position.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Wire order is a flags word, queryId, userId, peer, msgId, chatInstance, then optional data
     * and optional gameShortName. Reading out of this order shifts every later field.
     */
    public static UpdateBotCallbackQuery readUpdateBotCallbackQuery(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only bits 1 and 2 of the flags are consulted; other set bits are ignored and add nothing
        // to the payload.
        int flags = stream.readInt32(true);
        // Bit 1 gates data and bit 2 gates gameShortName. They are independent, so both, either or
        // neither may be present, e.g. flags = 3 reads both and flags = 0 leaves both null.
        boolean hasData = (flags & 1) != 0;
        boolean hasGameShortName = (flags & 2) != 0;
        long queryId = stream.readInt64(true);
        long userId = stream.readInt64(true);
        // Peer carries its own constructor id and is resolved through the PEER decoder, unlike the
        // fixed-width fields around it.
        Peer peer = (Peer) Serializer.readPolymorphic(TlFactory.PEER, stream);
        int msgId = stream.readInt32(true);
        long chatInstance = stream.readInt64(true);
        // data comes before gameShortName on the wire whenever both flags are set.
        byte[] data = hasData ? stream.readByteArray(true) : null;
        String gameShortName = hasGameShortName ? stream.readString(true) : null;
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateBotCallbackQuery updateBotCallbackQuery = new UpdateBotCallbackQuery();
        updateBotCallbackQuery.queryId = queryId;
        updateBotCallbackQuery.userId = userId;
        updateBotCallbackQuery.peer = peer;
        updateBotCallbackQuery.msgId = msgId;
        updateBotCallbackQuery.chatInstance = chatInstance;
        updateBotCallbackQuery.data = data;
        updateBotCallbackQuery.gameShortName = gameShortName;
        return updateBotCallbackQuery;
    }

    /**
     * Every field here is mandatory; there is no flags word.
     */
    public static UpdateBotChatInviteRequester readUpdateBotChatInviteRequester(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.PEER, stream);
        int date = stream.readInt32(true);
        long userId = stream.readInt64(true);
        String about = stream.readString(true);
        // invite is the one boxed field in this record: its constructor id is read and checked
        // here, then the body is read bare. Calling readChatInviteExported without this check
        // would treat the id as the first body field.
        int constructorId = stream.readInt32(true);
        // Exactly one constructor is accepted for invite; any other id aborts the whole update
        // with UnknownConstructorException and no expected-id list.
        if (constructorId != 179611673) {
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        // qts is read only after the full invite body, so the invite reader must consume exactly
        // its own bytes.
        ChatInviteExported invite = TlObjectFactory.readChatInviteExported(stream);
        int qts = stream.readInt32(true);
        Intrinsics.checkNotNull(about);
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateBotChatInviteRequester updateBotChatInviteRequester = new UpdateBotChatInviteRequester();
        updateBotChatInviteRequester.peer = peer;
        updateBotChatInviteRequester.date = date;
        updateBotChatInviteRequester.userId = userId;
        updateBotChatInviteRequester.about = about;
        updateBotChatInviteRequester.invite = invite;
        updateBotChatInviteRequester.qts = qts;
        return updateBotChatInviteRequester;
    }

    /**
     * Reads peer, botId, then a boxed vector of BotCommand.
     */
    public static UpdateBotCommands readUpdateBotCommands(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.PEER, stream);
        long botId = stream.readInt64(true);
        // The vector header id must match before the element count is read. A mismatch reports
        // this single id as the expected one.
        int vectorId = stream.readInt32(true);
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        // A negative count makes ArrayList throw IllegalArgumentException here rather than
        // UnknownConstructorException. Zero yields an empty list, never null.
        ArrayList commands = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each element is read through BotCommand.FACTORY; a failure partway leaves the stream
            // mid-vector.
            commands.add((BotCommand) Serializer.readTyped(BotCommand.FACTORY, stream));
        }
        Intrinsics.checkNotNullParameter(peer, "peer");
        UpdateBotCommands updateBotCommands = new UpdateBotCommands();
        updateBotCommands.peer = peer;
        updateBotCommands.botId = botId;
        updateBotCommands.commands = commands;
        return updateBotCommands;
    }

    /**
     * Wire order is flags, queryId, userId, query, optional geo (bit 1), optional peerType (bit
     * 2), then offset.
     */
    public static UpdateBotInlineQuery readUpdateBotInlineQuery(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasGeo = (flags & 1) != 0;
        boolean hasPeerType = (flags & 2) != 0;
        long queryId = stream.readInt64(true);
        long userId = stream.readInt64(true);
        String query = stream.readString(true);
        // geo is null when bit 1 is clear; nothing is consumed for it in that case.
        DocumentAttributeType geo = hasGeo ? (DocumentAttributeType) Serializer.readPolymorphic(SchemaDecoder.DOCUMENT_ATTRIBUTE_TYPE, stream) : null;
        // peerType stays null when bit 2 is clear. When set, it must be one of five singleton
        // constructors.
        InlineQueryPeerType peerType = null;
        if (hasPeerType) {
            // Only the constructor id is read for peerType; the five accepted types have no body,
            // so each maps straight to its shared INSTANCE.
            int constructorId = stream.readInt32(true);
            if (constructorId == -2093215828) {
                peerType = InlineQueryPeerTypePM.INSTANCE;
            } else if (constructorId == -681130742) {
                peerType = InlineQueryPeerTypeChat.INSTANCE;
            } else if (constructorId == 813821341) {
                peerType = InlineQueryPeerTypeSameBotPM.INSTANCE;
            } else if (constructorId == 1589952067) {
                peerType = InlineQueryPeerTypeMegagroup.INSTANCE;
            } else if (constructorId != 1664413338) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            } else {
                peerType = InlineQueryPeerTypeBroadcast.INSTANCE;
            }
        }
        // offset is always present and is read after the optional fields, so the flag bits must be
        // honoured exactly to land on it.
        String offset = stream.readString(true);
        Intrinsics.checkNotNull(query);
        Intrinsics.checkNotNull(offset);
        UpdateBotInlineQuery updateBotInlineQuery = new UpdateBotInlineQuery();
        updateBotInlineQuery.queryId = queryId;
        updateBotInlineQuery.userId = userId;
        updateBotInlineQuery.query = query;
        updateBotInlineQuery.geo = geo;
        updateBotInlineQuery.peerType = peerType;
        updateBotInlineQuery.offset = offset;
        return updateBotInlineQuery;
    }

    /**
     * Wire order is flags, userId, query, optional geo (bit 1), id, then optional msgId (bit 2).
     * The mandatory id sits between the two optional fields.
     */
    public static UpdateBotInlineSend readUpdateBotInlineSend(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasGeo = (flags & 1) != 0;
        boolean hasMsgId = (flags & 2) != 0;
        long userId = stream.readInt64(true);
        String query = stream.readString(true);
        DocumentAttributeType geo = hasGeo ? (DocumentAttributeType) Serializer.readPolymorphic(SchemaDecoder.DOCUMENT_ATTRIBUTE_TYPE, stream) : null;
        String id = stream.readString(true);
        // msgId is the last field; with bit 2 clear the record ends right after id.
        BotInlineMessageId msgId = hasMsgId ? (BotInlineMessageId) Serializer.readPolymorphic(SchemaDecoder.BOT_INLINE_MESSAGE_ID, stream) : null;
        Intrinsics.checkNotNull(query);
        Intrinsics.checkNotNull(id);
        UpdateBotInlineSend updateBotInlineSend = new UpdateBotInlineSend();
        updateBotInlineSend.userId = userId;
        updateBotInlineSend.query = query;
        updateBotInlineSend.geo = geo;
        updateBotInlineSend.id = id;
        updateBotInlineSend.msgId = msgId;
        return updateBotInlineSend;
    }

    /**
     * Wire order is flags, queryId, userId, payload, optional info (bit 1), optional
     * shippingOptionId (bit 2), currency, totalAmount.
     */
    public static UpdateBotPrecheckoutQuery readUpdateBotPrecheckoutQuery(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasInfo = (flags & 1) != 0;
        boolean hasShippingOptionId = (flags & 2) != 0;
        long queryId = stream.readInt64(true);
        long userId = stream.readInt64(true);
        // payload is mandatory here, unlike data in the callback query.
        byte[] payload = stream.readByteArray(true);
        // info goes through the boxed PaymentRequestedInfo factory, so it carries its own
        // constructor id on the wire.
        PaymentRequestedInfo info = hasInfo ? (PaymentRequestedInfo) Serializer.readTyped(PaymentRequestedInfo.CREATOR, stream) : null;
        String shippingOptionId = hasShippingOptionId ? stream.readString(true) : null;
        // currency and totalAmount are always read after the optional fields, whatever the flags
        // say.
        String currency = stream.readString(true);
        long totalAmount = stream.readInt64(true);
        Intrinsics.checkNotNull(payload);
        Intrinsics.checkNotNull(currency);
        UpdateBotPrecheckoutQuery updateBotPrecheckoutQuery = new UpdateBotPrecheckoutQuery();
        updateBotPrecheckoutQuery.queryId = queryId;
        updateBotPrecheckoutQuery.userId = userId;
        updateBotPrecheckoutQuery.payload = payload;
        updateBotPrecheckoutQuery.info = info;
        updateBotPrecheckoutQuery.shippingOptionId = shippingOptionId;
        updateBotPrecheckoutQuery.currency = currency;
        updateBotPrecheckoutQuery.totalAmount = totalAmount;
        return updateBotPrecheckoutQuery;
    }

    /**
     * Shared layout with readUpdateChatParticipant, differing only in channelId and the
     * participant decoder. Wire order is flags, channelId, date, actorId, userId, optional prev
     * (bit 1), optional new (bit 2), optional invite (bit 4), qts.
     */
    public static UpdateChannelParticipant readUpdateChannelParticipant(AbstractSerializedData stream) throws UnknownConstructorException {
        SchemaDecoder decoder = SchemaDecoder.CHANNEL_PARTICIPANT;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        int prevBit = flags & 1;
        boolean hasInvite = false;
        boolean hasPrev = prevBit != 0;
        boolean hasNew = (flags & 2) != 0;
        // Bit 4 gates the invite. For example flags = 5 reads prevParticipant and invite, while
        // newParticipant stays null.
        if ((flags & 4) != 0) {
            hasInvite = true;
        }
        long channelId = stream.readInt64(true);
        int date = stream.readInt32(true);
        long actorId = stream.readInt64(true);
        long userId = stream.readInt64(true);
        ChatInviteExported invite = null;
        // prev is read before new. Swapping them would assign each participant to the other field,
        // since both share one decoder and type.
        ChannelParticipant prevParticipant = hasPrev ? (ChannelParticipant) Serializer.readPolymorphic(decoder, stream) : null;
        ChannelParticipant newParticipant = hasNew ? (ChannelParticipant) Serializer.readPolymorphic(decoder, stream) : null;
        // When present, invite is boxed: its id is checked here before the bare body is read, as
        // in readUpdateBotChatInviteRequester.
        if (hasInvite) {
            int constructorId = stream.readInt32(true);
            if (constructorId != 179611673) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            invite = TlObjectFactory.readChatInviteExported(stream);
        }
        // qts is always the last field and is read regardless of the flags.
        int qts = stream.readInt32(true);
        UpdateChannelParticipant updateChannelParticipant = new UpdateChannelParticipant();
        updateChannelParticipant.channelId = channelId;
        updateChannelParticipant.date = date;
        updateChannelParticipant.actorId = actorId;
        updateChannelParticipant.userId = userId;
        updateChannelParticipant.prevParticipant = prevParticipant;
        updateChannelParticipant.newParticipant = newParticipant;
        updateChannelParticipant.invite = invite;
        updateChannelParticipant.qts = qts;
        return updateChannelParticipant;
    }

    /**
     * Wire order is flags, channelId, optional topMsgId (bit 1), peer, action.
     */
    public static UpdateChannelUserTyping readUpdateChannelUserTyping(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flags word is consumed inline; only bit 1 is kept.
        boolean hasTopMsgId = (stream.readInt32(true) & 1) != 0;
        long channelId = stream.readInt64(true);
        // topMsgId is boxed so that absence stays null instead of being confused with message id
        // 0.
        Integer topMsgId = hasTopMsgId ? Integer.valueOf(stream.readInt32(true)) : null;
        MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.PEER, stream);
        TypeMarkerAlt action = (TypeMarkerAlt) Serializer.readPolymorphic(TlReader.ACTION, stream);
        Intrinsics.checkNotNullParameter(peer, "fromId");
        Intrinsics.checkNotNullParameter(action, "action");
        UpdateChannelUserTyping updateChannelUserTyping = new UpdateChannelUserTyping();
        updateChannelUserTyping.channelId = channelId;
        updateChannelUserTyping.topMsgId = topMsgId;
        // The peer read above is stored in fromId; the stored name differs from the local variable
        // name.
        updateChannelUserTyping.fromId = peer;
        updateChannelUserTyping.action = action;
        return updateChannelUserTyping;
    }

    /**
     * Same layout as readUpdateChannelParticipant, with chatId in place of channelId and the
     * CHAT_PARTICIPANT decoder. Bits 1, 2 and 4 gate prev, new and invite, read in that order,
     * followed by qts.
     */
    public static UpdateChatParticipant readUpdateChatParticipant(AbstractSerializedData stream) throws UnknownConstructorException {
        SchemaDecoder decoder = SchemaDecoder.CHAT_PARTICIPANT;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        int prevBit = flags & 1;
        boolean hasInvite = false;
        boolean hasPrev = prevBit != 0;
        boolean hasNew = (flags & 2) != 0;
        if ((flags & 4) != 0) {
            hasInvite = true;
        }
        long chatId = stream.readInt64(true);
        int date = stream.readInt32(true);
        long actorId = stream.readInt64(true);
        long userId = stream.readInt64(true);
        ChatInviteExported invite = null;
        ChatParticipant prevParticipant = hasPrev ? (ChatParticipant) Serializer.readPolymorphic(decoder, stream) : null;
        ChatParticipant newParticipant = hasNew ? (ChatParticipant) Serializer.readPolymorphic(decoder, stream) : null;
        if (hasInvite) {
            int constructorId = stream.readInt32(true);
            if (constructorId != 179611673) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            invite = TlObjectFactory.readChatInviteExported(stream);
        }
        int qts = stream.readInt32(true);
        UpdateChatParticipant updateChatParticipant = new UpdateChatParticipant();
        updateChatParticipant.chatId = chatId;
        updateChatParticipant.date = date;
        updateChatParticipant.actorId = actorId;
        updateChatParticipant.userId = userId;
        updateChatParticipant.prevParticipant = prevParticipant;
        updateChatParticipant.newParticipant = newParticipant;
        updateChatParticipant.invite = invite;
        updateChatParticipant.qts = qts;
        return updateChatParticipant;
    }

    /**
     * Decodes the body for this factory's kind. Kinds with longer layouts delegate to the static
     * readers above; the rest are decoded inline.
     */
    @Override // com.mimezo.tl2.BareFactory
    public TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                int flags = stream.readInt32(true);
                // Bit 4 is a pure flag and carries no payload. Bits 8, 1 and 2 each add a field,
                // read in the order outbox colour, message colours, wallpaper, whatever order the
                // bits are tested in.
                boolean messageColorsAnimated = (flags & 4) != 0;
                boolean hasOutboxAccentColor = (flags & 8) != 0;
                boolean hasMessageColors = (flags & 1) != 0;
                boolean hasWallpaper = (flags & 2) != 0;
                // The base theme is one of five singleton constructors identified only by id; an
                // id outside them throws after this one int has been consumed.
                int themeId = stream.readInt32(true);
                BaseTheme baseTheme = themeId != -1212997976 ? themeId != -1012849566 ? themeId != -69724536 ? themeId != 1527845466 ? themeId != 1834973166 ? null : BaseThemeTinted.INSTANCE : BaseThemeArctic.INSTANCE : BaseThemeDay.INSTANCE : BaseThemeClassic.INSTANCE : BaseThemeNight.INSTANCE;
                if (baseTheme == null) {
                    throw new UnknownConstructorException(themeId, new int[0]);
                }
                int accentColor = stream.readInt32(true);
                // outboxAccentColor is boxed so that an absent value stays null rather than colour
                // 0.
                Integer outboxAccentColor = hasOutboxAccentColor ? Integer.valueOf(stream.readInt32(true)) : null;
                // null means bit 1 was clear. A present but empty vector gives an empty list
                // instead, so callers can tell the two apart.
                ArrayList messageColors = null;
                if (hasMessageColors) {
                    int vectorId = stream.readInt32(true);
                    // The vector header must match; a mismatch throws with no expected-id list.
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[0]);
                    }
                    int count = stream.readInt32(true);
                    messageColors = new ArrayList(count);
                    int i = 0;
                    // readIntoList returns the next index to fill, so the loop ends once count
                    // ints have been added. count 0 skips the loop entirely.
                    while (i < count) {
                        i = Serializer.readIntoList(stream, true, messageColors, i, 1);
                    }
                }
                // wallpaper is the last field and is read only when bit 2 is set.
                ThemeWallpaper wallpaper = hasWallpaper ? (ThemeWallpaper) Serializer.readPolymorphic(TlReader.THEME_WALLPAPER, stream) : null;
                ThemeSettings themeSettings = new ThemeSettings();
                themeSettings.messageColorsAnimated = messageColorsAnimated;
                themeSettings.baseTheme = baseTheme;
                themeSettings.accentColor = accentColor;
                themeSettings.outboxAccentColor = outboxAccentColor;
                themeSettings.messageColors = messageColors;
                themeSettings.wallpaper = wallpaper;
                return themeSettings;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Four mandatory fields in fixed order: id, code, name, utcOffset. There is no
                // flags word.
                int id = stream.readInt32(true);
                String code = stream.readString(true);
                String name = stream.readString(true);
                int utcOffset = stream.readInt32(true);
                Intrinsics.checkNotNull(code);
                Intrinsics.checkNotNull(name);
                Timezone timezone = new Timezone();
                timezone.id = id;
                timezone.code = code;
                timezone.name = name;
                timezone.utcOffset = utcOffset;
                return timezone;
            }
            case 2:
                Intrinsics.checkNotNullParameter(stream, "stream");
                // Arguments are evaluated left to right, so the peer is read before the double
                // rating, matching the wire order.
                return new TopPeer((Peer) Serializer.readPolymorphic(TlFactory.PEER, stream), stream.readDouble(true));
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // The category is one of eight body-less constructors, each mapped to its shared
                // INSTANCE.
                int categoryId = stream.readInt32(true);
                TopPeerCategory topPeerCategory = null;
                if (categoryId == -1472172887) {
                    topPeerCategory = TopPeerCategoryForwardUsers.INSTANCE;
                } else if (categoryId == -1419371685) {
                    topPeerCategory = TopPeerCategoryBotsPM.INSTANCE;
                } else if (categoryId == -1122524854) {
                    topPeerCategory = TopPeerCategoryGroups.INSTANCE;
                } else if (categoryId == -68239120) {
                    topPeerCategory = TopPeerCategoryForwardChats.INSTANCE;
                } else if (categoryId == 104314861) {
                    topPeerCategory = TopPeerCategoryCorrespondents.INSTANCE;
                } else if (categoryId == 344356834) {
                    topPeerCategory = TopPeerCategoryBotsInline.INSTANCE;
                } else if (categoryId == 371037736) {
                    topPeerCategory = TopPeerCategoryChannels.INSTANCE;
                } else if (categoryId != 511092620) {
                    throw new UnknownConstructorException(categoryId, new int[0]);
                } else {
                    topPeerCategory = TopPeerCategoryPhoneCalls.INSTANCE;
                }
                // count is a separate field read before the vector. It is stored as sent and never
                // compared with the vector's own size below.
                int count = stream.readInt32(true);
                int vectorId = stream.readInt32(true);
                // The vector header must match; a mismatch reports this single id as the expected
                // one.
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int size = stream.readInt32(true);
                // A negative size makes ArrayList throw IllegalArgumentException here.
                ArrayList peers = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    peers.add((TopPeer) Serializer.readTyped(TopPeer.FACTORY, stream));
                }
                TopPeerCategoryPeers topPeerCategoryPeers = new TopPeerCategoryPeers();
                topPeerCategoryPeers.category = topPeerCategory;
                topPeerCategoryPeers.count = count;
                topPeerCategoryPeers.peers = peers;
                return topPeerCategoryPeers;
            }
            case 4:
                return readUpdateBotCallbackQuery(stream);
            case 5:
                return readUpdateBotChatInviteRequester(stream);
            case 6:
                return readUpdateBotCommands(stream);
            case 7:
                return readUpdateBotInlineQuery(stream);
            case 8:
                return readUpdateBotInlineSend(stream);
            case 9:
                return readUpdateBotPrecheckoutQuery(stream);
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long queryId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                byte[] payload = stream.readByteArray(true);
                PostAddress postAddress = (PostAddress) Serializer.readTyped(PostAddress.FACTORY, stream);
                Intrinsics.checkNotNull(payload);
                Intrinsics.checkNotNullParameter(postAddress, "shippingAddress");
                UpdateBotShippingQuery updateBotShippingQuery = new UpdateBotShippingQuery();
                updateBotShippingQuery.queryId = queryId;
                updateBotShippingQuery.userId = userId;
                updateBotShippingQuery.payload = payload;
                updateBotShippingQuery.shippingAddress = postAddress;
                return updateBotShippingQuery;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long userId = stream.readInt64(true);
                int date = stream.readInt32(true);
                int boolId = stream.readInt32(true);
                // Boolean is assigned BoolTrue and BoolFalse singletons, so it is the schema's own
                // type and cannot be java.lang.Boolean, which is final. Only the two known ids are
                // accepted, and any other id throws.
                Boolean stopped = boolId != -1720552011 ? boolId != -1132882121 ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                if (stopped == null) {
                    throw new UnknownConstructorException(boolId, new int[0]);
                }
                // qts follows the boolean, so an unknown boolean id stops decoding before qts is
                // read.
                int qts = stream.readInt32(true);
                UpdateBotStopped updateBotStopped = new UpdateBotStopped();
                updateBotStopped.userId = userId;
                updateBotStopped.date = date;
                updateBotStopped.stopped = stopped;
                updateBotStopped.qts = qts;
                return updateBotStopped;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                DataJSON dataJSON = (DataJSON) Serializer.readTyped(DataJSON.FACTORY, stream);
                Intrinsics.checkNotNullParameter(dataJSON, "data");
                UpdateBotWebhookJSON updateBotWebhookJSON = new UpdateBotWebhookJSON();
                updateBotWebhookJSON.data = dataJSON;
                return updateBotWebhookJSON;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long queryId = stream.readInt64(true);
                // The query id comes first on the wire, followed by the JSON body and the timeout.
                DataJSON dataJSON = (DataJSON) Serializer.readTyped(DataJSON.FACTORY, stream);
                int timeout = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(dataJSON, "data");
                UpdateBotWebhookJSONQuery updateBotWebhookJSONQuery = new UpdateBotWebhookJSONQuery();
                updateBotWebhookJSONQuery.queryId = queryId;
                updateBotWebhookJSONQuery.data = dataJSON;
                updateBotWebhookJSONQuery.timeout = timeout;
                return updateBotWebhookJSONQuery;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                UpdateChannel updateChannel = new UpdateChannel();
                updateChannel.channelId = channelId;
                return updateChannel;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                int availableMinId = stream.readInt32(true);
                UpdateChannelAvailableMessages updateChannelAvailableMessages = new UpdateChannelAvailableMessages();
                updateChannelAvailableMessages.channelId = channelId;
                updateChannelAvailableMessages.availableMinId = availableMinId;
                return updateChannelAvailableMessages;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                int id = stream.readInt32(true);
                int forwards = stream.readInt32(true);
                UpdateChannelMessageForwards updateChannelMessageForwards = new UpdateChannelMessageForwards();
                updateChannelMessageForwards.channelId = channelId;
                updateChannelMessageForwards.id = id;
                updateChannelMessageForwards.forwards = forwards;
                return updateChannelMessageForwards;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                int id = stream.readInt32(true);
                int views = stream.readInt32(true);
                UpdateChannelMessageViews updateChannelMessageViews = new UpdateChannelMessageViews();
                updateChannelMessageViews.channelId = channelId;
                updateChannelMessageViews.id = id;
                updateChannelMessageViews.views = views;
                return updateChannelMessageViews;
            }
            case 18:
                return readUpdateChannelParticipant(stream);
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                // The vector id mismatch throws with an empty expected-id list, unlike the TopPeer
                // vector above.
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList messages = new ArrayList(count);
                int i = 0;
                // Same index-returning loop as the message colours: each call appends ints and
                // returns the next index, until count is reached.
                while (i < count) {
                    i = Serializer.readIntoList(stream, true, messages, i, 1);
                }
                UpdateChannelReadMessagesContents updateChannelReadMessagesContents = new UpdateChannelReadMessagesContents();
                updateChannelReadMessagesContents.channelId = channelId;
                updateChannelReadMessagesContents.messages = messages;
                return updateChannelReadMessagesContents;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                // pts stays null unless bit 1 of the flags is set. The flags word comes before
                // channelId, while pts comes after it.
                Integer pts = null;
                boolean hasPts = (stream.readInt32(true) & 1) != 0;
                long channelId = stream.readInt64(true);
                if (hasPts) {
                    pts = Integer.valueOf(stream.readInt32(true));
                }
                UpdateChannelTooLong updateChannelTooLong = new UpdateChannelTooLong();
                updateChannelTooLong.channelId = channelId;
                updateChannelTooLong.pts = pts;
                return updateChannelTooLong;
            }
            case 21:
                return readUpdateChannelUserTyping(stream);
            case 22: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long channelId = stream.readInt64(true);
                // Read through the WEBPAGE decoder. pts and ptsCount follow it, so that decoder
                // must consume exactly the web page body.
                UpdateType webpage = (UpdateType) Serializer.readPolymorphic(TlReader.WEBPAGE, stream);
                int pts = stream.readInt32(true);
                int ptsCount = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(webpage, "webpage");
                UpdateChannelWebPage updateChannelWebPage = new UpdateChannelWebPage();
                updateChannelWebPage.channelId = channelId;
                updateChannelWebPage.webpage = webpage;
                updateChannelWebPage.pts = pts;
                updateChannelWebPage.ptsCount = ptsCount;
                return updateChannelWebPage;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                UpdateChat updateChat = new UpdateChat();
                updateChat.chatId = chatId;
                return updateChat;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                MessageEntityBase peer = (MessageEntityBase) Serializer.readPolymorphic(TlFactory.PEER, stream);
                ChatBannedRights chatBannedRights = (ChatBannedRights) Serializer.readTyped(ChatBannedRights.FACTORY, stream);
                int version = stream.readInt32(true);
                Intrinsics.checkNotNullParameter(peer, "peer");
                Intrinsics.checkNotNullParameter(chatBannedRights, "defaultBannedRights");
                UpdateChatDefaultBannedRights updateChatDefaultBannedRights = new UpdateChatDefaultBannedRights();
                updateChatDefaultBannedRights.peer = peer;
                updateChatDefaultBannedRights.defaultBannedRights = chatBannedRights;
                updateChatDefaultBannedRights.version = version;
                return updateChatDefaultBannedRights;
            }
            case 25:
                return readUpdateChatParticipant(stream);
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                long inviterId = stream.readInt64(true);
                int date = stream.readInt32(true);
                int version = stream.readInt32(true);
                UpdateChatParticipantAdd updateChatParticipantAdd = new UpdateChatParticipantAdd();
                updateChatParticipantAdd.chatId = chatId;
                updateChatParticipantAdd.userId = userId;
                updateChatParticipantAdd.inviterId = inviterId;
                updateChatParticipantAdd.date = date;
                updateChatParticipantAdd.version = version;
                return updateChatParticipantAdd;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                int boolId = stream.readInt32(true);
                // Same two-constructor boolean as in the stopped update; the boolean sits between
                // userId and version.
                Boolean isAdmin = boolId != -1720552011 ? boolId != -1132882121 ? null : BoolFalse.INSTANCE : BoolTrue.INSTANCE;
                if (isAdmin == null) {
                    throw new UnknownConstructorException(boolId, new int[0]);
                }
                int version = stream.readInt32(true);
                UpdateChatParticipantAdmin updateChatParticipantAdmin = new UpdateChatParticipantAdmin();
                updateChatParticipantAdmin.chatId = chatId;
                updateChatParticipantAdmin.userId = userId;
                updateChatParticipantAdmin.isAdmin = isAdmin;
                updateChatParticipantAdmin.version = version;
                return updateChatParticipantAdmin;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                int version = stream.readInt32(true);
                UpdateChatParticipantDelete updateChatParticipantDelete = new UpdateChatParticipantDelete();
                updateChatParticipantDelete.chatId = chatId;
                updateChatParticipantDelete.userId = userId;
                updateChatParticipantDelete.version = version;
                return updateChatParticipantDelete;
            }
            // Every kind outside 0 to 28 lands here, so a mistyped kind silently decodes as
            // UpdateChatParticipants rather than failing.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                ChatParticipants chatParticipants = (ChatParticipants) Serializer.readPolymorphic(SchemaDecoder.CHAT_PARTICIPANTS, stream);
                Intrinsics.checkNotNullParameter(chatParticipants, "participants");
                UpdateChatParticipants updateChatParticipants = new UpdateChatParticipants();
                updateChatParticipants.participants = chatParticipants;
                return updateChatParticipants;
            }
        }
    }

    /**
     * Constructor id written for or expected from this kind. Each value must stay paired with the
     * matching branch in read(), and the default id pairs with the default branch there.
     */
    @Override // com.mimezo.tl2.BareFactory
    public int getConstructorId() {
        switch (this.kind) {
            case 0:
                return -94849324;
            case 1:
                return 1387987400;
            case 2:
                return -305282981;
            case 3:
                return -75283823;
            case 4:
                return -1177566067;
            case 5:
                return 299870598;
            case 6:
                return 1299263278;
            case 7:
                return 1232025500;
            case 8:
                return 317794823;
            case 9:
                return -1934976362;
            case 10:
                return -1246823043;
            case 11:
                return -997782967;
            case 12:
                return -2095595325;
            case 13:
                return -1684914010;
            case 14:
                return 1666927625;
            case 15:
                return -1304443240;
            case 16:
                return -761649164;
            case 17:
                return -232346616;
            case 18:
                return -1738720581;
            case 19:
                return 1153291573;
            case 20:
                return 277713951;
            case 21:
                return -1937192669;
            case 22:
                return 791390623;
            case 23:
                return -124097970;
            case 24:
                return 1421875280;
            case 25:
                return -796432838;
            case 26:
                return 1037718609;
            case 27:
                return -674602590;
            case 28:
                return -483443337;
            default:
                return 125178264;
        }
    }

    /**
     * Hands construction back to Serializer with this factory. The cast pins each kind to its own
     * class, in the same kind order as read().
     */
    @Override // com.mimezo.tl2.BareFactory
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        switch (this.kind) {
            case 0:
                return (ThemeSettings) Serializer.construct(this, constructorId, stream, strict);
            case 1:
                return (Timezone) Serializer.construct(this, constructorId, stream, strict);
            case 2:
                return (TopPeer) Serializer.construct(this, constructorId, stream, strict);
            case 3:
                return (TopPeerCategoryPeers) Serializer.construct(this, constructorId, stream, strict);
            case 4:
                return (UpdateBotCallbackQuery) Serializer.construct(this, constructorId, stream, strict);
            case 5:
                return (UpdateBotChatInviteRequester) Serializer.construct(this, constructorId, stream, strict);
            case 6:
                return (UpdateBotCommands) Serializer.construct(this, constructorId, stream, strict);
            case 7:
                return (UpdateBotInlineQuery) Serializer.construct(this, constructorId, stream, strict);
            case 8:
                return (UpdateBotInlineSend) Serializer.construct(this, constructorId, stream, strict);
            case 9:
                return (UpdateBotPrecheckoutQuery) Serializer.construct(this, constructorId, stream, strict);
            case 10:
                return (UpdateBotShippingQuery) Serializer.construct(this, constructorId, stream, strict);
            case 11:
                return (UpdateBotStopped) Serializer.construct(this, constructorId, stream, strict);
            case 12:
                return (UpdateBotWebhookJSON) Serializer.construct(this, constructorId, stream, strict);
            case 13:
                return (UpdateBotWebhookJSONQuery) Serializer.construct(this, constructorId, stream, strict);
            case 14:
                return (UpdateChannel) Serializer.construct(this, constructorId, stream, strict);
            case 15:
                return (UpdateChannelAvailableMessages) Serializer.construct(this, constructorId, stream, strict);
            case 16:
                return (UpdateChannelMessageForwards) Serializer.construct(this, constructorId, stream, strict);
            case 17:
                return (UpdateChannelMessageViews) Serializer.construct(this, constructorId, stream, strict);
            case 18:
                return (UpdateChannelParticipant) Serializer.construct(this, constructorId, stream, strict);
            case 19:
                return (UpdateChannelReadMessagesContents) Serializer.construct(this, constructorId, stream, strict);
            case 20:
                return (UpdateChannelTooLong) Serializer.construct(this, constructorId, stream, strict);
            case 21:
                return (UpdateChannelUserTyping) Serializer.construct(this, constructorId, stream, strict);
            case 22:
                return (UpdateChannelWebPage) Serializer.construct(this, constructorId, stream, strict);
            case 23:
                return (UpdateChat) Serializer.construct(this, constructorId, stream, strict);
            case 24:
                return (UpdateChatDefaultBannedRights) Serializer.construct(this, constructorId, stream, strict);
            case 25:
                return (UpdateChatParticipant) Serializer.construct(this, constructorId, stream, strict);
            case 26:
                return (UpdateChatParticipantAdd) Serializer.construct(this, constructorId, stream, strict);
            case 27:
                return (UpdateChatParticipantAdmin) Serializer.construct(this, constructorId, stream, strict);
            case 28:
                return (UpdateChatParticipantDelete) Serializer.construct(this, constructorId, stream, strict);
            default:
                return (UpdateChatParticipants) Serializer.construct(this, constructorId, stream, strict);
        }
    }

    /**
     * Same kind-to-class mapping as create(), for the partial path without a strict flag.
     */
    @Override // com.mimezo.tl2.BareFactory
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return (ThemeSettings) Serializer.constructPartial(this, constructorId, stream);
            case 1:
                return (Timezone) Serializer.constructPartial(this, constructorId, stream);
            case 2:
                return (TopPeer) Serializer.constructPartial(this, constructorId, stream);
            case 3:
                return (TopPeerCategoryPeers) Serializer.constructPartial(this, constructorId, stream);
            case 4:
                return (UpdateBotCallbackQuery) Serializer.constructPartial(this, constructorId, stream);
            case 5:
                return (UpdateBotChatInviteRequester) Serializer.constructPartial(this, constructorId, stream);
            case 6:
                return (UpdateBotCommands) Serializer.constructPartial(this, constructorId, stream);
            case 7:
                return (UpdateBotInlineQuery) Serializer.constructPartial(this, constructorId, stream);
            case 8:
                return (UpdateBotInlineSend) Serializer.constructPartial(this, constructorId, stream);
            case 9:
                return (UpdateBotPrecheckoutQuery) Serializer.constructPartial(this, constructorId, stream);
            case 10:
                return (UpdateBotShippingQuery) Serializer.constructPartial(this, constructorId, stream);
            case 11:
                return (UpdateBotStopped) Serializer.constructPartial(this, constructorId, stream);
            case 12:
                return (UpdateBotWebhookJSON) Serializer.constructPartial(this, constructorId, stream);
            case 13:
                return (UpdateBotWebhookJSONQuery) Serializer.constructPartial(this, constructorId, stream);
            case 14:
                return (UpdateChannel) Serializer.constructPartial(this, constructorId, stream);
            case 15:
                return (UpdateChannelAvailableMessages) Serializer.constructPartial(this, constructorId, stream);
            case 16:
                return (UpdateChannelMessageForwards) Serializer.constructPartial(this, constructorId, stream);
            case 17:
                return (UpdateChannelMessageViews) Serializer.constructPartial(this, constructorId, stream);
            case 18:
                return (UpdateChannelParticipant) Serializer.constructPartial(this, constructorId, stream);
            case 19:
                return (UpdateChannelReadMessagesContents) Serializer.constructPartial(this, constructorId, stream);
            case 20:
                return (UpdateChannelTooLong) Serializer.constructPartial(this, constructorId, stream);
            case 21:
                return (UpdateChannelUserTyping) Serializer.constructPartial(this, constructorId, stream);
            case 22:
                return (UpdateChannelWebPage) Serializer.constructPartial(this, constructorId, stream);
            case 23:
                return (UpdateChat) Serializer.constructPartial(this, constructorId, stream);
            case 24:
                return (UpdateChatDefaultBannedRights) Serializer.constructPartial(this, constructorId, stream);
            case 25:
                return (UpdateChatParticipant) Serializer.constructPartial(this, constructorId, stream);
            case 26:
                return (UpdateChatParticipantAdd) Serializer.constructPartial(this, constructorId, stream);
            case 27:
                return (UpdateChatParticipantAdmin) Serializer.constructPartial(this, constructorId, stream);
            case 28:
                return (UpdateChatParticipantDelete) Serializer.constructPartial(this, constructorId, stream);
            default:
                return (UpdateChatParticipants) Serializer.constructPartial(this, constructorId, stream);
        }
    }

    /**
     * Identical dispatch to createPartial(): both route through Serializer.constructPartial, so
     * the two must stay in step whenever a kind is added or reordered.
     */
    @Override // com.mimezo.tl2.BareFactory
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        switch (this.kind) {
            case 0:
                return (ThemeSettings) Serializer.constructPartial(this, constructorId, stream);
            case 1:
                return (Timezone) Serializer.constructPartial(this, constructorId, stream);
            case 2:
                return (TopPeer) Serializer.constructPartial(this, constructorId, stream);
            case 3:
                return (TopPeerCategoryPeers) Serializer.constructPartial(this, constructorId, stream);
            case 4:
                return (UpdateBotCallbackQuery) Serializer.constructPartial(this, constructorId, stream);
            case 5:
                return (UpdateBotChatInviteRequester) Serializer.constructPartial(this, constructorId, stream);
            case 6:
                return (UpdateBotCommands) Serializer.constructPartial(this, constructorId, stream);
            case 7:
                return (UpdateBotInlineQuery) Serializer.constructPartial(this, constructorId, stream);
            case 8:
                return (UpdateBotInlineSend) Serializer.constructPartial(this, constructorId, stream);
            case 9:
                return (UpdateBotPrecheckoutQuery) Serializer.constructPartial(this, constructorId, stream);
            case 10:
                return (UpdateBotShippingQuery) Serializer.constructPartial(this, constructorId, stream);
            case 11:
                return (UpdateBotStopped) Serializer.constructPartial(this, constructorId, stream);
            case 12:
                return (UpdateBotWebhookJSON) Serializer.constructPartial(this, constructorId, stream);
            case 13:
                return (UpdateBotWebhookJSONQuery) Serializer.constructPartial(this, constructorId, stream);
            case 14:
                return (UpdateChannel) Serializer.constructPartial(this, constructorId, stream);
            case 15:
                return (UpdateChannelAvailableMessages) Serializer.constructPartial(this, constructorId, stream);
            case 16:
                return (UpdateChannelMessageForwards) Serializer.constructPartial(this, constructorId, stream);
            case 17:
                return (UpdateChannelMessageViews) Serializer.constructPartial(this, constructorId, stream);
            case 18:
                return (UpdateChannelParticipant) Serializer.constructPartial(this, constructorId, stream);
            case 19:
                return (UpdateChannelReadMessagesContents) Serializer.constructPartial(this, constructorId, stream);
            case 20:
                return (UpdateChannelTooLong) Serializer.constructPartial(this, constructorId, stream);
            case 21:
                return (UpdateChannelUserTyping) Serializer.constructPartial(this, constructorId, stream);
            case 22:
                return (UpdateChannelWebPage) Serializer.constructPartial(this, constructorId, stream);
            case 23:
                return (UpdateChat) Serializer.constructPartial(this, constructorId, stream);
            case 24:
                return (UpdateChatDefaultBannedRights) Serializer.constructPartial(this, constructorId, stream);
            case 25:
                return (UpdateChatParticipant) Serializer.constructPartial(this, constructorId, stream);
            case 26:
                return (UpdateChatParticipantAdd) Serializer.constructPartial(this, constructorId, stream);
            case 27:
                return (UpdateChatParticipantAdmin) Serializer.constructPartial(this, constructorId, stream);
            case 28:
                return (UpdateChatParticipantDelete) Serializer.constructPartial(this, constructorId, stream);
            default:
                return (UpdateChatParticipants) Serializer.constructPartial(this, constructorId, stream);
        }
    }
}
