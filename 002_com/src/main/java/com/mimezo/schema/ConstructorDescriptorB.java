/*
 * Turns bytes from an AbstractSerializedData stream into schema objects, one instance per
 * constructor, chosen by an integer index fixed when the instance is built. read() holds the
 * field-by-field decoding for each of the numbered indices 0 to 28 plus a default branch.
 * getConstructorId() reports the 32-bit id tied to that same index, and create(), createPartial()
 * and readPartial() pass the instance to Serializer and cast what comes back to that index's type.
 * All five methods switch on the same final index, so one instance decodes, names and casts one
 * type. Adding or moving a constructor needs matching cases in every switch.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/* Reads one group of constructors; constructorIndex picks the constructor this instance handles. */
public final class ConstructorDescriptorB implements BareFactory {
    /**
     * Values 0 through 28 pick a specific constructor in every switch. Any other value, negative
     * ones included, reaches the default branches, which read InputChannelFromMessage and report
     * 497305826. Being final, the choice cannot change after construction.
     */
    public final int constructorIndex;

    /**
     * No range check is made, so an out-of-range index is not rejected but quietly selects the
     * default constructor.
     */
    public ConstructorDescriptorB(int constructorIndex) {
        this.constructorIndex = constructorIndex;
    }

    /**
     * Reads only the body of the selected constructor: no case reads its own constructor id first,
     * so the stream must already be positioned just past it. Fields are read strictly in wire
     * order, and swapping any two reads would misalign every field after them. Each case checks
     * the stream for null before touching it, so a null stream throws before anything is consumed.
     * An inline id check that fails throws UnknownConstructorException after the bytes read so far
     * have already been consumed.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException {
        // Every case ends in a return or a throw, so no case falls into the next.
        switch (this.constructorIndex) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The channel id is read before the access hash, the same order the constructor
                // takes them.
                long channelId = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                return new InputPeerChannel(channelId, accessHash);
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The nested peer is boxed: Serializer reads it through TlFactory.INPUT_PEER, and
                // it comes before msgId and channelId on the wire. The cast to Peer3 throws
                // ClassCastException if the factory yields another type.
                Peer3 peer = (Peer3) Serializer.readBoxed(TlFactory.INPUT_PEER, stream);
                int msgId = stream.readInt32(true);
                long channelId = stream.readInt64(true);
                // The peer is null-checked only after the two trailing fields are read, so a null
                // peer still consumes them before the exception is thrown.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                InputPeerChannelFromMessage inputPeerChannelFromMessage = new InputPeerChannelFromMessage();
                inputPeerChannelFromMessage.peer = peer;
                inputPeerChannelFromMessage.msgId = msgId;
                inputPeerChannelFromMessage.channelId = channelId;
                return inputPeerChannelFromMessage;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long chatId = stream.readInt64(true);
                return new InputPeerChat(chatId);
            }
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The company id is a 32-bit value while the access hash is 64-bit, so this body
                // is 12 bytes against the 16 of the two-long cases.
                int companyId = stream.readInt32(true);
                long accessHash = stream.readInt64(true);
                InputPeerCompany inputPeerCompany = new InputPeerCompany();
                inputPeerCompany.companyId = companyId;
                inputPeerCompany.accessHash = accessHash;
                return inputPeerCompany;
            }
            case 4: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Each flag bit marks one optional field, and optional fields follow in bit order:
                // 1 showPreviews, 2 silent, 4 muteUntil, 8 sound. With flags = 5 the stream holds
                // a bool id and then a 32-bit mute time, while silent and sound stay null. Higher
                // bits are not examined.
                int flags = stream.readInt32(true);
                boolean hasShowPreviews = (flags & 1) != 0;
                boolean hasSilent = (flags & 2) != 0;
                boolean hasMuteUntil = (flags & 4) != 0;
                boolean hasSound = (flags & 8) != 0;
                // Both singletons are fetched up front so the two bool fields can be decoded
                // inline without a factory call.
                TlNullBase boolTrue = BoolTrue.INSTANCE;
                BoolFalse boolFalse = BoolFalse.INSTANCE;
                TlNullBase showPreviews = null;
                Integer muteUntil = null;
                String sound = null;
                if (hasShowPreviews) {
                    // The bool is decoded inline. -1720552011 maps to BoolTrue and -1132882121 to
                    // BoolFalse, and any other id throws with an empty int array.
                    int constructorId = stream.readInt32(true);
                    if (constructorId == -1720552011) {
                        showPreviews = boolTrue;
                    } else {
                        if (constructorId != -1132882121) {
                            throw new UnknownConstructorException(constructorId, new int[0]);
                        }
                        showPreviews = boolFalse;
                    }
                }
                // boolTrue is reused to carry the silent result. It keeps BoolTrue for the first
                // id, becomes BoolFalse for the second, and is set to null when bit 2 is clear, so
                // the second constructor argument is the decoded silent field.
                if (hasSilent) {
                    int constructorId = stream.readInt32(true);
                    if (constructorId != -1720552011) {
                        if (constructorId != -1132882121) {
                            throw new UnknownConstructorException(constructorId, new int[0]);
                        }
                        boolTrue = boolFalse;
                    }
                } else {
                    boolTrue = null;
                }
                if (hasMuteUntil) {
                    // Boxed so that an absent mute time stays null rather than 0.
                    muteUntil = Integer.valueOf(stream.readInt32(true));
                }
                if (hasSound) {
                    sound = stream.readString(true);
                }
                return new InputPeerNotifySettings(showPreviews, boolTrue, muteUntil, sound);
            }
            case 5: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Only bit 1 of the flags word is kept, as the big flag. No optional field depends
                // on it, so nothing more is read because of it.
                boolean big = (stream.readInt32(true) & 1) != 0;
                Peer3 peer = (Peer3) Serializer.readBoxed(TlFactory.INPUT_PEER, stream);
                long photoId = stream.readInt64(true);
                return new InputPeerPhotoFileLocation(big, peer, photoId);
            }
            case 6: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same layout as case 0: user id first, then access hash.
                long userId = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                return new InputPeerUser(userId, accessHash);
            }
            case 7: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same wire layout as case 1, but the boxed peer is cast to InputPeer and the
                // trailing 64-bit value is stored as userId.
                InputPeer peer = (InputPeer) Serializer.readBoxed(TlFactory.INPUT_PEER, stream);
                int msgId = stream.readInt32(true);
                long userId = stream.readInt64(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                InputPeerUserFromMessage inputPeerUserFromMessage = new InputPeerUserFromMessage();
                inputPeerUserFromMessage.peer = peer;
                inputPeerUserFromMessage.msgId = msgId;
                inputPeerUserFromMessage.userId = userId;
                return inputPeerUserFromMessage;
            }
            case 8: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                return new InputPhoneCall(id, accessHash);
            }
            case 9: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The client id comes first on the wire but is the third constructor argument, so
                // read order and argument order must be kept apart when editing. All three strings
                // must be non-null, or checkNotNull throws after every field is consumed.
                long clientId = stream.readInt64(true);
                String phone = stream.readString(true);
                String firstName = stream.readString(true);
                String lastName = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(phone);
                kotlin.jvm.internal.Intrinsics.checkNotNull(firstName);
                kotlin.jvm.internal.Intrinsics.checkNotNull(lastName);
                return new InputPhoneContact(phone, firstName, clientId, lastName);
            }
            case 10: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                // The file reference bytes follow the two ids and the thumb size string comes
                // last. The constructor takes thumbSize before fileReference, which again differs
                // from wire order.
                byte[] fileReference = stream.readByteArray(true);
                String thumbSize = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileReference);
                kotlin.jvm.internal.Intrinsics.checkNotNull(thumbSize);
                return new InputPhotoFileLocation(id, accessHash, thumbSize, fileReference);
            }
            case 11: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same three fields as the inline photo branch of case 25. The id that branch
                // accepts, 1001634122, is the value getConstructorId returns for this index.
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                byte[] fileReference = stream.readByteArray(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileReference);
                return new InputPhotoItem(id, accessHash, fileReference);
            }
            case 12: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // 481674261 is the vector constructor id
                int vectorId = stream.readInt32(true);
                // Only that vector id is accepted. A mismatch throws with the id read and an empty
                // int array.
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                // The count is used as read. Zero gives an empty list, and a negative count skips
                // the loop and also yields an empty list.
                int count = stream.readInt32(true);
                ArrayList chats = new ArrayList<>();
                // The loop body is empty because Serializer.readLongItem in the update clause does
                // each step's work. Its return value becomes the next index, and the loop ends
                // once that value is no longer below count.
                for (int i = 0; i < count; i = Serializer.readLongItem(stream, true, chats, i, 1)) {
                }
                InputPrivacyValueAllowChatParticipants inputPrivacyValueAllowChatParticipants = new InputPrivacyValueAllowChatParticipants();
                inputPrivacyValueAllowChatParticipants.chats = chats;
                return inputPrivacyValueAllowChatParticipants;
            }
            case 13: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Each element is boxed: it is read through Serializer with the factory held here
                // and cast to InputPaymentCredentialsBase before being added. A wrong vector id
                // throws with 481674261 in the accompanying array.
                TlFactory factory = TlFactory.PAYMENT_CREDENTIALS;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList users = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    users.add((InputPaymentCredentialsBase) Serializer.readBoxed(factory, stream));
                }
                InputPrivacyValueAllowUsers inputPrivacyValueAllowUsers = new InputPrivacyValueAllowUsers();
                inputPrivacyValueAllowUsers.users = users;
                return inputPrivacyValueAllowUsers;
            }
            case 14: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[0]);
                }
                int count = stream.readInt32(true);
                ArrayList chats = new ArrayList<>();
                // Same vector-of-longs reading as case 12; the list goes to the disallow object
                // instead.
                for (int i = 0; i < count; i = Serializer.readLongItem(stream, true, chats, i, 1)) {
                }
                InputPrivacyValueDisallowChatParticipants inputPrivacyValueDisallowChatParticipants = new InputPrivacyValueDisallowChatParticipants();
                inputPrivacyValueDisallowChatParticipants.chats = chats;
                return inputPrivacyValueDisallowChatParticipants;
            }
            case 15: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same boxed-element vector reading as case 13; the list goes to the disallow
                // object instead.
                TlFactory factory = TlFactory.PAYMENT_CREDENTIALS;
                int vectorId = stream.readInt32(true);
                if (vectorId != 481674261) {
                    throw new UnknownConstructorException(vectorId, new int[]{481674261});
                }
                int count = stream.readInt32(true);
                ArrayList users = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    users.add((InputPaymentCredentialsBase) Serializer.readBoxed(factory, stream));
                }
                InputPrivacyValueDisallowUsers inputPrivacyValueDisallowUsers = new InputPrivacyValueDisallowUsers();
                inputPrivacyValueDisallowUsers.users = users;
                return inputPrivacyValueDisallowUsers;
            }
            case 16: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The body is a single string. A null from the reader throws through checkNotNull
                // before the object is built.
                String name = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                InputProductWhiteLabel inputProductWhiteLabel = new InputProductWhiteLabel();
                inputProductWhiteLabel.name = name;
                return inputProductWhiteLabel;
            }
            case 17: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The two 64-bit values are stored as fields rather than passed to a constructor;
                // id comes first on the wire.
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                InputSecureFileLocation inputSecureFileLocation = new InputSecureFileLocation();
                inputSecureFileLocation.id = id;
                inputSecureFileLocation.accessHash = accessHash;
                return inputSecureFileLocation;
            }
            case 18: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 of the flags word says whether an entity vector follows the message text.
                // It is the only bit examined.
                boolean hasEntities = (stream.readInt32(true) & 1) != 0;
                // The media is read boxed through INPUT_MEDIA, ahead of the random id and the
                // message text.
                InputMedia3 media = (InputMedia3) Serializer.readBoxed(TlFactory.INPUT_MEDIA, stream);
                long randomId = stream.readInt64(true);
                String message = stream.readString(true);
                ArrayList entities = null;
                if (hasEntities) {
                    TlFactory factory = TlFactory.MESSAGE_ENTITY;
                    // The entity vector is read inline: the vector id must match, then count boxed
                    // entities are read through MESSAGE_ENTITY. With the bit clear, entities stays
                    // null rather than an empty list, so an absent vector and an empty one stay
                    // distinguishable.
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[]{481674261});
                    }
                    int count = stream.readInt32(true);
                    ArrayList items = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        items.add((TlMessageEntity) Serializer.readBoxed(factory, stream));
                    }
                    entities = items;
                }
                // The message is null-checked only after the optional vector has been read, so a
                // null message still consumes the entities first.
                kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                return new InputSingleMedia(media, randomId, message, entities);
            }
            case 19: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                String emoticon = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(emoticon);
                InputStickerSetDice inputStickerSetDice = new InputStickerSetDice();
                inputStickerSetDice.emoticon = emoticon;
                return inputStickerSetDice;
            }
            case 20: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                long id = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                return new InputStickerSetID(id, accessHash);
            }
            case 21: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Bit 1 marks optional mask coordinates. They come last on the wire, after the
                // emoji, even though the flag is read first.
                boolean hasMaskCoords = (stream.readInt32(true) & 1) != 0;
                // The document is decoded inline rather than through a factory. Id 448771445 is
                // followed by two 64-bit values and a byte array, 1928391342 has no body and
                // yields the shared empty instance, and any other id throws with an empty int
                // array.
                int documentConstructor = stream.readInt32(true);
                InputDocument document;
                if (documentConstructor == 448771445) {
                    long id = stream.readInt64(true);
                    long accessHash = stream.readInt64(true);
                    byte[] fileReference = stream.readByteArray(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileReference);
                    document = new InputDocumentItem(id, accessHash, fileReference);
                } else if (documentConstructor == 1928391342) {
                    document = InputDocumentEmpty.INSTANCE;
                } else {
                    throw new UnknownConstructorException(documentConstructor, new int[0]);
                }
                String emoji = stream.readString(true);
                // The coordinates are read through Serializer.readBare with
                // MaskCoords.CONSTRUCTOR, and only when bit 1 was set; otherwise the field stays
                // null.
                MaskCoords maskCoords = hasMaskCoords ? (MaskCoords) Serializer.readBare(MaskCoords.CONSTRUCTOR, stream) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(emoji);
                InputStickerSetItem inputStickerSetItem = new InputStickerSetItem();
                inputStickerSetItem.document = document;
                inputStickerSetItem.emoji = emoji;
                inputStickerSetItem.maskCoords = maskCoords;
                return inputStickerSetItem;
            }
            case 22: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                String shortName = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(shortName);
                return new InputStickerSetShortName(shortName);
            }
            case 23: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The sticker set is read boxed through INPUT_STICKER_SET, and the 32-bit thumb
                // version follows it.
                InputDialogPeer stickerset = (InputDialogPeer) Serializer.readBoxed(TlFactory.INPUT_STICKER_SET, stream);
                int thumbVersion = stream.readInt32(true);
                return new InputStickerSetThumb(stickerset, thumbVersion);
            }
            case 24: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same inline document decoding as case 21, with no flags word before it. The
                // result is stored in the field named id.
                int documentConstructor = stream.readInt32(true);
                InputDocument document;
                if (documentConstructor == 448771445) {
                    long id = stream.readInt64(true);
                    long accessHash = stream.readInt64(true);
                    byte[] fileReference = stream.readByteArray(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileReference);
                    document = new InputDocumentItem(id, accessHash, fileReference);
                } else if (documentConstructor == 1928391342) {
                    document = InputDocumentEmpty.INSTANCE;
                } else {
                    throw new UnknownConstructorException(documentConstructor, new int[0]);
                }
                InputStickeredMediaDocument inputStickeredMediaDocument = new InputStickeredMediaDocument();
                inputStickeredMediaDocument.id = document;
                return inputStickeredMediaDocument;
            }
            case 25: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                int photoConstructor = stream.readInt32(true);
                InputDocumentWrapper photo;
                // Inline photo decoding. 483901197 yields the shared empty instance with no body,
                // and 1001634122 reads the same id, access hash and file reference that case 11
                // reads.
                if (photoConstructor == 483901197) {
                    photo = InputPhotoEmpty.INSTANCE;
                } else if (photoConstructor == 1001634122) {
                    long id = stream.readInt64(true);
                    long accessHash = stream.readInt64(true);
                    byte[] fileReference = stream.readByteArray(true);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fileReference);
                    photo = new InputPhotoItem(id, accessHash, fileReference);
                } else {
                    throw new UnknownConstructorException(photoConstructor, new int[0]);
                }
                InputStickeredMediaPhoto inputStickeredMediaPhoto = new InputStickeredMediaPhoto();
                inputStickeredMediaPhoto.photo = photo;
                return inputStickeredMediaPhoto;
            }
            case 26: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Theme id first, then access hash, both 64-bit and stored as fields.
                long themeId = stream.readInt64(true);
                long accessHash = stream.readInt64(true);
                InputThemeItem inputThemeItem = new InputThemeItem();
                inputThemeItem.themeId = themeId;
                inputThemeItem.accessHash = accessHash;
                return inputThemeItem;
            }
            case 27: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Flag bits: 1 message colors, 2 wallpaper plus its settings, 4 animated colors, 8
                // outbox accent color. Only bit 4 adds no data. After the flags the wire holds the
                // base theme id, accent color, outbox color, colors vector, wallpaper and then the
                // settings. With flags = 9 it holds the base theme id, accent color, outbox color
                // and the colors vector, and both wallpaper fields stay null.
                int flags = stream.readInt32(true);
                boolean hasWallpaper = (flags & 2) != 0;
                boolean messageColorsAnimated = (flags & 4) != 0;
                boolean hasOutboxAccentColor = (flags & 8) != 0;
                boolean hasMessageColors = (flags & 1) != 0;
                int baseThemeConstructor = stream.readInt32(true);
                Object baseTheme = null;
                // The base theme has no body beyond its id. Each of the five accepted ids maps to
                // a singleton, and any other id throws before the accent color is read.
                switch (baseThemeConstructor) {
                    case -1212997976:
                        baseTheme = BaseThemeNight.INSTANCE;
                        break;
                    case -1012849566:
                        baseTheme = BaseThemeClassic.INSTANCE;
                        break;
                    case -69724536:
                        baseTheme = BaseThemeDay.INSTANCE;
                        break;
                    case 1527845466:
                        baseTheme = BaseThemeArctic.INSTANCE;
                        break;
                    case 1834973166:
                        baseTheme = BaseThemeTinted.INSTANCE;
                        break;
                    default:
                        throw new UnknownConstructorException(baseThemeConstructor, new int[0]);
                }
                int accentColor = stream.readInt32(true);
                // Boxed so that an absent outbox color stays null rather than 0.
                Integer outboxAccentColor = hasOutboxAccentColor ? Integer.valueOf(stream.readInt32(true)) : null;
                ArrayList messageColors = null;
                if (hasMessageColors) {
                    int vectorId = stream.readInt32(true);
                    if (vectorId != 481674261) {
                        throw new UnknownConstructorException(vectorId, new int[0]);
                    }
                    int count = stream.readInt32(true);
                    ArrayList colors = new ArrayList<>();
                    // As with the long vectors, Serializer.readIntItem in the update clause does
                    // the reading and returns the next index.
                    for (int i = 0; i < count; i = Serializer.readIntItem(stream, true, colors, i, 1)) {
                    }
                    messageColors = colors;
                }
                InputFileLocation wallpaper = null;
                if (hasWallpaper) {
                    // The wallpaper is read boxed through INPUT_FILE_LOCATION, then the settings
                    // through WallPaperSettings.FACTORY. Both depend on bit 2, so they are either
                    // both read or both null.
                    wallpaper = (InputFileLocation) Serializer.readBoxed(TlFactory.INPUT_FILE_LOCATION, stream);
                }
                WallPaperSettings wallpaperSettings = hasWallpaper ? (WallPaperSettings) Serializer.readBare(WallPaperSettings.FACTORY, stream) : null;
                InputThemeSettings inputThemeSettings = new InputThemeSettings();
                inputThemeSettings.messageColorsAnimated = messageColorsAnimated;
                inputThemeSettings.baseTheme = baseTheme;
                inputThemeSettings.accentColor = accentColor;
                inputThemeSettings.outboxAccentColor = outboxAccentColor;
                inputThemeSettings.messageColors = messageColors;
                inputThemeSettings.wallpaper = wallpaper;
                inputThemeSettings.wallpaperSettings = wallpaperSettings;
                return inputThemeSettings;
            }
            case 28: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // The slug is the whole body; a null string throws through checkNotNull.
                String slug = stream.readString(true);
                kotlin.jvm.internal.Intrinsics.checkNotNull(slug);
                InputThemeSlug inputThemeSlug = new InputThemeSlug();
                inputThemeSlug.slug = slug;
                return inputThemeSlug;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
                // Same wire layout as case 1 (boxed peer, 32-bit msgId, 64-bit channelId), but it
                // builds InputChannelFromMessage. Every index not matched above ends up here.
                Peer3 peer = (Peer3) Serializer.readBoxed(TlFactory.INPUT_PEER, stream);
                int msgId = stream.readInt32(true);
                long channelId = stream.readInt64(true);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
                InputChannelFromMessage inputPeerMessageRef = new InputChannelFromMessage();
                inputPeerMessageRef.peer = peer;
                inputPeerMessageRef.msgId = msgId;
                inputPeerMessageRef.channelId = channelId;
                return inputPeerMessageRef;
            }
        }
    }

    /**
     * Maps the same index to a 32-bit id using the mapping read() uses, so the default 497305826
     * pairs with the InputChannelFromMessage body. Changing a value here without changing the
     * matching read() case would pair a body with the wrong id.
     */
    @Override
    public final int getConstructorId() {
        switch (this.constructorIndex) {
            case 0:
                return 666680316;
            case 1:
                return -1121318848;
            case 2:
                return 900291769;
            case 3:
                return -933239309;
            case 4:
                return -1673717362;
            case 5:
                return 925204121;
            case 6:
                return -571955892;
            case 7:
                return -1468331492;
            case 8:
                return 506920429;
            case 9:
                return -208488460;
            case 10:
                return 1075322878;
            case 11:
                // The same literal that case 25 accepts for its inline photo branch, tying the two
                // readings of the same fields together.
                return 1001634122;
            case 12:
                return -2079962673;
            case 13:
                return 320652927;
            case 14:
                return -380694650;
            case 15:
                return -1877932953;
            case 16:
                return -195725419;
            case 17:
                return -876089816;
            case 18:
                return 482797855;
            case 19:
                return -427863538;
            case 20:
                return -1645763991;
            case 21:
                return -6249322;
            case 22:
                return -2044933984;
            case 23:
                return -1652231205;
            case 24:
                return 70813275;
            case 25:
                return 1251549527;
            case 26:
                return 1012306921;
            case 27:
                return -1881255857;
            case 28:
                return -175567375;
            default:
                return 497305826;
        }
    }

    /**
     * Hands this instance to Serializer.construct and passes i, stream and z through unchanged.
     * The only per-index work is casting the result to the type read() builds for the same index,
     * so a mismatched object fails here with ClassCastException.
     */
    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) {
        switch (this.constructorIndex) {
            case 0:
                return (InputPeerChannel) Serializer.construct(this, i, stream, z);
            case 1:
                return (InputPeerChannelFromMessage) Serializer.construct(this, i, stream, z);
            case 2:
                return (InputPeerChat) Serializer.construct(this, i, stream, z);
            case 3:
                return (InputPeerCompany) Serializer.construct(this, i, stream, z);
            case 4:
                return (InputPeerNotifySettings) Serializer.construct(this, i, stream, z);
            case 5:
                return (InputPeerPhotoFileLocation) Serializer.construct(this, i, stream, z);
            case 6:
                return (InputPeerUser) Serializer.construct(this, i, stream, z);
            case 7:
                return (InputPeerUserFromMessage) Serializer.construct(this, i, stream, z);
            case 8:
                return (InputPhoneCall) Serializer.construct(this, i, stream, z);
            case 9:
                return (InputPhoneContact) Serializer.construct(this, i, stream, z);
            case 10:
                return (InputPhotoFileLocation) Serializer.construct(this, i, stream, z);
            case 11:
                return (InputPhotoItem) Serializer.construct(this, i, stream, z);
            case 12:
                return (InputPrivacyValueAllowChatParticipants) Serializer.construct(this, i, stream, z);
            case 13:
                return (InputPrivacyValueAllowUsers) Serializer.construct(this, i, stream, z);
            case 14:
                return (InputPrivacyValueDisallowChatParticipants) Serializer.construct(this, i, stream, z);
            case 15:
                return (InputPrivacyValueDisallowUsers) Serializer.construct(this, i, stream, z);
            case 16:
                return (InputProductWhiteLabel) Serializer.construct(this, i, stream, z);
            case 17:
                return (InputSecureFileLocation) Serializer.construct(this, i, stream, z);
            case 18:
                return (InputSingleMedia) Serializer.construct(this, i, stream, z);
            case 19:
                return (InputStickerSetDice) Serializer.construct(this, i, stream, z);
            case 20:
                return (InputStickerSetID) Serializer.construct(this, i, stream, z);
            case 21:
                return (InputStickerSetItem) Serializer.construct(this, i, stream, z);
            case 22:
                return (InputStickerSetShortName) Serializer.construct(this, i, stream, z);
            case 23:
                return (InputStickerSetThumb) Serializer.construct(this, i, stream, z);
            case 24:
                return (InputStickeredMediaDocument) Serializer.construct(this, i, stream, z);
            case 25:
                return (InputStickeredMediaPhoto) Serializer.construct(this, i, stream, z);
            case 26:
                return (InputThemeItem) Serializer.construct(this, i, stream, z);
            case 27:
                return (InputThemeSettings) Serializer.construct(this, i, stream, z);
            case 28:
                return (InputThemeSlug) Serializer.construct(this, i, stream, z);
            default:
                return (InputChannelFromMessage) Serializer.construct(this, i, stream, z);
        }
    }

    /**
     * Works like create(), but through Serializer.constructPartial and without the boolean
     * argument; the casts follow the same index mapping.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        switch (this.constructorIndex) {
            case 0:
                return (InputPeerChannel) Serializer.constructPartial(this, i, stream);
            case 1:
                return (InputPeerChannelFromMessage) Serializer.constructPartial(this, i, stream);
            case 2:
                return (InputPeerChat) Serializer.constructPartial(this, i, stream);
            case 3:
                return (InputPeerCompany) Serializer.constructPartial(this, i, stream);
            case 4:
                return (InputPeerNotifySettings) Serializer.constructPartial(this, i, stream);
            case 5:
                return (InputPeerPhotoFileLocation) Serializer.constructPartial(this, i, stream);
            case 6:
                return (InputPeerUser) Serializer.constructPartial(this, i, stream);
            case 7:
                return (InputPeerUserFromMessage) Serializer.constructPartial(this, i, stream);
            case 8:
                return (InputPhoneCall) Serializer.constructPartial(this, i, stream);
            case 9:
                return (InputPhoneContact) Serializer.constructPartial(this, i, stream);
            case 10:
                return (InputPhotoFileLocation) Serializer.constructPartial(this, i, stream);
            case 11:
                return (InputPhotoItem) Serializer.constructPartial(this, i, stream);
            case 12:
                return (InputPrivacyValueAllowChatParticipants) Serializer.constructPartial(this, i, stream);
            case 13:
                return (InputPrivacyValueAllowUsers) Serializer.constructPartial(this, i, stream);
            case 14:
                return (InputPrivacyValueDisallowChatParticipants) Serializer.constructPartial(this, i, stream);
            case 15:
                return (InputPrivacyValueDisallowUsers) Serializer.constructPartial(this, i, stream);
            case 16:
                return (InputProductWhiteLabel) Serializer.constructPartial(this, i, stream);
            case 17:
                return (InputSecureFileLocation) Serializer.constructPartial(this, i, stream);
            case 18:
                return (InputSingleMedia) Serializer.constructPartial(this, i, stream);
            case 19:
                return (InputStickerSetDice) Serializer.constructPartial(this, i, stream);
            case 20:
                return (InputStickerSetID) Serializer.constructPartial(this, i, stream);
            case 21:
                return (InputStickerSetItem) Serializer.constructPartial(this, i, stream);
            case 22:
                return (InputStickerSetShortName) Serializer.constructPartial(this, i, stream);
            case 23:
                return (InputStickerSetThumb) Serializer.constructPartial(this, i, stream);
            case 24:
                return (InputStickeredMediaDocument) Serializer.constructPartial(this, i, stream);
            case 25:
                return (InputStickeredMediaPhoto) Serializer.constructPartial(this, i, stream);
            case 26:
                return (InputThemeItem) Serializer.constructPartial(this, i, stream);
            case 27:
                return (InputThemeSettings) Serializer.constructPartial(this, i, stream);
            case 28:
                return (InputThemeSlug) Serializer.constructPartial(this, i, stream);
            default:
                return (InputChannelFromMessage) Serializer.constructPartial(this, i, stream);
        }
    }

    /**
     * Matches createPartial() case by case, calling Serializer.constructPartial with the same
     * arguments and casting to the same types, so the two methods give the same result for the
     * same input.
     */
    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        switch (this.constructorIndex) {
            case 0:
                return (InputPeerChannel) Serializer.constructPartial(this, i, stream);
            case 1:
                return (InputPeerChannelFromMessage) Serializer.constructPartial(this, i, stream);
            case 2:
                return (InputPeerChat) Serializer.constructPartial(this, i, stream);
            case 3:
                return (InputPeerCompany) Serializer.constructPartial(this, i, stream);
            case 4:
                return (InputPeerNotifySettings) Serializer.constructPartial(this, i, stream);
            case 5:
                return (InputPeerPhotoFileLocation) Serializer.constructPartial(this, i, stream);
            case 6:
                return (InputPeerUser) Serializer.constructPartial(this, i, stream);
            case 7:
                return (InputPeerUserFromMessage) Serializer.constructPartial(this, i, stream);
            case 8:
                return (InputPhoneCall) Serializer.constructPartial(this, i, stream);
            case 9:
                return (InputPhoneContact) Serializer.constructPartial(this, i, stream);
            case 10:
                return (InputPhotoFileLocation) Serializer.constructPartial(this, i, stream);
            case 11:
                return (InputPhotoItem) Serializer.constructPartial(this, i, stream);
            case 12:
                return (InputPrivacyValueAllowChatParticipants) Serializer.constructPartial(this, i, stream);
            case 13:
                return (InputPrivacyValueAllowUsers) Serializer.constructPartial(this, i, stream);
            case 14:
                return (InputPrivacyValueDisallowChatParticipants) Serializer.constructPartial(this, i, stream);
            case 15:
                return (InputPrivacyValueDisallowUsers) Serializer.constructPartial(this, i, stream);
            case 16:
                return (InputProductWhiteLabel) Serializer.constructPartial(this, i, stream);
            case 17:
                return (InputSecureFileLocation) Serializer.constructPartial(this, i, stream);
            case 18:
                return (InputSingleMedia) Serializer.constructPartial(this, i, stream);
            case 19:
                return (InputStickerSetDice) Serializer.constructPartial(this, i, stream);
            case 20:
                return (InputStickerSetID) Serializer.constructPartial(this, i, stream);
            case 21:
                return (InputStickerSetItem) Serializer.constructPartial(this, i, stream);
            case 22:
                return (InputStickerSetShortName) Serializer.constructPartial(this, i, stream);
            case 23:
                return (InputStickerSetThumb) Serializer.constructPartial(this, i, stream);
            case 24:
                return (InputStickeredMediaDocument) Serializer.constructPartial(this, i, stream);
            case 25:
                return (InputStickeredMediaPhoto) Serializer.constructPartial(this, i, stream);
            case 26:
                return (InputThemeItem) Serializer.constructPartial(this, i, stream);
            case 27:
                return (InputThemeSettings) Serializer.constructPartial(this, i, stream);
            case 28:
                return (InputThemeSlug) Serializer.constructPartial(this, i, stream);
            default:
                return (InputChannelFromMessage) Serializer.constructPartial(this, i, stream);
        }
    }
}
