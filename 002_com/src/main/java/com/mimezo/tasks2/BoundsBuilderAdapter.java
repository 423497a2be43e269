/*
 * Adapts an HMS LatLngBounds.Builder to the BoundsBuilder interface: include turns each
 * GeoCoordinate into an HMS LatLng and returns this for chaining, and build wraps the finished
 * bounds in HmsBounds.
 */
package com.mimezo.tasks2;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import kotlin.jvm.internal.Intrinsics;

public final class BoundsBuilderAdapter implements BoundsBuilder {
    public final LatLngBounds.Builder boundsBuilder;

    public BoundsBuilderAdapter() {
        this.boundsBuilder = new LatLngBounds.Builder();
    }

    @Override
    public final BoundsBuilder include(GeoCoordinate x) {
        LatLng latlng = new LatLng(x.latitude, x.longitude);
        this.boundsBuilder.include(latlng);
        return this;
    }

    @Override
    public final Bounds build() {
        LatLngBounds bounds = this.boundsBuilder.build();
        // Throws if the HMS builder returns null, so HmsBounds never wraps null.
        Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        return new HmsBounds(bounds);
    }
}
