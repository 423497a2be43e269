/*
 * Identifies a field by its name plus a map of properties keyed by annotation class. Two
 * descriptors are equal only when both name and map match.
 */
package com.mimezo.encoding;

import com.mimezo.credential.CanvasListener;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    /**
     * Returns a CanvasListener built with 1, not a FieldDescriptor.
     */
    public static CanvasListener named(String str) {
        return new CanvasListener(str, 1);
    }

    /**
     * Has no properties, so it equals any other of() descriptor with the same name.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public final Annotation getAnnotation(Class cls) {
        // Returns null when no entry exists for the class; a value that is not an Annotation
        // throws ClassCastException.
        return (Annotation) this.properties.get(cls);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FieldDescriptor)) {
                return false;
            }
            FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
            if (!this.name.equals(fieldDescriptor.name) || !this.properties.equals(fieldDescriptor.properties)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same two fields as equals; an empty map hashes to 0, so of("id") hashes to
        // "id".hashCode() * 31.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // Only the map's values are shown, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
