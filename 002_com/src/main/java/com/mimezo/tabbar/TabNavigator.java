/*
 * Owns the tab bar view and maps tab ids to screens on an ActionBarLayout. changeTab records the
 * new id, then either only updates the bar's selection or also brings the matching fragment
 * forward. switchToLayout finds an existing fragment of the target class in the stack and passes
 * it to removeFragment, or builds a new fragment through a TabExtractor and adds it.
 * TabBarView.onLayout reads the static current and its animating flag, and TabBarSlideListener
 * reads the animating flag on every frame.
 */
package com.mimezo.tabbar;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.mimezo.bridge.DiscoverFragment;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.chatui.BottomBar;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.chatui.ListPanel;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.contacts3.ContactsFragment;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.settings2.SettingsFragment;
import com.mimezo.tasks.TabExtractor;
import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TabNavigator {
    /**
     * Never assigned in this class; TabBarView.onLayout does nothing with the host while it is
     * null.
     */
    public static TabNavigator current;
    /**
     * Read on each layout and slide frame to tell the host fragment whether a transition is
     * running.
     */
    public boolean animating;

    public final AccelerateDecelerateInterpolator interpolator;
    /**
     * Its delegate is cast to SlideFragment in TabBarView.onLayout.
     */
    public SwitchDelegate layoutHost;
    public long lastTabChangeTime;

    public final TabBarView tabBarView;

    public final FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 1, the same as TabBarView.selectedIndex, so an early changeTab(1, …) returns false
     * and changes nothing.
     */
    public int currentTabId = 1;

    public TabNavigator(Context context) {
        this.tabBarView = new TabBarView(context, this);
        this.interpolator = new AccelerateDecelerateInterpolator();
        // Gravity 80 pins the bar to the bottom, full width, with wrapped height.
        this.layoutParams = LayoutHelper.createFrame(-1, -2, 80);
    }

    /**
     * Does nothing when the top fragment's class is exactly cls; subclasses do not count.
     * Otherwise the first fragment of that class in the stack is taken out of fragmentStack and
     * then passed to removeFragment. If there is none, extractor builds one from bundle and it is
     * added. In both calls the third flag is true only for DiscoverFragment.
     */
    public static void switchToLayout(Class cls, Extractor extractor, ActionBarLayout actionBarLayout, Bundle bundle) {
        Intrinsics.checkNotNullParameter(actionBarLayout, "layout");
        BaseFragment lastFragment = actionBarLayout.getLastFragment();
        if (lastFragment == null || !lastFragment.getClass().equals(cls)) {
            Iterator it = actionBarLayout.fragmentStack.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            BaseFragment baseFragment = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BaseFragment baseFragment2 = (BaseFragment) it.next();
                if (baseFragment2.getClass().equals(cls)) {
                    baseFragment = baseFragment2;
                    break;
                }
            }
            if (baseFragment != null) {
                boolean z = baseFragment instanceof DiscoverFragment;
                // The fragment leaves the list before removeFragment runs on it.
                actionBarLayout.fragmentStack.remove(baseFragment);
                actionBarLayout.removeFragment(baseFragment, false, z, true, false, true);
                return;
            }
            BaseFragment baseFragment3 = (BaseFragment) extractor.extract(bundle);
            actionBarLayout.addFragment(baseFragment3, false, baseFragment3 instanceof DiscoverFragment, true);
        }
    }

    /**
     * Always switches screens and passes no bundle.
     */
    public final void selectTab(int i, ActionBarLayout actionBarLayout) {
        changeTab(i, actionBarLayout, true, null);
    }

    /**
     * Returns false for a null layout or an unchanged id. With z false only the bar highlight
     * moves. Ids 1, 2, 3, 8 and 9 open screens, and 8 depends on SharedConfig.useGrid. Any other
     * id, such as 4, still updates currentTabId and the highlight, opens no screen, and returns
     * true.
     */
    public final boolean changeTab(int i, ActionBarLayout actionBarLayout, boolean z, Bundle bundle) {
        if (actionBarLayout == null || this.currentTabId == i) {
            return false;
        }
        this.currentTabId = i;
        TabBarView tabBarView = this.tabBarView;
        if (!z) {
            tabBarView.setSelectedIndex(i, Boolean.TRUE);
            return true;
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 8) {
                        if (i == 9) {
                            Class<SettingsFragment> cls = SettingsFragment.class;
                            switchToLayout(cls, new TabExtractor(29), actionBarLayout, bundle);
                        }
                    } else if (SharedConfig.useGrid) {
                        switchToLayout(ContactsFragment.class, new TabExtractor(27), actionBarLayout, bundle);
                    } else {
                        boolean z2 = BuildVars.LOGS_ENABLED;
                        switchToLayout(BottomBar.class, new TabExtractor(28), actionBarLayout, bundle);
                    }
                } else {
                    Class<DiscoverFragment> cls2 = DiscoverFragment.class;
                    switchToLayout(cls2, new TabExtractor(26), actionBarLayout, bundle);
                }
            } else {
                Class<ListPanel> cls3 = ListPanel.class;
                switchToLayout(cls3, new TabExtractor(25), actionBarLayout, bundle);
            }
        } else {
            Class<DialogsActivity> cls4 = DialogsActivity.class;
            switchToLayout(cls4, new TabExtractor(24), actionBarLayout, bundle);
        }
        // The highlight is updated after the fragment switch, using the stored id.
        tabBarView.setSelectedIndex(this.currentTabId, Boolean.TRUE);
        return true;
    }
}
