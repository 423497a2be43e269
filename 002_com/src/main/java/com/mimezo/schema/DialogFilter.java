/*
 * Describes a dialog filter whose body is a flags word, an int id, a title and up to four optional
 * parts: an emoticon string and three peer lists. writeBody derives one presence bit per nullable
 * field and one bit per boolean switch. It then writes each optional part only when its bit is
 * set, in a fixed order. getSize mirrors exactly that layout, so the two must change together.
 * equals and hashCode cover all fifteen fields, and equals treats a null list or emoticon as
 * different from an empty one.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class DialogFilter implements ItemList {
    public static final TypedObjectFactory CREATOR = new TypedObjectFactory(21);

    /**
     * Each boolean switch is carried as a single bit of the flags word and adds no bytes to the
     * body.
     */
    public final boolean contacts;

    public final boolean nonContacts;

    public final boolean groups;

    public final boolean broadcasts;

    public final boolean broadcastLists;

    public final boolean bots;

    public final boolean excludeMuted;

    public final boolean excludeRead;

    public final boolean excludeArchived;

    /**
     * Always written, right after the flags word.
     */
    public final int id;

    /**
     * Required: the constructor rejects null, and writeBody writes it unconditionally after id.
     */
    public final String title;

    /**
     * Optional. When null, its presence bit stays clear and no string is written.
     */
    public final String emoticon;

    /**
     * Optional peer lists. Each element is cast to TlObject when writing and sizing, so an element
     * of any other type fails at that point. The fields are final, but the lists they refer to can
     * still be changed by anyone holding them.
     */
    public final ArrayList pinnedPeers;

    public final ArrayList includePeers;

    public final ArrayList excludePeers;

    public DialogFilter(int id, String title, String emoticon, ArrayList pinnedPeers, ArrayList includePeers, ArrayList excludePeers, boolean contacts, boolean nonContacts, boolean groups, boolean broadcasts, boolean broadcastLists, boolean bots, boolean excludeMuted, boolean excludeRead, boolean excludeArchived) {
        // Only title is null-checked, so a null title throws here rather than later in writeBody.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.emoticon = emoticon;
        this.pinnedPeers = pinnedPeers;
        this.includePeers = includePeers;
        this.excludePeers = excludePeers;
        this.contacts = contacts;
        this.nonContacts = nonContacts;
        this.groups = groups;
        this.broadcasts = broadcasts;
        this.broadcastLists = broadcastLists;
        this.bots = bots;
        this.excludeMuted = excludeMuted;
        this.excludeRead = excludeRead;
        this.excludeArchived = excludeArchived;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        int i;
        int i2 = 0;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // i3, i4, i5 and i record whether emoticon, pinnedPeers, includePeers and excludePeers are
        // present. The same four values set the flag bits and gate the later conditional writes,
        // which keeps the two in step.
        if (this.emoticon != null) {
            i = 1;
        } else {
            i = 0;
        }
        int i3 = i;
        if (this.pinnedPeers != null) {
            i = 1;
        } else {
            i = 0;
        }
        int i4 = i;
        if (this.includePeers != null) {
            i = 1;
        } else {
            i = 0;
        }
        int i5 = i;
        if (this.excludePeers != null) {
            i2 = 1;
        }
        i = i2;
        // flag bits mark which optional fields follow
        int flags = this.contacts ? 1 : 0;
        // Switch bits are contacts 1, nonContacts 2, groups 4, broadcasts 8, bots 16 and
        // broadcastLists 32, then excludeMuted 2048, excludeRead 4096 and excludeArchived 8192.
        // Example: contacts, groups and excludeMuted give 1 | 4 | 2048 = 2053.
        if (this.nonContacts) {
            flags |= 2;
        }
        if (this.groups) {
            flags |= 4;
        }
        if (this.broadcasts) {
            flags |= 8;
        }
        if (this.broadcastLists) {
            flags |= 32;
        }
        if (this.bots) {
            flags |= 16;
        }
        if (this.excludeMuted) {
            flags |= 2048;
        }
        if (this.excludeRead) {
            flags |= 4096;
        }
        if (this.excludeArchived) {
            flags |= 8192;
        }
        // Presence bits 25 to 28 (33554432, 67108864, 134217728, 268435456) mark emoticon,
        // pinnedPeers, includePeers and excludePeers, in that order.
        if (i3 != 0) {
            flags |= 33554432;
        }
        if (i4 != 0) {
            flags |= 67108864;
        }
        if (i5 != 0) {
            flags |= 134217728;
        }
        if (i != 0) {
            flags |= 268435456;
        }
        // Writes go flags, id, title, then each present optional part. getSize must count exactly
        // these pieces.
        stream.writeInt32(flags);
        stream.writeInt32(this.id);
        stream.writeString(this.title);
        if (i3 != 0) {
            String str = this.emoticon;
            // This check cannot fail, because i3 is non-zero only when the final emoticon field is
            // non-null.
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (i4 != 0) {
            // writeVectorHeader receives the list, the stream and the constant 481674261. The
            // iterator it returns drives the element writes, in list order.
            Iterator iterator = Serializer.writeVectorHeader(this.pinnedPeers, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (i5 != 0) {
            Iterator iterator = Serializer.writeVectorHeader(this.includePeers, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (i != 0) {
            Iterator iterator = Serializer.writeVectorHeader(this.excludePeers, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -347973046;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogFilter)) {
            return false;
        }
        DialogFilter item = (DialogFilter) other;
        if (this.contacts != item.contacts) {
            return false;
        }
        if (this.nonContacts != item.nonContacts) {
            return false;
        }
        if (this.groups != item.groups) {
            return false;
        }
        if (this.broadcasts != item.broadcasts) {
            return false;
        }
        if (this.broadcastLists != item.broadcastLists) {
            return false;
        }
        if (this.bots != item.bots) {
            return false;
        }
        if (this.excludeMuted != item.excludeMuted) {
            return false;
        }
        if (this.excludeRead != item.excludeRead) {
            return false;
        }
        if (this.excludeArchived != item.excludeArchived) {
            return false;
        }
        if (this.id != item.id) {
            return false;
        }
        // Strings and lists are compared with Intrinsics.areEqual, which handles null: two nulls
        // match, but null and a value do not. ArrayList equality is element by element, in order.
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emoticon, item.emoticon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinnedPeers, item.pinnedPeers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.includePeers, item.includePeers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludePeers, item.excludePeers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Switches fold in as 1231 or 1237, followed by id, title, emoticon and the three lists in
        // the multiply-by-31 scheme. A null optional field contributes 0.
        int i = 0;
        int i2 = ((((((((((this.contacts ? 1231 : 1237) * 31 + (this.nonContacts ? 1231 : 1237)) * 31
                + (this.groups ? 1231 : 1237)) * 31 + (this.broadcasts ? 1231 : 1237)) * 31
                + (this.broadcastLists ? 1231 : 1237)) * 31 + (this.bots ? 1231 : 1237)) * 31
                + (this.excludeMuted ? 1231 : 1237)) * 31 + (this.excludeRead ? 1231 : 1237)) * 31
                + (this.excludeArchived ? 1231 : 1237)) * 31 + this.id) * 31;
        int q = Serializer.addStringHash(i2, 31, this.title);
        String str = this.emoticon;
        q = (q + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList arrayList = this.pinnedPeers;
        q = (q + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        arrayList = this.includePeers;
        q = (q + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        arrayList = this.excludePeers;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return q + i;
    }

    @Override
    public final ArrayList getItems() {
        // Returns only pinnedPeers, not the include or exclude lists. The result is null when no
        // pinned list is present.
        return this.pinnedPeers;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        int i;
        int a;
        // strings are length-prefixed and padded to 4 bytes
        String str = this.emoticon;
        // A null emoticon adds nothing. Otherwise its length is encoded and padded: a 4-byte UTF-8
        // emoji gives 1 + 4 = 5, rounded up to 8.
        if (str == null) {
            i = 0;
        } else {
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                a = 1 + length;
            } else {
                a = length + 4;
            }
            int i2 = a & 3;
            i = a + (i2 == 0 ? 0 : 4 - i2);
        }
        // These 8 fixed bytes, plus the 4 added further down, cover the flags word, the id and the
        // overhead.
        i = i + 8;
        Iterable iterable = this.pinnedPeers;
        if (iterable == null) {
            a = 0;
        } else {
            // Each present list costs 8 bytes plus every element's own getSize. A present but
            // empty list still costs 8.
            a = 8;
            for (TlObject item : (Iterable<TlObject>) iterable) {
                a += item.getSize();
            }
        }
        i += a;
        iterable = this.includePeers;
        if (iterable == null) {
            a = 0;
        } else {
            a = 8;
            for (TlObject item : (Iterable<TlObject>) iterable) {
                a += item.getSize();
            }
        }
        a += i;
        Iterable iterable2 = this.excludePeers;
        if (iterable2 == null) {
            i = 0;
        } else {
            i = 8;
            for (TlObject item : (Iterable<TlObject>) iterable2) {
                i += item.getSize();
            }
        }
        i = (a + i) + 4;
        a = 0;
        str = this.title;
        if (str != null) {
            // Worked total for title "Work" with every optional field null: 4 + 1 = 5, padded to
            // 8, so the result is 8 + 4 + 8 = 20.
            int length2 = Utf8Utils.utf8Length(str);
            if (length2 < 254) {
                length2++;
            } else {
                length2 += 4;
            }
            int i3 = length2 & 3;
            a = length2 + (i3 == 0 ? 0 : 4 - i3);
        }
        return i + a;
    }

    @Override
    public final String toString() {
        // Prints every field after a DialogFilterItem( prefix, with the lists printed through
        // their own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DialogFilterItem(contacts=");
        stringBuilder.append(this.contacts);
        stringBuilder.append(", nonContacts=");
        stringBuilder.append(this.nonContacts);
        stringBuilder.append(", groups=");
        stringBuilder.append(this.groups);
        stringBuilder.append(", broadcasts=");
        stringBuilder.append(this.broadcasts);
        stringBuilder.append(", broadcastLists=");
        stringBuilder.append(this.broadcastLists);
        stringBuilder.append(", bots=");
        stringBuilder.append(this.bots);
        stringBuilder.append(", excludeMuted=");
        stringBuilder.append(this.excludeMuted);
        stringBuilder.append(", excludeRead=");
        stringBuilder.append(this.excludeRead);
        stringBuilder.append(", excludeArchived=");
        stringBuilder.append(this.excludeArchived);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", emoticon=");
        stringBuilder.append(this.emoticon);
        stringBuilder.append(", pinnedPeers=");
        stringBuilder.append(this.pinnedPeers);
        stringBuilder.append(", includePeers=");
        stringBuilder.append(this.includePeers);
        stringBuilder.append(", excludePeers=");
        return ArrayToString.appendValueAndClose(stringBuilder, this.excludePeers, ')');
    }
}
