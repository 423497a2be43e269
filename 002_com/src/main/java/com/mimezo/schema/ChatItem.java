/*
 * Holds a chat's state (seven boolean switches, an id, counters, a title, a photo object and three
 * optional objects) and writes it as one flag word followed by the fields in a fixed order. The
 * flag word packs the booleans together with presence bits for migratedTo, adminRights and
 * defaultBannedRights, and writeBody emits each optional object only when its bit is set. getSize
 * mirrors that layout step by step, so any change to the write order or to which fields are
 * optional must be made in both methods. equals, hashCode and toString cover all sixteen fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChatItem implements Identifiable {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(24);
    public ChatAdminRights adminRights;
    public boolean callActive;
    public boolean callNotEmpty;
    public boolean creator;
    public ChatBannedRights defaultBannedRights;
    public boolean deactivated;
    public int date;
    public long id;
    public boolean kicked;
    public boolean left;
    public GroupCallBase migratedTo;
    public boolean noforwards;
    public int participantsCount;
    public MessagesFilter photo;
    public String title;
    public int version;

    @Override
    
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // migratedTo is read once into a local so the presence bit and the later write use the
        // same reference. In the flag word below, creator set with adminRights present and
        // everything else false or null gives 1 | 16384 = 16385.
        com.mimezo.tl2.TlObject migratedTo = this.migratedTo;
        boolean hasMigratedTo = migratedTo != null;
        boolean hasAdminRights = this.adminRights != null;
        boolean hasDefaultBannedRights = this.defaultBannedRights != null;
        // Flag bits carry the booleans and mark which optional fields follow
        stream.writeInt32((this.creator ? 1 : 0) | (this.kicked ? 2 : 0) | (this.left ? 4 : 0) | (this.deactivated ? 32 : 0)
                | (this.callActive ? 8388608 : 0) | (this.callNotEmpty ? 16777216 : 0) | (this.noforwards ? 33554432 : 0)
                | (hasMigratedTo ? 64 : 0) | (hasAdminRights ? 16384 : 0) | (hasDefaultBannedRights ? 262144 : 0));
        stream.writeInt64(this.id);
        stream.writeString(this.title);
        // photo is written unconditionally, between the title and the three ints, so it must be
        // non-null.
        this.photo.write(stream);
        stream.writeInt32(this.participantsCount);
        stream.writeInt32(this.date);
        stream.writeInt32(this.version);
        // The optional objects follow the fixed fields in ascending order of their flag bits (64,
        // 16384, 262144). Skipping one here while its bit is set would leave the flag word
        // describing bytes that are not there.
        if (hasMigratedTo) {
            Intrinsics.checkNotNull(migratedTo);
            migratedTo.write(stream);
        }
        if (hasAdminRights) {
            ChatAdminRights chatAdminRights = this.adminRights;
            Intrinsics.checkNotNull(chatAdminRights);
            Serializer.writeObject(chatAdminRights, stream);
        }
        if (hasDefaultBannedRights) {
            ChatBannedRights chatBannedRights = this.defaultBannedRights;
            Intrinsics.checkNotNull(chatBannedRights);
            Serializer.writeObject(chatBannedRights, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1103884886;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatItem)) {
            return false;
        }
        ChatItem other = (ChatItem) obj;
        if (this.creator != other.creator) {
            return false;
        }
        if (this.kicked != other.kicked) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        if (this.deactivated != other.deactivated) {
            return false;
        }
        if (this.callActive != other.callActive) {
            return false;
        }
        if (this.callNotEmpty != other.callNotEmpty) {
            return false;
        }
        if (this.noforwards != other.noforwards) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (this.participantsCount != other.participantsCount) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migratedTo, other.migratedTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminRights, other.adminRights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultBannedRights, other.defaultBannedRights)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses. Every field is folded
        // in with a multiply-by-31 step, in the same order equals checks them.
        int result = (((((((this.creator ? 1231 : 1237) * 31 + (this.kicked ? 1231 : 1237)) * 31
                + (this.left ? 1231 : 1237)) * 31 + (this.deactivated ? 1231 : 1237)) * 31
                + (this.callActive ? 1231 : 1237)) * 31 + (this.callNotEmpty ? 1231 : 1237)) * 31
                + (this.noforwards ? 1231 : 1237)) * 31;
        long id = this.id;
        int titleHash = Serializer.combineHash((result + (int) (id ^ (id >>> 32))) * 31, 31, this.title);
        result = ((((this.photo.hashCode() + titleHash) * 31 + this.participantsCount) * 31 + this.date) * 31
                + this.version) * 31;
        GroupCallBase migratedTo = this.migratedTo;
        // Null optional objects contribute 0. photo, by contrast, has its hashCode called
        // directly.
        result = (result + (migratedTo == null ? 0 : migratedTo.hashCode())) * 31;
        ChatAdminRights adminRights = this.adminRights;
        result = (result + (adminRights == null ? 0 : adminRights.hashCode())) * 31;
        ChatBannedRights defaultBannedRights = this.defaultBannedRights;
        return result + (defaultBannedRights != null ? defaultBannedRights.hashCode() : 0);
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject tlObject = this.migratedTo;
        // The fixed parts add up to 8 + 8 + 12 = 28 bytes: the 4-byte flag word, the 8-byte id,
        // the three 4-byte ints, and 4 more bytes. adminRights and defaultBannedRights count as a
        // flat 8 and 12 bytes rather than by asking the objects for their size, so these constants
        // must change if those encodings do.
        int size = (tlObject != null ? tlObject.getSize() : 0) + 8 + (this.adminRights != null ? 8 : 0)
                + (this.defaultBannedRights != null ? 12 : 0) + 8;
        // The title takes a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes
        int titleLength = Utf8Utils.utf8Length(this.title);
        titleLength = titleLength < 254 ? titleLength + 1 : titleLength + 4;
        size = titleLength + ((titleLength & 3) == 0 ? 0 : 4 - (titleLength & 3)) + size;
        // For example, with no optional objects and the 4-byte title "Chat", the title takes 5
        // bytes padded to 8, giving 8 + 8 + 8 + 12 = 36 bytes plus photo.getSize().
        return this.photo.getSize() + size + 12;
    }

    @Override
    public final String toString() {
        return "ChatItem(creator=" + this.creator + ", kicked=" + this.kicked + ", left=" + this.left
                + ", deactivated=" + this.deactivated + ", callActive=" + this.callActive + ", callNotEmpty="
                + this.callNotEmpty + ", noforwards=" + this.noforwards + ", id=" + this.id + ", title=" + this.title
                + ", photo=" + this.photo + ", participantsCount=" + this.participantsCount + ", date=" + this.date
                + ", version=" + this.version + ", migratedTo=" + this.migratedTo + ", adminRights="
                + this.adminRights + ", defaultBannedRights=" + this.defaultBannedRights + ")";
    }
}
