/*
 * Builds a request holding one source string and decodes the reply into one of two results, chosen
 * by its leading 32-bit type id. The no-argument constructor starts source as an empty string,
 * while the int constructor leaves it null, a case getSize accounts for.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class GetAppUpdate implements TlMethod {

    public static final SchemaFactory constructorId = new SchemaFactory(10);
    public String source;

    public GetAppUpdate() {
        this.source = "";
    }

    public GetAppUpdate(int i) {
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject appUpdate;
        // The first int read picks the result: -1000708810 yields the shared NoAppUpdate.INSTANCE
        // and -860107216 is decoded by SchemaFactory.readEntry. Any other value throws
        // UnknownConstructorException with an empty expected-id array.
        int typeId = stream.readInt32(true);
        if (typeId == -1000708810) {
            appUpdate = NoAppUpdate.INSTANCE;
        } else if (typeId == -860107216) {
            appUpdate = SchemaFactory.readEntry(stream);
        } else {
            throw new UnknownConstructorException(typeId, new int[0]);
        }
        return appUpdate;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        int size = 0;
        String str = this.source;
        // A null source adds no string bytes, leaving only the 4-byte remainder. An empty string
        // instead costs 4 bytes (a 1-byte prefix padded to 4), for 8 in total.
        if (str != null) {
            // TL string: length prefix, bytes and padding to a multiple of 4
            int byteCount = Utf8Utils.utf8Length(str);
            if (byteCount < 254) {
                byteCount++;
            } else {
                byteCount += 4;
            }
            int i = byteCount & 3;
            size = byteCount + (i == 0 ? 0 : 4 - i);
        }
        return size + 4;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        stream.writeString(this.source);
    }

    @Override
    public int getConstructorId() {
        return 1378703997;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GetAppUpdate)
                && Intrinsics.areEqual(this.source, ((GetAppUpdate) obj).source);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("GetAppUpdate(source="), this.source, ')');
    }
}
