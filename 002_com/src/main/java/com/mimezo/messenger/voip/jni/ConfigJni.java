/*
 * Declares getters for call settings: initialization and receive timeouts, data saving level, log
 * paths, audio processing switches, p2p and call upgrade flags, and the maximum API layer.
 */
package com.mimezo.messenger.voip.jni;

public interface ConfigJni {
    public double getInitializationTimeout();

    double getReceiveTimeout();

    public int getDataSaving();

    String getLogPath();

    String getStatsLogPath();

    String getDetailedStatsLogPath();

    boolean getEnableAec();

    boolean getEnableNs();

    boolean getEnableAgc();

    public boolean getEnableSm();

    public boolean getEnableP2p();

    public boolean getEnableCallUpgrade();

    public int getMaxApiLayer();

    public String getWebrtcLogsPath();
}
