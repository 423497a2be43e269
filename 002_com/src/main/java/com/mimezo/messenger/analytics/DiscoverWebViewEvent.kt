/*
 * Event whose name is supplied by the caller; app goes under the key $app and the parameters JSON
 * is merged into the properties.
 */
package com.mimezo.messenger.analytics

import org.json.JSONObject

internal data class DiscoverWebViewEvent(
    override val name: String,
    val app: String?,
    val parameters: JSONObject?,
) : Event(name) {
    override val properties = props()
        .put("\$app", app)
        .merge(AnalyticsProperties(parameters))
}
