/*
 * Manages a bottom navigation bar that several top-level screens share. The nested Navigation
 * holder keeps one static control, and each fragment of this type moves it into its own container
 * when attached, syncs the selected app id and reports the bar's top edge through
 * onNavigationTopYChanged. Tapping a tab goes through changeApp, which reuses a fragment of the
 * target class already on the stack or creates one. Between two such fragments,
 * onCustomTransitionAnimation swaps the default transition for a horizontal slide ordered by tab
 * position, with a colour fade, a FAB morph and, when needed, a bar show or hide. List scroll
 * callbacks hide the bar as content moves down and show it on the way back up, unless the fragment
 * forces it hidden.
 */
package com.mimezo.ui.framework.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.CallLogActivity;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.ActionBar.MicroappNavigationControl2;
import com.mimezo.ui.ActionBar.ThemeDescription;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.framework.fragment.KotlinBaseFragment;
import com.mimezo.ui.DialogsActivity;
import com.mimezo.ui.Discover.DiscoverActivity;
import com.mimezo.ui.contacts.ContactsActivity;
import com.mimezo.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Subclasses pass the app id that ties them to a tab, and may override
 * shouldAttachNavigationControl and onNavigationTopYChanged to opt out of the bar or to lay
 * content out above it.
 */
public class AppNavigationBaseFragment extends KotlinBaseFragment {
    /**
     * Shared static state. One navigation control per activity serves its AppNavigationBaseFragments
     * and is moved between their containers.
     */
    public static class Navigation {
        /**
         * The single shared control. init replaces it only when a fragment attaches in a different
         * context, and most instance methods read it without a null check, so they assume a
         * fragment has already been given a parent layout.
         */
        private static MicroappNavigationControl2 navigationControl;
        /**
         * Full width, wrapped height and pinned to the bottom. The same params are reused every
         * time the control is re-added, so it sits at the bottom of whichever container holds it.
         */
        private static FrameLayout.LayoutParams navigationControlLayoutParams;
        private static final AccelerateDecelerateInterpolator navigationControlInterpolator = new AccelerateDecelerateInterpolator();
        /**
         * Called from the control's onLayout. It points at the fragment that most recently became
         * fully visible, or at the one that created the control, so each layout pass re-reports
         * the bar position to that fragment.
         */
        private static NavigationLayoutDelegate layoutDelegate;
        /**
         * Whether the bar is slid down out of view. It is static, so the state carries over when
         * the control moves between fragments. It is written by toggleNavigationControl and
         * createNavigationTransitionAnimator.
         */
        private static boolean isHidden;
        /**
         * Time of the last clearViews call, used to throttle updateColors.
         */
        private static long lastNavigationControlUpdateColorsTime;
        /**
         * Tab shown as selected. The initial 1 is the id that onAppChanged maps to
         * DialogsActivity.
         */
        private static int currentAppId = 1;

        /**
         * Returns true when a control is created for a new context. Later fragments in the same
         * context reuse the existing control.
         */
        private static boolean init(Context context) {
            // The same context means the same activity, so the existing control can be kept and
            // simply moved between containers.
            if (navigationControl != null && navigationControl.getContext() == context) return false;
            if (navigationControl != null) {
                // The previous control is taken off the global buses before it is dropped, so it
                // stops receiving events once a new activity has its own control.
                navigationControl.leaveGlobalBuses();
            }
            navigationControl = new MicroappNavigationControl2(context) {
                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {
                    // The delegate runs after super.onLayout, so the fragment reads the final
                    // measured height when it computes its top Y.
                    super.onLayout(changed, l, t, r, b);
                    if (layoutDelegate != null)
                        layoutDelegate.onLayout();
                }
            };
            navigationControlLayoutParams = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM);
            // A newly created control picks up the current tab and its theme without animation, so
            // a recreated activity keeps the same selection.
            navigationControl.setSelectedId(currentAppId, false);
            navigationControl.setResourcesProvider(getResourcesProviderForAppId(currentAppId));
            return true;
        }

        private static Theme.AppResourcesProvider getResourcesProviderForAppId(int appId) {
            return Theme.getAppResourcesProvider(appId);
        }

        /**
         * Silent sync with no animation and no fragment pushed. It is used when a fragment
         * attaches already on screen. If the control does not exist yet, only the id is stored,
         * and init applies it later.
         */
        public static void updateCurrentAppId(int newAppId) {
            if (currentAppId == newAppId) return;
            currentAppId = newAppId;
            if (navigationControl != null) {
                navigationControl.setSelectedId(newAppId, false);
                navigationControl.setResourcesProvider(getResourcesProviderForAppId(newAppId));
            }
        }

        /**
         * Brings the screen of class cls to the top of the stack. Classes must match exactly, so a
         * subclass does not count. If the top fragment is already that class, nothing happens.
         */
        public static void present(Class<? extends BaseFragment> cls, Supplier<BaseFragment> supplier, ActionBarLayout parentLayout) {
            BaseFragment lastFragment = parentLayout.getLastFragment();
            if (lastFragment != null && lastFragment.getClass() == cls) return;
            BaseFragment fragment = null;
            // Linear scan for the first fragment of that exact class, so an existing instance and
            // its state are reused instead of a new one being built.
            for (int i = 0; i < parentLayout.fragmentsStack.size(); i++) {
                BaseFragment f = parentLayout.fragmentsStack.get(i);
                if (f.getClass() == cls) {
                    fragment = f;
                    break;
                }
            }
            if (fragment != null) {
                boolean isDiscover = isDiscover(fragment);
                // The fragment is removed from its old position before being re-presented, so it
                // moves to the top rather than appearing on the stack twice. The flag passed is
                // true only for the Discover app.
                parentLayout.fragmentsStack.remove(fragment);
                parentLayout.presentFragmentAlreadyCreated(fragment, isDiscover);
            } else {
                fragment = supplier.get();
                // No match was found, so a fresh fragment from the supplier is pushed, and
                // isDiscover is evaluated on that new instance.
                parentLayout.presentFragment(fragment, false, isDiscover(fragment), true, false, null);
            }
        }

        /**
         * Returns true only when the current app id actually changed. It returns false if the id
         * was already current or if parentLayout is null.
         */
        public static boolean changeApp(int appId, ActionBarLayout parentLayout) {
            return onAppChanged(appId, parentLayout, true);
        }

        /** Switches to the app and hands its screen the arguments (e.g. the "source" it was opened from). */
        public static boolean changeApp(int appId, ActionBarLayout parentLayout, Bundle args) {
            // The arguments are delivered even when the app did not change, so re-tapping the
            // current tab still passes new args to the top fragment.
            boolean changed = changeApp(appId, parentLayout);
            if (parentLayout != null && parentLayout.getLastFragment() != null && args != null) {
                parentLayout.getLastFragment().onNewArgs(args);
            }
            return changed;
        }

        /**
         * With present set to false, which is what fragmentMayChanged uses, only the id and the
         * selection are synced and no screen is pushed. Ids outside 1, 2, 3, 8 and 9 push nothing
         * but still become current and selected.
         */
        private static boolean onAppChanged(int appId, ActionBarLayout parentLayout, boolean present) {
            if (parentLayout == null) return false;
            boolean changed = false;
            if (currentAppId != appId) {
                changed = true;
                currentAppId = appId;
                if (present) {
                    switch (appId) {
                        case 1: present(DialogsActivity.class, DialogsActivity::new, parentLayout); break;
                        case 2: present(CallLogActivity.class, CallLogActivity::new, parentLayout); break;
                        case 3: present(DiscoverActivity.class, DiscoverActivity::new, parentLayout); break;
                        case 8: present(ContactsActivity.class, ContactsActivity::new, parentLayout); break;
                        case 9: present(SettingsActivity.class, SettingsActivity::new, parentLayout); break;
                    }
                }
                // This is the animated setSelectedId overload, unlike updateCurrentAppId. It
                // requires the control to exist at this point.
                navigationControl.setSelectedId(appId);
            }
            return changed;
        }
    }

    /**
     * Created once per instance so that Navigation.layoutDelegate can be aimed at this fragment.
     * Each call forwards the shared hidden flag and this fragment's current top Y.
     */
    private final NavigationLayoutDelegate layoutDelegate = () -> onNavigationTopYChanged(Navigation.isHidden, getNavigationTopY());

    /**
     * Tab id. It is compared with Navigation.currentAppId and turned into a bar position by
     * getAppIndexById to choose the slide direction.
     */
    private final int appId;
    /**
     * While set, toggleNavigationControl refuses to show the bar and both scroll handlers ignore
     * scrolling.
     */
    private boolean isForceHidden;
    /**
     * Notification center animation token. It is taken in the delayed start of
     * onCustomTransitionAnimation and released when the set ends or when the fragment is
     * destroyed.
     */
    private int animationIndex;

    public AppNavigationBaseFragment(Bundle args, int appId) {
        super(args);
        this.appId = appId;
    }

    public AppNavigationBaseFragment(Bundle args, Theme.ResourcesProvider resourcesProvider, int appId) {
        super(args, resourcesProvider);
        this.appId = appId;
    }

    @Override
    public void setParentLayout(ActionBarLayout layout) {
        super.setParentLayout(layout);
        if (layout == null) return;
        // Only the fragment that created the control claims the layout delegate here. Others take
        // it over in onBecomeFullyVisible.
        if (Navigation.init(layout.getContext()))
            Navigation.layoutDelegate = layoutDelegate;
        if (Navigation.navigationControl != null) {
            // The tap delegate is replaced on every attach, so taps switch apps inside the most
            // recently attached layout.
            Navigation.navigationControl.setDelegate(id -> Navigation.changeApp(id, layout));
        }
    }

    @Override
    public void clearViews() {
        super.clearViews();
        if (Navigation.navigationControl == null) return;
        long now = System.currentTimeMillis();
        // The timestamp is updated on every call, not only when colours refresh. As a result, in a
        // series of calls each at most 50 ms apart, only the first refreshes. For example, calls
        // at 0, 30 and 70 ms refresh only at 0, because the call at 70 is just 40 ms after the one
        // at 30.
        if (now - Navigation.lastNavigationControlUpdateColorsTime > 50) {
            Navigation.navigationControl.updateColors();
        }
        Navigation.lastNavigationControlUpdateColorsTime = now;
    }

    @Override
    protected void onAttachedToLayout() {
        // The control is made visible again, in case a previous transition end left it INVISIBLE.
        updateNavigationVisibility(true);
        if (Navigation.navigationControl != null) {
            final ViewGroup parent = (ViewGroup) fragmentView.getParent();
            final ViewParent navigationParent = Navigation.navigationControl.getParent();
            final boolean shouldAttach = shouldAttachNavigationControl();
            // A view can have only one parent, so the control must leave its old container before
            // addView. Otherwise addView throws IllegalStateException.
            if (navigationParent instanceof ViewGroup) {
                if (shouldAttach) {
                    // When the control is about to be re-added, begin and end temporary detach
                    // wrap the move. The view then treats remove-then-add as a temporary detach
                    // rather than a full detach and reattach.
                    Navigation.navigationControl.beginTemporaryDetach();
                }
                ((ViewGroup) navigationParent).removeView(Navigation.navigationControl);
            }
            if (shouldAttach) {
                // The control is added to the parent of fragmentView, not to fragmentView itself,
                // so it overlays the screen's content. This requires fragmentView to already be in
                // a container.
                parent.addView(Navigation.navigationControl, Navigation.navigationControlLayoutParams);
                Navigation.navigationControl.endTemporaryDetach();
            }

            // The top edge is reported only once the bar has been measured. It is skipped when the
            // bar is hidden and the top Y is 0. For example, with a height of 56 and a
            // translationY of 56, the top Y is -56 + 56 = 0.
            if (
                    shouldAttach &&
                    Navigation.navigationControl.getMeasuredHeight() > 0
                            &&
                        !(Navigation.isHidden && getNavigationTopY() == 0)) {
                onNavigationTopYChanged(Navigation.isHidden, getNavigationTopY());
            }

            // When the top two stack entries are both navigation fragments, the selection is left
            // to onTransitionAnimationStart, which syncs it through fragmentMayChanged. Otherwise
            // this fragment's app becomes current.
            if (parentLayout.fragmentsStack.size() > 1) {
                final BaseFragment fragment = parentLayout.fragmentsStack.get(parentLayout.fragmentsStack.size() - 1);
                final BaseFragment fragmentAt = parentLayout.fragmentsStack.get(parentLayout.fragmentsStack.size() - 2);
                if (!(fragment instanceof AppNavigationBaseFragment && fragmentAt instanceof AppNavigationBaseFragment)) {
                    Navigation.updateCurrentAppId(appId);
                }
            } else if (parentLayout.fragmentsStack.size() == 1) {
                // A single fragment on the stack is, by definition, the current app.
                Navigation.updateCurrentAppId(appId);
            }
        }
    }

    @Override
    protected void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        // This fragment takes over the layout callback so later relayouts of the shared control
        // report to it, then pushes the current position at once.
        Navigation.layoutDelegate = layoutDelegate;
        onNavigationTopYChanged(Navigation.isHidden, getNavigationTopY());
    }

    // Returns {fragment being left, fragment being shown}, or null if the neighbour isn't a navigation fragment
    private AppNavigationBaseFragment[] getNavigationTransitionFragments(boolean opening) {
        final MicroappNavigationControl2 navigationControl = Navigation.navigationControl;
        final ActionBarLayout parentLayout = getParentLayout();
        if (parentLayout == null) return null;
        final ArrayList<BaseFragment> fragmentsStack = getParentLayout().fragmentsStack;
        if (navigationControl == null || fragmentsStack.size() == 0) return null;

        // The neighbour is the top of the stack, or the entry below it when this fragment is the
        // top. For example, with stack [A, B] and this = B: when opening, from = A and to = B;
        // when closing, from = B and to = A.
        BaseFragment prevFragment = fragmentsStack.get(fragmentsStack.size() - 1);
        if (prevFragment == this) {
            if (fragmentsStack.size() - 2 < 0) prevFragment = null;
            else prevFragment = fragmentsStack.get(fragmentsStack.size() - 2);
        }
        BaseFragment currentFragment = this;
        if (!(prevFragment instanceof AppNavigationBaseFragment)) {
            return null;
        }

        AppNavigationBaseFragment fromFragment = opening ? (AppNavigationBaseFragment) prevFragment : (AppNavigationBaseFragment) currentFragment;
        AppNavigationBaseFragment toFragment = opening ? (AppNavigationBaseFragment) currentFragment : (AppNavigationBaseFragment) prevFragment;

        return new AppNavigationBaseFragment[] {fromFragment, toFragment};
    }

    /**
     * Runs when the whole set ends. When closing, the control leaves the outer layout it stayed in
     * during the slide and is added back to the container of the fragment being returned to. When
     * opening, it is left where createTransitionAnimator placed it.
     */
    private void onTransitionAnimationFinished(boolean opening, AppNavigationBaseFragment[] fragments) {
        final MicroappNavigationControl2 navigationControl = Navigation.navigationControl;
        final AppNavigationBaseFragment fromFragment = fragments[0];
        final AppNavigationBaseFragment toFragment = fragments[1];
        final ViewGroup currentFragmentParent = (ViewGroup) toFragment.fragmentView.getParent();
        if (!opening) {
            final ViewParent navigationParent = navigationControl.getParent();
            if (navigationParent instanceof ViewGroup) {
                navigationControl.beginTemporaryDetach();
                ((ViewGroup) navigationParent).removeView(navigationControl);
                if (currentFragmentParent != null) {
                    currentFragmentParent.addView(navigationControl, Navigation.navigationControlLayoutParams);
                }
                navigationControl.endTemporaryDetach();
            }
        }
        // The container of the fragment that was left is reset to no horizontal offset, so it is
        // not left parked a full width off-screen if it is shown again.
        if (fromFragment.fragmentView != null) {
            final ViewGroup prevFragmentParent = (ViewGroup) fromFragment.fragmentView.getParent();
            if (prevFragmentParent != null) {
                prevFragmentParent.setTranslationX(0);
            }
        }
    }

    /**
     * Despite the local names, fragments[0] is the fragment being left and fragments[1] is the one
     * being shown. If the left tab's bar index is greater than the shown tab's index in LTR (or
     * smaller in RTL), the shown container slides in from the left and the left container slides
     * out to the right. For example, with w = 1080 going from index 2 to index 0, the shown
     * container moves from -1080 to 0 and the left one from 0 to 1080.
     */
    public Animator createTransitionAnimator(final boolean opened, AppNavigationBaseFragment[] fragments) {
        final MicroappNavigationControl2 navigationControl = Navigation.navigationControl;
        final AppNavigationBaseFragment currentFragment = fragments[0];
        final AppNavigationBaseFragment prevFragment = fragments[1];
        int currentId = navigationControl.getAppIndexById(currentFragment.getAppId());
        int prevFragmentId = navigationControl.getAppIndexById(prevFragment.getAppId());

        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        final ViewGroup prevFragmentParent = (ViewGroup) prevFragment.fragmentView.getParent();
        final ViewGroup currentFragmentParent = (ViewGroup) currentFragment.fragmentView.getParent();
        // The width comes from the shown fragment's container. It is 0 when that container has no
        // parent, which makes the slide a no-op.
        int w = prevFragmentParent == null ? 0 : prevFragmentParent.getMeasuredWidth();

        if (currentFragmentParent != null) {
            currentFragmentParent.setTranslationX(0);
        }
        // The shown container is placed fully off-screen, on the side it will enter from, before
        // the animator starts.
        if (prevFragmentParent != null) {
            if (
                    (currentId > prevFragmentId && !LocaleController.isRTL) ||
                    (currentId < prevFragmentId && LocaleController.isRTL)
            ) {
                prevFragmentParent.setTranslationX(-w);
            } else {
                prevFragmentParent.setTranslationX(w);
            }
        }
        // The control moves into the outer FrameLayout that holds the shown container, so it stays
        // fixed while both containers slide beneath it. The cast requires that outer view to be a
        // FrameLayout.
        final ViewParent navigationParent = navigationControl.getParent();
        if (navigationParent instanceof ViewGroup) {
            navigationControl.beginTemporaryDetach();
            ((ViewGroup) navigationParent).removeView(navigationControl);
            if (prevFragmentParent != null) {
                ((FrameLayout) prevFragmentParent.getParent()).addView(navigationControl, Navigation.navigationControlLayoutParams);
            }
            navigationControl.endTemporaryDetach();
        }
        // Both colours are read once, when the animator is built, so the blend has fixed endpoints
        // even if the fragments change their colours mid-animation.
        int currentNavigationBarColor = currentFragment.getNavigationBarColor();
        int prevNavigationBarColor = prevFragment.getNavigationBarColor();
        animator.addUpdateListener(a -> {
            float progress = (float) animator.getAnimatedValue();
            // When opening, the colour blend runs only in the second half: progress 0.5 gives 0,
            // 0.75 gives 0.5 and 1 gives 1. When closing it runs in the first half: 0.25 gives
            // 0.5, and from 0.5 onward it is 1. The result is applied to the shown fragment unless
            // that fragment is in preview mode.
            float fragmentProgress = MathUtils.clamp(2 * progress - (opened ? 1 : 0), 0, 1);
            if (!prevFragment.inPreviewMode) {
                prevFragment.setNavigationBarColor(ColorUtils.blendARGB(currentNavigationBarColor, prevNavigationBarColor, fragmentProgress));
            }
            // Both containers must exist to slide. If either is missing, only the colour animates.
            if (prevFragmentParent != null && currentFragmentParent != null) {
                if (
                        (currentId > prevFragmentId && !LocaleController.isRTL) ||
                        (currentId < prevFragmentId && LocaleController.isRTL)
                ) {
                    currentFragmentParent.setTranslationX(AndroidUtilities.lerp(0, w, progress));
                    prevFragmentParent.setTranslationX(AndroidUtilities.lerp(-w, 0, progress));
                } else {
                    currentFragmentParent.setTranslationX(AndroidUtilities.lerp(0, -w, progress));
                    prevFragmentParent.setTranslationX(AndroidUtilities.lerp(w, 0, progress));
                }
            }
        });
        animator.setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        return animator;
    }

    /**
     * Runs only when both fragments have a FabMaterial3. The shown fragment's FAB, which stayed in
     * the outer layout during the morph, is put back into its own fragmentView, which is cast to
     * ViewGroup. The left fragment's FAB, which was hidden during the morph, is shown again.
     */
    private void onFabAnimationFinished(boolean opening, AppNavigationBaseFragment[] fragments) {
        final FabMaterial3 currentFab = fragments[0].getFab() instanceof FabMaterial3 ? (FabMaterial3) fragments[0].getFab() : null;
        final FabMaterial3 prevFab = fragments[1].getFab() instanceof FabMaterial3 ? (FabMaterial3) fragments[1].getFab() : null;
        if (prevFab != null && currentFab != null) {
            if (prevFab.getParent() instanceof ViewGroup) ((ViewGroup) prevFab.getParent()).removeView(prevFab);
            currentFab.setVisibility(View.VISIBLE);
            ((ViewGroup) fragments[1].fragmentView).addView(prevFab);
        }
    }

    /**
     * Returns null when there are no fragments, or when either fragment lacks a FabMaterial3. In
     * that case there is no morph and no FAB cleanup at the end.
     */
    private Animator createFabAnimator(boolean opening, AppNavigationBaseFragment[] fragments) {
        if (fragments == null) {
            return null;
        }
        final FabMaterial3 currentFab = fragments[0].getFab() instanceof FabMaterial3 ? (FabMaterial3) fragments[0].getFab() : null;
        final FabMaterial3 prevFab    = fragments[1].getFab() instanceof FabMaterial3 ? (FabMaterial3) fragments[1].getFab() : null;

        // The Discover FAB takes its theme from the FAB it morphs from when opening. Otherwise it
        // takes the theme of app 1.
        if (prevFab != null && isDiscover(fragments[1])) {
            if (currentFab != null) {
                prevFab.setResourcesProvider(opening ? currentFab.getResourcesProvider() : Navigation.getResourcesProviderForAppId(1));
            } else {
                prevFab.setResourcesProvider(Navigation.getResourcesProviderForAppId(1));
            }
        }

        if (prevFab != null && currentFab != null) {
            // The shown FAB starts at the left FAB's vertical offset, so the morph begins from
            // where the old button sits.
            final Animator fabAnimator = prevFab.getTransitionFrom(currentFab);
            prevFab.setTranslationY(currentFab.getTranslationY());
            final ViewGroup currentFabParent = fragments[0].fragmentView != null && fragments[0].fragmentView.getParent() != null && fragments[0].fragmentView.getParent() instanceof ViewGroup ?
                    (ViewGroup) fragments[0].fragmentView.getParent() :
                    null;
            if (prevFab.getParent() != null) {
                ((ViewGroup) prevFab.getParent()).removeView(prevFab);
            }
            // The shown FAB moves into the layout above the left fragment's container, so it does
            // not slide with either screen. If that layout is missing, the FAB stays detached
            // until the end step re-adds it.
            if (currentFabParent != null && currentFabParent.getParent() != null) {
                ((ViewGroup) currentFabParent.getParent()).addView(prevFab);
            }
            // The left FAB is hidden so that only the morphing button is visible.
            currentFab.setVisibility(View.INVISIBLE);
            prevFab.setVisibility(View.VISIBLE);
            return fabAnimator;
        }
        return null;
    }

    /**
     * If the neighbour is not a navigation fragment, the bar is snapped to the current app's theme
     * and the default transition runs. Otherwise the slide, the bar theme change, the FAB morph
     * and an optional bar show or hide are combined into one set. The transition and FAB builders
     * re-parent views immediately, before the set starts.
     */
    @Override
    protected AnimatorSet onCustomTransitionAnimation(final boolean opening, final Runnable callback) {
        final AppNavigationBaseFragment[] fragments = getNavigationTransitionFragments(opening);

        if (Navigation.navigationControl == null || fragments == null) {
            if (Navigation.navigationControl != null)
                Navigation.navigationControl.setResourcesProvider(Navigation.getResourcesProviderForAppId(Navigation.currentAppId));
            return super.onCustomTransitionAnimation(opening, callback);
        }
        final Animator transitionAnimator = createTransitionAnimator(opening, fragments);
        final AnimatorSet animatorSet = new AnimatorSet();
        final Animator fabAnimation = createFabAnimator(opening, fragments);
        // Cleanup runs before callback.run(). The callback is what lets the parent layout finish
        // the transition, so it must run on every end.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (transitionAnimator != null)
                    onTransitionAnimationFinished(opening, fragments);
                if (fabAnimation != null)
                    onFabAnimationFinished(opening, fragments);
                getNotificationCenter().onAnimationFinish(animationIndex);
                callback.run();
            }
        });
        Theme.AppResourcesProvider resourceProvider = Navigation.getResourcesProviderForAppId(Navigation.currentAppId);
        final Animator resourceProviderAnimator = Navigation.navigationControl.createSetResourceProviderAnimator(resourceProvider);
        // When the control returns no animator for the theme change, the new provider is applied
        // at once instead.
        if (resourceProviderAnimator == null) {
            Navigation.navigationControl.setResourcesProvider(resourceProvider);
        }
        if (resourceProviderAnimator != null) {
            animatorSet.playTogether(transitionAnimator, resourceProviderAnimator);
        } else {
            animatorSet.playTogether(transitionAnimator);
        }
        // Each playTogether call adds animators with no dependency, so every piece starts when the
        // set starts and they all run in parallel.
        if (fabAnimation != null)
            animatorSet.playTogether(fabAnimation);
        // A tri-state value. It is true (hide) when the shown fragment forces the bar hidden while
        // the bar is showing. It is false (show) when the bar is hidden and the shown fragment
        // does not force it. It is null (leave as is) in both remaining cases.
        final Boolean navigationHidden;
        if (fragments[1].isForceHidden || !Navigation.isHidden) {
            if (fragments[1].isForceHidden && !Navigation.isHidden)
                navigationHidden = true;
            else
                navigationHidden = null;
        } else {
            navigationHidden = false;
        }
        if (navigationHidden != null) {
            // createNavigationTransitionAnimator sets Navigation.isHidden to the target value
            // immediately, not when the slide actually plays.
            final Animator navigationTransitionAnimator = fragments[1].createNavigationTransitionAnimator(navigationHidden);
            animatorSet.playTogether(navigationTransitionAnimator);
        }
        // The set starts on the UI thread after a 150 ms delay, unless it is already running. The
        // token is taken only here, so onAnimationEnd releases a token that was actually obtained.
        AndroidUtilities.runOnUIThread(() -> {
            if (!animatorSet.isRunning()) {
                animationIndex = getNotificationCenter().setAnimationInProgress(animationIndex, null, false);
                animatorSet.start();
            }
        }, 150);

        return animatorSet;
    }

    @Override
    public void onFragmentDestroy() {
        // Releases the animation token in case the fragment is destroyed before its transition set
        // ended.
        getNotificationCenter().onAnimationFinish(animationIndex);
        super.onFragmentDestroy();
    }

    public MicroappNavigationControl2 getNavigationControl() {
        return Navigation.navigationControl;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Measured height plus top and bottom margins, or 0 when there is no control or this fragment
     * does not attach it. For example, a height of 56 px with no margins gives 56.
     */
    private int getNavigationControlFullHeight() {
        if (Navigation.navigationControl == null) return 0;
        if (!shouldAttachNavigationControl()) return 0;
        int margins = 0;
        if (Navigation.navigationControl.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            final ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) Navigation.navigationControl.getLayoutParams();
            margins = params.bottomMargin + params.topMargin;
        }
        return Navigation.navigationControl.getMeasuredHeight() + margins;
    }

    /**
     * Distance from the container bottom up to the bar's top edge. With a height of 56, a visible
     * bar (translationY 0) gives 56, a half-slid bar gives 28 and a fully hidden bar (translationY
     * 56) gives 0.
     */
    public float getNavigationTopY() {
        if (Navigation.navigationControl == null) return 0;
        if (!shouldAttachNavigationControl()) return 0;
        return -Navigation.navigationControl.getTranslationY() + getNavigationControlFullHeight();
    }

    /**
     * At most one slide per fragment. Any running slide is cancelled before a new one is created.
     */
    private ValueAnimator navigationTransitionAnimator;

    /**
     * Starts from the current translationY, so a cancelled slide continues smoothly from where it
     * stopped. The caller must call start() or add the animator to a set.
     */
    private ValueAnimator createNavigationTransitionAnimator(boolean hide) {
        Navigation.isHidden = hide;

        final float fromY = Navigation.navigationControl.getTranslationY();
        final int toY = Navigation.isHidden ? getNavigationControlFullHeight() : 0;

        if (navigationTransitionAnimator != null) {
            navigationTransitionAnimator.cancel();
            navigationTransitionAnimator = null;
        }
        navigationTransitionAnimator = ValueAnimator.ofFloat(0, 1).setDuration(300);
        navigationTransitionAnimator.setTarget(Navigation.navigationControl);
        navigationTransitionAnimator.addUpdateListener(a -> {
            final float t = (float) a.getAnimatedValue();
            Navigation.navigationControl.setTranslationY(AndroidUtilities.lerp(fromY, toY, t));
            onNavigationTopYChanged(Navigation.isHidden, getNavigationTopY());
        });
        navigationTransitionAnimator.setInterpolator(Navigation.navigationControlInterpolator);
        // Clicks are turned off as soon as hiding begins and back on as soon as showing begins,
        // not when the slide finishes.
        Navigation.navigationControl.setClickable(!hide);
        return navigationTransitionAnimator;
    }

    /**
     * Returns early when the bar is already in the requested state, and refuses to show it while
     * the fragment forces it hidden. Without animation, the bar jumps to its end translation and
     * reports once.
     */
    public void toggleNavigationControl(boolean hidden, boolean animated) {
        if (Navigation.isHidden == hidden) return;
        if (!hidden && isForceHidden) return;
        Navigation.isHidden = hidden;
        final int y = Navigation.isHidden ? getNavigationControlFullHeight() : 0;
        if (navigationTransitionAnimator != null) {
            navigationTransitionAnimator.cancel();
            navigationTransitionAnimator = null;
        }
        if (!animated) {
            Navigation.navigationControl.setTranslationY(y);
            onNavigationTopYChanged(Navigation.isHidden, getNavigationTopY());
            return;
        }
        createNavigationTransitionAnimator(hidden).start();
    }

    public boolean isNavigationForceHidden() {
        return isForceHidden;
    }

    /**
     * Returns whether the flag changed. The bar moves only if this fragment attaches the control:
     * forcing on hides it, and forcing off shows it.
     */
    public boolean setNavigationForceHidden(boolean forceHidden) {
        boolean changed = isForceHidden != forceHidden;
        isForceHidden = forceHidden;
        if (shouldAttachNavigationControl()) {
            toggleNavigationControl(forceHidden, true);
        }
        return changed;
    }

    /**
     * Scroll distance that must build up in one direction mid-list before the bar toggles. It is
     * 50dp converted to pixels.
     */
    private int scrollValue = AndroidUtilities.dp(50);
    /**
     * Running sum of dy in the mid-list case of onListScrolled2, reset to 0 after each toggle.
     */
    private int totalDy;
    /**
     * Override for the list's scroll state. IDLE means the real RecyclerView state is read
     * instead; checkListEmptyRunnable sets SETTLING for a single pass.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Baseline for onListScrolled, holding the first visible position and its top from the
     * previous call. scrollUpdated stays false until the first call, so that first call only
     * records the baseline.
     */
    private int prevPosition;
    private int prevTop;
    private boolean scrollUpdated;

    private RecyclerView recyclerListView;
    /**
     * Each adapter change schedules a re-check of the bar against the list. Pair this with
     * unregisterDataChangedObserver using the same adapter so the observer is removed.
     */
    public void registerDataChangedObserver(RecyclerView.Adapter adapter, RecyclerView recyclerListView) {
        if (adapter != null)
            adapter.registerAdapterDataObserver(adapterDataChangedListener);
        this.recyclerListView = recyclerListView;
    }

    public void unregisterDataChangedObserver(RecyclerView.Adapter adapter) {
        // Any pending check is cancelled so it cannot run after the list has been released.
        AndroidUtilities.cancelRunOnUIThread(checkListEmptyRunnable);
        if (adapter != null)
            adapter.unregisterAdapterDataObserver(adapterDataChangedListener);
        recyclerListView = null;
    }

    private RecyclerView.AdapterDataObserver adapterDataChangedListener = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Debounce: a burst of changes closer than 200 ms apart produces one check, 200 ms
            // after the last change.
            AndroidUtilities.cancelRunOnUIThread(checkListEmptyRunnable);
            AndroidUtilities.runOnUIThread(checkListEmptyRunnable, 200);
        }
    };

    private Runnable checkListEmptyRunnable = () -> {
        if (recyclerListView != null) {
            // Runs one synchronous pass with dy 0 as if settling. An empty list, with no first
            // visible item, then shows the bar, and so does a list resting at its top. The state
            // is then set back to IDLE so real scroll states are read again.
            scrollState = RecyclerView.SCROLL_STATE_SETTLING;
            onListScrolled2(recyclerListView, 0, 0, false);
            scrollState = RecyclerView.SCROLL_STATE_IDLE;
        }
    };

    /**
     * Decides the bar state from the list position. It does nothing when the bar is not attached
     * to a window, the fragment forces it hidden, a fragment transition is running, the bar is
     * GONE, or the layout manager is not linear.
     */
    public void onListScrolled2(RecyclerView parentView, int dx, int dy, boolean isUserAction) {
        if (!Navigation.navigationControl.isAttachedToWindow()) return;
        if (isForceHidden) return;
        if (parentLayout != null && parentLayout.isTransitionAnimationInProgress()) return;
        if (Navigation.navigationControl.getVisibility() == View.GONE) return;
        if (!(parentView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
        int firstVisibleItem = -1;
        int lastVisibleItem = -1;
        // If either lookup throws, its position stays -1. A first position of -1 is then treated
        // like an empty list.
        try {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        } catch (Exception ignore) {}
        int totalCount = layoutManager.getItemCount();
        // The local value shadows the field: the list's own state is used unless the field holds
        // an override.
        int scrollState = this.scrollState == RecyclerView.SCROLL_STATE_IDLE ? parentView.getScrollState() : this.scrollState;
        // When nothing is visible while settling, the bar is shown. When nothing is visible
        // otherwise, or the list is idle, nothing changes.
        if (firstVisibleItem == -1 && scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            toggleNavigationControl(false, true);
            return;
        } else if (firstVisibleItem == -1 || scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // canScrollVertically(1) returning false means the bottom has been reached, and (-1)
        // returning false means the top. If probing throws, both are treated as not reached.
        boolean allItemsVisible = false, topVisible;
        try {
            allItemsVisible = !parentView.canScrollVertically(1);
            topVisible = !parentView.canScrollVertically(-1);
        } catch (Exception e) {
            topVisible = false;
        }
        boolean atBottom = allItemsVisible;
        // For Discover with more than 3 items, the last two rows count as the bottom. For example,
        // with 10 items and last visible position 8, the list is treated as at the bottom.
        if (isDiscover(this) && !atBottom && totalCount > 3 && (lastVisibleItem != -1 && lastVisibleItem >= totalCount - 2)) {
            atBottom = true;
        }
        // The whole list fits on screen with more than 3 items, so nothing can scroll. A user
        // fling that is settling then flips the bar.
        if (firstVisibleItem == 0 && allItemsVisible && topVisible && totalCount > 3) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && isUserAction) {
                toggleNavigationControl(!Navigation.isHidden, true);
            }
        } else if (firstVisibleItem == 0 && topVisible) {
            // At the top, the bar is shown when scrolling up or when settling.
            if (dy < 0 || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                toggleNavigationControl(false, true);
            }
        } else if (atBottom) {
            // At the bottom, the bar is hidden while dragging or when dy is not negative.
            if (dy >= 0 || scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                toggleNavigationControl(true, true);
            }
        } else {
            // Mid-list hysteresis with mixed-sign accumulation. Say scrollValue is 150 px: three
            // downward steps of 60 reach 180, which passes 150 on the third step, so the bar hides
            // and the sum resets. Showing needs the sum to fall below -150.
            totalDy += dy;
            if (dy > 0) {
                if (totalDy > scrollValue) {
                    totalDy = 0;
                    toggleNavigationControl(true, true);
                }
            } else if (totalDy < -scrollValue) {
                toggleNavigationControl(false, true);
                totalDy = 0;
            }
        }
    }

    /**
     * A simpler detector that compares the first visible item's position and top with the previous
     * call. It ignores calls where that item is not laid out or is adapter position 0.
     */
    public void onListScrolled(RecyclerView parentView, int dx, int dy) {
        if (!Navigation.navigationControl.isAttachedToWindow()) return;
        if (isForceHidden) return;
        if (parentLayout != null && parentLayout.isTransitionAnimationInProgress()) return;
        if (Navigation.navigationControl.getVisibility() == View.GONE) return;
        if (!(parentView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parentView.getLayoutManager();
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == RecyclerView.NO_POSITION) return;
        final RecyclerView.ViewHolder viewHolder = parentView.findViewHolderForAdapterPosition(firstVisibleItem);
        if (viewHolder == null || viewHolder.getAdapterPosition() == 0) return;
        final int top = viewHolder.itemView.getTop();
        boolean scrollingUp, changed = false;
        // Same item: content moving up means further down the list, so the bar hides, and moves of
        // 1 px or less are ignored. For example, a top going from -20 to -40 hides the bar. A new
        // item with a higher position also hides it.
        if (prevPosition == firstVisibleItem) {
            scrollingUp = top < prevTop;
            if (Math.abs(prevTop - top) > 1) changed = true;
        } else {
            scrollingUp = firstVisibleItem > prevPosition;
            changed = true;
        }
        // The first call after construction only records the baseline and does not toggle.
        if (changed && scrollUpdated) {
            toggleNavigationControl(scrollingUp, true);
        }
        prevPosition = firstVisibleItem;
        prevTop = top;
        scrollUpdated = true;
    }

    /**
     * On open, the bar is made visible. The target is this fragment when opening, and otherwise
     * the fragment below it, only if that is a navigation fragment. Non-backward transitions show
     * the bar on the target; the app is then synced without pushing a screen.
     */
    @Override
    protected void onTransitionAnimationStart(boolean isOpen, boolean backward) {
        super.onTransitionAnimationStart(isOpen, backward);
        if (isOpen)
            updateNavigationVisibility(true);
        final MicroappNavigationControl2 navigationControl = Navigation.navigationControl;
        final ArrayList<BaseFragment> fragmentsStack = getParentLayout() == null ? null : getParentLayout().fragmentsStack;
        if (navigationControl == null || fragmentsStack == null || fragmentsStack.size() == 0) return;

        BaseFragment prevFragment = fragmentsStack.get(fragmentsStack.size() - 1);
        // Same neighbour rule as getNavigationTransitionFragments, except a single-entry stack
        // leaves this fragment as its own neighbour.
        if (prevFragment == this && fragmentsStack.size() > 1) prevFragment = fragmentsStack.get(fragmentsStack.size() - 2);
        final AppNavigationBaseFragment targetFragment;
        if (isOpen) {
            targetFragment = this;
        } else {
            if (!(prevFragment instanceof AppNavigationBaseFragment)) {
                return;
            }
            targetFragment = (AppNavigationBaseFragment) prevFragment;
        }

        // The animation preference is read on each transition and defaults to true.
        boolean animated = MessagesController.getGlobalMainSettings().getBoolean("view_animations", true);
        if (!backward) {
            targetFragment.toggleNavigationControl(false, animated);
        }
        // With animations off, the target's theme is applied to the bar even if the app id did not
        // change.
        fragmentMayChanged(targetFragment, !animated);
    }

    @Override
    protected void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // After any transition, the bar is kept visible only if the top fragment is a navigation
        // fragment. INVISIBLE keeps its layout space, unlike GONE.
        super.onTransitionAnimationEnd(isOpen, backward);
        if (parentLayout != null) {
            updateNavigationVisibility(parentLayout.getLastFragment() instanceof AppNavigationBaseFragment);
        }
    }

    /**
     * Visibility only; translation and the hidden flag stay as they are.
     */
    private void updateNavigationVisibility(boolean visible) {
        if (Navigation.navigationControl != null) {
            Navigation.navigationControl.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Uses the target fragment's own layout, falling back to this fragment's layout, and syncs the
     * app without presenting a screen. The bar theme is set only to an AppResourcesProvider.
     */
    private void fragmentMayChanged(BaseFragment baseFragment, boolean forceUpdate) {
        if (!(baseFragment instanceof AppNavigationBaseFragment)) return;
        final int appId = ((AppNavigationBaseFragment)baseFragment).appId;
        final ActionBarLayout parentLayout = baseFragment.getParentLayout() == null ? this.parentLayout : baseFragment.getParentLayout();
        boolean changed = Navigation.onAppChanged(appId, parentLayout, false);
        final Theme.ResourcesProvider provider = baseFragment.getResourceProvider();
        if (changed || forceUpdate) {
            if (provider instanceof Theme.AppResourcesProvider) {
                Navigation.navigationControl.setResourcesProvider(provider);
            }
        }
    }

    /**
     * Adds the shared control's theme entries to the list from super, creating the list when super
     * returns null.
     */
    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> base = super.getThemeDescriptions();
        if (base == null) base = new ArrayList<>();
        Navigation.navigationControl.addThemeDescriptions(base);
        return base;
    }

    /**
     * Swipe-back is always disabled for these fragments.
     */
    @Override
    public boolean canBeginSlide() {
        return false;
    }

    /** Discover is app 3 (its screen's class is kept out of this file). */
    private static boolean isDiscover(BaseFragment fragment) {
        return fragment instanceof AppNavigationBaseFragment && ((AppNavigationBaseFragment) fragment).appId == 3;
    }

    private interface NavigationLayoutDelegate {
        void onLayout();
    }

    /**
     * Hook invoked with the shared hidden flag and this fragment's top Y whenever the bar lays
     * out, slides or is re-attached. It does nothing by default.
     */
    public void onNavigationTopYChanged(boolean isHidden, float y) { }

    /**
     * Returning false keeps the control out of this fragment's container. Height and top Y then
     * read as 0, and setNavigationForceHidden no longer moves the bar.
     */
    protected boolean shouldAttachNavigationControl() {
        return true;
    }
}
