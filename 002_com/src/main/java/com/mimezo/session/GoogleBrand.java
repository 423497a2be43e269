/*
 * Google brand with fixed primary and secondary colour ints, shared as INSTANCE by AndroidSession
 * and ChromeSession.
 */
package com.mimezo.session;

public final class GoogleBrand implements Brand {
    public static final GoogleBrand INSTANCE = new GoogleBrand();
    private static final int primaryColor = -16768754;
    private static final int secondaryColor = -10616927;

    public GoogleBrand() {
    }

    /**
     * Equal to any GoogleBrand, which matches the constant hashCode below.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof GoogleBrand);
    }

    public int hashCode() {
        return -1785382656;
    }

    public String toString() {
        return "Google";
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
