/*
 * Text-change hook that runs the Action in an AvatarBadge's callback field, if one is set, and
 * returns Unit.INSTANCE. Both kinds behave the same, and the watcher and text arguments are only
 * null-checked. The callback is read on every change, so replacing it takes effect at the next
 * edit. It must hold an Action or null, since it is cast before use.
 */
package com.mimezo.login2;

import android.text.TextWatcher;

import com.mimezo.callbacks2.Action;
import com.mimezo.callbacks2.Combiner;
import com.mimezo.core2.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.AvatarBadge;

// Text change callback that invokes the owner's optional Action
public final class TextChangeCallback implements Combiner {
    public final int kind;
    public final AvatarBadge owner;


    public TextChangeCallback(AvatarBadge avatarBadge, int i) {
        this.kind = i;
        this.owner = avatarBadge;
    }

    @Override
    public final Object combine(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((TextWatcher) p0, "watcher");
                Intrinsics.checkNotNullParameter((CharSequence) p1, "s");
                Action action = (Action) this.owner.callback;
                if (action != null) {
                    action.run();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((TextWatcher) p0, "watcher");
                Intrinsics.checkNotNullParameter((CharSequence) p1, "s");
                Action action2 = (Action) this.owner.callback;
                if (action2 != null) {
                    action2.run();
                }
                return Unit.INSTANCE;
        }
    }
}
