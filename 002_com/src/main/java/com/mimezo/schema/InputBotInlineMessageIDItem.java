/*
 * Fixed-size record of an int dcId and two longs, id and accessHash, written in that order as
 * int32, int64, int64. Equality requires all three to match, and the hash chains them with factor
 * 31.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InputBotInlineMessageIDItem implements InputBotInlineMessageID {
    public static final ObjectReader CREATOR;

    public int dcId;

    public long id;

    public long accessHash;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The order of these writes is the wire order, so reordering them changes the encoding.
        tlStream.writeInt32(dcId);
        final long id = this.id;
        tlStream.writeInt64(id);
        final long accessHash = this.accessHash;
        tlStream.writeInt64(accessHash);
    }

    @Override
    public int getConstructorId() {
        return -1995686519;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof InputBotInlineMessageIDItem) {
                final InputBotInlineMessageIDItem inputBotInlineMessageIDItem = (InputBotInlineMessageIDItem)o;
                if (dcId == inputBotInlineMessageIDItem.dcId) {
                    if (id == inputBotInlineMessageIDItem.id) {
                        if (accessHash == inputBotInlineMessageIDItem.accessHash) {
                            return b;
                        }
                    }
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        final int n = dcId * 31;
        final long id = this.id;
        final long accessHash = this.accessHash;
        // Longs fold to int via x ^ (x >>> 32). For dcId 2, id 3 and accessHash 0, the result is
        // (62 + 3) * 31 + 0 = 2015.
        return (n + (int)(id ^ id >>> 32)) * 31 + (int)(accessHash ^ accessHash >>> 32);
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InputBotInlineMessageIDItem(dcId=");
        sb.append(dcId);
        sb.append(", id=");
        sb.append(id);
        sb.append(", accessHash=");
        sb.append(accessHash);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // 4 + 8 + 8 body bytes plus 4 bytes outside the body.
        return 24;
    }

    static {
        CREATOR = new ObjectReader(2);
    }
}
