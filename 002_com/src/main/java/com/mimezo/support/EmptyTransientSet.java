/*
 * Builds a size-0 map view around a fresh BackingMap, throwing IllegalArgumentException unless
 * that map starts empty; the map is transient, so it is not serialized.
 */
package com.mimezo.support;

import java.io.Serializable;

public final class EmptyTransientSet extends AbstractMapView implements Serializable {
    public final transient BackingMap emptyMap;

    public EmptyTransientSet() {
        super(0);
        BackingMap map = new BackingMap();
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.emptyMap = map;
    }
}
