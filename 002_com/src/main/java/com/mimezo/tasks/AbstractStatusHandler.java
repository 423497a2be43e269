/*
 * Declares the status display contract: reset, show a message with retry, cancel and success
 * flags, and set a title.
 */
package com.mimezo.tasks;

public abstract class AbstractStatusHandler extends StatusHandlerBase {
    @Override
    public abstract void reset();
    public abstract void showMessage(String message, String status, boolean showRetry, boolean cancelable, boolean success);
    public abstract void setTitle(String title);
}
