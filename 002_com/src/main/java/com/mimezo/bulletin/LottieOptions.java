/*
 * Option for the bulletin's 24 dp Lottie icon: createBulletin adds the icon whenever an instance
 * is present and plays it reversed when reverse is true. Equality depends only on reverse.
 */
package com.mimezo.bulletin;

public final class LottieOptions {
    public final boolean reverse;

    public LottieOptions(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LottieOptions) {
                LottieOptions lottie = (LottieOptions) other;
                return this.reverse == lottie.reverse;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash values 1231 and 1237 for reverse, added to a fixed constant and
        // multiplied by 31.
        return (1655834312 + (this.reverse ? 1231 : 1237)) * 31;
    }

    @Override
    public final String toString() {
        return "Lottie(resId=2131623992, reverse=" + this.reverse + ", backgroundColor=null)";
    }

}
