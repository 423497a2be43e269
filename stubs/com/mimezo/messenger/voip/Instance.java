// Stands in for the Java face of the call engine (the native WebRTC/tgcalls library, which can't be had): the data a
// call instance is made with and hands back. The engine itself is the stand-in in stubs/.../voip/jni/.
package com.mimezo.messenger.voip;

import com.mimezo.messenger.voip.jni.ConfigJni;
import com.mimezo.messenger.voip.jni.EncryptionKeyJni;
import com.mimezo.messenger.voip.jni.EndpointJni;
import com.mimezo.messenger.voip.jni.ServerConfigJni;

import org.json.JSONObject;

/**
 * Nested value classes carry a call's data between the app and the call engine: Config, Endpoint,
 * EncryptionKey and ServerConfig are handed to the engine through the jni interfaces they
 * implement, and FinalState with its TrafficStats comes back when a call stops. ServerConfig reads
 * the JSON text held in globalServerConfig and uses the defaults in its constructor for missing
 * keys. Config always reports false for getEnableSm and getEnableCallUpgrade, and Endpoint always
 * reports false for getTcp.
 */
public final class Instance {

    /** The calls config the server last handed out (phone.getCallConfig), as its JSON text. */
    public static volatile String globalServerConfig = "{}";

    private Instance() {
    }

    /** What the instance of one call is made with. */
    public static final class Config implements ConfigJni {
        public final double initializationTimeout;
        public final double receiveTimeout;
        public final int dataSaving;
        public final boolean enableP2p;
        public final boolean enableAec;
        public final boolean enableNs;
        public final boolean enableAgc;
        public final String logPath;
        public final String statsLogPath;
        public final String detailedStatsLogPath;
        public final String webrtcLogsPath;
        public final int maxApiLayer;

        public Config(double initializationTimeout, double receiveTimeout, int dataSaving, boolean enableP2p, boolean enableAec, boolean enableNs, boolean enableAgc, String logPath, String statsLogPath, String detailedStatsLogPath, String webrtcLogsPath, int maxApiLayer) {
            this.initializationTimeout = initializationTimeout;
            this.receiveTimeout = receiveTimeout;
            this.dataSaving = dataSaving;
            this.enableP2p = enableP2p;
            this.enableAec = enableAec;
            this.enableNs = enableNs;
            this.enableAgc = enableAgc;
            this.logPath = logPath;
            this.statsLogPath = statsLogPath;
            this.detailedStatsLogPath = detailedStatsLogPath;
            this.webrtcLogsPath = webrtcLogsPath;
            this.maxApiLayer = maxApiLayer;
        }

        @Override public double getInitializationTimeout() { return initializationTimeout; }
        @Override public double getReceiveTimeout() { return receiveTimeout; }
        @Override public int getDataSaving() { return dataSaving; }
        @Override public String getLogPath() { return logPath; }
        @Override public String getStatsLogPath() { return statsLogPath; }
        @Override public String getDetailedStatsLogPath() { return detailedStatsLogPath; }
        @Override public boolean getEnableAec() { return enableAec; }
        @Override public boolean getEnableNs() { return enableNs; }
        @Override public boolean getEnableAgc() { return enableAgc; }
        @Override public boolean getEnableSm() { return false; }
        @Override public boolean getEnableP2p() { return enableP2p; }
        @Override public boolean getEnableCallUpgrade() { return false; }
        @Override public int getMaxApiLayer() { return maxApiLayer; }
        @Override public String getWebrtcLogsPath() { return webrtcLogsPath; }
    }

    /** One relay or peer address the server handed out for the call. */
    public static final class Endpoint implements EndpointJni {
        public final boolean isRtc;
        public final long id;
        public final String ipv4;
        public final String ipv6;
        public final int port;
        public final boolean turn;
        public final boolean stun;
        public final String username;
        public final String password;
        public int index;
        public int reflectorId;

        public Endpoint(boolean isRtc, long id, String ipv4, String ipv6, int port, boolean turn, boolean stun, String username, String password) {
            this.isRtc = isRtc;
            this.id = id;
            this.ipv4 = ipv4;
            this.ipv6 = ipv6;
            this.port = port;
            this.turn = turn;
            this.stun = stun;
            this.username = username;
            this.password = password;
        }

        @Override public long getId() { return id; }
        @Override public String getIpv4() { return ipv4; }
        @Override public String getIpv6() { return ipv6; }
        @Override public int getPort() { return port; }
        @Override public boolean getIsRtc() { return isRtc; }
        @Override public int getReflectorId() { return reflectorId; }
        @Override public String getPassword() { return password; }
        @Override public String getUsername() { return username; }
        @Override public boolean getTurn() { return turn; }
        @Override public boolean getStun() { return stun; }
        @Override public boolean getTcp() { return false; }
        @Override public void setReflectorId(int reflectorId) { this.reflectorId = reflectorId; }

        @Override
        public String toString() {
            return "Endpoint(id=" + id + ", ipv4=" + ipv4 + ", port=" + port + ", turn=" + turn + ", stun=" + stun + ")";
        }
    }

    /** The call's shared key and which side made the call. */
    public static final class EncryptionKey implements EncryptionKeyJni {
        public final byte[] value;
        public final boolean isOutgoing;

        public EncryptionKey(byte[] value, boolean isOutgoing) {
            this.value = value;
            this.isOutgoing = isOutgoing;
        }

        @Override public byte[] getValue() { return value; }
        @Override public boolean getIsOutgoing() { return isOutgoing; }
    }

    /** Bytes sent and received over each network kind. */
    public static final class TrafficStats {
        public final long bytesSentWifi;
        public final long bytesReceivedWifi;
        public final long bytesSentMobile;
        public final long bytesReceivedMobile;

        public TrafficStats(long bytesSentWifi, long bytesReceivedWifi, long bytesSentMobile, long bytesReceivedMobile) {
            this.bytesSentWifi = bytesSentWifi;
            this.bytesReceivedWifi = bytesReceivedWifi;
            this.bytesSentMobile = bytesSentMobile;
            this.bytesReceivedMobile = bytesReceivedMobile;
        }
    }

    /** What an instance hands back when it stops. */
    public static final class FinalState {
        public final byte[] persistentState;
        public final String debugLog;
        public final TrafficStats trafficStats;
        public final boolean isRatingSuggested;

        public FinalState(byte[] persistentState, String debugLog, TrafficStats trafficStats, boolean isRatingSuggested) {
            this.persistentState = persistentState;
            this.debugLog = debugLog;
            this.trafficStats = trafficStats;
            this.isRatingSuggested = isRatingSuggested;
        }
    }

    /** The server's calls config (its JSON keys), with the engine's defaults for keys it leaves out. */
    public static final class ServerConfig implements ServerConfigJni {
        public final double hangupUiTimeout;
        public final boolean useSystemAec;
        public final boolean useSystemNs;
        public final boolean enableStunMarking;
        public final boolean enableH264Decoder;
        public final boolean enableH264Encoder;
        public final boolean enableH265Decoder;
        public final boolean enableH265Encoder;
        public final boolean enableVp8Decoder;
        public final boolean enableVp8Encoder;
        public final boolean enableVp9Decoder;
        public final boolean enableVp9Encoder;
        public final String groupCallsTrials;

        public ServerConfig(JSONObject json) {
            hangupUiTimeout = json.optDouble("hangup_ui_timeout", 5);
            useSystemAec = json.optBoolean("use_system_aec", true);
            useSystemNs = json.optBoolean("use_system_ns", true);
            enableStunMarking = json.optBoolean("voip_enable_stun_marking", false);
            enableH264Decoder = json.optBoolean("enable_h264_decoder", true);
            enableH264Encoder = json.optBoolean("enable_h264_encoder", true);
            enableH265Decoder = json.optBoolean("enable_h265_decoder", true);
            enableH265Encoder = json.optBoolean("enable_h265_encoder", true);
            enableVp8Decoder = json.optBoolean("enable_vp8_decoder", true);
            enableVp8Encoder = json.optBoolean("enable_vp8_encoder", true);
            enableVp9Decoder = json.optBoolean("enable_vp9_decoder", true);
            enableVp9Encoder = json.optBoolean("enable_vp9_encoder", true);
            groupCallsTrials = json.optString("group_calls_trials", "");
        }

        @Override public double getHangupUiTimeout() { return hangupUiTimeout; }
        @Override public boolean getUseSystemAec() { return useSystemAec; }
        @Override public boolean getUseSystemNs() { return useSystemNs; }
        @Override public boolean getEnableStunMarking() { return enableStunMarking; }
        @Override public boolean getEnableH264Decoder() { return enableH264Decoder; }
        @Override public boolean getEnableH264Encoder() { return enableH264Encoder; }
        @Override public boolean getEnableH265Decoder() { return enableH265Decoder; }
        @Override public boolean getEnableH265Encoder() { return enableH265Encoder; }
        @Override public boolean getEnableVp8Encoder() { return enableVp8Encoder; }
        @Override public boolean getEnableVp8Decoder() { return enableVp8Decoder; }
        @Override public boolean getEnableVp9Decoder() { return enableVp9Decoder; }
        @Override public boolean getEnableVp9Encoder() { return enableVp9Encoder; }
        @Override public String getGroupCallsTrials() { return groupCallsTrials; }
    }
}
