/*
 * Ties typeId to one wire constructor id and one body reader. getConstructorId and read switch on
 * the same four typeIds (7, 10, 14 and 19), and both throw IllegalStateException for any other.
 * The three create methods pass this factory to Serializer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Reads the bodies of the input media and the callback-query message id whose classes hold a
 * ConstructorDescriptorA; typeId picks the type. Each arm reads the fields in the order that type's
 * writeBody writes them. The types for the other typeIds are not in the build yet; their arms come
 * with them.
 */
public final class ConstructorDescriptorA implements BareFactory {
    /**
     * Picks the arm in both getConstructorId and read; it is set once in the constructor.
     */
    public final int typeId;

    public ConstructorDescriptorA(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 7:
                return -122978821;
            case 10:
                return -78455655;
            case 14:
                return -440664550;
            case 19:
                return -1392895362;
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorA " + this.typeId);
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
        // Makes the same Serializer.createPartial call as createPartial, so both give the same
        // result.
        return Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) throws UnknownConstructorException, IOException {
        // Fails at once on a null stream, before any byte is read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        switch (this.typeId) {
            case 7: {
                String phoneNumber = stream.readString(true);
                String firstName = stream.readString(true);
                String lastName = stream.readString(true);
                // Java evaluates arguments left to right, so the fourth string is read last, after
                // the three locals, which matches the wire order.
                return new InputMediaContact(phoneNumber, firstName, lastName, stream.readString(true));
            }
            case 10: {
                // Bit 1 of flags says whether ttlSeconds follows the url. Flags 1 reads flags,
                // url, then an int32; flags 0 reads only flags and url and leaves ttlSeconds at
                // its default.
                int flags = stream.readInt32(true);
                InputMediaDocumentExternal media = new InputMediaDocumentExternal();
                media.url = stream.readString(true);
                if ((flags & 1) != 0) {
                    media.ttlSeconds = stream.readInt32(true);
                }
                return media;
            }
            case 14: {
                int flags = stream.readInt32(true);
                InputMediaPhotoExternal media = new InputMediaPhotoExternal();
                media.url = stream.readString(true);
                // Same layout as the external document: the ttlSeconds int32 is present only when
                // bit 1 is set.
                if ((flags & 1) != 0) {
                    media.ttlSeconds = stream.readInt32(true);
                }
                return media;
            }
            case 19: {
                InputMessageCallbackQuery query = new InputMessageCallbackQuery();
                query.id = stream.readInt32(true);
                // id is an int32 and queryId an int64, read in that order; swapping them would
                // misalign every later read.
                query.queryId = stream.readInt64(true);
                return query;
            }
            default:
                throw new IllegalStateException("No type for ConstructorDescriptorA " + this.typeId);
        }
    }
}
