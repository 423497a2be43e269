/*
 * Subtype of TlPayload that adds no methods or constants at all.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface PayloadKind extends TlPayload {
}
