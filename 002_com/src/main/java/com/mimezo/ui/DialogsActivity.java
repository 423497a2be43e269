package com.mimezo.ui;

/**
 * Stands in for the chat list (the main screen the app opens after login), which no file holds: a
 * plain screen with an empty view, so that the login and the navigation that lead to it can run.
 */
public class DialogsActivity extends StandInScreen {
}
