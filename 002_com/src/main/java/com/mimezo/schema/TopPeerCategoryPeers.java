/*
 * Represents a category with a count and a list of peers as a serializable record that reports a
 * fixed constructor id. writeBody emits the category, then the count as a 32-bit int, then the
 * peers as a vector. write passes the whole object to Serializer.writeObject, and getSize sums the
 * same three parts. equals, hashCode and toString all cover the three fields, so none of them may
 * be null.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class TopPeerCategoryPeers implements TlSerializable, TlObject, TopPeerCategory, SponsoredMessageType {
    public static final ObjectFactory CONSTRUCTOR_ID = new ObjectFactory(3);
    /**
     * Declared as Object but cast to TlObject when written or sized, so anything else throws
     * ClassCastException.
     */
    public Object category;
    public int count;
    public ArrayList peers;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.category).write(stream);
        stream.writeInt32(this.count);
        // The header is written together with the list, and the returned iterator then writes each
        // peer in list order.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.peers);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -75283823;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopPeerCategoryPeers)) {
            return false;
        }
        TopPeerCategoryPeers categoryPeers = (TopPeerCategoryPeers) obj;
        return this.category.equals(categoryPeers.category) && this.count == categoryPeers.count && this.peers.equals(categoryPeers.peers);
    }

    public final int hashCode() {
        return this.peers.hashCode() + (((this.category.hashCode() * 31) + this.count) * 31);
    }

    @Override
    public final void write(AbstractSerializedData outputStream) {
        Serializer.writeObject(this, outputStream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TopPeerCategoryPeers(category=");
        sb.append(this.category);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", peers=");
        return ArrayToString.appendListAndClose(sb, this.peers, ')');
    }

    @Override
    public final int getSize() {
        Iterator iterator = this.peers.iterator();
        // Starts at 8, adds each peer's size, then the category's size and another 8; with no
        // peers and a category of size 4 this returns 20.
        int i = 8;
        while (iterator.hasNext()) {
            i += ((TlObject) iterator.next()).getSize();
        }
        return i + ((TlObject) this.category).getSize() + 8;
    }
}
