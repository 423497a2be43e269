/*
 * Routes the result of one asynchronous request to the object that asked for it. The type fixed at
 * construction decides how target and response are cast and what follows. Inactive-chat lists are
 * turned into age and member-count captions. Sticker sets, discover config and email-edit results
 * are handed on through posted runnables. Every other type goes unchanged to a ResultHandler2.
 */
package com.mimezo.chatui;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.ResultHandler2;
import com.mimezo.api2.BotResults;
import com.mimezo.api2.InactiveChats;
import com.mimezo.schema.Channel;
import com.mimezo.schema.ChatItem;
import com.mimezo.schema.Identifiable;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.contacts.StickerSet;
import com.mimezo.config.ConfigMessage;
import com.mimezo.discover.DiscoverController;
import com.mimezo.auth.EditEmailFragment;
import com.mimezo.support.AppUtils;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.threading.TaskRunnable;
import com.mimezo.tl2.RpcError;
import com.mimezo.dns.DnsResultCallback;

import java.util.ArrayList;

public final class ResultCallback implements DnsResultCallback {

    /**
     * 0 is inactive chats, 1 a sticker set, 2 discover config and 3 an email edit. Any other value
     * goes to the default branch.
     */
    public final int type;
    public final Object target;

    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onResult(Object response, RpcError error) {
        switch (type) {

            case 0: {
                InactiveChatsFragment fragment = (InactiveChatsFragment) target;
                InactiveChats res = (InactiveChats) response;
                // A null response ends the branch with nothing posted. The error is not read in
                // this branch.
                if (res != null) {
                    ArrayList chats = res.chats;
                    ArrayList<CharSequence> signatures = new ArrayList<>();
                    // chats and dates are read by the same index k, so dates must hold an Integer
                    // for every chat, or the unboxing below fails.
                    for (int k = 0; k < chats.size(); k++) {
                        Identifiable item = (Identifiable) chats.get(k);
                        final int currentTime = ConnectionsManagerJni.nativeGetCurrentTime(fragment.getConnectionsManager().accountId);
                        int ts = (Integer) res.dates.get(k);
                        String signature;
                        int stamp = currentTime - ts;
                        // Elapsed seconds become whole days by integer division, so a partial day
                        // is dropped.
                        int days = stamp / 86400;

                        // Example: 29 days stays as 29 days, 100 days gives 100 / 30 = 3 months,
                        // and 400 days gives 400 / 365 = 1 year. All are truncated, not rounded.
                        if (days < 30) {
                            signature = LocaleController.formatPlural(days, "Days");
                        } else if (days < 365) {
                            signature = LocaleController.formatPlural(days / 30, "Months");
                        } else {
                            signature = LocaleController.formatPlural(days / 365, "Years");
                        }

                        int size = userOrChatSize(item);

                        // Groups, and items that are neither group nor channel, get the
                        // member-count caption. Channels get only the age.
                        if (Logger2.isGroup(item)) {
                            String members = LocaleController.formatPlural(size, "Members");
                            signatures.add(LocaleController.formatString("InactiveChatSignature", R.string.InactiveChatSignature, members, signature));
                        } else if (Logger2.isChannel(item)) {
                            signatures.add(LocaleController.formatString("InactiveChannelSignature", R.string.InactiveChannelSignature, signature));
                        } else {
                            String members = LocaleController.formatPlural(size, "Members");
                            signatures.add(LocaleController.formatString("InactiveChatSignature", R.string.InactiveChatSignature, members, signature));
                        }
                    }
                    // The captions, in the same order as chats, are delivered to the UI thread
                    // together with the response.
                    Runnable runnable = new ResultRunnable(fragment, signatures, res, 13);
                    AndroidUtilities.runOnUiThread(runnable);
                }
                return;
            }

            case 1: {
                StickersController controller = (StickersController) target;
                StickerSet set = (StickerSet) response;
                // Only a non-null set is dispatched. A null response posts nothing.
                if (set != null) {
                    AndroidUtilities.runOnUiThread(new DispatchRunnable(controller, 28, set));
                }
                return;
            }

            case 2: {
                DiscoverController discoverController = (DiscoverController) target;
                ConfigMessage message = (ConfigMessage) response;
                // An error is logged when debug flags are on, and Loading falls back to Initial so
                // the config is asked for again. A non-null message is still processed.
                if (error != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.tagFor(discoverController).warn("Unable to load discover config: ".concat(error.message));
                    }
                    AppUtils.post(() -> {
                        if (discoverController.state instanceof com.mimezo.discover.Loading) {
                            discoverController.setState(com.mimezo.discover.Initial.INSTANCE);
                        }
                    });
                }
                if (message != null) {
                    AppUtils.post(new TaskRunnable(discoverController, 5, message));
                }
                return;
            }


            case 3: {
                EditEmailFragment emailFragment = (EditEmailFragment) target;
                ObjectBaseA result = (ObjectBaseA) response;
                // Unlike the other branches, this one posts even when the result is null and
                // passes the error along with it.
                AppUtils.post(new ResultRunnable(result, emailFragment, error, 19));
                return;
            }

            // Every type outside 0 to 3 lands here, with the response cast to BotResults.
            default: {
                ((ResultHandler2) target).handle((BotResults) response, error);
            }
        }
    }

    /**
     * Reads participantsCount from a Channel or a ChatItem, checking Channel first. Any other
     * type, or a null count, gives 0.
     */
    private static int userOrChatSize(Identifiable item) {

        int userOrChatSize;

        Integer r = null;
        if (item instanceof Channel) {
            r = ((Channel) item).participantsCount;
        } else if (item instanceof ChatItem)
            r = ((ChatItem) item).participantsCount;

        if (r == null) {
            userOrChatSize = 0;
        } else {
            userOrChatSize = r;
        }

        return userOrChatSize;
    }
}
