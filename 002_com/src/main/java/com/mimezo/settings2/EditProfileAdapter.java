/*
 * Builds a two-row RecyclerView list for editing a user's first and last name. View type equals
 * position, so onCreateViewHolder makes a ProfileFirstNameCell for row 0 and an EditTextField for
 * row 1, seeds each from the user and keeps it in a field. getFirstName and getLastName later read
 * those fields back trimmed. Binding does nothing, so each cell keeps whatever was typed into it.
 * Setting pendingFocus before row 0 is created schedules the keyboard on the first-name cell.
 */
package com.mimezo.settings2;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.mimezo.ui.framework.cells.EmptyCell;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.Theme.ResourcesProvider;
import java.util.Arrays;
import com.mimezo.content.EditTextField;
import com.mimezo.ui.auth.views.ProfileFirstNameCell;
import androidx.recyclerview.widget.RecyclerView;
import com.mimezo.messenger.R;
import com.mimezo.schema.UserItem;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import kotlin.text.StringsKt;

import java.util.List;

public final class EditProfileAdapter extends RecyclerView.Adapter {
    /**
     * Theme provider handed to both name cells.
     */
    public final ResourcesProvider delegate;
    /**
     * Stays null until row 0 is created; until then getFirstName returns "".
     */
    public ProfileFirstNameCell firstNameCell;
    public EditTextField lastNameField;
    /**
     * Only the size of this list is used, giving two rows.
     */
    public final List<NameField> fieldTypes = Arrays.asList(new NameField[]{NameField.FirstName, NameField.LastName});
    /**
     * Read and cleared when the first-name cell is built, so it has an effect only if set before
     * that row exists.
     */
    public boolean pendingFocus = false;
    public final Runnable eventSink;
    public final UserItem user;

    public EditProfileAdapter(UserItem userInfo, ResourcesProvider themeProvider, Runnable switchRunnable) {
        this.user = userInfo;
        this.delegate = themeProvider;
        this.eventSink = switchRunnable;
    }

    /**
     * Trims the cell's text, so " Ann " gives "Ann"; a missing cell or null text gives "".
     */
    public final String getFirstName() {
        ProfileFirstNameCell nameInputSection = this.firstNameCell;
        if (nameInputSection != null) {
            String text = nameInputSection.getText();
            if (text != null) {
                String trimmed = StringsKt.trim(text).toString();
                if (trimmed != null) {
                    return trimmed;
                }
            }
        }
        return "";
    }

    /**
     * Same as getFirstName for the last-name field, returning "" until row 1 exists.
     */
    public final String getLastName() {
        EditTextField editTextField = this.lastNameField;
        if (editTextField != null) {
            String text = editTextField.getText();
            if (text != null) {
                String trimmed = StringsKt.trim(text).toString();
                if (trimmed != null) {
                    return trimmed;
                }
            }
        }
        return "";
    }

    @Override
    public final int getItemCount() {
        return this.fieldTypes.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Uses the position as the view type: 0 for first name, 1 for last name, matching the
        // branches in onCreateViewHolder.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cells were seeded when created and hold their own text, so binding changes nothing.
        NameViewHolder holder = (NameViewHolder) viewHolder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // Starts as "", so a null user or null name leaves the field empty.
        String str = "";
        ResourcesProvider themeProvider = this.delegate;
        UserItem userInfo = this.user;
        if (i == 0) {
            Intrinsics.checkNotNull(context);
            ProfileFirstNameCell nameInputSection = new ProfileFirstNameCell(context, themeProvider);
            if (userInfo != null) {
                String firstName = userInfo.firstName;
                if (firstName != null) {
                    str = firstName;
                }
            }
            nameInputSection.setText(str);
            nameInputSection.setOnFilledListener(new LastNameFocus(this));
            nameInputSection.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
            this.firstNameCell = nameInputSection;
            // pendingFocus is consumed once. Focus and the keyboard follow 150 ms later.
            if (this.pendingFocus) {
                this.pendingFocus = false;
                nameInputSection.scheduleKeyboardOpen();
            }
            return new NameViewHolder(nameInputSection);
        } else if (i != 1) {
            Intrinsics.checkNotNull(context);
            return new NameViewHolder(new EmptyCell(context, 8));
        } else {
            Intrinsics.checkNotNull(context);
            EditTextField editTextField = new EditTextField(context, themeProvider);
            editTextField.editText.setId(R.id.editProfileLastName);
            editTextField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0));
            if (userInfo != null) {
                String lastName = userInfo.lastName;
                if (lastName != null) {
                    str = lastName;
                }
            }
            editTextField.setText(str);
            editTextField.setHintText(Strings2.getString(R.string.LastNameSmall));
            // Plain text input that capitalises each word.
            editTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            // The keyboard shows a Done action and no full-screen extract editor; NameDoneAction
            // handles that action.
            editTextField.editText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            editTextField.editText.setOnEditorActionListener(new NameDoneAction(this));
            // Stored so getLastName can read the typed text.
            this.lastNameField = editTextField;
            return new NameViewHolder(editTextField);
        }
    }
}
