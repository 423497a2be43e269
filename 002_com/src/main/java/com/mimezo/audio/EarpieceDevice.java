package com.mimezo.audio;

public final class EarpieceDevice implements AudioDevice {
    public static final EarpieceDevice instance = new EarpieceDevice();

    @Override
    public final int getType() {
        return 3;
    }

    /**
     * Equality is by class, so any EarpieceDevice equals the shared instance. The constant hash
     * code stays consistent with that rule.
     */
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            boolean sameType = object instanceof EarpieceDevice;
            if (sameType) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "Earpiece";
    }

    @Override
    public final int hashCode() {
        return -45920843;
    }

    @Override
    public final String toString() {
        return "Earpiece";
    }
}
