package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

/**
 * Empty interface; it adds nothing beyond what TlPayload declares.
 */
public interface RequestMarker extends TlPayload {}
