/*
 * Ties typeId to one wire constructor id and one body reader for nine types (1, 5, 6, 9, 11, 20,
 * 23, 24 and 28), with IllegalStateException for any other in both getConstructorId and read.
 * Optional fields are read only when their flag bit is set. A nested photo is read boxed through
 * TlReader.readObject, and the id list is a vector whose header readVectorHeader checks before the
 * count is used.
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
 * Reads the bodies of the types whose classes hold a ConstructorDescriptorC (message actions, text
 * entities, a pluralized language string, an id list); typeId picks the type. Each arm reads the
 * fields in the order that type's writeBody writes them. The types for the other typeIds are not in
 * the build yet; their arms come with them.
 */
public final class ConstructorDescriptorC implements BareFactory {
    /**
     * Every vector read here must start with this id; readVectorHeader throws
     * UnknownConstructorException on any other.
     */
    private static final int VECTOR_ID = 481674261;

    public final int typeId;

    public ConstructorDescriptorC(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 1:
                return 1816636575;
            case 5:
                return -365344535;
            case 6:
                return 365886720;
            case 9:
                return 2144015272;
            case 11:
                // Uses the class's own constant, so this id and the class cannot drift apart.
                return MessageActionChatJoinedByLink.CONSTRUCTOR_ID;
            case 20:
                return -1441072131;
            case 23:
                return 1981704948;
            case 24:
                return 34469328;
            case 28:
                return 681706865;
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorC " + this.typeId);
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
        // Fails at once on a null stream, before any byte is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 1: {
                // Bits 1, 2, 4, 8 and 16 gate zeroValue, oneValue, twoValue, fewValue and
                // manyValue, in that order. Example: flags 5 (1 | 4) reads key, zeroValue,
                // twoValue, then otherValue, and the other three stay unset.
                int flags = stream.readInt32(true);
                LangPackStringPluralized string = new LangPackStringPluralized();
                string.key = stream.readString(true);
                if ((flags & 1) != 0) {
                    string.zeroValue = stream.readString(true);
                }
                if ((flags & 2) != 0) {
                    string.oneValue = stream.readString(true);
                }
                if ((flags & 4) != 0) {
                    string.twoValue = stream.readString(true);
                }
                if ((flags & 8) != 0) {
                    string.fewValue = stream.readString(true);
                }
                if ((flags & 16) != 0) {
                    string.manyValue = stream.readString(true);
                }
                // otherValue has no flag bit and is always read, as the last field.
                string.otherValue = stream.readString(true);
                return string;
            }
            case 5: {
                MessageActionChannelMigrateFrom action = new MessageActionChannelMigrateFrom();
                action.title = stream.readString(true);
                // On the wire, title comes before the int64 chatId.
                action.chatId = stream.readInt64(true);
                return action;
            }
            case 9: {
                MessageActionChatEditPhoto action = new MessageActionChatEditPhoto();
                // The photo carries its own constructor id and is cast here; an object of another
                // type throws ClassCastException.
                action.photo = (Identifiable3) TlReader.readObject(stream);
                return action;
            }
            case 6: {
                IdList list = new IdList();
                // The body holds one vector of int64: header id, count, then count longs, so count
                // 3 takes 8 + 3 * 8 = 32 bytes. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                int count = readVectorHeader(stream);
                ArrayList ids = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    ids.add(stream.readInt64(true));
                }
                list.ids = ids;
                return list;
            }
            case 11: {
                MessageActionChatJoinedByLink action = new MessageActionChatJoinedByLink();
                action.inviterId = stream.readInt64(true);
                return action;
            }
            case 20: {
                MessageActionSetMessagesTTL action = new MessageActionSetMessagesTTL();
                action.period = stream.readInt32(true);
                return action;
            }
            case 23: {
                MessageEntityBankCard entity = new MessageEntityBankCard();
                entity.offset = stream.readInt32(true);
                entity.length = stream.readInt32(true);
                return entity;
            }
            case 24: {
                int offset = stream.readInt32(true);
                // The first int32 goes into a local, so it is read before the second even though
                // both end up as constructor arguments.
                return new IntPairA(offset, stream.readInt32(true));
            }
            case 28: {
                int offset = stream.readInt32(true);
                return new MessageEntityCode(offset, stream.readInt32(true));
            }
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorC " + this.typeId);
        }
    }

    /** Reads a vector's constructor id and length; the id must be the vector's. */
    private static int readVectorHeader(AbstractSerializedData stream) throws UnknownConstructorException {
        // Example: a vector of 2 items reads the vector id, then 2. Any other first id throws
        // before the count is read.
        int constructorId = stream.readInt32(true);
        if (constructorId != VECTOR_ID) {
            throw new UnknownConstructorException(constructorId, new int[]{VECTOR_ID});
        }
        return stream.readInt32(true);
    }
}
