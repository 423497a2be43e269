/*
 * Sets up the vision component as it is constructed: it queries package info, makes sure
 * AppHelper.instance exists, names itself "common", queues two worker tasks, and requests the
 * optional module mapped to that name when OPTIONAL_MODULES has one. ComponentFactory kind 0 is
 * what builds it.
 */
package com.mimezo.vision;

import android.content.Context;

import com.mimezo.deferred.DeferredTask;
import com.mimezo.mlkit.support.InstanceIdProvider;
import com.mimezo.mlkit.support.PackageInfoHelper;
import com.mimezo.mlkit.support.TaskRunner;
import com.mimezo.modules.ModuleLoader;

import java.util.Objects;

import java.util.HashMap;

public final class VisionInitializer {
    /**
     * Lookup table that the constructor consults with the key "common".
     */
    public static final ImmutableArrayMap OPTIONAL_MODULES = ImmutableArrayMap.create(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String libraryName;

    public VisionInitializer(Context context, InstanceIdProvider idProvider) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        PackageInfoHelper.query(context);
        synchronized (AppHelper.class) {
            if (AppHelper.instance == null) {
                AppHelper.instance = new AppHelper(0);
            }
        }
        // libraryName is assigned before this is handed to the DeferredTask below, so that task
        // sees the field already set.
        this.libraryName = "common";
        TaskRunner.getInstance().getClass();
        TaskRunner.runOnWorker(new DeferredTask(4, this));
        TaskRunner.getInstance().getClass();
        Objects.requireNonNull(idProvider);
        TaskRunner.runOnWorker(new TaskCallable(idProvider, 0));
        ImmutableArrayMap modules = OPTIONAL_MODULES;
        if (modules.containsKey("common")) {
            ModuleLoader.request(context, (String) modules.get("common"), false);
        }
    }
}
