/*
 * Describes reaction state as two flag booleans, a results list and an optional recentReactions
 * list. It writes them as a flags word followed by one or two vectors of TlObject elements.
 * getSize walks both lists and adds each element's getSize, and writeBody uses Serializer helpers
 * to emit a vector header before looping over the same elements. Both lists are raw ArrayLists
 * whose elements are cast to TlObject while sizing and writing.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageReactions implements TlSerializable, TlObject {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(26);
    /**
     * min and results are final and set once by the constructor, though the results list itself
     * can still be changed; canSeeList and recentReactions stay mutable.
     */
    public final boolean min;
    public boolean canSeeList;
    public final ArrayList results;
    public ArrayList recentReactions;

    public MessageReactions(boolean min, boolean canSeeList, ArrayList results, ArrayList recentReactions) {
        this.min = min;
        this.canSeeList = canSeeList;
        this.results = results;
        this.recentReactions = recentReactions;
    }

    @Override
    public int getConstructorId() {
        return 1328256121;
    }

    @Override
    public int getSize() {
        int size = 4;
        size += 4;
        Iterable resultsList = this.results;
        int resultsSize = 0;
        if (resultsList != null) {
            // Each present list adds 8 bytes for its vector header before its elements, so an
            // empty non-null list still costs 8.
            resultsSize += 8;
            Iterator resultsIterator = resultsList.iterator();
            while (resultsIterator.hasNext()) {
                TlObject result = (TlObject) resultsIterator.next();
                resultsSize += result.getSize();
            }

        }
        size += resultsSize;
        Iterable recentList = this.recentReactions;
        int recentSize = 0;
        if (recentList != null) {
            recentSize += 8;
            Iterator recentIterator = recentList.iterator();
            while (recentIterator.hasNext()) {
                TlObject reaction = (TlObject) recentIterator.next();
                recentSize += reaction.getSize();
            }

        }
        size += recentSize;
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 is min, bit 2 is canSeeList and bit 1 marks recentReactions. With all three set,
        // flags is 1|2|4 = 7.
        int flags = ((this.min ? 1 : 0) << 0) | ((this.canSeeList ? 1 : 0) << 2);
        int hasRecentReactions = 0;
        if (this.recentReactions != null) {
            flags = hasRecentReactions = flags | 1 << 1;
        }
        stream.writeInt32(flags);
        // results is written as a vector whenever writeBody runs. Each element uses its own write,
        // matching the per-element getSize above.
        for (Iterator<TlObject> resultsIterator = Serializer.writeVectorHeader(stream, 481674261, this.results); resultsIterator.hasNext(); ) {
            TlObject result = (TlObject) resultsIterator.next();
            result.write(stream);
        }
        // recentReactions is written only when bit 1 was set, keeping the vector and the flag in
        // step. Both vectors use the same header id.
        if (hasRecentReactions != 0) {
            for (Iterator<TlObject> recentIterator = Serializer.writeVectorHeaderFor(this.recentReactions, stream, 481674261); recentIterator.hasNext(); ) {
                TlObject reaction = (TlObject) recentIterator.next();
                reaction.write(stream);
            }

        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageReactions(min=");
        sb.append(this.min);
        sb.append(", canSeeList=");
        sb.append(this.canSeeList);
        sb.append(", results=");
        sb.append(this.results);
        sb.append(", recentReactions=");
        sb.append(this.recentReactions);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.min ? 1231 : 1237);
        result = result * 31 + (this.canSeeList ? 1231 : 1237);
        // results is dereferenced directly, so hashing needs it non-null; a null recentReactions
        // adds 0.
        result = result * 31 + this.results.hashCode();
        result = result * 31 + (this.recentReactions == null ? 0 : this.recentReactions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageReactions)) return false;
        MessageReactions that = (MessageReactions) other;
        if (this.min != that.min) return false;
        if (this.canSeeList != that.canSeeList) return false;
        if (!Intrinsics.areEqual(this.results, that.results)) return false;
        if (!Intrinsics.areEqual(this.recentReactions, that.recentReactions)) return false;
        return true;
    }

}
