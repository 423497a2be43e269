/*
 * Marker type for login results; AuthAdapter chooses rows by its implementing class.
 */
package com.mimezo.login;

public interface AuthResult {
}
