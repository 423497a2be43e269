package com.mimezo.messenger.jni;

public class NativeLoaderJni {
    /**
     * Native entry point that takes the data, APK and library paths and a class loader.
     */
    public static native void nativeInit(String dataDir, String APKDir, String libraryLocation, ClassLoader classLoader);
}
