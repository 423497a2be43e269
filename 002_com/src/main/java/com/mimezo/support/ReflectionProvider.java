/*
 * Declares per-class reflection lookups: an accessor method for a field, a constructor, the field
 * names, and an availability check.
 */
package com.mimezo.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionProvider {
    public abstract Method getAccessor(Class cls, Field field);

    public abstract Constructor getConstructor(Class cls);

    public abstract String[] getFieldNames(Class cls);

    public abstract boolean isAvailable(Class cls);
}
