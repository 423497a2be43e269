/*
 * Pairs the phone and code entry pages with the same strings OpenEnterPhoneEvent and
 * OpenEnterCodeEvent pass as names.
 */
package com.mimezo.events;

public enum EnterPageType {
    EnterPhone("enter_phone"), EnterCode("enter_code"),
    ;

    public final String value;

    private EnterPageType(String value) {
        this.value = value;
    }
}
