/*
 * Memberless marker interface; any type implementing it is also a TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputPaymentCredentials extends TlPayload {
}
