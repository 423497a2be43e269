/*
 * Returns a QR scan result to a web page. parse returns NeedProcess for every input, so each scan
 * reaches process. process posts a TaskRunnable2 carrying the stored callback, the scanned string
 * and the bridge.
 */
package com.mimezo.bridge;

import com.mimezo.invitelink.AsyncLinkProcessor;
import com.mimezo.invitelink.NeedProcess;
import com.mimezo.invitelink.ParseResult;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.TaskRunnable2;
import com.mimezo.callbacks2.l;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeCallbackHandler extends AsyncLinkProcessor {
    public final l callback;
    public final DiscoverWebBridge bridge;

    public BridgeCallbackHandler(l callback, DiscoverWebBridge discoverWebBridge) {
        this.callback = callback;
        this.bridge = discoverWebBridge;
    }

    @Override
    public final ParseResult parse(String input) {
        return new NeedProcess(this);
    }

    @Override
    public final void process(Object input) {
        String str = (String) input;
        Intrinsics.checkNotNullParameter(str, "data");
        // Input that is not a String fails at the cast above. The work is handed to AppUtils.post
        // instead of being done inside this call.
        AppUtils.post(new TaskRunnable2(this.callback, str, this.bridge, 12));
    }

    @Override
    public final void handle(String data, l callback) {
        callback.a(createSuccess(data));
    }
}
