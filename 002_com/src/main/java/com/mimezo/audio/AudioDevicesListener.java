package com.mimezo.audio;

import java.util.List;

public interface AudioDevicesListener {
    /**
     * Raw List, so element types are not checked at compile time.
     */
    void onDevicesChanged(List list, AudioDevice audioDevice);
}
