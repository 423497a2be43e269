/*
 * Member-free supertype for video sources such as VideoCapture.
 */
package com.mimezo.calls;

public interface VideoSource2 {
}
