/*
 * Marker interface adding nothing beyond TlPayload to its implementors.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface NullType extends TlPayload {
}
