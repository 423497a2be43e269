/*
 * Drives the phone-number entry screen. It builds the action bar, list and fab, preselects a
 * country from the SIM, checks the typed code and number, and sends either a change-number code
 * request or a sign-in code request. screenType chooses the change-number texts and request when
 * it is 0 and the sign-in ones for any other value. The AuthAdapter from getViewModel owns the
 * phone and country views that selectCountry writes and submitPhone reads. handleLoginError maps
 * server error strings to issue objects, and openCodeScreen pushes a CodeVerifyFragment that
 * carries the phone details.
 */
package com.mimezo.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.account.SendChangePhoneCodeRequest;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.auth2.SendCode;
import com.mimezo.bulletin.Bulletin;
import com.mimezo.bulletin.BulletinBuilder;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.countrydata.CountryDataLoader;
import com.mimezo.countrysearch.Country;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.dns.ServerInfo;
import com.mimezo.events.ActionEvent;
import com.mimezo.events.EnterPageType;
import com.mimezo.events.OpenEnterPhoneEvent;
import com.mimezo.events.PhoneAuthAction;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.login2.CountrySelectView;
import com.mimezo.login2.FieldState;
import com.mimezo.login2.PhoneInputField2;
import com.mimezo.login2.PhoneNumberSection;
import com.mimezo.messenger.HuaweiApplicationLoader;
import com.mimezo.messenger.R;
import com.mimezo.phoneformat.PhoneNumbers;
import com.mimezo.schema.CodeSettings;
import com.mimezo.schema.UserItem;
import com.mimezo.spans.LinkSpan;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.support.Strings2;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.BaseEvent;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.CallbackDispatcher2;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.ContentLayout;
import com.mimezo.tasks.ShowScreenRunnable;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.tasks2.AccountServices;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.DispatchingCallback;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.texts.InfoTextView;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl.helper.TaskRunner;
import com.mimezo.tl2.RpcError;
import com.mimezo.toolbar.TitleView;
import com.mimezo.uaepass.UaepassBottomSheet;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.ui.widgets.EnterPhoneCountriesData;

import java.util.HashMap;
import java.util.Locale;

public class PhoneLoginFragment extends AuthStepFragment {
    public Country selectedCountry;
    /**
     * In this document only LoginClickListener action 2 increments this counter. Once it reaches
     * 10, each tap opens the debug menu.
     */
    public int wrongCodeAttempts = 0;
    public final LoginMethod mode;
    /**
     * Holds the latest Bulletin from showDialog. Before a new one is stored, the previous
     * bulletin's show and hide listeners are cleared.
     */
    public Bulletin alertDialog;
    /**
     * Set only by createFab, so it stays null in Uaepass mode, where no fab is built.
     */
    public ViewTranslator fabButton;

    /**
     * getViewModel calls getValue() on this field each time and casts the result to AuthAdapter.
     * Any other result type would throw ClassCastException.
     */
    public final com.mimezo.hn.k viewModelLazy =
            new com.mimezo.hn.k(new PendingScreenSupplier(0, this));

    public final AuthAdapter getViewModel() {
        return (AuthAdapter) viewModelLazy.getValue();
    }

    /**
     * Country data is loaded when the fragment is built. It supplies the country list, the
     * ISO-to-name map and the phone formats keyed by the country-code text.
     */
    public final EnterPhoneCountriesData phoneData = CountryDataLoader.load();

    /**
     * submitPhone branches on this flag: false asks the user to confirm the number, and true
     * checks existing accounts and then sends the code request.
     */
    public boolean changingNumber;
    /**
     * 0 selects the change-number texts and SendChangePhoneCodeRequest. Any other value selects
     * the sign-in texts, SendCode, and the Uaepass cancel handling in onDialogCancel.
     */
    public int screenType;

    public PhoneLoginFragment(LoginVariant variant, LoginMethod mode, Bundle args) {
        this(variant, mode, args, (byte) 0);
        // The chained constructor leaves screenType at its default 0, so this assignment switches
        // the screen to sign-in mode.
        screenType = 1;
    }

    public PhoneLoginFragment(Bundle args) {
        this(DefaultLoginVariant.INSTANCE, LoginMethod.Default, args, (byte) 0);
        // Uses the default variant and login method in change-number mode; screenType is set to 0
        // explicitly.
        screenType = 0;
    }

    /**
     * The byte argument only tells this overload apart and is never read. Callers of this
     * constructor keep screenType at 0.
     */
    public PhoneLoginFragment(LoginVariant variant, LoginMethod mode, Bundle args, byte marker) {
        super(variant, args);
        this.mode = mode;
    }

    @Override
    public View createFab(Context ctx) {
        // Uaepass mode has no fab, so fabButton stays null and submitPhone can only be reached
        // through other click sources.
        if (mode == LoginMethod.Uaepass) {
            return null;
        }
        ChipView fab = new ChipView(ctx, resourcesProvider);
        fab.setId(R.id.fab);
        fab.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        // Action 0 makes a fab tap call submitPhone.
        fab.setOnClickListener(new LoginClickListener(0, this));
        this.fabButton = new ViewTranslator(fab);
        return fab;
    }

    @Override
    public final ActionBar createDialog(Context ctx) {
        ActionBar dialog = super.createDialog(ctx);
        dialog.customBackground = true;
        dialog.setBackgroundColor(dialog.getThemeColor("app_background"));
        // Root variants return before the back button and menu handler are added.
        if (variant instanceof RootLoginVariant) {
            return dialog;
        }
        if (!isFirstInStack()) {
            dialog.showBackButton();
        }
        // Menu item clicks go to ScreenActionHandler selector 1, wrapped in SwitchableAction.
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new ScreenActionHandler(1, this)));
        return dialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context ctx) {
        ContentLayout fragmentView = new ContentLayout(ctx, this);

        com.mimezo.k1.m1 recyclerView = new com.mimezo.k1.m1(ctx);
        recyclerView.setId(R.id.listView);

        recyclerView.u0(new com.mimezo.k1.n0());

        recyclerView.r0(getViewModel());

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClipToPadding(false);
        fragmentView.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));

        EnterPhoneCountriesData data = this.phoneData;
        // Falls back to "AE" when there is no TelephonyManager or the SIM ISO is empty.
        // Locale.ROOT keeps the uppercase ISO key independent of the device language.
        Object service = ctx.getSystemService("phone");
        TelephonyManager tm = service instanceof TelephonyManager ? (TelephonyManager) service : null;

        String simCountryIso = tm != null ? tm.getSimCountryIso() : null;
        String uppercase = "AE";
        if (!TextUtils.isEmpty(simCountryIso)) {
            uppercase = simCountryIso.toUpperCase(Locale.ROOT);
        }

        // Preselect the country that matches the SIM card
        String str = (String) data.countryNamesByIso.get(uppercase);
        if (str != null) {
            Object obj = null;
            // The map gives a country name, not a Country object. The country list is then scanned
            // in order, and the first entry whose name equals that string wins.
            for (Object next : data.countries) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((Country) next).name, str)) {
                    obj = next;
                    break;
                }
            }
            Country country = (Country) obj;
            if (country != null) {
                // The selection is posted with AppUtils.post instead of applied inline, so
                // selectCountry runs later on that queue.
                AppUtils.post(new TaskRunner(this, 4, country));
            }
        }

        com.mimezo.k0.a0.k(fragmentView, new DispatchingCallback(26, this));
        return new FragmentViews3(fragmentView);
    }

    @Override
    public final ActionBar createScreen(Context context) {
        return this.createDialog(context);
    }

    /**
     * screenType 0 shows the new-number prompt. Every other value shows the welcome text built
     * from the short app name.
     */
    public void setTitleText(InfoTextView subtitle) {
        switch (this.screenType) {
            case 0:
                subtitle.setText(this.getStringRes(R.string.ChangePhoneNewNumber));
                break;
            default:
                subtitle.setText(BaseFragment.formatArgs(R.string.WelcomeToLanlerex, BaseFragment.getShortAppName()));
        }
    }

    public void applyTitle(TitleView title) {
        title.setTitle(getStringRes(R.string.SignIn));
    }

    /**
     * In sign-in mode the text gets two links. The first applyLinkSpan call links the first
     * starred pair to the privacy URL, and the second links the next pair to the terms URL. This
     * matches the words only if the formatted text puts privacy first.
     */
    public void setHelpText(InfoTextView help) {
        switch (this.screenType) {
            case 0:
                help.setText(this.getStringRes(R.string.ChangePhoneHelp));
                break;
            default:
                String termsText = BaseFragment.formatArgs(R.string.AgreeToEverythingText, this.getStringRes(R.string.PrivacyPolicy), this.getStringRes(R.string.TermsOfUse));
                SpannableStringBuilder spans = new SpannableStringBuilder(termsText);
                this.applyLinkSpan(spans, BaseFragment.formatArgs(R.string.PrivacyPolicyUrl, Strings2.getLanguageCode()));
                this.applyLinkSpan(spans, BaseFragment.formatArgs(R.string.TermsOfUseURL, Strings2.getLanguageCode()));
                help.setText((CharSequence)spans);
        }
    }

    // Turns the first *...* pair in the text into a link to the given url
    public void applyLinkSpan(SpannableStringBuilder builder, String url) {
        // Example: in "Read *Privacy* now", start is 5 and end is 13. If no opening star is found,
        // start is -1 and the guard below returns.
        int start = TextUtils.indexOf((CharSequence)builder, (char)'*');
        int end = TextUtils.indexOf((CharSequence)builder, '*', (int)(start + 1));
        if (start == -1 || end == -1 || start == end) {
            return;
        }
        // The closing star is removed before the opening one, so the start index stays valid.
        // After both removals "Privacy" occupies 5..11, which is why the span ends at end - 1 (12,
        // exclusive).
        builder.replace(end, end + 1, (CharSequence)"");
        builder.replace(start, start + 1, (CharSequence)"");
        LinkSpan span = new LinkSpan(url, ThemeColors.getColor(resourcesProvider, "app_outline"));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not added to the
        // link.
        builder.setSpan(span, start, end - 1, 33);
    }

    @Override
    public final boolean shouldDismissDialog(Dialog dialog) {
        // Always returns false for every dialog.
        return false;
    }

    /**
     * Wraps the sent-code details and the adapter's syncChecked flag in PhoneInfo. It copies the
     * flow id into a fresh Bundle so the CodeVerifyFragment stays in the same logged flow, then
     * pushes that fragment.
     */
    public void openCodeScreen(SentCodeType codeType, String phone, String phoneMasked,
                               int codeTimeout, int flashTimeout) {
        final boolean syncChecked = this.getViewModel().syncChecked;

        final Integer flowId = getFlowId();
        LoginVariant variant = this.variant;

        PhoneInfo params = new PhoneInfo(codeType, codeTimeout, flashTimeout, phone, phoneMasked, syncChecked);

        Bundle args = new Bundle();
        ScreenFactory.putFlowId(args, flowId);
        CodeVerifyFragment fragment = new CodeVerifyFragment(params, variant, args);
        presentFragment(fragment);
    }

    public final void handleLoginError(RpcError error, String phoneNumber) {
        String errorText = error.message;

        // Once detached from its activity, the fragment drops the error and shows nothing.
        if (getParentActivity() == null) return;

        // The FLOOD_WAIT check runs before the exact-match switch, because flood-wait errors are
        // not matched by any case there.
        if (com.mimezo.fo.m.n(errorText, "FLOOD_WAIT", false)) {
            Serializer.showIssue(FloodWait.INSTANCE, this);
            return;
        }

        switch (errorText) {
            case "PHONE_NUMBER_BANNED":
                Serializer.showIssue(new PhoneNumberBanned(phoneNumber), this);
                return;
            case "PHONE_NUMBER_FLOOD":
                Serializer.showIssue(PhoneNumberFlood.INSTANCE, this);
                return;
            // An empty code is reported the same way as an invalid code.
            case "PHONE_CODE_EMPTY":
                Serializer.showIssue(PhoneCodeInvalid.INSTANCE, this);
                return;
            case "PHONE_CODE_EXPIRED":
                Serializer.showIssue(PhoneCodeExpired.INSTANCE, this);
                return;
            case "PHONE_NUMBER_OCCUPIED":
                Serializer.showIssue(new PhoneNumberOccupied(phoneNumber), this);
                return;
            case "PHONE_NUMBER_INVALID":
                String code;
                // The format pattern is looked up by the text of the code field, using "" when the
                // adapter has no phone field.
                String pattern = (String) phoneData.phoneFormats.get(
                        (code = getViewModel().phoneField != null ? getViewModel().phoneField.codeInput.getText().toString() : null) != null ? code : ""
                );
                final Country country = selectedCountry;

                LoginError issue;
                // Example: if the pattern length after the space handling is 9, stripNonDigits
                // returns a length of 8, and the country code is "971", then 8 - 3 = 5 < 9 and the
                // error becomes PhoneNumberTooShort. Without a pattern or a selected country, it
                // falls back to PhoneNumberInvalid.
                if (pattern != null && country != null) {
                    int patternLength = com.mimezo.fo.u.i(pattern, " ", "").length();
                    int number = PhoneNumbers.stripNonDigits(phoneNumber, false).length() - country.code.length();
                    if (number < patternLength) {
                        issue = new PhoneNumberTooShort(country.name, phoneNumber);
                    } else {
                        issue = new PhoneNumberInvalid(phoneNumber);
                    }
                } else {
                    issue = new PhoneNumberInvalid(phoneNumber);
                }
                // This branch applies the issue itself instead of calling Serializer.showIssue.
                issue.apply(this);
                return;
            case "PHONE_PASSWORD_FLOOD":
                Serializer.showIssue(PhonePasswordFlood.INSTANCE, this);
                return;
            case "PHONE_CODE_INVALID":
                Serializer.showIssue(PhoneCodeInvalid.INSTANCE, this);
                return;
            default:
                break;
        }

        // Strings that no case matched are checked for FLOOD_WAIT once more; all others become
        // UnknownError with the raw text.
        if (com.mimezo.fo.m.n(errorText, "FLOOD_WAIT", false)) {
            Serializer.showIssue(FloodWait.INSTANCE, this);
        } else {
            Serializer.showIssue(new UnknownError(errorText), this);
        }
    }

    /**
     * A null country only clears selectedCountry and leaves the views unchanged.
     */
    public final void selectCountry(Country country) {
        selectedCountry = country;
        if (country != null) {
            String code = country.code;
            HashMap formats = phoneData.phoneFormats;
            String hint = null;
            // A hint is built only when phoneFormats has a non-empty pattern for this code.
            // Otherwise null is passed to setHintText.
            if (formats.get(code) != null) {
                String format = (String) formats.get(code);
                if (format != null && format.length() != 0) {
                    String pattern = (String) formats.get(code);
                    if (pattern != null) {
                        hint = com.mimezo.fo.u.h(pattern, 'X', '0');
                    }
                }
            }
            AuthAdapter adapter = getViewModel();
            PhoneNumberSection section = adapter.phoneField;
            if (section != null) {
                // ignoreTextChanges is raised before the code text, state, focus and hint are
                // written by code, and is lowered only after all of them.
                section.ignoreTextChanges = true;
            }
            FieldState setState = FieldState.Set;
            if (section != null) {
                section.state = setState;
                section.numberInput.requestFocus();
                section.codeInput.setText(code);
            }
            CountrySelectView countryView = adapter.countryView;
            if (countryView != null) {
                countryView.setCountryText(country.getDisplayName());
            }
            // phoneField is read again from the adapter before each step, and each step is skipped
            // when it is null.
            PhoneNumberSection updatedSection = adapter.phoneField;
            if (updatedSection != null) {
                PhoneInputField2 input = updatedSection.numberInput;
                input.setHintText(hint);
                // The focus and caret move only if the section still has state Set after the code
                // text was written above.
                if (updatedSection.state == setState) {
                    input.requestFocus();
                    input.setSelection(input.length());
                }
            }
            PhoneNumberSection finalSection = adapter.phoneField;
            if (finalSection != null) {
                finalSection.ignoreTextChanges = false;
            }
        }
    }

    public final void submitPhone() {
        String countryCode;
        String code = ((countryCode = getViewModel().phoneField != null ? getViewModel().phoneField.codeInput.getText().toString() : null) != null) ? countryCode : "";
        String phone = ((countryCode = getViewModel().phoneField != null ? getViewModel().phoneField.numberInput.getText().toString() : null) != null) ? countryCode : "";

        // An empty code or number shakes the phone field by 3.5 dp and plays a haptic tap instead
        // of sending anything.
        if (code.length() != 0 && phone.length() != 0) {
            // Checks run in order: state Empty reports CountryNotChosen, and state Invalid reports
            // WrongCountry. Only a non-empty, non-invalid state goes on to confirm or send.
            if ((getViewModel().phoneField != null ? getViewModel().phoneField.state : null) != FieldState.Empty) {
                if ((getViewModel().phoneField != null ? getViewModel().phoneField.state : null) == FieldState.Invalid) {
                    Serializer.showIssue(WrongCountry.INSTANCE, this);
                } else if (!changingNumber) {
                    AlertDialog builder = new AlertDialog(0, getParentActivity(), null);
                    StringBuilder sb = new StringBuilder();
                    sb.append('+');
                    code = getViewModel().phoneField != null ? getViewModel().phoneField.codeInput.getText().toString() : null;
                    if (code == null) code = "";
                    sb.append(code);
                    sb.append(' ');
                    String field = getViewModel().phoneField != null ? getViewModel().phoneField.numberInput.getText().toString() : null;
                    if (field == null) field = "";
                    sb.append(field);
                    builder.title = sb.toString();
                    builder.message = getStringRes(R.string.ConfirmCorrectNumber);
                    builder.negativeText = getStringRes(R.string.Change);
                    builder.negativeListener = null;
                    int failType = 18;
                    builder.positiveText = getStringRes(R.string.CheckPhoneNumberYes);
                    builder.positiveListener = new ShowScreenRunnable(failType, this);
                    presentDialog(builder);
                } else {
                    code = getViewModel().phoneField != null ? getViewModel().phoneField.codeInput.getText().toString() : null;
                    if (code == null) code = "";

                    String field = getViewModel().phoneField != null ? getViewModel().phoneField.numberInput.getText().toString() : null;
                    if (field == null) field = "";

                    // The request number is the code text joined to the number text after applying
                    // com.mimezo.fo.u.i with " " and "".
                    final String phone2 = code + com.mimezo.fo.u.i(field, " ", "");
                    // Look for a logged-in account that already uses this number
                    int conflictIndex = -1;
                    // Account slots 0 to 2 are scanned only inside LaunchActivity. A slot
                    // conflicts when it is activated, its user's phone matches, and it is either
                    // the current account or another account whose ServerInfo type equals the
                    // current one's.
                    if (getParentActivity() instanceof LaunchActivity) {

                        for(int a = 0; a < 3; ++a) {
                            UserConfig userConfig  = UserConfig.getInstance(a);
                            if (userConfig.isActivated()) {
                                UserItem userItem = userConfig.getCurrentUser();
                                if (PhoneNumberUtils.compare(phone2, userItem != null ? userItem.phone : null)) {
                                    ConnectionsManager user = ConnectionsManager.getInstance(a);
                                    if (user.accountNumber != this.currentAccount) {
                                        ServerInfo server = user.getServerInfo();
                                        ServerInfo currentServer = ConnectionsManager.getInstance(this.currentAccount).getServerInfo();
                                        if (server != null && currentServer != null && server.type == currentServer.type) {
                                            conflictIndex = a;
                                            break;
                                        }
                                    } else {
                                        conflictIndex = a;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    final int conflictIdx = conflictIndex;
                    // On a conflict, nothing is sent. The dialog offers to switch, and
                    // OnDialogClickHandler receives the index of the first conflicting slot.
                    if (conflictIndex != -1) {
                        AlertDialog accountDialog = new AlertDialog(0, getParentActivity(), null);
                        accountDialog.title = getStringRes(R.string.AppName);
                        accountDialog.message = getStringRes(R.string.AccountAlreadyLoggedIn);
                        accountDialog.negativeText = getStringRes(R.string.OK);
                        accountDialog.negativeListener = null;
                        accountDialog.positiveText = getStringRes(R.string.AccountSwitch);
                        accountDialog.positiveListener = new OnDialogClickHandler(conflictIdx, this);
                        presentDialog(accountDialog);
                    } else {
                        final CodeSettings settings2;
                        final SendCode req;
                        switch(screenType) {
                            // Change-number mode logs ChangeSendPhone and sends
                            // SendChangePhoneCodeRequest with dispatcher selector 14 and flag 2.
                            // Apart from those, it matches the sign-in branch.
                            case 0: {
                                BaseEvent changeEvent = new ActionEvent(EnterPageType.EnterPhone, PhoneAuthAction.ChangeSendPhone);
                                changeEvent.setFlowId(getFlowId());
                                Logger2.logEvent(changeEvent, UserConfig.selectedAccount);

                                settings2 = new CodeSettings();
                                SendChangePhoneCodeRequest req2 = new SendChangePhoneCodeRequest(phone2, settings2);
                                settings2.allowAppHash = true;
                                settings2.allowWhatsapp = true;

                                View hud = this.actionView;
                                ChipView chip;
                                if (hud instanceof ChipView) {
                                    chip = (ChipView)hud;
                                } else {
                                    chip = null;
                                }

                                // The badge animation runs only when actionView is a ChipView.
                                if (chip != null) {
                                    chip.animateBadge(true);
                                }

                                if (getViewModel().phoneField != null) {
                                    View section = this.getViewModel().phoneField;
                                    ViewUtils.hideKeyboard(section.findFocus());
                                }

                                addTask(getConnectionsManager().sendRequest(req2, new CallbackDispatcher2(this, phone2, req2, 14), 2));
                                return;
                            }
                            default: {
                                BaseEvent sendEvent = new ActionEvent(EnterPageType.EnterPhone, PhoneAuthAction.SendPhone);
                                sendEvent.setFlowId(this.getFlowId());
                                Logger2.logEvent(sendEvent, UserConfig.selectedAccount);

                                // Sign-in mode calls nativeCleanUp for this account before
                                // building SendCode. The request is sent with dispatcher selector
                                // 15 and flag 27.
                                ConnectionsManagerJni.nativeCleanUp(getConnectionsManager().accountId, false);
                                HuaweiApplicationLoader loader = (HuaweiApplicationLoader) AppContext.instance;
                                CodeSettings settings = new CodeSettings();
                                req = new SendCode(phone2, 32, "YOUR_API_HASH", settings);
                                settings.allowAppHash = true;
                                settings.allowWhatsapp = true;

                                View hud = actionView;
                                ChipView chip;
                                if (hud instanceof ChipView) {
                                    chip = (ChipView)hud;
                                } else {
                                    chip = null;
                                }

                                if (chip != null) {
                                    chip.animateBadge(true);
                                }

                                if (getViewModel().phoneField != null) {
                                    View section = this.getViewModel().phoneField;
                                    ViewUtils.hideKeyboard(section.findFocus());
                                }
                                addTask(this.getConnectionsManager().sendRequest(req, new CallbackDispatcher2(this, phone2, req, 15), 27));
                            }
                        }
                    }
                }
            } else {
                Serializer.showIssue(CountryNotChosen.INSTANCE, this);
            }
        } else {
            PhoneNumberSection phoneField = getViewModel().phoneField;
            if (phoneField != null) {
                float shakeDistance = 3.5F;
                MathUtils.shakeView(phoneField, DensityUtils.dp(shakeDistance));
                ViewUtils.performHapticTap((View)phoneField);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The event records whether the variant is AdditionalAccountVariant and carries this
        // screen's flow id.
        BaseEvent event = new OpenEnterPhoneEvent(this.variant instanceof AdditionalAccountVariant);
        event.setFlowId(this.getFlowId());
        Logger2.logEvent(event, UserConfig.selectedAccount);
    }

    @Override
    public void onDialogCancel(Dialog dialog) {
        // Only sign-in mode (screenType 1) reacts, and only when a UaepassBottomSheet was
        // cancelled and views exist. It then shows a cancelled-login bulletin over the content
        // layout.
        switch(this.screenType) {
            case 1:
                if (dialog instanceof UaepassBottomSheet) {
                    FragmentViews3 vh = (FragmentViews3)this.viewHolder;
                    if (vh != null) {
                        ContentLayout layout = vh.fragmentView;
                        String text = this.getStringRes(R.string.UaepassUserCancelledLogin);
                        BulletinBuilder builder = new BulletinBuilder(layout, resourcesProvider);
                        builder.text = text;
                        showDialog(builder);
                    }
                }
            default:
        }
    }

    /**
     * Clearing the old bulletin's listeners stops it from calling ScreenActionHandler 2 or 3 on
     * this fragment after it has been replaced.
     */
    public final void showDialog(BulletinBuilder builder) {
        if (this.alertDialog != null) {
            Bulletin previous = this.alertDialog;
            previous.showListener = null;
            previous.hideListener = null;
        }

        builder.showCallback = new ScreenActionHandler(2, this);
        builder.hideCallback = new ScreenActionHandler(3, this);
        this.alertDialog = builder.createBulletin();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // AccountServices for this account is stopped on every onStop.
        AccountServices.Companion.get(this.currentAccount).stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ScreenRunnable selector 1 runs 150 ms after each resume.
        AppUtils.postDelayed(new ScreenRunnable(1, this), 150L);
    }
}
