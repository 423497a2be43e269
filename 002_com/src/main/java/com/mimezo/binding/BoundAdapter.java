/*
 * Names an adapter class, readable at runtime, with a null-safe flag that defaults to true.
 */
package com.mimezo.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BoundAdapter {
    boolean nullSafe() default true;

    Class value();
}
