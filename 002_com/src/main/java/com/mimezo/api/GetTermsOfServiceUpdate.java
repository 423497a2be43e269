/*
 * A request with no parameters, kept as one shared instance that also acts as its own bare
 * factory. Sending it writes only its constructor id, because writeBody adds nothing.
 * parseResponse decodes the reply through ResponseFactory.FACTORY_THREE and casts the result to
 * TermsOfServiceUpdate.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;

public final class GetTermsOfServiceUpdate implements com.mimezo.tl2.TlMethod, com.mimezo.tl2.BareFactory {
    public static final GetTermsOfServiceUpdate INSTANCE = new GetTermsOfServiceUpdate();

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final com.mimezo.tl2.TlObject read(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to read, so the stream is left as it is and the shared instance is
        // returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 749019089;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetTermsOfServiceUpdate);
    }

    @Override
    public final com.mimezo.tl2.TlObject create(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream, boolean readConstructorId) {
        return com.mimezo.tl.helper.Serializer.readBoxed(this, constructorId, stream, readConstructorId);
    }

    @Override
    public final com.mimezo.tl2.TlObject createPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return com.mimezo.tl.helper.Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException if the factory yields anything other than a
        // TermsOfServiceUpdate, so the factory and this type have to stay in step.
        return (TermsOfServiceUpdate) com.mimezo.tl.helper.Serializer.readResponse(ResponseFactory.FACTORY_THREE, stream);
    }

    @Override
    public final int hashCode() {
        // Constant, because equals treats every instance as equal.
        return 37402717;
    }

    @Override
    public final com.mimezo.tl2.TlObject readPartial(int constructorId, com.mimezo.tgnet.AbstractSerializedData stream) {
        return com.mimezo.tl.helper.Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "GetTermsOfServiceUpdate";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is sent.
        return 4;
    }
}
