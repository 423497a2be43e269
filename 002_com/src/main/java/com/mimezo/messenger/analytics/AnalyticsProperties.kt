/*
 * Wraps a JSONObject as a chainable property set for analytics events. Every put returns this so
 * calls can be chained, and merge copies another set's top-level entries into this one.
 */
package com.mimezo.messenger.analytics

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import org.json.JSONException
import org.json.JSONObject

class AnalyticsProperties {
    private val value: JSONObject

    constructor() {
        this.value = JSONObject()
    }

    constructor(v: JSONObject?) {
        this.value = v ?: JSONObject()
    }

    /**
     * A null value leaves the key untouched rather than removing it; the other nullable overloads
     * behave the same way.
     */
    fun put(key: String, value: String?): AnalyticsProperties {
        try {
            if (null != value) {
                this.value.put(key, value)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return this
    }

    fun put(key: String, value: Int?): AnalyticsProperties {
        try {
            if (null != value) {
                this.value.put(key, value)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return this
    }

    /**
     * This overload has no null check. JSONObject rejects NaN and infinite doubles, which surfaces
     * here as a RuntimeException.
     */
    fun put(key: String, value: Double): AnalyticsProperties {
        try {
            this.value.put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return this
    }

    fun put(key: String, value: Long?): AnalyticsProperties {
        try {
            if (null != value) {
                this.value.put(key, value)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return this
    }

    fun put(key: String, value: Boolean?): AnalyticsProperties {
        try {
            if (null != value) {
                this.value.put(key, value)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return this
    }

    /**
     * Existing keys are overwritten by the other set's values. A key that fails to copy is logged
     * and skipped, and the remaining keys still merge.
     */
    fun merge(other: AnalyticsProperties): AnalyticsProperties {
        val otherJson = other.value
        val otherKeys = otherJson.keys()
        while (otherKeys.hasNext()) {
            val otherKey = otherKeys.next()
            try {
                this.value.put(otherKey, otherJson.get(otherKey))
            } catch (e: JSONException) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger.default.critical("Unable to merge JSON parameters", e)
                }
            }
        }
        return this
    }

    /**
     * Returns the wrapped object itself, so changes made through it show up in this set.
     */
    fun getValue(): JSONObject {
        return value
    }
}
