/*
 * Builds the rows of a create screen as a fixed RecyclerView list: an avatar cell, a name field, a
 * Required chip, and spacer rows for other view types. The row order comes once from createItems,
 * and each item's getViewType chooses the view in onCreateViewHolder. That method also keeps
 * references to the avatar cell and the text field so other classes can reach them. Input events
 * flow back out: avatar taps open the fragment's photo menu, text changes go to UsernameWatcher,
 * and the keyboard action triggers the fragment's debounced next step.
 */
package com.mimezo.createchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.mimezo.views.SpacerView;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.EditTextField;
import com.mimezo.messenger.R;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.auth.views.FillInProfileAvatarCell;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.ui.framework.utils.TextWatcherUtilsKt;
import com.mimezo.updates.RemoveUpdatesTask;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class UsernameAdapter extends Adapter {
    public final Theme account;
    public final RemoveUpdatesTask presenter;
    public final BaseCreateFragment fragment;
    /**
     * Built once by createItems from the constructor; a subclass override runs before the
     * subclass's own field initializers.
     */
    public final List items;
    /**
     * Both of these stay null until onCreateViewHolder builds their row, and readers of headerView
     * check for null first.
     */
    public FillInProfileAvatarCell headerView;
    public EditTextField usernameInput;

    public UsernameAdapter(Theme account, RemoveUpdatesTask presenter, BaseCreateFragment fragment) {
        this.account = account;
        this.presenter = presenter;
        this.fragment = fragment;
        this.items = createItems();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // No per-position binding: each row is fully set up when it is created.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Theme account = this.account;
        if (viewType == 0) {
            Intrinsics.checkNotNull(context);
            FillInProfileAvatarCell avatarCell = new FillInProfileAvatarCell(context, null);
            avatarCell.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48, 0, DensityUtils.dpToPxInt(16), 0, 0));
            // A tap opens the photo menu; with a photo picked, it also offers to drop it.
            avatarCell.setOnAvatarClickedListener(() -> {
                // ProgressTask with kind 1 performs the drop: it nulls info, so the next tap
                // passes false to openMenu.
                fragment.controller.openMenu(fragment.info != null, new ProgressTask(fragment, 1), null);
                return Unit.INSTANCE;
            });
            this.headerView = avatarCell;
            view = avatarCell;
        } else if (viewType == 1) {
            Intrinsics.checkNotNull(context);
            EditTextField editTextField = new EditTextField(context, account);
            editTextField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
            editTextField.setHintText(this.fragment.getNameHint());
            editTextField.setInputType(8193);
            TextView editText = editTextField.editText;
            editText.setImeOptions(268435462);
            // UsernameWatcher reads this field's text through the adapter's presenter and
            // refreshes the fab.
            editText.addTextChangedListener(TextWatcherUtilsKt.makeTextWatcher(null, null, new UsernameWatcher(editTextField, this, editTextField)));
            editText.setOnEditorActionListener((v, actionId, event) -> onImeAction(actionId));
            this.usernameInput = editTextField;
            view = editTextField;
        } else if (viewType == 2) {
            Intrinsics.checkNotNull(context);
            ChipView chipView = new ChipView(context);
            chipView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
            chipView.setId(R.id.requiredText);
            chipView.setTextSize(14.0f);
            chipView.setTextColor(ThemeColors.getColor(chipView, "app_outline"));
            chipView.setText(Strings2.getString(R.string.Required));
            chipView.setPadding(DensityUtils.dpToPxInt(14), DensityUtils.dpToPxInt(2), DensityUtils.dpToPxInt(14), 0);
            view = chipView;
        } else {
            Intrinsics.checkNotNull(context);
            // Any other view type falls through to this overridable hook.
            view = createPlaceholderView(viewType, context);
        }
        return new ItemHolder(view);
    }

    public List createItems() {
        return CollectionsKt.listOf(new ItemType[]{AvatarState.INSTANCE, NameState.INSTANCE, LinkRowState.INSTANCE});
    }

    public View createPlaceholderView(int viewType, Context context) {
        return new SpacerView(context, 8);
    }

    public boolean onImeAction(int actionId) {
        // Action ids 5 and 6 both run the debounced onNextPressed and consume the event. Any other
        // id returns false and is left to default handling.
        if (actionId != 5) {
            if (actionId != 6) {
                return false;
            }
        }
        // Relies on presenter.fragment being a BaseCreateFragment; otherwise the cast throws.
        BaseCreateFragment fragment = (BaseCreateFragment) this.presenter.fragment;
        fragment.pendingRequests.debounce(fragment::onNextPressed);
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: position 1 holds NameState, whose view type 1 yields the text field row.
        return ((ItemType) this.items.get(position)).getViewType();
    }
}
