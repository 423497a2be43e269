/*
 * Static factory building Instance.TrafficStats from bytes sent and received, split between Wi-Fi
 * and mobile.
 */
package com.mimezo.messenger.voip.jni;

import com.mimezo.messenger.voip.Instance;

public final class TrafficStatsJni {
    public static Instance.TrafficStats createInstance(long bytesSentWifi, long bytesReceivedWifi, long bytesSentMobile, long bytesReceivedMobile) {
        return new Instance.TrafficStats(bytesSentWifi, bytesReceivedWifi, bytesSentMobile, bytesReceivedMobile);
    }
}
