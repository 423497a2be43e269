/*
 * Process-wide singleton holding two untyped HashMaps, items and indexes, both initially empty.
 */
package com.mimezo.filepicker;

import java.util.HashMap;

public final class FileRegistry {

    public static final FileRegistry INSTANCE = new FileRegistry();
    public final HashMap items = new HashMap();
    public final HashMap indexes = new HashMap();
}
