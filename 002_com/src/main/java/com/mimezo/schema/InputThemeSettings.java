/*
 * Holds theme settings and serializes them behind a flags word that marks which optional parts
 * follow. writeBody derives the flags from which fields are set, then writes flags, baseTheme,
 * accentColor and, when present, the outbox color, the message-color vector and the wallpaper
 * pair, in that order. getSize applies the same presence rules to predict the byte count. The
 * wallpaper and its settings are written and counted only when both are non-null. baseTheme is
 * stored as Object and cast to TlObject when written and sized, so it must be set to a TlObject.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputThemeSettings implements TlSerializable, TlObject {
    public static final ConstructorDescriptorB constructorInfo = new ConstructorDescriptorB(27);
    
    public int accentColor;
    /**
     * Optional; null clears flag 8 and leaves the value out of the body and the size.
     */
    public Integer outboxAccentColor;

    /**
     * Optional list; null clears flag 1. Elements must be Numbers, since each is written through
     * intValue.
     */
    public ArrayList messageColors;
    public boolean messageColorsAnimated;

    /**
     * Required: writeBody, getSize, equals and hashCode all call methods on it without a null
     * check.
     */
    public Object baseTheme;
    
    /**
     * Sent only together with wallpaperSettings; if either is null, neither is written and flag 2
     * stays clear.
     */
    public InputFileLocation wallpaper;
    public WallPaperSettings wallpaperSettings;

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {
        
        ArrayList messageColors = this.messageColors;
        Integer outboxAccentColor = this.outboxAccentColor;
        WallPaperSettings wallpaperSettings = this.wallpaperSettings;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        InputFileLocation location = this.wallpaper;
        // Both halves are needed; with only one set, flag 2 is off and neither half is written.
        boolean hasWallpaper = (location != null && wallpaperSettings != null);
        boolean animated = this.messageColorsAnimated;
        boolean hasOutboundColor = outboxAccentColor != null;
        // Example: colors set, no wallpaper, animated and an outbox color give 1 | 4 | 8 = 13.
        boolean hasMessageColors = messageColors != null;
        // flags: 1 = message colors, 2 = wallpaper, 4 = animated, 8 = outbox accent color
        tlStream.writeInt32((hasMessageColors ? 1 : 0) | (hasWallpaper ? 2 : 0) | (animated ? 4 : 0) | (hasOutboundColor ? 8 : 0));
        ((TlObject) this.baseTheme).write(tlStream);
        // accentColor is always written, right after baseTheme.
        tlStream.writeInt32(this.accentColor);
        if (hasOutboundColor) {
            Serializer.writeInteger(outboxAccentColor, tlStream);
        }
        if (hasMessageColors) {

            // vectorIterator takes the list, the stream and 481674261 and yields the list's
            // elements, each then written as a 4-byte int.
            Iterator messageColorsIterator = Serializer.vectorIterator(messageColors, tlStream, 481674261);
            while (messageColorsIterator.hasNext()) {
                tlStream.writeInt32(((Number) messageColorsIterator.next()).intValue());
            }
        }
        if (hasWallpaper) {
            // This check cannot fail, since hasWallpaper already implies both parts are non-null.
            Intrinsics.checkNotNull(location);
            location.write(tlStream);
        }
        // The location goes first and its settings second; swapping these blocks changes the byte
        // layout.
        if (hasWallpaper) {
            Intrinsics.checkNotNull(wallpaperSettings);
            Serializer.serialize(wallpaperSettings, tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1881255857;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputThemeSettings)) {
            return false;
        }
        InputThemeSettings inputThemeSettings = (InputThemeSettings) other;
        // Every field must match; nullable fields use areEqual so null equals null.
        return this.messageColorsAnimated == inputThemeSettings.messageColorsAnimated && this.baseTheme.equals(inputThemeSettings.baseTheme) && this.accentColor == inputThemeSettings.accentColor && Intrinsics.areEqual(this.outboxAccentColor, inputThemeSettings.outboxAccentColor) && Intrinsics.areEqual(this.messageColors, inputThemeSettings.messageColors) && Intrinsics.areEqual(this.wallpaper, inputThemeSettings.wallpaper) && Intrinsics.areEqual(this.wallpaperSettings, inputThemeSettings.wallpaperSettings);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so this is a
        // 31-multiplier hash over the fields in the same order as equals.
        int hashCode = (this.messageColorsAnimated ? 1231 : 1237) * 31;
        int hashCode2 = this.baseTheme.hashCode();
        int hashCode3 = this.accentColor;
        int res = ((hashCode2 + hashCode) * 31) + hashCode3;
        hashCode3 = this.outboxAccentColor == null ? 0 : this.outboxAccentColor.hashCode();
        int outboxPart = (res * 31) + hashCode3;
        hashCode3 = this.messageColors == null ? 0 : this.messageColors.hashCode();
        res = (((outboxPart * 31) + hashCode3) * 31) + (this.wallpaper == null ? 0 : this.wallpaper.hashCode());
        hashCode3 = this.wallpaperSettings == null ? 0 : this.wallpaperSettings.hashCode();
        return (res * 31) + hashCode3;
    }

    @Override
    public final String toString() {
        return "InputThemeSettings(messageColorsAnimated=" + this.messageColorsAnimated + ", baseTheme=" + this.baseTheme + ", accentColor=" + this.accentColor + ", outboxAccentColor=" + this.outboxAccentColor + ", messageColors=" + this.messageColors + ", wallpaper=" + this.wallpaper + ", wallpaperSettings=" + this.wallpaperSettings + ")";
    }

    @Override 
    public final int getSize() {

        WallPaperSettings wallpaperSettings = this.wallpaperSettings;

        Iterable messageColors = this.messageColors;
        int messageColorsSize;
        // A null list adds nothing, matching the cleared flag 1 in writeBody.
        if (messageColors == null) {
            messageColorsSize = 0;
        } else {
            // vector header plus four bytes per color
            int outMessageColorsSize = 8;
            for (Number number : (Iterable<Number>) messageColors) {
                number.intValue();
                outMessageColorsSize += 4;
            }
            messageColorsSize = outMessageColorsSize;
        }
        // 8 covers the flags word and accentColor. Example: three colors, no wallpaper and no
        // outbox color give 8 + (8 + 12) = 28 before baseTheme and the last 4.
        int res = 8 + messageColorsSize;
        InputFileLocation location = this.wallpaper;
        // Counted only when both parts are set, the same rule hasWallpaper applies in writeBody.
        int wallpaperSize = (location == null || wallpaperSettings == null)
            ? 0
            : location.getSize() + wallpaperSettings.getSize();
        int outboundColorSize = res + wallpaperSize;
        
        // Adds 4 for an outbox color when present, baseTheme's own size, and 4 more bytes that
        // writeBody does not write.
        return outboundColorSize + (this.outboxAccentColor != null ? 4 : 0) + ((TlObject) this.baseTheme).getSize() + 4;
    }
}
