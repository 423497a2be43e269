/*
 * Marker interface for icon sources such as IconResId; it declares no methods.
 */
package com.mimezo.chip;

public interface IconSource {
}
