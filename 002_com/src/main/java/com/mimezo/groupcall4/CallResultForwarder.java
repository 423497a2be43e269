/*
 * Turns a Mappable call result into a CallResultTask that carries the stored request id, mode,
 * Peer3 settings, callback and group call. It hands that task to AppUtils.post instead of handling
 * the result inline.
 */
package com.mimezo.groupcall4;

import com.mimezo.result3.Mappable;
import com.mimezo.schema.Peer3;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.CallResultTask;

public final class CallResultForwarder implements com.mimezo.vn.l {
    public final int mode;
    public final com.mimezo.vn.l callback;
    public final GroupCallManager call;
    public final int requestId;
    public final Peer3 settings;

    public CallResultForwarder(int requestId, int mode, Peer3 peer3, com.mimezo.vn.l callback, GroupCallManager call) {
        this.requestId = requestId;
        this.mode = mode;
        this.settings = peer3;
        this.callback = callback;
        this.call = call;
    }

    @Override
    public final Object a(Object obj) {
        // The argument must be a Mappable, or the cast throws ClassCastException.
        Mappable result = (Mappable) obj;
        AppUtils.post(new CallResultTask(result, this.requestId, this.mode, this.settings, this.callback, this.call));
        return com.mimezo.hn.n.a;
    }
}
