/*
 * Builds a request that sends a company reference and a short name, and reads back a boolean
 * answer. writeBody emits the company and then the short name as a string. write hands the whole
 * object to Serializer.writeObject. getSize predicts the byte count from the company's own size,
 * one more 32-bit word and the padded string. parseResponse accepts only the two ids that map to
 * the BoolFalse and BoolTrue singletons. equals and hashCode compare both fields, so two requests
 * with the same company and name are interchangeable.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class CheckShortName implements TlMethod {
    /**
     * Written first by writeBody. writeBody, hashCode and getSize dereference it without a null
     * check, so it must be set before any of them runs.
     */
    public UpdateMarker company;

    /**
     * Written as a string after company. hashCode calls shortName.hashCode() directly, so it must
     * be non-null there.
     */
    public String shortName;

    public static final TlObjectFactory FACTORY = new TlObjectFactory(0);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        company.write(stream);
        stream.writeString(shortName);
    }

    @Override
    public final int getConstructorId() {
        return -459214135;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CheckShortName)) {
            return false;
        }
        final CheckShortName other = (CheckShortName) object;
        if (!Intrinsics.areEqual(company, other.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortName, other.shortName)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The leading 32-bit word alone decides the answer. Neither boolean case reads any further
        // bytes.
        final int constructorId = stream.readInt32(true);

        switch (constructorId) {
            case -1132882121: {
                return BoolFalse.INSTANCE;
            }
            case -1720552011: {
                return BoolTrue.INSTANCE;
            }
            default: {
                // Any other id ends decoding with UnknownConstructorException, given an empty
                // array of expected ids.
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Company's hash times 31 plus the short name's hash. Overflow wraps silently, as int
        // arithmetic does.
        int n = company.hashCode() * 31;
        return shortName.hashCode() + n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        // Serialization of the whole object is left to Serializer.writeObject. writeBody covers
        // only the field values.
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return Serializer.finishToString(new StringBuilder("CheckShortName(company=").append(company)
                .append(", shortName="), shortName, ')');
    }

    @Override
    public final int getSize() {
        // The extra 4 is one 32-bit word that is not among the fields writeBody emits.
        int size = company.getSize();
        size += 4;
        int length = Utf8Utils.utf8Length(shortName);

        // string length prefix: one byte for short strings, four otherwise
        if (length < 254) {
            length += 1;
        } else {
            length += 4;
        }

        // strings are padded to a multiple of four bytes
        final int remainder = length & 3;
        int padding;
        if (remainder == 0) {
            padding = 0;
        } else {

            padding = 4 - remainder;
        }

        // A 4-byte UTF-8 short name gives 4 + 1 = 5, remainder 1 and padding 3, so the string
        // takes 8 bytes. A 300-byte name gives 304 with no padding.
        return length + padding + size;
    }
}
