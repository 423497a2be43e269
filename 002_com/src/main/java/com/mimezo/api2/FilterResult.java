/*
 * Builds one outgoing request that carries a chat-filter definition: nine boolean criteria, a
 * title, an optional emoticon, three optional peer lists and an int randomId. The request is
 * written as a flags word followed by only the fields that are present. writeBody derives the
 * flags from the booleans and from which optional fields are non-null, then writes title,
 * emoticon, the three lists and randomId in a fixed order. getSize predicts the byte count of that
 * same output, and parseResponse decodes the reply with the shared list reader. equals, hashCode
 * and toString cover every field, so two requests with the same values compare equal.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterResult implements TlMethod {
    public static final SchemaReader FACTORY = new SchemaReader(20);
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
     * Required: the constructor rejects null, and writeBody writes it unconditionally right after
     * the flags word.
     */
    public final String title;
    public final String emoticon;
    /**
     * For each of the three lists, null means the field is left out and its flag bit stays clear;
     * an empty non-null list still sets the bit and is passed to the vector writer.
     */
    public final ArrayList pinnedPeers;
    public final ArrayList includePeers;
    public final ArrayList excludePeers;
    public final int randomId;

    public FilterResult(int randomId, String title, String emoticon, ArrayList pinnedPeers, ArrayList includePeers, ArrayList excludePeers, boolean contacts, boolean nonContacts, boolean groups, boolean broadcasts, boolean broadcastLists, boolean bots, boolean excludeMuted, boolean excludeRead, boolean excludeArchived) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.contacts = contacts;
        this.nonContacts = nonContacts;
        this.groups = groups;
        this.broadcasts = broadcasts;
        this.broadcastLists = broadcastLists;
        this.bots = bots;
        this.excludeMuted = excludeMuted;
        this.excludeRead = excludeRead;
        this.excludeArchived = excludeArchived;
        this.title = title;
        this.emoticon = emoticon;
        this.pinnedPeers = pinnedPeers;
        this.includePeers = includePeers;
        this.excludePeers = excludePeers;
        this.randomId = randomId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence is sampled once into these locals, so the flag bits and the later conditional
        // writes are decided from the same snapshot of the fields.
        int hasEmoticon = this.emoticon != null ? 1 : 0;
        int contactsFlag = 1;
        int hasPinnedPeers = this.pinnedPeers != null ? 1 : 0;
        ArrayList includePeers = this.includePeers;
        int hasIncludePeers = includePeers != null ? 1 : 0;
        int hasExcludePeers = this.excludePeers != null ? 1 : 0;
        if (!this.contacts) {
            contactsFlag = 0;
        }
        // Bit layout: contacts 1, nonContacts 2, groups 4, broadcasts 8, bots 16, broadcastLists
        // 32, excludeMuted 2048, excludeRead 4096, excludeArchived 8192. Example: contacts and
        // groups with nothing else gives 1 | 4 = 5.
        int flags = (this.nonContacts ? 2 : 0) | contactsFlag;
        if (this.groups) {
            flags |= 4;
        }
        if (this.broadcasts) {
            flags |= 8;
        }
        if (this.bots) {
            flags |= 16;
        }
        if (this.broadcastLists) {
            flags |= 32;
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
        // Presence bits for the optional fields are emoticon 1<<25, pinnedPeers 1<<26,
        // includePeers 1<<27 and excludePeers 1<<28. Example: contacts plus an emoticon gives 1 |
        // 33554432 = 33554433. A reader uses these bits to know which fields follow, so each bit
        // must stay paired with its conditional write below.
        if (hasEmoticon != 0) {
            flags |= 33554432;
        }
        if (hasPinnedPeers != 0) {
            flags |= 67108864;
        }
        if (hasIncludePeers != 0) {
            flags |= 134217728;
        }
        if (hasExcludePeers != 0) {
            flags |= 268435456;
        }
        stream.writeInt32(flags);
        stream.writeString(this.title);
        if (hasEmoticon != 0) {
            String emoticon = this.emoticon;
            // Cannot fail here, since hasEmoticon is only set when the final emoticon field is
            // non-null.
            Intrinsics.checkNotNull(emoticon);
            stream.writeString(emoticon);
        }
        if (hasPinnedPeers != 0) {
            // Serializer.writeVector is given the vector header id 481674261 and returns an
            // iterator over the list. Each element is then written as a full TL object, so every
            // element must be a TlObject or the cast throws.
            Iterator it = Serializer.writeVector(this.pinnedPeers, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
        if (hasIncludePeers != 0) {
            Iterator it2 = Serializer.writeVector(includePeers, stream, 481674261);
            while (it2.hasNext()) {
                ((TlObject) it2.next()).write(stream);
            }
        }
        if (hasExcludePeers != 0) {
            Iterator it3 = Serializer.writeVector(this.excludePeers, stream, 481674261);
            while (it3.hasNext()) {
                ((TlObject) it3.next()).write(stream);
            }
        }
        stream.writeInt32(this.randomId);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        // The reply is read with TlReader.listReader and cast to UpdateMarker2; an object of any
        // other type raises ClassCastException here.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, buffer);
    }

    @Override
    public final int hashCode() {
        // Booleans hash as in Boolean.hashCode (1231 true, 1237 false) and are folded in field
        // order with multiplier 31. The running value, the multiplier and title then go to
        // Serializer.hashString, and each nullable field adds 0 when absent.
        int hash = Serializer.hashString((((((((((this.contacts ? 1231 : 1237) * 31 + (this.nonContacts ? 1231 : 1237)) * 31
                + (this.groups ? 1231 : 1237)) * 31 + (this.broadcasts ? 1231 : 1237)) * 31
                + (this.broadcastLists ? 1231 : 1237)) * 31 + (this.bots ? 1231 : 1237)) * 31
                + (this.excludeMuted ? 1231 : 1237)) * 31 + (this.excludeRead ? 1231 : 1237)) * 31
                + (this.excludeArchived ? 1231 : 1237)) * 31, 31, this.title);
        String emoticon = this.emoticon;
        int hashCode = (hash + (emoticon == null ? 0 : emoticon.hashCode())) * 31;
        ArrayList pinnedPeers = this.pinnedPeers;
        int hashCode2 = (hashCode + (pinnedPeers == null ? 0 : pinnedPeers.hashCode())) * 31;
        ArrayList includePeers = this.includePeers;
        int hashCode3 = (hashCode2 + (includePeers == null ? 0 : includePeers.hashCode())) * 31;
        ArrayList excludePeers = this.excludePeers;
        return ((hashCode3 + (excludePeers != null ? excludePeers.hashCode() : 0)) * 31) + this.randomId;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return -1560659010;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateDialogFilter(contacts=");
        sb.append(this.contacts);
        sb.append(", nonContacts=");
        sb.append(this.nonContacts);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", broadcasts=");
        sb.append(this.broadcasts);
        sb.append(", broadcastLists=");
        sb.append(this.broadcastLists);
        sb.append(", bots=");
        sb.append(this.bots);
        sb.append(", excludeMuted=");
        sb.append(this.excludeMuted);
        sb.append(", excludeRead=");
        sb.append(this.excludeRead);
        sb.append(", excludeArchived=");
        sb.append(this.excludeArchived);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", emoticon=");
        sb.append(this.emoticon);
        sb.append(", pinnedPeers=");
        sb.append(this.pinnedPeers);
        sb.append(", includePeers=");
        sb.append(this.includePeers);
        sb.append(", excludePeers=");
        sb.append(this.excludePeers);
        sb.append(", randomId=");
        return ToStringHelper.appendAndClose(sb, this.randomId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterResult)) {
            return false;
        }
        FilterResult filterResult = (FilterResult) obj;
        // Compares the same fields that hashCode uses, so equal requests hash equally;
        // Intrinsics.areEqual treats two nulls as equal.
        return this.contacts == filterResult.contacts && this.nonContacts == filterResult.nonContacts && this.groups == filterResult.groups && this.broadcasts == filterResult.broadcasts && this.broadcastLists == filterResult.broadcastLists && this.bots == filterResult.bots && this.excludeMuted == filterResult.excludeMuted && this.excludeRead == filterResult.excludeRead && this.excludeArchived == filterResult.excludeArchived && Intrinsics.areEqual(this.title, filterResult.title) && Intrinsics.areEqual(this.emoticon, filterResult.emoticon) && Intrinsics.areEqual(this.pinnedPeers, filterResult.pinnedPeers) && Intrinsics.areEqual(this.includePeers, filterResult.includePeers) && Intrinsics.areEqual(this.excludePeers, filterResult.excludePeers) && this.randomId == filterResult.randomId;
    }

    @Override
    public final int getSize() {
        // Serialized strings: length prefix (1 or 4 bytes) plus padding to a multiple of 4
        String emoticon = this.emoticon;
        int emoticonSize;
        if (emoticon == null) {
            emoticonSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(emoticon);
            // Example: a 4-byte emoticon becomes 5 with its 1-byte prefix, and 3 bytes of padding
            // give 8. A 300-byte string takes the 4-byte prefix for 304, which is already a
            // multiple of 4.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            emoticonSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 8 fixed bytes here plus the 4 added at the end total 12; the flags word and randomId
        // that writeBody emits account for 8 of them.
        int size = emoticonSize + 8;
        // Each present list costs 8 bytes for its vector header and count, plus the sum of its
        // elements' own getSize values. An empty list therefore costs exactly 8.
        if (this.pinnedPeers != null) {
            size += 8;
            for (TlObject tlObject : (Iterable<TlObject>) this.pinnedPeers) {
                size += tlObject.getSize();
            }
        }
        if (this.includePeers != null) {
            size += 8;
            for (TlObject tlObject2 : (Iterable<TlObject>) this.includePeers) {
                size += tlObject2.getSize();
            }
        }
        if (this.excludePeers != null) {
            size += 8;
            for (TlObject tlObject3 : (Iterable<TlObject>) this.excludePeers) {
                size += tlObject3.getSize();
            }
        }
        int titleSize = 0;
        String title = this.title;
        // title uses the same prefix-and-padding rule; for example, a 10-byte title gives 11,
        // padded to 12.
        if (title != null) {
            int length = Utf8Utils.utf8Length(title);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                titleSize = 4 - remainder;
            }
            titleSize += length;
        }
        return size + titleSize + 4;
    }
}
