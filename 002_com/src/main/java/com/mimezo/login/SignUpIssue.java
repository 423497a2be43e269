/*
 * A login error kind that also supplies a display title.
 */
package com.mimezo.login;

public interface SignUpIssue extends LoginError {

    String getTitle();
}
