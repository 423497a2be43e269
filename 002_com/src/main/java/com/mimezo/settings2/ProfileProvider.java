/*
 * Produces one of three objects for a settings fragment, chosen by kind. Kind 0 returns the
 * fragment's own user from its user store. Kind 1 builds a new SettingsAdapter2 from the
 * fragment's account, resources provider and user. Any other kind builds an enabled
 * SearchController that has the fragment as both delegate and listener. Kinds 1 and up create a
 * new object on every call.
 */
package com.mimezo.settings2;

import com.mimezo.functions.Producer;
import com.mimezo.tasks.SearchController;

public final class ProfileProvider implements Producer {
    public final int kind;
    public final SettingsFragment owner;

    public ProfileProvider(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.owner = settingsFragment;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                return this.owner.getUserStore().getSelf();
            case 1:
                return new SettingsAdapter2(owner.currentAccount, owner.resourcesProvider, owner.getCurrentUser(), owner.currentUser);
            default:
                SearchController searchController = new SearchController();
                searchController.enabled = true;
                SettingsFragment settingsFragment = this.owner;
                searchController.delegate = settingsFragment;
                searchController.listener = settingsFragment;
                return searchController;
        }
    }
}
