/*
 * Wraps an HMS Maps MapStyleOptions as a MapStyleHolder, so two holders compare, hash and print by
 * the style they hold.
 */
package com.mimezo.tasks2;

import com.huawei.hms.maps.model.MapStyleOptions;

/**
 * Value wrapper around MapStyleOptions. Equality goes through com.mimezo.wn.h.a. hashCode throws
 * NullPointerException if mapStyleOptions is null.
 */
public final class HuaweiMapStyleOptionsHolder implements MapStyleHolder {

    public final MapStyleOptions mapStyleOptions;

    public HuaweiMapStyleOptionsHolder(MapStyleOptions mapStyleOptions) {
        this.mapStyleOptions = mapStyleOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HuaweiMapStyleOptionsHolder)) {
            return false;
        }
        HuaweiMapStyleOptionsHolder huaweiMapStyleOptionsHolder = (HuaweiMapStyleOptionsHolder) obj;
        // Intrinsics.areEqual calls equals only on a non-null first value. Two holders holding
        // null are therefore equal, while one null and one non-null are not.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.mapStyleOptions, huaweiMapStyleOptionsHolder.mapStyleOptions);
    }

    @Override
    public final int hashCode() {
        return this.mapStyleOptions.hashCode();
    }

    @Override
    public final String toString() {
        // The label in the string is HuaweiMapStyleOptions, not the class name.
        return "HuaweiMapStyleOptions(mapStyleOptions=" + this.mapStyleOptions + ")";
    }
}
