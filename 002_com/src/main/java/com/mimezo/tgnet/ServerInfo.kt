/*
 * Describes a server endpoint by type, resolved address and port. from resolves a host string and
 * returns null when the host is unknown. prod, stage and preStage build a new instance on each
 * access and resolve the host every time. A set host system property replaces their built-in host,
 * and an empty property value means the loopback host.
 */
package com.mimezo.tgnet

import com.mimezo.messenger.AppConstants
import java.net.InetAddress
import java.net.UnknownHostException

class ServerInfo(
    val type: ServerType,
    val address: InetAddress,
    val port: Int
) {
    /**
     * Computed once at construction, so port 9009 gives the resolved host address followed by
     * ":9009".
     */
    val addressString = "${address.hostAddress}:$port"

    /**
     * addressString is left out because it derives from address and port.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerInfo) return false

        if (type != other.type) return false
        if (address != other.address) return false
        if (port != other.port) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + port
        return result
    }

    override fun toString(): String {
        return "ServerInfo(type=$type, address=$address, port=$port)"
    }

    companion object {
        fun from(server: String, port: Int): ServerInfo? {
            try {
                // Only UnknownHostException is caught here; anything else passes to the caller.
                val address = InetAddress.getByName(server)
                val type = ServerType.from(server, port)
                return ServerInfo(
                    type = type,
                    address = address,
                    port = port
                )
            } catch (error: UnknownHostException) {
                return null
            }
        }

        /** The [given] address, or the host the setting AppConstants.Server.HOST_PROPERTY names. */
        private fun host(given: String): String =
            System.getProperty(AppConstants.Server.HOST_PROPERTY)?.ifEmpty { "127.0.0.1" } ?: given

        /**
         * Unlike from, an unresolvable host makes this getter throw UnknownHostException.
         */
        val prod: ServerInfo get() {
            return ServerInfo(
                type = ServerType.Prod,
                address = InetAddress.getByName(host("203.0.113.10")),
                port = AppConstants.Server.PROD_PORT
            )
        }

        val stage: ServerInfo get() {
            return ServerInfo(
                type = ServerType.Stage,
                address = InetAddress.getByName(host("203.0.113.20")),
                port = 9009
            )
        }

        /**
         * Uses the same host as stage and differs only in port 19009.
         */
        val preStage: ServerInfo get() {
            return ServerInfo(
                type = ServerType.PreStage,
                address = InetAddress.getByName(host("203.0.113.20")),
                port = 19009
            )
        }
    }
}
