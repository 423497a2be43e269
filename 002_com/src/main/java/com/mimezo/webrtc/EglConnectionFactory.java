/*
 * Creates EGL connections, choosing the EGL 1.4 or 1.0 implementation from the concrete class of
 * the shared context, and using 1.4 with no sharing when that context is null. The attribute array
 * goes unchanged to the connection constructor.
 */
package com.mimezo.webrtc;

import org.webrtc.EglBase;
import org.webrtc.EglBase10;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14;
import org.webrtc.EglBase14Impl;

public abstract class EglConnectionFactory
{
    public static EglBase.EglConnection createConnection(EglBase.Context sharedContext, int[] configAttribues)
    {
        if (sharedContext == null)
            return createEgl14Connection(configAttribues);

        if (sharedContext instanceof EglBase14.Context)
            return new EglBase14Impl.EglConnection(((EglBase14.Context) sharedContext).getRawContext(), configAttribues);

        if (sharedContext instanceof EglBase10.Context)
            return new EglBase10Impl.EglConnection(((EglBase10.Context) sharedContext).getRawContext(), configAttribues);

        // A Context of any other class is refused instead of falling back to a default.
        throw new IllegalArgumentException("Unrecognized Context");
    }

    public static EglBase.EglConnection createEgl10Connection(int[] configAttributes)
    {
        return new EglBase10Impl.EglConnection(null, configAttributes);
    }

    public static EglBase.EglConnection createEgl14Connection(int[] configAttributes)
    {
        return new EglBase14Impl.EglConnection(null, configAttributes);
    }
}
