/*
 * Request that names a company and a user and expects a boolean reply. The caller fills both
 * public fields before serializing. write delegates to Serializer.writeObject, writeBody writes
 * company then user, and getSize adds their sizes to a 4-byte constructor id. parseResponse reads
 * one 32-bit id from the reply stream and answers with a shared BoolTrue or BoolFalse instance.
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

public final class ResendInvite implements TlMethod {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(14);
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

    public ResendInvite() {
    }

    @Override
    public int getConstructorId() {
        return -1706090695;
    }

    @Override
    public int getSize() {
        // The initial 4 covers the constructor id; a null company or user contributes nothing to
        // the total.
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
        // Both fields are dereferenced, so each must be set before serializing, and the order
        // company then user fixes the wire layout.
        this.company.write(stream);
        this.user.write(stream);
    }

    @Override
    public String toString() {
        return "ResendInvite(company=" + this.company + ", user=" + this.user + ')';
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
        if (!(other instanceof ResendInvite)) {
            return false;
        }
        ResendInvite that = (ResendInvite) other;
        if (!Objects.equals(this.company, that.company)) {
            return false;
        }
        if (!Objects.equals(this.user, that.user)) {
            return false;
        }
        return true;
    }
}
