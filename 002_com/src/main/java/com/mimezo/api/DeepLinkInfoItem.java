/*
 * The non-empty deep link variant: an update flag, a message string and an optional list of entity
 * objects. writeBody packs the flag and the list's presence into one flags word, then writes the
 * message, then writes the entities as a vector when the list is present, each entity calling its
 * own write. getSize mirrors that layout to predict the byte count. equals and hashCode cover all
 * three fields.
 */
package com.mimezo.api;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeepLinkInfoItem implements DeepLinkInfo {
    public static final SchemaFactory CREATOR = new SchemaFactory(5);

    public boolean updateApp;

    public String message;

    public ArrayList entities;

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // A null list clears bit 1 and skips the vector. An empty list still sets the bit and
        // writes no elements.
        boolean hasEntities = this.entities != null;
        // flags: bit 0 = updateApp, bit 1 = entities present
        stream.writeInt32((this.updateApp ? 1 : 0) | (hasEntities ? 2 : 0));
        stream.writeString(this.message);
        if (hasEntities) {
            Iterator iterator = com.mimezo.tl.helper.Serializer.openVector(this.entities, stream, 481674261);
            while (iterator.hasNext()) {
                ((com.mimezo.tl2.TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return 1783556146;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeepLinkInfoItem)) return false;
        DeepLinkInfoItem deepLinkInfoItem = (DeepLinkInfoItem) obj;
        if (this.updateApp != deepLinkInfoItem.updateApp) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, deepLinkInfoItem.message)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.entities, deepLinkInfoItem.entities)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // updateApp contributes Boolean.hashCode's 1231 or 1237, message is folded in through
        // hashWith, and a null entity list adds 0.
        int result = com.mimezo.tl.helper.Serializer.hashWith((this.updateApp ? 1231 : 1237) * 31, 31, this.message);
        ArrayList entities = this.entities;
        return result + (entities == null ? 0 : entities.hashCode());
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeepLinkInfoItem(updateApp=");
        sb.append(this.updateApp);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", entities=");
        return ToStringAndHash.appendAndClose(sb, this.entities, ')');
    }

    @Override
    public final int getSize() {
        Iterable iterable = this.entities;
        int entitiesSize;
        // Null entities cost nothing, which matches the cleared flag bit. A present list starts at
        // 8 bytes, and each entity then adds its own getSize.
        if (iterable == null) {
            entitiesSize = 0;
        } else {
            entitiesSize = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                entitiesSize += ((com.mimezo.tl2.TlObject) it.next()).getSize();
            }
        }
        // The fixed 8 is the flags word plus the 4-byte word that the bodiless types count as
        // their whole size. Example: message "ok" with no entities gives 8 + 4 = 12.
        int sizeSoFar = 8 + entitiesSize;
        // the message is length-prefixed and padded to a multiple of 4 bytes
        String value = this.message;
        int valueLen = Utf8Utils.utf8Length(value);
        int length = valueLen >= 254 ? valueLen + 4 : valueLen + 1;
        return sizeSoFar + length + ((length & 3) != 0 ? 4 - (length & 3) : 0);
    }
}
