/*
 * A request whose body is one object, userId, written through that object's own write.
 * parseResponse reads a constructor id and picks the result from it: either the shared
 * UserInfoEmpty or a record built by TypeFactory.readTermsInfo.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetUserInfo implements com.mimezo.tl2.TlMethod {
    public static final SchemaFactory CREATOR = new SchemaFactory(17);

    public InputPaymentCredentialsBase userId;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // userId must be set before writing, because write is called on it with no null check;
        // hashCode also calls it directly.
        this.userId.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 59377875;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof GetUserInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.userId, ((GetUserInfo) obj).userId);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructorId = stream.readInt32(true);
        // Only two ids are accepted. Any other id throws UnknownConstructorException, built with
        // that id and an empty int array.
        if (constructorId == -206688531) return UserInfoEmpty.INSTANCE;
        if (constructorId == 32192344) return TypeFactory.readTermsInfo(stream);
        throw new UnknownConstructorException(constructorId, new int[0]);
    }

    @Override
    public final int hashCode() {
        return this.userId.hashCode();
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        return "GetUserInfo(userId=" + this.userId + ")";
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject value = this.userId;
        // 4 for this request's constructor id plus userId's own size; a null userId counts 0 here.
        return 4 + (value != null ? value.getSize() : 0);
    }
}
