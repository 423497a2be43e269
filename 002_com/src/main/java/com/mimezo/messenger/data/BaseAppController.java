/*
 * Base for sub-controllers owned by an AppsController: each is bound to its owner's account and
 * reads and writes the owner's single preferences file, loading state in init and dropping it in
 * clear.
 */
package com.mimezo.messenger.data;

import android.content.SharedPreferences;

import com.mimezo.messenger.BaseController;

public abstract class BaseAppController extends BaseController {

    private final AppsController appsController;

    public BaseAppController(AppsController appsController) {
        super(appsController.getCurrentAccount());
        this.appsController = appsController;
    }

    public SharedPreferences getPreferences() {
        return this.appsController.preferences;
    }

    public abstract void init(SharedPreferences preferences);
    public abstract void clear();
}
