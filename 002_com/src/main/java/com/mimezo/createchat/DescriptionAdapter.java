package com.mimezo.createchat;

import android.content.Context;
import android.view.View;

import com.mimezo.animation.SpacerView;
import com.mimezo.builders.ListBuilder;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionsKt;
import com.mimezo.content.EditTextField;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.EditorActionDispatcher;
import com.mimezo.updates.RemoveUpdatesTask;

import java.util.List;

/**
 * Subtype of {@link UsernameAdapter} that adds an editable description
 * field and its hint below the name rows.
 */
public final class DescriptionAdapter extends UsernameAdapter {

    /** The description input; null until its row has been created. */
    public EditTextField descriptionView;
    /**
     * Kept here because createPlaceholderView needs the theme for the views it builds.
     */
    public final Theme theme;

    public DescriptionAdapter(Theme theme, RemoveUpdatesTask account,
                              BaseCreateFragment host) {
        super(theme, account, host);
        this.theme = theme;
    }

    @Override
    public final List createItems() {
        ListBuilder list = CollectionsKt.createListBuilder();
        // Parent rows come first, so their positions are unchanged; the description rows are
        // appended after them.
        list.addAll(super.createItems());
        list.add(DescriptionRows.placeholderRow);
        list.add(DescriptionRows.infoRow);
        return CollectionsKt.build(list);
    }

    @Override
    public final View createPlaceholderView(int viewType, Context context) {
        // 100: description input, 101: description hint
        if (viewType == 100) {
            EditTextField editText = new EditTextField(context, theme);
            editText.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48,
                    DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
            editText.setHintText(Strings2.getString(R.string.DescriptionPlaceholder));
            EditorActionDispatcher listener = new EditorActionDispatcher(6, this);
            editText.editText.setOnEditorActionListener(listener);
            // Replaced whenever the row is created again; onImeAction and
            // ChannelCreateFragment.createEntity read this reference.
            descriptionView = editText;
            return editText;
        }
        if (viewType == 101) {
            HintTextView hintView = new HintTextView(context, theme);
            hintView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 48,
                    DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
            hintView.setText(Strings2.getString(R.string.DescriptionInfo));
            return hintView;
        }
        return new SpacerView(context, 8);
    }

    @Override
    public final boolean onImeAction(int actionId) {
        // 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE; both move focus to the
        // description field.
        if (actionId != 5 && actionId != 6) {
            return false;
        }
        View view = descriptionView;
        if (view != null) {
            view.requestFocus();
        }
        // The action counts as handled even when the description row does not exist yet.
        return true;
    }
}
