/*
 * Marker type shared by the four Difference result classes, extending TlPayload.
 */
package com.mimezo.updates;

import com.mimezo.tl2.TlPayload;

public interface Difference extends TlPayload {}
