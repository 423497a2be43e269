/*
 * Declares an empty public class with no fields or methods.
 */
package com.mimezo.messenger.camera;

public class DefaultCameraAPI {
}
