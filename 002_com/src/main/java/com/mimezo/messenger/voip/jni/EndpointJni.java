/*
 * Describes one network endpoint: its id, IPv4 and IPv6 addresses, port, credentials, rtc, turn,
 * stun and tcp flags, and a settable reflector id.
 */
package com.mimezo.messenger.voip.jni;

public interface EndpointJni {
    long getId();

    String getIpv4();

    String getIpv6();

    int getPort();

    boolean getIsRtc();

    int getReflectorId();

    String getPassword();

    String getUsername();
    
    boolean getTurn();

    boolean getStun();

    boolean getTcp();

    void setReflectorId(int reflectorId);
}
