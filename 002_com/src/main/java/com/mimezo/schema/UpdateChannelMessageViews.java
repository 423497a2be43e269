/*
 * Update carrying a 64-bit channelId, a 32-bit messageId and a 32-bit view count. writeBody writes
 * them in that order, and getSize is a fixed 20 bytes: 8 + 4 + 4 for the body plus 4 for the
 * constructor id. getId exposes messageId under the name id, matching the label toString uses.
 * equals and hashCode cover all three fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class UpdateChannelMessageViews implements TlUpdate {
    /**
     * Static factory instance created with argument 17.
     */
    public static final ObjectFactory serializer;
    public int messageId;
    public int views;
    public long channelId;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // channelId comes first as 8 bytes, so a reader must take the int64 before the two int32
        // fields.
        tlStream.writeInt64(this.channelId);
        tlStream.writeInt32(this.messageId);
        tlStream.writeInt32(this.views);
    }
    
    public final int getViews() {
        return this.views;
    }
    
    @Override
    public int getConstructorId() {
        return -232346616;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof UpdateChannelMessageViews)) {
                return false;
            }
            final UpdateChannelMessageViews updateChannelMessageViews = (UpdateChannelMessageViews)o;
            if (this.channelId != updateChannelMessageViews.channelId) {
                return false;
            }
            if (this.messageId != updateChannelMessageViews.messageId) {
                return false;
            }
            if (this.views != updateChannelMessageViews.views) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns messageId; toString prints the same value labelled "id".
     */
    public final int getId() {
        return this.messageId;
    }
    
    @Override
    public int hashCode() {
        final long channelId = this.channelId;
        // Folds the long into an int by XORing its high and low halves. Example: channelId 1,
        // messageId 2, views 3 gives 1 * 31 + 2 = 33, then 31 * 33 + 3 = 1026.
        return 31 * ((int)(channelId ^ channelId >>> 32) * 31 + this.messageId) + this.views;
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    static {
        serializer = new ObjectFactory(17);
    }
    
    @Override
    public String toString() {
        final StringBuilder p = new StringBuilder().append("UpdateChannelMessageViews(channelId=").append(this.channelId).append(", id=").append(this.messageId).append(", views=");
        return ToStringHelper.appendAndClose(p, this.views, ')');
    }
    
    @Override
    public int getSize() {
        // Fixed: 8 for channelId, 4 each for messageId and views, and 4 for the constructor id.
        return 20;
    }
}
