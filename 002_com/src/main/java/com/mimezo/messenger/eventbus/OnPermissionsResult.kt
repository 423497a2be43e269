/*
 * Event wrapping a PermissionResult, written as a plain class whose equals, hashCode and toString
 * depend on result alone, so two instances with equal results compare equal.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.core.manager.permissions.PermissionResult

class OnPermissionsResult(val result: PermissionResult) : EventBus.Event, EventBus.EventKey {
    companion object : EventBus.EventKey
    /**
     * Although the class itself implements EventKey, instances return the companion object here,
     * so they all share one key.
     */
    override val companion: Companion = OnPermissionsResult

    override fun toString(): String {
        return "OnPermissionsResult(result=$result)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPermissionsResult) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }
}
