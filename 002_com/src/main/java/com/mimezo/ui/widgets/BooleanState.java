/*
 * A final subclass of BaseBoolean that only forwards its initial flag.
 */
package com.mimezo.ui.widgets;

import com.mimezo.tasks.BaseBoolean;

public final class BooleanState extends BaseBoolean {
    public BooleanState(boolean z) {
        super(z);
    }
}
