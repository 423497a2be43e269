/*
 * Request that sets a company's short name and expects a boolean reply. Both public fields are
 * required: getSize, writeBody and hashCode all dereference them. The encoding is the 4-byte
 * constructor id, the company object, then the short name as a length-prefixed string padded to 4
 * bytes. parseResponse turns the reply's 32-bit id into the BoolFalse or BoolTrue singleton.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

public final class UpdateShortName implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(16);
    public UpdateMarker company;
    public String shortName;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // Only the two boolean reply ids are recognised; anything else throws
        // UnknownConstructorException with an empty int array.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1132882121: {
                return BoolFalse.INSTANCE;

            }
            case -1720552011: {
                return BoolTrue.INSTANCE;

            }
            default: {
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
    }

    public UpdateShortName() {
    }

    @Override
    public int getConstructorId() {
        return 1191555667;
    }

    @Override
    public int getSize() {
        int size = 4;
        size += this.company.getSize();
        // The string costs 1 header byte below 254 bytes, 4 otherwise, plus padding to a multiple
        // of 4. A 10-byte name gives 1 + 10 = 11, padded by 1 to 12; an empty name gives 1, padded
        // by 3 to 4.
        int strLen = Utf8Utils.utf8Length(this.shortName);
        int paddingLen = strLen < 254 ? 1 : 4;
        size = size + strLen + paddingLen + ((paddingLen + strLen) % 4 == 0 ? 0 : 4 - (paddingLen + strLen) % 4);
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Company is written before the name, so the sizing in getSize follows the same order; a
        // null shortName cannot be written.
        this.company.write(stream);
        stream.writeString(this.shortName);
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("UpdateShortName(company=").append(this.company)
                .append(", shortName="), this.shortName, ')');
    }

    @Override
    public int hashCode() {
        // shortName's hash is folded in with factor 31, so a null shortName throws here.
        int result = this.company.hashCode();
        result = result * 31 + this.shortName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShortName)) {
            return false;
        }
        UpdateShortName that = (UpdateShortName) other;
        // Fields are compared with Objects.equals, so this method tolerates nulls even where
        // hashCode does not.
        if (!Objects.equals(this.company, that.company)) {
            return false;
        }
        if (!Objects.equals(this.shortName, that.shortName)) {
            return false;
        }
        return true;
    }
}
