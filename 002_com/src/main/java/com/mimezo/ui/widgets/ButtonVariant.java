/*
 * Lists six button style variants, in the declared order.
 */
package com.mimezo.ui.widgets;

public enum ButtonVariant {
    Elevated,
    Filled,
    Tonal,
    Outlined,
    OutlinedError,
    Text
}
