/*
 * Drives the list of a channel link settings screen from the owner fragment's settings State.
 * createItems picks rows by mode. Public adds the username editor and, unless the username state
 * is NoneState, a status row. Private adds the invite link actions instead. createTypedHolder
 * builds one view per row type and keeps the editor, status chip and link view in fields.
 * onBindViewHolder sets the mode-dependent hint, header and link texts on each bound view.
 * updateState asks the owner to refresh, then pushes a new username status into the status chip.
 */
package com.mimezo.createchat;

import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.tasks.ChannelTypeRow;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.messenger.R;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.TypedHolder;
import com.mimezo.calls.ui.ChannelVisibilityCallback;
import com.mimezo.content.ChipView;
import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.content.TextStyle;
import com.mimezo.invite.InviteLinkView;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.placeholder2.TitleHeaderView;
import com.mimezo.views.SpacerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChannelLinkAdapter extends EnumListAdapter {

    /**
     * Fragment that supplies settings, theme, strings and colors. It is null only while the base
     * constructor runs.
     */
    public final ChannelSettingsFragment owner;
    /**
     * These hold the latest editor, status and link views built. Each new holder of that kind
     * replaces the reference, and all three stay null until their row is first built.
     */
    public EditTextField usernameField;
    public ChipView subtitleView;
    public InviteLinkView linkActionsView;

    public ChannelLinkAdapter(ChannelSettingsFragment owner) {
        // createTypeMap is static, so it can run inside the super call before any instance field
        // is set.
        super(createTypeMap());
        this.owner = owner;
        // The base built the rows before owner was set; they are built again from its state.
        this.items = createItems();
    }

    // Maps every row type's view type (its ordinal) to it, in declaration order.
    private static LinkedHashMap createTypeMap() {
        LinkedHashMap typeMap = new LinkedHashMap(16);
        for (RowType entry : RowType.values()) {
            typeMap.put(entry.ordinal(), entry);
        }
        return typeMap;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypedHolder typedHolder = (TypedHolder) holder;


        // State is read on every bind, so a mode change shows up once the rows are rebound.
        State state = owner.settings;
        View v = typedHolder.itemView;
        Enum type = typedHolder.type;

        // Each branch also checks the view's class, so a holder with the wrong kind of view is
        // left unbound.
        if (type == RowType.TypeHint && v instanceof HintTextView) {

            HintTextView hintView = (HintTextView) v;

            String key = owner.getStringRes(state.mode == ChannelVisibility.Public ? R.string.ChannelPublicInfo : R.string.ChannelPrivateInfo);

            hintView.setText(key);
            return;
        }
        if (type == RowType.LinkHint && v instanceof HintTextView) {

            HintTextView hintView = (HintTextView) v;

            String stringRes = owner.getStringRes(state.mode == ChannelVisibility.Public ? R.string.ChannelUsernameHelp : R.string.ChannelPrivateLinkHelp);
            hintView.setText(stringRes);
            return;
        }
        if (type == RowType.LinkSection && v instanceof TitleHeaderView) {

            TitleHeaderView headerView = (TitleHeaderView) v;

            String stringRes = owner.getStringRes(state.mode == ChannelVisibility.Public ? R.string.ChannelLinkTitle : R.string.ChannelInviteLinkTitle);
            headerView.setText(stringRes);
            return;
        }
        if (type == RowType.UsernameState && v instanceof ChipView) {
            // This updates the stored subtitleView rather than v. It also asks the owner to
            // refresh its link state on every bind.
            updateState(state.publicState.usernameState);
            return;
        }
        if (type == RowType.LinkActions && v instanceof InviteLinkView) {

            InviteLinkView linkView = (InviteLinkView) v;

            String link = null;
            ChatInviteExported invite = state.privateState.invite;
            if (invite != null) {
                link = invite.link;
            }
            // With no invite yet, the view receives null.
            linkView.setLinkText(link);
            return;
        }
        return;
    }

    @Override
    public final ArrayList createItems() {
        // Called by the base before owner is set: no rows until the constructor builds them.
        if (this.owner == null) {
            return new ArrayList();
        }
        State state = this.owner.settings;
        // Example: Public with a NoneState username gives TypeSwitch, TypeHint, LinkSection,
        // UsernameEditText and LinkHint. Any other username state adds UsernameState before
        // LinkHint. Private puts LinkActions where the editor would be.
        ArrayList items = new ArrayList(CollectionsKt.listOf(new RowType[]{RowType.TypeSwitch, RowType.TypeHint, RowType.LinkSection}));

        if (state.mode == ChannelVisibility.Public) {
            items.add(RowType.UsernameEditText);
            if (!(state.publicState.usernameState instanceof NoneState)) {
                items.add(RowType.UsernameState);
            }
        } else {
            items.add(RowType.LinkActions);
        }

        // LinkHint always ends the list, in both modes.
        items.add(RowType.LinkHint);
        return items;
    }

    /**
     * The case numbers are the RowType ordinal plus one (TypeSwitch is 1). A null type gets the
     * default placeholder and is stored as RowType.Unknown.
     */
    @Override
    public final TypedHolder createTypedHolder(ViewGroup parent, Enum viewType) {
        RowType rowType = (RowType) viewType;
        ChannelSettingsFragment owner = this.owner;


        State state = owner.settings;
        Theme theme = owner.theme;

        Intrinsics.checkNotNullParameter(parent, "parent");

        View v;


        // Null maps to -1, and any number outside 1 to 7 falls through to the default spacer.
        switch (rowType == null ? -1 : rowType.ordinal() + 1) {
            case 1: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");


                // The row receives a callback bound to this adapter and starts in the current
                // mode.
                ChannelTypeRow callControlsView = new ChannelTypeRow(owner, context, new ChannelVisibilityCallback(this));
                View v2 = callControlsView;
                v2.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                callControlsView.setMode(state.mode);


                v = v2;
                break;
            }

            case 2: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // This is the same hint view that case 7 builds. Its text is set when it is bound.
                v = this.createHeaderView(context);
                break;
            }
            case 3: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                // The header text is chosen by mode in onBindViewHolder.
                v = new TitleHeaderView(context, theme);
                break;
            }

            case 4: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                // The counter is created first because the length filter and the text watcher both
                // receive it.
                AnimatedCounterView counterView = new AnimatedCounterView(context);

                EditTextField editTextField = new EditTextField(context, theme);

                int startMargin = DensityUtils.dpToPxInt(16);
                int endMargin = DensityUtils.dpToPxInt(16);
                editTextField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, startMargin, 0, endMargin, 0));
                // The field starts with the username already held in the public state.
                editTextField.setText(state.publicState.username);


                InputFilter[] filter = new InputFilter[1];
                filter[0] = (InputFilter) new MaxLengthFilter(context, counterView, 0);
                EditText inputField = editTextField.editText;
                // setFilters replaces any filters the field already had with this single one.
                inputField.setFilters(filter);
                // Done (6) presses the screen's button, and is consumed even without one.
                inputField.setOnEditorActionListener((v1, actionId, event) -> {
                    if (actionId != 6) {
                        return false;
                    }
                    View button = this.owner.getFab();
                    if (button != null) {
                        button.performClick();
                    }
                    return true;
                });
                inputField.addTextChangedListener(new UsernameWatcher2(this, editTextField, counterView));

                ChipView chipView = new ChipView(context);
                chipView.setTextStyle(TextStyle.Subtitle1);
                // This is fixed prefix text, and its measured width drives the padding below.
                chipView.setText("link.example/");

                // Text is forced left-to-right and left-aligned, so it always starts right after
                // the prefix chip drawn on the left.
                inputField.setTextDirection(View.TEXT_DIRECTION_LTR);
                inputField.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                inputField.setGravity(Gravity.LEFT);
                // Width of the link prefix, used to shift the input text past it.
                int prefixWidth = (int) (float) Math.ceil(chipView.getPaint().measureText(chipView.getText().toString()));
                int edtOffsetPadding = inputField.getPaddingLeft();
                int edtTop = inputField.getPaddingTop();
                int edtRight = inputField.getPaddingRight();
                int edtBottom = inputField.getPaddingBottom();
                // The chip copies the input's padding before the input's left padding is widened.
                // This lines the prefix up with where typed text would have started. Reversing the
                // order would give the chip the widened padding.
                chipView.setPadding(edtOffsetPadding, edtTop, edtRight, edtBottom);

                // Example: a prefix measuring 96.4 px rounds up to 97. With a left padding of 12,
                // the input text then begins at 109.
                int paddingLeft = inputField.getPaddingLeft() + prefixWidth;
                int paddingTop = inputField.getPaddingTop();
                int paddingRight = inputField.getPaddingRight();
                int paddingBottom = inputField.getPaddingBottom();
                inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                editTextField.addView((View) chipView, LayoutUtils.createFrame(-2, -2, 48));
                counterView.animateWidth = true;
                counterView.refreshTextSize();
                // The counter first shows 32, without animation. It is drawn in the theme's
                // app_outline color, and invalidate makes it repaint with that color.
                counterView.setValue(32, false);
                int colorHex = owner.getThemedColor("app_outline");
                counterView.textPaint.setColor(colorHex);
                counterView.invalidate();
                // This keeps the counter out of accessibility services.
                counterView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                int startLeft = DensityUtils.dpToPxInt(20);
                int topHeight = DensityUtils.dpToPxInt(20);
                int startRight = DensityUtils.dpToPxInt(16);
                int bottomHeight = DensityUtils.dpToPxInt(16);
                editTextField.addView((View) counterView, LayoutUtils.createFrame(startLeft, topHeight, 8388661, startRight, DensityUtils.dpToPxInt(16), bottomHeight, 0));
                this.usernameField = editTextField;
                v = (View) editTextField;
                break;
            }

            case 5: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                ChipView chipView = new ChipView(context, theme);
                // The horizontal margins are twice 16 dp, with 4 dp on top.
                int dpToPx16 = DensityUtils.dpToPxInt(16) * 2;
                int dpToPx4_top = DensityUtils.dpToPxInt(4);
                int dpToPx16_bot = DensityUtils.dpToPxInt(16) * 2;
                chipView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, dpToPx16, dpToPx4_top, dpToPx16_bot, 0));

                chipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
                // The initial text and color come from the username state, and updateState
                // replaces both later. The label is used as the theme color key.
                chipView.setText(state.publicState.usernameState.getText());
                chipView.setTextColor(owner.getThemedColor(state.publicState.usernameState.getLabel()));
                subtitleView = chipView;
                v = (View) chipView;
                break;
            }
            case 6: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                InviteLinkView linkView = new InviteLinkView(context, theme);


                int left_custom_margin = DensityUtils.dpToPxInt(16);
                int right_custom_margin = DensityUtils.dpToPxInt(16);
                linkView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, left_custom_margin, 0, right_custom_margin, 0));
                linkView.fragment = this.owner;
                this.linkActionsView = linkView;


                v = (View) linkView;
                break;
            }

            case 7: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                v = createHeaderView(context);
                break;
            }

            default: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                v = new SpacerView(context, 8);
                break;
            }
        }

        Enum newType = rowType == null ? (Enum) RowType.Unknown : rowType;
        return new TypedHolder(v, newType);
    }

    @Override
    public final boolean isEnabled(RecyclerView.ViewHolder holder) {
        Object type = ((TypedHolder) holder).type;

        // Only TypeSwitch, ordinal 0, returns true. The stored type is cast to RowType, so every
        // holder must carry a RowType.
        switch (((RowType) type).ordinal() + 1) {
            case 1: {
                return true;
            }

        }
        return false;
    }

    public final HintTextView createHeaderView(Context context) {
        // Used by cases 2 and 7, with 16 dp passed for all four margins.
        HintTextView hintView = new HintTextView(context, this.owner.theme);


        hintView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16)));
        return hintView;
    }

    public final void updateState(TextSource source) {
        // The owner refreshes first. The chip is updated only if the status row has been built;
        // before that, only the owner refresh happens.
        ChannelSettingsFragment.refreshLinkState(this.owner);

        ChipView subtitleView = this.subtitleView;
        if (subtitleView != null) {

            // Text and color come from the given source rather than the settings State, so the
            // caller decides which status is shown.
            subtitleView.setText(source.getText());

            int colorHex = this.owner.getThemedColor(source.getLabel());
            subtitleView.setTextColor(colorHex);
        }
    }
}
