/*
 * Holds seventeen boolean switches and serializes them as a single 32-bit flags word, one bit per
 * switch. writeBody packs the fields into that word in declaration order, with join at bit 0
 * through send at bit 16. The body never changes length, so getSize returns a constant. equals,
 * hashCode and toString all cover the same seventeen fields, so two filters with identical
 * switches are interchangeable as map keys. write delegates to Serializer.writeObject rather than
 * writing the body itself.
 */
package com.mimezo.schema;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class ChannelAdminLogEventsFilter implements TlSerializable, TlObject {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(27);

    /**
     * Every switch defaults to false, so a freshly created filter writes a flags word of 0.
     */
    public boolean join;
    public boolean leave;
    public boolean invite;
    public boolean ban;
    public boolean unban;
    public boolean kick;
    public boolean unkick;
    public boolean promote;
    public boolean demote;
    public boolean info;
    public boolean settings;
    public boolean pinned;
    public boolean edit;
    public boolean delete;
    public boolean groupCall;
    public boolean invites;
    public boolean send;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Builds the flags word by OR-ing in one power of two per true field, with i and i2 taking
        // turns to carry the running value. Example: with join, ban and send set, the word is 1 |
        // 8 | 65536 = 65545.
        int i = 0;
        if (this.join) {
            i = 1;
        } else {
            i = 0;
        }
        int i2 = i;
        if (this.leave) {
            i2 = i | 2;
        }
        i = i2;
        if (this.invite) {
            i = i2 | 4;
        }
        i2 = i;
        if (this.ban) {
            i2 = i | 8;
        }
        i = i2;
        if (this.unban) {
            i = i2 | 16;
        }
        i2 = i;
        if (this.kick) {
            i2 = i | 32;
        }
        i = i2;
        if (this.unkick) {
            i = i2 | 64;
        }
        i2 = i;
        if (this.promote) {
            i2 = i | 128;
        }
        i = i2;
        if (this.demote) {
            i = i2 | 256;
        }
        i2 = i;
        if (this.info) {
            i2 = i | 512;
        }
        i = i2;
        if (this.settings) {
            i = i2 | 1024;
        }
        i2 = i;
        if (this.pinned) {
            i2 = i | 2048;
        }
        i = i2;
        if (this.edit) {
            i = i2 | 4096;
        }
        i2 = i;
        if (this.delete) {
            i2 = i | 8192;
        }
        i = i2;
        if (this.groupCall) {
            i = i2 | 16384;
        }
        i2 = i;
        if (this.invites) {
            i2 = i | 32768;
        }
        i = i2;
        if (this.send) {
            i = i2 | 65536;
        }
        // The whole body is this one int, so changing any bit value above changes the wire form of
        // every filter.
        stream.writeInt32(i);
    }

    @Override
    public final int getConstructorId() {
        // This constant identifier does not depend on which switches are set.
        return -368018716;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventsFilter)) {
            return false;
        }
        ChannelAdminLogEventsFilter item = (ChannelAdminLogEventsFilter) other;
        // Compares field by field. The first mismatching switch returns false, and only a match on
        // all seventeen reaches true.
        if (this.join != item.join) {
            return false;
        }
        if (this.leave != item.leave) {
            return false;
        }
        if (this.invite != item.invite) {
            return false;
        }
        if (this.ban != item.ban) {
            return false;
        }
        if (this.unban != item.unban) {
            return false;
        }
        if (this.kick != item.kick) {
            return false;
        }
        if (this.unkick != item.unkick) {
            return false;
        }
        if (this.promote != item.promote) {
            return false;
        }
        if (this.demote != item.demote) {
            return false;
        }
        if (this.info != item.info) {
            return false;
        }
        if (this.settings != item.settings) {
            return false;
        }
        if (this.pinned != item.pinned) {
            return false;
        }
        if (this.edit != item.edit) {
            return false;
        }
        if (this.delete != item.delete) {
            return false;
        }
        if (this.groupCall != item.groupCall) {
            return false;
        }
        if (this.invites != item.invites) {
            return false;
        }
        if (this.send != item.send) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts at Boolean.hashCode(true) for send and becomes 1237, Boolean.hashCode(false),
        // when send is false. It is then added as the last term.
        int i = 1231;
        // Folds the first sixteen switches with the usual multiply-by-31 scheme, using 1231 for
        // true and 1237 for false as Boolean.hashCode does. Integer overflow simply wraps.
        int i2 = ((((((((((((((((this.join ? 1231 : 1237) * 31 + (this.leave ? 1231 : 1237)) * 31
                + (this.invite ? 1231 : 1237)) * 31 + (this.ban ? 1231 : 1237)) * 31 + (this.unban ? 1231 : 1237)) * 31
                + (this.kick ? 1231 : 1237)) * 31 + (this.unkick ? 1231 : 1237)) * 31 + (this.promote ? 1231 : 1237)) * 31
                + (this.demote ? 1231 : 1237)) * 31 + (this.info ? 1231 : 1237)) * 31 + (this.settings ? 1231 : 1237)) * 31
                + (this.pinned ? 1231 : 1237)) * 31 + (this.edit ? 1231 : 1237)) * 31 + (this.delete ? 1231 : 1237)) * 31
                + (this.groupCall ? 1231 : 1237)) * 31 + (this.invites ? 1231 : 1237)) * 31;
        if (!this.send) {
            i = 1237;
        }
        return i2 + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Constant 8: the 4-byte flags word plus the 4 bytes of overhead that every type here
        // counts beyond its body. The empty-bodied singletons returning 4 show that overhead.
        return 8;
    }

    @Override
    public final String toString() {
        // Prints every switch in declaration order inside ChannelAdminLogEventsFilter(...). send
        // is passed to the helper together with the closing parenthesis.
        return ToStringAndHash.appendAndClose(new StringBuilder("ChannelAdminLogEventsFilter(join=").append(this.join)
                .append(", leave=").append(this.leave).append(", invite=").append(this.invite).append(", ban=")
                .append(this.ban).append(", unban=").append(this.unban).append(", kick=").append(this.kick)
                .append(", unkick=").append(this.unkick).append(", promote=").append(this.promote)
                .append(", demote=").append(this.demote).append(", info=").append(this.info).append(", settings=")
                .append(this.settings).append(", pinned=").append(this.pinned).append(", edit=").append(this.edit)
                .append(", delete=").append(this.delete).append(", groupCall=").append(this.groupCall)
                .append(", invites=").append(this.invites).append(", send="), this.send, ')');
    }
}
