/*
 * One static HashMap, created at class load, shared by every user of this class.
 */
package com.mimezo.vision;

import java.util.HashMap;

public abstract class SharedMapRegistry {
    public static final HashMap sharedMap = new HashMap();
}
