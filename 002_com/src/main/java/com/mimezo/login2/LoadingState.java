/*
 * Three states; ordinals follow declaration order: Timer 0, Error 1, Loading 2.
 */
package com.mimezo.login2;

public enum LoadingState {
    Timer,
    Error,
    Loading
}
