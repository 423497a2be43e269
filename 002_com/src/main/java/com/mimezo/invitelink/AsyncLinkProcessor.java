/*
 * Base for link parsers whose result arrives later: subclasses supply process and handle, and
 * createSuccess wraps a payload into a Success.
 */
package com.mimezo.invitelink;

import com.mimezo.credential.CanvasListener;
import com.mimezo.callbacks2.l;

public abstract class AsyncLinkProcessor implements LinkParser {
    public final Success createSuccess(Object obj) {
        return new Success(new CanvasListener(this, obj, false, 28));
    }

    public abstract void process(Object obj);

    public abstract void handle(String str, l extractor);
}
