/*
 * Kinds of QR scan, each carrying the snake_case text QrScanEvent puts under "type".
 */
package com.mimezo.events;

public enum QrScanType {
    Login("login"),

    OAuthLogin("oauth_login"),

    Contact("contact"),

    Chat("chat"),

    Channel("channel"),
    ;

    public final String value;

    private QrScanType(String value) {
        this.value = value;
    }
}
