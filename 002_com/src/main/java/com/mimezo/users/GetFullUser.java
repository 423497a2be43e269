/*
 * Request with a single id argument, whose response is decoded as this package's UserFull through
 * UserFull.reader. writeBody writes only the id object, and getSize counts 4 bytes for the
 * constructor plus the id's size, so the two must change together if fields are added.
 */
package com.mimezo.users;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetFullUser implements TlMethod {

    public static final TlObjectFactory FACTORY = new TlObjectFactory(13);

    public InputPaymentCredentialsBase id;

    public GetFullUser(InputPaymentCredentialsBase id) {
        // id must be non-null at construction, because writeBody and hashCode dereference it
        // without checking.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        id.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1240508136;
    }
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetFullUser)) return false;
        GetFullUser other = (GetFullUser) obj;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        return true;
    }

    @Override
    public final TlObject parseResponse(final NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Delegates to Serializer.parse with UserFull.reader and casts the result, so a reply
        // decoded to any other type raises ClassCastException.
        return (UserFull) Serializer.parse(UserFull.reader, stream);
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetFullUser(id=" + id + ")";
    }

    @Override
    public final int getSize() {

        int size = 4; /* constructor */

        // The null branch matters only if the public field is set to null after construction; it
        // then counts no bytes for id.
        size += id != null ? id.getSize() : 0;
        return size;
    }

}
