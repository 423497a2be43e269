/*
 * Video source that reports its frame size, as camera and screen captures do.
 */
package com.mimezo.calls;

public interface VideoCapture extends VideoSource2 {
    int getHeight();

    int getWidth();
}
