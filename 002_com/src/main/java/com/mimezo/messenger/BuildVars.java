package com.mimezo.messenger;

/** Build flags. */
public class BuildVars {
    public static boolean DEBUG_VERSION = false;
}
