/*
 * Represents a login-token export request as an immutable value that encodes itself to a TL stream
 * and computes its own encoded size. write hands the object to Serializer.writeWithConstructor,
 * and writeBody emits apiId, apiHash and the id vector in that order. getSize must stay in step
 * with that order and those widths. ObjectReader type 14 rebuilds an instance from the same
 * layout, and parseResponse decodes the reply.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExportLoginToken implements TlMethod {
    public final String apiHash;
    public final int apiId;
    public final ArrayList exceptIds;

    /**
     * Reader built with type 14. Its read branch parses apiId, apiHash and the id vector back into
     * an ExportLoginToken, and its getConstructorId returns the same value as this class.
     */
    public static final ObjectReader FACTORY = new ObjectReader(14);

    public ExportLoginToken(int apiId, String apiHash, ArrayList exceptIds) {
        this.apiId = apiId;
        this.apiHash = apiHash;
        this.exceptIds = exceptIds;
    }

    @Override
    public final int getConstructorId() {
        // Must equal ObjectReader's case 14 id so that encoding and decoding agree on the object.
        return -1210022402;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeWithConstructor(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.apiId);
        stream.writeString(this.apiHash);
        // writes the vector header, then each id as a long
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.exceptIds);
        // Elements are written as 64-bit values, so each id costs 8 bytes, which getSize counts.
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // The reply is decoded by ObjectReader2.FOUR and cast to AuthorizationVariant, so a
        // decoded object of any other type fails with ClassCastException.
        return (AuthorizationVariant) Serializer.readObject(ObjectReader2.FOUR, nativeByteBuffer);
    }

    @Override
    public final int getSize() {
        int stringSize;
        // Strings under 254 bytes take a one-byte length prefix and longer ones four, then padding
        // rounds up to a multiple of 4. A 32-byte apiHash gives 33 plus 3 padding = 36, and two
        // ids add 8 + 16 = 24, so the result is 36 + 8 + 24 = 68.
        int utf8Length = Utf8Utils.utf8Length(this.apiHash);
        if (utf8Length < 254) {
            stringSize = utf8Length + 1;
        } else {
            stringSize = utf8Length + 4;
        }
        int padding = stringSize & 3;
        if (padding != 0) {
            padding = 4 - padding;
        }
        // vector header: constructor id and element count
        int vectorSize = 8;
        for (Number number : (ArrayList<Number>) this.exceptIds) {
            number.longValue();
            vectorSize += 8;
        }
        // 8 bytes for the constructor id and apiId
        return (stringSize + padding + 8) + vectorSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportLoginToken)) {
            return false;
        }
        ExportLoginToken exportLoginToken = (ExportLoginToken) obj;
        if (this.apiId != exportLoginToken.apiId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiHash, exportLoginToken.apiHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exceptIds, exportLoginToken.exceptIds)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes apiId and apiHash through Serializer.hashWithString and adds the list's hash,
        // covering the same three fields that equals compares.
        return this.exceptIds.hashCode() + Serializer.hashWithString(this.apiId * 31, 31, this.apiHash);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ExportLoginToken(apiId=");
        sb.append(this.apiId);
        sb.append(", apiHash=");
        sb.append(this.apiHash);
        sb.append(", exceptIds=");
        return ArrayToString.appendAndClose(sb, this.exceptIds, ')');
    }
}
