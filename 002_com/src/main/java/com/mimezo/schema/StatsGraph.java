/*
 * Adds no members to TlPayload; it only names a common supertype.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface StatsGraph extends TlPayload {
}
