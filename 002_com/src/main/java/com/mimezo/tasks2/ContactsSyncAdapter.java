package com.mimezo.tasks2;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.mimezo.messenger.ContactsController;

/**
 * Syncs the phone's contacts for one of the app's system accounts (named by the user id of a
 * signed-in account slot, see ContactsController.checkAppAccount): they are imported to that
 * account's contacts at the server.
 */
public class ContactsSyncAdapter extends AbstractThreadedSyncAdapter {

    public ContactsSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig config = UserConfig.getInstance(a);
            if (config.isClientActivated() && String.valueOf(config.clientUserId).equals(account.name)) {
                ContactsController.getInstance(a).forceImportContacts();
            }
        }
    }
}
