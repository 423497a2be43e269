/*
 * Common contract for an audio output: a numeric type code plus a display name.
 */
package com.mimezo.audio;

public interface AudioDevice {

    int getType();

    String getName();
}
