/*
 * Groups three auto-download presets, low, medium and high, each of the schema type of the same
 * name, and serializes them in that fixed order via Serializer.writeObject. getSize assumes a
 * constant size per preset, and equals compares the three with null-aware checks. CONSTRUCTOR is
 * the SchemaDeserializer with index 1.
 */
package com.mimezo.account;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class AutoDownloadSettings implements TlSerializable, TlObject {
    public com.mimezo.schema.AutoDownloadSettings high;
    public com.mimezo.schema.AutoDownloadSettings low;
    public com.mimezo.schema.AutoDownloadSettings medium;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The low, medium, high order defines the written layout, and equals and toString follow
        // the same order.
        Serializer.writeObject(low, tlStream);
        Serializer.writeObject(medium, tlStream);
        Serializer.writeObject(high, tlStream);
    }

    @Override
    public int getConstructorId() {
        return 1674235686;
    }

    @Override
    public int getSize() {
        // each present entry counts a fixed 24 bytes
        int i = 0;
        int v = low != null ? 24 : 0;
        // The 4 is a word that writeBody does not write. With all three presets present the size
        // is 24 * 3 + 4 = 76, and with only low present it is 28.
        v += 4;
        v += medium != null ? 24 : 0;
        if (high != null) {
            i = 24;
        }
        return v + i;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoDownloadSettings)) {
            return false;
        }
        AutoDownloadSettings autoDownloadSettings = (AutoDownloadSettings) obj;
        if (!Intrinsics.areEqual(low, autoDownloadSettings.low)) {
            return false;
        }
        if (!Intrinsics.areEqual(medium, autoDownloadSettings.medium)) {
            return false;
        }
        return Intrinsics.areEqual(high, autoDownloadSettings.high);
    }

    @Override
    public int hashCode() {
        // Every preset is dereferenced, so all three must be non-null here even though equals
        // tolerates nulls.
        return (((low.hashCode() * 31) + medium.hashCode()) * 31) + high.hashCode();
    }

    @Override
    public String toString() {
        return "AutoDownloadSettings(low=" + low + ", medium=" + medium + ", high=" + high + ")";
    }

    public static final SchemaDeserializer CONSTRUCTOR = new SchemaDeserializer(1);
}
