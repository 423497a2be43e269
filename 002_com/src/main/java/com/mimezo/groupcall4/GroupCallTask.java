/*
 * Runnable that performs one GroupCallManager action chosen by action. Code 0 calls
 * leavePresentation, 1 onCallDiscarded, 2 dispatches OnGroupCallSelfParamsChanged on the manager's
 * event bus, 3 onCallLeft, 4 togglePresentation, and any other value destroyCall. Each run makes
 * exactly one such call and changes no field.
 */
package com.mimezo.groupcall4;

import com.mimezo.events2.OnGroupCallSelfParamsChanged;

public final class GroupCallTask implements Runnable {
    public final int action;
    public final GroupCallManager call;

    public GroupCallTask(GroupCallManager call, int action) {
        this.action = action;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                GroupCallManager groupCallManager = this.call;
                groupCallManager.leavePresentation();
                return;
            case 1:
                GroupCallManager groupCallManager2 = this.call;
                groupCallManager2.onCallDiscarded();
                return;
            case 2:
                GroupCallManager groupCallManager3 = this.call;
                groupCallManager3.getEventBus().dispatch(OnGroupCallSelfParamsChanged.INSTANCE);
                return;
            case 3:
                GroupCallManager groupCallManager4 = this.call;
                groupCallManager4.onCallLeft();
                return;
            case 4:
                GroupCallManager groupCallManager5 = this.call;
                groupCallManager5.togglePresentation();
                return;
            // Any unlisted value, negatives included, falls through to destroyCall, so a wrong
            // code reaches destroyCall.
            default:
                GroupCallManager groupCallManager6 = this.call;
                groupCallManager6.destroyCall();
                return;
        }
    }
}
