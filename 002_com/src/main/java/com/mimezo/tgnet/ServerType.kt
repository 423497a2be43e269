/*
 * Maps a host and port to a server type: the first address is Prod on any port, the second address
 * needs port 9009 or 19009, and anything else is Other.
 */
package com.mimezo.tgnet

enum class ServerType {
    Prod, Stage, PreStage, Other;

    companion object {
        fun from(server: String, port: Int): ServerType {
            return if (server == "203.0.113.1") {
                Prod
            } else if (server == "203.0.113.2" && port == 9009) {
                Stage
            } else if (server == "203.0.113.2" && port == 19009) {
                PreStage
            } else {
                Other
            }
        }
    }
}
