/*
 * Analytics event for the start of sign-in that reports whether it is multi-account and which flow
 * type began.
 */
package com.mimezo.messenger.analytics

data class AuthStartEvent constructor(
    private val multiAccount: Boolean,
    private val type: Type
) : Event("auth_start") {
    override val properties: AnalyticsProperties = props()
        .put("multi_account", multiAccount)
        .put("type", type.typeName)

    enum class Type constructor(
        val typeName: String
    ) {
        ChangePhone("change_phone"),
        Login("login");
    }
}
