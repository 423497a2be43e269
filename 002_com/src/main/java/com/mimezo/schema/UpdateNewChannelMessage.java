/*
 * Update wrapping a message object followed by two ints, pts and ptsCount. writeBody writes the
 * message through its own write, then the two ints. getSize adds the message's size to 12 bytes:
 * the constructor id plus both ints. equals compares the message null-safely and the ints
 * directly. hashCode dereferences the message.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

public final class UpdateNewChannelMessage implements TlUpdate {
    public static final TlFactoryScheduled serializer;
    /**
     * Nested object written with its own constructor, so its size comes from its own getSize.
     */
    public MessageDeletedType message;
    public int pts;
    public int ptsCount;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The message comes first, so the ints sit at an offset that depends on the message's
        // length; a reader has to parse the whole message before reaching pts.
        this.message.write(tlStream);
        tlStream.writeInt32(this.pts);
        tlStream.writeInt32(this.ptsCount);
    }
    
    public final MessageDeletedType getMessage() {
        return this.message;
    }
    
    @Override
    public int getConstructorId() {
        return 1656358105;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof UpdateNewChannelMessage)) {
                return false;
            }
            final UpdateNewChannelMessage updateNewChannelMessage = (UpdateNewChannelMessage)o;
            // areEqual allows both messages to be null and still compare equal.
            if (!Intrinsics.areEqual(this.message, updateNewChannelMessage.message)) {
                return false;
            }
            if (this.pts != updateNewChannelMessage.pts) {
                return false;
            }
            if (this.ptsCount != updateNewChannelMessage.ptsCount) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Calls message.hashCode(), so this requires a non-null message even though equals and
        // getSize accept null.
        return 31 * (31 * this.message.hashCode() + this.pts) + this.ptsCount;
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    static {
        serializer = new TlFactoryScheduled(2);
    }
    
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("UpdateNewChannelMessage(message=").append(this.message).append(", pts=").append(this.pts).append(", ptsCount=");
        return ToStringHelper.appendAndClose(append, this.ptsCount, ')');
    }
    
    @Override
    public int getSize() {
        final MessageDeletedType message = this.message;
        int size;
        if (message == null) {
            size = 0;
        }
        else {
            // The message is cast to TlObject to reach getSize, so a message that is not a
            // TlObject throws ClassCastException.
            size = ((TlObject)message).getSize();
        }
        // Example: a message of 40 bytes gives 12 + 40 = 52.
        return 12 + size;
    }
}
