/*
 * Decodes the bare bodies of another group of schema objects, one type per factory instance as
 * chosen by typeId. getConstructorId and read switch over the same set of keys. The create methods
 * forward to Serializer with this factory, and read consumes fields in wire order, with boxed
 * nested objects going through TlReader. Vectors pass through readVectorHeader, which requires
 * VECTOR_ID before the count. An unknown typeId throws IllegalStateException when either switch
 * runs.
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
 * Reads the bodies of the types whose classes hold an ObjectFactory2 (photo sizes, keyboard markups,
 * recent me-urls, privacy values, ...); typeId picks the type. Each arm reads the fields in the order
 * that type's writeBody writes them; nested objects are boxed on the wire and are read through
 * TlReader. The types for the other typeIds are not in the build yet; their arms come with them.
 */
public final class ObjectFactory2 implements BareFactory {
    /**
     * Marker required before each vector length by readVectorHeader.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Chooses the arm in both switches; it is not validated when set.
     */
    public final int typeId;

    public ObjectFactory2(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        // These cases match read's exactly, so a type added to one switch needs the other as well.
        switch (this.typeId) {
            case 0:
                return -668906175;
            case 1:
                return 236446268;
            case 4:
                return -525288402;
            case 9:
                return 1558266229;
            case 12:
                return -1198497870;
            case 17:
                return -1560655744;
            case 18:
                return 1873957073;
            case 19:
                return -1551583367;
            case 20:
                return -1294306862;
            case 21:
                return -347535331;
            case 22:
                return -1140172836;
            case 24:
                return -1188296222;
            case 25:
                return 1218642516;
            case 26:
                return -2035021048;
            case 28:
                return -2049074735;
            case 29:
                return 0xD072ACB4;
            default:
                throw new IllegalStateException("No type for ObjectFactory2 " + this.typeId);
        }
    }

    /**
     * Passes this factory and the arguments to Serializer.create unchanged.
     */
    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return Serializer.create(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Forwards to Serializer.createPartial, as createPartial does.
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Rejects a null stream before any arm reads from it.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                PhotoPathSize size = new PhotoPathSize();
                size.type = stream.readString(true);
                size.bytes = stream.readByteArray(true);
                return size;
            }
            case 1: {
                PhotoSizeEmpty size = new PhotoSizeEmpty();
                size.type = stream.readString(true);
                return size;
            }
            case 4: {
                String type = stream.readString(true);
                // The string precedes the byte array on the wire, and the call's argument order
                // keeps that sequence.
                return new PhotoStrippedSize(type, stream.readByteArray(true));
            }
            case 9: {
                PopularContact contact = new PopularContact();
                contact.clientId = stream.readInt64(true);
                contact.importers = stream.readInt32(true);
                return contact;
            }
            case 12: {
                PrivacyValueAllowUsers value = new PrivacyValueAllowUsers();
                int count = readVectorHeader(stream);
                // users is a vector of bare longs, read after the header check and without
                // TlReader.
                ArrayList<Long> users = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    users.add(stream.readInt64(true));
                }
                value.users = users;
                return value;
            }
            case 17: {
                KeyboardButtonItem button = new KeyboardButtonItem();
                button.text = stream.readString(true);
                return button;
            }
            case 18: {
                // The wire order is chosen flag, reaction, count, but the constructor takes the
                // three values reversed, so all of them go into locals first. Any nonzero first
                // int counts as chosen: wire values 1, "x", 5 give ReactionCount(5, "x", true).
                boolean chosen = stream.readInt32(true) != 0;
                String reaction = stream.readString(true);
                int count = stream.readInt32(true);
                return new ReactionCount(count, reaction, chosen);
            }
            case 19: {
                ReceivedNotifyMessage message = new ReceivedNotifyMessage();
                message.id = stream.readInt32(true);
                // flags is stored raw, and this arm reads no optional fields from it.
                message.flags = stream.readInt32(true);
                return message;
            }
            case 20: {
                RecentMeUrlChat url = new RecentMeUrlChat();
                url.url = stream.readString(true);
                url.chatId = stream.readInt64(true);
                return url;
            }
            case 21: {
                RecentMeUrlChatInvite url = new RecentMeUrlChatInvite();
                url.url = stream.readString(true);
                // The invite is boxed; the cast fails if TlReader returns an object of another
                // class.
                url.chatInvite = (ObjectBaseB) TlReader.readObject(stream);
                return url;
            }
            case 22: {
                RecentMeUrlStickerSet url = new RecentMeUrlStickerSet();
                url.url = stream.readString(true);
                url.set = (ContentHolder) TlReader.readObject(stream);
                return url;
            }
            case 24: {
                RecentMeUrlUser url = new RecentMeUrlUser();
                url.url = stream.readString(true);
                url.userId = stream.readInt64(true);
                return url;
            }
            case 25: {
                ReplyInlineMarkup markup = new ReplyInlineMarkup();
                markup.rows = readObjectVector(stream);
                return markup;
            }
            case 26: {
                // Bits 2 and 4 only set booleans, and bit 8 adds placeholder. Flags 8 therefore
                // reads just the placeholder string after the flags word.
                int flags = stream.readInt32(true);
                ReplyKeyboardForceReply markup = new ReplyKeyboardForceReply();
                markup.singleUse = (flags & 2) != 0;
                markup.selective = (flags & 4) != 0;
                if ((flags & 8) != 0) {
                    markup.placeholder = stream.readString(true);
                }
                return markup;
            }
            case 28: {
                int flags = stream.readInt32(true);
                ReplyKeyboardMarkup markup = new ReplyKeyboardMarkup();
                markup.resize = (flags & 1) != 0;
                markup.singleUse = (flags & 2) != 0;
                markup.selective = (flags & 4) != 0;
                markup.persistent = (flags & 16) != 0;
                // rows is unconditional and precedes the optional placeholder. Flags 9 = 1 + 8
                // sets resize, reads rows, then reads placeholder.
                markup.rows = readObjectVector(stream);
                if ((flags & 8) != 0) {
                    markup.placeholder = stream.readString(true);
                }
                return markup;
            }
            case 29: {
                String platform = stream.readString(true);
                String reason = stream.readString(true);
                // Three strings in order: the third is read inline as the last argument, after
                // reason.
                return new RestrictionReason(platform, reason, stream.readString(true));
            }
            default:
                // Reached by any typeId without an arm; this matches the fallback in
                // getConstructorId.
                throw new IllegalStateException("No type for ObjectFactory2 " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count is not range-checked: a negative value makes new ArrayList throw
        // IllegalArgumentException, and 0 gives an empty list.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Each element is boxed and may be of any class TlReader produces, and the raw list keeps
        // them unchecked.
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(TlReader.readObject(stream));
        }
        return list;
    }
}
