/*
 * Represents a request with no fields, shared as the INSTANCE singleton, and decodes its reply as
 * a list of dialog-filter objects. parseResponse requires the reply to start with id 481674261,
 * the same header id the other files pass to writeVector, and then reads an element count. For
 * each element it reads an id and hands the stream to the matching TypedObjectFactory reader,
 * collecting the results in an ObjectList. create, createPartial and readPartial route through
 * Serializer dispatch helpers, while read returns the singleton without consuming the stream. With
 * an empty body, the serialized size is the four bytes getSize reports.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.TypedObjectFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code -241247891}.
 */
public final class GetDialogFilters implements TlMethod, BareFactory {
    /**
     * Every GetDialogFilters compares equal and hashes the same, so this one shared object can
     * stand for all of them.
     */
    public static final GetDialogFilters INSTANCE = new GetDialogFilters();

    @Override
    public int getConstructorId() {
        return -241247891;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = ObjectList.defaultValue;
        int id = stream.readInt32(true);
        switch (id) {
            case 481674261:
                // Element count; a count of zero returns an empty ObjectList without reading any
                // further.
                int size = stream.readInt32(true);
                ObjectList response = new ObjectList(size);
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Each element carries its own id, which selects one of six readers; the
                        // next loop turn reads its id from wherever that reader leaves the stream.
                        id = stream.readInt32(true);
                        TlObject res;
                        switch (id) {
                            case 344326045:
                                    res = TypedObjectFactory.readDialogFilterBroadcastLists(stream);
                                    break;
                            case 475724845:
                                    res = TypedObjectFactory.readDialogFilterGroups(stream);
                                    break;
                            case 1635466116:
                                    res = TypedObjectFactory.readDialogFilterChats(stream);
                                    break;
                            case 1877191454:
                                    res = TypedObjectFactory.readDialogFilterAll(stream);
                                    break;
                            case -1404681406:
                                    res = TypedObjectFactory.readDialogFilterBroadcasts(stream);
                                    break;
                            case -347973046:
                                    res = TypedObjectFactory.readDialogFilter(stream);
                                    break;
                            default:
                                // An unrecognised element id stops the whole list; elements
                                // already read are never returned.
                                throw new UnknownConstructorException(id, new int[0]);
                        }
                        response.add(res);
                    }
                    return response;
                }
                return response;
            default:
                throw new UnknownConstructorException(id, new int[0]);
        }
    }

    /**
     * The request has no fields, so the body writes nothing.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean simple) {
        return (GetDialogFilters) Serializer.dispatchCreate(this, constructorId, stream, simple);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetDialogFilters) Serializer.dispatchPartial(this, constructorId, stream);
    }

    /**
     * The body is empty, so nothing is read and the shared instance is returned.
     */
    @Override
    public TlObject read(AbstractSerializedData stream) {
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetDialogFilters) Serializer.dispatchPartial(this, constructorId, stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof GetDialogFilters;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats every GetDialogFilters
        // as equal.
        return -907689493;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetDialogFilters";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
