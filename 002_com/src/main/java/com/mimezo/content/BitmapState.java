/*
 * Marker interface without methods, implemented by LoadedBitmapState and AnimatingBitmapState.
 */
package com.mimezo.content;

public interface BitmapState {
}
