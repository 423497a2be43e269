/*
 * Apple brand with a fixed pair of colour ints, shared as INSTANCE by the iPhone, iPad, macOS and
 * Safari session kinds.
 */
package com.mimezo.session;

public final class AppleBrand implements Brand {
    public static final AppleBrand INSTANCE = new AppleBrand();
    private static final int primaryColor = -16774046;
    private static final int secondaryColor = -2105089;

    public AppleBrand() {
    }

    /**
     * Equality goes by class alone, so a newly built AppleBrand equals INSTANCE and shares its
     * constant hash.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AppleBrand);
    }

    public int hashCode() {
        return 1183822771;
    }

    public String toString() {
        return "Apple";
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
