/*
 * Common type for replies such as the one LinkUaepassAccount decodes; it adds no members to
 * TlPayload.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface ExportAuthResult extends TlPayload {
}
