/*
 * Analytics event named "app_update" that records a step of the update flow and whether the update
 * is mandatory, where mandatory may be unknown (null).
 */
package com.mimezo.messenger.analytics

public class AppUpdateEvent(
    private val state: State,
    private val mandatory: Boolean?
) : Event(name = "app_update") {
    /**
     * The nullable mandatory flag is passed to put as it is, so a null value is handed on rather
     * than turned into false.
     */
    public override val properties: AnalyticsProperties = props()
        .put("state", state.stateName)
        .put("mandatory", mandatory)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateEvent) return false
        if (state != other.state) return false
        if (mandatory != other.mandatory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // A null mandatory contributes 0, so for example Done with a null flag hashes to 31 times
        // Done's hash.
        result = 31 * result + (mandatory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppUpdateEvent(state=$state, mandatory=$mandatory)"
    }

    public enum class State(
        public val stateName: String
    ) {
        Done(stateName = "done"),
        StartDownload(stateName = "start_download"),
        Install(stateName = "install"),
        CheckUpdate(stateName = "check_update");
    }
}
