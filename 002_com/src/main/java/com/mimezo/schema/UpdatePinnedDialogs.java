/*
 * Represents an update with an optional folder id and an optional list of TlObject entries. It is
 * serialized behind a flags word that records which of the two are present. writeBody writes the
 * flags, then folderId if set, then the order vector if set, and getSize sums the same pieces.
 * equals, hashCode and toString treat both fields as nullable.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdatePinnedDialogs implements Update2 {
    public static final ObjectDeserializer CODEC = new ObjectDeserializer(16);

    public ArrayList order;
    public Integer folderId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        ArrayList arrayList = this.order;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence depends only on null. An empty order list still sets bit 0 and writes an empty
        // vector, while a null one writes nothing.
        boolean hasFolderId = this.folderId != null;
        boolean hasOrder = arrayList != null;
        // Flags: bit 1 marks folderId, bit 0 marks order
        stream.writeInt32((hasOrder ? 1 : 0) | (hasFolderId ? 2 : 0));
        if (hasFolderId) {
            Serializer.writeInteger(this.folderId, stream);
        }
        if (hasOrder) {
            Iterator iterator = Serializer.startObjectVector(arrayList, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.order;
        int folderIdSize = 0;
        // A present list costs 8 for its header plus each element's size. For example, two entries
        // of 12 and 16 bytes give 36, and with folderId set the total is 36 + 8 + 4 = 48.
        int orderSize = 8;
        if (iterable == null) {
            orderSize = 0;
        } else {
            int sum = 8;
            for (Object obj : iterable) {
                sum += ((TlObject) obj).getSize();
            }
            orderSize = sum;
        }
        // The fixed 8 is counted even when both fields are null.
        int total = orderSize + 8;
        if (this.folderId != null) {
            folderIdSize = 4;
        }
        return total + folderIdSize;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return -99664734;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePinnedDialogs)) {
            return false;
        }
        UpdatePinnedDialogs updatePinnedDialogs = (UpdatePinnedDialogs) obj;
        return Intrinsics.areEqual(this.folderId, updatePinnedDialogs.folderId) && Intrinsics.areEqual(this.order, updatePinnedDialogs.order);
    }

    @Override
    public final int hashCode() {
        Integer num = this.folderId;
        int orderHash = 0;
        // Null fields hash as 0, so an object with neither field set hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        ArrayList arrayList = this.order;
        if (arrayList != null) {
            orderHash = arrayList.hashCode();
        }
        return hashCode + orderHash;
    }

    @Override
    public final String toString() {
        return ArrayToString.appendAndClose(new StringBuilder("UpdatePinnedDialogs(folderId=").append(this.folderId).append(", order="), this.order, ')');
    }
}
