/*
 * Getters for call settings: hangup UI timeout, system Aec and Ns use, STUN marking, per-codec
 * encoder and decoder switches for H264, H265, VP8 and VP9, and group call trials.
 */
package com.mimezo.messenger.voip.jni;

public interface ServerConfigJni {
    public double getHangupUiTimeout();

    public boolean getUseSystemAec();

    public boolean getUseSystemNs();

    public boolean getEnableStunMarking();

    public boolean getEnableH264Decoder();

    public boolean getEnableH264Encoder();

    public boolean getEnableH265Decoder();

    public boolean getEnableH265Encoder();

    public boolean getEnableVp8Encoder();

    public boolean getEnableVp8Decoder();

    public boolean getEnableVp9Decoder();

    public boolean getEnableVp9Encoder();

    public String getGroupCallsTrials();
}
