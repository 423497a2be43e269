/*
 * Supplies RecyclerView rows for a looping photo pager and for five debug galleries of UI
 * components, all from one adapter class. Each constructor fixes `kind` and `host` and fills
 * `items`. Every adapter method then switches on `kind`, so one instance only ever runs one branch
 * of each switch. For the pager (kind 0) the list starts empty, the reported count is
 * Integer.MAX_VALUE once it holds anything, and wrapPosition folds positions back onto the list.
 * Gallery containers are built in onCreateViewHolder with the host screen's context and theme, and
 * onBindViewHolder copies one item's fields into them; chips (kind 3) are instead built complete
 * for each position.
 */
package com.mimezo.components;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.callbacks.CallbackPair;
import com.mimezo.chip.AvatarIcon;
import com.mimezo.chip.ChipView;
import com.mimezo.chip.IconResId;
import com.mimezo.chip.IconView;
import com.mimezo.chips.SelectedChipView;
import com.mimezo.chips.StaticState;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.ListUtils;
import com.mimezo.content.BitmapViewHolder;
import com.mimezo.content.CheckView;
import com.mimezo.content.CheckableButton;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;
import com.mimezo.passcode.DebugScreen;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.recyclerview.GroupCall;
import com.mimezo.schema.UserItem;
import com.mimezo.searchheader.ButtonItem;
import com.mimezo.searchheader.CheckBoxItem;
import com.mimezo.searchheader.ChipItem;
import com.mimezo.searchheader.ClickHandler;
import com.mimezo.searchheader.ClickMessageAction;
import com.mimezo.searchheader.ContentFrame;
import com.mimezo.searchheader.ListContainer;
import com.mimezo.searchheader.MenuContainer;
import com.mimezo.searchheader.SearchFieldLayout;
import com.mimezo.searchheader.SwitchItem;
import com.mimezo.searchheader.VariantButtonItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks.ViewClickListener;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui2.ModeFrameLayout;
import com.mimezo.ui.widgets.ButtonVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor chooses the behaviour: 0 is the photo pager, 1 labelled variant buttons, 2
 * checkboxes, 3 chips, 4 icon-only buttons, and any other value (5 here) is switches.
 */
public final class ComponentsAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the constructor; it selects the branch taken in every switch below.
     */
    public final int kind;
    /**
     * The pager view for kind 0; for every other kind, the DebugScreen that onCreateViewHolder
     * casts to reach its context and theme.
     */
    public final Object host;
    /**
     * Fixed sample rows for kinds 1 to 5. For kind 0 it is an ArrayList of PhotoItem, and
     * wrapPosition and getItemCount cast it to ArrayList, so it must stay one.
     */
    public List items;

    /**
     * The byte parameter only selects this overload and is never read. It builds the checkbox
     * gallery (kind 2), mixing checked, disabled, long-text and error rows.
     */
    public ComponentsAdapter(DebugScreen screen, byte overload) {
        this.kind = 2;
        this.host = screen;
        this.items = ArrayUtils.asList(new CheckBoxItem[]{new CheckBoxItem(30, "Unchecked", null),
                new CheckBoxItem(28, "Checked", null),
                new CheckBoxItem(30, "Very long text very long text very long text very long text very long text",
                null), new CheckBoxItem(26, "Disabled", null), new CheckBoxItem(24, "Disabled checked", null),
                new CheckBoxItem(2, "With error disabled", "Error text"),
                new CheckBoxItem("With error checked disabled", "Error text", true, false, true),
                new CheckBoxItem(6, "With error", "Error text"),
                new CheckBoxItem(6, "With error and very long text very long text very long text very long text",
                "Very long error text very long error text very long error text very long error text")});
    }

    /**
     * The char overload builds the chip gallery (kind 3); the avatar chips are built from the
     * current user of the selected account.
     */
    public ComponentsAdapter(DebugScreen screen, char overload) {
        this.kind = 3;
        this.host = screen;
        UserItem currentUser = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
        // Fails at once if the account has no current user, before any AvatarIcon is built from
        // it.
        Intrinsics.checkNotNull(currentUser);
        this.items = ArrayUtils.asList(new ChipItem[]{new ChipItem("Chip", null, 30),
                new ChipItem("Chip disabled", null, 14),
                new ChipItem("Chip with icon", new IconResId(R.drawable.ic_alarm_circle_24), 28),
                new ChipItem("Chip tonal", null, 22),
                new ChipItem("Chip avatar", new AvatarIcon(currentUser), 28),
                new ChipItem("Chip with close", null, 26),
                new ChipItem("Chip with icon and close", new IconResId(R.drawable.ic_alarm_circle_24),
                24), new ChipItem("Input chip", new AvatarIcon(currentUser), 24)});
    }

    /**
     * The short overload builds the switch gallery (kind 5), which takes the default branch in
     * every switch.
     */
    public ComponentsAdapter(DebugScreen screen, short overload) {
        this.kind = 5;
        this.host = screen;
        this.items = ArrayUtils.asList(new SwitchItem[]{new SwitchItem("Unchecked", 14),
                new SwitchItem("Checked", 12), new SwitchItem("Non Touchable", 10),
                new SwitchItem("With icon", 6)});
    }

    /**
     * The overload with no marker builds the variant-button gallery (kind 1): four rows for each
     * of six variants, 24 in all, with one Tonal row built with an explicit icon resource.
     */
    public ComponentsAdapter(DebugScreen screen) {
        this.kind = 1;
        this.host = screen;
        ButtonVariant filled = ButtonVariant.Filled;
        Integer burnIcon = R.drawable.burn;
        ButtonVariant tonal = ButtonVariant.Tonal;
        ButtonVariant elevated = ButtonVariant.Elevated;
        ButtonVariant outlined = ButtonVariant.Outlined;
        ButtonVariant outlinedError = ButtonVariant.OutlinedError;
        ButtonVariant text = ButtonVariant.Text;
        this.items = ArrayUtils.asList(new VariantButtonItem[]{new VariantButtonItem("Filled", filled, 28),
                new VariantButtonItem("Filled", filled, 24), new VariantButtonItem("Filled", filled, 20),
                new VariantButtonItem("Filled", filled, 16), new VariantButtonItem("Tonal", tonal, 12),
                new VariantButtonItem("Tonal", tonal, 8), new VariantButtonItem("Tonal", tonal, 4),
                new VariantButtonItem("Tonal", tonal, false, burnIcon, true),
                new VariantButtonItem("Elevated", elevated, 28), new VariantButtonItem("Elevated", elevated, 24),
                new VariantButtonItem("Elevated", elevated, 20), new VariantButtonItem("Elevated", elevated, 16),
                new VariantButtonItem("Outlined", outlined, 28), new VariantButtonItem("Outlined", outlined, 24),
                new VariantButtonItem("Outlined", outlined, 20), new VariantButtonItem("Outlined", outlined, 16),
                new VariantButtonItem("Outlined Error", outlinedError, 28),
                new VariantButtonItem("Outlined Error", outlinedError, 24),
                new VariantButtonItem("Outlined Error", outlinedError, 20),
                new VariantButtonItem("Outlined Error", outlinedError, 16),
                new VariantButtonItem("Text", text, 28), new VariantButtonItem("Text", text, 24),
                new VariantButtonItem("Text", text, 20), new VariantButtonItem("Text", text, 16)});
    }

    /**
     * The int overload builds the icon-only button gallery (kind 4): four rows for each variant,
     * using one of two drawables.
     */
    public ComponentsAdapter(DebugScreen screen, int overload) {
        this.kind = 4;
        this.host = screen;
        ButtonVariant filled;
        ButtonVariant tonal;
        ButtonVariant elevated;
        ButtonVariant outlined;
        ButtonVariant outlinedError;
        ButtonVariant text;
        // Each variant local is assigned inside the first constructor call that uses it, and the
        // calls after it reuse that value.
        this.items = ArrayUtils.asList(new ButtonItem[]{new ButtonItem(filled = ButtonVariant.Filled, false,
                R.drawable.burn, false), new ButtonItem(filled, R.drawable.burn, 2),
                new ButtonItem(tonal = ButtonVariant.Tonal, R.drawable.ic_hand_24, 10),
                new ButtonItem(tonal, R.drawable.ic_hand_24, 8), new ButtonItem(tonal, R.drawable.burn, 10),
                new ButtonItem(tonal, R.drawable.burn, 8),
                new ButtonItem(elevated = ButtonVariant.Elevated, R.drawable.ic_hand_24, 2),
                new ButtonItem(elevated, R.drawable.ic_hand_24, 8), new ButtonItem(elevated, R.drawable.burn, 10),
                new ButtonItem(elevated, R.drawable.burn, 8),
                new ButtonItem(outlined = ButtonVariant.Outlined, R.drawable.ic_hand_24, 2),
                new ButtonItem(outlined, R.drawable.ic_hand_24, 8), new ButtonItem(outlined, R.drawable.burn, 10),
                new ButtonItem(outlined, R.drawable.burn, 8),
                new ButtonItem(outlinedError = ButtonVariant.OutlinedError, R.drawable.ic_hand_24, 2),
                new ButtonItem(outlinedError, R.drawable.ic_hand_24, 8),
                new ButtonItem(outlinedError, R.drawable.burn, 10),
                new ButtonItem(outlinedError, R.drawable.burn, 8),
                new ButtonItem(text = ButtonVariant.Text, R.drawable.ic_hand_24, 2),
                new ButtonItem(text, R.drawable.ic_hand_24, 8), new ButtonItem(text, R.drawable.burn, 10),
                new ButtonItem(text, R.drawable.burn, 8)});
    }

    /**
     * The pager overload (kind 0) starts with an empty list, so getItemCount reports 0 until rows
     * are added.
     */
    public ComponentsAdapter(MediaPagerView pager) {
        this.kind = 0;
        this.host = pager;
        this.items = new ArrayList<>();
    }

    /**
     * Binds according to kind. Every branch returns early if the holder's view is not the expected
     * container type or the needed child is null, which leaves the row as it was created.
     */
    @Override
    public final void onBindViewHolder(GroupCall groupCall, int i) {
        switch (this.kind) {
            case 0:
                // The position can be any value up to Integer.MAX_VALUE, so it is folded onto the
                // list first: with 3 photos, position 7 reads index 1. A null from getOrNull skips
                // binding.
                PhotoItem photoItem = (PhotoItem) ListUtils.getOrNull(wrapPosition(i), (ArrayList) this.items);
                if (photoItem != null) {
                    ChatPayload payload = photoItem.small;
                    View view = groupCall.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    // Only a ContactCellHost, the view created for kind 0, is bound. It receives
                    // the big payload, the small payload and its display name, the big payload's
                    // avatar URL and this adapter.
                    if (view instanceof ContactCellHost) {
                        int defaultIndex = MediaPagerView.DEFAULT_INDEX;
                        ((ContactCellHost) view).bind(null, null, photoItem.big, payload, payload.getDisplayName(), photoItem.big.getAvatarUrl(), this);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The cast holds because onCreateViewHolder wraps every view it creates in a
                // BitmapViewHolder.
                View contentView = ((BitmapViewHolder) groupCall).itemView;
                ContentFrame contentFrame = contentView instanceof ContentFrame ? (ContentFrame) contentView : null;
                if (contentFrame != null) {
                    ChipView chipView = contentFrame.chipView;
                    if (chipView != null) {
                        VariantButtonItem variantButtonItem = (VariantButtonItem) this.items.get(i);
                        String label = variantButtonItem.text;
                        boolean buttonEnabled = variantButtonItem.enabled;
                        ButtonVariant buttonVariant = variantButtonItem.variant;
                        chipView.setLabel(label);
                        chipView.setVariant(buttonVariant);
                        chipView.setEnabled(buttonEnabled);
                        // fillWidth picks -1 rather than -2 for the width; the height and last
                        // argument stay the same.
                        chipView.setLayoutParams(LayoutUtils.createFrame(variantButtonItem.fillWidth ? -1 : -2, -2, 17));
                        // Only enabled Elevated buttons get the extra padding of 3, 3, 3 and 5 dp
                        // and outline clipping; the bottom side is the larger one.
                        if (buttonVariant == ButtonVariant.Elevated && buttonEnabled) {
                            int paddingLeft = DensityUtils.dpToPxInt(3);
                            int paddingTop = DensityUtils.dpToPxInt(3);
                            int paddingRight = DensityUtils.dpToPxInt(3);
                            int paddingBottom = DensityUtils.dpToPxInt(5);
                            chipView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                            chipView.setClipToOutline(true);
                        }
                        // With an icon resource the click handler is built in mode 0, otherwise in
                        // mode 1; both wrap the same view and item.
                        Integer iconRes = variantButtonItem.iconRes;
                        if (iconRes != null) {
                            chipView.setIconRes(iconRes);
                            chipView.setOnClickListener(new ClickHandler(chipView, variantButtonItem, 0));
                            return;
                        }
                        chipView.setOnClickListener(new ClickHandler(chipView, variantButtonItem, 1));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View containerView = ((BitmapViewHolder) groupCall).itemView;
                ListContainer listContainer = containerView instanceof ListContainer ? (ListContainer) containerView : null;
                if (listContainer != null) {
                    CheckView checkView = listContainer.list;
                    if (checkView != null) {
                        CheckBoxItem checkBoxItem = (CheckBoxItem) this.items.get(i);
                        String name = checkBoxItem.name;
                        boolean checked = checkBoxItem.checked;
                        boolean error = checkBoxItem.error;
                        String errorText = checkBoxItem.errorText;
                        boolean checkEnabled = checkBoxItem.enabled;
                        checkView.titleView.setText(name);
                        checkView.requestLayout();
                        checkView.setChecked(checked, true);
                        // The expanded flag is flipped and a redraw forced only when the error
                        // flag has changed.
                        if (checkView.expanded != error) {
                            checkView.expanded = error;
                            checkView.invalidate();
                        }
                        // A null or empty error text detaches the subtitle if it is attached.
                        if (errorText != null && errorText.length() != 0) {
                            checkView.getSubtitleView().setText(errorText);
                            // Android throws when a view that already has a parent is added again,
                            // so the subtitle is attached only while it is detached. It is offset
                            // from the start by boxSize plus startMargin.
                            if (checkView.getSubtitleView().getParent() == null) {
                                checkView.addView(checkView.getSubtitleView(),
                                        LayoutUtils.createFrame(-1, -2, 8388611, CheckView.boxSize + CheckView.startMargin,
                                        CheckView.topMargin, 0, 0));
                            }
                            checkView.requestLayout();
                        } else if (checkView.getSubtitleView().getParent() != null) {
                            checkView.removeView(checkView.getSubtitleView());
                            checkView.requestLayout();
                        }
                        checkView.setEnabled(checkEnabled);
                        checkView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17));
                        return;
                    }
                    return;
                }
                return;
            // Needs no binding because getItemViewType gives each position its own type, so a
            // holder is only ever reused for the item it was built from.
            case 3:
                // chip views are fully set up in onCreateViewHolder
                return;
            case 4:
                View menuView = ((BitmapViewHolder) groupCall).itemView;
                MenuContainer menuContainer = menuView instanceof MenuContainer ? (MenuContainer) menuView : null;
                if (menuContainer != null) {
                    IconView iconView = menuContainer.iconView;
                    if (iconView != null) {
                        ButtonItem buttonItem = (ButtonItem) this.items.get(i);
                        ButtonVariant style = buttonItem.style;
                        boolean iconEnabled = buttonItem.enabled;
                        iconView.setVariant(style);
                        iconView.setEnabled(iconEnabled);
                        // When wrap is set, both dimensions stay at -2; otherwise the icon button
                        // is a fixed 60 dp square.
                        iconView.setLayoutParams(LayoutUtils.createFrame(buttonItem.wrap ? -2 : DensityUtils.dpToPxInt(60), buttonItem.wrap ? -2 : DensityUtils.dpToPxInt(60), 17));
                        if (buttonItem.style == ButtonVariant.Elevated && iconEnabled) {
                            int iconPaddingLeft = DensityUtils.dpToPxInt(3);
                            int iconPaddingTop = DensityUtils.dpToPxInt(3);
                            int iconPaddingRight = DensityUtils.dpToPxInt(3);
                            int iconPaddingBottom = DensityUtils.dpToPxInt(5);
                            iconView.setPadding(iconPaddingLeft, iconPaddingTop, iconPaddingRight, iconPaddingBottom);
                            iconView.setClipToOutline(true);
                        }
                        int iconId = buttonItem.iconId;
                        IconView.applyIcon(iconView, iconId);
                        // Mode 2 of the same click handler class that the labelled buttons use.
                        iconView.setOnClickListener(new ClickHandler(iconView, buttonItem, 2));
                        return;
                    }
                    return;
                }
                return;
            // Reached for kind 5, the switch gallery.
            default:
                SwitchItem switchItem = (SwitchItem) this.items.get(i);
                View searchView = ((BitmapViewHolder) groupCall).itemView;
                SearchFieldLayout searchFieldLayout = searchView instanceof SearchFieldLayout ? (SearchFieldLayout) searchView : null;
                if (searchFieldLayout != null) {
                    // The switch label goes into the layout's searchInput. The icon, checked state
                    // and enabled flag go into its chipsView, and enabled is written as a plain
                    // field rather than through setEnabled.
                    searchFieldLayout.searchInput.setText(switchItem.name);
                    CheckableButton checkableButton = searchFieldLayout.chipsView;
                    checkableButton.setIcon(switchItem.icon);
                    checkableButton.setChecked(switchItem.checked, true);
                    checkableButton.enabled = switchItem.enabled;
                    checkableButton.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17));
                    return;
                }
                return;
        }
    }

    /**
     * Builds the row container for the adapter's kind. For kind 3 the viewType equals the adapter
     * position (see getItemViewType), and that is how the chip item is found.
     */
    @Override
    public final GroupCall onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object owner = this.host;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Kind 0 takes its context from the parent because its host is a pager, not a
                // DebugScreen.
                Context context = viewGroup.getContext();
                ContactCellHost contactCellHost = new ContactCellHost(context);
                contactCellHost.setCornerRadius(DensityUtils.dpToPxInt(8));
                // FrameLayout.LayoutParams(-1, -1) is MATCH_PARENT in both directions; the 8 dp
                // side margins inset each page.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.leftMargin = DensityUtils.dpToPxInt(8);
                layoutParams.rightMargin = DensityUtils.dpToPxInt(8);
                contactCellHost.setLayoutParams(layoutParams);
                return new BitmapViewHolder(contactCellHost);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The gallery kinds cast host to DebugScreen, which each of their constructors
                // stored, and build the container with the screen's theme.
                BaseFragment buttonScreen = (DebugScreen) owner;
                Activity buttonContext = buttonScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(buttonContext, "getContext(...)");
                ContentFrame contentFrame = new ContentFrame(buttonContext, buttonScreen.theme);
                contentFrame.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
                return new BitmapViewHolder(contentFrame);
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                BaseFragment checkScreen = (DebugScreen) owner;
                Activity checkContext = checkScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(checkContext, "getContext(...)");
                ListContainer listContainer = new ListContainer(checkContext, checkScreen.theme);
                listContainer.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
                return new BitmapViewHolder(listContainer);
            case 3:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // This works only because viewType equals position for kind 3; if view types were
                // shared, this would read the wrong chip.
                ChipItem chipItem = (ChipItem) this.items.get(i);
                TextPaint textPaint = SelectedChipView.textPaint;
                DebugScreen chipScreen = (DebugScreen) owner;
                Activity chipContext = chipScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(chipContext, "getContext(...)");
                // The chip's text, icon, close button and tonal flag are fixed into a StaticState
                // when it is created, which is why case 3 of onBindViewHolder does nothing.
                SelectedChipView selectedChipView = new SelectedChipView(chipContext, chipScreen.theme, new StaticState(chipItem.text, chipItem.icon, chipItem.closeButton, chipItem.tonalBackground));
                Activity frameContext = chipScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(frameContext, "getContext(...)");
                ModeFrameLayout modeFrameLayout = new ModeFrameLayout(frameContext, 22);
                modeFrameLayout.addView(selectedChipView);
                modeFrameLayout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
                // The click listener, enabled state and the callback pair are also attached once
                // here, not on bind.
                selectedChipView.setOnClickListener(new ViewClickListener(3));
                selectedChipView.setEnabled(chipItem.enabled);
                // The two actions are built from the same screen and item and differ only by mode,
                // 0 and 1.
                ClickMessageAction dismissAction = new ClickMessageAction(chipScreen, chipItem, 0);
                ClickMessageAction resendAction = new ClickMessageAction(chipScreen, chipItem, 1);
                selectedChipView.callbacks = new CallbackPair(dismissAction, resendAction);
                return new BitmapViewHolder(modeFrameLayout);
            case 4:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                BaseFragment iconScreen = (DebugScreen) owner;
                Activity iconContext = iconScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
                MenuContainer menuContainer = new MenuContainer(iconContext, iconScreen.theme);
                menuContainer.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
                return new BitmapViewHolder(menuContainer);
            // Switch rows get a fixed 32 dp height instead of the wrapping height used by the
            // other galleries.
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                BaseFragment switchScreen = (DebugScreen) owner;
                Activity switchContext = switchScreen.requireContext();
                Intrinsics.checkNotNullExpressionValue(switchContext, "getContext(...)");
                SearchFieldLayout searchFieldLayout = new SearchFieldLayout(switchContext, switchScreen.theme);
                searchFieldLayout.setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(32), 3, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
                return new BitmapViewHolder(searchFieldLayout);
        }
    }

    /**
     * Maps a pager position onto the list by modulo: with size 4, position 10 gives 2. An empty
     * list returns 0, which avoids dividing by zero. It casts items to ArrayList, so it fits only
     * kind 0.
     */
    public int wrapPosition(int i) {
        int size = ((ArrayList) this.items).size();
        if (size == 0) {
            return 0;
        }
        return i % size;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                // A non-empty pager reports Integer.MAX_VALUE rows so it can keep scrolling;
                // wrapPosition maps each row back to a real item.
                return ((ArrayList) this.items).isEmpty() ? 0 : Integer.MAX_VALUE;
            // Every gallery kind reports the size of its fixed list.
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * For kind 0, ids repeat every list-size positions, so positions that show the same photo
     * share an id. Other kinds keep the base adapter's default.
     */
    @Override
    public long getItemId(int i) {
        switch (this.kind) {
            case 0:
                return wrapPosition(i);
            default:
                return super.getItemId(i);
        }
    }

    /**
     * Kind 3 returns the position itself, giving each chip its own view type, so holders are never
     * reused across chips. Kinds 1, 2 and 4 share type 0, and kinds 0 and 5 use the base default
     * of 0.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return i;
            case 4:
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }
}
