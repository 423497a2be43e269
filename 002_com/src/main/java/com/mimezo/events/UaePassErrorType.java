/*
 * Names where a UaePass failure arose, each mapped to the string sent as the error type.
 */
package com.mimezo.events;

public enum UaePassErrorType {
    AuthLinkError("auth_link_error"),
    LinkAccountError("link_account_error"),
    SignInError("sign_in_error"),
    WebViewError("webview_error");

    public final String eventName;

    UaePassErrorType(String eventName) {
        this.eventName = eventName;
    }
}
