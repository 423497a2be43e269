package com.mimezo.callscreen;

import android.view.View;

import com.mimezo.messenger.Analytics;
import com.mimezo.messenger.analytics.GroupCallRateEvent;

/**
 * Kind 0 rates the call as Like and any other kind as Dislike. Both report for the screen's
 * account, as the analytics' group_call_rate event the server is sent.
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
                Analytics.send(new GroupCallRateEvent(fragment.callId, GroupCallRateEvent.Rate.Like), fragment.getCurrentAccount());
                // The event is sent before dismissing, so the rating goes out even though the
                // screen closes.
                fragment.finishFragment();
                return;
            default:
                fragment = this.fragment;
                Analytics.send(new GroupCallRateEvent(fragment.callId, GroupCallRateEvent.Rate.Dislike), fragment.getCurrentAccount());
                fragment.finishFragment();
        }
    }
}
