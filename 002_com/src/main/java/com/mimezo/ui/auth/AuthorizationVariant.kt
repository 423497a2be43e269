/*
 * Names the three login flows an authorization screen can run in.
 */
package com.mimezo.ui.auth

sealed interface  AuthorizationVariant {
    data object ExistingAccount : AuthorizationVariant
    data class AdditionalAccount(val account: Int) : AuthorizationVariant
    data object FirstLogin : AuthorizationVariant
}
