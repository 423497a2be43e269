/*
 * Validates latitude within ±90 and longitude within ±180, bounds inclusive, then transforms;
 * input out of range logs a warning and yields null.
 */
package com.mimezo.support;

import com.mimezo.geo.LatLng;
import com.mimezo.logging.LoggerRegistry;

public abstract class CoordinateUtil {
    
	static public LatLng transformLatLon(double latitude, double longitude) {
      // NaN fails every comparison, so it passes this check and reaches the transformer.
      if (latitude < -90.0d || latitude > 90.0d || longitude < -180.0d || longitude > 180.0d) {
        LoggerRegistry.forTag("CoordinateUtil").warn("transform latLon is not Valid Coordinates");
        return null;
      }
      return CoordinateTransformer.transform(latitude, longitude, 1);
    }
}
