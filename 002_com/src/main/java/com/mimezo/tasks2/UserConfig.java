package com.mimezo.tasks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mimezo.schema.UserItem;
import com.mimezo.tgnet.NativeByteBuffer;

/**
 * The signed-in state of one account slot, kept in its own preferences file.
 */
public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 3;

    public static int selectedAccount;

    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public long clientUserId;
    public boolean registeredForPush;
    public boolean syncContacts = true;
    public int businessCompanyState;
    /** After a login the server may ask for a new phone number or a new password (in the mode's ordinal). */
    public boolean authorizationChangePhoneRequired;
    public boolean authorizationChangePasswordRequired;
    public int authorizationChangePasswordMode;
    /** Terms of service the server asked the account to accept, while they are not accepted. */
    public com.mimezo.net.schema.help.TermsOfService unacceptedTermsOfService;
    private boolean configLoaded;
    private UserItem currentUser;

    public static UserConfig getInstance(int account) {
        synchronized (instances) {
            UserConfig config = instances[account];
            if (config == null) {
                instances[account] = config = new UserConfig(account);
            }
            return config;
        }
    }

    public UserConfig(int account) {
        currentAccount = account;
    }

    private SharedPreferences getPreferences() {
        String name = currentAccount == 0 ? "userconfing" : "userconfig" + currentAccount;
        return AppContext.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void loadConfig() {
        synchronized (this) {
            if (configLoaded) {
                return;
            }
            SharedPreferences preferences = getPreferences();
            clientUserId = preferences.getLong("clientUserId", 0);
            registeredForPush = preferences.getBoolean("registeredForPush", false);
            syncContacts = preferences.getBoolean("syncContacts", true);
            businessCompanyState = preferences.getInt("businessCompanyState", 0);
            authorizationChangePhoneRequired = preferences.getBoolean("authorizationChangePhoneRequired", false);
            authorizationChangePasswordRequired = preferences.getBoolean("authorizationChangePasswordRequired", false);
            authorizationChangePasswordMode = preferences.getInt("authorizationChangePasswordMode", 0);
            String user = preferences.getString("user", null);
            if (user != null) {
                NativeByteBuffer data = new NativeByteBuffer(Base64.decode(user, Base64.DEFAULT));
                currentUser = UserItem.DEFAULT_INSTANCE.readUserByTag(data.readInt32(false), data);
            }
            configLoaded = true;
        }
    }

    public void saveConfig(boolean withUser) {
        synchronized (this) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putLong("clientUserId", clientUserId);
            editor.putBoolean("registeredForPush", registeredForPush);
            editor.putBoolean("syncContacts", syncContacts);
            editor.putInt("businessCompanyState", businessCompanyState);
            editor.putBoolean("authorizationChangePhoneRequired", authorizationChangePhoneRequired);
            editor.putBoolean("authorizationChangePasswordRequired", authorizationChangePasswordRequired);
            editor.putInt("authorizationChangePasswordMode", authorizationChangePasswordMode);
            if (withUser && currentUser != null) {
                NativeByteBuffer data = new NativeByteBuffer(currentUser.getSize());
                currentUser.write(data);
                editor.putString("user", Base64.encodeToString(data.toByteArray(), Base64.DEFAULT));
            }
            editor.apply();
        }
    }

    public void clearConfig() {
        synchronized (this) {
            clientUserId = 0;
            currentUser = null;
            registeredForPush = false;
            businessCompanyState = 0;
            authorizationChangePhoneRequired = false;
            authorizationChangePasswordRequired = false;
            authorizationChangePasswordMode = 0;
            getPreferences().edit().clear().apply();
        }
    }

    /** How many account slots are signed in. */
    public static int getActivatedAccountsCount() {
        int count = 0;
        for (int a = 0; a < MAX_ACCOUNT_COUNT; a++) {
            if (getInstance(a).isClientActivated()) {
                count++;
            }
        }
        return count;
    }

    /** The first account slot nobody is signed in to; null when every slot is taken. */
    public static Integer getFreeAccount() {
        for (int a = 0; a < MAX_ACCOUNT_COUNT; a++) {
            UserConfig config = getInstance(a);
            config.loadConfig();
            if (!config.isClientActivated()) {
                return a;
            }
        }
        return null;
    }

    /** An account number in range whose account is signed in. */
    public static boolean isValidAccount(int account) {
        return account >= 0 && account < MAX_ACCOUNT_COUNT && getInstance(account).isClientActivated();
    }

    /** Signed in: a user id is saved for the account. */
    public boolean isClientActivated() {
        synchronized (this) {
            return clientUserId != 0;
        }
    }

    /** The signed-in user of the account, once the login has handed it over; null before. */
    public UserItem getCurrentUser() {
        synchronized (this) {
            return currentUser;
        }
    }

    /** The signed-in user; its id becomes the account's user id. */
    public void setCurrentUser(UserItem user) {
        synchronized (this) {
            currentUser = user;
            clientUserId = user.id;
        }
    }

    /** The signed-in user's phone number; empty before the login has handed the user over. */
    public String getClientPhone() {
        synchronized (this) {
            return currentUser != null && currentUser.phone != null ? currentUser.phone : "";
        }
    }

    public long getClientUserId() {
        synchronized (this) {
            return clientUserId;
        }
    }
}
