/*
 * Mutable wallpaper record with an id, two boolean flags and optional settings. writeBody packs
 * the booleans and settings presence into one flags word, followed by the 64-bit id and the
 * optional settings object. getSize adds the settings size when present.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class WallPaperNoFile implements Identifiable4 {
    public static final TlObjectFactory3 CONSTRUCTOR = new TlObjectFactory3(28);
    public long id;
    public boolean isDark;
    public boolean isDefault;
    /**
     * Optional; when null, the flags word clears bit 2 and nothing follows the id.
     */
    public WallPaperSettings settings;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallPaperNoFile)) {
            return false;
        }
        WallPaperNoFile wallPaperNoFile = (WallPaperNoFile) other;
        if (this.id != wallPaperNoFile.id) {
            return false;
        }
        if (this.isDefault != wallPaperNoFile.isDefault) {
            return false;
        }
        if (this.isDark != wallPaperNoFile.isDark) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, wallPaperNoFile.settings)) {
            return false;
        }
        return true;
    }

    /**
     * Uses 1231 and 1237 for the booleans as Boolean.hashCode does, and 0 for null settings.
     */
    @Override
    public int hashCode() {
        return (((((((int) (this.id ^ (this.id >>> 32))) * 31) + (this.isDefault ? 1231 : 1237)) * 31) + (this.isDark ? 1231 : 1237)) * 31) + (this.settings == null ? 0 : this.settings.hashCode());
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean isDefault = this.isDefault;
        boolean isDark = this.isDark;
        WallPaperSettings settings = this.settings;
        int i = 0;
        // For example, dark and not default with settings gives flags 16 | 0 | 4 = 20, and default
        // alone gives 2.
        if (settings != null) {
            i = 1;
        }
        // flags: bit 1 default, bit 2 settings present, bit 4 dark
        stream.writeInt32((isDark ? 16 : 0) | (isDefault ? 2 : 0) | (i != 0 ? 4 : 0));
        stream.writeInt64(this.id);
        // Settings go through Serializer.writeObject rather than their own write method, unlike
        // the nested objects in the other updates.
        if (settings != null) {
            Serializer.writeObject(settings, stream);
        }
    }

    @Override
    public int getConstructorId() {
        return -528465642;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    /**
     * For example, no settings gives 16, and settings of 24 bytes give 40.
     */
    @Override
    public int getSize() {
        return (this.settings != null ? this.settings.getSize() : 0) + 8 + 8;
    }

    @Override
    public String toString() {
        return "WallPaperNoFile(id=" + this.id + ", default=" + this.isDefault + ", dark=" + this.isDark + ", settings=" + this.settings + ')';
    }
}
