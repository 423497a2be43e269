/*
 * Common type of the values SoundPlayer keeps in its state field.
 */
package com.mimezo.calls;

public interface SoundState {
}
