/*
 * Carries an update for a channel: its 64-bit id, a webpage object and two 32-bit counters, pts
 * and ptsCount. writeBody emits them in that order, write hands the object to
 * Serializer.writeObject, and getSize adds the fixed widths to the webpage's own size.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateChannelWebPage implements TlUpdate {
    public static final ObjectFactory CONSTRUCTOR_ID = new ObjectFactory(22);
    public long channelId;
    public UpdateType webpage;
    public int pts;
    public int ptsCount;

    @Override
    public final void writeBody(AbstractSerializedData outputStream) {
        Intrinsics.checkNotNullParameter(outputStream, "stream");
        outputStream.writeInt64(this.channelId);
        this.webpage.write(outputStream);
        outputStream.writeInt32(this.pts);
        outputStream.writeInt32(this.ptsCount);
    }

    @Override
    public final int getConstructorId() {
        return 791390623;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateChannelWebPage)) {
            return false;
        }
        UpdateChannelWebPage chatWebPages = (UpdateChannelWebPage) obj;
        // The webpage is compared with Intrinsics.areEqual, which treats two nulls as equal; the
        // other fields are primitives compared by value.
        return this.channelId == chatWebPages.channelId && Intrinsics.areEqual(this.webpage, chatWebPages.webpage) && this.pts == chatWebPages.pts && this.ptsCount == chatWebPages.ptsCount;
    }

    public final int hashCode() {
        // The long id is folded to an int by XORing its high and low halves, which gives the same
        // result as Long.hashCode.
        long channelId = this.channelId;
        return ((((this.webpage.hashCode() + (((int) (channelId ^ (channelId >>> 32))) * 31)) * 31) + this.pts) * 31) + this.ptsCount;
    }

    @Override
    public final void write(AbstractSerializedData outputStream) {
        Serializer.writeObject(this, outputStream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateChannelWebPage(channelId=");
        sb.append(this.channelId);
        sb.append(", webpage=");
        sb.append(this.webpage);
        sb.append(", pts=");
        sb.append(this.pts);
        sb.append(", ptsCount=");
        return ToStringHelper.appendIntAndClose(sb, this.ptsCount, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.webpage;
        // The 8, 8 and 4 give 20 fixed bytes, and a null webpage counts as 0; a webpage of size 12
        // gives 32.
        return 8 + (tlObject != null ? tlObject.getSize() : 0) + 8 + 4;
    }
}
