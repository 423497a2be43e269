/*
 * An SSRC group: a semantics string and its ssrc values.
 */
package com.mimezo.messenger.voip.jni;

public interface SsrcGroupJni {
    public String getSemantics();

    public int[] getSsrcs();
}
