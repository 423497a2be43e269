package com.mimezo.audio;

/**
 * getName gives the category, for example "Bluetooth", while getDeviceName gives the specific
 * device.
 */
public interface NamedAudioDevice extends AudioDevice {
    String getDeviceName();
}
