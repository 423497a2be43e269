/*
 * Shows a full-screen step for entering an emailed verification code, built around a list whose
 * adapter is created lazily on first use. The constructor stores the verification parameters and
 * wraps a SignUpAction in a lazy holder. createViewProvider attaches that adapter to a
 * RecyclerListView, and clearFocusedInput reaches into the same adapter's code row. Pressing back
 * opens a dialog that names the email. Each start logs an "enter_email_code" event, and a runnable
 * is posted once the enter transition ends.
 */
package com.mimezo.auth;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.events.NamedEvent;
import com.mimezo.formatters.ByteArrayFormatter;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.homecountry.LazyFactory;
import com.mimezo.k1.n0;
import com.mimezo.login.AuthFragment;
import com.mimezo.login.AuthResult;
import com.mimezo.login.FragmentViewsWithList;
import com.mimezo.login.OtpCodeAdapter;
import com.mimezo.login.SignUpAction;
import com.mimezo.login.VerificationParams;
import com.mimezo.login2.CodeInputView;
import com.mimezo.login2.CodeNumberFieldView;
import com.mimezo.login2.NameInputSection;
import com.mimezo.messenger.R;
import com.mimezo.support.AppUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.ViewUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.tasks.TrackedEvent;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.SwitchRunnable;
import com.mimezo.tasks2.UserConfig;

public final class EditEmailFragment extends AuthFragment {

    /**
     * Index handed to the SignUpAction that produces the lazy adapter; within this class it is
     * used only by the constructor.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the lazy wrapper, not the adapter itself. getViewState casts it and calls getValue, so
     * the adapter is built on first access and reused after that.
     */
    public final Object stateLazy;
    public final VerificationParams email;

    public EditEmailFragment(VerificationParams email, AuthResult variant) {
        super(variant, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variant, "variant");

        this.email = email;

        // Инициализация ленивого State
        SignUpAction stateProvider = new SignUpAction(this, DEFAULT_INDEX);
        // The first getValue call runs stateProvider, and later calls return the same result, so
        // every caller shares one adapter instance.
        this.stateLazy = LazyFactory.lazy(com.mimezo.hn.e.NONE, stateProvider);
    }

    @Override
    public final ActionBar createToolbar(Context context) {
        // The toolbar and the dialog come from the same builder, so both get the same full-screen
        // setup and item-click handler.
        return createDialog(context);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setupLayout();
        dialog.fullScreen = true;
        // The background colour is looked up by the "app_background" key from the bar's own colour
        // source.
        dialog.setBackgroundColor(dialog.getColor("app_background"));

        SwitchCallback callback = new SwitchCallback(10, this);
        // Menu item clicks go through a SwitchableAction that wraps a SwitchCallback bound to this
        // fragment.
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(callback));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout layout = ByteArrayFormatter.createLayout(context, "context", context);

        RecyclerListView recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new n0());
        // Calling getViewState here forces the lazy adapter into existence, so clearFocusedInput
        // later works on the same instance the list shows.
        recyclerView.setAdapter(getViewState());
        recyclerView.setOverScrollMode(2); // OVER_SCROLL_NEVER
        recyclerView.setClipToPadding(false);
        recyclerView.setItemViewCacheSize(-1);

        // Both -1 values are MATCH_PARENT, so the list fills the whole frame.
        layout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));

        return new FragmentViewsWithList(layout, recyclerView);
    }

    public final OtpCodeAdapter getViewState() {
        return (OtpCodeAdapter) ((com.mimezo.hn.d) this.stateLazy).getValue();
    }

    @Override
    public final boolean onBackPressed() {
        // Back does not leave the screen directly. It shows this dialog and returns false in every
        // case.
        AlertDialog builder = new AlertDialog(0, getParentActivity(), null);
        builder.title = getStringRes(R.string.EditEmail);
        // The EditEmailInfo text is filled in with the stored email address, then rendered as
        // HTML.
        builder.message = MessageFormatter.formatHtml(
                BaseFragment.formatArgs(R.string.EditEmailInfo, this.email.email),
                null
        );
        builder.negativeText = getStringRes(R.string.Close);
        // No listener is attached to Close, so only the Edit button runs code from this fragment
        // (a ShowScreenRunnable).
        builder.negativeListener = null;

        String editLabel = getStringRes(R.string.Edit);
        ShowScreenRunnable callback = new ShowScreenRunnable(17, this);
        builder.positiveText = editLabel;
        builder.positiveListener = callback;
        builder.show();
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every onStart, so a screen that becomes visible again logs the event again.
        TrackedEvent event = new NamedEvent("enter_email_code");
        event.setAccount(getCurrentAccount());
        Logger2.logEvent(event, UserConfig.current);
    }

    @Override
    public final void clearFocusedInput() {
        super.clearFocusedInput();
        NameInputSection otpSection = getViewState().otpView;
        // When the adapter has no otp section, nothing is cleared beyond what super already did.
        if (otpSection != null) {
            // The code input is read from the section's errorIcon field and cast. Any other type
            // stored there would throw ClassCastException.
            CodeInputView codeInput = (CodeInputView) otpSection.errorIcon;
            // Stops at the first focused digit field, so at most one field loses focus and hides
            // the keyboard.
            for (CodeNumberFieldView field : codeInput.fields) {
                if (field.hasFocus()) {
                    ViewUtils.hideKeyboard(field);
                    field.clearFocus();
                    break;
                }
            }
        }
    }

    @Override
    public final void onAfterTransition() {
        super.onAfterTransition();
        // The runnable is posted 150 ms after the transition finishes rather than run immediately.
        AppUtils.postDelayed(new SwitchRunnable(24, this), 150L);
    }
}
