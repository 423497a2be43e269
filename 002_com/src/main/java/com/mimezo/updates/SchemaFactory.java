/*
 * Turns a constructor id read from a stream into an update-difference object, in one of two
 * variants. Variant 0 (DEFAULT_FACTORY) knows the channel-difference ids, and every other variant
 * (ALTERNATE_FACTORY uses 1) knows the plain difference ids. create passes this factory to
 * Serializer.deserialize. createPartial decodes a body once its id is known, either by reading the
 * fields inline or by calling SchemaReader's static readers.
 */
package com.mimezo.updates;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.Factory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SchemaFactory implements Factory {
    /**
     * Chooses the id table: 0 selects the channel set and any other value the plain set. It is
     * fixed at construction.
     */
    public final int variant;

    public SchemaFactory(int variant) {
       this.variant = variant;
    }
    public static final SchemaFactory DEFAULT_FACTORY = new SchemaFactory(0);
    public static final SchemaFactory ALTERNATE_FACTORY = new SchemaFactory(1);

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        switch (variant) {
            case 0:
                // The cast checks the decoded object against this variant's result type, and any
                // other type raises ClassCastException.
                return (SchemaResult) Serializer.deserialize(this, constructorId, stream, strict);
            default:
                return (DifferenceResult) Serializer.deserialize(this, constructorId, stream, strict);
        }
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        try {
            switch (variant) {
                // The default label comes first, but label order does not matter: every variant
                // except 0 lands here.
                default:
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1965358985:
                            return (TlObject) SchemaReader.readState(stream);
                        case -974636620:
                            return (TlObject) SchemaReader.readIntermediateState(stream);
                        case 1258196845:
                            DifferenceTooLong differenceTooLong = new DifferenceTooLong();
                            differenceTooLong.pts = stream.readInt32(true);
                            return (TlObject) differenceTooLong;
                        case 1567990072:
                            DifferenceEmpty differenceEmpty = new DifferenceEmpty();
                            differenceEmpty.date = stream.readInt32(true);
                            differenceEmpty.seq = stream.readInt32(true);
                            return (TlObject) differenceEmpty;
                        default:
                            // An id outside this variant's table fails with an empty list of
                            // expected ids.
                            throw new UnknownConstructorException(constructorId, new int[0]);
                    }
                case 0:
                    Intrinsics.checkNotNullParameter(stream, "stream");
                    switch (constructorId) {
                        case -1531132162:
                            return (TlObject) SchemaReader.readDialogSnapshot(stream);
                        case 543450958:
                            return (TlObject) SchemaReader.readSnapshot(stream);
                        case 1041346555:
                            ChannelDifferenceEmpty channelDifferenceEmpty = new ChannelDifferenceEmpty();
                            // Bit 0 of flags is the final marker, and bit 1 says a timeout int
                            // follows pts. For example, flags 3 reads pts and then timeout, while
                            // flags 1 reads only pts and leaves timeout null.
                            int flags = stream.readInt32(true);
                            boolean hasTimeout = true;
                            boolean isFinal = (flags & 1) != 0;
                            if ((flags & 2) == 0) {
                                hasTimeout = false;
                            }
                            int pts = stream.readInt32(true);
                            Integer timeout = null;
                            channelDifferenceEmpty.isFinal = isFinal;
                            channelDifferenceEmpty.pts = pts;
                            if (hasTimeout) {
                                timeout = Integer.valueOf(stream.readInt32(true));
                            }
                            channelDifferenceEmpty.timeout = timeout;
                            return (TlObject) channelDifferenceEmpty;
                        default:
                            throw new UnknownConstructorException(constructorId, new int[0]);
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked UnknownConstructorException, leaves unchanged
            // and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
