/*
 * Kind 0 restores per-dialog translation settings from preferences into the UserSettings
 * collections. Any other kind posts notification 28 on the account's center. Loading runs only
 * when isTranslatable() is true. The hidden set is read only when the languages entry exists.
 * Entries are merged into the existing maps and sets, and nothing is cleared first.
 */
package com.mimezo.tasks2;

import com.mimezo.chatui.LanguageUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TranslationLoader implements Runnable {

    // Selects which branch of run() is executed.
    public final int kind;

    public final UserSettings settings;

    public TranslationLoader(UserSettings userSettings, int i) {
        this.kind = i;
        this.settings = userSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UserSettings settings = this.settings;
                MessagesController controller = settings.controller;
                if (settings.isTranslatable()) {
                    // Stored as "dialogId=from>to;..." entries.
                    String languages = controller.preferences.getString("translating_dialog_languages2", null);
                    if (languages != null) {
                        // Each entry must split into an id and a from>to part. Entries without
                        // "=", or without exactly two language parts, are skipped. A non-numeric
                        // id makes parseLong throw out of run(), and the remaining entries are
                        // then not loaded.
                        String[] strArrSplit = languages.split(";");
                        HashSet hashSetLoadIgnoredLanguages = LanguageUtils.loadIgnoredLanguages();
                        for (int i = 0; i < strArrSplit.length; i++) {
                            String[] strArrSplit2 = strArrSplit[i].split("=");
                            if (strArrSplit2.length >= 2) {
                                long j = Long.parseLong(strArrSplit2[0]);
                                // For example, 42=en>fr records en as the source and fr as the
                                // target for dialog 42, while 42=en>null records only the source.
                                String[] strArrSplit3 = strArrSplit2[1].split(">");
                                if (strArrSplit3.length == 2) {
                                    String str = strArrSplit3[0];
                                    String str2 = strArrSplit3[1];
                                    // The literal text null marks a missing language. A null
                                    // source drops the whole entry, its target included.
                                    if ("null".equals(str)) {
                                        str = null;
                                    }
                                    if ("null".equals(str2)) {
                                        str2 = null;
                                    }
                                    if (str != null) {
                                        settings.dialogLanguages.put(j, str);
                                        // A source language in the ignored set is still
                                        // remembered, but the dialog is then neither marked
                                        // translatable nor queued as pending.
                                        if (!hashSetLoadIgnoredLanguages.contains(str)) {
                                            settings.translatableDialogs.add(j);
                                            settings.pendingTranslations.add(j);
                                        }
                                        if (str2 != null) {
                                            settings.targetLanguages.put(j, str2);
                                        }
                                    }
                                }
                            }
                        }
                        // Each id that fails to parse is logged and skipped on its own, so one bad
                        // value does not stop the rest.
                        Set<String> stringSet = controller.preferences.getStringSet("hidden_translation_at", null);
                        if (stringSet != null) {
                            Iterator<String> it = stringSet.iterator();
                            while (it.hasNext()) {
                                try {
                                    settings.hiddenTranslations.add(Long.parseLong(it.next()));
                                } catch (Exception e) {
                                    Logger2.error(e);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                NotificationCenter.getInstance(this.settings.accountId).post(28, new Object[0]);
                return;
        }
    }
}
