/*
 * Distinguishes whether the country search is merely available or has been started.
 */
package com.mimezo.countrysearch;

public enum SearchState {
    SearchAvailable,
    SearchStarted;
}
