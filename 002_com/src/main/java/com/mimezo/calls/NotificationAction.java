/*
 * Marker for the next step of a notification-permission request: either asking for it or opening
 * settings.
 */
package com.mimezo.calls;

public interface NotificationAction {
}
