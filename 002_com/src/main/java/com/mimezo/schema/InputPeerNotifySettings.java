/*
 * Holds four optional settings, each either null or a value, and encodes only the present ones
 * after a flags word. writeBody sets bit 1, 2, 4 or 8 for each of showPreviews, silent, muteUntil
 * and sound that is non-null, then writes the present values in that same order. getSize counts
 * the same pieces. The first two settings are nested TlNullBase objects written through their own
 * write, while muteUntil is an Integer and sound a String. equals and hashCode treat null fields
 * as ordinary values.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class InputPeerNotifySettings implements TlSerializable, TlObject {
    public static final ConstructorDescriptorB CREATOR = new ConstructorDescriptorB(4);
    /**
     * Null means omitted, with no flag bit and no bytes.
     */
    public TlNullBase showPreviews;
    public TlNullBase silent;
    public Integer muteUntil;
    public final String sound;

    public InputPeerNotifySettings(TlNullBase showPreviews, TlNullBase silent, Integer muteUntil, String sound) {
        this.showPreviews = showPreviews;
        this.silent = silent;
        this.muteUntil = muteUntil;
        this.sound = sound;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasShowPreviews = this.showPreviews != null;
        boolean hasSilent = this.silent != null;
        boolean hasMuteUntil = this.muteUntil != null;
        String sound = this.sound;
        boolean hasSound = sound != null;
        // For example, with silent and sound present and the others null, this writes 2|8 = 10 and
        // then only silent followed by sound.
        stream.writeInt32((hasSound ? 8 : 0) | ((hasSilent ? 2 : 0) | (hasShowPreviews ? 1 : 0) | (hasMuteUntil ? 4 : 0)));
        // Values must follow the flags in bit order, since the flags word alone records which ones
        // are present.
        if (hasShowPreviews) {
            TlNullBase showPreviews = this.showPreviews;
            Intrinsics.checkNotNull(showPreviews);
            showPreviews.write(stream);
        }
        if (hasSilent) {
            TlNullBase silent = this.silent;
            Intrinsics.checkNotNull(silent);
            silent.write(stream);
        }
        if (hasMuteUntil) {
            Serializer.writeInteger(this.muteUntil, stream);
        }
        if (hasSound) {
            Intrinsics.checkNotNull(sound);
            stream.writeString(sound);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1673717362;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputPeerNotifySettings)) {
            return false;
        }
        InputPeerNotifySettings inputPeerNotifySettings = (InputPeerNotifySettings) obj;
        if (!Intrinsics.areEqual(this.showPreviews, inputPeerNotifySettings.showPreviews) || !kotlin.jvm.internal.Intrinsics.areEqual(this.silent, inputPeerNotifySettings.silent) || !kotlin.jvm.internal.Intrinsics.areEqual(this.muteUntil, inputPeerNotifySettings.muteUntil) || !kotlin.jvm.internal.Intrinsics.areEqual(this.sound, inputPeerNotifySettings.sound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TlNullBase showPreviews = this.showPreviews;
        // A standard 31 fold over the four fields in the order equals uses; each null field
        // contributes 0.
        int result = (showPreviews == null ? 0 : showPreviews.hashCode()) * 31;
        TlNullBase silent = this.silent;
        result = (result + (silent == null ? 0 : silent.hashCode())) * 31;
        Integer muteUntil = this.muteUntil;
        result = (result + (muteUntil == null ? 0 : muteUntil.hashCode())) * 31;
        String sound = this.sound;
        return result + (sound != null ? sound.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputPeerNotifySettings(showPreviews=");
        sb.append(this.showPreviews);
        sb.append(", silent=");
        sb.append(this.silent);
        sb.append(", muteUntil=");
        sb.append(this.muteUntil);
        sb.append(", sound=");
        return Serializer.appendStringAndChar(sb, this.sound, ')');
    }

    @Override
    public final int getSize() {
        // The base 8 is the flags word plus 4. Each nested object adds its own getSize and
        // muteUntil adds 4 when present, so with everything null the result is 8.
        TlObject showPreviews = this.showPreviews;
        int size = (showPreviews != null ? showPreviews.getSize() : 0) + 8;
        TlObject silent = this.silent;
        int fixedSize = size + (silent != null ? silent.getSize() : 0) + (this.muteUntil == null ? 0 : 4);
        int soundSize = 0;
        String sound = this.sound;
        if (sound != null) {
            // length prefix, then padding up to a multiple of 4
            int length = Utf8Utils.utf8Length(sound);
            // For example, a 5-byte sound becomes 6, remainder 2, padding 2, giving 8 bytes. A
            // 254-byte sound takes the 4-byte prefix for 258, then padding 2 for 260.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                soundSize = 4 - remainder;
            }
            soundSize += length;
        }
        return fixedSize + soundSize;
    }
}
