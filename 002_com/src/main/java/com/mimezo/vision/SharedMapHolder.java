/*
 * Holds one static HashMap shared across all subclasses in the process.
 */
package com.mimezo.vision;

import java.io.Closeable;
import java.util.HashMap;

public abstract class SharedMapHolder implements Closeable {
    public static final HashMap sharedMap = new HashMap();
}
