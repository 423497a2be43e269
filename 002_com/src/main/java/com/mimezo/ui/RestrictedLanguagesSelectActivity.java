package com.mimezo.ui;

import com.mimezo.tasks2.MessagesController;

import java.util.HashSet;
import java.util.Set;

/**
 * The languages the translate button leaves alone, as the app's main settings keep them
 * ("translate_button_restricted_languages", the set the debug menu's language switch writes).
 */
public class RestrictedLanguagesSelectActivity {

    public static HashSet<String> getRestrictedLanguages() {
        Set<String> saved = MessagesController.getGlobalMainSettings().getStringSet("translate_button_restricted_languages", null);
        return saved != null ? new HashSet<>(saved) : new HashSet<>();
    }
}
