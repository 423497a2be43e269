/*
 * Invite result that describes a call by an optional title, a guest flag, a participant count and
 * a list of participant objects. writeBody writes a flags int32 first, then the title only when it
 * is non-null, then the count and the participants vector. The guest flag travels only as a bit in
 * flags. getSize mirrors that layout, so any change to the optional fields must be made in both
 * methods.
 */
package com.mimezo.groupcall3;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class GroupCallInviteItem implements GroupCallInvite {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(20);

    public String title;
    public boolean guest;
    public int participantsCount;
    /**
     * Must be non-null and hold only TlObject elements, since writeBody, getSize and hashCode
     * iterate over it or hash it directly.
     */
    public ArrayList participants;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Example: a title with guest true gives flags 3. No title with guest false gives 0, and
        // the title is then skipped entirely.
        String title = this.title;
        // flags: bit 0 marks a title, bit 1 a guest
        stream.writeInt32((title != null ? 1 : 0) | (this.guest ? 2 : 0));
        if (title != null) {
            stream.writeString(title);
        }
        stream.writeInt32(this.participantsCount);
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.participants);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 2032078385;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCallInviteItem)) {
            return false;
        }
        GroupCallInviteItem other = (GroupCallInviteItem) obj;
        if (!Objects.equals(this.title, other.title)) {
            return false;
        }
        if (this.guest != other.guest) {
            return false;
        }
        if (this.participantsCount != other.participantsCount) {
            return false;
        }
        return Objects.equals(this.participants, other.participants);
    }

    public final int hashCode() {
        String title = this.title;
        // Combines title, guest and participantsCount with multiplier 31, then adds the list's
        // hash. guest contributes 1231 for true and 1237 for false, the values Boolean.hashCode
        // gives. Example: no title, guest true and count 2 give ((0*31+1231)*31+2)*31 = 1183053
        // before the list hash.
        return this.participants.hashCode() + (((((((title == null ? 0 : title.hashCode()) * 31) + (this.guest ? 1231 : 1237)) * 31) + this.participantsCount) * 31) + 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupCallInviteItem(title=");
        sb.append(this.title);
        sb.append(", guest=");
        sb.append(this.guest);
        sb.append(", participantsCount=");
        sb.append(this.participantsCount);
        sb.append(", participants=");
        return ToStringAndHash.appendAndClose(sb, this.participants, ')');
    }

    @Override
    public final int getSize() {
        int titleSize = 0;
        String title = this.title;
        // A missing title costs no bytes, matching writeBody. A present one gets a 1-byte length
        // prefix below 254 UTF-8 bytes and 4 bytes otherwise, padded to a multiple of 4. So
        // "hello" takes 5+1=6 bytes plus 2 padding, which is 8.
        if (title != null) {
            int utf8Length = Utf8Utils.utf8Length(title);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int remainder = utf8Length & 3;
            if (remainder != 0) {
                titleSize = 4 - remainder;
            }
            titleSize += utf8Length;
        }
        // 12 covers the flags and participantsCount int32 values plus 4 further bytes. Another 8
        // is reserved for the participants vector header.
        int size = titleSize + 12;
        int total = size + 8;
        Iterator it = this.participants.iterator();
        while (it.hasNext()) {
            total += ((TlObject) it.next()).getSize();
        }
        return total + 0;
    }
}
