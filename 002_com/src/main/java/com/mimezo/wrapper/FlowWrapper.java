/*
 * AudioDeviceHandler subclass that adds nothing; it only passes the AudioDeviceManager to its
 * parent's constructor.
 */
package com.mimezo.wrapper;

import com.mimezo.callaudio.AudioDeviceHandler;
import com.mimezo.callaudio.AudioDeviceManager;

public final class FlowWrapper extends AudioDeviceHandler {
    public FlowWrapper(AudioDeviceManager audioDeviceManager) {
        super(audioDeviceManager);
    }
}
