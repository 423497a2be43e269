package com.mimezo.events;

/**
 * value becomes the "state" param of AppUpdateEvent.
 */
public enum UpdateStatus {
    Done("done"),

    StartDownload("start_download"),

    Install("install"),

    CheckUpdate("check_update"),
    ;

    public final String value;

    private UpdateStatus(String value) {
        this.value = value;
    }
}
