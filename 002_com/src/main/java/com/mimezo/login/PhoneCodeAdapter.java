package com.mimezo.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.Theme;
import com.mimezo.callbacks.NoArgReference;
import com.mimezo.tasks.AvatarBadge;
import com.mimezo.tasks.AvatarView;
import com.mimezo.content.BitmapViewHolder;
import com.mimezo.content.ThemedTextView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.errors.UnexpectedValueException;
import com.mimezo.messenger.R;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.spacing.SpacerView;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.theming.ViewColors;

import java.util.List;

public final class PhoneCodeAdapter extends com.mimezo.k1.w0 {
    /**
     * Set when the subtitle row is created; stays null until then.
     */
    public AvatarView avatarView;
    /**
     * Set when the code row is created; PhoneCodeRunnable null-checks it because it stays null
     * until then.
     */
    public AvatarBadge codeInput;
    public final PhoneCodeFragment fragment;
    /**
     * Rows in display order; f returns its size of 4, and h maps each position straight to a view
     * type, so position 2 is always the code input.
     */
    public final List items = com.mimezo.in.i.a(new HelpSection[]{HelpSection.Title, HelpSection.Subtitle, HelpSection.CodeView, HelpSection.HelpView});

    public PhoneCodeAdapter(PhoneCodeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void G(com.mimezo.k1.l1 holder, int position) {
        BitmapViewHolder viewHolder = (BitmapViewHolder) holder;
    }

    @Override
    public final com.mimezo.k1.l1 I(ViewGroup parent, int viewType) {
        PhoneCodeFragment fragment = this.fragment;
        Theme theme = fragment.theme;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        View view;
        ThemedTextView textView;
        if (viewType == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            textView = new ThemedTextView(context, theme);
            view = textView;
            textView.setText(Strings2.getString(R.string.EnterVerificationCode));
            textView.setGravity(17);
            textView.setTextSize(1, 20.0F);
            textView.setTypeface(TypefaceHelper.getTypeface());
            textView.setLineSpacing(DensityUtils.dpToPxInt(2), 1.0F);
            textView.setTextColor(ViewColors.getColor(textView, "app_onBackground"));
            view.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, 0, DensityUtils.dpToPxInt(24), 0, 0));
            // The title id follows the delivery channel: Sms (ordinal 0) gives otpTitleSms,
            // WhatsApp (1) gives otpTitleWhatsApp, and any other ordinal throws
            // UnexpectedValueException.
            int ordinal = fragment.phoneParams.type.ordinal();
            int titleId;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new UnexpectedValueException(6);
                }
                titleId = R.id.otpTitleWhatsApp;
            } else {
                titleId = R.id.otpTitleSms;
            }
            view.setId(titleId);
        } else if (viewType == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            AvatarView subtitleView = new AvatarView(context, theme);
            view = subtitleView;
            // The fragment fills in the subtitle text.
            fragment.showCodeSentMessage2(subtitleView);
            avatarView = subtitleView;
        } else if (viewType == 2) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            AvatarBadge codeView = new AvatarBadge(context, theme);
            // onFilled is wired to the fragment's onCodeFilled(String) and onChanged to its
            // onCodeChanged().
            codeView.onFilled = new CallActionReference(1, fragment, PhoneCodeFragment.class, "onCodeFilled", "onCodeFilled(Ljava/lang/String;)V", 0, 0, 5);
            codeView.onChanged = new NoArgReference(0, fragment, PhoneCodeFragment.class, "onCodeChanged", "onCodeChanged()V", 0, 0, 9);
            codeView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, 0, DensityUtils.dpToPxInt(24), 0, 0));
            codeInput = codeView;
            // Passes the expected code length from phoneParams to the input.
            codeView.setCode(fragment.phoneParams.length);
            view = codeView;
        } else if (viewType == 3) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            textView = new ThemedTextView(context);
            view = textView;
            view.setId(R.id.noCodeView);
            textView.setLineSpacing(DensityUtils.dpToPxInt(2), 1.0F);
            view.setPadding(0, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8));
            textView.setTextSize(1, 14.0F);
            textView.setTypeface(TypefaceHelper.getTypeface());
            textView.setGravity(1);
            textView.setText(Strings2.getString(R.string.NoCodeHelpButtonText));
            textView.setTextColor(ViewColors.getColor(textView, "app_primary"));
            // The top margin is 8 dp when isNoCodeEnabled() is true and 16 dp otherwise; a null
            // topMargin selects the 16 dp case.
            boolean smallMargin = AndroidUtilities.isNoCodeEnabled();
            Integer topMargin = DensityUtils.dpToPxInt(8);
            if (!smallMargin) {
                topMargin = null;
            }
            view.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, 0, topMargin != null ? topMargin.intValue() : DensityUtils.dpToPxInt(16), 0, 0));
            // Taps go to NoCodeClickListener 0 on the fragment.
            view.setOnClickListener(new NoCodeClickListener(0, fragment));
        } else {
            // Reached only for view types outside 0 to 3, which h does not return for the four
            // items, and it produces a spacer row.
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            view = new SpacerView(context, 8);
        }
        return new BitmapViewHolder(view);
    }

    @Override
    public final int f() {
        return items.size();
    }

    @Override
    public final int h(int position) {
        return position;
    }
}
