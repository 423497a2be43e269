/*
 * A field-less request with a single shared instance. Its body is empty, so its size is the fixed
 * 4 bytes. It also acts as its own `BareFactory`: each read path either returns the singleton or
 * hands itself to `Serializer` for deserialization. The reply is read with `TlReader.listReader`
 * and cast to `UpdateMarker2`.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetAllDrafts
implements TlMethod,
BareFactory {
    /**
     * Shared instance returned by `read`, so callers normally get this one object.
     */
    public static final GetAllDrafts INSTANCE = new GetAllDrafts();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        // With no fields to consume, reading simply returns the singleton.
        return INSTANCE;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Object object = Serializer.readObject(TlReader.listReader, nativeByteBuffer);
        return (UpdateMarker2)object;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public TlObject create(int n, AbstractSerializedData tlStream, boolean bl) {
        // Passes this object as the factory to `Serializer.deserialize`, forwarding the
        // constructor value, stream and flag unchanged. The result is cast back to `GetAllDrafts`.
        return (GetAllDrafts)Serializer.deserialize(this, n, tlStream, bl);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof GetAllDrafts;
    }

    @Override
    public TlObject createPartial(int n, AbstractSerializedData tlStream) {
        // The lenient variant goes through `Serializer.deserializeLenient` and omits the boolean
        // flag.
        return (GetAllDrafts)Serializer.deserializeLenient(this, n, tlStream);
    }

    @Override
    public int getConstructorId() {
        return 1782549861;
    }

    @Override
    public int hashCode() {
        // Every instance compares equal through `instanceof`, so a constant hash keeps `hashCode`
        // consistent with `equals`.
        return -652995509;
    }

    @Override
    public String toString() {
        return "GetAllDrafts";
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public TlObject readPartial(int n, AbstractSerializedData tlStream) {
        return (GetAllDrafts)Serializer.deserializeLenient(this, n, tlStream);
    }
}
