/*
 * Builds a request that sends one input-document reference and expects a Photo back. writeBody
 * writes only that reference, and parseResponse decodes the reply through Photo.CREATOR. The
 * no-argument constructor fills in the EmptyObject4 placeholder, so a fresh instance can be
 * written and hashed.
 */
package com.mimezo.kj;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.EmptyObject4;
import com.mimezo.schema.InputDocumentWrapper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UpdateProfilePhoto implements TlMethod {
    public static final StatsObjectFactory CREATOR = new StatsObjectFactory(12);

    public InputDocumentWrapper id;

    public UpdateProfilePhoto() {
        // Starting with a placeholder instead of null keeps writeBody and hashCode from
        // dereferencing null.
        this.id = EmptyObject4.INSTANCE;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.id.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1926525996;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateProfilePhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((UpdateProfilePhoto) obj).id)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Serializer.readObject reads the reply using Photo.CREATOR, and the result is cast to
        // Photo.
        return (Photo) Serializer.readObject(Photo.CREATOR, stream);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateProfilePhoto(id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.id;
        // A null id counts as 0 bytes, so the size is id's size plus 4. For example, a 12-byte id
        // gives 16.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    /**
     * This leaves id null. getSize copes with that, but writeBody and hashCode dereference it, so
     * it must be set first.
     */
    public UpdateProfilePhoto(int i) {}
}
