package com.mimezo.tasks2;

/**
 * The app-wide settings the screens read and set statically.
 */
public class GridSettings {

    /** The path of the storage volume chosen for the cache; null or empty means the first one. */
    public static String storageCacheDir;
}
