/*
 * Handles results from a request callback and forwards them to UI-thread actions, choosing the
 * branch by the kind fixed at construction. Kind 0 passes the result on as it is. Kind 1 turns a
 * contact list into Contact records that leave out the signed-in user, has them saved on the chat
 * controller's queue, and then refreshes the UI. Every other kind forwards a non-empty invite
 * text. The error argument is never read, so each branch works only from the result object.
 */
package com.mimezo.tasks2;

import com.mimezo.tasks.ChatAction;
import com.mimezo.tasks.ChatUpdateAction;
import com.mimezo.schema.AccountDaysTTL;
import com.mimezo.schema.Contact;
import com.mimezo.schema.Identifiable6;
import com.mimezo.schema.UserItem;
import com.mimezo.company.ContactsItem;
import com.mimezo.company.ContactsResult;
import com.mimezo.api.InviteText;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.tl2.RpcError;

import java.util.ArrayList;

public final class ChatEventHandler implements DnsResultCallback {
    public final int kind;
    public final NameFormatter formatter;

    public ChatEventHandler(NameFormatter nameFormatter, int kind) {
        this.kind = kind;
        this.formatter = nameFormatter;
    }

    @Override
    public final void onResult(Object obj, RpcError rpcError) {
        // Any kind other than 0 or 1 falls to the default branch, not just one particular value.
        switch (this.kind) {
            case 0: {
                AccountDaysTTL accountDaysTTL = (AccountDaysTTL) obj;
                NameFormatter nameFormatter = this.formatter;
                AndroidUtilities.runOnUiThread(new ChatAction(nameFormatter, 19, accountDaysTTL));
                return;
            }
            case 1: {
                ContactsResult contactsResult = (ContactsResult) obj;
                // A result of any other ContactsResult subtype is dropped without any UI update.
                if (contactsResult instanceof ContactsItem) {
                    ContactsItem contactsItem = (ContactsItem) contactsResult;
                    ArrayList users = contactsItem.users;
                    NameFormatter nameFormatter = this.formatter;
                    // This action is posted before the users are filtered, so it receives the
                    // whole item, self user included.
                    AndroidUtilities.runOnUiThread(new ChatAction(nameFormatter, 21, contactsItem));
                    // Both lists are sized to the full user count as an upper bound; the self user
                    // is skipped below, so 4 users including self leave 3 entries.
                    ArrayList contacts = new ArrayList(users.size());
                    ArrayList userItems = new ArrayList(users.size());
                    for (Identifiable6 user : (ArrayList<Identifiable6>) users) {
                        if (user.getId() != nameFormatter.getSettings().selfId) {
                            Contact contact = new Contact();
                            contact.userId = user.getId();
                            contacts.add(contact);
                            if (user instanceof UserItem) {
                                userItems.add((UserItem) user);
                            }
                        }
                    }
                    ChatController chatController = nameFormatter.getChatController();
                    chatController.queue.post(new SaveContactsTask(chatController, contacts, 0));
                    AndroidUtilities.runOnUiThread(new ChatUpdateAction(nameFormatter, contacts, userItems, false));
                    AndroidUtilities.runOnUiThread(new ChatRefreshAction(nameFormatter, 5));
                    return;
                }
                return;
            }
            default: {
                InviteText inviteText = (InviteText) obj;
                NameFormatter nameFormatter = this.formatter;
                if (inviteText != null && inviteText.message.length() != 0) {
                    AndroidUtilities.runOnUiThread(new ChatAction(nameFormatter, 20, inviteText));
                    return;
                }
                return;
            }
        }
    }
}
