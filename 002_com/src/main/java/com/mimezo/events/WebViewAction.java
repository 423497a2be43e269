/*
 * Lists five web-view and bottom-sheet actions, each paired with a fixed snake_case string held in
 * its public key field.
 */
package com.mimezo.events;

public enum WebViewAction {
    WebViewCloseButton("webview_close_button"),

    WebViewCancel("webview_cancel"),

    WebViewFailureUrl("webview_failure_url"),

    RemoteDecline("remote_decline"),

    BottomSheetBackPressed("bottom_sheet_back_pressed");

    public final String key;

    WebViewAction(final String message) {
        key = message;
    }
}
