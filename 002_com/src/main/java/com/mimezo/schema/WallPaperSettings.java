/*
 * Holds wallpaper display options: two booleans and six optional Integer values, serialised behind
 * one flags word. writeBody derives each flag bit from a boolean or a non-null field and writes
 * only the flagged values, in a fixed order. getSize repeats the same presence tests to predict
 * the length. secondBackgroundColor and rotation are written only as a pair, and equals and
 * hashCode compare every field, with null values counting as 0 in the hash.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class WallPaperSettings implements TlSerializable, TlObject {
    public static final TlFactoryUpdates FACTORY = new TlFactoryUpdates(29);
    public boolean blur;
    /**
     * Each Integer field is optional; null leaves it out of the stream and clears its flag bit.
     */
    public Integer backgroundColor;
    public Integer intensity;
    public Integer secondBackgroundColor;
    public Integer fourthBackgroundColor;
    public boolean motion;
    public Integer rotation;
    public Integer thirdBackgroundColor;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        // Fields are copied to locals first, so the presence tests and the later writes see the
        // same values.
        final Integer intensity = this.intensity;
        final Integer fourthBackgroundColor = this.fourthBackgroundColor;
        final Integer thirdBackgroundColor = this.thirdBackgroundColor;
        final Integer backgroundColor = this.backgroundColor;
        final Integer rotation = this.rotation;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The second colour and the rotation share one flag bit
        final boolean b = this.secondBackgroundColor != null && rotation != null;
        final boolean blur = this.blur;
        final boolean motion = this.motion;
        final boolean b2 = backgroundColor != null;
        final boolean b3 = thirdBackgroundColor != null;
        final boolean b4 = fourthBackgroundColor != null;
        final boolean b5 = intensity != null;
        int i;
        if (blur) {
            i = 2;
        }
        else {
            i = 0;
        }
        int n;
        if (motion) {
            n = 4;
        }
        else {
            n = 0;
        }
        int n2;
        if (b2) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        int n3;
        if (b3) {
            n3 = 32;
        }
        else {
            n3 = 0;
        }
        int n4;
        if (b4) {
            n4 = 64;
        }
        else {
            n4 = 0;
        }
        int n5;
        if (b5) {
            n5 = 8;
        }
        else {
            n5 = 0;
        }
        int n6;
        if (b) {
            n6 = 16;
        }
        else {
            n6 = 0;
        }
        // Bits are backgroundColor 1, blur 2, motion 4, intensity 8, second colour with rotation
        // 16, third colour 32 and fourth colour 64. Blur, motion, a background colour and an
        // intensity give 2 | 4 | 1 | 8 = 15.
        stream.writeInt32(i | n | n2 | n3 | n4 | n5 | n6);
        // Values follow the flags as backgroundColor, secondBackgroundColor, thirdBackgroundColor,
        // fourthBackgroundColor, intensity, rotation, each through Serializer.writeInt.
        if (b2) {
            Serializer.writeInt(backgroundColor, stream);
        }
        // secondBackgroundColor comes second in the value order but rotation comes last, so the
        // pair's values are not adjacent even though they share bit 16.
        if (b) {
            Serializer.writeInt(this.secondBackgroundColor, stream);
        }
        if (b3) {
            Serializer.writeInt(thirdBackgroundColor, stream);
        }
        if (b4) {
            Serializer.writeInt(fourthBackgroundColor, stream);
        }
        if (b5) {
            Serializer.writeInt(intensity, stream);
        }
        // If only one of the pair is set, bit 16 stays clear and neither value is written, so a
        // lone rotation or a lone second colour is dropped from the stream.
        if (b) {
            Serializer.writeInt(rotation, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 499236004;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b;
        if (this == o) {
            b = true;
        }
        else if (!(o instanceof WallPaperSettings)) {
            b = false;
        }
        else {
            final WallPaperSettings wallPaperSettings = (WallPaperSettings)o;
            if (this.blur != wallPaperSettings.blur) {
                b = false;
            }
            else if (this.motion != wallPaperSettings.motion) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.backgroundColor, wallPaperSettings.backgroundColor)) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.secondBackgroundColor, wallPaperSettings.secondBackgroundColor)) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.thirdBackgroundColor, wallPaperSettings.thirdBackgroundColor)) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.fourthBackgroundColor, wallPaperSettings.fourthBackgroundColor)) {
                b = false;
            }
            else if (!Intrinsics.areEqual(this.intensity, wallPaperSettings.intensity)) {
                b = false;
            }
            else {
                // The last field's comparison becomes the result directly, so all eight fields
                // must match for equality.
                b = Intrinsics.areEqual(this.rotation, wallPaperSettings.rotation);
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int i;
        if (this.blur) {
            // 1231 and 1237 are Boolean.hashCode for true and false, and the eight parts are
            // combined with factor 31 in field order.
            i = 1231;
        }
        else {
            i = 1237;
        }
        int n;
        if (this.motion) {
            n = 1231;
        }
        else {
            n = 1237;
        }
        final Integer backgroundColor = this.backgroundColor;
        int n2 = 0;
        int hashCode;
        if (backgroundColor == null) {
            hashCode = 0;
        }
        else {
            hashCode = backgroundColor.hashCode();
        }
        final Integer secondBackgroundColor = this.secondBackgroundColor;
        int hashCode2;
        if (secondBackgroundColor == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = secondBackgroundColor.hashCode();
        }
        final Integer thirdBackgroundColor = this.thirdBackgroundColor;
        int hashCode3;
        if (thirdBackgroundColor == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = thirdBackgroundColor.hashCode();
        }
        final Integer fourthBackgroundColor = this.fourthBackgroundColor;
        int hashCode4;
        if (fourthBackgroundColor == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = fourthBackgroundColor.hashCode();
        }
        final Integer intensity = this.intensity;
        int hashCode5;
        if (intensity == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = intensity.hashCode();
        }
        final Integer rotation = this.rotation;
        if (rotation != null) {
            n2 = rotation.hashCode();
        }
        return ((((((i * 31 + n) * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + n2;
    }

    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WallPaperSettings(blur=");
        sb.append(this.blur);
        sb.append(", motion=");
        sb.append(this.motion);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", secondBackgroundColor=");
        sb.append(this.secondBackgroundColor);
        sb.append(", thirdBackgroundColor=");
        sb.append(this.thirdBackgroundColor);
        sb.append(", fourthBackgroundColor=");
        sb.append(this.fourthBackgroundColor);
        sb.append(", intensity=");
        sb.append(this.intensity);
        sb.append(", rotation=");
        return ToStringHelper.appendClosing(sb, this.rotation, ')');
    }

    @Override
    public final int getSize() {
        int n;
        // Each present value counts 4 bytes, while the booleans live only in the flags word and
        // add nothing.
        if (this.backgroundColor != null) {
            n = 4;
        }
        else {
            n = 0;
        }
        // constructor id and flags
        final int n2 = n + 8;
        int n3;
        if (this.intensity != null) {
            n3 = 4;
        }
        else {
            n3 = 0;
        }
        final Integer secondBackgroundColor = this.secondBackgroundColor;
        int n4 = 0;
        final Integer rotation;
        int n6;
        // The pair counts only when both are set, mirroring writeBody; inside this branch both are
        // non-null, so n6 is always 8.
        if (secondBackgroundColor != null && (rotation = this.rotation) != null) {
            n6 = (secondBackgroundColor == null ? 0 : 4) + (rotation == null ? 0 : 4);
        }
        else {
            n6 = 0;
        }
        int n7;
        if (this.thirdBackgroundColor == null) {
            n7 = 0;
        }
        else {
            n7 = 4;
        }
        if (this.fourthBackgroundColor != null) {
            n4 = 4;
        }
        // With background colour and intensity set and the rest null, the size is 8 + 4 + 4 = 16
        // bytes. Adding both second colour and rotation gives 24.
        return n2 + n3 + n6 + n7 + n4;
    }
}
