/*
 * An install action named install that carries a referrer, a legacy flag and three timing strings,
 * any of which may be null. The constructor copies all five into the params map that getParams
 * returns. equals, hashCode and toString work over the same five fields.
 */
package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class InstallEvent extends Action {

    public final AnalyticsProperties params;
    public final String referrer;
    public final Boolean legacy;
    public final String agEnterTime;
    public final String agInstallTime;
    public final String agDownloadTime;

    public InstallEvent(String referrer, Boolean legacy, String agEnterTime, String agInstallTime, String agDownloadTime) {
        super("install");
        this.referrer = referrer;
        this.legacy = legacy;
        this.agEnterTime = agEnterTime;
        this.agInstallTime = agInstallTime;
        this.agDownloadTime = agDownloadTime;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        // Every key is put even when its value is null. Whether a null entry is kept is up to
        // AnalyticsProperties.
        mapProjection.put("referrer", referrer);
        mapProjection.put("legacy", legacy);
        mapProjection.put("ag_enter_time", agEnterTime);
        mapProjection.put("ag_install_time", agInstallTime);
        mapProjection.put("ag_download_time", agDownloadTime);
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
        if (o instanceof InstallEvent) {
            InstallEvent installEvent = (InstallEvent) o;
            // All five comparisons are null-tolerant, so two events whose fields are all null are
            // equal.
            return Intrinsics.areEqual(this.referrer, installEvent.referrer) && Intrinsics.areEqual(this.legacy, installEvent.legacy)
                    && Intrinsics.areEqual(this.agEnterTime, installEvent.agEnterTime)
                    && Intrinsics.areEqual(this.agInstallTime, installEvent.agInstallTime)
                    && Intrinsics.areEqual(this.agDownloadTime, installEvent.agDownloadTime);
        }
        return false;
    }

    public int hashCode() {
        String referrer = this.referrer;
        // Each null field adds 0, so an event with every field null hashes to 0. The running total
        // is multiplied by 31 between fields, except after legacy, where it is multiplied by
        // 28629151. Since the same steps run on the same values, equal events always get equal
        // hashes.
        int downloadTimeHash = 0;
        int hashCode = (referrer == null ? 0 : referrer.hashCode()) * 31;
        Boolean bool = this.legacy;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 28629151;
        String agEnterTime = this.agEnterTime;
        int hashCode3 = (hashCode2 + (agEnterTime == null ? 0 : agEnterTime.hashCode())) * 31;
        String agInstallTime = this.agInstallTime;
        int hashCode4 = (hashCode3 + (agInstallTime == null ? 0 : agInstallTime.hashCode())) * 31;
        String agDownloadTime = this.agDownloadTime;
        if (agDownloadTime != null) {
            downloadTimeHash = agDownloadTime.hashCode();
        }
        return hashCode4 + downloadTimeHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InstallEvent(referrer=");
        sb.append(this.referrer);
        sb.append(", legacy=");
        sb.append(this.legacy);
        // Four timestamp entries are written as literal null text. They have no backing fields, so
        // equals and hashCode ignore them.
        sb.append(", clickTimestampSeconds=null, clickTimestampServerSeconds=null, installBeginTimestampSeconds=null, installBeginTimestampServerSeconds=null, agEnterTime=");
        sb.append(this.agEnterTime);
        sb.append(", agInstallTime=");
        sb.append(this.agInstallTime);
        sb.append(", agDownloadTime=");
        return Serializer.appendStringAndChar(sb, this.agDownloadTime, ')');
    }
}
