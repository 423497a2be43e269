/*
 * Builds input-side objects from bare bodies, with one instance per type chosen by typeId.
 * getConstructorId names the constructor an instance reads, and read decodes that constructor's
 * body field by field. Both switches cover the same seventeen typeIds: 0, 1, 3, 7, 8, 9, 13 to 17,
 * 21, 22, 23, 25, 26 and 28. Any other typeId throws IllegalStateException on use. Vector fields
 * go through readVectorHeader, then through readObjectVector for boxed elements or readLongVector
 * for int64 elements.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the bodies of the input types whose classes in this package hold a SchemaDeserializer (input
 * peers, phone call, contact, privacy values, sticker sets, themes, ...); typeId picks the type. Each
 * arm reads the fields in the order that type's writeBody writes them; nested objects are boxed on the
 * wire and are read through TlReader. The types for the other typeIds are not in the build yet; their
 * arms come with them.
 */
public final class SchemaDeserializer implements BareFactory {
    /**
     * Constructor id that readVectorHeader requires before each vector length.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Fixed at construction; it selects the arm in both getConstructorId and read.
     */
    public final int typeId;

    public SchemaDeserializer(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // Cases 9 and 15 take their ids from the built classes' static_CONSTRUCTOR_ID, and the
        // rest are literals. Each id must belong to the class that the same typeId builds in read.
        switch (this.typeId) {
            case 0:
                return 666680316;
            case 1:
                return -1121318848;
            case 3:
                return -933239309;
            case 7:
                return -1468331492;
            case 8:
                return 506920429;
            case 9:
                return InputPhoneContact.static_CONSTRUCTOR_ID;
            case 13:
                return 320652927;
            case 14:
                return -380694650;
            case 15:
                return InputPrivacyValueDisallowUsers.static_CONSTRUCTOR_ID;
            case 16:
                return -195725419;
            case 17:
                return -876089816;
            case 21:
                return -6249322;
            case 22:
                return -2044933984;
            case 23:
                return -1652231205;
            case 25:
                return 1251549527;
            case 26:
                return 1012306921;
            case 28:
                return -175567375;
            default:
                throw new IllegalStateException("No type for SchemaDeserializer " + this.typeId);
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // Delegates to Serializer with this factory, passing the exception flag through unchanged.
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Takes the same Serializer path as createPartial.
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // A null stream fails here before any byte is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                // The first int64 is read into a local so it is consumed before the second one,
                // which becomes the constructor's second argument. The body is 16 bytes.
                long channelId = stream.readInt64(true);
                return new InputPeerChannel(channelId, stream.readInt64(true));
            }
            case 1: {
                InputPeerChannelFromMessage peer = new InputPeerChannelFromMessage();
                // The boxed peer comes first on the wire, so it is read through TlReader before
                // the fixed msgId and channelId. Case 7 uses the same order with userId.
                peer.peer = (Peer3) TlReader.readObject(stream);
                peer.msgId = stream.readInt32(true);
                peer.channelId = stream.readInt64(true);
                return peer;
            }
            case 3: {
                InputPeerCompany peer = new InputPeerCompany();
                // companyId is an int32 and accessHash is an int64, giving 12 body bytes.
                peer.companyId = stream.readInt32(true);
                peer.accessHash = stream.readInt64(true);
                return peer;
            }
            case 7: {
                InputPeerUserFromMessage peer = new InputPeerUserFromMessage();
                peer.peer = (InputPeer) TlReader.readObject(stream);
                peer.msgId = stream.readInt32(true);
                peer.userId = stream.readInt64(true);
                return peer;
            }
            case 8: {
                long id = stream.readInt64(true);
                return new InputPhoneCall(id, stream.readInt64(true));
            }
            case 9: {
                InputPhoneContact contact = new InputPhoneContact();
                // One int64 followed by three strings, always in this order.
                contact.clientId = stream.readInt64(true);
                contact.phone = stream.readString(true);
                contact.firstName = stream.readString(true);
                contact.lastName = stream.readString(true);
                return contact;
            }
            case 13: {
                InputPrivacyValueAllowUsers value = new InputPrivacyValueAllowUsers();
                // Cases 13 and 15 read boxed elements through readObjectVector, while case 14
                // reads plain int64 ids.
                value.users = readObjectVector(stream);
                return value;
            }
            case 14: {
                InputPrivacyValueDisallowChatParticipants value = new InputPrivacyValueDisallowChatParticipants();
                value.chats = readLongVector(stream);
                return value;
            }
            case 15: {
                InputPrivacyValueDisallowUsers value = new InputPrivacyValueDisallowUsers();
                value.users = readObjectVector(stream);
                return value;
            }
            case 16: {
                InputProductWhiteLabel label = new InputProductWhiteLabel();
                label.name = stream.readString(true);
                return label;
            }
            case 17: {
                InputSecureFileLocation location = new InputSecureFileLocation();
                location.id = stream.readInt64(true);
                location.accessHash = stream.readInt64(true);
                return location;
            }
            case 21: {
                // Flags come first, but only bit 1 is tested. The optional maskCoords is read
                // last, after document and emoji. With flags 0 maskCoords is not assigned here.
                int flags = stream.readInt32(true);
                InputStickerSetItem item = new InputStickerSetItem();
                item.document = (InputDocument) TlReader.readObject(stream);
                item.emoji = stream.readString(true);
                if ((flags & 1) != 0) {
                    item.maskCoords = (MaskCoords) TlReader.readObject(stream);
                }
                return item;
            }
            case 22: {
                return new InputStickerSetShortName(stream.readString(true));
            }
            case 23: {
                // The boxed object is read into a local so the int32 after it is read second.
                InputDialogPeer stickerset = (InputDialogPeer) TlReader.readObject(stream);
                return new InputStickerSetThumb(stickerset, stream.readInt32(true));
            }
            case 25: {
                InputStickeredMediaPhoto media = new InputStickeredMediaPhoto();
                // The photo is boxed and is read through TlReader.
                media.photo = (InputDocumentWrapper) TlReader.readObject(stream);
                return media;
            }
            case 26: {
                InputThemeItem theme = new InputThemeItem();
                theme.themeId = stream.readInt64(true);
                theme.accessHash = stream.readInt64(true);
                return theme;
            }
            case 28: {
                InputThemeSlug theme = new InputThemeSlug();
                theme.slug = stream.readString(true);
                return theme;
            }
            default:
                // Reached only for typeIds that getConstructorId also rejects.
                throw new IllegalStateException("No type for SchemaDeserializer " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // The id's 4 bytes are consumed even on a mismatch, which throws
        // UnknownConstructorException with the id found and the one expected.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The length is returned unchecked.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // A count of zero gives an empty list after the 8-byte header. A negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(TlReader.readObject(stream));
        }
        return list;
    }

    /** A vector of 64-bit ints. */
    private static ArrayList readLongVector(AbstractSerializedData stream) throws UnknownConstructorException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each value is autoboxed to Long in the raw list.
            list.add(stream.readInt64(true));
        }
        return list;
    }
}
