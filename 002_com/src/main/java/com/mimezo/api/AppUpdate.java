/*
 * Marker type for the results that ResponseFactory kind 0 decodes.
 */
package com.mimezo.api;

import com.mimezo.tl2.TlPayload;

public interface AppUpdate extends TlPayload {
}
