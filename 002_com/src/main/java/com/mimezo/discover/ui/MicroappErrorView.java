/*
 * Error placeholder for a microapp screen that reuses PlaceholderView's layout and, unlike the
 * discover variant, sets the icon per state along with the title, subtitle and action label.
 */
package com.mimezo.discover.ui;

import android.content.Context;

import com.mimezo.content.ViewStateType;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.messenger.R;
import com.mimezo.support.Strings2;

public final class MicroappErrorView extends PlaceholderView {
    public MicroappErrorView(Context context) { super(context); }

    @Override
    public final void showState(ViewStateType state) {
        // Cases follow ViewStateType's ordinal, so the constants' order decides the mapping and
        // ordinals above 2 throw; the icon is set on every call because nothing sets it at
        // construction.
        switch (state.ordinal()) {
            case 0:
                icon.setImageResource(R.drawable.discover_microapp_noconnection);
                titleView.setText(Strings2.getString(R.string.NoConnection));
                subtitleView.setText(Strings2.getString(R.string.NoConnectionDescription));
                actionButton.setLabel(Strings2.getString(R.string.TryAgain));
                break;
            case 1:
                // The second and third states share one error drawable and differ only in their
                // texts.
                icon.setImageResource(R.drawable.discover_microapp_error);
                titleView.setText(Strings2.getString(R.string.TinyBreak));
                subtitleView.setText(Strings2.getString(R.string.TinyBreakDescription));
                actionButton.setLabel(Strings2.getString(R.string.BackToDiscover));
                break;
            case 2:
                icon.setImageResource(R.drawable.discover_microapp_error);
                titleView.setText(Strings2.getString(R.string.DiscoverFatal));
                subtitleView.setText(Strings2.getString(R.string.DiscoverFatalDescription));
                actionButton.setLabel(Strings2.getString(R.string.RestartApplication));
                break;
            default:
                throw new ParcelRuntimeException(6);
        }
    }
}
