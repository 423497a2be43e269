/*
 * Other brand with fixed primary and secondary colour ints, shared as INSTANCE by
 * DesktopOtherSession and WebOtherSession.
 */
package com.mimezo.session;

public final class OtherBrand implements Brand {
    public static final OtherBrand INSTANCE = new OtherBrand();
    private static final int primaryColor = -14280192;
    private static final int secondaryColor = -8294;

    public OtherBrand() {
    }

    /**
     * Any OtherBrand equals INSTANCE, consistent with the constant hash code returned below.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtherBrand);
    }

    public int hashCode() {
        return 1196863337;
    }

    public String toString() {
        return "Other";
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
