/*
 * Three constants with no fields or behavior; their ordinals run 0 to 2.
 */
package com.mimezo.fragments;

public enum TransitionPolicy {
    DisallowInTransition,
    AllowInTransition,
    AllowAfterTransition
}
