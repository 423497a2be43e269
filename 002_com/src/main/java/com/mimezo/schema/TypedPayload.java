/*
 * Marker interface that adds no members to TlPayload; it only groups types.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TypedPayload extends TlPayload
{
}
