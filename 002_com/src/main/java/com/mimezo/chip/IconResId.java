/*
 * Icon source that names a drawable resource id; equality and hashing use only the id, so two
 * instances with the same id are equal.
 */
package com.mimezo.chip;

public final class IconResId implements IconSource {
    public final int resId;

    public IconResId(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IconResId) && this.resId == ((IconResId) obj).resId;
    }

    @Override
    public final int hashCode() {
        // For id 5 the hash is 5 * 31 + 1231 = 1386.
        return (this.resId * 31) + 1231;
    }

    @Override
    public final String toString() {
        return "IconResId(id=" + this.resId + ", fitMaterialGuidelines=true)";
    }
}
