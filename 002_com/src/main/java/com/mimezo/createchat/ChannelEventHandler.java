package com.mimezo.createchat;

import android.view.View;

import com.mimezo.api2.ExportedChatInvites;
import com.mimezo.work3.DispatchRunnable;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.tasks.ChipView;
import com.mimezo.tl2.RpcError;

/**
 * Result callback for the requests of {@link ChannelSettingsFragment};
 * {@code kind} selects which request the result belongs to.
 */
public final class ChannelEventHandler implements DnsResultCallback {
    public final ChannelSettingsFragment fragment;
    public final int kind;

    public ChannelEventHandler(ChannelSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result, RpcError error) {
        // Kind 0 and every kind other than 1 pass the result to a posted DispatchRunnable, with
        // codes 20 and 21. Kind 1 is handled here.
        switch (kind) {
            case 0: {
                // The result must be an ObjectBaseA or null for kind 0, otherwise the cast throws.
                ObjectBaseA response = (ObjectBaseA) result;
                AppUtils.post(new DispatchRunnable(error, response, fragment, 20));
                break;
            }
            case 1: {
                View v = fragment.view;
                ChipView chip = v instanceof ChipView ? (ChipView) v : null;
                // The progress badge is cleared on both success and error.
                if (chip != null) {
                    chip.animateBadge(false);
                }

                if (error == null) {
                    fragment.presentFragment(ScreenFactory.createChatStepFragment(2, fragment.chatId), true);
                    break;
                }

                // Any error marks the link invalid in both the settings and the adapter, so the
                // list matches the stored state.
                fragment.settings.publicState.usernameState = LinkInvalid.INSTANCE;
                ((ChannelLinkAdapter) fragment.contentLazy.getValue())
                        .updateState(LinkInvalid.INSTANCE);
                break;
            }
            default: {
                ExportedChatInvites response = (ExportedChatInvites) result;
                AppUtils.post(new DispatchRunnable(error, response, fragment, 21));
                break;
            }
        }
    }
}
