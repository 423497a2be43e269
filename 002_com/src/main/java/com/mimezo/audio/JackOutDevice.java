package com.mimezo.audio;

/**
 * Type 2 and the name "Wired Headset" both match JackInDevice, so only equals tells the two apart.
 */
public final class JackOutDevice implements WiredAudioDevice {
    public static final JackOutDevice instance = new JackOutDevice();

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean z = object instanceof JackOutDevice;
            boolean z2 = false;
            if (z) {
                return true;
            }
            return z2;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "Wired Headset";
    }

    @Override
    public final int hashCode() {
        return 67707329;
    }

    @Override
    public final String toString() {
        return "JackOut";
    }
}
