/*
 * Call-end analytics action named "call". The constructor stores every call detail and builds a
 * params map that starts with state=end and has one key per detail. getParams returns that map.
 * equals, hashCode and toString work over the stored fields rather than the map.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class EndCallEvent extends Action {
    /**
     * Built once in the constructor and never rebuilt, so it always reflects the constructor
     * arguments.
     */
    public final AnalyticsProperties params;
    public final long callId;
    public final String endReason;
    public final String voipStopReason;
    public final String libraryVersion;
    public final int networkType;
    public final boolean vpnEnabled;
    public final boolean isOutgoing;
    public final boolean isVideo;
    public final int duration;
    public final int connectedDuration;
    public final boolean failed;

    public EndCallEvent(long callId, String endReason, String voipStopReason, String libraryVersion, int networkType, boolean vpnEnabled, boolean isOutgoing, boolean isVideo, int duration, int connectedDuration, boolean failed) {
        super("call");
        // endReason and libraryVersion must not be null and are checked before any field is set,
        // so a null throws and no event is built. voipStopReason may be null and is stored as
        // given.
        Intrinsics.checkNotNullParameter(endReason, "endReason");
        Intrinsics.checkNotNullParameter(libraryVersion, "libraryVersion");
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("state", "end");
        this.callId = callId;
        this.endReason = endReason;
        this.voipStopReason = voipStopReason;
        this.libraryVersion = libraryVersion;
        this.networkType = networkType;
        this.vpnEnabled = vpnEnabled;
        this.isOutgoing = isOutgoing;
        this.isVideo = isVideo;
        this.duration = duration;
        this.connectedDuration = connectedDuration;
        this.failed = failed;
        // callId, networkType, duration and connectedDuration are boxed, while the booleans go in
        // directly. For example, a failed outgoing voice call with duration 65 adds duration=65,
        // is_outgoing=true, is_video=false and failed=true beside the other keys.
        mapProjection.put("call_id", Long.valueOf(callId));
        mapProjection.put("end_reason", endReason);
        mapProjection.put("library_version", libraryVersion);
        mapProjection.put("network_type", Integer.valueOf(networkType));
        mapProjection.put("vpn_enabled", vpnEnabled);
        mapProjection.put("voip_stop_reason", voipStopReason);
        mapProjection.put("is_outgoing", isOutgoing);
        mapProjection.put("is_video", isVideo);
        mapProjection.put("duration", Integer.valueOf(duration));
        mapProjection.put("connected_duration", Integer.valueOf(connectedDuration));
        mapProjection.put("failed", failed);
        this.params = mapProjection;
    }


    @Override
    public AnalyticsProperties getParams() {
        return this.params;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EndCallEvent) {
            EndCallEvent endCallEvent = (EndCallEvent) o;
            // Compares every stored field, with strings compared null-tolerantly. params is
            // skipped because it is derived from these fields.
            return this.callId == endCallEvent.callId && Intrinsics.areEqual(this.endReason, endCallEvent.endReason) && Intrinsics.areEqual(this.voipStopReason, endCallEvent.voipStopReason) && Intrinsics.areEqual(this.libraryVersion, endCallEvent.libraryVersion) && this.networkType == endCallEvent.networkType && this.vpnEnabled == endCallEvent.vpnEnabled && this.isOutgoing == endCallEvent.isOutgoing && this.isVideo == endCallEvent.isVideo && this.duration == endCallEvent.duration && this.connectedDuration == endCallEvent.connectedDuration && this.failed == endCallEvent.failed;
        }
        return false;
    }

    public int hashCode() {
        long j = this.callId;
        // A 31-multiplier chain. callId is folded to an int by xoring its upper and lower 32 bits,
        // and the three strings are mixed in through Serializer.mixHash. Each int is then added,
        // and each boolean adds 1231 for true or 1237 for false, the values Boolean.hashCode uses.
        return ((((((Serializer.mixHash(Serializer.mixHash(Serializer.mixHash(((int) (j ^ (j >>> 32))) * 31, 31, this.endReason), 31, this.voipStopReason), 31, this.libraryVersion) + this.networkType) * 31 + (this.vpnEnabled ? 1231 : 1237)) * 31 + (this.isOutgoing ? 1231 : 1237)) * 31 + (this.isVideo ? 1231 : 1237)) * 31 + this.duration) * 31 + this.connectedDuration) * 31 + (this.failed ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EndCallEvent(callId=");
        sb.append(this.callId);
        sb.append(", endReason=");
        sb.append(this.endReason);
        sb.append(", voipStopReason=");
        sb.append(this.voipStopReason);
        sb.append(", libraryVersion=");
        sb.append(this.libraryVersion);
        sb.append(", networkType=");
        sb.append(this.networkType);
        sb.append(", vpnEnabled=");
        sb.append(this.vpnEnabled);
        sb.append(", isOutgoing=");
        sb.append(this.isOutgoing);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", connectedDuration=");
        sb.append(this.connectedDuration);
        sb.append(", failed=");
        // Appends the failed flag and the closing parenthesis to finish the text.
        return ToStringHelper.appendAndClose(sb, this.failed, ')');
    }
}
