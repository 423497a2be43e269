/*
 * Wraps a single int folder id. writeBody writes it as one int32, getSize reports 8 bytes, and
 * equals and hashCode depend only on that id.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class InputDialogPeerFolder implements InputObject {

    public static final ObjectReader CREATOR = new ObjectReader(19);
    public int folderId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(folderId);
    }

    @Override
    public final int getConstructorId() {
        return 1684014375;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance returns true at once. Otherwise, a different class or a different
        // folderId breaks out of the labeled block and returns false.
        Label_0033: {
            if (this != o) {
                if (!(o instanceof InputDialogPeerFolder)) {
                    break Label_0033;
                }
                if (folderId != ((InputDialogPeerFolder) o).folderId) {
                    break Label_0033;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal objects always share a hash.
        return folderId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputDialogPeerFolder(folderId=");
        return ToStringHelper.finishWithInt(sb, folderId, ')');
    }

    @Override
    public final int getSize() {
        // The 8 bytes are 4 for folderId plus the same 4 that body-less types report as their
        // whole size.
        return 8;
    }

}
