/*
 * Event named install that carries install attribution data: the referrer, a legacy flag,
 * timestamps in seconds for the click and for the install begin, each given in both a plain and a
 * server variant, and three ag time strings.
 */
package com.mimezo.messenger.analytics

internal data class InstallEvent(
    val referrer: String?,
    val legacy: Boolean?,
    val clickTimestampSeconds: Long?,
    val clickTimestampServerSeconds: Long?,
    val installBeginTimestampSeconds: Long?,
    val installBeginTimestampServerSeconds: Long?,
    val agEnterTime: String?,
    val agInstallTime: String?,
    val agDownloadTime: String?,
) : Event("install") {
    /**
     * Each constructor field is put under its own snake_case key, and nullable values are passed
     * to put unchanged.
     */
    override val properties = props()
        .put("referrer", referrer)
        .put("legacy", legacy)
        .put("click_timestamp_seconds", clickTimestampSeconds)
        .put("click_timestamp_server_seconds", clickTimestampServerSeconds)
        .put("install_begin_timestamp_seconds", installBeginTimestampSeconds)
        .put("install_begin_timestamp_server_seconds", installBeginTimestampServerSeconds)
        .put("ag_enter_time", agEnterTime)
        .put("ag_install_time", agInstallTime)
        .put("ag_download_time", agDownloadTime)
}
