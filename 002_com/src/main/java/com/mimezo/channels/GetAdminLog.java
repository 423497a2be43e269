/*
 * Builds a request for a channel's admin log. It holds a search string, an optional events filter,
 * an optional admin list, two 64-bit id bounds and a limit. writeBody first builds a flags int
 * from which optional fields are non-null. It then writes the channel, the string, each optional
 * field that is present, and finally maxId, minId and limit. No constructor is declared, so
 * channel starts null and must be set before writeBody, which calls channel.write directly.
 * parseResponse reads an AdminLogResult through its FACTORY.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ChannelAdminLogEventsFilter;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetAdminLog implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(9);
    public GroupCallBase channel;
    public String q;
    public ChannelAdminLogEventsFilter eventsFilter;
    /**
     * A raw list whose elements are cast to TlObject when they are written and sized. A null list
     * leaves the admin part out and clears flag bit 2.
     */
    public ArrayList admins;
    public long maxId;
    public long minId;
    public int limit;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The list is read into a local once, so the null check and the later write work on the
        // same list.
        ArrayList admins = this.admins;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasFilter = eventsFilter != null;
        boolean hasAdmins = admins != null;
        // Bit 1 marks a filter and bit 2 an admin list. A filter with no admins gives flags 1, and
        // both together give 3.
        int flags = 0;
        if (hasFilter) {
            flags = flags | 1;
        }
        if (hasAdmins) {
            flags = flags | 2;
        }
        stream.writeInt32(flags);
        channel.write(stream);
        stream.writeString(q);
        if (hasFilter) {
            ChannelAdminLogEventsFilter temp = eventsFilter;
            // temp reads the field again, and checkNotNull throws if it has become null since
            // hasFilter was worked out.
            Intrinsics.checkNotNull(temp);
            Serializer.writeObject(temp, stream);
        }
        if (hasAdmins) {
            // Each admin is cast to TlObject and writes itself, so an element of any other type
            // throws ClassCastException partway through the write.
            Iterator iterator = Serializer.beginVector(admins, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        // The bounds and the limit come after all the optional fields, so their place in the
        // stream shifts with which flags are set.
        stream.writeInt64(maxId);
        stream.writeInt64(minId);
        stream.writeInt32(limit);
    }

    @Override
    public int getConstructorId() {
        return 870184064;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetAdminLog)) return false;
        GetAdminLog other = (GetAdminLog) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(q, other.q)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventsFilter, other.eventsFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(admins, other.admins)) {
            return false;
        }
        if (maxId != other.maxId) {
            return false;
        }
        if (minId != other.minId) {
            return false;
        }
        if (limit != other.limit) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (AdminLogResult) Serializer.parseObject(AdminLogResult.FACTORY, stream);
    }

    @Override
    public int hashCode() {
        int result = Serializer.addHash(channel.hashCode() * 31, 31, q);
        result = (result + (eventsFilter == null ? 0 : eventsFilter.hashCode())) * 31;
        result = (result + (admins == null ? 0 : admins.hashCode())) * 31;
        result = (result + (int) (maxId ^ (maxId >>> 32))) * 31;
        result = (result + (int) (minId ^ (minId >>> 32))) * 31;
        result = result + limit;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.closeInt(new StringBuilder("GetAdminLog(channel=").append(channel).append(", q=").append(q)
                .append(", eventsFilter=").append(eventsFilter).append(", admins=").append(admins).append(", maxId=").append(maxId)
                .append(", minId=").append(minId).append(", limit="), limit, ')');
    }

    @Override
    public int getSize() {
        int result = 0;

        result += 8;
        result += eventsFilter != null ? 8 : 0;

        int adminsSize;
        if (admins == null) {
            adminsSize = 0;
        } else {
            adminsSize = 8;

            for (Iterator iterator = admins.iterator(); iterator.hasNext(); ) {
                TlObject object = (TlObject) iterator.next();
                adminsSize += object.getSize();
            }
        }
        result += adminsSize;

        // The channel's size is added after the optional parts. The order of the additions does
        // not change the sum.
        result = channel.getSize() + result;

        // q is read here with no null check, unlike the string fields sized elsewhere.
        int stringLength = Utf8Utils.utf8Length(q);

        if (stringLength < 254) {
            stringLength += 1;
        } else {
            stringLength += 4;
        }

        // q is sized by the same rule as other strings: one prefix byte under 254 UTF-8 bytes,
        // four from 254 up, then padded to a multiple of 4. For example, a 10-byte q gives 11,
        // padded to 12. The constant 20 equals maxId, minId and limit together (8 + 8 + 4).
        return Serializer.sumSize(stringLength, stringLength % 4 == 0 ? 0 : 4 - stringLength % 4, result, 20);
    }
}
