/*
 * Member-less marker interface shared by the package's authentication state classes.
 */
package com.mimezo.uaepass;

public interface AuthState {
}
