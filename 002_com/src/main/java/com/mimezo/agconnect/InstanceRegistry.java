/*
 * Holds one process-wide map of instances in a static field.
 */
package com.mimezo.agconnect;

import java.util.HashMap;

public abstract class InstanceRegistry {
    public static final HashMap INSTANCES = new HashMap<>();
}
