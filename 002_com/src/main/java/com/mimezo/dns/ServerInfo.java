/*
 * Immutable description of one server: its environment type, IP address and port, plus an
 * "address:port" endpoint string built once in the constructor. equals and hashCode use only type,
 * address and port; endpoint is derived from the last two, so equal instances always have equal
 * endpoints.
 */
package com.mimezo.dns;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;

public final class ServerInfo {
    public final InetAddress address;
    public final String endpoint;
    public final int port;
    public final ServerType type;

    public ServerInfo(ServerType serverType, InetAddress inetAddress, int port) {
        this.type = serverType;
        this.address = inetAddress;
        this.port = port;
        this.endpoint = inetAddress.getHostAddress() + ":" + port;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServerInfo) {
                ServerInfo serverInfo = (ServerInfo) obj;
                return this.type == serverInfo.type && Intrinsics.areEqual(this.address, serverInfo.address) && this.port == serverInfo.port;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same fields as equals: ((type * 31) + address) * 31 + port.
        return ((this.address.hashCode() + (this.type.hashCode() * 31)) * 31) + this.port;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServerInfo(type=");
        sb.append(this.type);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", port=");
        return ToStringHelper.appendIntAndBuild(sb, this.port, ')');
    }
}
