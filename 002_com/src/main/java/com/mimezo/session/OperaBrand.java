/*
 * Opera brand with fixed primary and secondary colour ints, used through INSTANCE by OperaSession.
 */
package com.mimezo.session;

public final class OperaBrand implements Brand {
    public static final OperaBrand INSTANCE = new OperaBrand();
    private static final int primaryColor = -7143408;
    private static final int secondaryColor = -9514;

    public OperaBrand() {
    }

    /**
     * Class-only equality, so every OperaBrand equals INSTANCE and shares one hash.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OperaBrand);
    }

    public int hashCode() {
        return 1196741676;
    }

    /**
     * Same text as OperaSession.toString, though the two never compare equal.
     */
    public String toString() {
        return "Opera";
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
