package com.mimezo.push;

public enum PushProvider {
    Firebase(2),
    Huawei(13);

    /**
     * Created once, when the enum class initializes.
     */
    public static final PushDispatcher FACTORY = new PushDispatcher();

    // Numeric push type of the provider.
    public final int pushType;

    PushProvider(int pushType) {
        this.pushType = pushType;
    }
}
