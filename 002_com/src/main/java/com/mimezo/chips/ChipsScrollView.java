/*
 * Chip input field: a ScrollView that holds one ChipsLayout, whose last child is the search field.
 * SearchFactory creates both lazily on first access. addChip builds a SelectedChipView for a
 * FlagItem or a PeerItem and records it in selectedChips, keyed by item. It inserts the chip just
 * before the search field, tells the listener's fragment view to relayout, and posts a scroll to
 * the bottom. Removal is not done here: ChipRemoveAction and ChipKeyListener pass removal requests
 * to the listener. The view's height is capped at 128dp, so longer chip lists scroll.
 */
package com.mimezo.chips;

import android.content.Context;
import android.text.TextPaint;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.mimezo.callbacks2.Action;
import com.mimezo.chip.AvatarIcon;
import com.mimezo.clicks.Theme;
import android.util.Pair;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.dialogfilters.FlagItem;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.dialogfilters.PeerItem;
import com.mimezo.connect.NoOpRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.listeners.ChipsListener;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.net.TlType;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.FilterFactory;
import com.mimezo.support.Strings2;
import com.mimezo.ui.Components.EditTextBoldCursor;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.resources.ResourceHost;

import java.util.LinkedHashMap;

public final class ChipsScrollView extends ScrollView implements ResourceHost {
    public static final int DEFAULT_ID = 0;
    /**
     * May be null. addChip and ChipKeyListener check it before each call.
     */
    public ChipsListener listener;
    public final Theme theme;
    public final MessagesController messagesController;
    /**
     * Maps each ListItem to its SelectedChipView in insertion order. It blocks duplicates in
     * addChip and lets ChipKeyListener find the newest chip.
     */
    public final LinkedHashMap selectedChips;
    /**
     * Both lazy holders use SearchFactory. The argument order of its constructor picks mode 0
     * (layout) or mode 1 (search field).
     */
    public final SynchronizedLazy chipsLayout;
    public final SynchronizedLazy searchField;

    public ChipsScrollView(Context context, Theme theme, MessagesController messagesController) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(messagesController, "messagesController");
        this.theme = theme;
        this.messagesController = messagesController;
        this.selectedChips = new LinkedHashMap();

        Action chipsLayoutFactory = new SearchFactory(this, context);
        this.chipsLayout = new SynchronizedLazy(chipsLayoutFactory);
        Action searchFieldFactory = new SearchFactory(context, this);
        this.searchField = new SynchronizedLazy(searchFieldFactory);

        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The search field is added before any chip, so it starts as the only child, and addChip
        // keeps it last.
        addView(getChipsLayout(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        getChipsLayout().addView(getSearchField());
        // 16dp horizontal and 8dp vertical padding around the chip rows.
        getChipsLayout().setPadding(DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8) * 2, DensityUtils.dpToPxInt(8));
    }

    public final void addChip(ListItem listItem, boolean animated) {
        Intrinsics.checkNotNullParameter(listItem, "item");
        LinkedHashMap linkedHashMap = this.selectedChips;
        // An item already present is ignored, so it never gets a second chip.
        if (linkedHashMap.containsKey(listItem)) {
            return;
        }
        SelectedChipView selectedChipView = null;
        if (listItem instanceof FlagItem) {
            TextPaint textPaint = SelectedChipView.textPaint;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            String title = Strings2.getString(((FlagItem) listItem).flag.titleRes);
            selectedChipView = new SelectedChipView(context, this.theme, new StaticState(title, null, true, true));
        } else if (listItem instanceof PeerItem) {
            long peerId = ((PeerItem) listItem).peerId;
            // If the peer is not found, no chip is made and nothing is stored.
            TlType peer = (TlType) this.messagesController.getPeer(peerId);
            if (peer != null) {
                TextPaint textPaint = SelectedChipView.textPaint;
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The title comes from FilterFactory for users and chats. Any other peer type gets
                // an "Invalid" text and no avatar.
                StaticState staticState = peer instanceof UserItem ? new StaticState(FilterFactory.buildUserTitle((UserItem) peer), new AvatarIcon(peer), true, false) : peer instanceof Chat ? new StaticState(FilterFactory.buildTitle((Chat) peer), new AvatarIcon(peer), true, false) : new StaticState("Invalid " + peer, null, true, false);
                selectedChipView = new SelectedChipView(context, this.theme, staticState);
            }
        }
        if (selectedChipView != null) {
            selectedChipView.setClickable(true);
            // A close-icon tap runs the ChipRemoveAction built for this item, and other taps run
            // the ChipTapAction.
            ChipRemoveAction removeAction = new ChipRemoveAction(this, listItem);
            ChipTapAction clickAction = new ChipTapAction();
            selectedChipView.closeListener = new Pair(clickAction, removeAction);
            linkedHashMap.put(listItem, selectedChipView);
            EditTextBoldCursor searchField = getSearchField();
            // Hides the hint once a chip exists.
            searchField.setHintVisible(false, false);
            // Index childCount - 1 places the chip before the search field. ChipsLayout stops at
            // the field, so a chip placed after it would not be shown.
            getChipsLayout().addView(selectedChipView, getChipsLayout().getChildCount() - 1);
            if (animated) {
                selectedChipView.setScaleX(0.01f);
                selectedChipView.setScaleY(0.01f);
                selectedChipView.setAlpha(0.0f);
                // Grows from 1% scale and full transparency to normal size in 150ms.
                selectedChipView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(150L).withEndAction(NoOpRunnable.INSTANCE).start();
            }
            ChipsListener chipsListener = this.listener;
            if (chipsListener != null) {
                // Lays out the whole fragment view again because this view's height can change
                // with the new row.
                chipsListener.fragment.getFragmentView().requestLayout();
            }
            // Posted so the scroll happens after the layout pass that includes the new chip.
            post(new ChipsScrollDown(this));
        }
    }

    public final ChipsLayout getChipsLayout() {
        return (ChipsLayout) this.chipsLayout.getValue();
    }

    public final EditTextBoldCursor getSearchField() {
        return (EditTextBoldCursor) this.searchField.getValue();
    }

    @Override
    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is min(content height, 128dp). For example, at 1px per dp, a 200px chip layout
        // gives a 128px view that scrolls.
        int measuredHeight = getChipsLayout().getMeasuredHeight();
        int maxHeight = DensityUtils.dpToPxInt(128);
        setMeasuredDimension(measuredWidth, measuredHeight > maxHeight ? maxHeight : measuredHeight);
    }

    @Override
    public final int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
