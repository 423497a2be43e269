/*
 * Runs the sign-up form screen. The constructor reads the company name, id and access hash from
 * the arguments and sets up a lazily built SignUpAdapter. When no company is known, the view
 * overlays a fading-in spinner, and onFragmentCreate hands any invite link to
 * JoinCompanyLinkProcessor. submitSignUp validates every field and, when all pass, sends
 * GetPasswordSalt with a handler carrying password, email and invite. It also runs when an
 * OnBusinessEmailOtpPassed event arrives. handleSendCodeError maps server error strings to a field
 * error, a resend, a delayed runnable or an error dialog.
 */
package com.mimezo.auth;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.auth2.GetPasswordSalt;
import com.mimezo.auth2.SendVerifyEmailCode;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.chatui.ClickListener;
import com.mimezo.chatui.OptionSelectListener;
import com.mimezo.chatui.RequestCallback;
import com.mimezo.chatui.SwitchRunnable2;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.content.DispatchCallable;
import com.mimezo.content.EditTextField;
import com.mimezo.content.LoadingSpinnerView;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events2.EventKey;
import com.mimezo.formatters.ByteArrayFormatter;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.gestures.GestureExclusionRects;
import com.mimezo.homecountry.LazyFactory;
import com.mimezo.homecountry.PasswordValidator;
import com.mimezo.invitelink.JoinCompanyLinkProcessor;
import com.mimezo.k1.n0;
import com.mimezo.login.AuthFragment;
import com.mimezo.login.AuthVariant;
import com.mimezo.messenger.R;
import com.mimezo.regex.StringMatcher;
import com.mimezo.result2.ErrorResult;
import com.mimezo.result2.Result;
import com.mimezo.schema.InputCompanyItem;
import com.mimezo.support.AppUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.FadeListener;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ResultCallbackHandler;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.widgets.DebounceContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SignUpFragment extends AuthFragment {

    /**
     * Lazy wrapper resolved by getState. The DispatchCallable runs on the first getValue and its
     * adapter is reused afterwards.
     */
    public final Object stateLazy;
    public final DebounceContext requestTracker;
    public final String companyName;
    public final InputCompanyItem companyInfo;

    public SignUpFragment(Bundle args) {
        super(AuthVariant.SIGN_UP, args);
        BaseBundle arguments = this.arguments;
        String name = arguments != null ? arguments.getString("companyName", "") : null;
        // Never null: missing arguments or a missing key both give "".
        this.companyName = name != null ? name : "";

        // Инициализация ленивого state
        this.stateLazy = LazyFactory.lazy(com.mimezo.hn.e.NONE, new DispatchCallable(2, this));

        // Получаем данные о компании
        int cId = args.getInt("companyId");
        long cHash = args.getLong("companyAccessHash");
        // Company info exists only when both id and hash are nonzero. For example, id 5 with hash
        // 0 gives null, as do missing keys, since getInt and getLong default to 0. A null value
        // triggers the spinner and the invite-link lookup.
        this.companyInfo = (cId == 0 || cHash == 0L) ? null : new InputCompanyItem(cId, cHash);
        this.requestTracker = new DebounceContext();
    }

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.setBackgroundColor(dialog.getColor("app_background"));
        // Touch is turned off on this bar.
        dialog.touchEnabled = false;
        return dialog;
    }

    @Override
    public final ActionBar createToolbar(Context context) {
        return createDialog(context);
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        FrameLayout layout = ByteArrayFormatter.createLayout(context, "context", context);

        RecyclerListView recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new n0());
        recyclerView.setAdapter(getState());
        recyclerView.setOverScrollMode(2); // OVER_SCROLL_NEVER
        recyclerView.setClipToPadding(false);
        recyclerView.setItemViewCacheSize(-1);

        // The list is pushed below the status bar plus the action bar inset, e.g. 63 + 144 gives
        // 207 px. Because clipToPadding is false, rows still draw in that strip while scrolling.
        int topOffset = AppUtils.statusBarHeight + ActionBar.getTopInset();
        recyclerView.setPadding(0, topOffset, 0, 0);
        layout.addView(recyclerView, LayoutUtils.createFrame(-1, -1, 48));

        // The spinner acts as a placeholder only while the company is unresolved; with known
        // company info it is never added.
        if (this.companyInfo == null) {
            LoadingSpinnerView spinner = new LoadingSpinnerView(context, this.resourceProvider);
            layout.addView(spinner, LayoutUtils.createFrame(-1, -1, 17));
            spinner.spinner.start();

            boolean shouldAnimate = true;
            // Animation is skipped only when position is already 0 and an animator exists. A
            // freshly built spinner with no animator gets the fade-in.
            if (spinner.position == 0) {
                shouldAnimate = spinner.animator == null;
            }

            if (shouldAnimate) {
                // Any earlier animation is cancelled before alpha is reset to 0, so two fades
                // never run on the spinner at once.
                if (spinner.animator != null) spinner.animator.cancel();
                spinner.clearAnimation();
                spinner.position = 0;
                spinner.setAlpha(0f);
                spinner.setVisibility(View.VISIBLE);

                // 250 ms fade from alpha 0 to 1, with a FadeListener attached to the spinner.
                spinner.animator = spinner.animate()
                        .alpha(1f)
                        .setDuration(250)
                        .setListener(new FadeListener(spinner, 0, 12));
                spinner.animator.start();
            }
        }

        return new ViewsHolder(layout, recyclerView);
    }

    public final SignUpAdapter getState() {
        return (SignUpAdapter) ((com.mimezo.hn.d) this.stateLazy).getValue();
    }

    @Override
    public final View createNextButton(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ChipView button = new ChipView(context, this.resourceProvider);
        button.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        // The next button starts disabled and arrow-iconed. Clicks go to a ClickListener bound to
        // this fragment.
        button.setEnabled(false);
        button.setOnClickListener(new ClickListener(11, this));
        return button;
    }

    @Override
    public final boolean onFragmentCreate() {
        // An invite link is resolved only when no company info came with the arguments. This runs
        // before super.onFragmentCreate, and the method returns true in every case.
        if (this.companyInfo == null && (this.arguments != null)) {
            String inviteLink = this.arguments.getString("invite_link");
            if (inviteLink != null) {
                JoinCompanyLinkProcessor processor = new JoinCompanyLinkProcessor(this);
                processor.handle(inviteLink, new SwitchCallback(24, this));
            }
        }
        super.onFragmentCreate();
        return true;
    }

    @Override
    public final void onEvent(com.mimezo.events2.Event event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // Only OnBusinessEmailOtpPassed triggers action, matching the single key returned by
        // getObservedEvents.
        if (event instanceof com.mimezo.events2.OnBusinessEmailOtpPassed) {
            submitSignUp();
        }
    }

    @Override
    public final ArrayList getObservedEvents() {
        return GestureExclusionRects.of(new EventKey[]{com.mimezo.events2.OnBusinessEmailOtpPassed.INSTANCE});
    }

    public final void submitSignUp() {
        SignUpAdapter state = getState();
        LinkedHashMap<FormCell, EditTextField> views = state.fieldViews;
        BaseFragment host = state.host;

        // Stays true only if every field passes. The loop does not stop at the first failure, so
        // all invalid fields show their errors in one pass.
        boolean valid = true;

        for (Map.Entry<FormCell, EditTextField> entry : views.entrySet()) {
            FormCell cell = entry.getKey();
            EditTextField field = entry.getValue();
            String text = field.getText();

            // Checks are chosen by FormCell ordinal, so reordering that enum changes which field
            // gets which check.
            switch (cell.ordinal()) {
                case 2: // first name
                    // Throws if getText returns null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "firstName");
                    if (StringMatcher.isBlank(text)) {
                        field.showError(host.getStringRes(R.string.InvalidFirstName));
                        valid = false;
                    }
                    break;
                case 4: // email
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "email");
                    if (text.length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        field.showError(host.getStringRes(R.string.InvalidEmail));
                        valid = false;
                    }
                    break;
                case 5: // password
                    Result passwordValidation = PasswordValidator.validatePassword(text);
                    if (passwordValidation instanceof ErrorResult) {
                        field.showError(host.getStringRes(((ErrorResult) passwordValidation).cause));
                        valid = false;
                    }

                    // Проверка на совпадение пароля и подтверждения
                    EditTextField confirmField = views.get(FormCell.ConfirmPasswordEditText);
                    String confirmText = confirmField != null ? confirmField.getText() : null;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(text, confirmText)) {
                        if (confirmField != null) {
                            confirmField.showError(host.getStringRes(R.string.PasswordDoNotMatch));
                        }
                        valid = false;
                    }
                    break;
                default:
                    break;
            }
        }

        // Any failed field stops here, before a request is sent.
        if (!valid) return;

        BaseBundle args = this.arguments;
        // The invite is "" when there are no arguments or no "invite" key.
        String invite = (args != null) ? args.getString("invite", "") : null;
        if (invite == null) {
            invite = "";
        }
        String email = getState().getFieldText(FormCell.EmailEditText);
        String password = getState().getFieldText(FormCell.PasswordEditText);

        View next = this.fragmentView;
        // The badge animates only when fragmentView is a ChipView; otherwise this step is skipped.
        ChipView chipView = (next instanceof ChipView) ? (ChipView) next : null;
        if (chipView != null) {
            chipView.animateBadge(true);
        }

        // GetPasswordSalt goes out with a ResultCallbackHandler holding password, email and
        // invite. The request id is then bound to this fragment's classGuid.
        int reqId = getAccounts().sendRequest(
                new GetPasswordSalt(null),
                new ResultCallbackHandler(this, password, email, invite, 6),
                10
        );
        getAccounts().bindRequestToGuid(reqId, this.classGuid);
    }

    /**
     * Handles errors from the email-code step. EMAIL_INVALID, EMAIL_ALREADY_VERIFIED and
     * EMAIL_NOT_VERIFIED return early without a dialog, while every other message ends in the
     * UnableToSignUp dialog.
     */
    public final void handleSendCodeError(String email, String message) {
        if (BuildVars.LOGS_ENABLED) {
            com.mimezo.a0.b.a(this).g("Error in SendVerifyEmailCode: " + message);
        }

        String finalMessage;
        // A Java string switch throws NullPointerException on a null message.
        switch (message) {
            case "EMAIL_INVALID":
                SignUpAdapter state = getState();
                EditTextField emailField = state.fieldViews.get(FormCell.EmailEditText);
                if (emailField != null) {
                    // The error is shown only if the email field exists in the form.
                    emailField.showError(state.host.getStringRes(R.string.InvalidEmail));
                }
                return;

            case "EMAIL_ALREADY_VERIFIED":
                // Already verified: a SwitchRunnable2 for this fragment is posted after 1000 ms,
                // and no dialog is shown.
                AppUtils.postDelayed(new SwitchRunnable2(23, this), 1000L);
                return;

            case "EMAIL_OCCUPIED":
                finalMessage = getStringRes(R.string.EmailOccupied);
                break;

            case "EMAIL_NOT_VERIFIED":
                // Повторная отправка кода
                ConnectionsManager ac = getAccounts();
                SendVerifyEmailCode request = new SendVerifyEmailCode();
                request.email = email;
                // The verification code is sent again to the same address, with the reply going to
                // a RequestCallback.
                int reqId = ac.sendRequest(request, new RequestCallback(this, 1, email), 10);
                getAccounts().bindRequestToGuid(reqId, this.classGuid);
                return;

            case "INVITE_HASH_EXPIRED":
                finalMessage = getStringRes(R.string.SignUpInviteExpired);
                break;

            case "SUBSCRIPTION_QUANTITY_LIMIT":
                finalMessage = getStringRes(R.string.SignUpSubscriptionQuantityLimit);
                break;

            default:
                // Example: "FLOOD_WAIT_30" maps to the FloodWait text, while "INTERNAL" becomes
                // the ErrorOccurred text, a newline, and "INTERNAL".
                if (StringMatcher.contains(message, "FLOOD_WAIT", false)) {
                    finalMessage = getStringRes(R.string.FloodWait);
                } else {
                    finalMessage = getStringRes(R.string.ErrorOccurred) + "\n" + message;
                }
                break;
        }

        // Показ диалога с ошибкой
        AlertDialog builder = new AlertDialog(0, getParentActivity(), this.resourceProvider);
        builder.title = BaseFragment.formatArgs(R.string.UnableToSignUp);
        builder.message = finalMessage;

        String okLabel = getStringRes(R.string.OK);
        // The OK button's listener receives the raw server message along with this fragment.
        OptionSelectListener listener = new OptionSelectListener(message, 11, this);
        builder.negativeText = okLabel;
        builder.negativeListener = listener;
        builder.show();
    }
}
