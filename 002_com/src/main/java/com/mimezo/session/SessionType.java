package com.mimezo.session;

/**
 * Kind of device or browser a signed-in session runs on: its brand colours, its icon and its
 * animated icon. Each kind is a subclass with one shared instance.
 */
public abstract class SessionType {
    public final Brand brand;
    public final int iconRes;
    public final int lottieRes;

    public SessionType(Brand brand, int iconRes, int lottieRes) {
        this.brand = brand;
        this.iconRes = iconRes;
        this.lottieRes = lottieRes;
    }
}
