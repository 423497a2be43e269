/*
 * Holds theme settings: a required base theme, an accent color, an animation switch and three
 * optional parts (outbox accent color, message color list and wallpaper). writeBody derives a
 * flags word from which optional parts are non-null. It then writes the flags, base theme, accent
 * color and each present optional part in a fixed order, and getSize adds up exactly those pieces.
 * baseTheme must be set before writing, sizing, comparing or hashing.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeSettings implements TlSerializable, TlObject {
    public static final ObjectFactory TYPE_INFO = new ObjectFactory(0);
    /**
     * Declared as Object but cast to TlObject in writeBody and getSize, so a value of another type
     * fails there with ClassCastException.
     */
    public Object baseTheme;
    public int accentColor;
    public boolean messageColorsAnimated;
    public Identifiable4 wallpaper;
    /**
     * Null means absent; the field then gets no flag bit and no bytes.
     */
    public Integer outboxAccentColor;
    public ArrayList messageColors;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        TlObject wallpaper = this.wallpaper;
        ArrayList messageColors = this.messageColors;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean animated = this.messageColorsAnimated;
        Integer num = this.outboxAccentColor;
        boolean hasOutboxColor = num != null;
        boolean flag = messageColors != null;
        boolean flag2 = wallpaper != null;
        // flags: bit 0 colors, bit 1 wallpaper, bit 2 animated, bit 3 outbox color
        int i = 0;
        // Example: animated with an outbox color and nothing else gives 4|8 = 12; adding colors
        // and a wallpaper gives 15.
        int i2 = 0 | (animated ? 4 : 0);
        int i3 = hasOutboxColor ? 8 : 0;
        int i4 = i2 | i3;
        if (flag) {
            i = 1;
        }
        int i5 = i4 | i;
        if (flag2) {
            i5 |= 2;
        }
        // After the flags the order is fixed: base theme, accent color, then outbox color, colors
        // and wallpaper, each only when its bit is set. A reader depends on this order.
        stream.writeInt32(i5);
        ((TlObject) this.baseTheme).write(stream);
        stream.writeInt32(this.accentColor);
        if (hasOutboxColor) {
            Serializer.writeInteger(num, stream);
        }
        if (flag) {
            // Colors go out as a vector whose elements are bare 32-bit ints, not full objects.
            Iterator it = Serializer.startVector(messageColors, stream, 481674261);
            while (it.hasNext()) {
                stream.writeInt32(((Number) it.next()).intValue());
            }
        }
        if (flag2) {
            Intrinsics.checkNotNull(wallpaper);
            wallpaper.write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -94849324;
    }

    public String toString() {
        return "ThemeSettings(messageColorsAnimated=" + this.messageColorsAnimated + ", baseTheme=" + this.baseTheme + ", accentColor=" + this.accentColor + ", outboxAccentColor=" + this.outboxAccentColor + ", messageColors=" + this.messageColors + ", wallpaper=" + this.wallpaper + ")";
    }

    @Override
    public int getSize() {
        int i = 0;
        Iterable iterable = this.messageColors;
        // The vector size starts at 8 for its header and adds 4 per color, while a null list costs
        // nothing. Example: three colors give 8 + 12 = 20.
        int l = 8;
        if (iterable == null) {
            l = 0;
        } else {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ((Number) it.next()).intValue();
                l += 4;
            }
        }
        Identifiable4 wallpaper = this.wallpaper;
        int size = wallpaper != null ? wallpaper.getSize() : 0;
        if (this.outboxAccentColor != null) {
            i = 4;
        }
        // 8 is the constructor id plus the flags word, and the final 4 is accentColor.
        return ((TlObject) this.baseTheme).getSize() + 8 + l + size + i + 4;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings themeSettings = (ThemeSettings) obj;
        // baseTheme is compared with a direct equals call, so it must not be null here; the
        // optional fields go through null-tolerant comparisons.
        return this.messageColorsAnimated == themeSettings.messageColorsAnimated && this.baseTheme.equals(themeSettings.baseTheme) && this.accentColor == themeSettings.accentColor && Intrinsics.areEqual(this.outboxAccentColor, themeSettings.outboxAccentColor) && Intrinsics.areEqual(this.messageColors, themeSettings.messageColors) && Intrinsics.areEqual(this.wallpaper, themeSettings.wallpaper);
    }

    public int hashCode() {
        int w = ((((((Boolean.hashCode(this.messageColorsAnimated) * 31) + this.baseTheme.hashCode()) * 31) + this.accentColor) * 31) + (this.outboxAccentColor == null ? 0 : this.outboxAccentColor.hashCode())) * 31;
        ArrayList colors = this.messageColors;
        int w2 = (w + (colors == null ? 0 : colors.hashCode())) * 31;
        Identifiable4 wallpaper = this.wallpaper;
        return w2 + (wallpaper != null ? wallpaper.hashCode() : 0);
    }
}
