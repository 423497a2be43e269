/*
 * Direction that SlidingPager uses to pick its start and end frames.
 */
package com.mimezo.animation3;

public enum SlideDirection {
    StartToEnd,
    EndToStart
}
