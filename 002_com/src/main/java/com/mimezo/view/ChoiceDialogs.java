package com.mimezo.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.placeholder2.ChoiceRowView;
import com.mimezo.messenger.R;
import com.mimezo.tasks.ChoiceClickListener;
import com.mimezo.tasks.ConfirmClickListener;
import com.mimezo.tasks.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.internal.SelectionHolder;
import com.mimezo.support.Strings2;

public abstract class ChoiceDialogs {
    public static final AlertDialog showChoiceDialog(
            io.sentry.internal.debugmeta.c holder,
            String[] options,
            String selectedText,
            int currentValue,
            final DialogInterface.OnClickListener chatListener
    ) {
        Intrinsics.checkNotNullParameter(options, "options");

        // The dialog comes from the holder's b_3 field, and its context and theme are used to
        // build every row.
        final AlertDialog bu = (AlertDialog) holder.b_3;
        final Context context = bu.getContext();

        final SelectionHolder selected = new SelectionHolder();
        selected.value = currentValue;

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        // A one-element array serves as a mutable counter. It gives each row its index (0, 1, 2
        // and so on) in the order of options.
        final int[] position = {0};
        for(String choice: options) {
            Intrinsics.checkNotNull(context);

            final ChoiceRowView cell = new ChoiceRowView(
                    context,
                    bu.theme
            );

            final int finalCurrentValue = currentValue;
            // Only the row whose index equals currentValue starts checked. Example: options A, B,
            // C with currentValue 1 checks B, and a value outside 0..2 checks none.
            final boolean isCurrent = finalCurrentValue == position[0];

            cell.textView.setText(choice);
            cell.radioButton.setChecked(isCurrent, false);
            cell.setOnClickListener(
                    new ChoiceClickListener(selected, position[0], ll, 1)
            );
            ll.addView(cell);

            position[0]++;
        }

        // With empty options the loop adds nothing, so an empty layout sits under this title.
        bu.title = selectedText;
        holder.Z(ll);
        bu.customViewSet = true;

        // Both actions are registered through the holder. Only the OK listener receives
        // chatListener and the shared selection.
        holder.T(Strings2.getString(R.string.Cancel), new DialogAction(3));
        holder.V(Strings2.getString(R.string.OK), new ConfirmClickListener(chatListener, 7, selected));

        return bu;
    }
}
