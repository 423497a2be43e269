package com.mimezo.clicks;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.messenger.ContactsController;
import com.mimezo.messenger.MessagesStorage;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.ThemeDescription;

import java.util.ArrayList;

/**
 * A screen of the app: it lives in an {@link ActionBarLayout}'s stack, makes its view and action
 * bar when it is first shown and reaches the account's controllers.
 */
public abstract class BaseFragment {

    protected View fragmentView;
    protected ActionBar actionBar;
    protected ActionBarLayout parentLayout;
    /** Whether the screen is not the resumed one: before its first resume and from a pause to the next resume. */
    protected boolean isPaused = true;
    protected Bundle arguments;
    protected Dialog visibleDialog;
    protected int currentAccount = UserConfig.selectedAccount;
    protected int classGuid;
    protected boolean inPreviewMode;
    protected boolean inBubbleMode;
    protected boolean isFinished;
    protected Theme.ResourcesProvider resourceProvider;
    protected View actionButton;

    public BaseFragment() {
        classGuid = ConnectionsManager.generateClassGuid();
    }

    public BaseFragment(Bundle args) {
        this();
        arguments = args;
    }

    public BaseFragment(Bundle args, Theme.ResourcesProvider resourcesProvider) {
        this(args);
        resourceProvider = resourcesProvider;
    }

    public View createView(Context context) {
        return null;
    }

    public ActionBar createActionBar(Context context) {
        return new ActionBar(context, getResourceProvider());
    }

    /** The screen's floating action button, made with its view; null for none. */
    public View createActionButton(Context context) {
        return null;
    }

    public View getFab() {
        return actionButton;
    }

    /** Called when the fragment joins a stack; false keeps it out. */
    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        isFinished = true;
        if (actionBar != null) {
            actionBar.setEnabled(false);
        }
    }

    public void onResume() {
        isPaused = false;
    }

    public void onPause() {
        isPaused = true;
        if (visibleDialog != null && dismissDialogOnPause(visibleDialog)) {
            dismissCurrentDialog();
        }
    }

    /** Whether the dialog shown by this screen closes when the screen pauses. */
    public boolean dismissDialogOnPause(Dialog dialog) {
        return true;
    }

    /** The screen is on top and shown in full (its layout calls this once it is presented or uncovered). */
    protected void onBecomeFullyVisible() {
    }

    /** The screen was added to its layout's container (its view is in place); called on every showing. */
    protected void onAttachedToLayout() {
    }

    /** The screen's showing starts ({@code isOpen}) or its hiding; {@code backward} when the screen above it closed. */
    protected void onTransitionAnimationStart(boolean isOpen, boolean backward) {
    }

    /** The showing or hiding that onTransitionAnimationStart began is done (screens change at once here). */
    protected void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    /** A custom animation of the screen's showing; null for none (screens change at once here). */
    protected AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable callback) {
        return null;
    }

    /** Whether a swipe from the edge may close the screen. */
    public boolean canBeginSlide() {
        return true;
    }

    /** The screen, already in the stack, is shown again with new arguments. */
    public void onNewArgs(Bundle args) {
        arguments = args;
    }

    /** Whether leaving the stack destroys the screen; false keeps it alive to be shown again. */
    public boolean shouldDestroyAfterRemove() {
        return true;
    }

    /** The answer to a permission request, handed on by the activity to its top screen. */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** The screen's view is about to be dropped (clearViews). */
    public void onFragmentViewDestroy() {
    }

    /** How far above the bottom the screen's bulletins sit, in pixels. */
    public int getBulletinBottomOffset() {
        return 0;
    }

    /** How the screen's view leaves room for the system navigation bar: 0 none. */
    public int getNavigationBarPaddingMode() {
        return 0;
    }

    /** The colour of the system navigation bar while this screen shows. */
    public int getNavigationBarColor() {
        Activity activity = getParentActivity();
        return activity != null ? activity.getWindow().getNavigationBarColor() : 0;
    }

    public void setNavigationBarColor(int color) {
        Activity activity = getParentActivity();
        if (activity != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /** A result of an activity started for this screen, handed on by its activity. */
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** Back pressed while this is the top screen; false when the screen handled it. */
    public boolean onBackPressed() {
        return true;
    }

    public void setParentLayout(ActionBarLayout layout) {
        if (parentLayout == layout) {
            return;
        }
        parentLayout = layout;
        if (fragmentView != null && fragmentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
        if (parentLayout != null && actionBar != null && actionBar.getContext() != parentLayout.getContext()) {
            actionBar = null;
        }
        if (parentLayout != null && actionBar == null) {
            actionBar = createActionBar(parentLayout.getContext());
        }
    }

    public ActionBarLayout getParentLayout() {
        return parentLayout;
    }

    /** True when this screen is the top one of its stack. */
    public boolean isLastFragment() {
        return parentLayout != null && parentLayout.getLastFragment() == this;
    }

    /** True when nothing lies below this screen in its stack (also while it is being presented on an empty stack). */
    public boolean isRootFragment() {
        return parentLayout == null || parentLayout.fragmentsStack.isEmpty() || parentLayout.fragmentsStack.get(0) == this;
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.getParentActivity() : null;
    }

    public Context getContext() {
        return getParentActivity();
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    /** Drops the screen's views (and makes its action bar anew) so the next showing creates them again. */
    public void clearViews() {
        if (fragmentView != null) {
            onFragmentViewDestroy();
        }
        if (fragmentView != null && fragmentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
        fragmentView = null;
        actionButton = null;
        if (actionBar != null && actionBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) actionBar.getParent()).removeView(actionBar);
        }
        actionBar = parentLayout != null ? createActionBar(parentLayout.getContext()) : null;
    }

    /** Which views take which theme colours; none by default. */
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        return new ArrayList<>();
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** The login flow this screen belongs to: its arguments' "flow_id" (see ScreenFactory.putFlowId), or null. */
    public Integer getFlowId() {
        return arguments != null && arguments.containsKey("flow_id") ? arguments.getInt("flow_id") : null;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public int getClassGuid() {
        return classGuid;
    }

    public boolean isFinishing() {
        return isFinished;
    }

    public Theme.ResourcesProvider getResourceProvider() {
        return resourceProvider;
    }

    public int getThemedColor(String key) {
        return Theme.getColor(key, getResourceProvider());
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast, forceWithoutAnimation);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.closeLastFragment();
        }
    }

    /** Closes this screen; screens change at once, so animated changes nothing. */
    public void finishFragment(boolean animated) {
        finishFragment();
    }

    public void removeSelfFromStack() {
        if (parentLayout != null) {
            parentLayout.removeFragmentFromStack(this);
        }
    }

    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || parentLayout == null || getParentActivity() == null || getParentActivity().isFinishing()) {
            return null;
        }
        dismissCurrentDialog();
        visibleDialog = dialog;
        visibleDialog.setOnDismissListener(d -> {
            if (visibleDialog == d) {
                visibleDialog = null;
            }
            onDismiss(dialog);
        });
        visibleDialog.show();
        return visibleDialog;
    }

    /** A dialog this screen showed has closed. */
    public void onDismiss(Dialog dialog) {
    }

    public void dismissCurrentDialog() {
        if (visibleDialog != null) {
            visibleDialog.dismiss();
            visibleDialog = null;
        }
    }

    public Dialog getVisibleDialog() {
        return visibleDialog;
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public EventBus getEventBus() {
        return EventBus.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public ContactsController getContactsController() {
        return ContactsController.getInstance(currentAccount);
    }

    public MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }
}
