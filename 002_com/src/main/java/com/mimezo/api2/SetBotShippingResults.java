/*
 * Request that answers a bot shipping query, carrying the query id and, both optional, an error
 * string and a list of shipping options. writeBody writes a flags word that says which optional
 * parts follow, then the query id, then only the flagged parts, and getSize must count exactly
 * those parts. parseResponse accepts only the two boolean constructor ids and returns the matching
 * shared BoolTrue or BoolFalse instance.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetBotShippingResults implements TlMethod {
    public long queryId;
    /**
     * When non-null it sets bit 1 of the flags and is written after queryId.
     */
    public String error;
    /**
     * When non-null it sets bit 2 and is written as a vector; each element must be a TlObject.
     */
    public ArrayList shippingOptions;

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
    
    @Override
    public int getConstructorId() { return -436833542; }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        ArrayList vector;
        int hasShippingOptions;
        int hasError;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");

        // The flags are derived from these locals, and each optional write below checks the same
        // locals, so a part is written only when its bit is set.
        String errorValue = this.error;
        vector = this.shippingOptions;
        hasError = 0;
        hasShippingOptions = 0;
        if (errorValue != null) hasError = 1;
        {
            if (vector != null) hasShippingOptions = 1;

            // Example: an error and no options give flags 1, options and no error give 2, and both
            // give 3.
            stream.writeInt32((hasError != 0 ? 0 | 1 : 0) | (hasShippingOptions != 0 ? 2 : 0));
        }
        stream.writeInt64(this.queryId);

        if (hasError != 0 && errorValue != null) {
            stream.writeString(this.error);
        }
        if (hasShippingOptions != 0 && vector != null) {
            Iterator it = Serializer.writeVectorStart(vector, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
    }

    public static final TypeReader CREATOR = new TypeReader(13);
    public int getSize() {
        int errorValueSize;
        int vectorSize;
        // 16 covers the fixed part: the 4-byte flags, the 8-byte queryId and 4 more bytes.
        int headerSize = 16;

        TlObject tlObject;

        if (this.error == null) {
            errorValueSize = 0;
        } else {
            // length prefix plus string bytes, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(this.error);
            // Example: the error "FAIL" is 4 bytes, becomes 5 with its prefix and pads to 8, so
            // getSize returns 24 when there are no options.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            errorValueSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        int dataSize = errorValueSize + headerSize;
        ArrayList arrayList = this.shippingOptions;
        if (arrayList == null) {
            vectorSize = 0;
        } else {
            // 8 for the vector header, then each option's own size; a null list adds nothing,
            // which matches its unset flag.
            vectorSize = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                tlObject = (TlObject) obj;
                vectorSize += tlObject.getSize();
            }
        }
        return dataSize + vectorSize;
    }

    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int k = stream.readInt32(true);
        // Any id other than the two boolean ids raises UnknownConstructorException carrying the id
        // that was read.
        if (k != -1720552011) {
            if (k == -1132882121) return BoolFalse.INSTANCE;
            else throw new UnknownConstructorException(k, new int[0]);
        } else {
            return BoolTrue.INSTANCE;
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetBotShippingResults(queryId=");
        sb.append(this.queryId);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", shippingOptions=");
        return ToStringAndHash.appendObjectAndClose(sb, this.shippingOptions, ')');
    }

    public int hashCode() {
        long j = this.queryId;
        // Factor-31 combination of queryId (folded as Long.hashCode would fold it), error and
        // shippingOptions, with 0 for each null field, in line with equals.
        int aq = ((((int) (j ^ (j >>> 32))) * 31) + (this.error == null ? 0 : this.error.hashCode())) * 31;
        ArrayList arrayList = this.shippingOptions;
        return aq + (arrayList == null ? 0 : arrayList.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetBotShippingResults)) return false;

        SetBotShippingResults other2 = (SetBotShippingResults) other;
        if (this.queryId != other2.queryId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other2.error)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.shippingOptions, other2.shippingOptions);
    }
}
