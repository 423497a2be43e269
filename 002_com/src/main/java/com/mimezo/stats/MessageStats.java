/*
 * A serializable record that holds a single views graph. writeBody writes only that graph, and
 * write hands the whole object to Serializer.writeObject. getSize reports the graph's size plus a
 * fixed 4 bytes.
 */
package com.mimezo.stats;

import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.StatsGraph;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class MessageStats implements TlSerializable, TlObject {

    /**
     * A factory instance built with 21, where MegagroupStats uses 20.
     */
    public static final StatsObjectFactory FACTORY = new StatsObjectFactory(21);

    public StatsGraph viewsGraph;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        // viewsGraph is dereferenced without a check, so it must be set before writing; hashCode
        // has the same requirement.
        this.viewsGraph.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1986399595;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageStats)) {
            return false;
        }
        MessageStats other = (MessageStats) obj;

        if (!Intrinsics.areEqual(this.viewsGraph, other.viewsGraph)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.viewsGraph.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "MessageStats(viewsGraph=" + this.viewsGraph + ")";
    }

    @Override
    public final int getSize() {
        StatsGraph tlThemeColor = this.viewsGraph;
        // A null graph contributes 0, so an empty record sizes to 4; a 100-byte graph gives 104.
        return (tlThemeColor != null ? tlThemeColor.getSize() : 0) + 4;
    }
}
