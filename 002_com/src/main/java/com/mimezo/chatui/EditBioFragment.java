package com.mimezo.chatui;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mimezo.login.ActionClickListener;
import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.settings2.ActionRunnable;
import com.mimezo.settings2.MaxLengthFilter;
import com.mimezo.settings2.PopupLayout;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserFull;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.DialogCallback;
import com.mimezo.tasks.EditorActionDispatcher;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.login2.TextChangeHandler;

/**
 * Editor for the current user's bio: a single text field, a counter of characters left, a hint and
 * a save chip.
 */
public final class EditBioFragment extends ViewFragment {

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar callRootViewCreateDialog = super.createDialog(context);
        callRootViewCreateDialog.applyDefaults();
        String stringRes = getStringRes(R.string.UserBio);
        callRootViewCreateDialog.setTitle(stringRes);
        callRootViewCreateDialog.onDismissCallback = new DialogCallback(13, this);
        return callRootViewCreateDialog;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        PopupLayout linearLayout = new PopupLayout(context, this);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        linearLayout.setBackgroundColor(getThemeColor("app_background"));
        EditTextField editTextField = new EditTextField(context, getResourceProvider());
        String stringRes = getStringRes(R.string.UserBio);
        editTextField.setHintText(stringRes);
        EditText editText = editTextField.editText;
        editText.setFilters(new InputFilter[]{new MaxLengthFilter(context, this)});
        editText.setId(R.id.settingsEditBio);
        editText.setOnEditorActionListener(new EditorActionDispatcher(8, this));
        editText.addTextChangedListener(ViewUtils.createWithDefaults(null, new TextChangeHandler(editTextField, this, 2), 3));
        AnimatedCounterView animatedCounterView = new AnimatedCounterView(context);
        animatedCounterView.animateWidth = true;
        animatedCounterView.refreshTextSize();
        // Starts at the full count of 70 for an empty bio. This is overwritten below when a bio
        // already exists.
        animatedCounterView.setValue(70, false);
        animatedCounterView.textPaint.setColor(getThemeColor("app_outline"));
        animatedCounterView.invalidate();
        // The counter is hidden from accessibility.
        animatedCounterView.setImportantForAccessibility(2);
        Theme theme = this.theme;
        HintTextView hintTextView = new HintTextView(context, theme);
        String stringRes2 = getStringRes(R.string.UserBioInfo);
        hintTextView.setText(stringRes2);
        String str = null;
        ChipView chipView = new ChipView(context, theme);
        chipView.setIconDrawableRes(R.drawable.check);
        String stringRes3 = getStringRes(R.string.Save);
        chipView.setLabel(stringRes3);
        chipView.setId(R.id.fabSaveEditProfile);
        chipView.setOnClickListener(new ActionClickListener(18, this));
        ViewTranslator.attach(chipView);
        // Landscape (width greater than height) uses a 6dp bottom margin instead of 16dp. The
        // navigation bar height is added so the chip stays above it.
        int iDpToPxInt = AppUtils.getDisplaySize().x > AppUtils.getDisplaySize().y ? DensityUtils.dpToPxInt(6) : DensityUtils.dpToPxInt(16);
        linearLayout.addView(editTextField, LayoutUtils.createLinear(-1, -2, 49, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(16), 0));
        // The counter's top offset is the field's 10dp margin plus 22dp, aligned to the end side.
        linearLayout.addView(animatedCounterView, LayoutUtils.createLinear(DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(20), Gravity.TOP | Gravity.END, DensityUtils.dpToPxInt(34), DensityUtils.dpToPxInt(10) + DensityUtils.dpToPxInt(22), DensityUtils.dpToPxInt(34), 0));
        linearLayout.addView(hintTextView, LayoutUtils.createLinear(-1, -2, 48, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
        linearLayout.addView(chipView, LayoutUtils.createLinear(-2, DensityUtils.dpToPxInt(56), Gravity.BOTTOM | Gravity.END, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), iDpToPxInt + AndroidUtilities.navigationBarHeight));
        // The full user record may be absent. In that case the field stays empty and the counter
        // keeps 70.
        UserFull userFull = MessagesController.getInstance(currentAccount).getUserFull(UserConfig.getInstance(currentAccount).getClientUserId());
        if ((userFull != null ? userFull.about : null) != null) {
            editText.setText(userFull.about);
            // Puts the cursor after the existing text.
            editText.setSelection(editText.length());
            if (userFull.about != null) {
                str = userFull.about;
            } else {
                str = "";
            }
            // Counts code points, not chars, so a surrogate-pair emoji uses one slot. Example:
            // "hi😀" is 4 chars but 3 code points, which shows 67.
            animatedCounterView.setValue(70 - Character.codePointCount(str, 0, str.length()), false);
        }
        ActionBar actionBar = this.actionBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        return new ItemHolder(linearLayout, actionBar, editTextField, animatedCounterView, hintTextView, chipView);
    }

    @Override
    public final ActionBar createActionBar(Context context) {
        // The action bar is the same dialog built by createDialog.
        return createDialog(context);
    }

    @Override
    public final void onResume() {
        // With "view_animations" on (also the default when the key is absent), the method returns
        // before focusing the field or showing the keyboard.
        paused = false;
        AndroidUtilities.resetKeyboard(getActivity(), pendingFocus);
        if (MessagesController.getGlobalMainSettings().getBoolean("view_animations", true)) {
            return;
        }
        // The view provider is null until views have been created, so both steps check it.
        ItemHolder itemHolder = (ItemHolder) viewProvider;
        if (itemHolder != null) {
            EditText editText = itemHolder.inputField.editText;
            if (editText != null) {
                editText.requestFocus();
            }
        }
        ItemHolder itemHolder2 = (ItemHolder) viewProvider;
        if (itemHolder2 == null) {
            return;
        }
        EditText editText2 = itemHolder2.inputField.editText;
        if (editText2 != null) {
            ViewUtils.showKeyboard(editText2);
        }
    }

    @Override
    public final void onTransitionEnd(boolean z, boolean z2) {
        // Runs the task 100 ms after the transition, and only when the first flag is true.
        if (z) {
            AppUtils.postDelayed(new ActionRunnable(23, this), 100L);
        }
    }
}
