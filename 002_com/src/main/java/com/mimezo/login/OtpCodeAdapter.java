/*
 * Four-row list for the email verification-code screen, in fixed order: a title, a subtitle naming
 * the email, the code input and a hidden loading spinner. createItemHolder builds each row's view
 * from the presenter's theme and VerificationParams. It also stores the code input and the loading
 * container in fields so showCodeSentMessage can update them later. A completely filled code is
 * reported to the presenter's onCodeFilled. Both stored fields stay null until their rows are
 * built, and showCodeSentMessage skips whichever is still missing.
 */
package com.mimezo.login;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionSizes;
import com.mimezo.collections.CollectionsKt;
import com.mimezo.collections.HashCapacity;
import com.mimezo.auth.EditEmailFragment;
import com.mimezo.enums.EnumEntryList;
import com.mimezo.fragments.ViewsFragment;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.helpers.ByteArrayFormatter;
import com.mimezo.login2.CodeInputView;
import com.mimezo.login2.CodeNumberFieldView;
import com.mimezo.login2.NameInputSection;
import com.mimezo.login2.TextChangeHandler;
import com.mimezo.iteration.SourceIterator;
import com.mimezo.messenger.R;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.ReportReasonType;
import com.mimezo.view2.ViewVisibilityTask;
import com.mimezo.widgets.ChipView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class OtpCodeAdapter extends EnumListAdapter {
    public final EditEmailFragment presenter;
    public FrameLayout loadingContainer;
    public NameInputSection otpView;

    public OtpCodeAdapter(EditEmailFragment presenter) {
        // The list order here is the display order of the rows.
        super(CollectionsKt.n(
                OtpCell.Title,
                OtpCell.Subtitle,
                OtpCell.OtpView,
                OtpCell.Loading), createCellMap());
        this.presenter = presenter;
    }

    // Builds the adapter's map over all cell entries.
    private static LinkedHashMap createCellMap() {
        EnumEntryList entries = OtpCell.entries;
        int capacity = HashCapacity.forSize(CollectionSizes.sizeOf(entries));
        // Capacity never drops below 16, so a small entry count still gets a table of at least
        // that size.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        SourceIterator iterator = new SourceIterator(1, entries);
        while (iterator.hasNext()) {
            Object cell = iterator.next();
            // Each entry is passed both as the enum key argument and as the value; the
            // LinkedHashMap keeps entry declaration order.
            ByteArrayFormatter.putEntry((Enum) cell, map, cell);
        }
        return map;
    }

    @Override
    public final boolean isItemAccepted(ItemHolder holder) {
        return true;
    }

    @Override
    public final void G(ItemHolder holder, int index) {

    }

    @Override
    public final boolean a(ItemHolder holder) {
        return true;
    }

    @Override
    public final ItemHolder createItemHolder(ViewGroup parent, Enum item) {
        OtpCell cell = (OtpCell) item;
        // The presenter's params supply the email shown in the subtitle and the number of code
        // fields.
        VerificationParams params = presenter.email;
        Theme theme = presenter.theme;
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        switch (cell) {
            case Title -> {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ChipView textView = new ChipView(context, theme);
                textView.setId(R.id.otpTitleEmail);
                textView.setText(presenter.getStringRes(R.string.EnterVerificationCode));
                textView.setGravity(Gravity.CENTER);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 20dp text; the subtitle
                // below uses 14dp the same way.
                textView.setTextSize(1, 20f);
                textView.setTypeface(TypefaceHelper.getTitleTypeface());
                textView.setLineSpacing(DensityUtils.dpToPxInt(2), 1f);
                textView.setTextColor(ThemeColors.getColor(textView, "app_onBackground"));
                textView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, 0, DensityUtils.dpToPxInt(24), 0, 0));
                view = textView;
            }
            case Subtitle -> {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ChipView textView = new ChipView(context, theme);
                textView.setTextSize(1, 14f);
                textView.setLineSpacing(DensityUtils.dpToPxInt(2), 1f);
                textView.setTextColor(ThemeColors.getColor(textView, "app_outline"));
                textView.setLinkTextColor(ThemeColors.getColor(textView, "app_outline"));
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                // The email from the params is inserted into the EnterTheCode string before it is
                // formatted for display.
                textView.setText(MessageFormatter.format(ViewsFragment.formatString(R.string.EnterTheCode, params.email), null));
                textView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(24), 0));
                view = textView;
            }
            case OtpView -> {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                NameInputSection nameInput = new NameInputSection(1, context, theme);
                // Kept so showCodeSentMessage can reset this input later; it is replaced each time
                // this row is rebuilt.
                otpView = nameInput;
                int length = params.length;
                CodeInputView codeInput = (CodeInputView) nameInput.errorIcon;
                // One field per code character, so a length of 6 yields six fields, each receiving
                // its own text listener below.
                codeInput.setFieldCount(length);
                Iterator<CodeNumberFieldView> iterator = ((ArrayList<CodeNumberFieldView>) codeInput.fields).iterator();
                while (iterator.hasNext()) {
                    iterator.next().addTextChangedListener(ViewUtils.createWithDefaults(
                            new TextChangeHandler(nameInput, 4),
                            null,
                            6));
                }
                // Points the filled-code callback at the presenter's onCodeFilled(String) method.
                codeInput.codeListener = new CallActionReference(1, presenter, EditEmailFragment.class,
                        "onCodeFilled", "onCodeFilled(Ljava/lang/String;)V", 0, 0, 6);
                nameInput.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48,
                        DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 0));
                view = nameInput;
            }
            case Loading -> {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                FrameLayout layout = new FrameLayout(context);
                layout.setLayoutParams(LayoutUtils.createFrame(
                        -1, -2, Gravity.CENTER,
                        0, DensityUtils.dpToPxInt(8), 0, 0));
                // The spinner row starts hidden; showCodeSentMessage hides it again.
                layout.setVisibility(View.GONE);
                loadingContainer = layout;
                ReportReasonType reasonView = new ReportReasonType(context, theme);
                reasonView.setSize(DensityUtils.dpToPxInt(16));
                reasonView.setStrokeWidth(DensityUtils.dpToPxInt(1));
                // The spinner colour is set only when a theme exists and defines
                // app_onSurfaceVariant; otherwise the view's own default colour stays.
                if (theme != null) {
                    Number number = theme.findColor("app_onSurfaceVariant");
                    if (number != null) {
                        int colorValue = number.intValue();
                        reasonView.setColor(colorValue);
                    }
                }
                reasonView.setLayoutParams(LayoutUtils.createFrame(
                        DensityUtils.dpToPxInt(32),
                        DensityUtils.dpToPxInt(32),
                        Gravity.CENTER));
                layout.addView(reasonView);
                view = layout;
            }
            // Any cell not handled above fails fast instead of returning an empty holder.
            default ->
                    throw new IllegalStateException("Cannot create ViewHolder with cell " + cell);
        }
        return new ItemHolder(view, cell);
    }

    /**
     * Hides the spinner row if it exists. If the code row exists, it also clears the code fields,
     * shows the text and fades it to full opacity over 150 ms. A ViewVisibilityTask runs when the
     * fade starts, and the row's inner task is posted to run 5000 ms later.
     */
    public final void showCodeSentMessage(String text) {
        View loading = loadingContainer;
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        NameInputSection otp = otpView;
        if (otp != null) {
            CodeInputView codeInputView = (CodeInputView) otp.errorIcon;
            codeInputView.reset(null);
            ChipView chipView = (ChipView) otp.errorText;
            chipView.setText(text);
            chipView.animate().alpha(1f).withStartAction(new ViewVisibilityTask(otp, 0)).setDuration(150);
            AppUtils.postDelayed((ViewVisibilityTask) otp.inner, 5000);
        }
    }
}
