/*
 * Clickable text span whose action depends on kind. Kind 0 opens the FAQ URL, formatted with the
 * current locale, when the clicked widget is the terms row of a TermsBottomSheet, and the privacy
 * policy URL otherwise. Kind 1 copies a phone number to the clipboard and, below API 31, shows a
 * PhoneCopied bulletin. Any other kind forwards the click to the listener of the cell held by a
 * SpanHost. What payload and owner hold changes with kind, so each constructor must pair them to
 * match.
 */
package com.mimezo.login2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mimezo.chatui.ProfileFragment;
import com.mimezo.clicks.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.ChatActionHolder;
import com.mimezo.tasks.TlDocument;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.LocaleController;
import com.mimezo.support.Strings2;
import com.mimezo.support.UrlOpener;
import com.mimezo.ui2.SpanHost;
import com.mimezo.ui2.SpanListener;
import com.mimezo.ui2.RecycleCell;

// ClickableSpan: opens the FAQ or privacy link (kind=0), copies a phone number (kind=1), or forwards the click to the cell's listener
public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * payload takes the first argument and owner the third. For kind 1, payload is a
     * ChatActionHolder whose fragment is a ProfileFragment, and owner is the phone string. For
     * other non-zero kinds, payload is a SpanHost and owner is the CharacterStyle passed to the
     * listener.
     */
    public LinkSpan(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.payload;
                Intrinsics.checkNotNullParameter(view, "widget");
                // Cancels any pending input events on the widget, such as a long-press, before a
                // link opens.
                view.cancelPendingInputEvents();
                if (view == ((TermsBottomSheet) this.owner).termsRow.view) {
                    UrlOpener.open(context, Strings2.getFormattedString(R.string.AppFaqUrl, Strings2.getLocale()));
                    return;
                } else {
                    UrlOpener.open(context, Strings2.getFormattedString(R.string.PrivacyPolicyUrl, Strings2.getLocale()));
                    return;
                }
            case 1:
                ((ClipboardManager) AppContext.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", (String) this.owner));
                // On API 31 and above the copy happens with no message from this code.
                if (Build.VERSION.SDK_INT < 31) {
                    BaseFragment fragment = (ProfileFragment) ((ChatActionHolder) this.payload).fragment;
                    String message = LocaleController.getString("PhoneCopied", R.string.PhoneCopied);
                    TlDocument layout = new TlDocument(0, fragment.getParentActivity(), null);
                    layout.view.setText(message);
                    BottomSheetController.create(fragment, layout, 1500).show();
                    return;
                }
                return;
            default:
                RecycleCell recycleCell = ((SpanHost) this.payload).cell;
                SpanListener spanListener = recycleCell.listener;
                if (spanListener != null) {
                    spanListener.onSpanClick(recycleCell, (CharacterStyle) this.owner, false);
                    return;
                }
                return;
        }
    }

    /**
     * Kind-0 constructor: the bottom sheet is the owner whose termsRow decides which URL opens,
     * and the context is used to open it.
     */
    public LinkSpan(TermsBottomSheet holder, Context context) {
        this.kind = 0;
        this.owner = holder;
        this.payload = context;
    }
}
