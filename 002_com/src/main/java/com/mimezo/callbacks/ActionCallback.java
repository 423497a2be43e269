package com.mimezo.callbacks;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.clicks.BaseFragment;

/**
 * The action bar's item clicks of a screen ({@code kind} 6: a create-chat screen or the call
 * rating screen, 7: the channel's link screen, 9: the invalid call link screen, 12: the folder
 * editor, 13: the bio editor or the folder's chat picker, 14: the folder list): the back button
 * (-1) closes the screen.
 */
public final class ActionCallback implements Extractor {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object extract(Object id) {
        if ((Integer) id == -1) {
            ((BaseFragment) target).finishFragment();
        }
        return null;
    }
}
