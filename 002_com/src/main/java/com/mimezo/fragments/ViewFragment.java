package com.mimezo.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.ui.Components.LayoutHelper;

import com.mimezo.clicks.Theme;
import kotlin.jvm.internal.Intrinsics;

/**
 * Like {@link com.mimezo.clicks.BaseFragment}, but using
 * {@link ViewProvider} to instantiate the view bound to this Fragment.
 */
public abstract class ViewFragment extends BaseFragment {

    public ViewProvider viewProvider;

    public ViewFragment() {
    }

    public ViewFragment(Bundle args) {
        super(args);
    }

    public ViewFragment(Bundle args, Theme theme) {
        super(args, theme);
    }

    /**
     * Return a {@link ViewProvider} which does the actual instantiation of the view.
     */
    public abstract ViewProvider createViewProvider(Context context);

    @Override
    public final View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // viewProvider stays null while createViewProvider runs, so nothing reads the previous
        // provider during that call.
        viewProvider = null;
        ViewProvider provider = createViewProvider(context);
        viewProvider = provider;
        // The provider must return the same view every time, because the background is set on one
        // call's result and fragmentView comes from another.
        View view = provider.getView();
        int backgroundColor = getBackgroundColor();
        view.setBackgroundColor(backgroundColor);
        fragmentView = viewProvider.getView();
        // The action button sits at the bottom end corner, over the screen's views.
        actionButton = createActionButton(context);
        if (actionButton != null && fragmentView instanceof ViewGroup) {
            ((ViewGroup) fragmentView).addView(actionButton, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END, 0, 0, 16, 16));
        }
        return viewProvider.getView();
    }

    public int getBackgroundColor() {
        return getThemedColor("app_background");
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Cancels requests bound to classGuid, including any bound through applyStyle, after the
        // base teardown.
        getConnectionsManager().cancelRequestsForGuid(classGuid);
    }

    public final void applyStyle(int resId) {
        // Ties resId to this fragment's classGuid so that destroying the fragment cancels it.
        getConnectionsManager().bindRequestToGuid(resId, classGuid);
    }
}
