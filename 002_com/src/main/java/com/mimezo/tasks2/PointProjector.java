/*
 * Maps a geographic coordinate to an on-screen Point.
 */
package com.mimezo.tasks2;

import android.graphics.Point;

public interface PointProjector {
    Point toScreenPoint(GeoCoordinate coordinate);
}
