/*
 * Base for every analytics event: a name, optional properties and time, and a volatile flag.
 */
package com.mimezo.messenger.analytics

sealed class Event(open val name: String) {
    open val properties: AnalyticsProperties? = null

    open val eventTime: Int? = null

    open val volatile = false

    fun props() = AnalyticsProperties()

    /**
     * Because of the safe call, events whose properties are null come back without a flow_id.
     */
    fun withFlowId(flowId: Int?): Event = apply {
        properties?.put("flow_id", flowId)
    }
}
