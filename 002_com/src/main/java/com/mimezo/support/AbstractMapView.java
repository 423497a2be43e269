/*
 * Lazily builds and caches a map view and a key-set view over the source of the concrete
 * EmptyTransientSet, and bases equality, hash code and string form on that map view.
 */
package com.mimezo.support;

import com.mimezo.collect.MapView;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {
    /**
     * Both caches are transient, so a deserialized instance starts with null caches and rebuilds
     * them on first use.
     */
    public transient KeySetView keySetCache;
    public transient MapView mapCache;

    public AbstractMapView() {
    }

    /**
     * Builds the view on the first call and returns the cached one after that; the cast requires
     * every instance to be an EmptyTransientSet.
     */
    public final Map asMap() {
        MapView mapView = this.mapCache;
        if (mapView == null) {
            EmptyTransientSet emptyTransientSet = (EmptyTransientSet) this;
            mapView = new MapView(emptyTransientSet, emptyTransientSet.source, 1);
            this.mapCache = mapView;
        }
        return mapView;
    }

    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            EmptyTransientSet emptyTransientSet = (EmptyTransientSet) this;
            keySetView = new KeySetView(emptyTransientSet, emptyTransientSet.source);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances of any subclasses compare equal when their map views are equal.
        if (!(obj instanceof AbstractMapView)) {
            return false;
        }
        AbstractMapView abstractMapView = (AbstractMapView) obj;
        return asMap().equals(abstractMapView.asMap());
    }

    @Override
    public final int hashCode() {
        // Reads the delegate of the cached view, so hashCode and toString agree with what equals
        // compares.
        return ((MapView) asMap()).delegate
                .hashCode();
    }

    @Override
    public final String toString() {
        return ((MapView) asMap()).delegate
                .toString();
    }

    public AbstractMapView(int unused) {
    }
}
