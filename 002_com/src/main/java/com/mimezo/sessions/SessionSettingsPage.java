/*
 * Adapter model for the devices list, where each row is a SessionActionType held in items.
 * createItems seeds a fixed prefix of five rows that ends with the current session. addSessions
 * appends the terminate-all pair, but only when a current authorization is known and sessions is
 * non-empty; it then appends an other-sessions header and one Session row per entry of sessions.
 * clearSessions empties sessions and cuts items back to the five-row prefix. Binding gives the
 * CurrentSession row currentAuthorization and maps each Session row to sessions by its distance
 * from the end of items, while createTypedHolder builds each row's view, with a spacer for any
 * type it does not list.
 */
package com.mimezo.sessions;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.animation.SpacerView;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.chips.ChipView;
import com.mimezo.dialogcell.DialogSkeletonView;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.flicker.FlickerDrawer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.fragments.ClientLabel;
import com.mimezo.in.u;
import com.mimezo.k1.l1;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.TypedHolder;
import com.mimezo.messenger.R;
import com.mimezo.passcode.OneShotLayoutListener;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.placeholder2.IconTextCell;
import com.mimezo.placeholder2.TitleHeaderView;
import com.mimezo.schema.Authorization;
import com.mimezo.schema.ViewColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.text.LinkSpan;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;
import com.mimezo.clicks.Theme;
import com.mimezo.theme.ThemeColors;
import com.mimezo.content.PlaceholderView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public final class SessionSettingsPage extends EnumListAdapter {
    public final SessionActivity activity;
    public Authorization currentAuthorization;
    /**
     * Holds Authorization entries. Its size must match the number of trailing Session rows in
     * items, since binding indexes it by offset from the end.
     */
    public final ArrayList sessions = new ArrayList();

    public SessionSettingsPage(SessionActivity activity) {
        super(createTypeMap());
        this.activity = activity;
    }

    // Collects all row types into the map passed to the base adapter.
    private static LinkedHashMap createTypeMap() {
        com.mimezo.on.a entries = SessionActionType.getEntries();
        int capacity = u.a(com.mimezo.in.l.k(entries));
        // Capacity never drops below 16, so a small entry set still gets a map of at least that
        // size.
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        com.mimezo.eo.b iterator = new com.mimezo.eo.b(1, entries);
        // LinkedHashMap keeps the insertion order of the entries for the base adapter.
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            ByteArrayFormatter.putEntry((Enum) entry, map, entry);
        }
        return map;
    }

    @Override
    public final void G(l1 holder, int i) {
        TypedHolder typedHolder = (TypedHolder) holder;
        Enum type = typedHolder.type;
        View view = typedHolder.a;
        // Only DialogSkeletonView rows are bound here. Every other row gets its content when
        // created in createTypedHolder, so it is left untouched.
        boolean isSessionView = view instanceof DialogSkeletonView;
        ArrayList arrayList = this.sessions;
        // The current session row gets true as its second argument only when other sessions exist.
        // For Session rows, take the five-row prefix, the terminate pair, a header and three
        // sessions: items has 11 entries, so position 8 maps to 8 - (11 - 3) = 0, the first
        // session.
        if (isSessionView && type == SessionActionType.CurrentSession) {
            ((DialogSkeletonView) view).bind(this.currentAuthorization, !arrayList.isEmpty());
        } else if (isSessionView && type == SessionActionType.Session) {
            // Session rows are the last rows of the list, one for each entry in sessions.
            ((DialogSkeletonView) view).bind((Authorization) com.mimezo.in.j.s(i - (this.items.size() - arrayList.size()), arrayList), false);
        }
    }

    @Override
    public final boolean a(l1 holder) {
        // Returns true only for types whose ordinal is 4, 5 or 8, so reordering SessionActionType
        // changes which rows qualify.
        int ordinal = ((SessionActionType) ((TypedHolder) holder).type).ordinal();
        return ordinal == 4 || ordinal == 5 || ordinal == 8;
    }

    @Override // com.mimezo.adapters2.EnumListAdapter
    public final ArrayList createItems() {
        // clearSessions assumes exactly these five rows: it keeps indices 0 to 4 and removes
        // everything from index 5 on.
        return com.mimezo.in.k.g(new SessionActionType[]{SessionActionType.Animation, SessionActionType.AuthWebByQr, SessionActionType.AuthDesktopByQr, SessionActionType.CurrentSessionHeader, SessionActionType.CurrentSession});
    }

    @Override
    public final TypedHolder createTypedHolder(ViewGroup viewGroup, Enum type) {
        View view;
        SessionActionType sessionActionType = (SessionActionType) type;
        SessionActivity sessionActivity = this.activity;
        Theme theme = sessionActivity.theme;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A null type is replaced by Unknown, which no case lists, so it falls to the spacer
        // branch. The holder below gets the same substitute, so its type is never null.
        switch (sessionActionType == null ? SessionActionType.Unknown : sessionActionType) {
            case Animation:
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PlaceholderView placeholderView = new PlaceholderView(context);
                placeholderView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17));
                placeholderView.autoPlay = true;
                placeholderView.setScaleType(ImageView.ScaleType.CENTER);
                // The animation is sized 148dp square, converted to pixels.
                placeholderView.setAnimation(new SlidingPager(R.raw.mellow_desktop_linking_lottie, "anim_desktop_linking", DensityUtils.dpToPxInt(148), DensityUtils.dpToPxInt(148), true, null));
                // Playback starts at once only if the view has been laid out and has no pending
                // layout; otherwise a OneShotLayoutListener with id 3 is attached instead.
                if (!placeholderView.isLaidOut() || placeholderView.isLayoutRequested()) {
                    placeholderView.addOnLayoutChangeListener(new OneShotLayoutListener(placeholderView, 3));
                } else {
                    placeholderView.playAnimation();
                }
                view = placeholderView;
                break;
            case AuthWebByQr:
                String stringRes = sessionActivity.getStringRes(R.string.AuthAnotherClientInfo4);
                // The string resource is used as a format pattern, with the client name as its
                // only argument.
                String format = String.format(stringRes, Arrays.copyOf(new Object[]{ClientLabel.getName()}, 1));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                // Two '*' markers wrap the link text, and the second is searched from just after
                // the first. The second is deleted first so firstStar stays valid, and removing
                // the first shifts the text left by one, so the link ends at secondStar - 1. For
                // a*bc*d, firstStar is 1 and secondStar is 4; after both deletions the text is
                // abcd and the span from 1 to 3 covers bc.
                int firstStar = com.mimezo.fo.m.r(spannableStringBuilder, '*', 0, 6);
                int afterFirstStar = firstStar + 1;
                int secondStar = com.mimezo.fo.m.r(spannableStringBuilder, '*', afterFirstStar, 4);
                spannableStringBuilder.delete(secondStar, secondStar + 1);
                spannableStringBuilder.delete(firstStar, afterFirstStar);
                ConnectionsManagerJni.nativeIsTestBackend(ConnectionsManager.getInstance(sessionActivity.currentAccount).accountNumber);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new LinkSpan(), firstStar, secondStar - 1, 33);
                Context context2 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                HintTextView hintTextView = new HintTextView(context2, theme);
                hintTextView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
                hintTextView.setText(spannableStringBuilder);
                // LinkMovementMethod is what routes taps to clickable spans in a TextView.
                hintTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // 17 is Gravity.CENTER.
                hintTextView.setGravity(17);
                hintTextView.setTextColor(ThemeColors.resolveColor(theme, "app_onBackground"));
                hintTextView.setLinkTextColor(ThemeColors.resolveColor(theme, "app_primaryInverse"));
                view = hintTextView;
                break;
            case AuthDesktopByQr:
                Context context3 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                FrameLayout frameLayout = new FrameLayout(context3);
                // The container fills the width and centres the chip; its offset is 16dp doubled,
                // which is 32dp.
                frameLayout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, 0, DensityUtils.dpToPxInt(16) * 2, 0, 0));
                ChipView chipView = new ChipView(context3, theme);
                chipView.setLayoutParams(LayoutUtils.createFrame(-2, -2, 17));
                chipView.setVariant(ButtonVariant.Tonal);
                chipView.setText(sessionActivity.getStringRes(R.string.LinkDesktopDevice));
                chipView.setIconRes(R.drawable.ic_qr_rounded_24);
                chipView.setOnClickListener(new ClickDispatcher(28, sessionActivity));
                frameLayout.addView(chipView);
                view = frameLayout;
                break;
            case CurrentSessionHeader:
                Context context4 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                TitleHeaderView titleHeaderView = new TitleHeaderView(context4, theme);
                // 8388611 is Gravity.START.
                titleHeaderView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, 0, DensityUtils.dpToPxInt(16), 0, 0));
                titleHeaderView.setText(sessionActivity.getStringRes(R.string.CurrentSession));
                view = titleHeaderView;
                break;
            case CurrentSession:
                Context context5 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                // Both session row kinds share the activity's single lazy FlickerDrawer rather
                // than creating one each.
                view = new DialogSkeletonView(context5, theme, (FlickerDrawer) sessionActivity.flickerLazy.getValue());
                break;
            case TerminateAllOtherSessions:
                Context context6 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                IconTextCell iconTextCell = new IconTextCell(context6, theme);
                int iconRes = R.drawable.ic_hand_24;
                iconTextCell.setIconAndText(iconRes, sessionActivity.getStringRes(R.string.TerminateAllSessions));
                // The error colour is applied to the text and, through a MULTIPLY filter, tints
                // the icon the same.
                iconTextCell.textView.setTextColor(ViewColors.getColor(iconTextCell, "app_error"));
                PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
                iconTextCell.imageView.setColorFilter(new PorterDuffColorFilter(ViewColors.getColor(iconTextCell, "app_error"), mode));
                iconTextCell.showDivider = false;
                view = iconTextCell;
                break;
            case TerminateAllOtherSessionsInfo:
                Context context7 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                HintTextView hintTextView2 = new HintTextView(context7, theme);
                hintTextView2.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
                hintTextView2.setText(sessionActivity.getStringRes(R.string.ClearOtherSessionsHelp));
                view = hintTextView2;
                break;
            case SessionsHeader:
                Context context8 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                TitleHeaderView titleHeaderView2 = new TitleHeaderView(context8, theme);
                titleHeaderView2.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, 0, DensityUtils.dpToPxInt(16), 0, 0));
                titleHeaderView2.setText(sessionActivity.getStringRes(R.string.OtherSessions));
                view = titleHeaderView2;
                break;
            case Session:
                Context context9 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                view = new DialogSkeletonView(context9, theme, (FlickerDrawer) sessionActivity.flickerLazy.getValue());
                break;
            default:
                Context context10 = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                // Fallback for Unknown and for any type not listed above.
                view = new SpacerView(context10, 8);
                break;
        }
        return new TypedHolder(view, sessionActionType == null ? SessionActionType.Unknown : sessionActionType);
    }

    /**
     * Shrinks the list back to the fixed five-row prefix and empties sessions first, so binding
     * never indexes stale entries.
     */
    public final void clearSessions() {
        this.sessions.clear();
        int size = this.items.size();
        int index = size - 1;
        // Removal walks from the last index down to 5 so earlier indices do not shift mid-loop,
        // and the guard skips the loop when five or fewer rows exist. With 11 rows, indices 10 to
        // 5 are removed, and the range call below receives start 5 and count 6.
        if (5 <= index) {
            while (true) {
                this.items.remove(index);
                if (index == 5) {
                    break;
                }
                index--;
            }
        }
        // Row 4 is the CurrentSession row, whose bound flag depends on whether sessions is empty.
        t(4);
        E(5, size - 5);
    }

    /**
     * Appends rows for the current sessions after whatever items already holds, reading sessions
     * and currentAuthorization through the activity's settings page. It removes nothing, so
     * calling it twice without clearSessions in between leaves two sets of rows.
     */
    public final void addSessions() {
        int size = this.items.size();
        SessionActivity sessionActivity = this.activity;
        ArrayList list = new ArrayList();
        if (sessionActivity.getSettingsPage().currentAuthorization != null && !sessionActivity.getSettingsPage().sessions.isEmpty()) {
            // Only added with a known current authorization, so binding finds the first Session row
            // from the tail of the list, not at a fixed index.
            list.add(SessionActionType.TerminateAllOtherSessions);
            list.add(SessionActionType.TerminateAllOtherSessionsInfo);
        }
        if (!sessionActivity.getSettingsPage().sessions.isEmpty()) {
            list.add(SessionActionType.SessionsHeader);
            // One Session row is added per authorization, so the row count tracks the size of
            // sessions.
            for (Authorization authorization : (ArrayList<Authorization>) sessionActivity.getSettingsPage().sessions) {
                list.add(SessionActionType.Session);
            }
        }
        this.items.addAll(list);
        int size2 = this.items.size();
        t(4);
        // size is taken before the append, so the range call gets the first new index and the
        // number of rows added. For the prefix, a current authorization and three sessions, that
        // is start 5 and count 6.
        D(size, size2 - size);
    }
}
