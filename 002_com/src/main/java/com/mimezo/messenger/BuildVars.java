package com.mimezo.messenger;

/** Build flags. */
public class BuildVars {
    public static boolean DEBUG_VERSION = false;
    public static boolean DEBUG_PRIVATE_VERSION = false;
    public static boolean LOGS_ENABLED = false;
    public static boolean LOGS_NETWORK_ENABLED = false;
    public static boolean BUSINESS = false;
    public static boolean NO_SCOPED_STORAGE = false;
    public static boolean ALLOW_DISCOVER = true;
    public static boolean DISCOVER_NATIVE_INPUT = false;
    public static int BUILD_VERSION = 1;
    public static String BUILD_VERSION_STRING = "1.0";
    /** The app's id and hash at the server, sent with the login code request; none is issued for this build. */
    public static int APP_ID = 0;
    public static String APP_HASH = "";
}
