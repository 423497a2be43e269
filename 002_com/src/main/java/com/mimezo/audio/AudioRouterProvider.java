package com.mimezo.audio;

import android.content.Context;
import android.os.Build;

import com.mimezo.legacyaudio.LegacyAudioRouter;
import com.mimezo.modernaudio.ModernAudioRouter;
import com.mimezo.tasks2.AppContext;
import kotlin.jvm.internal.Intrinsics;

public final class AudioRouterProvider {
    public static volatile AudioRouter instance;

    public static AudioRouter getRouter() {
        AudioRouter existingInstance = instance;
        // This is double-checked locking. The volatile read skips the lock once the field is set,
        // and the second read inside the lock stops two threads from each building a router.
        if (existingInstance == null) {
            synchronized (AudioRouter.class) {
                existingInstance = instance;
                if (existingInstance == null) {
                    // AppContext.applicationContext must be set before the first call, otherwise
                    // checkNotNull throws. API 31 and above get the modern router; older versions
                    // get the legacy one.
                    Context context = AppContext.applicationContext;
                    Intrinsics.checkNotNull(context);
                    if (Build.VERSION.SDK_INT >= 31) {
                        existingInstance = new ModernAudioRouter(context);
                    } else {
                        existingInstance = new LegacyAudioRouter(context);
                    }

                    instance = existingInstance;
                }
            }
            return existingInstance;
        }
        return existingInstance;
    }
}
