/*
 * Builds the rows of a sign-up form, one row for each entry in fields: an avatar view, a
 * first-name section and a last-name field. Each position is also its own view type, so
 * onCreateViewHolder builds exactly one view per position. It keeps a reference to that view in
 * photoView, firstNameField or lastNameField. The prefilled first and last names are copied into
 * the text fields when their views are created.
 */
package com.mimezo.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mimezo.animation.SpacerView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.content.EditTextField;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.login2.AvatarView;
import com.mimezo.login2.NameInputSection;
import com.mimezo.messenger.R;
import com.mimezo.recycler.Adapter;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.EditorActionDispatcher;

import java.util.List;

public final class SignUpAdapter extends Adapter {
    /**
     * Initial text for the first-name field; null leaves the field empty.
     */
    public final String firstName;
    public final List fields;
    public final String lastName;
    public AvatarView photoView;
    public NameInputSection firstNameField;
    public EditTextField lastNameField;
    public final com.mimezo.g7.b resourcesProvider;
    public final Theme user;

    public SignUpAdapter(String firstName, String lastName, Theme user, com.mimezo.g7.b resourcesProvider) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.user = user;
        this.resourcesProvider = resourcesProvider;
        // The size of this list fixes getItemCount at 3, and each position also serves as its view
        // type.
        this.fields = ArrayUtils.asList(new ProfileField[]{ProfileField.Avatar, ProfileField.FirstName, ProfileField.LastName});
    }

    @Override // com.mimezo.recycler.Adapter
    public final void onBindViewHolder(EmojiEntry holder, int i) {
        FieldViewHolder holder2 = (FieldViewHolder) holder;
    }

    @Override // com.mimezo.recycler.Adapter
    public final EmojiEntry onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Theme theme = this.user;
        View view;
        // View type 0 builds the avatar view, 1 the first-name section and 2 the last-name field.
        // Any other value gets an 8-unit SpacerView, which this list never requests because
        // getItemViewType only returns 0 to 2.
        if (i != 0) {
            String value = "";
            if (i == 1) {
                Intrinsics.checkNotNull(context);
                NameInputSection nameInputSection = new NameInputSection(0, context, theme);
                // The first-name section gets a FocusTask with code 0 and the avatar view one with
                // code 1; both point back at this adapter.
                nameInputSection.listener = new FocusTask(this, 0);
                // Match-parent width and wrap-content height, with the dp margin values converted
                // to pixels before use.
                nameInputSection.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24), 0));
                String firstName = this.firstName;
                // A null first name falls back to the empty string already held in value.
                if (firstName != null) {
                    value = firstName;
                }
                ((EditTextField) nameInputSection.inner).setText(value);
                this.firstNameField = nameInputSection;
                view = nameInputSection;
            } else if (i == 2) {
                Intrinsics.checkNotNull(context);
                EditTextField editTextField2 = new EditTextField(context, theme);
                EditText editText = editTextField2.editText;
                editText.setId(R.id.registerLastNameView);
                editTextField2.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24), 0));
                editTextField2.setHintText(Strings2.getString(R.string.LastNameSmall));
                // 8193 is InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, which capitalizes each word.
                editTextField2.setInputType(8193);
                editText.setImeOptions(268435462);
                // Editor actions on the last-name input go to an EditorActionDispatcher built with
                // code 1 and this adapter.
                editText.setOnEditorActionListener(new EditorActionDispatcher(1, this));
                String lastName = this.lastName;
                // Uses the same null fallback as the first name, so a null lastName leaves the
                // field empty.
                editTextField2.setText(lastName != null ? lastName : value);
                this.lastNameField = editTextField2;
                view = editTextField2;
            } else {
                Intrinsics.checkNotNull(context);
                view = new SpacerView(context, 8);
            }
        } else {
            Intrinsics.checkNotNull(context);
            AvatarView avatarView = new AvatarView(context, theme);
            avatarView.listener = new FocusTask(this, 1);
            this.photoView = avatarView;
            view = avatarView;
        }
        return new FieldViewHolder(view);
    }

    @Override // com.mimezo.recycler.Adapter
    public final int getItemCount() {
        return this.fields.size();
    }

    @Override // com.mimezo.recycler.Adapter
    public final int getItemViewType(int i) {
        // The position doubles as the view type, so positions 0, 1 and 2 map to the avatar,
        // first-name and last-name rows.
        return i;
    }
}
