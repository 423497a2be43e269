/*
 * Adapts a View callback to Consumer: each accepted View is passed to BaseFragment.updateItemView
 * together with the stored position and false. The fragment given to the constructor is not kept.
 */
package com.mimezo.clicks;

import android.view.View;


import java.util.function.Consumer;

public final class ViewConsumer implements Consumer {
    public final int position;

    public ViewConsumer(BaseFragment baseFragment, int position) {
        this.position = position;
    }

    @Override
    public final void accept(Object o) {
        // A non-View argument makes this cast throw ClassCastException.
        View view = (View) o;
        BaseFragment.updateItemView(position, view, false);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
