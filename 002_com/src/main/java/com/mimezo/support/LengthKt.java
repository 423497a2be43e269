/*
 * Reads a long id from a WebPage by its concrete type: id for empty or content pages, pageId for
 * pending ones, and 0 for not-modified. Any other subtype throws ParcelRuntimeException, and null
 * fails the Kotlin parameter check.
 */
package com.mimezo.support;

import com.mimezo.schema.WebPage;
import com.mimezo.schema.WebPageContent;
import com.mimezo.schema.WebPageEmpty;
import com.mimezo.schema.WebPageNotModified;
import com.mimezo.schema.WebPagePending;
import com.mimezo.core.ParcelRuntimeException;

public abstract class LengthKt {
    public static final long asLong(WebPage webPage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webPage, "<this>");
        if (webPage instanceof WebPageEmpty) {
            return ((WebPageEmpty) webPage).id;
        }
        if (webPage instanceof WebPageContent) {
            return ((WebPageContent) webPage).id;
        }
        if (webPage instanceof WebPagePending) {
            return ((WebPagePending) webPage).pageId;
        }
        if (!(webPage instanceof WebPageNotModified)) {
            throw new ParcelRuntimeException(6);
        }
        return 0;
    }
}
