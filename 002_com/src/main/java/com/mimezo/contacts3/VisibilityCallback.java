/*
 * Sets an empty-state view's visibility from a single argument, chosen by kind. Kind 0 takes a
 * list and shows the view only when it is empty, which fits SearchRunnable passing the adapter's
 * rows. Any other kind takes a Boolean and shows the view when it is true. Both kinds hide the
 * view with GONE and return Unit.
 */
package com.mimezo.contacts3;

import android.view.View;
import com.mimezo.ui.framework.views.LottieEmptyView;
import com.mimezo.core2.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VisibilityCallback implements Function1 {
    public final int kind;
    public final LottieEmptyView view;

    public VisibilityCallback(LottieEmptyView searchEmptyView, int i) {
        this.kind = i;
        this.view = searchEmptyView;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Any argument that isn't a List throws ClassCastException here.
                List foundItems = (List) p0;
                Intrinsics.checkNotNullParameter(foundItems, "foundItems");
                this.view.setVisibility(foundItems.isEmpty() ? View.VISIBLE : View.GONE);
                return unit;
            default:
                // Unboxing a null argument would throw, so this kind needs a non-null Boolean.
                this.view.setVisibility(((Boolean) p0).booleanValue() ? View.VISIBLE : View.GONE);
                return unit;
        }
    }
}
