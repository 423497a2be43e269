/*
 * Parses the bodies of three text entity types once the constructor id is known. typeId is fixed
 * at construction and selects both the value of getConstructorId and the arm of read; any other
 * typeId throws IllegalStateException. create and createPartial pass the id and stream to
 * Serializer with this factory.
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
 * Reads the bodies of the text entities whose classes hold a ConstructorFactoryB; typeId picks the
 * type. Each arm reads the fields in the order that type's writeBody writes them. The types for the
 * other typeIds are not in the build yet; their arms come with them.
 */
public final class ConstructorFactoryB implements BareFactory {
    /**
     * Selects the entity type; getConstructorId and read accept only 2, 7 and 9.
     */
    public final int typeId;

    public ConstructorFactoryB(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public final int getConstructorId() {
        switch (this.typeId) {
            case 2:
                return -100378723;
            case 7:
                return -1090087980;
            case 9:
                return -1672577397;
            default:
                throw new IllegalStateException("No type for ConstructorFactoryB " + this.typeId);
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
        // Rejects a null stream before any read.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Every arm reads exactly two 32-bit ints, offset first and then a second int, and passes
        // them to the type's constructor in that order.
        switch (this.typeId) {
            case 2: {
                // offset goes into a local first, which makes the wire order visible in the code
                // rather than only in the argument list.
                int offset = stream.readInt32(true);
                return new MessageEntityMention(offset, stream.readInt32(true));
            }
            case 7: {
                int offset = stream.readInt32(true);
                return new MessageEntityStrike(offset, stream.readInt32(true));
            }
            case 9: {
                int offset = stream.readInt32(true);
                return new MessageEntityUnderline(offset, stream.readInt32(true));
            }
            default:
                throw new IllegalStateException("No type for ConstructorFactoryB " + this.typeId);
        }
    }
}
