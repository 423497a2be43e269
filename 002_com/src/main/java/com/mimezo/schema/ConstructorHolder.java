package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Reads the bodies of the updates whose classes hold a ConstructorHolder (a bot callback query, a
 * chat participant added, a live location viewed); typeId picks the type. Each arm reads the fields
 * in the order that type's writeBody writes them; nested objects are boxed on the wire and are read
 * through TlReader. The types for the other typeIds are not in the build yet; their arms come with
 * them.
 */
public final class ConstructorHolder implements BareFactory {
    public final int typeId;

    public ConstructorHolder(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 4:
                return -1177566067;
            case 15:
                return -2027964103;
            case 26:
                return 1037718609;
            default:
                throw new IllegalStateException("No type for ConstructorHolder " + this.typeId);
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
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 4: {
                int flags = stream.readInt32(true);
                UpdateBotCallbackQuery query = new UpdateBotCallbackQuery();
                query.queryId = stream.readInt64(true);
                query.userId = stream.readInt64(true);
                query.peer = (Peer) TlReader.readObject(stream);
                query.msgId = stream.readInt32(true);
                query.chatInstance = stream.readInt64(true);
                if ((flags & 1) != 0) {
                    query.data = stream.readByteArray(true);
                }
                if ((flags & 2) != 0) {
                    query.gameShortName = stream.readString(true);
                }
                return query;
            }
            case 15: {
                UpdateGeoLiveViewed update = new UpdateGeoLiveViewed();
                update.peer = (MessageEntityBase) TlReader.readObject(stream);
                update.msgId = stream.readInt32(true);
                return update;
            }
            case 26: {
                UpdateChatParticipantAdd update = new UpdateChatParticipantAdd();
                update.chatId = stream.readInt64(true);
                update.userId = stream.readInt64(true);
                update.inviterId = stream.readInt64(true);
                update.date = stream.readInt32(true);
                update.version = stream.readInt32(true);
                return update;
            }
            default:
                throw new IllegalStateException("No type for ConstructorHolder " + this.typeId);
        }
    }
}
