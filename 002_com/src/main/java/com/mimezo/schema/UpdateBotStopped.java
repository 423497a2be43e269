/*
 * Describes a user id, a date, a stopped value and a qts counter, which writeBody writes in that
 * order. stopped is typed as Object but is cast to TlObject for sizing and writing, so it must
 * hold a TlObject before either is called.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBotStopped implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(11);
    public long userId;
    public int date;
    public Object stopped;
    public int qts;

    @Override
    public final String toString() {
        return ToStringHelper.appendInt(new StringBuilder("UpdateBotStopped(userId=").append(this.userId).append(", date=").append(this.date)
                .append(", stopped=").append(this.stopped).append(", qts="), this.qts, ')');
    }

    @Override
    public final int getSize() {
        // The fixed part is 8 bytes for userId plus 4 each for date and qts, giving 16, then 4
        // more. A 4-byte stopped value makes 24.
        return ((TlObject) this.stopped).getSize() + 16 + 4;
    }

    @Override
    public final int getConstructorId() {
        return -997782967;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        stream.writeInt32(this.date);
        ((TlObject) this.stopped).write(stream);
        stream.writeInt32(this.qts);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof UpdateBotStopped) {
                UpdateBotStopped updateBotStopped = (UpdateBotStopped) object;
                // Compares stopped with its own equals, so this.stopped must be non-null. A null
                // stopped on the other object simply yields false.
                if (this.userId != updateBotStopped.userId || this.date != updateBotStopped.date || !this.stopped.equals(updateBotStopped.stopped) || this.qts != updateBotStopped.qts) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        int hashCode = this.stopped.hashCode();
        // For userId 1, date 2, stopped hash 0 and qts 3: (1 * 31 + 2) * 31 = 1023, plus 0, times
        // 31 = 31713, plus 3 = 31716.
        return ((hashCode + (((((int) (userId ^ (userId >>> 32))) * 31) + this.date) * 31)) * 31) + this.qts;
    }
}
