/*
 * Display choices for PageIndicatorView, picked by its updateMode.
 */
package com.mimezo.components;

public enum PageIndicatorMode {
   Counter,
   Indicators,
   Hidden;
}
