/*
 * Holds a period, four value fields, nine graphs and a list of recent interaction objects, and
 * serializes them in one fixed order onto an AbstractSerializedData stream. write passes the whole
 * object to Serializer.writeObject, and writeBody is the part this class controls. writeBody emits
 * the five scalar fields through Serializer, then each graph through its own write, then the list
 * as a vector. getSize follows that same layout to precompute the byte length. equals, hashCode
 * and toString walk the same fields in the same order.
 */
package com.mimezo.stats;

import com.mimezo.folders.StatsObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.schema.StatsAbsValueAndPrev;
import com.mimezo.schema.StatsDateRangeDays;
import com.mimezo.schema.StatsPercentValue;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.StatsGraph;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BroadcastStats implements TlSerializable, TlObject {
    /**
     * Static factory that GetBroadcastStats.parseResponse passes to Serializer.readObject to
     * rebuild an instance from a reply stream.
     */
    public static final StatsObjectFactory CONSTRUCTOR = new StatsObjectFactory(14);
    /**
     * Raw list: writeBody and getSize cast every element to TlObject, so an element of any other
     * type throws ClassCastException while serializing or sizing.
     */
    public ArrayList recentMessageInteractions;
    public StatsAbsValueAndPrev followers;
    public StatsPercentValue enabledNotifications;
    public StatsAbsValueAndPrev sharesPerPost;
    public StatsDateRangeDays period;
    public StatsAbsValueAndPrev viewsPerPost;
    public StatsGraph languagesGraph;
    public StatsGraph ivInteractionsGraph;
    public StatsGraph muteGraph;
    public StatsGraph viewsBySourceGraph;
    public StatsGraph interactionsGraph;
    public StatsGraph growthGraph;
    public StatsGraph newFollowersBySourceGraph;
    public StatsGraph followersGraph;
    public StatsGraph topHoursGraph;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Rejects a null stream with Kotlin's null-parameter check before anything is written.
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The scalar fields go through Serializer.writeObject, while the graphs below call write
        // on themselves. The order of these lines is the layout a reader depends on, so
        // reordering, adding or removing one changes the format.
        Serializer.writeObject(this.period, stream);
        Serializer.writeObject(this.followers, stream);
        Serializer.writeObject(this.viewsPerPost, stream);
        Serializer.writeObject(this.sharesPerPost, stream);
        Serializer.writeObject(this.enabledNotifications, stream);
        // Each graph is dereferenced without a null check, so every graph must be set before
        // writing. getSize, by contrast, counts a null graph as zero.
        this.growthGraph.write(stream);
        this.followersGraph.write(stream);
        this.muteGraph.write(stream);
        this.topHoursGraph.write(stream);
        this.interactionsGraph.write(stream);
        this.ivInteractionsGraph.write(stream);
        this.viewsBySourceGraph.write(stream);
        this.newFollowersBySourceGraph.write(stream);
        this.languagesGraph.write(stream);
        // Writes the vector header for the list under the given id. The returned iterator then
        // supplies the elements, and each is written in turn as a TlObject.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.recentMessageInteractions);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1107852396;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BroadcastStats)) {
            return false;
        }

        var broadcastStats = (BroadcastStats) other;

        // Compares fields in serialization order using Intrinsics.areEqual, which treats two nulls
        // as equal. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.period, broadcastStats.period)) {
            return false;
        } else if (!Intrinsics.areEqual(this.followers, broadcastStats.followers)) {
            return false;
        } else if (!Intrinsics.areEqual(this.viewsPerPost, broadcastStats.viewsPerPost)) {
            return false;
        } else if (!Intrinsics.areEqual(this.sharesPerPost, broadcastStats.sharesPerPost)) {
            return false;
        } else if (!Intrinsics.areEqual(this.enabledNotifications, broadcastStats.enabledNotifications)) {
            return false;
        } else if (!Intrinsics.areEqual(this.growthGraph, broadcastStats.growthGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.followersGraph, broadcastStats.followersGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.muteGraph, broadcastStats.muteGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.topHoursGraph, broadcastStats.topHoursGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.interactionsGraph, broadcastStats.interactionsGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.ivInteractionsGraph, broadcastStats.ivInteractionsGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.viewsBySourceGraph, broadcastStats.viewsBySourceGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.newFollowersBySourceGraph, broadcastStats.newFollowersBySourceGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.languagesGraph, broadcastStats.languagesGraph)) {
            return false;
        } else if (!Intrinsics.areEqual(this.recentMessageInteractions, broadcastStats.recentMessageInteractions)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Horner-style hash with multiplier 31, starting from period: with only two fields it
        // would be period*31 + followers. Here the running sum is multiplied by 31 before each
        // later field is added, ending with recentMessageInteractions. For example, period 1 and
        // followers 2 give 33 before viewsPerPost joins. Unlike equals, every field is
        // dereferenced, so a null field throws NullPointerException.
        return this.recentMessageInteractions.hashCode() + (this.languagesGraph.hashCode() + (this.newFollowersBySourceGraph.hashCode() + (this.viewsBySourceGraph.hashCode() + (this.ivInteractionsGraph.hashCode() + (this.interactionsGraph.hashCode() + (this.topHoursGraph.hashCode() + (this.muteGraph.hashCode() + (this.followersGraph.hashCode() + (this.growthGraph.hashCode() + (this.enabledNotifications.hashCode() + (this.sharesPerPost.hashCode() + (this.viewsPerPost.hashCode() + (this.followers.hashCode() + (this.period.hashCode() * 31)) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order as writeBody. ToStringAndHash.appendAndClose appends
        // the list and the closing parenthesis.
        StringBuilder builder = new StringBuilder("BroadcastStats(period=");
        builder.append(this.period);
        builder.append(", followers=");
        builder.append(this.followers);
        builder.append(", viewsPerPost=");
        builder.append(this.viewsPerPost);
        builder.append(", sharesPerPost=");
        builder.append(this.sharesPerPost);
        builder.append(", enabledNotifications=");
        builder.append(this.enabledNotifications);
        builder.append(", growthGraph=");
        builder.append(this.growthGraph);
        builder.append(", followersGraph=");
        builder.append(this.followersGraph);
        builder.append(", muteGraph=");
        builder.append(this.muteGraph);
        builder.append(", topHoursGraph=");
        builder.append(this.topHoursGraph);
        builder.append(", interactionsGraph=");
        builder.append(this.interactionsGraph);
        builder.append(", ivInteractionsGraph=");
        builder.append(this.ivInteractionsGraph);
        builder.append(", viewsBySourceGraph=");
        builder.append(this.viewsBySourceGraph);
        builder.append(", newFollowersBySourceGraph=");
        builder.append(this.newFollowersBySourceGraph);
        builder.append(", languagesGraph=");
        builder.append(this.languagesGraph);
        builder.append(", recentMessageInteractions=");
        return ToStringAndHash.appendAndClose(builder, this.recentMessageInteractions, ')');
    }

    @Override
    public final int getSize() {
        int recentInteractionsSize = 0;
        // Adds a fixed byte count for each non-null scalar field, plus a constant 4 that is always
        // counted. With all five scalars set, this prefix is 12 + 4 + 4×20 = 96.
        int sizeBeforeGraphs = (this.period != null ? 12 : 0) + 4 + (this.followers != null ? 20 : 0) + (this.viewsPerPost != null ? 20 : 0) + (this.sharesPerPost != null ? 20 : 0) + (this.enabledNotifications != null ? 20 : 0);
        StatsGraph growthGraph = this.growthGraph;
        // Each graph contributes its own getSize, or 0 when null, accumulated in the same order
        // that writeBody writes them.
        int sizeWithGrowthGraph = sizeBeforeGraphs + (growthGraph != null ? growthGraph.getSize() : 0);
        StatsGraph followersGraph = this.followersGraph;
        int sizeWithFollowersGraph = sizeWithGrowthGraph + (followersGraph != null ? followersGraph.getSize() : 0);
        StatsGraph muteGraph = this.muteGraph;
        int sizeWithMuteGraph = sizeWithFollowersGraph + (muteGraph != null ? muteGraph.getSize() : 0);
        StatsGraph topHoursGraph = this.topHoursGraph;
        int sizeWithTopHoursGraph = sizeWithMuteGraph + (topHoursGraph != null ? topHoursGraph.getSize() : 0);
        StatsGraph interactionsGraph = this.interactionsGraph;
        int sizeWithInteractionsGraph = sizeWithTopHoursGraph + (interactionsGraph != null ? interactionsGraph.getSize() : 0);
        StatsGraph ivInteractionsGraph = this.ivInteractionsGraph;
        int sizeWithIvInteractionsGraph = sizeWithInteractionsGraph + (ivInteractionsGraph != null ? ivInteractionsGraph.getSize() : 0);
        StatsGraph viewsBySourceGraph = this.viewsBySourceGraph;
        int sizeWithViewsBySourceGraph = sizeWithIvInteractionsGraph + (viewsBySourceGraph != null ? viewsBySourceGraph.getSize() : 0);
        StatsGraph newFollowersBySourceGraph = this.newFollowersBySourceGraph;
        int sizeWithNewFollowersBySourceGraph = sizeWithViewsBySourceGraph + (newFollowersBySourceGraph != null ? newFollowersBySourceGraph.getSize() : 0);
        StatsGraph languagesGraph = this.languagesGraph;
        int sizeWithLanguagesGraph = sizeWithNewFollowersBySourceGraph + (languagesGraph != null ? languagesGraph.getSize() : 0);
        ArrayList recentInteractions = this.recentMessageInteractions;
        // A null list adds nothing. A non-null list adds 8 bytes before its elements, so an empty
        // list still counts 8.
        if (recentInteractions != null) {
            recentInteractionsSize = 8;
            int size = recentInteractions.size();
            int index = 0;
            while (index < size) {
                Object element = recentInteractions.get(index);
                index++;
                // Elements are summed by index, and each one must be a TlObject.
                recentInteractionsSize += ((TlObject) element).getSize();
            }
        }
        // The result is scalar prefix + graphs + list. For example, all scalars set, every graph
        // null and an empty list give 96 + 0 + 8 = 104.
        return sizeWithLanguagesGraph + recentInteractionsSize;
    }
}
