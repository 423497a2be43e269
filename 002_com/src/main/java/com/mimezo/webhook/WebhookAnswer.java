/*
 * Holds one request of a schema method and its wire form: the constructor rejects a null endpoint
 * or method, writeBody puts the fields on the stream, getSize reckons their byte length, and
 * parseResponse turns the reply into the BoolTrue or BoolFalse instance. equals, hashCode and
 * toString all cover the same five fields, so requests with equal values compare and hash alike.
 */
package com.mimezo.webhook;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * TL method read by the cdn TlObjectFactory kind 16: a flags word (bit 0 is success), queryId,
 * endpoint, timeout and the JSON method data, in that order. The server replies with a Bool.
 */
public final class WebhookAnswer implements TlMethod {
    public static final TlObjectFactory constructor = new TlObjectFactory(16);
    public final long queryId;
    public final String endpoint;
    public final int timeout;
    public final DataJSON method;
    public final boolean success;

    /**
     * The two object fields are checked here so that writeBody, getSize and hashCode can call into
     * them with no null check; a null argument throws before any field is set.
     */
    public WebhookAnswer(long queryId, String endpoint, int timeout, DataJSON method, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(method, "method");
        this.queryId = queryId;
        this.endpoint = endpoint;
        this.timeout = timeout;
        this.method = method;
        this.success = success;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Success travels as the whole flags word, 1 or 0, and is written first even though it is
        // the last constructor argument; the other bits stay zero.
        stream.writeInt32(this.success ? 1 : 0);
        stream.writeInt64(this.queryId);
        stream.writeString(this.endpoint);
        stream.writeInt32(this.timeout);
        Serializer.writeObject(this.method, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1644496661;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebhookAnswer)) return false;
        final WebhookAnswer obj = (WebhookAnswer) o;
        // The instanceof test above also turns a null argument into false.
        return queryId == obj.queryId && Intrinsics.areEqual(endpoint, obj.endpoint) && timeout == obj.timeout
                && Intrinsics.areEqual(method, obj.method) && success == obj.success;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only the two ids below are accepted; any other throws UnknownConstructorException, so a
        // reply that is not a Bool fails the call rather than returning null.
        final int constructor = stream.readInt32(true);
        switch (constructor) {
            case -1720552011:
                return BoolTrue.INSTANCE;
            case -1132882121:
                return BoolFalse.INSTANCE;
            default:
                throw new UnknownConstructorException(constructor, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // The 64-bit queryId is folded to 32 bits by XOR of its halves, then each field is mixed
        // in with a factor of 31 in the order equals uses; for queryId 1 the first term is 1
        // before the endpoint's hash is added.
        int result = ((int) (queryId ^ queryId >>> 32)) * 31 + endpoint.hashCode();
        result = (result * 31 + timeout) * 31 + method.hashCode();
        return result * 31 + (success ? 1 : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "WebhookAnswer(queryId=" + queryId + ", endpoint=" + endpoint + ", timeout=" + timeout
                + ", method=" + method + ", success=" + success + ")";
    }

    /**
     * The endpoint is measured in UTF-8 bytes, not chars, so an endpoint of two-byte characters
     * counts twice its char length.
     */
    @Override
    public final int getSize() {
        // Constructor id, flags, queryId and timeout, the endpoint as a byte string, then method.
        return 20 + AbstractSerializedData.byteArraySize(endpoint.getBytes(java.nio.charset.StandardCharsets.UTF_8).length)
                + method.getSize();
    }
}
