/*
 * Gives the system's account manager an authenticator for the app's account type. The first onBind
 * creates one Authenticator and returns its binder. Each later account request from the system
 * then reaches one of its methods.
 */
package com.mimezo.messenger;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.mimezo.ui.LaunchActivity;

/**
 * The account authenticator of the app's account type (the package name): the system accounts
 * that ContactsController.checkAppAccount keeps for the signed-in users, under which the phone's
 * contacts sync. Those accounts are made by the app alone; adding one from the system settings
 * opens the app's login. They hold no credentials or tokens.
 */
public class AuthenticatorService extends Service {

    /**
     * Created on the first onBind and kept, so every later bind returns the same binder.
     */
    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        if (authenticator == null) {
            authenticator = new Authenticator(this);
        }
        return authenticator.getIBinder();
    }

    /**
     * Answers the account manager's calls for the app's account type; it keeps only the context,
     * which it uses to build the login intent.
     */
    private static final class Authenticator extends AbstractAccountAuthenticator {
        private final Context context;

        Authenticator(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            Bundle result = new Bundle();
            // The account manager starts the intent found under KEY_INTENT, so adding an account
            // opens LaunchActivity and returns no account itself.
            result.putParcelable(AccountManager.KEY_INTENT, new Intent(context, LaunchActivity.class));
            return result;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            // The type has no tokens, so a token request fails with this exception instead of
            // getting a result.
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            Bundle result = new Bundle();
            // Whatever features are asked about, the account is reported as having none.
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
            return result;
        }
    }
}
