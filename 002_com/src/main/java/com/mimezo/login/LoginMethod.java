/*
 * Login modes; AuthAdapter adds Uaepass rows for both non-default modes.
 */
package com.mimezo.login;

public enum LoginMethod {
    Default,
    Uaepass,
    UaepassLinking
}
