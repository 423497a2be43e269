/*
 * Tab page whose view comes from a ViewProvider built by the subclass; each onCreateView call
 * builds a fresh provider and uses its view as the fragment view.
 */
package com.mimezo.tabbar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mimezo.fragments.ViewProvider;

public abstract class ContentFragment extends SlideFragment {
    public ViewProvider contentView;

    public ContentFragment(int tabId) {
        super(tabId);
    }

    public ContentFragment(int tabId, Bundle bundle) {
        super(tabId, bundle);
    }

    public abstract ViewProvider createContentView(Context context);

    @Override
    public final View onCreateView(Context context) {
        // Cleared before createContentView runs, so during that call contentView is null rather
        // than the previous provider.
        this.contentView = null;
        ViewProvider provider = createContentView(context);
        this.contentView = provider;
        provider.getView().setBackgroundColor(getThemedColor("app_background"));
        this.fragmentView = provider.getView();
        return provider.getView();
    }
}
