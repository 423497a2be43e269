/*
 * Carries a name plus optional alternate names, readable at runtime through reflection.
 */
package com.mimezo.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {
    String[] alternate() default {};

    String value();
}
