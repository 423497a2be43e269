/*
 * Marker interface grouping TL payloads of this kind; it adds no members.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface RecentMeUrl extends TlPayload {
}
