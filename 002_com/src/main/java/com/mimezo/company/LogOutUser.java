/*
 * Request that carries a company and a user and whose reply decodes to a boolean. Callers set both
 * public fields, then write hands the object to Serializer.writeObject, while writeBody emits
 * company followed by user. getSize predicts the bytes for that layout, and parseResponse turns
 * the reply's 32-bit id into the BoolFalse or BoolTrue singleton.
 */
package com.mimezo.company;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.UpdateMarker;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

public final class LogOutUser implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(13);
    public UpdateMarker company;
    public InputPaymentCredentialsBase user;

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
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

    public LogOutUser() {
    }

    @Override
    public int getConstructorId() {
        return -1881712439;
    }

    @Override
    public int getSize() {
        // Counts 4 bytes for the constructor id, then each field's own size, with a null field
        // adding zero.
        int size = 4;
        size += (this.company == null) ? 0 : this.company.getSize();
        size += (this.user == null) ? 0 : this.user.getSize();
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        this.company.write(stream);
        this.user.write(stream);
    }

    @Override
    public String toString() {
        return "LogOutUser(company=" + this.company + ", user=" + this.user + ')';
    }

    @Override
    public int hashCode() {
        int result = this.company.hashCode();
        result = result * 31 + this.user.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogOutUser)) {
            return false;
        }
        LogOutUser that = (LogOutUser) other;
        if (!Objects.equals(this.company, that.company)) {
            return false;
        }
        if (!Objects.equals(this.user, that.user)) {
            return false;
        }
        return true;
    }
}
