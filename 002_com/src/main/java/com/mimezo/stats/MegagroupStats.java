/*
 * A serializable record of group statistics: a date range, four current-and-previous values, eight
 * graphs, three ranked lists and a user list. writeBody emits the fields in declaration order. It
 * writes the values through Serializer.writeObject, the graphs through their own write, and each
 * list as a vector whose elements write themselves. getSize adds up the same parts to predict the
 * byte count. equals, hashCode and toString cover every field in that same order, so a new field
 * must be added to all of these methods and to getSize to keep them consistent.
 */
package com.mimezo.stats;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.folders.StatsObjectFactory;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.StatsAbsValueAndPrev;
import com.mimezo.schema.StatsDateRangeDays;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.StatsGraph;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class MegagroupStats implements TlSerializable, TlObject {

    /**
     * Shared factory for this type; MessageStats builds its own factory with 21 instead of 20.
     */
    public static final StatsObjectFactory FACTORY = new StatsObjectFactory(20);

    /**
     * The period and the four values below are written by Serializer.writeObject and sized at
     * fixed widths in getSize: 12 bytes for the period and 20 for each value.
     */
    public StatsDateRangeDays period;
    public StatsAbsValueAndPrev members;
    public StatsAbsValueAndPrev messages;
    public StatsAbsValueAndPrev viewers;
    public StatsAbsValueAndPrev posters;

    /**
     * Each of the eight graphs reports its own size and writes itself; writeBody calls write on
     * each graph directly, so none of them may be null when writing.
     */
    public StatsGraph growthGraph;
    public StatsGraph membersGraph;
    public StatsGraph newMembersBySourceGraph;
    public StatsGraph languagesGraph;
    public StatsGraph messagesGraph;
    public StatsGraph actionsGraph;
    public StatsGraph topHoursGraph;
    public StatsGraph weekdaysGraph;

    /**
     * writeBody and getSize cast every element of these raw lists to TlObject, so any other
     * element type fails with ClassCastException.
     */
    public ArrayList topPosters;
    public ArrayList topAdmins;
    public ArrayList topInviters;

    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Fails fast on a null stream, before anything has been written.
        Intrinsics.checkNotNullParameter(stream, "stream");

        // The order of these writes fixes the byte layout, so reordering these lines changes the
        // encoded form.
        Serializer.writeObject(period, stream);
        Serializer.writeObject(members, stream);
        Serializer.writeObject(messages, stream);
        Serializer.writeObject(viewers, stream);
        Serializer.writeObject(posters, stream);
        growthGraph.write(stream);
        membersGraph.write(stream);
        newMembersBySourceGraph.write(stream);
        languagesGraph.write(stream);
        messagesGraph.write(stream);
        actionsGraph.write(stream);
        topHoursGraph.write(stream);
        weekdaysGraph.write(stream);
        // writeVector receives the stream, the same number for all four lists, and the list
        // itself. It returns an iterator over the elements, and the loop writes them one after
        // another.
        Iterator posterIterator = Serializer.writeVector(stream, 481674261, topPosters);
        while (posterIterator.hasNext()) {
            ((TlObject) posterIterator.next()).write(stream);
        }
        Iterator adminIterator = Serializer.writeVector(stream, 481674261, topAdmins);
        while (adminIterator.hasNext()) {
            ((TlObject) adminIterator.next()).write(stream);
        }
        Iterator inviterIterator = Serializer.writeVector(stream, 481674261, topInviters);
        while (inviterIterator.hasNext()) {
            ((TlObject) inviterIterator.next()).write(stream);
        }
        // users is written last, after the three ranked lists, using the same vector number.
        Iterator userIterator = Serializer.writeVector(stream, 481674261, users);
        while (userIterator.hasNext()) {
            ((TlObject) userIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        // A constant identifier reported for this type; MessageStats reports a different one.
        return -276825834;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MegagroupStats)) {
            return false;
        }
        MegagroupStats other = (MegagroupStats) obj;

        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields, while
        // hashCode needs all of them to be non-null.
        if (!Intrinsics.areEqual(this.period, other.period)) return false;
        if (!Intrinsics.areEqual(this.members, other.members)) return false;
        if (!Intrinsics.areEqual(this.messages, other.messages)) return false;
        if (!Intrinsics.areEqual(this.viewers, other.viewers)) return false;
        if (!Intrinsics.areEqual(this.posters, other.posters)) return false;
        if (!Intrinsics.areEqual(this.growthGraph, other.growthGraph)) return false;
        if (!Intrinsics.areEqual(this.membersGraph, other.membersGraph)) return false;
        if (!Intrinsics.areEqual(this.newMembersBySourceGraph, other.newMembersBySourceGraph)) return false;
        if (!Intrinsics.areEqual(this.languagesGraph, other.languagesGraph)) return false;
        if (!Intrinsics.areEqual(this.messagesGraph, other.messagesGraph)) return false;
        if (!Intrinsics.areEqual(this.actionsGraph, other.actionsGraph)) return false;
        if (!Intrinsics.areEqual(this.topHoursGraph, other.topHoursGraph)) return false;
        if (!Intrinsics.areEqual(this.weekdaysGraph, other.weekdaysGraph)) return false;
        if (!Intrinsics.areEqual(this.topPosters, other.topPosters)) return false;
        if (!Intrinsics.areEqual(this.topAdmins, other.topAdmins)) return false;
        if (!Intrinsics.areEqual(this.topInviters, other.topInviters)) return false;
        if (!Intrinsics.areEqual(this.users, other.users)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced here, so each one must be non-null or this throws
        // NullPointerException. The value and graph fields follow the result * 31 + hash chain.
        int result = this.period.hashCode();
        result = this.members.hashCode() + (result * 31);
        result = this.messages.hashCode() + (result * 31);
        result = this.viewers.hashCode() + (result * 31);
        result = this.posters.hashCode() + (result * 31);
        result = this.growthGraph.hashCode() + (result * 31);
        result = this.membersGraph.hashCode() + (result * 31);
        result = this.newMembersBySourceGraph.hashCode() + (result * 31);
        result = this.languagesGraph.hashCode() + (result * 31);
        result = this.messagesGraph.hashCode() + (result * 31);
        result = this.actionsGraph.hashCode() + (result * 31);
        result = this.topHoursGraph.hashCode() + (result * 31);
        result = this.weekdaysGraph.hashCode() + (result * 31);

        // The four lists are folded in through ToStringAndHash.addHash and a final add, not through the
        // plain multiply-by-31 chain above.
        result = ToStringAndHash.addHash(this.topPosters, result * 31, 31);
        result = ToStringAndHash.addHash(this.topAdmins, result, 31);
        result = ToStringAndHash.addHash(this.topInviters, result, 31);
        result = this.users.hashCode() + result;

        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        // Whole-object writing hands this object to Serializer.writeObject, while writeBody writes
        // only the fields.
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MegagroupStats(period=");
        sb.append(this.period);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", viewers=");
        sb.append(this.viewers);
        sb.append(", posters=");
        sb.append(this.posters);
        sb.append(", growthGraph=");
        sb.append(this.growthGraph);
        sb.append(", membersGraph=");
        sb.append(this.membersGraph);
        sb.append(", newMembersBySourceGraph=");
        sb.append(this.newMembersBySourceGraph);
        sb.append(", languagesGraph=");
        sb.append(this.languagesGraph);
        sb.append(", messagesGraph=");
        sb.append(this.messagesGraph);
        sb.append(", actionsGraph=");
        sb.append(this.actionsGraph);
        sb.append(", topHoursGraph=");
        sb.append(this.topHoursGraph);
        sb.append(", weekdaysGraph=");
        sb.append(this.weekdaysGraph);
        sb.append(", topPosters=");
        sb.append(this.topPosters);
        sb.append(", topAdmins=");
        sb.append(this.topAdmins);
        sb.append(", topInviters=");
        sb.append(this.topInviters);
        sb.append(", users=");
        // ToStringAndHash.build receives the builder, the users list and the closing parenthesis,
        // and finishes the text from them.
        return ToStringAndHash.build(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        // The period counts as 12 bytes when present and 0 when null, and then 4 bytes are added
        // whatever the fields hold.
        int size10 = this.period != null ? 12 : 0;
        int size20 = size10 + 4;
        // Each of the four values adds 20 bytes when present; a null value adds nothing.
        int size30 = size20 + (this.members != null ? 20 : 0);
        int size40 = size30 + (this.messages != null ? 20 : 0);
        int size50 = size40 + (this.viewers != null ? 20 : 0);
        int size60 = size50 + (this.posters == null ? 0 : 20);
        StatsGraph tlThemeColor = this.growthGraph;
        // Each graph adds whatever its own getSize reports, or 0 when it is null.
        int size70 = size60 + (tlThemeColor != null ? tlThemeColor.getSize() : 0);
        StatsGraph tlThemeColor2 = this.membersGraph;
        int size80 = size70 + (tlThemeColor2 != null ? tlThemeColor2.getSize() : 0);
        StatsGraph tlThemeColor3 = this.newMembersBySourceGraph;
        int size90 = size80 + (tlThemeColor3 != null ? tlThemeColor3.getSize() : 0);
        StatsGraph tlThemeColor4 = this.languagesGraph;
        int size100 = size90 + (tlThemeColor4 != null ? tlThemeColor4.getSize() : 0);
        StatsGraph tlThemeColor5 = this.messagesGraph;
        int size110 = size100 + (tlThemeColor5 != null ? tlThemeColor5.getSize() : 0);
        StatsGraph tlThemeColor6 = this.actionsGraph;
        int size120 = size110 + (tlThemeColor6 != null ? tlThemeColor6.getSize() : 0);
        StatsGraph tlThemeColor7 = this.topHoursGraph;
        int size130 = size120 + (tlThemeColor7 != null ? tlThemeColor7.getSize() : 0);
        StatsGraph tlThemeColor8 = this.weekdaysGraph;
        int size140 = size130 + (tlThemeColor8 != null ? tlThemeColor8.getSize() : 0);
        ArrayList topPosters = this.topPosters;
        // A present list adds 8 bytes plus the size of each element. A null list adds nothing, and
        // an empty list adds just 8.
        int size2 = size140 + (topPosters != null ? 8 : 0);
        if (topPosters != null) {
            Iterator it = topPosters.iterator();
            while (it.hasNext()) {
                size2 += ((TlObject) it.next()).getSize();
            }
        }
        int size1 = size2;
        ArrayList arrayList = this.topAdmins;
        int size3 = size1 + (arrayList != null ? 8 : 0);
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                size3 += ((TlObject) it2.next()).getSize();
            }
        }
        int size4 = size3;
        ArrayList topInviters = this.topInviters;
        int size5 = size4 + (topInviters != null ? 8 : 0);
        if (topInviters != null) {
            Iterator it3 = topInviters.iterator();
            while (it3.hasNext()) {
                size5 += ((TlObject) it3.next()).getSize();
            }
        }
        int size6 = size5;
        ArrayList users = this.users;
        int size7 = size6 + (users != null ? 8 : 0);
        if (users != null) {
            Iterator it4 = users.iterator();
            while (it4.hasNext()) {
                size7 += ((TlObject) it4.next()).getSize();
            }
        }
        // size stays 0, so the result is size7. With every field null the total is 4. With the
        // period and the four values set, the graphs null and all four lists empty, it is 12 + 4 +
        // 4 * 20 + 4 * 8 = 128.
        return size7 + size;
    }
}
