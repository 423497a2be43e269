package com.mimezo.content;

/**
 * What a url's LoadState holds: still waiting to load, or its content.
 */
public enum StateType {
    Loading,
    Content
}
