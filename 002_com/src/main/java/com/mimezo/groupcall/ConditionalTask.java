/*
 * Runs one of two deferred actions, picked by kind. For a group call layout it clears the
 * transition controller's pending release action and, when flag is set, posts a CacheRequest of
 * kind 29 for that layout. For a passcode fragment it announces OnPasscodeSet on the global bus,
 * then presents a PasscodeScreen when flag is set or finishes the fragment otherwise. Both
 * branches return Unit.INSTANCE.
 */
package com.mimezo.groupcall;

import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.core2.Unit;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnPasscodeSet;
import com.mimezo.passcode.PasscodeFragment;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.CacheRequest;

public final class ConditionalTask implements Action {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ConditionalTask(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object run() {
        // Any kind other than 0 takes the passcode branch, so target must then be a
        // PasscodeFragment.
        switch (this.kind) {
            case 0:
                GroupCallLayout groupCallLayout = (GroupCallLayout) this.target;
                groupCallLayout.transitionController.pendingReleaseAction = null;
                if (this.flag) {
                    AppUtils.post(new CacheRequest(29, groupCallLayout));
                }
                return Unit.INSTANCE;
            default:
                BaseFragment fragment = (PasscodeFragment) this.target;
                EventBus.GLOBAL.post(OnPasscodeSet.INSTANCE);
                if (this.flag) {
                    fragment.presentFragment(new PasscodeScreen(0), true);
                } else {
                    fragment.finishFragment();
                }
                return Unit.INSTANCE;
        }
    }
}
