/*
 * Adapts a map library Marker to TlDocumentBase, converting between GeoCoordinate and the
 * library's LatLng and building icons from bitmaps or resource ids. Every call goes straight to
 * the wrapped marker; only remove also touches the owning MarkerHost.
 */
package com.mimezo.tasks2;

import android.graphics.Bitmap;

import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public final class MarkerWrapper implements TlDocumentBase {
    public final MarkerHost owner;
    public final Marker marker;

    public MarkerWrapper(MarkerHost owner, Marker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public final void setTag(Object object) {
        marker.setTag(object);
    }

    @Override
    public final void setBitmapIcon(Bitmap icon) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
    }

    @Override
    public final void resetRotation() {
        // Same effect as setRotation(0).
        marker.setRotation(0.0F);
    }

    @Override
    public final void setPosition(GeoCoordinate coordinate) {
        LatLng innerPoint = new LatLng(coordinate.latitude, coordinate.longitude);
        marker.setPosition(innerPoint);
    }

    @Override
    public final GeoCoordinate getPosition() {
        LatLng position = marker.getPosition();
        return new GeoCoordinate(position.latitude, position.longitude);
    }

    @Override
    public final Object getTag() {
        return marker.getTag();
    }

    @Override
    public final void remove() {
        // The marker is first taken off the map and then dropped from the owner's markers
        // collection, so the host stops tracking it.
        Marker markerRef = marker;
        markerRef.remove();
        owner.markers.remove(markerRef);
    }

    @Override
    public final void setIcon(int resId) {
        Marker marker = (this).marker;
        marker.setIcon(BitmapDescriptorFactory.fromResource(resId));
    }

    @Override
    public final void setRotation(float angle) {
        marker.setRotation(angle);
    }
}
