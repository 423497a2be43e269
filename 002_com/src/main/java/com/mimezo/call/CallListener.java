/*
 * Marker type for the receiver of native call callbacks; NativeCallInstance casts it to
 * CallManager2.
 */
package com.mimezo.call;

public interface CallListener {
}
