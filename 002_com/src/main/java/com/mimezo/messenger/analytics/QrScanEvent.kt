/*
 * Analytics event named "qr_scan" that records what kind of QR code was scanned and the scanned
 * string itself.
 */
package com.mimezo.messenger.analytics

public class QrScanEvent(
    private val type: Type,
    private val value: String
) : Event(name = "qr_scan") {
    /**
     * The raw scanned value is sent unchanged next to the type name.
     */
    public override val properties: AnalyticsProperties = props()
        .put("type", type.typeName)
        .put("value", value)

    /**
     * Two scans are equal only when both the type and the exact value string match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrScanEvent) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrScanEvent(type=$type, value=$value)"
    }

    /**
     * Unlike QrShowEvent.Type this enum includes OAuthLogin, so the two enums cannot be swapped
     * for each other.
     */
    public enum class Type(
        public val typeName: String
    ) {
        Login(typeName = "login"),
        OAuthLogin(typeName = "oauth_login"),
        Contact(typeName = "contact"),
        Chat(typeName = "chat"),
        Channel(typeName = "channel");
    }
}
