/*
 * Function0 that builds a new list adapter for a filter edit fragment on each invoke. Kind 0 gives
 * an IncludedListAdapter and any other kind gives an ExcludedListAdapter.
 */
package com.mimezo.dialogfilters;

import kotlin.jvm.functions.Function0;

public final class PresenterFactory implements Function0<Object> {
    public final int kind;
    public final FilterEditFragment fragment;

    public PresenterFactory(final FilterEditFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new IncludedListAdapter(this.fragment);
            default:
                return new ExcludedListAdapter(this.fragment);
        }
    }
}
