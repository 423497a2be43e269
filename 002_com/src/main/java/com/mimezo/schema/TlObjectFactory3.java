/*
 * Decodes sixteen update, url auth, user, user status and wallpaper schema types from their body
 * bytes, one type per instance chosen by typeId. getConstructorId and read must keep the same set
 * of typeIds; either throws IllegalStateException for anything else. Arms that start with a flags
 * word turn some bits into booleans that cost no bytes and use other bits to decide whether an
 * optional field follows. Fixed fields, boxed objects read through TlReader, and vectors checked
 * by readVectorHeader are then read in wire order.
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
 * Reads the bodies of the types whose classes hold a TlObjectFactory3 (updates, url auth results,
 * users and their statuses, a wallpaper); typeId picks the type. Each arm reads the fields in the
 * order that type's writeBody writes them; nested objects are boxed on the wire and are read through
 * TlReader. The types for the other typeIds are not in the build yet; their arms come with them.
 */
public final class TlObjectFactory3 implements BareFactory {
    /**
     * First word every vector must carry; readVectorHeader rejects any other.
     */
    private static final int VECTOR_ID = 481674261;

    /**
     * Chooses the type. Both getConstructorId and read depend on it, and it never changes after
     * construction.
     */
    public final int typeId;

    public TlObjectFactory3(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 0:
                return -1877614335;
            case 2:
                return 196268545;
            case 5:
                return -1817526484;
            case 6:
                return -2112423005;
            case 7:
                return 1345580717;
            case 10:
                return -232290676;
            case 12:
                return 0x9D5A96D7;
            case 13:
                return -1071741569;
            case 14:
                return 2139689491;
            case 16:
                return -1365801440;
            case 18:
                return -1886646706;
            case 19:
                return -1831650802;
            case 20:
                return -742634630;
            case 24:
                return 9203775;
            case 25:
                return -306628279;
            case 28:
                return -528465642;
            default:
                throw new IllegalStateException("No type for TlObjectFactory3 " + this.typeId);
        }
    }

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
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // A null stream fails here, before any byte is consumed.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 0: {
                int flags = stream.readInt32(true);
                UpdateShortSentMessage message = new UpdateShortSentMessage();
                // Example: flags 130 (2+128) sets out, skips media, reads the entities vector and
                // skips ttlPeriod.
                message.out = (flags & 2) != 0;
                message.messageId = stream.readInt32(true);
                message.pts = stream.readInt32(true);
                message.ptsCount = stream.readInt32(true);
                message.date = stream.readInt32(true);
                // media precedes entities on the wire although its bit is higher; the reads follow
                // field order, not bit order.
                if ((flags & 512) != 0) {
                    message.media = (MessageTypeMarker) TlReader.readObject(stream);
                }
                if ((flags & 128) != 0) {
                    message.entities = readObjectVector(stream);
                }
                // Bit 25 (33554432) gates the trailing ttlPeriod. When it is clear, the field
                // keeps its default.
                if ((flags & 33554432) != 0) {
                    message.ttlPeriod = stream.readInt32(true);
                }
                return message;
            }
            case 2: {
                int flags = stream.readInt32(true);
                UpdateStickerSetsOrder update = new UpdateStickerSetsOrder();
                update.masks = (flags & 1) != 0;
                // The order vector is read inline: a checked header, then count int64 values boxed
                // to Long.
                int count = readVectorHeader(stream);
                ArrayList order = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    order.add(stream.readInt64(true));
                }
                update.order = order;
                return update;
            }
            case 5: {
                int flags = stream.readInt32(true);
                UpdateSubscriptionState update = new UpdateSubscriptionState();
                update.owner = (flags & 1) != 0;
                update.id = stream.readInt32(true);
                // No cast here: state holds whatever boxed object TlReader returns.
                update.state = TlReader.readObject(stream);
                return update;
            }
            case 6: {
                UpdateTheme update = new UpdateTheme();
                // Cast to Theme, so any other boxed class throws ClassCastException.
                update.theme = (Theme) TlReader.readObject(stream);
                return update;
            }
            case 7: {
                int flags = stream.readInt32(true);
                UpdateTranscribedAudio update = new UpdateTranscribedAudio();
                update.pending = (flags & 1) != 0;
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.msgId = stream.readInt32(true);
                update.text = stream.readString(true);
                return update;
            }
            case 10: {
                UpdateUserPhoto update = new UpdateUserPhoto();
                update.userId = stream.readInt64(true);
                update.date = stream.readInt32(true);
                // Two boxed objects are read back to back: photo is cast to UpdateBase, while
                // previous is kept uncast.
                update.photo = (UpdateBase) TlReader.readObject(stream);
                update.previous = TlReader.readObject(stream);
                return update;
            }
            case 12: {
                int flags = stream.readInt32(true);
                UpdateUserTimezone update = new UpdateUserTimezone();
                update.userId = stream.readInt64(true);
                // Without bit 1 the body ends after userId, and timezoneId keeps its default.
                if ((flags & 1) != 0) {
                    update.timezoneId = stream.readInt32(true);
                }
                return update;
            }
            case 13: {
                UpdateUserTyping update = new UpdateUserTyping();
                update.userId = stream.readInt64(true);
                update.action = (TypeMarkerAlt) TlReader.readObject(stream);
                return update;
            }
            case 14: {
                UpdateWebPage update = new UpdateWebPage();
                // webpage comes before the two pts ints; reading the ints first would misalign the
                // stream.
                update.webpage = (UpdateType) TlReader.readObject(stream);
                update.pts = stream.readInt32(true);
                update.ptsCount = stream.readInt32(true);
                return update;
            }
            case 16: {
                UpdatesEmpty updates = new UpdatesEmpty();
                updates.date = stream.readInt32(true);
                return updates;
            }
            case 18: {
                UrlAuthResultAccepted result = new UrlAuthResultAccepted();
                result.url = stream.readString(true);
                return result;
            }
            case 19: {
                int flags = stream.readInt32(true);
                UrlAuthResultRequest result = new UrlAuthResultRequest();
                result.requestWriteAccess = (flags & 1) != 0;
                // Bit 1 only sets requestWriteAccess; bot and domain are read whatever the flags
                // are.
                result.bot = (Identifiable6) TlReader.readObject(stream);
                result.domain = stream.readString(true);
                return result;
            }
            case 20: {
                UserEmpty user = new UserEmpty();
                user.id = stream.readInt64(true);
                return user;
            }
            case 24:
                // Both statuses carry one int32, which is handed to the constructor.
                return new UserStatusOffline(stream.readInt32(true));
            case 25:
                return new UserStatusOnline(stream.readInt32(true));
            case 28: {
                int flags = stream.readInt32(true);
                WallPaperNoFile wallPaper = new WallPaperNoFile();
                // Bits 16 and 2 carry no data; only bit 4 adds bytes, a boxed settings object
                // after id. Example: flags 20 sets isDark and reads settings, while flags 2 sets
                // isDefault and ends after id.
                wallPaper.isDark = (flags & 16) != 0;
                wallPaper.isDefault = (flags & 2) != 0;
                wallPaper.id = stream.readInt64(true);
                if ((flags & 4) != 0) {
                    wallPaper.settings = (WallPaperSettings) TlReader.readObject(stream);
                }
                return wallPaper;
            }
            default:
                throw new IllegalStateException("No type for TlObjectFactory3 " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            // The exception gets both the id actually read and the one expected.
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        // The count is used as read; a negative one makes new ArrayList throw
        // IllegalArgumentException.
        return stream.readInt32(true);
    }

    /** A vector of boxed objects, each read through TlReader. */
    private static ArrayList readObjectVector(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        int count = readVectorHeader(stream);
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // Each element is read in turn. A failure there propagates, and the partly filled list
            // is dropped.
            list.add(TlReader.readObject(stream));
        }
        return list;
    }
}
