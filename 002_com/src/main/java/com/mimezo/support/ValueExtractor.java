/*
 * Reads the date field from the two draft message kinds that carry one; any other BotCommandScope,
 * and also null, yields null.
 */
package com.mimezo.support;

import com.mimezo.schema.BotCommandScope;
import com.mimezo.schema.DraftMessageEmpty;
import com.mimezo.schema.DraftMessageItem;

public abstract class ValueExtractor {
 
    public static final Integer extractInteger(final BotCommandScope draft) {
        if (draft instanceof DraftMessageItem) {
            return ((DraftMessageItem) draft).date;
        }
        if (draft instanceof DraftMessageEmpty) {
            return ((DraftMessageEmpty) draft).date;
        }
        return null;
    }

}
