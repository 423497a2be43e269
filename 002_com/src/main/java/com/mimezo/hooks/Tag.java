/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.mimezo.hooks;

public interface Tag {
}
