/*
 * Routes clicks from the invite-link card to one of four actions, chosen by an integer code fixed
 * at construction. Code 0 shows the link in a QR sheet and logs a QR-show event. Codes 1 and 2
 * both call the fragment's copyInviteLink. Any other code opens the system share chooser with the
 * link as plain text. Each action reads the owner view's fragment field when the click happens, so
 * clicks do nothing while that field is null.
 */
package com.mimezo.invite;

import android.content.Intent;
import android.view.View;

import com.mimezo.createchat.ChannelSettingsFragment;
import com.mimezo.events.QrShowEvent;
import com.mimezo.events.QrShowType;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.LinkQrSheet;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;

import kotlin.text.StringsKt;

public final class InviteLinkClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1 and 2 have their own branches; 3 and any other value fall to the share branch.
     */
    public final int action;
    public final InviteLinkView owner;

    public InviteLinkClickListener(InviteLinkView inviteLinkView, int action) {
        this.action = action;
        this.owner = inviteLinkView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InviteLinkView inviteLinkView = this.owner;
        switch (this.action) {
            case 0:
                // The fragment is read per click rather than captured at construction, so a
                // fragment attached to the view later still receives clicks.
                ChannelSettingsFragment channelSettingsFragment = inviteLinkView.fragment;
                if (channelSettingsFragment != null) {
                    ChatInviteExported chatInviteExported = channelSettingsFragment.settings.privateState.invite;
                    String link = chatInviteExported != null ? chatInviteExported.link : null;
                    // A missing invite, a null link or a whitespace-only link such as "  " skips
                    // both the sheet and the event, so the click has no effect.
                    if (link != null && !StringsKt.isBlank(link)) {
                        LinkQrSheet qrSheet = new LinkQrSheet(channelSettingsFragment.getParentActivity(), link, BaseFragment.formatArgs(R.string.QRCodeLinkHelpChannel, BaseFragment.getShortAppName()));
                        // The event is sent before the sheet is shown and is attributed to
                        // UserConfig.selectedAccount.
                        Logger2.sendEvent(new QrShowEvent(QrShowType.Channel, "link", link), UserConfig.selectedAccount);
                        qrSheet.show();
                        break;
                    }
                }
                break;
            case 1:
                ChannelSettingsFragment channelSettingsFragment2 = inviteLinkView.fragment;
                if (channelSettingsFragment2 != null) {
                    channelSettingsFragment2.copyInviteLink();
                    break;
                }
                break;
            case 2:
                ChannelSettingsFragment channelSettingsFragment3 = inviteLinkView.fragment;
                if (channelSettingsFragment3 != null) {
                    channelSettingsFragment3.copyInviteLink();
                    break;
                }
                break;
            // Reached by the share button's code 3 and also by any unexpected code.
            default:
                ChannelSettingsFragment channelSettingsFragment4 = inviteLinkView.fragment;
                if (channelSettingsFragment4 != null) {
                    ChatInviteExported chatInviteExported2 = channelSettingsFragment4.settings.privateState.invite;
                    String link = chatInviteExported2 != null ? chatInviteExported2.link : null;
                    if (link != null && !StringsKt.isBlank(link)) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, link);
                        try {
                            // The chooser is started with request code 500. Any exception while
                            // starting it is caught and only logged when LOGS_ENABLED is set, so a
                            // failure leaves the user with no visible response.
                            channelSettingsFragment4.getParentActivity().startActivityForResult(Intent.createChooser(intent, Strings2.getString(R.string.InviteToGroupByLink)), 500);
                            break;
                        } catch (Exception e) {
                            if (BuildVars.LOGS_ENABLED) {
                                AndroidLogger.defaultLogger.exception(e);
                            }
                        }
                    }
                }
                break;
        }
    }
}
