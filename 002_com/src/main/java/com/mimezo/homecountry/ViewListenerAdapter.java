/*
 * Empty default bodies for both interface methods, so subclasses override only what they need.
 */
package com.mimezo.homecountry;

import android.view.View;

import com.mimezo.k0.n0;

public abstract class ViewListenerAdapter implements n0 {
    @Override
    public void c(View view) {

    }

    @Override
    public void a() {

    }
}
