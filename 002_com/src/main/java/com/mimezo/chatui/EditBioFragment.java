/*
 * Screen for editing the signed-in user's bio. It builds a vertical layout with the text field, a
 * counter of remaining characters out of 70, a hint, and a save button. All of these live in an
 * ItemHolder stored as viewProvider, which the editor action, text watcher, resume handler and
 * save method read back and null-check. Focus and keyboard come either at resume or after the
 * opening transition, depending on the global "view_animations" setting. Saving sends the trimmed
 * bio to the server and closes the screen on success.
 */
package com.mimezo.chatui;

import android.view.View;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mimezo.account.UpdateProfile;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.settings2.BioFieldFocusTask;
import com.mimezo.messenger.R;
import com.mimezo.net.schema.UserFull;
import com.mimezo.tasks.MaxLengthInputFilter;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.FabMaterial3;
import com.mimezo.ui.Components.VerticalPositionAutoAnimator;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.framework.utils.TextWatcherUtilsKt;

public final class EditBioFragment extends ViewFragment {

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar actionBar = super.createDialog(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(getStringRes(R.string.UserBio));
        actionBar.setActionBarMenuOnItemClick(new SwitchableAction(new ActionCallback(13, this)));
        return actionBar;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setBackgroundColor(getThemedColor("app_background"));
        EditTextField editTextField = new EditTextField(context, getResourceProvider());
        editTextField.setHintText(getStringRes(R.string.UserBio));
        EditText editText = editTextField.editText;
        // Caps input through MaxLengthInputFilter at 70; the counter below counts code points
        // separately.
        editText.setFilters(new InputFilter[]{new MaxLengthInputFilter(70) {}});
        editText.setId(R.id.settingsEditBio);
        // Done saves, as the save button does.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // viewProvider is only set after createViewProvider returns, so the holder can be null
            // if an event arrives earlier.
            ItemHolder holder = (ItemHolder) viewProvider;
            if (holder != null) {
                holder.saveButton.performClick();
            }
            return true;
        });
        // The counter shows the code points left of the 70.
        editText.addTextChangedListener(TextWatcherUtilsKt.makeTextWatcher(null, null, (watcher, s) -> {
            ItemHolder holder = (ItemHolder) viewProvider;
            if (holder != null) {
                holder.counter.setValue(70 - Character.codePointCount(s, 0, s.length()), true);
            }
            return kotlin.Unit.INSTANCE;
        }));
        AnimatedCounterView animatedCounterView = new AnimatedCounterView(context);
        animatedCounterView.animateWidth = true;
        animatedCounterView.refreshTextSize();
        // Starts at the full 70 without animation; the user's existing bio may lower it below.
        animatedCounterView.setValue(70, false);
        animatedCounterView.textPaint.setColor(getThemedColor("app_outline"));
        animatedCounterView.invalidate();
        // The counter is hidden from accessibility services.
        animatedCounterView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        HintTextView hintTextView = new HintTextView(context, this.theme);
        hintTextView.setText(getStringRes(R.string.UserBioInfo));
        String about = null;
        FabMaterial3 chipView = new FabMaterial3(context, getResourceProvider());
        chipView.setIcon(R.drawable.check);
        chipView.setText(getStringRes(R.string.Save));
        chipView.setId(R.id.fabSaveEditProfile);
        chipView.setOnClickListener(v -> onSavePressed());
        VerticalPositionAutoAnimator.attach(chipView);
        // Uses a 6 dp bottom margin when the display is wider than tall and 16 dp otherwise; the
        // navigation bar height is added on top in the save button's layout.
        int bottomMargin = AppUtils.getDisplaySize().x > AppUtils.getDisplaySize().y ? DensityUtils.dpToPxInt(6) : DensityUtils.dpToPxInt(16);
        linearLayout.addView(editTextField, LayoutUtils.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(16), 0));
        // A 20 by 20 dp counter at the top end, pushed down 10 + 22 dp so it sits over the field.
        linearLayout.addView(animatedCounterView, LayoutUtils.createLinear(DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(20), Gravity.TOP | Gravity.END, DensityUtils.dpToPxInt(34), DensityUtils.dpToPxInt(10) + DensityUtils.dpToPxInt(22), DensityUtils.dpToPxInt(34), 0));
        linearLayout.addView(hintTextView, LayoutUtils.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
        linearLayout.addView(chipView, LayoutUtils.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPxInt(56), Gravity.BOTTOM | Gravity.END, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), bottomMargin + AndroidUtilities.navigationBarHeight));
        // Prefills from the cached full info of the current account's own user; with no cached
        // info or no bio, the field stays empty and the counter stays at 70.
        UserFull userFull = MessagesController.getInstance(currentAccount).getUserFull(UserConfig.getInstance(currentAccount).getClientUserId());
        if ((userFull != null ? userFull.getAbout() : null) != null) {
            editText.setText(userFull.getAbout());
            // Puts the cursor after the last character.
            editText.setSelection(editText.length());
            if (userFull.getAbout() != null) {
                about = userFull.getAbout();
            } else {
                about = "";
            }
            // Counts code points, not chars. For example, "Hi 👋" is 5 chars but 4 code points, so
            // the counter shows 66.
            animatedCounterView.setValue(70 - Character.codePointCount(about, 0, about.length()), false);
        }
        ActionBar actionBar = this.actionBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        // The holder keeps the views that later code reaches through viewProvider.
        return new ItemHolder(linearLayout, actionBar, editTextField, animatedCounterView, hintTextView, chipView);
    }

    @Override
    public final ActionBar createActionBar(Context context) {
        // The action bar is built the same way whichever path asks for it.
        return createDialog(context);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With animations on, this returns early and leaves focus to the task posted in
        // onTransitionAnimationEnd. With them off, focus and the keyboard are handled here at
        // once.
        if (MessagesController.getGlobalMainSettings().getBoolean("view_animations", true)) {
            return;
        }
        // The holder is cast and checked twice; either check ending null skips the rest.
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
            AndroidUtilities.showKeyboard(editText2);
        }
    }

    @Override
    public final void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        // Runs the task 100 ms after the transition, and only when opening.
        if (isOpen) {
            AppUtils.postDelayed(new BioFieldFocusTask(this), 100L);
        }
    }

    /**
     * Saves the bio typed, newlines dropped and trimmed, at the server (account.updateProfile with
     * the bio alone); an unchanged bio closes the screen without a request. Once saved, the
     * account's full info holds it and the screens are told (userInfoDidLoad).
     */
    public final void onSavePressed() {
        long userId = UserConfig.getInstance(currentAccount).getClientUserId();
        UserFull userFull = MessagesController.getInstance(currentAccount).getUserFull(userId);
        ItemHolder holder = (ItemHolder) viewProvider;
        if (getParentActivity() == null || userFull == null || holder == null) {
            return;
        }
        // A missing bio compares as empty, so clearing an absent bio counts as unchanged.
        String oldBio = userFull.getAbout() != null ? userFull.getAbout() : "";
        // Example: " hello\nworld " becomes " helloworld " after newlines are removed, then
        // "helloworld" after trimming.
        String bio = holder.inputField.editText.getText().toString().replace("\n", "").trim();
        if (oldBio.equals(bio)) {
            finishFragment();
            return;
        }
        // Progress dialog shown while the request runs; dismissed in the response whatever the
        // outcome.
        AlertDialog progressDialog = new AlertDialog(getParentActivity(), 3);
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(currentAccount);
        // The response body is unused. The handler is moved to the UI thread because it touches
        // dialogs, the toast and the fragment.
        int reqId = connectionsManager.sendRequest(new UpdateProfile(null, null, bio), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            progressDialog.dismiss();
            if (error != null) {
                // On error, the screen stays open with the typed text so the user can retry.
                Toast.makeText(getParentActivity(), getStringRes(R.string.ErrorOccurred) + "\n" + error.message, Toast.LENGTH_SHORT).show();
                return;
            }
            // The cached full info is updated only after the server accepts the bio.
            userFull.setAbout(bio);
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.userInfoDidLoad, userId, userFull);
            finishFragment();
        }), 2);
        // Ties the request to this fragment's classGuid.
        connectionsManager.bindRequestToGuid(reqId, classGuid);
        // Cancelling the progress cancels the request.
        progressDialog.setOnCancelListener(dialog -> connectionsManager.cancelRequest(reqId, true));
        progressDialog.show();
    }
}
