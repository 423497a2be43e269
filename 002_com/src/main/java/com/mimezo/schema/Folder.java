/*
 * Models a folder with three autofill switches, an id, a title and an optional photo object. It is
 * serialized as a flags word, the id, the title and then the photo only when one is set. writeBody
 * builds the flags word from the booleans plus a presence bit for photo, so no separate flags
 * field is stored. getSize adds up the same parts, counting a null title or photo as zero bytes,
 * and equals and hashCode cover all six fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class Folder implements TlSerializable, TlObject {
    public static final ObjectFactory4 FACTORY = new ObjectFactory4(15);
    public final boolean autofillNewBroadcasts;
    public final boolean autofillPublicGroups;
    public final boolean autofillNewCorrespondents;
    public int id;
    public String title;
    public final MessagesFilter photo;

    public Folder() {
        // The no-arg form sets all switches false, id 0, an empty title and no photo, so a default
        // Folder writes flags 0.
        this(false, false, false, 0, "", null);
    }

    public Folder(boolean autofillNewBroadcasts, boolean autofillPublicGroups, boolean autofillNewCorrespondents, int id, String title, MessagesFilter photo) {
        super();
        this.autofillNewBroadcasts = autofillNewBroadcasts;
        this.autofillPublicGroups = autofillPublicGroups;
        this.autofillNewCorrespondents = autofillNewCorrespondents;
        this.id = id;
        this.title = title;
        this.photo = photo;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject photo = this.photo;
        // A photo's presence is derived here rather than stored, so the flags word can never
        // disagree with the photo field.
        int photoPresent = photo != null ? 1 : 0;
        // Values 1, 2 and 4 hold the three switches and 8 marks a photo. For example,
        // autofillNewBroadcasts with a photo gives 1 | 8 = 9.
        stream.writeInt32((0 | (this.autofillNewBroadcasts ? 1 : 0) | (this.autofillPublicGroups ? 2 : 0) | (this.autofillNewCorrespondents ? 4 : 0) | (photoPresent != 0 ? 8 : 0)));
        stream.writeInt32(this.id);
        stream.writeString(this.title);
        // Without a photo nothing follows the title, which matches the 8 bit being clear in the
        // flags.
        if(photoPresent == 0) {
            return;
        }

        Intrinsics.checkNotNull(photo);
        photo.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -11252123;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Folder)) {
            return false;
        }
        if(this.autofillNewBroadcasts != ((Folder)other).autofillNewBroadcasts) {
            return false;
        }
        if(this.autofillPublicGroups != ((Folder)other).autofillPublicGroups) {
            return false;
        }
        if(this.autofillNewCorrespondents != ((Folder)other).autofillNewCorrespondents) {
            return false;
        }
        if(this.id != ((Folder)other).id) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((Folder)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.photo, ((Folder)other).photo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual factor of 31.
        int hash = this.autofillNewBroadcasts ? 1231 : 1237;
        hash = (hash * 0x1F + (this.autofillPublicGroups ? 1231 : 1237)) * 0x1F + (this.autofillNewCorrespondents ? 1231 : 1237);
        hash = Serializer.hashString((hash * 0x1F + this.id) * 0x1F, 0x1F, this.title);
        MessagesFilter photo = this.photo;
        // A missing photo contributes 0 to the hash.
        return hash + (photo == null ? 0 : photo.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Folder(autofillNewBroadcasts=");
        builder.append(this.autofillNewBroadcasts);
        builder.append(", autofillPublicGroups=");
        builder.append(this.autofillPublicGroups);
        builder.append(", autofillNewCorrespondents=");
        builder.append(this.autofillNewCorrespondents);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int getSize() {
        TlObject photo = this.photo;
        int size = photo != null ? photo.getSize() : 0;
        // 12 covers the flags word, the id and 4 bytes matching the int constructor ID.
        size += 12;
        int titleSize = 0;
        // A null title adds nothing to the size.
        if(this.title != null) {
            int length = Utf8Utils.utf8Length(this.title);
            length = length < 0xFE ? length + 1 : length + 4;
            // strings are padded to a multiple of four bytes
            int remainder = length & 3;
            if(remainder != 0) {
                titleSize = 4 - remainder;
            }

            titleSize += length;
        }
        // For example, the 4-byte title "Work" needs 5 bytes with its prefix plus 3 of padding, so
        // a Folder with that title and no photo totals 8 + 12 = 20.
        return size + titleSize;
    }
}
