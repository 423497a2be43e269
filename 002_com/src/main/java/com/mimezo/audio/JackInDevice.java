package com.mimezo.audio;

public final class JackInDevice implements WiredAudioDevice {
    public static final JackInDevice instance = new JackInDevice();

    @Override
    public final int getType() {
        return 2;
    }

    /**
     * Equality is by class only, so it never equals JackOutDevice, even though both report type 2
     * and the name Wired Headset. Only toString tells the two apart in logs.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean sameType = object instanceof JackInDevice;
            if (sameType) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "Wired Headset";
    }

    @Override
    public final int hashCode() {
        return 636452252;
    }

    @Override
    public final String toString() {
        return "JackInOut";
    }
}
