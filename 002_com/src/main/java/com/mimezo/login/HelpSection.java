/*
 * Enumerates four sections in ordinal order: Title, Subtitle, CodeView, HelpView.
 */
package com.mimezo.login;

public enum HelpSection {
    Title,
    Subtitle,
    CodeView,
    HelpView
}
