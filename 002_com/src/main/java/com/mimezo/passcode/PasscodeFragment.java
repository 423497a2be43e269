/*
 * Runs the passcode entry screen: it holds the input mode and a PasscodeState, and lazily creates
 * the PasscodeAdapter presenter, which both the list adapter and input focusing use.
 * createViewProvider stacks the list over a bottom error layout and wraps them in a PasscodeViews.
 * showError later reads that error layout back through viewProvider. Errors are shown at once,
 * then hideErrorTask is posted to run five seconds later.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.content.EditTextField;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.messenger.R;
import com.mimezo.passcode2.LockState;
import com.mimezo.passcode2.PasscodeErrorLayout;
import com.mimezo.recycler.ListItemAnimator;
import com.mimezo.tasks.ActionDispatcher;
import com.mimezo.tasks.AvatarBadge;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.ui.widgets.DebounceContext;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class PasscodeFragment extends ViewFragment {
    /**
     * A single instance is reused for every error, and showError posts it 5000 ms after each one.
     */
    public final PasscodeStateTask hideErrorTask;
    public final InputMode passcodeType;
    /**
     * Starts as the type and variant with a null third argument. focusInput reads its mode through
     * the presenter, not passcodeType.
     */
    public PasscodeState viewModel;

    public final DebounceContext delayTimer;
    public final SynchronizedLazy presenterHolder;

    public PasscodeFragment(
            InputMode type,
            PasscodeVariant variant
    ) {
        passcodeType = type;
        viewModel = new PasscodeState(
                type,
                variant,
                null
        );
        // The presenter is created on first getValue, from PasscodeAction code 2. getPresenter
        // casts the result, so that action must yield a PasscodeAdapter.
        presenterHolder = new SynchronizedLazy(new PasscodeAction(
                this,
                2
        ));
        delayTimer = new DebounceContext(1000L);
        hideErrorTask = new PasscodeStateTask(
                this,
                1
        );
    }

    public final PasscodeAdapter getPresenter() {
        return (PasscodeAdapter) presenterHolder.getValue();
    }

    public final String getTitle(InputMode inputMode) {
        return this.getStringRes((inputMode == InputMode.PinCode) ? R.string.PinCode : R.string.Passcode);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        ActionBar root = super.createDialog(context);
        root.applyDefaults();
        root.actionListener = new ActionDispatcher(6, this);
        return root;
    }

    @Override
    public final View createActionRow(Context context) {
        ChipView chipView = new ChipView(context, this.theme);
        chipView.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        // For PinCode the arrow chip is hidden (visibility 8 is View.GONE) and its visibility is
        // also animated to false. Every other mode shows it.
        final int n = (this.passcodeType == InputMode.PinCode) ? 1 : 0;
        if (n != 0) {
            chipView.setVisibility(8);
            chipView.animateVisibility(false);
        }

        // A click on the arrow goes through ClickDispatcher with code 25 to this fragment.
        chipView.setOnClickListener(new ClickDispatcher(25, this));
        return (View) chipView;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        PasscodeErrorLayout errorLayout;
        PasscodeListView listView = new PasscodeListView(context, 0);
        listView.setItemAnimator(new ListItemAnimator());
        // This call may be the first getPresenter, which creates the presenter here.
        listView.setAdapter(getPresenter());
        // Mode 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll glow.
        listView.setOverScrollMode(2);
        listView.setInitialPosition(-1);
        errorLayout = new PasscodeErrorLayout(
                context,
                theme
        );
        // The error layout's overlay is PasscodeAction code 1, which ties the error view back to
        // this fragment.
        errorLayout.overlay = new PasscodeAction(this, 1);
        FrameLayout fragmentView = new FrameLayout(context);
        fragmentView.addView(listView, LayoutUtils.createFrame(
                -1,
                -1,
                48
        ));
        fragmentView.addView(errorLayout, LayoutUtils.createFrame(
                -1,
                -2,
                81,
                0,
                0,
                0,
                DensityUtils.dpToPxInt(32)));
        // showError casts viewProvider to PasscodeViews and takes its bottomView, so the error
        // layout must be passed here as that view.
        ViewProvider viewProvider = new PasscodeViews(fragmentView, listView, errorLayout);
        return viewProvider;
    }

    @Override
    public final ActionBar createView(Context context) {
        // Gives the same ActionBar as createDialog, with the same defaults and action listener.
        return this.createDialog(context);
    }

    @Override
    public final void focusInput() {
        super.focusInput();
        PasscodeAdapter presenter = this.getPresenter();
        // PinCode input drops the keyboard from the pin view; any other mode clears focus from the
        // text field. Both views are null-checked, because the presenter may not have created them
        // yet.
        final InputMode mode = presenter.fragment.viewModel.mode;
        if (mode == InputMode.PinCode) {
            AvatarBadge pinView = presenter.pinCodeView;
            if (pinView != null) {
                pinView.hideKeyboard();
            }
        } else {
            EditTextField passcodePanel = presenter.passcodePanel;
            if (passcodePanel != null) {
                passcodePanel.editText.clearFocus();
            }
        }
    }

    @Override
    public final void onResumeDelayed() {
        isPaused = false;
        // Builds a new PasscodeStateTask with code 0 on each resume and runs it 150 ms later.
        AppUtils.postDelayed(new PasscodeStateTask(
                this,
                0
        ), 150L);
    }

    public final void showError(String error) {
        // The cursor is hidden and PasscodeAction code 0 is dispatched before the error text
        // appears.
        this.getPresenter().setPasscodeCursorVisible(false);
        this.getPresenter().dispatchAction(new PasscodeAction(this, 0));
        final PasscodeViews views = (PasscodeViews) this.viewProvider;
        // The views exist only after createViewProvider has run; before that, the text is skipped,
        // but the hide task is still posted.
        if (views != null) {
            final PasscodeErrorLayout bottomView = (PasscodeErrorLayout) views.bottomView;
            bottomView.errorText.setText(error);
            bottomView.setState(LockState.Error);
        }

        AppUtils.postDelayed(this.hideErrorTask, 5000L);
    }
}
