/*
 * Lifecycle of the audio device manager; in Stopped, DeviceCallback ignores communication-device
 * changes.
 */
package com.mimezo.audio2;

public enum ManagerState {
    Started,
    Stopped
}
