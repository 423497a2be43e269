package com.mimezo.events;

import com.mimezo.tasks.Action;
import com.mimezo.messenger.analytics.AnalyticsProperties;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

/**
 * Install event reported as "install". Any field may be null, and the map receives each one as it
 * is.
 */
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
        mapProjection.put("referrer", referrer);
        // legacy is a Boolean object, so it may be null as well as true or false.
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
            return Intrinsics.areEqual(this.referrer, installEvent.referrer) && Intrinsics.areEqual(this.legacy, installEvent.legacy)
                    && Intrinsics.areEqual(this.agEnterTime, installEvent.agEnterTime)
                    && Intrinsics.areEqual(this.agInstallTime, installEvent.agInstallTime)
                    && Intrinsics.areEqual(this.agDownloadTime, installEvent.agDownloadTime);
        }
        return false;
    }

    public int hashCode() {
        String str = this.referrer;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.legacy;
        // 28629151 is 31^5. Equal events still hash equal, because equals compares these same five
        // fields, each null counting as 0.
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 28629151;
        String str2 = this.agEnterTime;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.agInstallTime;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.agDownloadTime;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("InstallEvent(referrer=");
        sb.append(this.referrer);
        sb.append(", legacy=");
        sb.append(this.legacy);
        // The four timestamp entries are fixed text, not fields of this class.
        sb.append(", clickTimestampSeconds=null, clickTimestampServerSeconds=null, installBeginTimestampSeconds=null, installBeginTimestampServerSeconds=null, agEnterTime=");
        sb.append(this.agEnterTime);
        sb.append(", agInstallTime=");
        sb.append(this.agInstallTime);
        sb.append(", agDownloadTime=");
        return Serializer.appendStringAndChar(sb, this.agDownloadTime, ')');
    }
}
