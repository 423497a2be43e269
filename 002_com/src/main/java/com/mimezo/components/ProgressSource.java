/*
 * Contract for any type that can supply its current ProgressData.
 */
package com.mimezo.components;

public interface ProgressSource {
    ProgressData getProgressData();
}
