/*
 * Recycler adapter that builds the passcode screen as a short list of typed rows: an animation, a
 * title, a subtitle, one input row and an optional mode-switch button. createItems decides which
 * rows exist from the fragment's viewModel: a 4-digit PIN input or a password field depending on
 * the input mode, with the switch button added only when creating or updating. createTypedHolder
 * builds each row's view and keeps references to the two inputs, while onBindViewHolder fills the
 * texts from the current variant and mode. dispatchAction, performAction and
 * setPasscodeCursorVisible route later work to whichever input matches the mode, re-reading that
 * mode on every call.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.TypedHolder;
import com.mimezo.animation.SpacerView;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.callbacks2.Action;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.collections.MapUtils;
import com.mimezo.content.EditTextField;
import com.mimezo.content.PasswordField;
import com.mimezo.content.PlaceholderView;
import com.mimezo.content.TextLabel;
import com.mimezo.content.TextStyle;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.entries.ReasonCollection;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.fragments.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.iterators.ReasonIterator;
import com.mimezo.login2.BaseCodeInputView;
import com.mimezo.login2.CodeInputView;
import com.mimezo.login2.CodeNumberFieldView;
import com.mimezo.messenger.R;
import com.mimezo.push.ComponentFactory;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AvatarBadge;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PasscodeAdapter extends EnumListAdapter {
    /**
     * Set only when the PIN row is created and null before that, so every user null-checks it. A
     * second creation replaces the reference.
     */
    public AvatarBadge pinCodeView;
    /**
     * Set only when the password row is created; like pinCodeView, it stays null until then.
     */
    public PasswordField passcodePanel;
    /**
     * Supplies the theme, strings and viewModel. The viewModel is read anew in each method, so a
     * changed mode or variant shows up at the next rebuild or bind.
     */
    public final PasscodeFragment fragment;

    public PasscodeAdapter(PasscodeFragment passcodeFragment) {
        super(createModeMap());
        this.fragment = passcodeFragment;
    }

    // Maps every item type to itself.
    private static LinkedHashMap createModeMap() {
        ReasonCollection items = PasscodeItem.items;
        // The capacity is whatever mapCapacity returns for the item count, floored at 16. For
        // example, a result of 9 becomes 16 and a result of 20 stays 20.
        int size = MapUtils.mapCapacity(CollectionUtils.collectionSize(items));
        int capacity = size < 16 ? 16 : size;
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        ReasonIterator iterator = new ReasonIterator(1, items);
        while (iterator.hasNext()) {
            Object key;
            Object value = key = iterator.next();
            ByteArrayFormatter.put((Enum) key, linkedHashMap, value);
        }
        return linkedHashMap;
    }

    @Override
    public final void onBindViewHolder(EmojiEntry emojiEntry, int i) {
        // The base adapter hands over a generic entry; this adapter's holders are always
        // TypedHolder, since createTypedHolder builds nothing else.
        TypedHolder typedHolder = (TypedHolder) emojiEntry;
        View view = typedHolder.itemView;
        Enum type = typedHolder.type;
        PasscodeItem passcodeItem = PasscodeItem.Title;
        PasscodeFragment passcodeFragment = this.fragment;
        // Only the Title, Subtitle and SwitchModeAction rows carry text, so the animation, input
        // and spacer rows are not touched on bind. Each branch also checks the view class, so a
        // holder whose view doesn't match its type is skipped rather than miscast.
        if (type == passcodeItem && (view instanceof TextLabel)) {
            PasscodeState passcodeState = passcodeFragment.viewModel;
            PasscodeVariant passcodeVariant = passcodeState.variant;
            InputMode inputMode = passcodeState.mode;
            // Ordinals follow the PasscodeVariant declaration order (0 Create, 1 Update, 2 Check,
            // 3 Confirm). Each variant picks its own title template, filled with getTitle of the
            // current mode.
            int ordinal = passcodeVariant.ordinal();
            String title;
            if (ordinal == 0) {
                title = BaseFragment.formatArgs(R.string.PasscodeTitleCreate, passcodeFragment.getTitle(inputMode));
            } else if (ordinal == 1) {
                title = BaseFragment.formatArgs(R.string.PasscodeTitleUpdate, passcodeFragment.getTitle(inputMode));
            } else if (ordinal == 2) {
                title = BaseFragment.formatArgs(R.string.PasscodeTitleCheck, passcodeFragment.getTitle(inputMode));
            } else if (ordinal == 3) {
                title = BaseFragment.formatArgs(R.string.PasscodeTitleConfirm, passcodeFragment.getTitle(inputMode));
            } else {
                // Reached only by an ordinal above 3, which PasscodeVariant does not declare.
                throw new ParcelRuntimeException(6);
            }
            ((TextLabel) view).setText(title);
        } else if (type == PasscodeItem.Subtitle && (view instanceof TextLabel)) {
            PasscodeState passcodeState = passcodeFragment.viewModel;
            PasscodeVariant passcodeVariant = passcodeState.variant;
            InputMode inputMode = passcodeState.mode;
            int ordinal = passcodeVariant.ordinal();
            String c;
            // Create and Update share one subtitle chosen by mode alone, while Check and Confirm
            // format a template with the mode's title.
            if (ordinal == 0 || ordinal == 1) {
                c = inputMode == InputMode.PinCode ? passcodeFragment.getStringRes(R.string.PasscodeSubtitleCreatePin) : passcodeFragment.getStringRes(R.string.PasscodeSubtitleCreatePassword);
            } else if (ordinal == 2) {
                c = BaseFragment.formatArgs(R.string.PasscodeSubtitleCheck, passcodeFragment.getTitle(inputMode));
            } else if (ordinal == 3) {
                c = BaseFragment.formatArgs(R.string.PasscodeSubtitleConfirm, passcodeFragment.getTitle(inputMode));
            } else {
                throw new ParcelRuntimeException(6);
            }
            ((TextLabel) view).setText(MessageFormatter.format(c, null));
        } else if (type == PasscodeItem.SwitchModeAction && (view instanceof SwitchModeView)) {
            PasscodeFragment passcodeFragment2 = passcodeFragment;
            ((SwitchModeView) view).button.setText(BaseFragment.formatArgs(R.string.PasscodeSwitchModeActionText, passcodeFragment2.getTitle(passcodeFragment2.viewModel.mode == InputMode.PinCode ? InputMode.Passcode : InputMode.PinCode)));
        }
    }

    @Override
    public final ArrayList createItems() {
        PasscodeState passcodeState = this.fragment.viewModel;
        PasscodeItem passcodeItem = passcodeState.mode == InputMode.PinCode ? PasscodeItem.EnterPinCodeView : PasscodeItem.EnterPasscodeView;
        ArrayList g = GestureExclusionRects.mutableListOf(new PasscodeItem[]{PasscodeItem.Animation, PasscodeItem.Title, PasscodeItem.Subtitle, passcodeItem});
        PasscodeVariant passcodeVariant = passcodeState.variant;
        // The switch button exists only while a code is being created or updated; Check and
        // Confirm keep the mode fixed.
        if (passcodeVariant == PasscodeVariant.Create || passcodeVariant == PasscodeVariant.Update) {
            g.add(PasscodeItem.SwitchModeAction);
        }
        return g;
    }

    @Override
    public final TypedHolder createTypedHolder(ViewGroup viewGroup, Enum enumR) {
        PasscodeItem passcodeItem = (PasscodeItem) enumR;
        final PasscodeFragment passcodeFragment = this.fragment;
        Theme theme = passcodeFragment.theme;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view;
        // A null type is treated as Unknown, which no case names, so it falls to the spacer
        // branch.
        if (passcodeItem == null) {
            passcodeItem = PasscodeItem.Unknown;
        }
        TextLabel textLabel;
        FrameLayout layout;
        switch (passcodeItem) {
            case Animation:
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PlaceholderView placeholderView = new PlaceholderView(context);
                placeholderView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17));
                // Plays a single time; ViewClickListener rewinds it to frame 0 on each tap.
                placeholderView.looping = false;
                placeholderView.setScaleType(ImageView.ScaleType.CENTER);
                placeholderView.setAnimation(new SlidingPager(R.raw.passcode_setup_lottie, "passcode_setup", DensityUtils.dpToPxInt(148), DensityUtils.dpToPxInt(148), true, null));
                // If the view has no layout yet or one is pending, starting is deferred to the
                // first layout through a one-shot listener of kind 0; otherwise it starts at once.
                // Both paths end in the same activate-plus-click-restart setup.
                if (!placeholderView.isLaidOut() || placeholderView.isLayoutRequested()) {
                    placeholderView.addOnLayoutChangeListener(new OneShotLayoutListener(placeholderView, 0));
                } else {
                    placeholderView.activate();
                    placeholderView.setOnClickListener(new ViewClickListener(placeholderView, 0));
                }
                view = placeholderView;
                break;
            case Title:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textLabel = new TextLabel(context, theme);
                textLabel.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, 0, DensityUtils.dpToPxInt(24), 0, 0));
                textLabel.setTextStyle(TextStyle.Subtitle1);
                textLabel.setTextSize(1, 20.0f);
                textLabel.setTypeface(TypefaceHelper.getTypeface());
                // Gravity value 1 is Android's Gravity.CENTER_HORIZONTAL, centring the title text
                // across the row.
                textLabel.setGravity(1);
                view = textLabel;
                break;
            case Subtitle:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textLabel = new TextLabel(context, theme);
                int spacing = DensityUtils.dpToPxInt(8);
                textLabel.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, DensityUtils.dpToPxInt(16) * 2, spacing, DensityUtils.dpToPxInt(16) * 2, 0));
                textLabel.setTextStyle(TextStyle.Subtitle3);
                // Same horizontal centring as the title; the side insets are 16dp doubled, so 32dp
                // scaled by density.
                textLabel.setGravity(1);
                view = textLabel;
                break;
            case EnterPinCodeView:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                AvatarBadge avatarBadge2 = new AvatarBadge(context, theme);
                layout = avatarBadge2;
                layout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0));
                ((CodeInputView) avatarBadge2.codeInput).inputType = 18;
                int paddingLeft = layout.getPaddingLeft();
                int paddingTop = layout.getPaddingTop();
                int dpToPxInt = DensityUtils.dpToPxInt(25);
                int paddingRight = layout.getPaddingRight();
                int paddingBottom = layout.getPaddingBottom();
                // Adds 25dp on top and 2dp at the bottom to the existing padding, leaving left and
                // right unchanged.
                layout.setPadding(paddingLeft, paddingTop + dpToPxInt, paddingRight, paddingBottom + DensityUtils.dpToPxInt(2));
                // Completion is handed to a SwitchCallback on the fragment. Every edit runs
                // PasscodeAction type 5, which hides a showing error at once.
                avatarBadge2.onComplete = new SwitchCallback(6, passcodeFragment);
                avatarBadge2.onChange = new PasscodeAction(passcodeFragment, 5);
                // The PIN is fixed at four digits here.
                avatarBadge2.setLength(4);
                // Stored so that focus, reset, queuing and cursor calls can reach the PIN input
                // later.
                this.pinCodeView = avatarBadge2;
                view = layout;
                break;
            case EnterPasscodeView:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PasswordField passwordField = new PasswordField(context, theme);
                layout = passwordField;
                layout.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0));
                // Adds 24dp on both sides and 16dp on top to the existing padding; the bottom
                // keeps its current value.
                layout.setPadding(layout.getPaddingLeft() + DensityUtils.dpToPxInt(24), layout.getPaddingTop() + DensityUtils.dpToPxInt(16), layout.getPaddingRight() + DensityUtils.dpToPxInt(24), layout.getPaddingBottom());
                passwordField.setLabel(passcodeFragment.getStringRes(R.string.Passcode));
                passwordField.setFactory(new ComponentFactory(11));
                // Stored so that passcode-mode reset and focus calls can reach the field.
                this.passcodePanel = passwordField;
                view = layout;
                break;
            case SwitchModeAction:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Receives the adapter so its click listener can reach both the adapter and the
                // fragment.
                view = new SwitchModeView(this, context, theme);
                view.setLayoutParams(LayoutUtils.createFrame(-1, -2, 17, 0, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16) * 3));
                break;
            default:
                context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Unknown or null types get a plain spacer, so every holder has a view.
                view = new SpacerView(context, 8);
                break;
        }
        // The holder records the resolved type, so a null request is stored as Unknown and later
        // binds find no matching text branch.
        return new TypedHolder(view, passcodeItem);
    }

    @Override
    public final boolean onFailedToRecycleView(EmojiEntry emojiEntry) {
        TypedHolder typedHolder = (TypedHolder) emojiEntry;
        return true;
    }

    /**
     * In PinCode mode this gives a haptic tap on the PIN view and then resets its code input with
     * the action; otherwise it resets the password field. If the view for the current mode was
     * never created, nothing happens.
     */
    public final void dispatchAction(Action action) {
        if (this.fragment.viewModel.mode == InputMode.PinCode) {
            AvatarBadge avatarBadge = this.pinCodeView;
            if (avatarBadge != null) {
                ViewUtils.performHapticTap(avatarBadge);
            }
            avatarBadge = this.pinCodeView;
            if (avatarBadge != null) {
                ((CodeInputView) avatarBadge.codeInput).reset(action);
                return;
            }
            return;
        }
        EditTextField editTextField = this.passcodePanel;
        if (editTextField != null) {
            editTextField.reset(action);
        }
    }

    /**
     * In PIN mode the action is queued on the PIN view and is not run when that view doesn't exist
     * yet. In passcode mode it runs immediately on the calling thread.
     */
    public final void performAction(Action action) {
        if (this.fragment.viewModel.mode == InputMode.PinCode) {
            AvatarBadge avatarBadge = this.pinCodeView;
            if (avatarBadge != null) {
                avatarBadge.enqueue(action);
            }
        } else {
            action.run();
        }
    }

    /**
     * Acts only in PinCode mode and does nothing in Passcode mode. The isActive comparison skips
     * the loop when the state already matches; otherwise every digit field gets its interactivity
     * and cursor set to the new value.
     */
    public final void setPasscodeCursorVisible(boolean z) {
        if (this.fragment.viewModel.mode == InputMode.PinCode) {
            AvatarBadge avatarBadge = this.pinCodeView;
            if (avatarBadge != null) {
                BaseCodeInputView codeInputView = (CodeInputView) avatarBadge.codeInput;
                if (codeInputView.isActive != z) {
                    codeInputView.isActive = z;
                    for (CodeNumberFieldView codeNumberFieldView : (ArrayList<CodeNumberFieldView>) codeInputView.fields) {
                        codeNumberFieldView.isInteractive = z;
                        codeNumberFieldView.setCursorVisible(z);
                    }
                }
            }
        }
    }
}
