/*
 * Contract shared by call states: a fixed direction and a phone call object that can be replaced.
 */
package com.mimezo.call;

import com.mimezo.schema.LongIdentified;

public interface CallState {
    boolean isOutgoing();

    LongIdentified getPhoneCall();

    void setPhoneCall(LongIdentified phoneCall);
}
