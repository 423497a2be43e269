/*
 * Wraps a single int32 folder id, which is the whole body. Equality, hashing and the text form all
 * depend on that one value.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialogPeerFolder implements TypeMarkerA {
    public static final TypedObjectFactory CONSTRUCTOR = new TypedObjectFactory(24);

    public int folderId;

    @Override
    public int getConstructorId() {
        return 1363483106;
    }

    public DialogPeerFolder() {
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        tl.writeInt32(this.folderId);
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof DialogPeerFolder && this.folderId == ((DialogPeerFolder)o).folderId);
    }

    @Override
    public int hashCode() {
        // The hash of the folder id, so equal ids give equal hashes, as equals requires.
        return Integer.hashCode(this.folderId);
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("DialogPeerFolder(folderId="), this.folderId, ')');
    }

    @Override
    public int getSize() {
        // 8 = 4 for folderId plus 4 bytes that are not part of the body.
        return 8;
    }
}
