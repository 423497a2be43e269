/*
 * Continues after a group call has been created. On receiving the creation result, it logs under
 * the GroupCallManager tag when logs are enabled. It then posts a SendMessageTask with the session
 * id, mode, result, join configuration, settings, callback and video flag.
 */
package com.mimezo.groupcall4;

import com.mimezo.logging.LoggerRegistry;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.result3.Mappable;
import com.mimezo.schema.Peer3;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.SendMessageTask;

public final class GroupCallCreateHandler implements com.mimezo.vn.l {
    public final JoinGroupCallConfiguration instance;
    public final com.mimezo.vn.l callback;
    public final boolean isVideo;
    public final int mode;
    public final Peer3 settings;
    public final int sessionId;

    public GroupCallCreateHandler(int sessionId, int mode, JoinGroupCallConfiguration instance, Peer3 settings, com.mimezo.vn.l callback, boolean isVideo) {
        this.instance = instance;
        this.callback = callback;
        this.sessionId = sessionId;
        this.mode = mode;
        this.settings = settings;
        this.isVideo = isVideo;
    }

    @Override
    public final Object a(Object obj) {
        Mappable result = (Mappable) obj;
        if (BuildVars.LOGS_ENABLED) {
            TaggedLogging.REGISTRY.getClass();
            LoggerRegistry.forTag("GroupCallManager").debug("Group call successfully created. Joining...");
        }
        // Every stored field and the result go into the task unchanged, so the handler does no
        // joining work itself.
        AppUtils.post(new SendMessageTask(this.sessionId, this.mode, result, this.instance, this.settings, this.callback, this.isVideo));
        return com.mimezo.hn.n.a;
    }
}
