/*
 * Common type for the code-type values that SentCodeItem.type holds.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface SentCodeType extends TlPayload {
}
