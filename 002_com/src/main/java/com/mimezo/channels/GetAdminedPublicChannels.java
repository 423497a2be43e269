/*
 * Builds a request whose whole body is one flags int made from two booleans. getSize always
 * reports 8 bytes. parseResponse reads the reply as Chats through TlTypeFactory.FACTORY_2. equals
 * and hashCode depend only on the two booleans, so there are exactly four distinct requests.
 */
package com.mimezo.channels;

import com.mimezo.api2.Chats;
import com.mimezo.api2.TlTypeFactory;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetAdminedPublicChannels implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(10);
    public final boolean byLocation;
    public final boolean checkLimit;

    public GetAdminedPublicChannels(boolean byLocation, boolean checkLimit) {
        this.byLocation = byLocation;
        this.checkLimit = checkLimit;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // byLocation sets bit 1 and checkLimit sets bit 2, giving a value from 0 to 3. For
        // example, only checkLimit writes 2.
        int flags = 0;
        if (byLocation) {
            flags = flags | 1;
        }
        if (checkLimit) {
            flags = flags | 2;
        }
        stream.writeInt32(flags);
    }

    @Override
    public int getConstructorId() {
        return -122669393;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetAdminedPublicChannels)) return false;
        GetAdminedPublicChannels other = (GetAdminedPublicChannels) o;
        if (byLocation != other.byLocation) {
            return false;
        }
        if (checkLimit != other.checkLimit) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // If FACTORY_2 returns a value that is not Chats, this cast throws.
        return (Chats) Serializer.parseWith(TlTypeFactory.FACTORY_2, stream);
    }

    @Override
    public int hashCode() {
        // This is the Boolean.hashCode scheme (1231 for true, 1237 for false), combined with the
        // usual multiplier of 31.
        int result = (byLocation ? 1231 : 1237);
        result = 31 * result + (checkLimit ? 1231 : 1237);
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("GetAdminedPublicChannels(byLocation=").append(byLocation)
                .append(", checkLimit="), checkLimit, ')');
    }

    @Override
    public int getSize() {
        int result = 0;

        // One 4 is the flags int from writeBody and the other is the int from getConstructorId.
        // Nothing else is written, so the size never changes.
        result += 4;
        result += 4;

        return result;
    }
}
