/*
 * Common type for the two payment outcomes built by PaymentResultFactory.
 */
package com.mimezo.payment;

import com.mimezo.tl2.TlPayload;

public interface PaymentResult extends TlPayload {


}
