/*
 * Acts on the boolean outcome of a step in joining a group call. true posts a JoinCallTask with
 * the stored session, mode, configuration, settings, callback and video flag. false reports the
 * earlier callResult to callback as an Error wrapping CreateError.
 */
package com.mimezo.groupcall4;

import com.mimezo.result3.Error;
import com.mimezo.result3.Mappable;
import com.mimezo.schema.Peer3;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks2.JoinCallTask;

public final class JoinResultHandler implements com.mimezo.vn.l {
    public final com.mimezo.vn.l callback;
    public final Mappable callResult;
    public final boolean isVideo;
    public final int mode;
    public final Peer3 settings;
    public final int sessionId;
    public final JoinGroupCallConfiguration instance;

    public JoinResultHandler(int sessionId, int mode, Mappable callResult, JoinGroupCallConfiguration instance, Peer3 settings, com.mimezo.vn.l callback, boolean isVideo) {
        this.callback = callback;
        this.callResult = callResult;
        this.sessionId = sessionId;
        this.mode = mode;
        this.settings = settings;
        this.isVideo = isVideo;
        this.instance = instance;
    }

    @Override
    public final Object a(Object obj) {
        // Unboxing throws NullPointerException on a null argument, and a non-Boolean argument
        // throws ClassCastException.
        boolean success = (Boolean) obj;
        if (success) {
            AppUtils.post(new JoinCallTask(this.sessionId, this.mode, this.instance, this.settings, this.callback, this.isVideo));
        } else {
            // callResult must be an Error whose error is a CallError, or these casts throw
            // ClassCastException.
            this.callback.a(new Error(new CreateError((CallError) ((Error) this.callResult).error)));
        }
        return com.mimezo.hn.n.a;
    }
}
