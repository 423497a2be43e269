package com.mimezo.ui;

/**
 * Stands in for the chat screen, which no file holds: a plain screen with an empty view and the
 * undo bar the debug menu shows on it.
 */
public class ChatActivity extends StandInScreen {
}
