package com.mimezo.audio;

public final class SpeakerphoneDevice implements AudioDevice {
    public static final SpeakerphoneDevice instance = new SpeakerphoneDevice();

    @Override
    public final int getType() {
        return 4;
    }

    /**
     * Equality is by class, so any SpeakerphoneDevice equals the shared instance. The constant
     * hash stays consistent with that.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean sameType = object instanceof SpeakerphoneDevice;
            if (sameType) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "Speakerphone";
    }

    @Override
    public final int hashCode() {
        return -497896788;
    }

    @Override
    public final String toString() {
        return "Speakerphone";
    }
}
