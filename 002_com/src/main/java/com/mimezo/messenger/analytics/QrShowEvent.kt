/*
 * Analytics event named "qr_show" that records which kind of QR code was shown, where it was shown
 * from and the encoded string.
 */
package com.mimezo.messenger.analytics

public class QrShowEvent(
    private val type: Type,
    private val source: String,
    private val value: String
) : Event(name = "qr_show") {
    /**
     * Unlike the nullable fields of the captcha and update events, source and value are non-null
     * Strings, so they are never null here.
     */
    public override val properties: AnalyticsProperties = props()
        .put("type", type.typeName)
        .put("source", source)
        .put("value", value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrShowEvent) return false
        if (type != other.type) return false
        if (source != other.source) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines type, source and value in that order with a factor of 31, covering the
        // same three fields that equals compares.
        var result = type.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrShowEvent(type=$type, source=$source, value=$value)"
    }

    public enum class Type(
        public val typeName: String
    ) {
        Login(typeName = "login"),
        Contact(typeName = "contact"),
        Chat(typeName = "chat"),
        Channel(typeName = "channel");
    }
}
