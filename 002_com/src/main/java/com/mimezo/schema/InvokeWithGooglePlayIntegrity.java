/*
 * Request wrapper that sends an optional token together with another TL object, the wrapped query.
 * writeBody writes a flags word, then the token only when bit 0 is set, then the whole query;
 * getSize mirrors that layout. parseResponse does not use a fixed result type but reads whatever
 * object the stream holds through TlReader.readObject, so the reply is shaped by the wrapped
 * query.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlReader;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class InvokeWithGooglePlayIntegrity implements TlMethod {

    public static final ConstructorHolderTwentyOne FACTORY = new ConstructorHolderTwentyOne(8);

    public String token;

    /**
     * Always written and sized, so it must be non-null before write, getSize or hashCode.
     */
    public TlObject query;

    @Override
    public int getConstructorId() {
        return -1468993998;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        String token = this.token;
        boolean hasToken = token != null;
        // flags: bit 0 = token
        stream.writeInt32(hasToken ? 1 : 0);
        if (hasToken) {
            Intrinsics.checkNotNull(token);
            stream.writeString(token);
        }
        // The query goes last and carries its own constructor id, so a reader consumes the token
        // first when flagged and then the inner object.
        this.query.write(stream);
    }

    public String toString() {
        return "InvokeWithGooglePlayIntegrity(token=" + this.token + ", query=" + this.query + ")";
    }

    public int hashCode() {
        String token = this.token;
        return this.query.hashCode() + ((token == null ? 0 : token.hashCode()) * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvokeWithGooglePlayIntegrity)) {
            return false;
        }
        InvokeWithGooglePlayIntegrity other = (InvokeWithGooglePlayIntegrity) obj;
        return Intrinsics.areEqual(this.token, other.token) && Intrinsics.areEqual(this.query, other.query);
    }

    /**
     * Example: token "abc" is 3 bytes, 4 with its length byte and no padding, so the total is 8
     * for constructor id and flags, plus 4, plus the query's size.
     */
    @Override
    public int getSize() {
        String token = this.token;
        int size = 0;
        if (token != null) {
            int utf8Length = Utf8Utils.utf8Length(token);
            int length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            int padding = length & 3;
            size = (padding != 0 ? 4 - padding : 0) + length;
        }
        return 8 + size + this.query.getSize();
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException, IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return TlReader.readObject(stream);
    }
}
