package com.mimezo.createchat;

import android.view.View;

import com.mimezo.api2.ExportedChatInvites;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.support.AppUtils;
import com.mimezo.tl2.RpcError;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.framework.navigation.NavigationKt;

/**
 * Result callback for the requests of {@link ChannelSettingsFragment};
 * {@code kind} selects which request the result belongs to. Results come on the network thread;
 * each is handled on the UI thread.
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
        // Kind 0 is the username check, 1 the username set, any other the invite link.
        switch (kind) {
            case 0: {
                // The result must be an ObjectBaseA or null for kind 0, otherwise the cast throws.
                ObjectBaseA response = (ObjectBaseA) result;
                AppUtils.post(() -> onUsernameChecked(error, response));
                break;
            }
            case 1: {
                AppUtils.post(() -> {
                    View v = fragment.getFab();
                    FabMaterial3 chip = v instanceof FabMaterial3 ? (FabMaterial3) v : null;
                    // The progress badge is cleared on both success and error.
                    if (chip != null) {
                        chip.setProgress(false);
                    }

                    if (error == null) {
                        fragment.presentFragment(NavigationKt.activityChatMembers(2, fragment.chatId), true);
                        return;
                    }

                    // Any error marks the link invalid in both the settings and the adapter, so the
                    // list matches the stored state.
                    fragment.settings.publicState.usernameState = LinkInvalid.INSTANCE;
                    ((ChannelLinkAdapter) fragment.contentLazy.getValue())
                            .updateState(LinkInvalid.INSTANCE);
                });
                break;
            }
            default: {
                ExportedChatInvites response = (ExportedChatInvites) result;
                AppUtils.post(() -> onInviteLoaded(response));
                break;
            }
        }
    }

    /**
     * The link is available only when there is no error and the answer is true; anything else marks
     * it taken. An answer for a name no longer being checked is dropped.
     */
    private void onUsernameChecked(RpcError error, ObjectBaseA response) {
        PublicState state = fragment.settings.publicState;
        if (!(state.usernameState instanceof CheckingState)) {
            return;
        }
        TextSource status = error == null && response instanceof BoolTrue ? new AvailableUsername(state.username) : LinkInUse.INSTANCE;
        state.usernameState = status;
        ((ChannelLinkAdapter) fragment.contentLazy.getValue()).updateState(status);
    }

    /** The account's invite link, when the server gave one, is kept and shown. */
    private void onInviteLoaded(ExportedChatInvites response) {
        PrivateState state = fragment.settings.privateState;
        state.loading = false;
        if (response != null && !response.invites.isEmpty() && response.invites.get(0) instanceof ChatInviteExported) {
            state.invite = (ChatInviteExported) response.invites.get(0);
        }
        ChannelLinkAdapter adapter = (ChannelLinkAdapter) fragment.contentLazy.getValue();
        Integer position = adapter.indexOfItem(RowType.LinkActions);
        if (position != null) {
            adapter.notifyItemChanged(position);
        }
    }
}
