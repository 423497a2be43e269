/*
 * Empty static bodies for seven PeerConnection.Observer callbacks, each taking the observer as its
 * first argument. Every one returns without acting, so a caller that uses them ignores added and
 * removed tracks, connection and ICE state changes, ICE candidate errors and changes of the
 * selected candidate pair.
 */
package com.mimezo.webrtc;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public abstract class PeerConnectionObserverStubs {
    public static void onAddTrack(PeerConnection.Observer _this, RtpReceiver receiver, MediaStream[] mediaStreamArr) {
    }

    public static void onConnectionChange(PeerConnection.Observer _this, PeerConnection.PeerConnectionState newState) {
    }

    public static void onIceConnectionChange(PeerConnection.Observer _this, PeerConnection.IceConnectionState iceConnectionState) {
    }

    public static void onIceCandidateError(PeerConnection.Observer _this, IceCandidateErrorEvent iceCandidateErrorEvent) {
    }

    public static void onRemoveTrack(PeerConnection.Observer _this, RtpReceiver receiver) {
    }

    public static void onSelectedCandidatePairChanged(PeerConnection.Observer _this, CandidatePairChangeEvent candidatePairChangeEvent) {
    }

    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver transceiver) {
    }
}
