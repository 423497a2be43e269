/*
 * Models a log entry that holds two lists of strings, the values before and after a change, and
 * turns it into bytes. writeBody emits prevValue and then newValue, each as a vector header
 * followed by its strings in list order, and getSize must count the same bytes in the same way.
 * hashCode and getSize read both lists without null checks, so both must be set before either is
 * called, while equals compares them with Kotlin's null-aware areEqual.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class ChannelAdminLogEventActionChangeAvailableReactions
        implements ChannelAdminLogEventAction {

    public static final ObjectCodec CREATOR = new ObjectCodec(24);
    public ArrayList newValue;
    public ArrayList prevValue;

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // prevValue is written before newValue, with the same constant 481674261 for both lists.
        // Swapping the two changes the byte layout even though getSize would still give the same
        // total.
        Iterator prevIterator = Serializer.writeVectorHeader(tlStream, 481674261, this.prevValue);
        while (prevIterator.hasNext()) {
            tlStream.writeString((String) prevIterator.next());
        }
        Iterator newIterator = Serializer.writeVectorHeader(tlStream, 481674261, this.newValue);
        while (newIterator.hasNext()) {
            tlStream.writeString((String) newIterator.next());
        }
    }

    @Override
    public final int getConstructorId() {
        return -1661470870;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelAdminLogEventActionChangeAvailableReactions)) {
            return false;
        }
        ChannelAdminLogEventActionChangeAvailableReactions other = (ChannelAdminLogEventActionChangeAvailableReactions) obj;
        if (!Intrinsics.areEqual(this.prevValue, other.prevValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newValue, other.newValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.newValue.hashCode() + (this.prevValue.hashCode() * 31);
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        Iterator iterator = this.prevValue.iterator();
        // Each list is counted from a base of 8 bytes before its strings are added. With the 4
        // added at the end, an object with two empty lists comes to 4 + 8 + 8 = 20 bytes.
        int newSize = 8;
        int prevSize = 8;
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            int length = 0;
            if (str != null) {
                length = Utf8Utils.utf8Length(str);
                // A string under 254 UTF-8 bytes gets a 1-byte length prefix and a longer one gets
                // 4 bytes; the total is then padded up to a multiple of 4. For example "abc" gives
                // 3 + 1 = 4, a 5-byte string gives 6 padded to 8, and a 254-byte string gives 258
                // padded to 260. A null element counts as 0 bytes.
                length = length < 254 ? length + 1 : length + 4;
                length += (length & 3) == 0 ? 0 : 4 - (length & 3);
            }
            prevSize += length;
        }
        int size = 4 + prevSize;
        for (String str : (ArrayList<String>) this.newValue) {
            int length = 0;
            if (str != null) {
                length = Utf8Utils.utf8Length(str);
                length = length < 254 ? length + 1 : length + 4;
                length += (length & 3) == 0 ? 0 : 4 - (length & 3);
            }
            newSize += length;
        }
        return size + newSize;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionChangeAvailableReactions(prevValue=");
        sb.append(this.prevValue);
        sb.append(", newValue=");
        return ArrayToString.appendListAndClose(sb, this.newValue, ')');
    }
}
