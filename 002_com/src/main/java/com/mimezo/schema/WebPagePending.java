/*
 * Represents a pending web page by id and date, written as a 64-bit pageId followed by a 32-bit
 * date. equals and hashCode use both fields, and the size is constant because both have fixed
 * width.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class WebPagePending implements UpdateType {
    public static final WebPageFactory CREATOR = new WebPageFactory(6);
    public int date;
    public long pageId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(pageId);
        stream.writeInt32(date);
    }

    @Override
    public final int getConstructorId() {
        return -981018084;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebPagePending)) {
            return false;
        }
        WebPagePending other = (WebPagePending) obj;
        return pageId == other.pageId && date == other.date;
    }

    @Override
    public final int hashCode() {
        long id = pageId;
        // Folds the long the way Long.hashCode does, multiplies by 31 and adds date: pageId 1 and
        // date 2 give 31 + 2 = 33.
        return date + (((int) (id ^ (id >>> 32))) * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WebPagePending(id=");
        sb.append(pageId);
        sb.append(", date=");
        return ToStringHelper.finishWithInt(sb, date, ')');
    }

    @Override
    public final int getSize() {
        // 8 bytes for pageId, 4 for date and 4 more bytes.
        return 16;
    }
}
