package com.mimezo.chips;

import com.mimezo.callbacks2.Action;
import com.mimezo.core2.Unit;

/**
 * A tap on a chip away from its remove icon (kind 18 of push.ComponentFactory, which no file
 * holds): the chip stays as it is; only its remove icon unpicks.
 */
public final class ChipTapAction implements Action {
    @Override
    public final Object run() {
        return Unit.INSTANCE;
    }
}
