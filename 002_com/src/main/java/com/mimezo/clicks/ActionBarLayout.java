package com.mimezo.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.ui.ActionBar.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of screens of an activity: the top screen's view (under its action bar, where the
 * bar goes in the container) is the one shown.
 */
public class ActionBarLayout extends FrameLayout {

    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private final Activity parentActivity;
    private final FrameLayout containerView;

    public ActionBarLayout(Context context) {
        super(context);
        parentActivity = (Activity) context;
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public List<BaseFragment> getFragmentStack() {
        return fragmentsStack;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return presentFragment(fragment, removeLast, false);
    }

    /**
     * Puts the fragment on top and shows it; with removeLast the screen below leaves the stack.
     * Screens change at once, with or without forceWithoutAnimation.
     */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        if (fragment == null || fragmentsStack.contains(fragment)) {
            return false;
        }
        fragment.setParentLayout(this);
        if (!fragment.onFragmentCreate()) {
            fragment.setParentLayout(null);
            return false;
        }
        showOnTop(fragment, removeLast);
        return true;
    }

    /** The same; screens change at once here, so the flags past removeLast change nothing. */
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation, boolean check, boolean preview, View menuView) {
        return presentFragment(fragment, removeLast, forceWithoutAnimation);
    }

    /** Puts a screen that was created before (and taken out of the stack, not destroyed) on top again. */
    public boolean presentFragmentAlreadyCreated(BaseFragment fragment, boolean removeLast) {
        if (fragment == null || fragmentsStack.contains(fragment)) {
            return false;
        }
        fragment.setParentLayout(this);
        showOnTop(fragment, removeLast);
        return true;
    }

    private void showOnTop(BaseFragment fragment, boolean removeLast) {
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
        }
        fragmentsStack.add(fragment);
        fragment.onTransitionAnimationStart(true, false);
        showFragment(fragment);
        fragment.onResume();
        if (removeLast && previous != null) {
            removeFragmentFromStack(previous);
        }
        fragment.onTransitionAnimationEnd(true, false);
        fragment.onBecomeFullyVisible();
    }

    /** Screens change at once here, so no change is ever under way. */
    public boolean isTransitionAnimationInProgress() {
        return false;
    }

    public boolean addFragmentToStack(BaseFragment fragment) {
        fragment.setParentLayout(this);
        if (!fragment.onFragmentCreate()) {
            fragment.setParentLayout(null);
            return false;
        }
        fragmentsStack.add(fragment);
        return true;
    }

    /** Closes the top screen and shows the one below it. */
    public void closeLastFragment() {
        if (fragmentsStack.size() <= 1) {
            BaseFragment last = getLastFragment();
            if (last != null) {
                last.onPause();
                removeFragmentFromStack(last);
            }
            parentActivity.finish();
            return;
        }
        BaseFragment last = getLastFragment();
        last.onPause();
        removeFragmentFromStack(last);
        BaseFragment top = getLastFragment();
        top.onTransitionAnimationStart(true, true);
        showFragment(top);
        top.onResume();
        top.onTransitionAnimationEnd(true, true);
        top.onBecomeFullyVisible();
    }

    /** The same: screens change at once here, with or without animation. */
    public void closeLastFragment(boolean animated) {
        closeLastFragment();
    }

    public void removeFragmentFromStack(BaseFragment fragment) {
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        if (fragment.shouldDestroyAfterRemove()) {
            fragment.onFragmentDestroy();
        }
        View view = fragment.getFragmentView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.setParentLayout(null);
    }

    /** Empties the stack: the top screen pauses, then every screen leaves it, top first. */
    public void removeAllFragments() {
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
        while (!fragmentsStack.isEmpty()) {
            removeFragmentFromStack(fragmentsStack.get(fragmentsStack.size() - 1));
        }
        containerView.removeAllViews();
    }

    /**
     * Makes the screens' views anew (after a language or theme change): those below the top one,
     * and the top one too when {@code last}; with {@code showLastAfter} the top screen is shown
     * again at once.
     */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        int count = last ? fragmentsStack.size() : fragmentsStack.size() - 1;
        for (int i = 0; i < count; i++) {
            fragmentsStack.get(i).clearViews();
        }
        BaseFragment top = getLastFragment();
        if (showLastAfter && top != null) {
            showFragment(top);
            top.onResume();
        }
    }

    private void showFragment(BaseFragment fragment) {
        containerView.removeAllViews();
        View view = fragment.getFragmentView();
        if (view == null) {
            view = fragment.createView(parentActivity);
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        containerView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ActionBar actionBar = fragment.getActionBar();
        if (actionBar != null && actionBar.shouldAddToContainer()) {
            if (actionBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) actionBar.getParent()).removeView(actionBar);
            }
            containerView.addView(actionBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        fragment.onAttachedToLayout();
    }

    public void onResume() {
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onResume();
        }
    }

    public void onPause() {
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
    }

    /** Back goes to the screen below; on the last screen it leaves the activity. */
    public void onBackPressed() {
        BaseFragment last = getLastFragment();
        if (last != null && !last.onBackPressed()) {
            return;
        }
        closeLastFragment();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onConfigurationChanged(newConfig);
        }
    }
}
