/*
 * Marker type for login states, such as ReadyUri, which carries a URI.
 */
package com.mimezo.login;

public interface LoginState {
}
