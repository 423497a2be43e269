package com.mimezo.audio;

/**
 * Marker interface. JackIn, JackOut and both USB devices report type 2.
 */
public interface WiredAudioDevice extends AudioDevice {
}
