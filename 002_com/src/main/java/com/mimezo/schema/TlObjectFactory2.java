/*
 * Decodes the bodies of thirty wire constructors from an AbstractSerializedData stream into
 * objects, with the constructor picked by the type index fixed at construction. Each BareFactory
 * method switches on that index. getConstructorId gives the expected id. read parses the body
 * fields in wire order, either inline or through the static helpers. create, createPartial and
 * readPartial pass this factory to Serializer and cast the result to the matching class. Nested
 * objects and vectors are read through Serializer with other factories such as TlFactory and
 * ObjectDecoder2, so one body read can recurse into them.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import java.util.ArrayList;

/**
 * Holds no state besides the final type. All five interface methods switch on that value
 * independently, so they must agree on which index means which constructor.
 */
public final class TlObjectFactory2 implements BareFactory {
    // Selects which constructor this factory reads and identifies.
    public final int type;

    /**
     * Any int is accepted. Indexes 0 to 28 pick their own branch, and every other value, including
     * negatives, selects the last branch in each switch.
     */
    public TlObjectFactory2(int type) {
        this.type = type;
    }

    /**
     * Reads a flag word, the call object, a 64-bit time, a 32-bit scale, then two optional ints.
     * The stream has no field tags, so fields must be taken in exactly this order; reading scale
     * before time would misalign every later value.
     */
    public static InputGroupCallStream readGroupCallStream(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only bit 1 of the flag word is used, and it gates both video fields at once. Example:
        // flags 0x1 reads the channel and then the quality, while flags 0x0 or 0x2 leaves both
        // null and reads nothing more.
        boolean hasVideo = (stream.readInt32(true) & 1) != 0;
        InputGroupCall call = (InputGroupCall) Serializer.readWith(InputGroupCall.CREATOR, stream);
        long time = stream.readInt64(true);
        int scale = stream.readInt32(true);
        Integer videoChannel = hasVideo ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer videoQuality = hasVideo ? Integer.valueOf(stream.readInt32(true)) : null;
        // The call is checked only after the remaining fields are read, so a null call still
        // consumes the whole body before this throws.
        Intrinsics.checkNotNullParameter(call, "call");
        InputGroupCallStream groupCallStream = new InputGroupCallStream();
        groupCallStream.call = call;
        groupCallStream.timeMs = time;
        groupCallStream.scale = scale;
        groupCallStream.videoChannel = videoChannel;
        groupCallStream.videoQuality = videoQuality;
        return groupCallStream;
    }

    /**
     * Reads a flag word, the text, an optional forward text, the url and a bot object. Bit 1
     * carries a boolean with no payload. Bit 2 decides whether a second string sits between the
     * text and the url.
     */
    public static InputKeyboardButtonUrlAuth readKeyboardButtonUrlAuth(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean requestWriteAccess = (flags & 1) != 0;
        boolean hasForwardText = (flags & 2) != 0;
        String text = stream.readString(true);
        // Example: flags 3 reads text, forward text, url and bot. Flags 1 sets requestWriteAccess
        // but reads only text, url and bot, leaving fwdText null.
        String forwardText = hasForwardText ? stream.readString(true) : null;
        String url = stream.readString(true);
        // The bot is read through TlFactory.USER and cast to InputPaymentCredentialsBase, the same
        // pairing that cases 3 and 20 of read use.
        InputPaymentCredentialsBase bot = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.USER, stream);
        // Text and url are required. A null from readString fails here, after the bot has already
        // been consumed from the stream.
        Intrinsics.checkNotNull(text);
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNullParameter(bot, "bot");
        InputKeyboardButtonUrlAuth button = new InputKeyboardButtonUrlAuth();
        button.requestWriteAccess = requestWriteAccess;
        button.text = text;
        button.fwdText = forwardText;
        button.url = url;
        button.bot = bot;
        return button;
    }

    /**
     * Reads a flag word, an inline document, then the optional TTL and query in that order. The
     * document is not handed to a factory: its constructor id is read and switched on here, so
     * only the two ids below are accepted.
     */
    public static InputMediaDocument readMediaDocument(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasTtl = (flags & 1) != 0;
        boolean hasQuery = (flags & 2) != 0;
        // Any id other than 448771445 or 1928391342 throws UnknownConstructorException with an
        // empty expected-id list, before the TTL or query are read.
        int constructorId = stream.readInt32(true);
        InputDocument document;
        if (constructorId != 448771445) {
            if (constructorId != 1928391342) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            // This id has no body, so the shared empty instance is used and nothing more is read
            // for the document.
            document = InputDocumentEmpty.INSTANCE;
        } else {
            // This id carries an id, an access hash and a file reference, read in that order.
            long id = stream.readInt64(true);
            long accessHash = stream.readInt64(true);
            byte[] fileReference = stream.readByteArray(true);
            Intrinsics.checkNotNull(fileReference);
            document = new InputDocumentItem(id, accessHash, fileReference);
        }
        // Bit 1 gates the TTL and bit 2 gates the query. Example: flags 2 skips the TTL and reads
        // the query string straight after the document.
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        String query = hasQuery ? stream.readString(true) : null;
        return new InputMediaDocument(document, ttlSeconds, query);
    }

    /**
     * Reads a flag word, a mandatory geo point through TlFactory.GEO_POINT, then up to three
     * optional ints.
     */
    public static InputMediaGeoLive readMediaGeoLive(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bit 1 is a pure boolean with no payload.
        boolean stopped = (flags & 1) != 0;
        boolean hasHeading = (flags & 4) != 0;
        boolean hasPeriod = (flags & 2) != 0;
        boolean hasProximityRadius = (flags & 8) != 0;
        InputChatBase geoPoint = (InputChatBase) Serializer.readObject(TlFactory.GEO_POINT, stream);
        // The optional ints are read in the order heading, period, proximity, which is not bit
        // order (4, 2, 8). Example: flags 0xD sets stopped and reads heading then proximity
        // radius, leaving period null. Flags 0x6 reads heading then period.
        Integer heading = hasHeading ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer period = hasPeriod ? Integer.valueOf(stream.readInt32(true)) : null;
        Integer proximityRadius = hasProximityRadius ? Integer.valueOf(stream.readInt32(true)) : null;
        return new InputMediaGeoLive(stopped, geoPoint, heading, period, proximityRadius);
    }

    /**
     * Reads a flag word, an inline photo whose constructor id is switched on here, then an
     * optional TTL gated by bit 1.
     */
    public static InputMediaPhoto readMediaPhoto(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasTtl = (stream.readInt32(true) & 1) != 0;
        int constructorId = stream.readInt32(true);
        InputDocumentWrapper photo;
        // The branches are the mirror of readMediaDocument. Here 483901197 is the bodiless empty
        // case and 1001634122 carries id, access hash and file reference. Any other id throws
        // before the TTL.
        if (constructorId != 483901197) {
            if (constructorId != 1001634122) {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
            long id = stream.readInt64(true);
            long accessHash = stream.readInt64(true);
            byte[] fileReference = stream.readByteArray(true);
            Intrinsics.checkNotNull(fileReference);
            photo = new InputPhotoItem(id, accessHash, fileReference);
        } else {
            photo = InputPhotoEmpty.INSTANCE;
        }
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        InputMediaPhoto media = new InputMediaPhoto(0);
        media.id = photo;
        media.ttlSeconds = ttlSeconds;
        return media;
    }

    /**
     * Reads a flag word and a poll, then optional correct answers (bit 1) and an optional solution
     * with its entities (bit 2). These come in that order whatever the bit order.
     */
    public static InputMediaPoll readMediaPoll(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasSolution = (flags & 2) != 0;
        boolean hasCorrectAnswers = (flags & 1) != 0;
        // The poll is read with Poll.Companion rather than a TlFactory entry, and it comes before
        // every optional field.
        Poll poll = (Poll) Serializer.readWith(Poll.Companion, stream);
        ArrayList correctAnswers;
        // When bit 1 is clear the list stays null, which differs from the empty list a zero count
        // produces.
        if (hasCorrectAnswers) {
            // 481674261 is the vector constructor id
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[0]);
            }
            // The count comes straight from the stream. Zero yields an empty list, and a negative
            // count makes the ArrayList constructor throw IllegalArgumentException.
            int count = stream.readInt32(true);
            correctAnswers = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                // Each answer is kept as a raw byte array and checked non-null as it is read.
                byte[] answer = stream.readByteArray(true);
                Intrinsics.checkNotNullExpressionValue(answer, "readByteArray(...)");
                correctAnswers.add(answer);
            }
        } else {
            correctAnswers = null;
        }
        // Bit 2 gates two fields at once: the solution string and the entity vector right after
        // it. Example: flags 2 reads poll, solution and entity vector, leaving correctAnswers
        // null. Flags 3 reads the answers vector before the solution.
        String solution = hasSolution ? stream.readString(true) : null;
        ArrayList solutionEntities = null;
        if (hasSolution) {
            // Entities are read one by one through TlFactory.MESSAGE_ENTITY after the vector
            // header check. A wrong header reports 481674261 as the expected id.
            TlFactory entityFactory = TlFactory.MESSAGE_ENTITY;
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            solutionEntities = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                solutionEntities.add((TlMessageEntity) Serializer.readObject(entityFactory, stream));
            }
        }
        return new InputMediaPoll(poll, correctAnswers, solution, solutionEntities);
    }

    /**
     * Reads a flag word, a file, an optional thumb, the mime type, a mandatory attribute vector,
     * an optional sticker vector and an optional TTL, in that wire order.
     */
    public static InputMediaUploadedDocument readMediaUploadedDocument(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        // Bits 8 and 0x10 are booleans with no payload, while bits 4, 1 and 2 gate thumb, stickers
        // and TTL. Example: flags 0x1C sets noSound and forceFile and reads a thumb, but no
        // stickers or TTL.
        boolean noSound = (flags & 8) != 0;
        boolean forceFile = (flags & 0x10) != 0;
        boolean hasThumb = (flags & 4) != 0;
        boolean hasStickers = (flags & 1) != 0;
        boolean hasTtl = (flags & 2) != 0;
        TlFactory fileFactory = TlFactory.FILE;
        ValueSetter file = (ValueSetter) Serializer.readObject(fileFactory, stream);
        // The thumb uses the same TlFactory.FILE factory as the main file and sits directly after
        // it.
        ValueSetter thumb = hasThumb ? (ValueSetter) Serializer.readObject(fileFactory, stream) : null;
        String mimeType = stream.readString(true);
        // Attributes are always present as a vector, even when empty. They are read through
        // ObjectDecoder2.pollReader and cast to EmptyMarkerB.
        ObjectDecoder2 attributeFactory = ObjectDecoder2.pollReader;
        int vectorId = stream.readInt32(true);
        // A wrong header here throws UnknownConstructorException naming 481674261 as expected, and
        // nothing after the mime type is read.
        if (vectorId != 481674261) {
            throw new UnknownConstructorException(vectorId, new int[]{481674261});
        }
        int count = stream.readInt32(true);
        ArrayList attributes = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            attributes.add((EmptyMarkerB) Serializer.readObject(attributeFactory, stream));
        }
        ArrayList stickers;
        if (hasStickers) {
            // Stickers are read through ObjectDecoder2.photoSizeReader and cast to InputDocument.
            // When bit 1 is clear the field is null rather than an empty list.
            ObjectDecoder2 stickerFactory = ObjectDecoder2.photoSizeReader;
            int stickerVectorId = stream.readInt32(true);
            if (stickerVectorId != 481674261) {
                throw new UnknownConstructorException(stickerVectorId, new int[]{481674261});
            }
            int stickerCount = stream.readInt32(true);
            stickers = new ArrayList<>(stickerCount);
            for (int index = 0; index < stickerCount; index++) {
                stickers.add((InputDocument) Serializer.readObject(stickerFactory, stream));
            }
        } else {
            stickers = null;
        }
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        // The mime type is checked only at the end, after every later field has already been
        // consumed.
        Intrinsics.checkNotNull(mimeType);
        return new InputMediaUploadedDocument(noSound, forceFile, file, thumb, mimeType, attributes, stickers, ttlSeconds);
    }

    /**
     * Reads a flag word, a file through TlFactory.FILE, an optional sticker vector (bit 1) and an
     * optional TTL (bit 2).
     */
    public static InputMediaUploadedPhoto readMediaUploadedPhoto(AbstractSerializedData stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = stream.readInt32(true);
        boolean hasStickers = (flags & 1) != 0;
        boolean hasTtl = (flags & 2) != 0;
        ValueSetter file = (ValueSetter) Serializer.readObject(TlFactory.FILE, stream);
        ArrayList stickers;
        if (hasStickers) {
            int vectorId = stream.readInt32(true);
            if (vectorId != 481674261) {
                throw new UnknownConstructorException(vectorId, new int[]{481674261});
            }
            int count = stream.readInt32(true);
            stickers = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                // Each sticker carries its own constructor id and is decoded inline with the same
                // two-way switch as readMediaDocument. A single unknown id aborts the whole vector
                // with UnknownConstructorException.
                int constructorId = stream.readInt32(true);
                InputDocument document;
                if (constructorId != 448771445) {
                    if (constructorId != 1928391342) {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                    document = InputDocumentEmpty.INSTANCE;
                } else {
                    long id = stream.readInt64(true);
                    long accessHash = stream.readInt64(true);
                    byte[] fileReference = stream.readByteArray(true);
                    Intrinsics.checkNotNull(fileReference);
                    document = new InputDocumentItem(id, accessHash, fileReference);
                }
                stickers.add(document);
            }
        } else {
            stickers = null;
        }
        // The TTL follows the stickers, so with flags 3 it is read only after the last sticker
        // element.
        Integer ttlSeconds = hasTtl ? Integer.valueOf(stream.readInt32(true)) : null;
        return new InputMediaUploadedPhoto(file, stickers, ttlSeconds);
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject create(int constructorId, AbstractSerializedData tlStream, boolean exception) {
        // Every case makes the same call; only the target class of the cast differs.
        switch (this.type) {
            case 0:
                return (InputGroupCallJoinRequestUser) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 1:
                return (InputGroupCallStream) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 2:
                return (InputKeyboardButtonUrlAuth) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 3:
                return (InputKeyboardButtonUserProfile) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 4:
                return (InputLoginEmail) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 5:
                return (InputLoginPhone) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 6:
                return (InputLoginUsername) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 7:
                return (InputMediaContact) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 8:
                return (InputMediaDice) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 9:
                return (InputMediaDocument) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 10:
                return (InputMediaDocumentExternal) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 11:
                return (InputMediaGeoLive) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 12:
                return (InputMediaGeoPoint) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 13:
                return (InputMediaPhoto) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 14:
                return (InputMediaPhotoExternal) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 15:
                return (InputMediaPoll) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 16:
                return (InputMediaUploadedDocument) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 17:
                return (InputMediaUploadedPhoto) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 18:
                return (InputMediaVenue) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 19:
                return (InputMessageCallbackQuery) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 20:
                return (InputMessageEntityMentionName) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 21:
                return (InputMessageID) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 22:
                return (InputMessageReplyTo) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 23:
                return (InputMessagesFilterPhoneCalls) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 24:
                return (InputNotifyPeerItem) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 25:
                return (InputPasswordItem) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 26:
                return (InputPaymentCredentialsApplePay) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 27:
                return (InputPaymentCredentialsGooglePay) Serializer.deserialize(this, constructorId, tlStream, exception);
            case 28:
                return (InputPaymentCredentialsItem) Serializer.deserialize(this, constructorId, tlStream, exception);
            default:
                // Indexes outside 0 to 28, including negatives, fall through to here.
                return (InputPaymentCredentialsSaved) Serializer.deserialize(this, constructorId, tlStream, exception);
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject createPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.type) {
            case 0:
                return (InputGroupCallJoinRequestUser) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 1:
                return (InputGroupCallStream) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 2:
                return (InputKeyboardButtonUrlAuth) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 3:
                return (InputKeyboardButtonUserProfile) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 4:
                return (InputLoginEmail) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 5:
                return (InputLoginPhone) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 6:
                return (InputLoginUsername) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 7:
                return (InputMediaContact) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 8:
                return (InputMediaDice) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 9:
                return (InputMediaDocument) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 10:
                return (InputMediaDocumentExternal) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 11:
                return (InputMediaGeoLive) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 12:
                return (InputMediaGeoPoint) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 13:
                return (InputMediaPhoto) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 14:
                return (InputMediaPhotoExternal) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 15:
                return (InputMediaPoll) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 16:
                return (InputMediaUploadedDocument) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 17:
                return (InputMediaUploadedPhoto) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 18:
                return (InputMediaVenue) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 19:
                return (InputMessageCallbackQuery) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 20:
                return (InputMessageEntityMentionName) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 21:
                return (InputMessageID) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 22:
                return (InputMessageReplyTo) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 23:
                return (InputMessagesFilterPhoneCalls) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 24:
                return (InputNotifyPeerItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 25:
                return (InputPasswordItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 26:
                return (InputPaymentCredentialsApplePay) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 27:
                return (InputPaymentCredentialsGooglePay) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 28:
                return (InputPaymentCredentialsItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            default:
                return (InputPaymentCredentialsSaved) Serializer.deserializeOrThrow(this, constructorId, tlStream);
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final int getConstructorId() {
        switch (this.type) {
            case 0:
                return 354553971;
            case 1:
                return 93890858;
            case 2:
                return -802258988;
            case 3:
                return -376962181;
            case 4:
                return -1852583304;
            case 5:
                return -867380383;
            case 6:
                return 958076895;
            case 7:
                return -122978821;
            case 8:
                return -428884101;
            case 9:
                return 860303448;
            case 10:
                return -78455655;
            case 11:
                return -1759532989;
            case 12:
                return -104578748;
            case 13:
                return -1279654347;
            case 14:
                return -440664550;
            case 15:
                return 261416433;
            case 16:
                return 1530447553;
            case 17:
                return 505969924;
            case 18:
                return -1052959727;
            case 19:
                return -1392895362;
            case 20:
                return 546203849;
            case 21:
                return -1502174430;
            case 22:
                return -1160215659;
            case 23:
                return -2134272152;
            case 24:
                return -1195615476;
            case 25:
                return -1120242063;
            case 26:
                return 178373535;
            case 27:
                return -1966921727;
            case 28:
                return 873977640;
            default:
                // Any type outside 0 to 28 lands here, matching the default branches that build
                // InputPaymentCredentialsSaved.
                return -1056001329;
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject read(AbstractSerializedData tlStream) throws UnknownConstructorException {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The peer is read through TlFactory.PEER and cast to RequestPeer; case 24 uses
                // the same factory but casts to Peer3.
                RequestPeer peer = (RequestPeer) Serializer.readObject(TlFactory.PEER, tlStream);
                return new InputGroupCallJoinRequestUser(peer);
            }
            case 1:
                return readGroupCallStream(tlStream);
            case 2:
                return readKeyboardButtonUrlAuth(tlStream);
            case 3: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The text comes before the user object on the wire, and both must be non-null.
                String text = tlStream.readString(true);
                InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.USER, tlStream);
                Intrinsics.checkNotNull(text);
                Intrinsics.checkNotNullParameter(userId, "userId");
                InputKeyboardButtonUserProfile button = new InputKeyboardButtonUserProfile();
                button.text = text;
                button.userId = userId;
                return button;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is a single string. A null from readString fails the check and nothing
                // is built; cases 5 and 6 have the same shape.
                String email = tlStream.readString(true);
                Intrinsics.checkNotNull(email);
                return new InputLoginEmail(email);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String phone = tlStream.readString(true);
                Intrinsics.checkNotNull(phone);
                return new InputLoginPhone(phone);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String username = tlStream.readString(true);
                Intrinsics.checkNotNull(username);
                InputLoginUsername login = new InputLoginUsername();
                login.username = username;
                return login;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Four strings come in a fixed order, and the null checks run only after all four
                // are read.
                String phoneNumber = tlStream.readString(true);
                String firstName = tlStream.readString(true);
                String lastName = tlStream.readString(true);
                String vcard = tlStream.readString(true);
                Intrinsics.checkNotNull(phoneNumber);
                Intrinsics.checkNotNull(firstName);
                Intrinsics.checkNotNull(lastName);
                Intrinsics.checkNotNull(vcard);
                return new InputMediaContact(phoneNumber, firstName, lastName, vcard);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                String emoticon = tlStream.readString(true);
                Intrinsics.checkNotNull(emoticon);
                InputMediaDice dice = new InputMediaDice(0);
                dice.emoticon = emoticon;
                return dice;
            }
            case 9:
                return readMediaDocument(tlStream);
            case 10: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Bit 1 gates a TTL that follows the url, so the flag is read first but its value
                // is taken last. Example: flags 1 reads the url then the TTL, and flags 0 reads
                // the url only.
                boolean hasTtl = (tlStream.readInt32(true) & 1) != 0;
                String url = tlStream.readString(true);
                Integer ttlSeconds = hasTtl ? Integer.valueOf(tlStream.readInt32(true)) : null;
                Intrinsics.checkNotNull(url);
                InputMediaDocumentExternal media = new InputMediaDocumentExternal();
                media.url = url;
                media.ttlSeconds = ttlSeconds;
                return media;
            }
            case 11:
                return readMediaGeoLive(tlStream);
            case 12: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is just a geo point read through TlFactory.GEO_POINT.
                InputChatBase geoPoint = (InputChatBase) Serializer.readObject(TlFactory.GEO_POINT, tlStream);
                return new InputMediaGeoPoint(geoPoint);
            }
            case 13:
                return readMediaPhoto(tlStream);
            case 14: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Same layout as case 10: flag word, url, then an optional TTL.
                boolean hasTtl = (tlStream.readInt32(true) & 1) != 0;
                String url = tlStream.readString(true);
                Integer ttlSeconds = hasTtl ? Integer.valueOf(tlStream.readInt32(true)) : null;
                Intrinsics.checkNotNull(url);
                InputMediaPhotoExternal media = new InputMediaPhotoExternal();
                media.url = url;
                media.ttlSeconds = ttlSeconds;
                return media;
            }
            case 15:
                return readMediaPoll(tlStream);
            case 16:
                return readMediaUploadedDocument(tlStream);
            case 17:
                return readMediaUploadedPhoto(tlStream);
            case 18: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The geo point comes first, then five strings in this order. Each string is
                // checked non-null only after the last one has been read.
                InputChatBase geoPoint = (InputChatBase) Serializer.readObject(TlFactory.GEO_POINT, tlStream);
                String title = tlStream.readString(true);
                String address = tlStream.readString(true);
                String provider = tlStream.readString(true);
                String venueId = tlStream.readString(true);
                String venueType = tlStream.readString(true);
                Intrinsics.checkNotNull(title);
                Intrinsics.checkNotNull(address);
                Intrinsics.checkNotNull(provider);
                Intrinsics.checkNotNull(venueId);
                Intrinsics.checkNotNull(venueType);
                return new InputMediaVenue(geoPoint, title, address, provider, venueId, venueType);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A 32-bit id is followed by a 64-bit query id; swapping these reads would
                // misalign both.
                int id = tlStream.readInt32(true);
                long queryId = tlStream.readInt64(true);
                InputMessageCallbackQuery message = new InputMessageCallbackQuery();
                message.id = id;
                message.queryId = queryId;
                return message;
            }
            case 20: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // Offset and length come before the user object, which is read through
                // TlFactory.USER.
                int offset = tlStream.readInt32(true);
                int length = tlStream.readInt32(true);
                InputPaymentCredentialsBase user = (InputPaymentCredentialsBase) Serializer.readObject(TlFactory.USER, tlStream);
                return new InputMessageEntityMentionName(offset, length, user);
            }
            case 21: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                int id = tlStream.readInt32(true);
                return new InputMessageID(id);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is a single 32-bit id, set on the field after construction.
                int id = tlStream.readInt32(true);
                InputMessageReplyTo message = new InputMessageReplyTo();
                message.id = id;
                return message;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The whole body is one flag word. Bit 1 becomes missed and the other bits are
                // ignored.
                boolean missed = (tlStream.readInt32(true) & 1) != 0;
                return new InputMessagesFilterPhoneCalls(missed);
            }
            case 24: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                Peer3 peer = (Peer3) Serializer.readObject(TlFactory.PEER, tlStream);
                return new InputNotifyPeerItem(peer);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The algorithm object is read through TlFactory.PASSWORD_KDF_ALGO.
                PasswordKdfAlgo algo = (PasswordKdfAlgo) Serializer.readObject(TlFactory.PASSWORD_KDF_ALGO, tlStream);
                // The password bytes follow the algorithm object on the wire.
                byte[] bytes = tlStream.readByteArray(true);
                Intrinsics.checkNotNull(bytes);
                return new InputPasswordItem(algo, bytes);
            }
            case 26: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // The body is a single DataJSON read through DataJSON.FACTORY; case 27 has the
                // same layout with a different field name.
                DataJSON paymentData = (DataJSON) Serializer.readWith(DataJSON.FACTORY, tlStream);
                Intrinsics.checkNotNullParameter(paymentData, "paymentData");
                InputPaymentCredentialsApplePay credentials = new InputPaymentCredentialsApplePay();
                credentials.paymentData = paymentData;
                return credentials;
            }
            case 27: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                DataJSON paymentToken = (DataJSON) Serializer.readWith(DataJSON.FACTORY, tlStream);
                Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
                InputPaymentCredentialsGooglePay credentials = new InputPaymentCredentialsGooglePay();
                credentials.paymentToken = paymentToken;
                return credentials;
            }
            case 28: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A flag word, whose bit 1 becomes save, is followed by a DataJSON that is always
                // present whatever the flag.
                boolean save = (tlStream.readInt32(true) & 1) != 0;
                DataJSON data = (DataJSON) Serializer.readWith(DataJSON.FACTORY, tlStream);
                Intrinsics.checkNotNullParameter(data, "data");
                InputPaymentCredentialsItem credentials = new InputPaymentCredentialsItem();
                credentials.save = save;
                credentials.data = data;
                return credentials;
            }
            default: {
                Intrinsics.checkNotNullParameter(tlStream, "stream");
                // A string id is followed by a byte array, and both are required.
                String id = tlStream.readString(true);
                byte[] tmpPassword = tlStream.readByteArray(true);
                Intrinsics.checkNotNull(id);
                Intrinsics.checkNotNull(tmpPassword);
                InputPaymentCredentialsSaved credentials = new InputPaymentCredentialsSaved();
                credentials.id = id;
                credentials.tmpPassword = tmpPassword;
                return credentials;
            }
        }
    }

    @Override // com.mimezo.tl2.BareFactory
    public final TlObject readPartial(int constructorId, AbstractSerializedData tlStream) {
        switch (this.type) {
            case 0:
                return (InputGroupCallJoinRequestUser) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 1:
                return (InputGroupCallStream) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 2:
                return (InputKeyboardButtonUrlAuth) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 3:
                return (InputKeyboardButtonUserProfile) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 4:
                return (InputLoginEmail) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 5:
                return (InputLoginPhone) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 6:
                return (InputLoginUsername) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 7:
                return (InputMediaContact) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 8:
                return (InputMediaDice) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 9:
                return (InputMediaDocument) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 10:
                return (InputMediaDocumentExternal) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 11:
                return (InputMediaGeoLive) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 12:
                return (InputMediaGeoPoint) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 13:
                return (InputMediaPhoto) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 14:
                return (InputMediaPhotoExternal) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 15:
                return (InputMediaPoll) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 16:
                return (InputMediaUploadedDocument) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 17:
                return (InputMediaUploadedPhoto) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 18:
                return (InputMediaVenue) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 19:
                return (InputMessageCallbackQuery) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 20:
                return (InputMessageEntityMentionName) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 21:
                return (InputMessageID) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 22:
                return (InputMessageReplyTo) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 23:
                return (InputMessagesFilterPhoneCalls) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 24:
                return (InputNotifyPeerItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 25:
                return (InputPasswordItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 26:
                return (InputPaymentCredentialsApplePay) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 27:
                return (InputPaymentCredentialsGooglePay) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            case 28:
                return (InputPaymentCredentialsItem) Serializer.deserializeOrThrow(this, constructorId, tlStream);
            default:
                return (InputPaymentCredentialsSaved) Serializer.deserializeOrThrow(this, constructorId, tlStream);
        }
    }
}
