/*
 * Sends a request with no parameters and decodes one of three possible reply shapes. The request
 * itself is a singleton with an empty body, decoded back to INSTANCE or to a cast of Serializer's
 * result. parseResponse reads the reply's constructor id first and then chooses how many more
 * bytes to read. Two of the reply types carry one int32 date field, and the third is a shared
 * instance with no data.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResetPassword implements TlMethod, BareFactory {
    public static final ResetPassword INSTANCE = new ResetPassword();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are read, because the request has no fields. The shared instance is returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1828139493;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPassword)) {
            return false;
        }
        // All instances are equal because there is nothing to compare, which is what makes the
        // constant hashCode valid.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        return (ResetPassword) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetPassword) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject result;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The id must be read before any field, since it alone decides which reply type to build
        // and whether another int32 follows.
        int id = stream.readInt32(true);
        if (id != -478701471) {
            // Each of the three accepted ids picks one reply type. Any other id throws
            // UnknownConstructorException with an empty list of expected ids.
            if (id != -383330754) {
                if (id != -370148227) {
                    throw new UnknownConstructorException(id, new int[0]);
                }
                // This reply carries exactly one more int32, which is stored as untilDate on a new
                // ResetPasswordRequestedWait.
                int untilDate = stream.readInt32(true);
                ResetPasswordRequestedWait resetPasswordRequestedWait = new ResetPasswordRequestedWait();
                result = resetPasswordRequestedWait;
                resetPasswordRequestedWait.untilDate = untilDate;
            } else {
                // This reply has no fields, so nothing more is read and the shared ResetPasswordOk
                // instance is returned.
                result = ResetPasswordOk.INSTANCE;
            }
        } else {
            // This reply carries one int32 after the id, which is copied into retryDate on a new
            // ResetPasswordFailedWait.
            int retryDate = stream.readInt32(true);
            ResetPasswordFailedWait resetPasswordFailedWait = new ResetPasswordFailedWait();
            result = resetPasswordFailedWait;
            resetPasswordFailedWait.retryDate = retryDate;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return -571956107;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ResetPassword) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ResetPassword";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is counted, because writeBody writes nothing.
        return 4;
    }
}
