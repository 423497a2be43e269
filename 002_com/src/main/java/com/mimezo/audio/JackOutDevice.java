package com.mimezo.audio;

public final class JackOutDevice implements WiredAudioDevice {
    public static final JackOutDevice instance = new JackOutDevice();

    @Override
    public final int getType() {
        return 2;
    }

    /**
     * Equality is by class, so it never equals JackInDevice. The fixed hash stays consistent with
     * that rule.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean sameType = object instanceof JackOutDevice;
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
        return 67707329;
    }

    @Override
    public final String toString() {
        return "JackOut";
    }
}
