/*
 * Steps of the UaePass flow, each mapped to its analytics name. ManualLinkingChoice is sent as
 * manual_linking, not under its constant name.
 */
package com.mimezo.events;

public enum UaePassEventType {
    OpenBottomSheet("open_bottom_sheet"),
    Cancel("cancel"),
    Error("error"),
    AuthLinkReceived("auth_link_received"),
    AppOpened("app_opened"),
    Confirmed("confirmed"),
    LinkAccountResult("link_account_result"),
    ManualLinkingChoice("manual_linking")
    ;

    public final String eventName;

    UaePassEventType(String eventName) {
        this.eventName = eventName;
    }
}
