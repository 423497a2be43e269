/*
 * Keeps the channel link screen in step with the public username field. Each edit updates the
 * remaining-characters counter, classifies the text into a state and cancels any username check
 * still pending. When the state's kind changes or a new check is due, it stores the text and state
 * in the shared settings and updates the list. The status row is inserted under the field when
 * text first appears and removed when the field empties. A valid name runs the check task at once.
 */
package com.mimezo.createchat;

import android.text.Editable;
import android.text.TextWatcher;

import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.settings2.UsernameCheckTask;
import com.mimezo.support.AppUtils;

/**
 * Watches the public username input: updates the remaining-characters
 * counter and the {@code usernameState} of the channel settings.
 */
public final class UsernameWatcher2 implements TextWatcher {
    public final ChannelLinkAdapter host;
    public final EditTextField editText;
    public final AnimatedCounterView counter;

    public UsernameWatcher2(ChannelLinkAdapter host, EditTextField editText, AnimatedCounterView counter) {
        this.host = host;
        this.editText = editText;
        this.counter = counter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts code points, so a surrogate pair counts once. For example, 3 code points leave
        // 29, and more than 32 gives a negative value.
        int length = Character.codePointCount(s, 0, s.length());
        counter.setValue(32 - length, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text rather than the s argument.
        String value = editText.editText.getText().toString();
        ChannelSettingsFragment fragment = host.owner;
        State state = fragment.settings;
        UsernameCheckTask checkHandler = fragment.refreshTask;
        TextSource oldUsernameState = state.publicState.usernameState;
        TextSource newUsernameState;

        // Empty or blank text means NoneState. Otherwise LinkInvalid is the default and stays if
        // the text starts or ends with "_".
        if (value != null && !value.trim().isEmpty()) {
            newUsernameState = LinkInvalid.INSTANCE;
            if (!value.startsWith("_")
                    && !value.endsWith("_")) {
                int length = value.length();
                int i = 0;
                while (true) {
                    // Reached only when every character passed; the check then uses char length,
                    // unlike the counter. For example, "abcd" gives LinkInvalidShort, "abcde"
                    // gives CheckingState and 33 chars give LinkInvalidLong.
                    if (i >= length) {
                        // every character passed, now check the length
                        if (value.length() < 5) {
                            newUsernameState = LinkInvalidShort.INSTANCE;
                        } else if (value.length() > 32) {
                            newUsernameState = LinkInvalidLong.INSTANCE;
                        } else {
                            newUsernameState = CheckingState.INSTANCE;
                        }
                        break;
                    }
                    char c = value.charAt(i);
                    // A leading digit gives LinkInvalidStartNumber; for example, "1abcde".
                    if (i == 0 && Character.isDigit(c)) {
                        newUsernameState = LinkInvalidStartNumber.INSTANCE;
                        break;
                    }
                    // Any character other than a letter, digit or '_' stops the scan with
                    // LinkInvalid kept; for example, "ab-cd".
                    if (!Character.isLetterOrDigit(c) && c != '_') {
                        break;
                    }
                    i++;
                }
            }
        } else {
            newUsernameState = NoneState.INSTANCE;
        }

        // A check started for the previous text is cancelled, both the queued task and any sent
        // request, so its result is not applied to the new text. pendingSelection holds that
        // request id, with 0 meaning none.
        if (oldUsernameState instanceof CheckingState) {
            AppUtils.cancelCallbacks(checkHandler);
            if (fragment.pendingSelection != 0) {
                fragment.getConnectionsManager().cancelRequest(fragment.pendingSelection, true);
                fragment.pendingSelection = 0;
            }
        }

        // Nothing is stored when the kind is unchanged; for example, two short texts in a row
        // leave publicState.username at the older text. CheckingState always passes, so each new
        // valid text is stored and checked.
        if (oldUsernameState.getClass() != newUsernameState.getClass()
                || newUsernameState instanceof CheckingState) {
            state.publicState.usernameState = newUsernameState;
            if (value == null) {
                value = "";
            }
            state.publicState.username = value;

            // Leaving NoneState inserts the status row right after the field, and entering it
            // removes that row. Any other change updates the existing row. refreshLinkState runs
            // only in the first two branches.
            if (oldUsernameState instanceof NoneState) {
                Number pos = host.indexOfItem(RowType.UsernameEditText);
                if (pos != null) {
                    int idx = pos.intValue() + 1;
                    host.items.add(idx, RowType.UsernameState);
                    host.notifyItemInserted(idx);
                    ChannelSettingsFragment.refreshLinkState(fragment);
                }
            } else if (newUsernameState instanceof NoneState) {
                Number pos = host.indexOfItem(RowType.UsernameState);
                if (pos != null) {
                    int idx = pos.intValue();
                    host.items.remove(idx);
                    host.notifyItemRemoved(idx);
                    ChannelSettingsFragment.refreshLinkState(fragment);
                }
            } else {
                host.updateState(newUsernameState);
            }

            if (newUsernameState instanceof CheckingState) {
                // Called directly, so the check for the new text starts without delay.
                checkHandler.run();
            }
        }
    }
}
