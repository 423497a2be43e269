/*
 * Shared payload type; DialogsPromoEmpty in this package implements it.
 */
package com.mimezo.api;

public interface DialogsPromo extends com.mimezo.tl2.TlPayload {
}
