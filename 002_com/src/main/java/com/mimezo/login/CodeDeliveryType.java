/*
 * Channels a login code can be delivered through, mapped to titles.
 */
package com.mimezo.login;

public enum CodeDeliveryType {
    Sms,
    WhatsApp
}
