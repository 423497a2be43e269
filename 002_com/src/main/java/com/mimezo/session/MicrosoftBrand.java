/*
 * Microsoft brand with fixed primary and secondary colour ints, shared as INSTANCE by
 * WindowsSession and EdgeSession.
 */
package com.mimezo.session;

public final class MicrosoftBrand implements Brand {
    public static final MicrosoftBrand INSTANCE = new MicrosoftBrand();
    private static final int primaryColor = -16769488;
    private static final int secondaryColor = -3414273;

    public MicrosoftBrand() {
    }

    /**
     * Equal to any MicrosoftBrand regardless of how it was built, matching the constant hashCode
     * below.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MicrosoftBrand);
    }

    public int hashCode() {
        return -1028354873;
    }

    public String toString() {
        return "Microsoft";
    }

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public int getSecondaryColor() {
        return secondaryColor;
    }
}
