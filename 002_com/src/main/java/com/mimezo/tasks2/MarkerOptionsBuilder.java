/*
 * A fluent contract for configuring a map marker; each method returns a MarkerOptionsBuilder, so
 * calls can be chained.
 */
package com.mimezo.tasks2;

import android.graphics.Bitmap;

public interface MarkerOptionsBuilder {
    MarkerOptionsBuilder reset();

    MarkerOptionsBuilder setAlpha(float alpha);

    MarkerOptionsBuilder setColor(int color);

    MarkerOptionsBuilder setIcon(Bitmap bitmap);

    MarkerOptionsBuilder setPosition(GeoCoordinate x);

    MarkerOptionsBuilder setRotation(float rotation);

    MarkerOptionsBuilder setSnippet(String snippet);

    MarkerOptionsBuilder setTitle(String title);
}
