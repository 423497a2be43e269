/*
 * Linux brand with fixed primary and secondary colour ints, shared as INSTANCE by UbuntuSession.
 */
package com.mimezo.session;

public final class LinuxBrand implements Brand {
    public static final LinuxBrand INSTANCE = new LinuxBrand();
    private static final int primaryColor = -16769239;
    private static final int secondaryColor = -4396545;

    public LinuxBrand() {
    }

    /**
     * Class-only equality: any LinuxBrand equals INSTANCE, consistent with the constant hash code
     * returned below.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof LinuxBrand);
    }

    public int hashCode() {
        return 1193771341;
    }

    public String toString() {
        return "Linux";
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
