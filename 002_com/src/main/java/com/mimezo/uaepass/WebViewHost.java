/*
 * Member-less interface typing WebViewView.listener; click handling casts that listener to
 * UaepassBottomSheet.
 */
package com.mimezo.uaepass;

public interface WebViewHost {
}
