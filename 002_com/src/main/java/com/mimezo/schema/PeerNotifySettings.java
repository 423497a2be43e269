/*
 * Notification settings for a peer, built from four optional parts: two nested TlNullBase objects,
 * a mute-until integer and a sound string. A null field means absent. writeBody sets one flag bit
 * per present field and then writes only the present fields in bit order. getSize sums the same
 * parts, so its count matches what writeBody writes. equals and hashCode treat nulls as values, so
 * two settings with the same missing fields compare equal.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class PeerNotifySettings implements TlSerializable, TlObject {

    public static final ConstructorDescriptorD FACTORY = new ConstructorDescriptorD(15);

    public final TlNullBase showPreviews;

    public final TlNullBase silent;

    /**
     * Unlike the other fields it is not final, so muteUntil can change after construction, which
     * alters the object's flags, size and hash.
     */
    public Integer muteUntil;

    public final String sound;

    public PeerNotifySettings(TlNullBase showPreviews, TlNullBase silent, Integer muteUntil, String sound) {
        this.showPreviews = showPreviews;
        this.silent = silent;
        this.muteUntil = muteUntil;
        this.sound = sound;
    }

    @Override
    public int getConstructorId() {
        return -1353671392;
    }

    public final Integer getMuteUntil() {
        return this.muteUntil;
    }

    public final TlNullBase getShowPreviews() {
        return this.showPreviews;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        TlObject showPreviews = this.showPreviews;
        TlObject silent = this.silent;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasShowPreviews = showPreviews != null;
        boolean hasSilent = silent != null;
        Integer muteUntil = this.muteUntil;
        boolean hasMuteUntil = muteUntil != null;
        String sound = this.sound;
        boolean hasSound = sound != null;
        // flags: bit 0 = showPreviews, bit 1 = silent, bit 2 = muteUntil, bit 3 = sound
        stream.writeInt32((hasShowPreviews ? 1 : 0) | (hasSilent ? 2 : 0) | (hasMuteUntil ? 4 : 0) | (hasSound ? 8 : 0));
        // Fields follow in the same order as their flag bits, and a reader walks the bits low to
        // high, so reordering these blocks would misalign every later field. Example: with only
        // muteUntil and sound set, the flags are 4 | 8 = 12.
        if (hasShowPreviews) {
            Intrinsics.checkNotNull(showPreviews);
            showPreviews.write(stream);
        }
        if (hasSilent) {
            Intrinsics.checkNotNull(silent);
            silent.write(stream);
        }
        if (hasMuteUntil) {
            Serializer.writeBoxedInt(muteUntil, stream);
        }
        if (hasSound) {
            Intrinsics.checkNotNull(sound);
            stream.writeString(sound);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PeerNotifySettings(showPreviews=");
        sb.append(this.showPreviews);
        sb.append(", silent=");
        sb.append(this.silent);
        sb.append(", muteUntil=");
        sb.append(this.muteUntil);
        sb.append(", sound=");
        return Serializer.closeWithString(sb, this.sound, ')');
    }

    /**
     * Each null field contributes 0 before the multiply by 31, so the result depends on which
     * fields are absent as well as on their values.
     */
    public int hashCode() {
        TlNullBase showPreviews = this.showPreviews;
        int result = (showPreviews == null ? 0 : showPreviews.hashCode()) * 31;
        TlNullBase silent = this.silent;
        int result2 = (result + (silent == null ? 0 : silent.hashCode())) * 31;
        Integer muteUntil = this.muteUntil;
        int result3 = (result2 + (muteUntil == null ? 0 : muteUntil.hashCode())) * 31;
        String sound = this.sound;
        return result3 + (sound != null ? sound.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeerNotifySettings)) {
            return false;
        }
        PeerNotifySettings other = (PeerNotifySettings) obj;
        return Intrinsics.areEqual(this.showPreviews, other.showPreviews) && Intrinsics.areEqual(this.silent, other.silent) && Intrinsics.areEqual(this.muteUntil, other.muteUntil) && Intrinsics.areEqual(this.sound, other.sound);
    }

    /**
     * 8 covers the constructor id and the flags word; nested objects add their own sizes and
     * muteUntil adds 4. Example: with only muteUntil and sound "ding" set, the 4-byte sound
     * becomes 5 with its length byte and 8 with 3 bytes of padding, so the total is 8 + 4 + 8 =
     * 20.
     */
    @Override
    public int getSize() {
        TlObject showPreviews = this.showPreviews;
        int size = showPreviews != null ? showPreviews.getSize() + 8 : 8;
        TlObject silent = this.silent;
        int size2 = size + (silent != null ? silent.getSize() : 0) + (this.muteUntil == null ? 0 : 4);
        String sound = this.sound;
        int soundSize = 0;
        if (sound != null) {
            int utf8Length = Utf8Utils.utf8Length(sound);
            int length = utf8Length < 254 ? utf8Length + 1 : utf8Length + 4;
            int padding = length & 3;
            soundSize = length + (padding != 0 ? 4 - padding : 0);
        }
        return size2 + soundSize;
    }
}
