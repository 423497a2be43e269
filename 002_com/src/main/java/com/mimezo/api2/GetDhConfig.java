/*
 * Describes one request whose body is two int32 values, version then randomLength, and turns the
 * reply into a TlObject. write passes the whole object to Serializer.writeObject, while writeBody
 * emits only the two fields, so the id from getConstructorId is not written by writeBody; the 12
 * from getSize counts it together with them.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the Diffie-Hellman parameters newer than version, with randomLength random bytes. The
 * reply is read through TlTypeFactory.FACTORY_3 (DhConfigItem or DhConfigNotModified).
 */
public final class GetDhConfig implements TlMethod {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(4);
    public final int version;
    public final int randomLength;

    public GetDhConfig(int version, int randomLength) {
        this.version = version;
        this.randomLength = randomLength;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // version goes out before randomLength, and swapping these two writes changes the wire
        // layout that the constructor id stands for.
        stream.writeInt32(this.version);
        stream.writeInt32(this.randomLength);
    }

    @Override
    public final int getConstructorId() {
        return 651135312;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetDhConfig)) {
            return false;
        }
        GetDhConfig other = (GetDhConfig) o;
        return this.version == other.version && this.randomLength == other.randomLength;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (BytesResult) Serializer.readObject(TlTypeFactory.FACTORY_3, stream);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares the same two fields. Example: version 3 and
        // randomLength 256 give 3 * 31 + 256 = 349.
        return this.version * 31 + this.randomLength;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetDhConfig(version=" + this.version + ", randomLength=" + this.randomLength + ")";
    }

    @Override
    public final int getSize() {
        // Constructor id, version and randomLength.
        return 12;
    }
}
