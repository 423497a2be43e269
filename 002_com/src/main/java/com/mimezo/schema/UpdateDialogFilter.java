/*
 * Carries an int id and an optional filter object. It is written as a flags word, then the id,
 * then the filter only when one is set. getSize and hashCode treat a missing filter as zero.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateDialogFilter implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(7);
    public int id;
    public ItemList filter;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject filter = this.filter;
        int filterPresent = filter != null ? 1 : 0;
        // The flags word is just the presence bit: 1 with a filter and 0 without, and 0 means
        // nothing follows the id.
        stream.writeInt32(filterPresent);
        stream.writeInt32(this.id);
        if (filterPresent == 0) {
            return;
        }
        Intrinsics.checkNotNull(filter);
        // The filter is serialized after the id through its own write.
        filter.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 654302845;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateDialogFilter)) {
            return false;
        }
        if (this.id != ((UpdateDialogFilter) other).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, ((UpdateDialogFilter) other).filter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ItemList filter = this.filter;
        // A null filter adds 0, so id 5 with no filter hashes to 155.
        return (this.id * 0x1F + (filter == null ? 0 : filter.hashCode()));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateDialogFilter(id=" + this.id + ", filter=" + this.filter + ")";
    }

    @Override
    public final int getSize() {
        TlObject filter = this.filter;
        if (filter != null) {
            // 12 covers the flags word, the id and 4 bytes matching the int constructor ID; a
            // present filter adds its own size.
            return filter.getSize() + 12;
        }
        return 12;
    }
}
