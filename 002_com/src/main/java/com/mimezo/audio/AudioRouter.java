package com.mimezo.audio;

import java.util.List;

import com.mimezo.logging.TaggedLogging;

/**
 * AudioRouterProvider picks the implementation by SDK level and shares one instance.
 */
public interface AudioRouter extends TaggedLogging {

    void addDeviceListener(AudioDevicesListener audioDevicesListener);

    void selectDevice(AudioDevice audioDevice);

    void resetRouting();

    List getAvailableDevices();

    AudioDevice getActiveDevice();

    void removeDeviceListener(AudioDevicesListener audioDevicesListener);
}
