package com.mimezo.messenger

object AppConstants {

    object Server {
        /** No file names the production server's port; the TLS port is taken. */
        const val PROD_PORT = 443

        /**
         * The setting (a system property) that points every server at one host instead of the
         * addresses in tgnet.ServerInfo; set empty it means this machine (127.0.0.1). Runs and
         * tests set it, so none of them reaches a fixed address.
         */
        const val HOST_PROPERTY = "mimezo.server.host"

        /** The setting (a system property) for the server's port; when set, it takes the place of the ServerInfo's port. */
        const val PORT_PROPERTY = "mimezo.server.port"
    }

    object Crash {
        /** The setting (a system property) naming where crash reports go (a Sentry DSN); unset, none are sent. */
        const val DSN_PROPERTY = "mimezo.crash.dsn"
    }
}
