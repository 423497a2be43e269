package com.mimezo.callscreen;

import android.view.View;

import com.mimezo.events.CallRating;
import com.mimezo.events.GroupCallRateEvent;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

/**
 * Kind 0 rates the call as Like and any other kind as Dislike. Both report for the current
 * account.
 */
public final class RatingClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final RatingFragment fragment;

    public RatingClickListener(RatingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RatingFragment fragment;
        switch (kind) {
            case 0:
                fragment = this.fragment;
                Logger2.sendEvent(new GroupCallRateEvent(fragment.callId, CallRating.Like), UserConfig.currentAccount);
                // The event is sent before dismissing, so the rating is logged even though the
                // screen closes.
                fragment.dismiss();
                return;
            default:
                fragment = this.fragment;
                Logger2.sendEvent(new GroupCallRateEvent(fragment.callId, CallRating.Dislike), UserConfig.currentAccount);
                fragment.dismiss();
        }
    }
}
