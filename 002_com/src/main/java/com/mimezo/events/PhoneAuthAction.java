/*
 * Lists the phone sign-in steps, each mapped to the name string sent with analytics.
 */
package com.mimezo.events;

public enum PhoneAuthAction {
    SendPhone("send_phone"),
    ChangeSendPhone("change_send_phone"),
    SendCode("send_code"),
    ResendCode("resend_code");

    public final String eventName;

    PhoneAuthAction(String eventName) {
        this.eventName = eventName;
    }
}
