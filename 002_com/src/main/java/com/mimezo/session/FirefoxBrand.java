/*
 * Firefox brand with fixed primary and secondary colour ints, used through INSTANCE by
 * FirefoxSession.
 */
package com.mimezo.session;

public final class FirefoxBrand implements Brand {
    public static final FirefoxBrand INSTANCE = new FirefoxBrand();
    private static final int primaryColor = -13626368;
    private static final int secondaryColor = -9018;

    public FirefoxBrand() {
    }

    /**
     * Every FirefoxBrand equals INSTANCE and shares one constant hash code.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FirefoxBrand);
    }

    public int hashCode() {
        return -568860430;
    }

    /**
     * Prints the same text as FirefoxSession, yet the two never compare equal because equality
     * checks the class.
     */
    public String toString() {
        return "Firefox";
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
