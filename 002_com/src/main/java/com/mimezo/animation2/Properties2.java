/*
 * Holds one shared IntProperty named "alpha", built for the int type.
 */
package com.mimezo.animation2;

import com.mimezo.tasks.IntProperty;

public abstract class Properties2 {
    public static final IntProperty ALPHA = new IntProperty(Integer.TYPE, "alpha", 10);

}
