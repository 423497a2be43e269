/*
 * Common type for sent-code results; SentCodeItem and SentCodeSuccess implement it.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface SentCodeResult extends TlPayload {
}
