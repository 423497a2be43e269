/*
 * Represents a document known only by its id. The object is immutable, its body is that single
 * 8-byte id, and equality, hashing and toString depend on nothing else.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentEmpty implements TlDocument, AbstractDocument, MediaItem {

    public static final ObjectFactory4 CREATOR = new ObjectFactory4(1);
    public final long id;

    public DocumentEmpty(long id) {
        this.id = id;
    }

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        tlStream.writeInt64(this.id);
    }

    @Override
    public final int getConstructorId() {
        return 922273905;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentEmpty)) {
            return false;
        }
        if (this.id != ((DocumentEmpty) obj).id) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // This is the same formula Long.hashCode uses, so equal ids always give equal hashes, as
        // equals requires. For example, id 1L << 32 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        // The size is fixed: the 8-byte id plus 4 more bytes, whatever the id's value.
        return 12;
    }

    @Override
    public final String toString() {
        return ArrayToString.appendLongAndClose(new StringBuilder("DocumentEmpty(id="), this.id, ')');
    }
}
