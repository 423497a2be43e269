package com.mimezo.messenger;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.mimezo.net.schema.LangPackLanguage;
import com.mimezo.net.schema.UserItem;
import com.mimezo.net.schema.UserStatus;
import com.mimezo.net.schema.UserStatusLastMonth;
import com.mimezo.net.schema.UserStatusLastWeek;
import com.mimezo.net.schema.UserStatusOffline;
import com.mimezo.net.schema.UserStatusOnline;
import com.mimezo.net.schema.UserStatusRecently;
import com.mimezo.net.schema.langpack.GetLanguages;
import com.mimezo.net.vector.TlVector;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tgnet.ConnectionsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

/**
 * The app's strings: a string is taken from the loaded language's values by key where that
 * language has it, otherwise from the resources; also formats dates and plurals in the current
 * locale and tells whether the layout runs right to left.
 */
public class LocaleController {

    public static boolean isRTL = false;

    /** A language the app can be shown in: its code, the code of its plural rules and its direction. */
    public static class LocaleInfo {
        public final String name;
        public final String shortName;
        public final String pluralLangCode;
        public final boolean isRtl;

        public LocaleInfo(String name, String shortName, String pluralLangCode, boolean isRtl) {
            this.name = name;
            this.shortName = shortName;
            this.pluralLangCode = pluralLangCode;
            this.isRtl = isRtl;
        }
    }

    /** The languages by code: the device's and English, then those the server offers. */
    private final HashMap<String, LocaleInfo> languagesDict = new HashMap<>();
    private LocaleInfo currentLocaleInfo;

    private static volatile LocaleController instance;

    public Locale currentLocale;
    /** Strings of the loaded language, by key. */
    private final HashMap<String, String> localeValues = new HashMap<>();
    /** The language pack the app's strings come from at the server. */
    private static final String LANG_PACK = "android";
    /** The languages the server offers, once loadRemoteLanguages has an answer. */
    public final ArrayList<LangPackLanguage> remoteLanguages = new ArrayList<>();
    private boolean loadingRemoteLanguages;

    public static LocaleController getInstance() {
        LocaleController local = instance;
        if (local == null) {
            synchronized (LocaleController.class) {
                local = instance;
                if (local == null) {
                    instance = local = new LocaleController();
                }
            }
        }
        return local;
    }

    private LocaleController() {
        Context context = AppContext.applicationContext;
        Configuration configuration = context != null ? context.getResources().getConfiguration() : null;
        currentLocale = configuration != null && !configuration.getLocales().isEmpty()
                ? configuration.getLocales().get(0) : Locale.getDefault();
        isRTL = TextUtils.getLayoutDirectionFromLocale(currentLocale) == android.view.View.LAYOUT_DIRECTION_RTL;
        languagesDict.put("en", new LocaleInfo("English", "en", "en", false));
        String code = currentLocale.getLanguage();
        if (!languagesDict.containsKey(code)) {
            languagesDict.put(code, new LocaleInfo(currentLocale.getDisplayLanguage(currentLocale), code, code, isRTL));
        }
        currentLocaleInfo = languagesDict.get(code);
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public LocaleInfo getCurrentLocaleInfo() {
        return currentLocaleInfo;
    }

    /** The language of that code ("en", "ar", ...); null when the app doesn't know it. */
    public LocaleInfo getLanguageFromDict(String key) {
        if (key == null) {
            return null;
        }
        synchronized (languagesDict) {
            return languagesDict.get(key.toLowerCase(Locale.US));
        }
    }

    /**
     * Shows the app in the language from now on: its locale for formatting, its direction for
     * layouts (screens made after this use it). The language's own strings come from the server,
     * which isn't here, so the resources' strings stay; override/init/fromFile/force/account
     * are the callers' flags of that download.
     */
    public void applyLanguage(LocaleInfo info, boolean override, boolean init, boolean fromFile, boolean force, int account) {
        if (info == null) {
            return;
        }
        currentLocaleInfo = info;
        currentLocale = new Locale(info.shortName);
        isRTL = info.isRtl;
        localeValues.clear();
    }

    /**
     * Asks the account's server which languages it offers for the app's language pack and keeps
     * the answer in remoteLanguages; a request under way is not sent twice.
     */
    public void loadRemoteLanguages(int account) {
        synchronized (remoteLanguages) {
            if (loadingRemoteLanguages) {
                return;
            }
            loadingRemoteLanguages = true;
        }
        ConnectionsManager.getInstance(account).sendRequest(new GetLanguages(LANG_PACK), (response, error) -> {
            synchronized (remoteLanguages) {
                if (response instanceof TlVector) {
                    remoteLanguages.clear();
                    for (Object language : (TlVector<?>) response) {
                        if (language instanceof LangPackLanguage) {
                            LangPackLanguage lang = (LangPackLanguage) language;
                            remoteLanguages.add(lang);
                            synchronized (languagesDict) {
                                languagesDict.put(lang.getLangCode().toLowerCase(Locale.US), new LocaleInfo(lang.getName(), lang.getLangCode(), lang.getPluralCode(), lang.getRtl()));
                            }
                        }
                    }
                }
                loadingRemoteLanguages = false;
            }
            return Unit.INSTANCE;
        });
    }

    private String getLocaleValue(String key) {
        return key == null ? null : localeValues.get(key);
    }

    public static String getString(String key, int res) {
        String value = getInstance().getLocaleValue(key);
        if (value == null) {
            value = AppContext.applicationContext.getString(res);
        }
        return value;
    }

    public static String formatString(String key, int res, Object... args) {
        return formatStringSimple(getString(key, res), args);
    }

    public static String formatStringSimple(String string, Object... args) {
        return String.format(getInstance().currentLocale, string, args);
    }

    /**
     * The plural form of the key's string for the count: resource "Key_one" for one, "Key_other"
     * otherwise, with the count put in.
     */
    public static String formatPluralString(String key, int plural) {
        String form = key + (plural == 1 ? "_one" : "_other");
        Context context = AppContext.applicationContext;
        int res = context.getResources().getIdentifier(form, "string", context.getPackageName());
        if (res == 0) {
            return plural + " " + key;
        }
        return formatString(form, res, plural);
    }

    public static String appName() {
        return getString("AppName", R.string.AppName);
    }

    public static String appNameShort() {
        return getString("AppNameShort", R.string.AppNameShort);
    }

    public static String supportEmail() {
        return getString("SupportEmail", R.string.SupportEmail);
    }

    public static String appWebsiteHost() {
        return getString("AppWebsiteHost", R.string.AppWebsiteHost);
    }

    public static String getLocaleStringIso639() {
        return getInstance().currentLocale.getLanguage();
    }

    /** The flag emoji of a two-letter country code; empty for anything else. */
    public static String getLanguageFlag(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        String code = countryCode.toUpperCase(Locale.US);
        if (!Character.isLetter(code.charAt(0)) || !Character.isLetter(code.charAt(1))) {
            return "";
        }
        int base = 0x1F1E6 - 'A';
        return new String(Character.toChars(base + code.charAt(0))) + new String(Character.toChars(base + code.charAt(1)));
    }

    /**
     * How a user's presence reads: online (the account's own user always is), last seen at a
     * time, or the server's approximate kinds (recently, within a week or a month).
     */
    public static String formatUserStatus(int currentAccount, UserItem user) {
        UserStatus status = user.getStatus();
        int now = ConnectionsManager.getInstance(currentAccount).getCurrentTime();
        if (user.getSelf() || status instanceof UserStatusOnline && ((UserStatusOnline) status).getExpires() > now) {
            return getString("Online", R.string.Online);
        }
        int wasOnline = status instanceof UserStatusOnline ? ((UserStatusOnline) status).getExpires()
                : status instanceof UserStatusOffline ? ((UserStatusOffline) status).getWasOnline() : 0;
        if (wasOnline > 0) {
            return formatString("LastSeenDate", R.string.LastSeenDate, stringForMessageListDate(wasOnline));
        }
        if (status instanceof UserStatusRecently) {
            return getString("Lately", R.string.Lately);
        }
        if (status instanceof UserStatusLastWeek) {
            return getString("WithinAWeek", R.string.WithinAWeek);
        }
        if (status instanceof UserStatusLastMonth) {
            return getString("WithinAMonth", R.string.WithinAMonth);
        }
        return getString("ALongTimeAgo", R.string.ALongTimeAgo);
    }

    /** A chat-list date: the time for today, the weekday within a week, the date otherwise. */
    public static String stringForMessageListDate(long date) {
        long millis = date * 1000;
        Locale locale = getInstance().currentLocale;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", locale).format(millis);
        }
        if (Math.abs(System.currentTimeMillis() - millis) < 7 * DateUtils.DAY_IN_MILLIS) {
            return new SimpleDateFormat("EEE", locale).format(millis);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("d MMM", locale).format(millis);
        }
        return new SimpleDateFormat("dd.MM.yy", locale).format(millis);
    }
}
