/*
 * Fluent options interface: each setter returns a builder, so the color, padding, points, radius,
 * style and zoom calls can be chained.
 */
package com.mimezo.tasks2;

import java.util.List;

public interface OptionsBuilder {
    OptionsBuilder setColor(int color);

    OptionsBuilder setPadding(int padding);

    OptionsBuilder setPoints(List points);

    OptionsBuilder setRadius(double radius);

    OptionsBuilder setStyle(GeoCoordinate style);

    OptionsBuilder setZoom(int zoom);
}
