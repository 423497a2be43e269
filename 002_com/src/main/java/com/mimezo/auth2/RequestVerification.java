/*
 * Request method with no parameters, used through the shared INSTANCE, whose reply is one of two
 * verification results. Its body is empty, so it serializes to the constructor id alone and
 * getSize reports 4. As a BareFactory it reads itself back without consuming bytes, and its create
 * paths hand this factory to Serializer helpers. parseResponse decodes the reply by hand instead
 * of going through a factory.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class RequestVerification implements TlMethod, BareFactory {
    public static final RequestVerification INSTANCE = new RequestVerification();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No body, so nothing is read from the stream.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 672597632;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestVerification)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean reducedBytes) {
        return (RequestVerification) Serializer.createObject(this, constructorId, stream, reducedBytes);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (RequestVerification) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply's first int picks the result. One id yields the VerificationEmpty singleton,
        // the other a VerificationItem whose body is one string; any other id throws with an empty
        // expected list.
        int constructorId = stream.readInt32(true);
        TlObject result;
        switch (constructorId) {
            case -1758669789:
                result = VerificationEmpty.INSTANCE;
                break;
            case 360728800:
                String url = stream.readString(true);
                // Throws if the string read back is null, before any object is built.
                Intrinsics.checkNotNull(url);
                // Same id and layout that SignUpTypeFactory reads for type 3.
                VerificationItem verificationItem = new VerificationItem();
                result = verificationItem;
                verificationItem.url = url;
                break;
            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return -1144388648;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (RequestVerification) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return "RequestVerification";
    }

    @Override
    public int getSize() {
        return 4;
    }
}
