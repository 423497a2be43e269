/*
 * Decodes serialized schema objects from an AbstractSerializedData stream for thirty object
 * families, with one shared TlFactory instance per family that differs only in its typeIndex.
 * create passes the instance, the constructor id and the stream on to Serializer.readBoxed.
 * createPartial reads the body for an id the caller already holds, through readBody, which
 * switches first on typeIndex and then on the constructor id. Each branch reads its fields in
 * stream order, builds the object, and throws UnknownConstructorException for any id it does not
 * list. Nested values are read by handing another shared instance such as INPUT_PEER, PEER or
 * JSON_VALUE to Serializer.readBare, or a type's own factory to readTyped, and vector counts are
 * checked by newVectorList.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import java.util.ArrayList;

/**
 * Reads the objects of one schema type; {@link #typeIndex} selects the type.
 * Vectors are prefixed by the vector constructor id 481674261 and an element count.
 */
public final class TlFactory implements Factory {
    /**
     * INPUT_FILE carries index 0 and is decoded by case 0 of readBody; each named constant below
     * takes the next index up to PHOTO at 29. That numbering must keep matching the case labels in
     * readBody, because the index is the only thing an instance holds and the only thing that
     * picks its branch.
     */
    public static final TlFactory INPUT_FILE = new TlFactory(0);
    public static final TlFactory INPUT_FILE_LOCATION = new TlFactory(1);
    public static final TlFactory INPUT_GEO_POINT = new TlFactory(2);
    public static final TlFactory INPUT_LOGIN = new TlFactory(3);
    public static final TlFactory INPUT_MEDIA = new TlFactory(4);
    public static final TlFactory INPUT_MESSAGE = new TlFactory(5);
    public static final TlFactory INPUT_PASSWORD = new TlFactory(6);
    public static final TlFactory INPUT_PAYMENT_CREDENTIALS = new TlFactory(7);
    public static final TlFactory INPUT_PEER = new TlFactory(8);
    public static final TlFactory INPUT_PRIVACY_VALUE = new TlFactory(9);
    public static final TlFactory INPUT_STICKER_SET = new TlFactory(10);
    public static final TlFactory INPUT_STICKERED_MEDIA = new TlFactory(11);
    public static final TlFactory INPUT_THEME = new TlFactory(12);
    public static final TlFactory INPUT_USER = new TlFactory(13);
    public static final TlFactory INPUT_WALL_PAPER = new TlFactory(14);
    public static final TlFactory INPUT_WEB_FILE_LOCATION = new TlFactory(15);
    public static final TlFactory JSON_VALUE = new TlFactory(16);
    public static final TlFactory KEYBOARD_BUTTON = new TlFactory(17);
    public static final TlFactory LANG_PACK_STRING = new TlFactory(18);
    public static final TlFactory MESSAGE = new TlFactory(19);
    public static final TlFactory MESSAGE_ACTION = new TlFactory(20);
    public static final TlFactory MESSAGE_ENTITY = new TlFactory(21);
    public static final TlFactory MESSAGE_MEDIA = new TlFactory(22);
    public static final TlFactory MESSAGE_USER_VOTE = new TlFactory(23);
    public static final TlFactory MESSAGES_FILTER = new TlFactory(24);
    public static final TlFactory PASSWORD_KDF_ALGO = new TlFactory(25);
    /**
     * PEER is index 26 and is the factory readBody uses for plain nested peers, such as the
     * optional peer of MessageEmpty, both peers of the proximity action and the peer of a located
     * peer.
     */
    public static final TlFactory PEER = new TlFactory(26);
    public static final TlFactory PEER_LOCATED = new TlFactory(27);
    public static final TlFactory PHONE_CALL = new TlFactory(28);
    /**
     * PHOTO carries 29, which has no case label of its own in either switch, so its reads land in
     * the default branches; in readBody that default decodes the two photo constructors.
     */
    public static final TlFactory PHOTO = new TlFactory(29);
    // The readers call the same instances by their type number as well.
    public static final TlFactory TYPE_0 = INPUT_FILE;
    /**
     * Each TYPE_n alias copies a reference, so TYPE_n == the named constant with the same index is
     * true. Java rejects reading a static field by simple name before its declaration, so these
     * aliases must stay below the constants they copy.
     */
    public static final TlFactory TYPE_1 = INPUT_FILE_LOCATION;
    public static final TlFactory TYPE_2 = INPUT_GEO_POINT;
    public static final TlFactory TYPE_3 = INPUT_LOGIN;
    public static final TlFactory TYPE_4 = INPUT_MEDIA;
    public static final TlFactory TYPE_5 = INPUT_MESSAGE;
    public static final TlFactory TYPE_6 = INPUT_PASSWORD;
    public static final TlFactory TYPE_7 = INPUT_PAYMENT_CREDENTIALS;
    public static final TlFactory TYPE_8 = INPUT_PEER;
    public static final TlFactory TYPE_9 = INPUT_PRIVACY_VALUE;
    public static final TlFactory TYPE_10 = INPUT_STICKER_SET;
    public static final TlFactory TYPE_11 = INPUT_STICKERED_MEDIA;
    public static final TlFactory TYPE_12 = INPUT_THEME;
    public static final TlFactory TYPE_13 = INPUT_USER;
    public static final TlFactory TYPE_14 = INPUT_WALL_PAPER;
    public static final TlFactory TYPE_15 = INPUT_WEB_FILE_LOCATION;
    public static final TlFactory TYPE_16 = JSON_VALUE;
    public static final TlFactory TYPE_17 = KEYBOARD_BUTTON;
    public static final TlFactory TYPE_18 = LANG_PACK_STRING;
    public static final TlFactory TYPE_19 = MESSAGE;
    public static final TlFactory TYPE_20 = MESSAGE_ACTION;
    public static final TlFactory TYPE_21 = MESSAGE_ENTITY;
    public static final TlFactory TYPE_22 = MESSAGE_MEDIA;
    public static final TlFactory TYPE_23 = MESSAGE_USER_VOTE;
    public static final TlFactory TYPE_24 = MESSAGES_FILTER;
    public static final TlFactory TYPE_25 = PASSWORD_KDF_ALGO;
    public static final TlFactory TYPE_26 = PEER;
    public static final TlFactory TYPE_27 = PEER_LOCATED;
    public static final TlFactory TYPE_28 = PHONE_CALL;
    public static final TlFactory TYPE_29 = PHOTO;
    // ... and by these names, each the type its readers cast the object to.
    public static final TlFactory FILE = INPUT_FILE;
    /**
     * GEO_POINT is the INPUT_GEO_POINT instance; readBody casts what that factory yields to
     * InputChatBase, as in the geo-point media, venue media and web-file location branches.
     */
    public static final TlFactory GEO_POINT = INPUT_GEO_POINT;
    public static final TlFactory INPUT_MEDIA3 = INPUT_MEDIA;
    /**
     * PEER3 is the INPUT_PEER instance, whose results readBody casts to Peer3 in the peer-photo
     * file location, the channel-from-message peer and the user-from-message branch.
     */
    public static final TlFactory PEER3 = INPUT_PEER;
    public static final TlFactory USER = INPUT_USER;
    // the input users (InputPaymentCredentialsBase is the input user type in those readers)
    public static final TlFactory PAYMENT_CREDENTIALS = INPUT_USER;
    /**
     * APP_EVENT_DATA is the JSON_VALUE instance, the same one whose case 16 recurses into itself
     * for JsonArray elements.
     */
    public static final TlFactory APP_EVENT_DATA = JSON_VALUE;
    public static final TlFactory messageReader = MESSAGE;
    /**
     * FACTORY, TEXT_ENTITY, TYPE_TEXT_ENTITY and textEntityReader all point at MESSAGE_ENTITY,
     * index 21, so switching a reader between these names changes nothing at run time.
     */
    public static final TlFactory FACTORY = MESSAGE_ENTITY;
    public static final TlFactory TEXT_ENTITY = MESSAGE_ENTITY;
    public static final TlFactory TYPE_TEXT_ENTITY = MESSAGE_ENTITY;
    public static final TlFactory textEntityReader = MESSAGE_ENTITY;
    /**
     * messageTypeMarkerReader and previewReader are both the MESSAGE_MEDIA instance, index 22,
     * whose branch reads geo values through ObjectDecoder2.doubleReader.
     */
    public static final TlFactory messageTypeMarkerReader = MESSAGE_MEDIA;
    public static final TlFactory previewReader = MESSAGE_MEDIA;
    public static final TlFactory PEER2 = MESSAGES_FILTER;
    /**
     * MESSAGE_ENTITY_BASE points at PEER, not at MESSAGE_ENTITY: readBody casts the results of
     * PEER to MessageEntityBase, for example in MessageEmpty and PeerLocatedItem.
     */
    public static final TlFactory MESSAGE_ENTITY_BASE = PEER;
    public static final TlFactory peerReader = PEER;
    public static final TlFactory peerLocatedReader = PEER_LOCATED;
    public static final TlFactory phoneCallReader = PHONE_CALL;

    /**
     * Set once by the constructor and read only by the switch in readBody; any value other than 0
     * through 28, with 29 included, reaches the default branch.
     */
    public final int typeIndex;

    /**
     * Public and without validation, so an instance built with an index such as 42 or -1 decodes
     * exactly like PHOTO.
     */
    public TlFactory(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * Checks a vector element count taken from the stream and hands back a fresh empty list. The
     * count is not used as a capacity, so a large count read from the stream reserves nothing up
     * front; the caller's loop adds elements one at a time. Example: count -1 throws
     * IllegalArgumentException with the message "Illegal vector size: -1", while count 0 returns
     * an empty list and the caller's loop body never runs.
     */
    private static ArrayList newVectorList(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Illegal vector size: " + count);
        }
        return new ArrayList();
    }

    /**
     * Entry point required by Factory for a boxed read: it forwards this instance, the constructor
     * id, the stream and the ignoreErrors flag to Serializer.readBoxed unchanged and returns
     * whatever that call returns.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean ignoreErrors) {
        // Every label, default included, makes the identical call, so typeIndex has no effect at
        // this level and only changes behaviour inside readBody; adding a family needs no new
        // label here.
        switch (typeIndex) {
            case 0: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 1: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 2: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 3: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 4: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 5: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 6: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 7: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 8: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 9: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 10: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 11: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 12: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 13: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 14: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 15: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 16: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 17: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 18: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 19: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 20: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 21: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 22: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 23: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 24: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 25: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 26: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 27: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            case 28: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
            default: return Serializer.readBoxed(this, constructorId, stream, ignoreErrors);
        }
    }

    /**
     * Reads the body for a constructor id the caller already holds. The stream is not checked
     * here, because each branch of readBody runs a null check on it before its first read.
     */
    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        try {
            return readBody(constructorId, stream);
        } catch (UnknownConstructorException e) {
            // Factory.createPartial declares no checked exception: an unknown id leaves as the same
            // exception, undeclared.
            throw Serializer.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Two-level dispatch: typeIndex selects the family and constructorId selects the layout inside
     * it. Fields are read strictly in stream order, since each read moves the shared stream
     * position and swapping two reads would shift every later field. Null checks on strings and
     * byte arrays run after all reads of a branch, so when such a check fails the stream has
     * already been consumed past the object. An id a family does not list ends in
     * UnknownConstructorException carrying that id.
     */
    private TlObject readBody(int constructorId, AbstractSerializedData stream) throws UnknownConstructorException {
        switch (typeIndex) {
            case 0: {
                // Throws before anything is read when stream is null; the same check opens every
                // family branch below.
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Stream order is id, parts, name, checksum, but InputFileItem takes parts,
                    // name, checksum and then id, so the constructor's argument order differs from
                    // the read order and the two must not be aligned when editing.
                    case -181407105: {
                        final long id = stream.readInt64(true);
                        final int parts = stream.readInt32(true);
                        final String name = stream.readString(true);
                        final String checksum = stream.readString(true);
                        Intrinsics.checkNotNull(name);
                        Intrinsics.checkNotNull(checksum);
                        return new InputFileItem(parts, name, checksum, id);
                    }
                    // Same leading fields as the previous layout without the checksum string;
                    // InputFileBig takes them in the order they are read.
                    case -95482955: {
                        final long id = stream.readInt64(true);
                        final int parts = stream.readInt32(true);
                        final String name = stream.readString(true);
                        Intrinsics.checkNotNull(name);
                        return new InputFileBig(id, parts, name);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The sticker set comes first and is read through INPUT_STICKER_SET, index 10;
                    // its result is cast to InputDialogPeer, so the factory must yield that type
                    // or the cast throws before the version int is read.
                    case -1652231205: {
                        final InputDialogPeer stickerSet = (InputDialogPeer) Serializer.readBare(TlFactory.INPUT_STICKER_SET, stream);
                        final int version = stream.readInt32(true);
                        return new InputStickerSetThumb(stickerSet, version);
                    }
                    // Read order is id, accessHash, fileReference bytes, thumbSize string, while
                    // the constructor takes thumbSize before fileReference.
                    case -1160743548: {
                        final long id = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final byte[] fileReference = stream.readByteArray(true);
                        final String thumbSize = stream.readString(true);
                        Intrinsics.checkNotNull(fileReference);
                        Intrinsics.checkNotNull(thumbSize);
                        return new InputDocumentFileLocation(id, accessHash, thumbSize, fileReference);
                    }
                    // Filled through field writes on a no-argument object instead of a constructor
                    // taking the two int64 values, which are read id first, then accessHash.
                    case -876089816: {
                        final long id = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final InputSecureFileLocation inputFileLocationRef = new InputSecureFileLocation();
                        inputFileLocationRef.id = id;
                        inputFileLocationRef.accessHash = accessHash;
                        return inputFileLocationRef;
                    }
                    case 93890858: {
                        // All remaining fields of this location are read by
                        // TlObjectFactory2.readGroupCallStream, which receives only the stream.
                        return TlObjectFactory2.readGroupCallStream(stream);
                    }
                    case 700340377: {
                        // No payload follows this id, so nothing is read and the shared INSTANCE
                        // is returned.
                        return InputTakeoutFileLocation.INSTANCE;
                    }
                    case 925204121: {
                        // Only bit 0 of the flags word is kept, as big, and the rest are read and
                        // dropped. Example: flags 3 gives big true; flags 2 gives big false. The
                        // peer is then read through INPUT_PEER, followed by the int64 photo id.
                        final boolean big = (stream.readInt32(true) & 0x1) != 0x0;
                        final Peer3 peer = (Peer3) Serializer.readBare(TlFactory.INPUT_PEER, stream);
                        final long photoId = stream.readInt64(true);
                        return new InputPeerPhotoFileLocation(big, peer, photoId);
                    }
                    // Same stream layout as the document location above, but built as
                    // InputPhotoFileLocation; here too thumbSize precedes fileReference in the
                    // constructor.
                    case 1075322878: {
                        final long id = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final byte[] fileReference = stream.readByteArray(true);
                        final String thumbSize = stream.readString(true);
                        Intrinsics.checkNotNull(fileReference);
                        Intrinsics.checkNotNull(thumbSize);
                        return new InputPhotoFileLocation(id, accessHash, thumbSize, fileReference);
                    }
                    // Layout is id int64, localId int32, secret int64, then fileReference bytes;
                    // the mixed widths mean reordering reads would misread the secret and every
                    // later field.
                    case -539317279: {
                        final long id = stream.readInt64(true);
                        final int localId = stream.readInt32(true);
                        final long secret = stream.readInt64(true);
                        final byte[] fileReference = stream.readByteArray(true);
                        Intrinsics.checkNotNull(fileReference);
                        return new InputFileLocationItem(id, localId, secret, fileReference);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The empty geo point has no payload and returns a shared singleton.
                    case -457104426: {
                        return InputGeoPointEmpty.INSTANCE;
                    }
                    // Flags come first, then both coordinates, and the accuracy only after them
                    // when bit 0 is set. Example: flags 1 reads two doubles and then an int
                    // accuracy; flags 0 reads just the doubles and leaves accuracy null.
                    case 1210199983: {
                        final int flags = stream.readInt32(true);
                        final boolean hasAccuracy = (flags & 0x1) != 0x0;
                        final double latitude = stream.readDouble(true);
                        final double longitude = stream.readDouble(true);
                        Integer accuracy;
                        if (hasAccuracy) {
                            accuracy = stream.readInt32(true);
                        }
                        else {
                            accuracy = null;
                        }
                        return new InputGeoPointItem(latitude, longitude, accuracy);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The username variant is filled through its field, while the phone and email
                    // variants below receive their single string through the constructor.
                    case 958076895: {
                        final String username = stream.readString(true);
                        Intrinsics.checkNotNull(username);
                        final InputLoginUsername inputLoginUsername = new InputLoginUsername();
                        inputLoginUsername.username = username;
                        return inputLoginUsername;
                    }
                    case -867380383: {
                        final String phone = stream.readString(true);
                        Intrinsics.checkNotNull(phone);
                        return new InputLoginPhone(phone);
                    }
                    case -1852583304: {
                        final String email = stream.readString(true);
                        Intrinsics.checkNotNull(email);
                        return new InputLoginEmail(email);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 4: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The larger input-media layouts are read whole by TlObjectFactory2 helpers,
                    // which get only the stream; these labels just route the constructor id to
                    // them.
                    case 860303448: {
                        return TlObjectFactory2.readMediaDocument(stream);
                    }
                    case 1530447553: {
                        return TlObjectFactory2.readMediaUploadedDocument(stream);
                    }
                    case 505969924: {
                        return TlObjectFactory2.readMediaUploadedPhoto(stream);
                    }
                    case 261416433: {
                        return TlObjectFactory2.readMediaPoll(stream);
                    }
                    case -1759532989: {
                        return TlObjectFactory2.readMediaGeoLive(stream);
                    }
                    // Empty input media carries no fields and returns its singleton.
                    case -1771768449: {
                        return InputMediaEmpty.INSTANCE;
                    }
                    case -1279654347: {
                        return TlObjectFactory2.readMediaPhoto(stream);
                    }
                    // The geo point is read through INPUT_GEO_POINT, which is case 2 above, and
                    // cast to InputChatBase before it is wrapped.
                    case -104578748: {
                        return new InputMediaGeoPoint((InputChatBase)Serializer.readBare(TlFactory.INPUT_GEO_POINT, stream));
                    }
                    // Layout is flags, url, then the TTL int only when bit 0 is set, so the
                    // optional value follows the string. Example: flags 1 reads url then one int
                    // into ttlSeconds; flags 0 reads only the url and ttlSeconds stays null.
                    case -78455655: {
                        final int flags = stream.readInt32(true);
                        final boolean hasTtl = (flags & 0x1) != 0x0;
                        final String url = stream.readString(true);
                        Integer ttl;
                        if (hasTtl) {
                            ttl = stream.readInt32(true);
                        }
                        else {
                            ttl = null;
                        }
                        Intrinsics.checkNotNull(url);
                        final InputMediaDocumentExternal inputMediaDocumentExternal = new InputMediaDocumentExternal();
                        inputMediaDocumentExternal.url = url;
                        inputMediaDocumentExternal.ttlSeconds = ttl;
                        return inputMediaDocumentExternal;
                    }
                    // Same stream layout as the external document above; only the class built
                    // differs, so a change to one of the two does not carry over to the other.
                    case -440664550: {
                        final int flags = stream.readInt32(true);
                        final boolean hasTtl = (flags & 0x1) != 0x0;
                        final String url = stream.readString(true);
                        Integer ttl;
                        if (hasTtl) {
                            ttl = stream.readInt32(true);
                        }
                        else {
                            ttl = null;
                        }
                        Intrinsics.checkNotNull(url);
                        final InputMediaPhotoExternal inputMediaPhotoExternal = new InputMediaPhotoExternal();
                        inputMediaPhotoExternal.url = url;
                        inputMediaPhotoExternal.ttlSeconds = ttl;
                        return inputMediaPhotoExternal;
                    }
                    // Venue: the geo point through INPUT_GEO_POINT, then five strings in the order
                    // title, address, provider, venueId, venueType; each string is null-checked
                    // only after all five are read.
                    case -1052959727: {
                        final InputChatBase geoPoint = (InputChatBase)Serializer.readBare(TlFactory.INPUT_GEO_POINT, stream);
                        final String title = stream.readString(true);
                        final String address = stream.readString(true);
                        final String provider = stream.readString(true);
                        final String venueId = stream.readString(true);
                        final String venueType = stream.readString(true);
                        Intrinsics.checkNotNull(title);
                        Intrinsics.checkNotNull(address);
                        Intrinsics.checkNotNull(provider);
                        Intrinsics.checkNotNull(venueId);
                        Intrinsics.checkNotNull(venueType);
                        return new InputMediaVenue(geoPoint, title, address, provider, venueId, venueType);
                    }
                    // Four strings are read and then checked; InputMediaContact takes them in the
                    // same order they were read.
                    case -122978821: {
                        final String phone = stream.readString(true);
                        final String firstName = stream.readString(true);
                        final String lastName = stream.readString(true);
                        final String vcard = stream.readString(true);
                        Intrinsics.checkNotNull(phone);
                        Intrinsics.checkNotNull(firstName);
                        Intrinsics.checkNotNull(lastName);
                        Intrinsics.checkNotNull(vcard);
                        return new InputMediaContact(phone, firstName, lastName, vcard);
                    }
                    // The dice object is created with the argument 0 and the emoticon is written
                    // to its field afterwards.
                    case -428884101: {
                        final String emoticon = stream.readString(true);
                        Intrinsics.checkNotNull(emoticon);
                        final InputMediaDice inputMediaDice = new InputMediaDice(0);
                        inputMediaDice.emoticon = emoticon;
                        return inputMediaDice;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 5: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The pinned-message reference has no payload.
                    case -2037963464: {
                        return InputMessagePinned.INSTANCE;
                    }
                    // A message reference by id reads one int32 and passes it straight to the
                    // constructor.
                    case -1502174430: {
                        return new InputMessageID(stream.readInt32(true));
                    }
                    // The reply-to reference also reads a single int32, stored in its id field.
                    case -1160215659: {
                        final InputMessageReplyTo inputMessageReplyTo = new InputMessageReplyTo();
                        inputMessageReplyTo.id = stream.readInt32(true);
                        return inputMessageReplyTo;
                    }
                    // Callback-query reference: an int32 message id followed by an int64 queryId.
                    case -1392895362: {
                        final int id = stream.readInt32(true);
                        final long queryId = stream.readInt64(true);
                        final InputMessageCallbackQuery inputMessageCallbackQuery = new InputMessageCallbackQuery();
                        inputMessageCallbackQuery.id = id;
                        inputMessageCallbackQuery.queryId = queryId;
                        return inputMessageCallbackQuery;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 6: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The empty password carries no fields.
                    case 1617433878: {
                        return InputPasswordEmpty.INSTANCE;
                    }
                    // The KDF algorithm object comes first, read through PASSWORD_KDF_ALGO, which
                    // is case 25, and the password hash bytes follow it.
                    case -1120242063: {
                        final PasswordKdfAlgo algo = (PasswordKdfAlgo)Serializer.readBare(TlFactory.PASSWORD_KDF_ALGO, stream);
                        final byte[] hash = stream.readByteArray(true);
                        Intrinsics.checkNotNull(hash);
                        return new InputPasswordItem(algo, hash);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 7: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The token is read by Serializer.readTyped with DataJSON.FACTORY rather than
                    // by readBare, and checkNotNullParameter rejects a null result before the
                    // credentials object is built.
                    case -1966921727: {
                        final DataJSON paymentToken = (DataJSON)Serializer.readTyped(DataJSON.FACTORY, stream);
                        Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
                        final InputPaymentCredentialsGooglePay inputPaymentCredentialsGooglePay = new InputPaymentCredentialsGooglePay();
                        inputPaymentCredentialsGooglePay.paymentToken = paymentToken;
                        return inputPaymentCredentialsGooglePay;
                    }
                    // Saved credentials: an id string and then tmpPassword bytes, both checked
                    // after reading.
                    case -1056001329: {
                        final String id = stream.readString(true);
                        final byte[] tmpPassword = stream.readByteArray(true);
                        Intrinsics.checkNotNull(id);
                        Intrinsics.checkNotNull(tmpPassword);
                        final InputPaymentCredentialsSaved inputPaymentCredentialsSaved = new InputPaymentCredentialsSaved();
                        inputPaymentCredentialsSaved.id = id;
                        inputPaymentCredentialsSaved.tmpPassword = tmpPassword;
                        return inputPaymentCredentialsSaved;
                    }
                    // Same single readTyped read as the token branch above, stored in a different
                    // class whose field is named paymentData.
                    case 178373535: {
                        final DataJSON paymentData = (DataJSON)Serializer.readTyped(DataJSON.FACTORY, stream);
                        Intrinsics.checkNotNullParameter(paymentData, "paymentData");
                        final InputPaymentCredentialsApplePay inputPaymentCredentialsApplePay = new InputPaymentCredentialsApplePay();
                        inputPaymentCredentialsApplePay.paymentData = paymentData;
                        return inputPaymentCredentialsApplePay;
                    }
                    // Flags are read before the data object but decoded after it; only bit 0 is
                    // used, as save. Example: flags 1 gives save true, flags 0 gives save false,
                    // and the data is read in both cases.
                    case 873977640: {
                        final int flags = stream.readInt32(true);
                        final DataJSON data = (DataJSON)Serializer.readTyped(DataJSON.FACTORY, stream);
                        final boolean save = (flags & 0x1) != 0x0;
                        Intrinsics.checkNotNullParameter(data, "data");
                        final InputPaymentCredentialsItem inputPaymentCredentialsItem = new InputPaymentCredentialsItem();
                        inputPaymentCredentialsItem.save = save;
                        inputPaymentCredentialsItem.data = data;
                        return inputPaymentCredentialsItem;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 8: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The self peer has no payload and returns a singleton.
                    case 2107670217: {
                        return InputPeerSelf.INSTANCE;
                    }
                    // A chat peer is one int64 id.
                    case 900291769: {
                        return new InputPeerChat(stream.readInt64(true));
                    }
                    // Channel peer: channelId int64 followed by accessHash int64.
                    case 666680316: {
                        final long channelId = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        return new InputPeerChannel(channelId, accessHash);
                    }
                    // User peer: userId then accessHash, the same widths as the channel peer, so
                    // only the constructor id tells the two apart.
                    case -571955892: {
                        final long userId = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        return new InputPeerUser(userId, accessHash);
                    }
                    // The empty peer has no payload.
                    case 2134579434: {
                        return InputPeerEmpty.INSTANCE;
                    }
                    // companyId is read as int32, unlike the int64 ids of the other peers, and is
                    // followed by an int64 accessHash.
                    case -933239309: {
                        final int companyId = stream.readInt32(true);
                        final long accessHash = stream.readInt64(true);
                        final InputPeerCompany inputPeerCompany = new InputPeerCompany();
                        inputPeerCompany.companyId = companyId;
                        inputPeerCompany.accessHash = accessHash;
                        return inputPeerCompany;
                    }
                    // The nested peer is read through INPUT_PEER, the very family being decoded,
                    // so a from-message peer may contain another peer of this family; msgId int32
                    // and userId int64 follow it.
                    case -1468331492: {
                        final InputPeer peer = (InputPeer)Serializer.readBare(TlFactory.INPUT_PEER, stream);
                        final int msgId = stream.readInt32(true);
                        final long userId = stream.readInt64(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        final InputPeerUserFromMessage inputPeerUserFromMessage = new InputPeerUserFromMessage();
                        inputPeerUserFromMessage.peer = peer;
                        inputPeerUserFromMessage.msgId = msgId;
                        inputPeerUserFromMessage.userId = userId;
                        return inputPeerUserFromMessage;
                    }
                    // Same shape as the user-from-message peer, but the nested peer is cast to
                    // Peer3 and the trailing int64 is stored as channelId.
                    case -1121318848: {
                        final Peer3 peer = (Peer3)Serializer.readBare(TlFactory.INPUT_PEER, stream);
                        final int msgId = stream.readInt32(true);
                        final long channelId = stream.readInt64(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        final InputPeerChannelFromMessage inputPeerChannelFromMessage = new InputPeerChannelFromMessage();
                        inputPeerChannelFromMessage.peer = peer;
                        inputPeerChannelFromMessage.msgId = msgId;
                        inputPeerChannelFromMessage.channelId = channelId;
                        return inputPeerChannelFromMessage;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 9: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The user list is a vector: the first int must be 481674261, then comes a
                    // count and that many INPUT_USER elements, each read with readBare. Example:
                    // 481674261, then 2, then two users gives a list of two.
                    case -1877932953: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; ++i) {
                                list.add(Serializer.readBare(TlFactory.INPUT_USER, stream));
                            }
                            final InputPrivacyValueDisallowUsers inputPrivacyValueDisallowUsers = new InputPrivacyValueDisallowUsers();
                            inputPrivacyValueDisallowUsers.users = list;
                            return inputPrivacyValueDisallowUsers;
                        }
                        // A mismatched header reports the int that was read where the header
                        // should be, not the constructor id of the privacy rule.
                        throw new UnknownConstructorException(vectorId, new int[] { 481674261 });
                    }
                    // Same vector layout as the disallow-users rule above, stored in the
                    // allow-users variant.
                    case 320652927: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; ++i) {
                                list.add(Serializer.readBare(TlFactory.INPUT_USER, stream));
                            }
                            final InputPrivacyValueAllowUsers inputPrivacyValueAllowUsers = new InputPrivacyValueAllowUsers();
                            inputPrivacyValueAllowUsers.users = list;
                            return inputPrivacyValueAllowUsers;
                        }
                        throw new UnknownConstructorException(vectorId, new int[] { 481674261 });
                    }
                    // The allow-all, disallow-all and both contacts rules carry no fields and
                    // return shared singletons.
                    case 407582158: {
                        return InputPrivacyValueAllowAll.INSTANCE;
                    }
                    case -697604407: {
                        return InputPrivacyValueDisallowAll.INSTANCE;
                    }
                    case 195371015: {
                        return InputPrivacyValueDisallowContacts.INSTANCE;
                    }
                    case 218751099: {
                        return InputPrivacyValueAllowContacts.INSTANCE;
                    }
                    // The chat list has the same header and count checks, but elements are added
                    // by Serializer.readNextInto with the stream, true, the list, the current
                    // index and 1 as arguments; no factory is passed here.
                    case -2079962673: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            // each step reads one element into the list and returns the next index
                            for (int i = 0; i < count; i = Serializer.readNextInto(stream, true, list, i, 1)) {
                            }
                            final InputPrivacyValueAllowChatParticipants inputPrivacyValueAllowChatParticipants = new InputPrivacyValueAllowChatParticipants();
                            inputPrivacyValueAllowChatParticipants.chats = list;
                            return inputPrivacyValueAllowChatParticipants;
                        }
                        // Unlike the user-list branches, this exception gets an empty array as its
                        // second argument.
                        throw new UnknownConstructorException(vectorId, new int[0]);
                    }
                    // Mirror of the allow-chat-participants branch above, stored in the disallow
                    // variant.
                    case -380694650: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; i = Serializer.readNextInto(stream, true, list, i, 1)) {
                            }
                            final InputPrivacyValueDisallowChatParticipants inputPrivacyValueDisallowChatParticipants = new InputPrivacyValueDisallowChatParticipants();
                            inputPrivacyValueDisallowChatParticipants.chats = list;
                            return inputPrivacyValueDisallowChatParticipants;
                        }
                        throw new UnknownConstructorException(vectorId, new int[0]);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 10: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A sticker set by id reads an int64 id and an int64 accessHash.
                    case -1645763991: {
                        final long id = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        return new InputStickerSetID(id, accessHash);
                    }
                    // The two animated-emoji sets and the empty set below carry no fields and
                    // return singletons.
                    case 215889721: {
                        return InputStickerSetAnimatedEmojiAnimations.INSTANCE;
                    }
                    case 42402760: {
                        return InputStickerSetAnimatedEmoji.INSTANCE;
                    }
                    case -4838507: {
                        return InputStickerSetEmpty.INSTANCE;
                    }
                    // A set by short name reads one string, checked before construction.
                    case -2044933984: {
                        final String shortName = stream.readString(true);
                        Intrinsics.checkNotNull(shortName);
                        return new InputStickerSetShortName(shortName);
                    }
                    // The dice set reads the emoticon string into its field.
                    case -427863538: {
                        final String emoticon = stream.readString(true);
                        Intrinsics.checkNotNull(emoticon);
                        final InputStickerSetDice inputStickerSetDice = new InputStickerSetDice();
                        inputStickerSetDice.emoticon = emoticon;
                        return inputStickerSetDice;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 11: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The inner document's constructor id is read inline rather than through
                    // another factory: 1928391342 gives the empty document with nothing more read,
                    // 448771445 goes on to read id, accessHash and fileReference, and any other
                    // int throws with that inner id.
                    case 70813275: {
                        final int documentConstructor = stream.readInt32(true);
                        if (documentConstructor == 1928391342) {
                            final InputDocument id = InputDocumentEmpty.INSTANCE;
                            final InputStickeredMediaDocument inputStickeredMediaDocument = new InputStickeredMediaDocument();
                            inputStickeredMediaDocument.id = id;
                            return inputStickeredMediaDocument;
                        }
                        if (documentConstructor != 448771445) {
                            throw new UnknownConstructorException(documentConstructor, new int[0]);
                        }
                        final long documentId = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final byte[] fileReference = stream.readByteArray(true);
                        Intrinsics.checkNotNull(fileReference);
                        final InputDocument id = new InputDocumentItem(documentId, accessHash, fileReference);
                        final InputStickeredMediaDocument inputStickeredMediaDocument = new InputStickeredMediaDocument();
                        inputStickeredMediaDocument.id = id;
                        return inputStickeredMediaDocument;
                    }
                    // The photo uses the same inline scheme: 483901197 gives the empty photo,
                    // 1001634122 reads photoId, accessHash and fileReference, and any other value
                    // throws before further bytes are consumed.
                    case 1251549527: {
                        final int photoConstructor = stream.readInt32(true);
                        InputDocumentWrapper photo;
                        if (photoConstructor == 483901197) {
                            photo = InputPhotoEmpty.INSTANCE;
                        }
                        else {
                            if (photoConstructor != 1001634122) {
                                throw new UnknownConstructorException(photoConstructor, new int[0]);
                            }
                            final long photoId = stream.readInt64(true);
                            final long accessHash = stream.readInt64(true);
                            final byte[] fileReference = stream.readByteArray(true);
                            Intrinsics.checkNotNull(fileReference);
                            photo = new InputPhotoItem(photoId, accessHash, fileReference);
                        }
                        final InputStickeredMediaPhoto inputStickeredMediaPhoto = new InputStickeredMediaPhoto();
                        inputStickeredMediaPhoto.photo = photo;
                        return inputStickeredMediaPhoto;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 12: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A theme by slug reads one string into its field.
                    case -175567375: {
                        final String slug = stream.readString(true);
                        Intrinsics.checkNotNull(slug);
                        final InputThemeSlug inputThemeSlug = new InputThemeSlug();
                        inputThemeSlug.slug = slug;
                        return inputThemeSlug;
                    }
                    // A theme by id reads themeId and accessHash, both int64.
                    case 1012306921: {
                        final long themeId = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final InputThemeItem inputThemeItem = new InputThemeItem();
                        inputThemeItem.themeId = themeId;
                        inputThemeItem.accessHash = accessHash;
                        return inputThemeItem;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 13: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    case 497305826: {
                        // An InputUser constructor whose payload is an InputPeer plus msgId and
                        // the user id. The nested peer is read through INPUT_PEER, not INPUT_USER.
                        final Peer3 peer = (Peer3)Serializer.readBare(TlFactory.INPUT_PEER, stream);
                        final int msgId = stream.readInt32(true);
                        // The trailing int64 is held in a local named channelId but is stored as
                        // userId on the result.
                        final long channelId = stream.readInt64(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        final InputUserFromMessage inputPeerFromMessage = new InputUserFromMessage();
                        inputPeerFromMessage.peer = peer;
                        inputPeerFromMessage.msgId = msgId;
                        inputPeerFromMessage.userId = channelId;
                        return inputPeerFromMessage;
                    }
                    // A plain user reference reads userId then accessHash, both int64.
                    case -233744186: {
                        final long userId = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        return new InputUserItem(userId, accessHash);
                    }
                    // The self user and the empty user below have no payload.
                    case -138301121: {
                        return InputUserSelf.INSTANCE;
                    }
                    case -1182234929: {
                        return InputUserEmpty.INSTANCE;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 14: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A wallpaper without a file reads only an int64 id.
                    case -1770371538: {
                        final long id = stream.readInt64(true);
                        final InputWallPaperNoFile inputWallPaperNoFile = new InputWallPaperNoFile();
                        inputWallPaperNoFile.id = id;
                        return inputWallPaperNoFile;
                    }
                    // A wallpaper by slug reads one string.
                    case 1913199744: {
                        final String slug = stream.readString(true);
                        Intrinsics.checkNotNull(slug);
                        final InputWallPaperSlug inputWallPaperSlug = new InputWallPaperSlug();
                        inputWallPaperSlug.slug = slug;
                        return inputWallPaperSlug;
                    }
                    // A wallpaper reference reads id then accessHash, both int64.
                    case -433014407: {
                        final long id = stream.readInt64(true);
                        final long accessHash = stream.readInt64(true);
                        final InputWallPaperItem inputWallPaperItem = new InputWallPaperItem();
                        inputWallPaperItem.id = id;
                        inputWallPaperItem.accessHash = accessHash;
                        return inputWallPaperItem;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 15: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The url string is read before the int64 accessHash, and the url is
                    // null-checked only after both reads.
                    case -1036396922: {
                        final String url = stream.readString(true);
                        final long accessHash = stream.readInt64(true);
                        Intrinsics.checkNotNull(url);
                        final InputWebFileLocationItem inputWebFileLocationItem = new InputWebFileLocationItem();
                        inputWebFileLocationItem.url = url;
                        inputWebFileLocationItem.accessHash = accessHash;
                        return inputWebFileLocationItem;
                    }
                    // The geo point comes first through INPUT_GEO_POINT, then accessHash int64 and
                    // four int32 values in the order width, height, zoom, scale, which the
                    // constructor takes in that same order.
                    case -1625153079: {
                        final InputChatBase geoPoint = (InputChatBase)Serializer.readBare(TlFactory.INPUT_GEO_POINT, stream);
                        final long accessHash = stream.readInt64(true);
                        final int width = stream.readInt32(true);
                        final int height = stream.readInt32(true);
                        final int zoom = stream.readInt32(true);
                        final int scale = stream.readInt32(true);
                        return new InputWebFileGeoPointLocation(geoPoint, accessHash, width, height, zoom, scale);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 16: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A JSON number is read as one double.
                    case 736157604: {
                        final double value = stream.readDouble(true);
                        return new JsonNumber(value);
                    }
                    // The boolean is read inline as a Bool object: -1720552011 gives BoolTrue,
                    // -1132882121 gives BoolFalse, and any other int throws with that int, so
                    // value ends up an object, not a Java boolean.
                    case -952869270: {
                        final int boolConstructor = stream.readInt32(true);
                        Object value;
                        if (boolConstructor == -1720552011) {
                            value = BoolTrue.INSTANCE;
                        }
                        else {
                            if (boolConstructor != -1132882121) {
                                throw new UnknownConstructorException(boolConstructor, new int[0]);
                            }
                            value = BoolFalse.INSTANCE;
                        }
                        final JsonBool jsonBool = new JsonBool();
                        jsonBool.value = value;
                        return jsonBool;
                    }
                    // A JSON string reads one string, checked before construction.
                    case -1222740358: {
                        final String value = stream.readString(true);
                        Intrinsics.checkNotNull(value);
                        return new JsonString(value);
                    }
                    // JSON array: after the vector header, each element is read through JSON_VALUE
                    // itself, so arrays can hold nested arrays and objects. Example: header then
                    // count 0 gives an array with an empty value list.
                    case -146520221: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; ++i) {
                                list.add(Serializer.readBare(TlFactory.JSON_VALUE, stream));
                            }
                            final JsonArray jsonArray = new JsonArray();
                            jsonArray.value = list;
                            return jsonArray;
                        }
                        throw new UnknownConstructorException(vectorId, new int[] { 481674261 });
                    }
                    // JSON null has no payload and returns its singleton.
                    case 1064139624: {
                        return JsonNull.INSTANCE;
                    }
                    // JSON object: its members are read by readTyped with JsonObjectValue.KEY_TYPE
                    // rather than readBare and kept in the order they are read.
                    case -1715350371: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; ++i) {
                                list.add(Serializer.readTyped(JsonObjectValue.KEY_TYPE, stream));
                            }
                            final JsonObject jsonObject = new JsonObject();
                            jsonObject.value = list;
                            return jsonObject;
                        }
                        throw new UnknownConstructorException(vectorId, new int[] { 481674261 });
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 17: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A plain button reads only its text.
                    case -1560655744: {
                        final String text = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonItem keyboardButtonItem = new KeyboardButtonItem();
                        keyboardButtonItem.text = text;
                        return keyboardButtonItem;
                    }
                    // Text only, stored in a KeyboardButtonBuy.
                    case -1344716869: {
                        final String text = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonBuy keyboardButtonPlain = new KeyboardButtonBuy();
                        keyboardButtonPlain.text = text;
                        return keyboardButtonPlain;
                    }
                    // A url button reads text and then url, both checked after reading.
                    case 629866245: {
                        final String text = stream.readString(true);
                        final String url = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNull(url);
                        final KeyboardButtonUrl keyboardButtonUrl = new KeyboardButtonUrl();
                        keyboardButtonUrl.text = text;
                        keyboardButtonUrl.url = url;
                        return keyboardButtonUrl;
                    }
                    // A user-profile button reads text and then an int64 userId.
                    case 814112961: {
                        final String text = stream.readString(true);
                        final long userId = stream.readInt64(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonUserProfile keyboardButtonUserProfile = new KeyboardButtonUserProfile();
                        keyboardButtonUserProfile.text = text;
                        keyboardButtonUserProfile.userId = userId;
                        return keyboardButtonUserProfile;
                    }
                    // Here the user is read through INPUT_USER and cast to
                    // InputPaymentCredentialsBase, matching the note on PAYMENT_CREDENTIALS;
                    // checkNotNullParameter rejects a null result.
                    case -376962181: {
                        final String text = stream.readString(true);
                        final InputPaymentCredentialsBase userId = (InputPaymentCredentialsBase)Serializer.readBare(TlFactory.INPUT_USER, stream);
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNullParameter(userId, "userId");
                        final InputKeyboardButtonUserProfile inputKeyboardButtonUserProfile = new InputKeyboardButtonUserProfile();
                        inputKeyboardButtonUserProfile.text = text;
                        inputKeyboardButtonUserProfile.userId = userId;
                        return inputKeyboardButtonUserProfile;
                    }
                    // Flags, text, fwdText only when bit 0 is set, then url and buttonId. Example:
                    // flags 0 reads text, url and buttonId back to back with fwdText null; flags 1
                    // reads an extra string between text and url.
                    case 280464681: {
                        final int flags = stream.readInt32(true);
                        final boolean hasFwdText = (flags & 0x1) != 0x0;
                        final String text = stream.readString(true);
                        String fwdText;
                        if (hasFwdText) {
                            fwdText = stream.readString(true);
                        }
                        else {
                            fwdText = null;
                        }
                        final String url = stream.readString(true);
                        final int buttonId = stream.readInt32(true);
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNull(url);
                        final KeyboardButtonUrlAuth keyboardButtonAuth = new KeyboardButtonUrlAuth(text, fwdText, url, buttonId);
                        return keyboardButtonAuth;
                    }
                    case -59151553: {
                        final String text = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonRequestGeoLocation keyboardButtonRequestGeoLocation = new KeyboardButtonRequestGeoLocation();
                        keyboardButtonRequestGeoLocation.text = text;
                        return keyboardButtonRequestGeoLocation;
                    }
                    case -1318425559: {
                        final String text = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonRequestPhone keyboardButtonRequestPhone = new KeyboardButtonRequestPhone();
                        keyboardButtonRequestPhone.text = text;
                        return keyboardButtonRequestPhone;
                    }
                    // The quiz Bool is present only when bit 0 of flags is set and comes before
                    // the text; with flags 0 quiz stays null, a different value from BoolFalse.
                    case -1144565411: {
                        final int flags = stream.readInt32(true);
                        Object quiz = null;
                        if ((flags & 0x1) != 0x0) {
                            final int boolConstructor = stream.readInt32(true);
                            if (boolConstructor == -1720552011) {
                                quiz = BoolTrue.INSTANCE;
                            }
                            else {
                                if (boolConstructor != -1132882121) {
                                    throw new UnknownConstructorException(boolConstructor, new int[0]);
                                }
                                quiz = BoolFalse.INSTANCE;
                            }
                        }
                        final String text = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        final KeyboardButtonRequestPoll keyboardButtonRequestPoll = new KeyboardButtonRequestPoll();
                        keyboardButtonRequestPoll.quiz = quiz;
                        keyboardButtonRequestPoll.text = text;
                        return keyboardButtonRequestPoll;
                    }
                    // requiresPassword comes from flags bit 0, followed by the text string and the
                    // data bytes.
                    case 901503851: {
                        final int flags = stream.readInt32(true);
                        final boolean requiresPassword = (flags & 0x1) != 0x0;
                        final String text = stream.readString(true);
                        final byte[] data = stream.readByteArray(true);
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNull(data);
                        final KeyboardButtonCallback keyboardButtonCallback = new KeyboardButtonCallback();
                        keyboardButtonCallback.requiresPassword = requiresPassword;
                        keyboardButtonCallback.text = text;
                        keyboardButtonCallback.data = data;
                        return keyboardButtonCallback;
                    }
                    // samePeer comes from flags bit 0, followed by the text and query strings.
                    case 90744648: {
                        final int flags = stream.readInt32(true);
                        final boolean samePeer = (flags & 0x1) != 0x0;
                        final String text = stream.readString(true);
                        final String query = stream.readString(true);
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNull(query);
                        final KeyboardButtonSwitchInline keyboardButtonSwitchInline = new KeyboardButtonSwitchInline();
                        keyboardButtonSwitchInline.samePeer = samePeer;
                        keyboardButtonSwitchInline.text = text;
                        keyboardButtonSwitchInline.query = query;
                        return keyboardButtonSwitchInline;
                    }
                    // This url-auth layout is read whole by
                    // TlObjectFactory2.readKeyboardButtonUrlAuth.
                    case -802258988: {
                        return TlObjectFactory2.readKeyboardButtonUrlAuth(stream);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 18: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // A language-pack string reads key and then value.
                    case -892239370: {
                        final String key = stream.readString(true);
                        final String value = stream.readString(true);
                        Intrinsics.checkNotNull(key);
                        Intrinsics.checkNotNull(value);
                        final LangPackStringItem langPackStringItem = new LangPackStringItem();
                        langPackStringItem.key = key;
                        langPackStringItem.value = value;
                        return langPackStringItem;
                    }
                    // A deleted string carries only its key.
                    case 695856818: {
                        final String key = stream.readString(true);
                        Intrinsics.checkNotNull(key);
                        final LangPackStringDeleted langPackStringDeleted = new LangPackStringDeleted();
                        langPackStringDeleted.key = key;
                        return langPackStringDeleted;
                    }
                    // The pluralized string is read by
                    // MessageActionFactory.readLangPackStringPluralized.
                    case 1816636575: {
                        return MessageActionFactory.readLangPackStringPluralized(stream);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 19: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Service messages and this second message layout are read by TlObjectReader
                    // helpers given the stream.
                    case 721967202: {
                        return TlObjectReader.readMessageService(stream);
                    }
                    case 940666592: {
                        return TlObjectReader.readFullInfo(stream);
                    }
                    // The message id comes after the flags but before the optional peer; with bit
                    // 0 set the peer is read through PEER, otherwise it is null.
                    case -1868117372: {
                        final int flags = stream.readInt32(true);
                        final boolean hasPeer = (flags & 0x1) != 0x0;
                        final int id = stream.readInt32(true);
                        MessageEntityBase peer;
                        if (hasPeer) {
                            peer = (MessageEntityBase)Serializer.readBare(TlFactory.PEER, stream);
                        }
                        else {
                            peer = null;
                        }
                        return new MessageEmpty(id, peer);
                    }
                    // This layout is read by MessageActionFactory.readMessageDeleted.
                    case -1654602481: {
                        return MessageActionFactory.readMessageDeleted(stream);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 20: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The phone-call action is read by MessageActionFactory.readPhoneCall.
                    case -2132731265: {
                        return MessageActionFactory.readPhoneCall(stream);
                    }
                    case -1799538451: {
                        // The pin action has no payload.
                        return MessageActionPinMessage.INSTANCE;
                    }
                    // Channel creation reads one title string.
                    case -1781355374: {
                        final String title = stream.readString(true);
                        Intrinsics.checkNotNull(title);
                        final MessageActionChannelCreate messageActionChannelCreate = new MessageActionChannelCreate();
                        messageActionChannelCreate.title = title;
                        return messageActionChannelCreate;
                    }
                    case -1780220945: {
                        return MessageActionChatDeletePhoto.INSTANCE;
                    }
                    // Removing a chat member reads an int64 userId.
                    case -1539362612: {
                        final long userId = stream.readInt64(true);
                        final MessageActionChatDeleteUser messageActionChatDeleteUser = new MessageActionChatDeleteUser();
                        messageActionChatDeleteUser.userId = userId;
                        return messageActionChatDeleteUser;
                    }
                    // The chat-theme action reads one emoticon string.
                    case -1434950843: {
                        final String emoticon = stream.readString(true);
                        Intrinsics.checkNotNull(emoticon);
                        final MessageActionSetChatTheme messageActionSetChatTheme = new MessageActionSetChatTheme();
                        messageActionSetChatTheme.emoticon = emoticon;
                        return messageActionSetChatTheme;
                    }
                    // The call reference is read with readTyped and InputGroupCall.CREATOR, then
                    // the int32 scheduleDate; the null check on call runs after both reads.
                    case -1281329567: {
                        final InputGroupCall call = (InputGroupCall)Serializer.readTyped(InputGroupCall.CREATOR, stream);
                        final int scheduleDate = stream.readInt32(true);
                        Intrinsics.checkNotNullParameter(call, "call");
                        final MessageActionGroupCallScheduled messageActionGroupCallScheduled = new MessageActionGroupCallScheduled();
                        messageActionGroupCallScheduled.call = call;
                        messageActionGroupCallScheduled.scheduleDate = scheduleDate;
                        return messageActionGroupCallScheduled;
                    }
                    case -1247687078: {
                        final String title = stream.readString(true);
                        Intrinsics.checkNotNull(title);
                        final MessageActionChatEditTitle messageActionChatEditTitle = new MessageActionChatEditTitle();
                        messageActionChatEditTitle.title = title;
                        return messageActionChatEditTitle;
                    }
                    // Group-call invitations are read by
                    // MessageActionFactory.readInviteToGroupCall.
                    case 1345295095: {
                        return MessageActionFactory.readInviteToGroupCall(stream);
                    }
                    // Flags are read first, the call second, and the duration only after that when
                    // bit 0 is set. Example: flags 1 reads one more int32 after the call; flags 0
                    // leaves duration null.
                    case 2047704898: {
                        final int flags = stream.readInt32(true);
                        final InputGroupCall call = (InputGroupCall)Serializer.readTyped(InputGroupCall.CREATOR, stream);
                        final boolean hasDuration = (flags & 0x1) != 0x0;
                        Integer duration;
                        if (hasDuration) {
                            duration = stream.readInt32(true);
                        }
                        else {
                            duration = null;
                        }
                        Intrinsics.checkNotNullParameter(call, "call");
                        final MessageActionGroupCall messageActionGroupCall = new MessageActionGroupCall();
                        messageActionGroupCall.call = call;
                        messageActionGroupCall.duration = duration;
                        return messageActionGroupCall;
                    }
                    // The bot-allowed action reads one domain string.
                    case -1410748418: {
                        final String domain = stream.readString(true);
                        Intrinsics.checkNotNull(domain);
                        final MessageActionBotAllowed messageActionBotAllowed = new MessageActionBotAllowed();
                        messageActionBotAllowed.domain = domain;
                        return messageActionBotAllowed;
                    }
                    case -202219658: {
                        return MessageActionContactSignUp.INSTANCE;
                    }
                    // The title is read before the vector header, so a bad header throws after the
                    // title has already been consumed; elements arrive through readNextInto, and
                    // the title's null check waits until the list is complete.
                    case -1119368275: {
                        final String title = stream.readString(true);
                        final int vectorId = stream.readInt32(true);
                        if (vectorId != 481674261) {
                            throw new UnknownConstructorException(vectorId, new int[0]);
                        }
                        final int count = stream.readInt32(true);
                        final ArrayList list = newVectorList(count);
                        for (int i = 0; i < count; i = Serializer.readNextInto(stream, true, list, i, 1)) {
                        }
                        Intrinsics.checkNotNull(title);
                        final MessageActionChatCreate messageActionChatCreate = new MessageActionChatCreate();
                        messageActionChatCreate.title = title;
                        messageActionChatCreate.users = list;
                        return messageActionChatCreate;
                    }
                    // The photo is decoded inline with the same two ids as the default family
                    // branch at the end of readBody: -82216347 goes to ObjectCodec2.readBundleList
                    // and 590459437 reads an int64 for PhotoEmpty, so a change to one has to be
                    // mirrored in the other.
                    case 2144015272: {
                        final int photoConstructor = stream.readInt32(true);
                        Identifiable3 photo;
                        if (photoConstructor == -82216347) {
                            photo = ObjectCodec2.readBundleList(stream);
                        }
                        else {
                            if (photoConstructor != 590459437) {
                                throw new UnknownConstructorException(photoConstructor, new int[0]);
                            }
                            photo = new PhotoEmpty(stream.readInt64(true));
                        }
                        final MessageActionChatEditPhoto messageActionChatEditPhoto = new MessageActionChatEditPhoto();
                        messageActionChatEditPhoto.photo = photo;
                        return messageActionChatEditPhoto;
                    }
                    // The history-clear and empty actions carry no fields.
                    case -1615153660: {
                        return MessageActionHistoryClear.INSTANCE;
                    }
                    case -1230047312: {
                        return MessageActionEmpty.INSTANCE;
                    }
                    // The messages-TTL action reads one int32 period.
                    case -1441072131: {
                        final int period = stream.readInt32(true);
                        final MessageActionSetMessagesTTL messageActionSetMessagesTTL = new MessageActionSetMessagesTTL();
                        messageActionSetMessagesTTL.period = period;
                        return messageActionSetMessagesTTL;
                    }
                    case -339958837: {
                        return MessageActionChatJoinedByRequest.INSTANCE;
                    }
                    // Migration from a chat reads a title and then an int64 chatId.
                    case -365344535: {
                        final String title = stream.readString(true);
                        final long chatId = stream.readInt64(true);
                        Intrinsics.checkNotNull(title);
                        final MessageActionChannelMigrateFrom messageActionChannelMigrateFrom = new MessageActionChannelMigrateFrom();
                        messageActionChannelMigrateFrom.title = title;
                        messageActionChannelMigrateFrom.chatId = chatId;
                        return messageActionChannelMigrateFrom;
                    }
                    // Migration to a channel reads an int64 channelId.
                    case -519864430: {
                        final long channelId = stream.readInt64(true);
                        final MessageActionChatMigrateTo messageActionChatMigrateTo = new MessageActionChatMigrateTo();
                        messageActionChatMigrateTo.channelId = channelId;
                        return messageActionChatMigrateTo;
                    }
                    // Both peers are read through the same PEER instance, fromId first and toId
                    // second, then the int32 distance; both null checks run after all three reads.
                    case -1730095465: {
                        final TlFactory peerFactory = TlFactory.PEER;
                        final MessageEntityBase fromId = (MessageEntityBase)Serializer.readBare(peerFactory, stream);
                        final MessageEntityBase toId = (MessageEntityBase)Serializer.readBare(peerFactory, stream);
                        final int distance = stream.readInt32(true);
                        Intrinsics.checkNotNullParameter(fromId, "fromId");
                        Intrinsics.checkNotNullParameter(toId, "toId");
                        final MessageActionGeoProximityReached messageActionGeoProximityReached = new MessageActionGeoProximityReached();
                        messageActionGeoProximityReached.fromId = fromId;
                        messageActionGeoProximityReached.toId = toId;
                        messageActionGeoProximityReached.distance = distance;
                        return messageActionGeoProximityReached;
                    }
                    // Joining by link reads an int64 inviterId.
                    case 51520707: {
                        final long inviterId = stream.readInt64(true);
                        final MessageActionChatJoinedByLink messageActionChatJoinedByLink = new MessageActionChatJoinedByLink();
                        messageActionChatJoinedByLink.inviterId = inviterId;
                        return messageActionChatJoinedByLink;
                    }
                    // A custom action reads one message string.
                    case -85549226: {
                        final String message = stream.readString(true);
                        Intrinsics.checkNotNull(message);
                        final MessageActionCustomAction messageActionCustomAction = new MessageActionCustomAction();
                        messageActionCustomAction.message = message;
                        return messageActionCustomAction;
                    }
                    // An id list reads a vector header, a count, then elements through
                    // readNextInto into IdList.ids.
                    case 365886720: {
                        final int vectorId = stream.readInt32(true);
                        if (vectorId == 481674261) {
                            final int count = stream.readInt32(true);
                            final ArrayList list = newVectorList(count);
                            for (int i = 0; i < count; i = Serializer.readNextInto(stream, true, list, i, 1)) {
                            }
                            final IdList idList = new IdList();
                            idList.ids = list;
                            return idList;
                        }
                        throw new UnknownConstructorException(vectorId, new int[0]);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 21: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Every message entity in this family begins with offset and length as two
                    // int32 values, and most stop there and differ only in the class built.
                    case -2106619040: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityItalic(offset, length);
                    }
                    case -1672577397: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityUnderline(offset, length);
                    }
                    case -1117713463: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityBold(offset, length);
                    }
                    case -1090087980: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityStrike(offset, length);
                    }
                    case -1148011883: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityUnknown messageEntityUnknown = new MessageEntityUnknown();
                        messageEntityUnknown.offset = offset;
                        messageEntityUnknown.length = length;
                        return messageEntityUnknown;
                    }
                    case -1687559349: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityPhone messageEntityPhone = new MessageEntityPhone();
                        messageEntityPhone.offset = offset;
                        messageEntityPhone.length = length;
                        return messageEntityPhone;
                    }
                    // Mention by name adds an int64 userId after offset and length.
                    case -595914432: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final long userId = stream.readInt64(true);
                        final MessageEntityMentionName messageEntityMentionName = new MessageEntityMentionName();
                        messageEntityMentionName.offset = offset;
                        messageEntityMentionName.length = length;
                        messageEntityMentionName.userId = userId;
                        return messageEntityMentionName;
                    }
                    // The input form of the name mention reads a user reference through INPUT_USER
                    // in place of an int64 id, with no null check on the result.
                    case 546203849: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final InputPaymentCredentialsBase user = (InputPaymentCredentialsBase)Serializer.readBare(TlFactory.INPUT_USER, stream);
                        return new InputMessageEntityMentionName(offset, length, user);
                    }
                    case 1827637959: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityBotCommand messageEntityBotCommand = new MessageEntityBotCommand();
                        messageEntityBotCommand.offset = offset;
                        messageEntityBotCommand.length = length;
                        return messageEntityBotCommand;
                    }
                    case -100378723: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityMention(offset, length);
                    }
                    case 1859134776: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityUrl(offset, length);
                    }
                    case 1280209983: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityCashtag messageEntityCashtag = new MessageEntityCashtag();
                        messageEntityCashtag.offset = offset;
                        messageEntityCashtag.length = length;
                        return messageEntityCashtag;
                    }
                    case 852137487: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntitySpoiler(offset, length);
                    }
                    // IntPairA is built from the same offset and length pair as the other
                    // entities.
                    case 34469328: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new IntPairA(offset, length);
                    }
                    case 1868782349: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityHashtag messageEntityHashtag = new MessageEntityHashtag();
                        messageEntityHashtag.offset = offset;
                        messageEntityHashtag.length = length;
                        return messageEntityHashtag;
                    }
                    case 681706865: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        return new MessageEntityCode(offset, length);
                    }
                    case 1692693954: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityEmail messageEntityEmail = new MessageEntityEmail();
                        messageEntityEmail.offset = offset;
                        messageEntityEmail.length = length;
                        return messageEntityEmail;
                    }
                    // A text url entity adds a url string, checked after reading.
                    case 1990644519: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final String url = stream.readString(true);
                        Intrinsics.checkNotNull(url);
                        return new MessageEntityTextUrl(offset, length, url);
                    }
                    case 1981704948: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final MessageEntityBankCard messageEntityBankCard = new MessageEntityBankCard();
                        messageEntityBankCard.offset = offset;
                        messageEntityBankCard.length = length;
                        return messageEntityBankCard;
                    }
                    // A pre entity adds a language string, checked after reading.
                    case 1938967520: {
                        final int offset = stream.readInt32(true);
                        final int length = stream.readInt32(true);
                        final String language = stream.readString(true);
                        Intrinsics.checkNotNull(language);
                        return new MessageEntityPre(offset, length, language);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 22: {
                // geoFactory is fetched before the stream check and serves the three geo branches
                // below: live geo, venue and plain geo.
                final ObjectDecoder2 geoFactory = ObjectDecoder2.doubleReader;
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Document media is read by TlObjectReader.readMediaDocument, and photo media
                    // below by readMediaPhoto.
                    case -1666158377: {
                        return TlObjectReader.readMediaDocument(stream);
                    }
                    // Dice media reads the int32 value before the emoticon string.
                    case 1065280907: {
                        final int value = stream.readInt32(true);
                        final String emoticon = stream.readString(true);
                        Intrinsics.checkNotNull(emoticon);
                        return new MessageMediaDice(value, emoticon);
                    }
                    case 1766936791: {
                        return TlObjectReader.readMediaPhoto(stream);
                    }
                    // The poll and then its results are read through readTyped, each with its own
                    // factory, and neither result is null-checked before construction.
                    case 1272375192: {
                        final Poll poll = (Poll)Serializer.readTyped(Poll.Companion, stream);
                        final PollResults results = (PollResults)Serializer.readTyped(PollResults.FACTORY, stream);
                        return new MessageMediaPoll(poll, results);
                    }
                    // Empty and unsupported media carry no fields.
                    case 1038967584: {
                        return MessageMediaEmpty.INSTANCE;
                    }
                    case -1618676578: {
                        return MessageMediaUnsupported.INSTANCE;
                    }
                    // Four strings are read, then an int64 userId, and the strings are checked
                    // only after the id is read.
                    case 1882335561: {
                        final String phone = stream.readString(true);
                        final String firstName = stream.readString(true);
                        final String lastName = stream.readString(true);
                        final String vcard = stream.readString(true);
                        final long userId = stream.readInt64(true);
                        Intrinsics.checkNotNull(phone);
                        Intrinsics.checkNotNull(firstName);
                        Intrinsics.checkNotNull(lastName);
                        Intrinsics.checkNotNull(vcard);
                        return new MessageMediaContact(phone, firstName, lastName, vcard, userId);
                    }
                    case -1557277184: {
                        // The web page is read by readBare with TlReader.fallbackReader and cast
                        // to UpdateType.
                        final MessageMediaWebPage messageMediaWebPage = new MessageMediaWebPage((UpdateType)Serializer.readBare(TlReader.fallbackReader, stream));
                        return messageMediaWebPage;
                    }
                    // Two flag bits: bit 0 gates the radius and bit 1 the heading, with the geo
                    // object before both and the mandatory period int32 between them. Example:
                    // flags 2 reads geo, period and heading with radius null; flags 3 reads geo,
                    // radius, period and heading.
                    case -1186937242: {
                        final int flags = stream.readInt32(true);
                        final boolean hasRadius = (flags & 0x1) != 0x0;
                        final boolean hasHeading = (flags & 0x2) != 0x0;
                        final DocumentAttributeType geo = (DocumentAttributeType)Serializer.readBare(geoFactory, stream);
                        Integer proximityNotificationRadius;
                        if (hasRadius) {
                            proximityNotificationRadius = stream.readInt32(true);
                        }
                        else {
                            proximityNotificationRadius = null;
                        }
                        final int period = stream.readInt32(true);
                        Integer heading;
                        if (hasHeading) {
                            heading = stream.readInt32(true);
                        }
                        else {
                            heading = null;
                        }
                        return new MessageMediaGeoLive(geo, proximityNotificationRadius, period, heading);
                    }
                    // Venue media reads the geo value through geoFactory and then five strings in
                    // the same order as the input venue in case 4.
                    case 784356159: {
                        final DocumentAttributeType geo = (DocumentAttributeType)Serializer.readBare(geoFactory, stream);
                        final String title = stream.readString(true);
                        final String address = stream.readString(true);
                        final String provider = stream.readString(true);
                        final String venueId = stream.readString(true);
                        final String venueType = stream.readString(true);
                        Intrinsics.checkNotNull(title);
                        Intrinsics.checkNotNull(address);
                        Intrinsics.checkNotNull(provider);
                        Intrinsics.checkNotNull(venueId);
                        Intrinsics.checkNotNull(venueType);
                        return new MessageMediaVenue(geo, title, address, provider, venueId, venueType);
                    }
                    // Plain geo media is just the geo value read through geoFactory.
                    case 1457575028: {
                        return new MessageMediaGeo((DocumentAttributeType)Serializer.readBare(geoFactory, stream));
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 23: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // This vote layout reads an int64 userId and an int32 date.
                    case 1017491692: {
                        final long userId = stream.readInt64(true);
                        final int date = stream.readInt32(true);
                        return new MessageUserVoteInputOption(userId, date);
                    }
                    // Single-option vote: userId, option bytes, then date, with the bytes checked
                    // after all three reads.
                    case 886196148: {
                        final long userId = stream.readInt64(true);
                        final byte[] option = stream.readByteArray(true);
                        final int date = stream.readInt32(true);
                        Intrinsics.checkNotNull(option);
                        final MessageUserVoteItem messageUserVoteItem = new MessageUserVoteItem();
                        messageUserVoteItem.userId = userId;
                        messageUserVoteItem.option = option;
                        messageUserVoteItem.date = date;
                        return messageUserVoteItem;
                    }
                    // The options are a vector of byte arrays read in place with no factory; each
                    // element is null-checked as it is read, and the int32 date follows the
                    // vector. A header other than 481674261 throws after the userId has been
                    // consumed.
                    case -1973033641: {
                        final long userId = stream.readInt64(true);
                        final int vectorId = stream.readInt32(true);
                        if (vectorId != 481674261) {
                            throw new UnknownConstructorException(vectorId, new int[0]);
                        }
                        final int count = stream.readInt32(true);
                        final ArrayList list = newVectorList(count);
                        for (int i = 0; i < count; ++i) {
                            final byte[] option = stream.readByteArray(true);
                            Intrinsics.checkNotNullExpressionValue(option, "readByteArray(...)");
                            list.add(option);
                        }
                        final int date = stream.readInt32(true);
                        final MessageUserVoteMultiple messageUserVoteMultiple = new MessageUserVoteMultiple();
                        messageUserVoteMultiple.userId = userId;
                        messageUserVoteMultiple.options = list;
                        messageUserVoteMultiple.date = date;
                        return messageUserVoteMultiple;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 24: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Every filter in this family except the phone-call one has no payload and
                    // returns a singleton; the order of these labels has no effect, since each is
                    // matched by equality.
                    case 2054952868: {
                        return InputMessagesFilterRoundVoice.INSTANCE;
                    }
                    case -1629621880: {
                        return InputMessagesFilterDocument.INSTANCE;
                    }
                    case -419271411: {
                        return InputMessagesFilterGeo.INSTANCE;
                    }
                    case 464520273: {
                        return InputMessagesFilterPinned.INSTANCE;
                    }
                    case 975236280: {
                        return InputMessagesFilterChatPhotos.INSTANCE;
                    }
                    case -530392189: {
                        return InputMessagesFilterContacts.INSTANCE;
                    }
                    case 1474492012: {
                        return InputMessagesFilterEmpty.INSTANCE;
                    }
                    case 928101534: {
                        return InputMessagesFilterMusic.INSTANCE;
                    }
                    case 1358283666: {
                        return InputMessagesFilterVoice.INSTANCE;
                    }
                    case -1253451181: {
                        return InputMessagesFilterRoundVideo.INSTANCE;
                    }
                    case -1614803355: {
                        return InputMessagesFilterVideo.INSTANCE;
                    }
                    case 1458172132: {
                        return InputMessagesFilterPhotoVideo.INSTANCE;
                    }
                    case -1777752804: {
                        return InputMessagesFilterPhotos.INSTANCE;
                    }
                    case -3644025: {
                        return InputMessagesFilterGif.INSTANCE;
                    }
                    case -1040652646: {
                        return InputMessagesFilterMyMentions.INSTANCE;
                    }
                    case 2129714567: {
                        return InputMessagesFilterUrl.INSTANCE;
                    }
                    case -2134272152: {
                        // The phone-call filter keeps only flags bit 0 as its boolean argument.
                        final int flags = stream.readInt32(true);
                        return new InputMessagesFilterPhoneCalls((flags & 0x1) != 0x0);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 25: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Two salts as byte arrays, then an int32 iteration count; this variant is
                    // filled through its fields.
                    case 687809987: {
                        final byte[] salt1 = stream.readByteArray(true);
                        final byte[] salt2 = stream.readByteArray(true);
                        final int iterations = stream.readInt32(true);
                        Intrinsics.checkNotNull(salt1);
                        Intrinsics.checkNotNull(salt2);
                        final PasswordKdfAlgoSHA512 passwordKdfAlgoSHA512 = new PasswordKdfAlgoSHA512();
                        passwordKdfAlgoSHA512.salt1 = salt1;
                        passwordKdfAlgoSHA512.salt2 = salt2;
                        passwordKdfAlgoSHA512.iterations = iterations;
                        return passwordKdfAlgoSHA512;
                    }
                    // Same stream layout as the previous algorithm but built through a
                    // constructor; only the constructor id tells the two apart.
                    case 1355019050: {
                        final byte[] salt1 = stream.readByteArray(true);
                        final byte[] salt2 = stream.readByteArray(true);
                        final int iterations = stream.readInt32(true);
                        Intrinsics.checkNotNull(salt1);
                        Intrinsics.checkNotNull(salt2);
                        return new PasswordKdfAlgoSHA256PBKDF2HMACSHA512(salt1, salt2, iterations);
                    }
                    // The unknown algorithm has no payload.
                    case -732254058: {
                        return PasswordKdfAlgoUnknown.INSTANCE;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 26: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Each peer kind is a single int64 id; only the constructor id distinguishes
                    // chat, channel and user.
                    case 918946202: {
                        return new PeerChat(stream.readInt64(true));
                    }
                    case -1566230754: {
                        return new PeerChannel(stream.readInt64(true));
                    }
                    case 1498486562: {
                        return new PeerUser(stream.readInt64(true));
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 27: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Located peer: the peer through PEER, then expires and distance as int32
                    // values, with the peer checked after both.
                    case -901375139: {
                        final MessageEntityBase peer = (MessageEntityBase)Serializer.readBare(TlFactory.PEER, stream);
                        final int expires = stream.readInt32(true);
                        final int distance = stream.readInt32(true);
                        Intrinsics.checkNotNullParameter(peer, "peer");
                        final PeerLocatedItem peerLocatedItem = new PeerLocatedItem();
                        peerLocatedItem.peer = peer;
                        peerLocatedItem.expires = expires;
                        peerLocatedItem.distance = distance;
                        return peerLocatedItem;
                    }
                    // The self-located entry reads only expires.
                    case -118740917: {
                        final int expires = stream.readInt32(true);
                        final PeerSelfLocated peerSelfLocated = new PeerSelfLocated();
                        peerSelfLocated.expires = expires;
                        return peerSelfLocated;
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            case 28: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // Most phone-call layouts are read by ObjectCodec2 helpers; only the empty
                    // call, one int64 id, is decoded here.
                    case 912311057: {
                        return ObjectCodec2.readFrameHeader(stream);
                    }
                    case -987599081: {
                        return ObjectCodec2.readShortHeader(stream);
                    }
                    case 1355435489: {
                        return ObjectCodec2.readOptionalBundle(stream);
                    }
                    case 1399245077: {
                        final long id = stream.readInt64(true);
                        return new PhoneCallEmpty(id);
                    }
                    case -1770029977: {
                        return ObjectCodec2.readResultVector(stream);
                    }
                    case 347139340: {
                        return ObjectCodec2.readPlainHeader(stream);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
            // Reached by PHOTO at index 29 and by any index that has no case of its own.
            default: {
                Intrinsics.checkNotNullParameter(stream, "stream");
                switch (constructorId) {
                    // The full photo layout is read by ObjectCodec2.readBundleList, the same
                    // helper the chat-photo action calls inline.
                    case -82216347: {
                        return ObjectCodec2.readBundleList(stream);
                    }
                    // The empty photo is one int64 id.
                    case 590459437: {
                        final long id = stream.readInt64(true);
                        return new PhotoEmpty(id);
                    }
                    default: {
                        throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                }
            }
        }
    }
}
