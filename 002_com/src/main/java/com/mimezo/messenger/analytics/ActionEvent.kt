/*
 * Analytics event named "action" that records which screen target a user acted on and which action
 * it was, both sent as their string names.
 */
package com.mimezo.messenger.analytics

public class ActionEvent(
    private val target: OpenEvent.Target,
    private val action: Action
) : Event(name = "action") {
    /**
     * Built once at construction, so the target's targetName and the action's action string are
     * the values analytics receives.
     */
    public override val properties: AnalyticsProperties = props()
        .put("target", target.targetName)
        .put("action", action.action)

    /**
     * Equality looks only at target and action, because the event name is the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEvent) return false
        if (target != other.target) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEvent(target=$target, action=$action)"
    }

    public enum class Action(
        public val action: String
    ) {
        SendPhone(action = "send_phone"),
        ChangeSendPhone(action = "change_send_phone"),
        SendCode(action = "send_code"),
        ResendCode(action = "resend_code");
    }
}
