/*
 * Lists three constant animation kinds with no fields or behaviour of their own.
 */
package com.mimezo.tasks2;

public enum AnimationType {
    Gesture,
    ApiAnimation,
    DeveloperAnimation
}
