package com.mimezo.events;

/**
 * value becomes the "type" param of QrShowEvent.
 */
public enum QrShowType {
    Login("login"),

    Contact("contact"),

    Chat("chat"),

    Channel("channel"),
    ;

    public final String value;

    private QrShowType(String value) {
        this.value = value;
    }
}
