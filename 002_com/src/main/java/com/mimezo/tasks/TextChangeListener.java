/*
 * Routes text edits from many unrelated input fields through one TextWatcher, choosing the
 * behaviour by the integer type and casting target to the object that behaviour expects. The
 * behaviours include search boxes that fade a clear button and debounce or forward queries,
 * numeric fields that are parsed or clamped, a code field that starts a check, a title field that
 * feeds a preview, and a sign-up form that enables its next button. A chips filter screen builds
 * its search list the first time a query is typed. onTextChanged handles types 8, 11 and 15, and
 * afterTextChanged handles the rest. A target whose class does not match its type fails with a
 * ClassCastException on the first edit.
 */
package com.mimezo.tasks;

import com.mimezo.messenger.SharedConfig;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.messenger.R;
import com.mimezo.animation.ScrollState;
import com.mimezo.app.HostActivity;
import com.mimezo.auth.FormCell;
import com.mimezo.auth.SignUpAdapter;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chatui.InputContainer;
import com.mimezo.chatui.InputDelegate;
import com.mimezo.chatui.MessageRequest;
import com.mimezo.chatui.NumberInputView;
import com.mimezo.chatui.PickerSheet;
import com.mimezo.chatui.SearchFieldState;
import com.mimezo.chatui.SearchListAdapter;
import com.mimezo.chatui.SearchListSheet;
import com.mimezo.chatui.ShareSheet;
import com.mimezo.chips.ChipsScrollView;
import com.mimezo.clicks.SuggestionsAdapter;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.EmptyList;
import com.mimezo.contacts3.VisibilityCallback;
import com.mimezo.content.EditTextField;
import com.mimezo.content.SearchEmptyView;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.SearchItem;
import com.mimezo.dialogfilters.SearchLayoutViews;
import com.mimezo.dialogfilters.SearchResultItem;
import com.mimezo.dialogfilters.SearchViews;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.homecountry.UserNameFormatter;
import com.mimezo.recycler.Adapter;
import com.mimezo.recycler.DefaultListItemAnimator;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.recycler.ListItemAnimator;
import com.mimezo.recycler.ListLayoutManager;
import com.mimezo.scheduling.SearchTask;
import com.mimezo.schema.ChatItem;
import com.mimezo.schema.UserItem;
import com.mimezo.searchheader.CallbackHandler;
import com.mimezo.searchlist.ChipsListener;
import com.mimezo.settings2.SettingsAdapter;
import com.mimezo.support.InputObserver;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.Utilities;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/* Text watcher shared by several screens; type selects the handler that runs for target. */
public final class TextChangeListener implements TextWatcher {
    /**
     * The object the selected handler works on; its runtime class must match what the case for
     * type casts it to.
     */
    public final Object target;
    /**
     * Selects the handler in onTextChanged and afterTextChanged; in afterTextChanged any value
     * without its own case, including negatives, falls to the default branch and is treated as a
     * ChipsScrollView.
     */
    public final int type;

    private void onTextEditStarted(int start, int before, int count, CharSequence text) {
    }

    private void onTextEditFinished(int start, int before, int count, CharSequence text) {
    }

    private void onTextReplaced(int start, int before, int count, CharSequence text) {
    }

    private void onTextDeleted(int start, int before, int count, CharSequence text) {
    }

    private void onTextInserted(int start, int before, int count, CharSequence text) {
    }

    private void onTextCleared(int start, int before, int count, CharSequence text) {
    }

    private void onSelectionChanged(int start, int before, int count, CharSequence text) {
    }

    private void onCompositionStarted(int start, int before, int count, CharSequence text) {
    }

    private void onCompositionEnded(int start, int before, int count, CharSequence text) {
    }

    private void onEditableChanged(Editable editable) {
    }

    private void onEditableUpdated(Editable editable) {
    }

    private void onTextMerged(int start, int before, int count, CharSequence text) {
    }

    private void onTextSplit(int start, int before, int count, CharSequence text) {
    }

    private void onTextTrimmed(int start, int before, int count, CharSequence text) {
    }

    private void onTextPasted(int start, int before, int count, CharSequence text) {
    }

    private void onTextUndone(int start, int before, int count, CharSequence text) {
    }

    private void onTextRedone(int start, int before, int count, CharSequence text) {
    }

    private void onTextFiltered(int start, int before, int count, CharSequence text) {
    }

    private void onTextFormatted(int start, int before, int count, CharSequence text) {
    }

    private void onTextLimited(int start, int before, int count, CharSequence text) {
    }

    private void onTextRestored(int start, int before, int count, CharSequence text) {
    }

    private void onTextHighlighted(int start, int before, int count, CharSequence text) {
    }

    private void onTextCapitalized(int start, int before, int count, CharSequence text) {
    }

    private void onTextTruncated(int start, int before, int count, CharSequence text) {
    }

    private void onTextMoved(int start, int before, int count, CharSequence text) {
    }

    private void onTextDuplicated(int start, int before, int count, CharSequence text) {
    }

    private void onTextNormalized(int start, int before, int count, CharSequence text) {
    }

    private void onTextEscaped(int start, int before, int count, CharSequence text) {
    }

    private void onTextValidated(int start, int before, int count, CharSequence text) {
    }

    private void onTextRejected(int start, int before, int count, CharSequence text) {
    }

    private void onTextCommitted(int start, int before, int count, CharSequence text) {
    }

    private void onTextDiscarded(int start, int before, int count, CharSequence text) {
    }

    private void onTextCorrected(int start, int before, int count, CharSequence text) {
    }

    private void onTextSuggested(int start, int before, int count, CharSequence text) {
    }

    private void onTextCompleted(int start, int before, int count, CharSequence text) {
    }

    /**
     * Both fields are final, so one listener stays bound to a single behaviour and target for its
     * whole life.
     */
    public TextChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * No type does any work before a change; all handling happens in onTextChanged and
     * afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int type = this.type;
    }

    /**
     * Runs before afterTextChanged for the same edit, so for type 8 the text is processed here
     * before the send state is refreshed there.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 8:
                MessageRequest messageRequest = (MessageRequest) this.target;
                // While the request's ignoreTextChanges flag is set, edits are not processed, so
                // text set by the code itself is not handled as user input.
                if (messageRequest.ignoreTextChanges) {
                    return;
                }
                // Reads the whole current field text instead of the changed slice, so processText
                // always sees the full input.
                messageRequest.processText(messageRequest.inputField.getText().toString());
                return;
            case 9:
            case 10:
                return;
            case 11:
                NumberInputView numberInputView = (NumberInputView) this.target;
                try {
                    // Blank or whitespace-only text resets the value to 0; for example " " trims
                    // to "" and gives 0.
                    if (charSequence.toString().trim().equals("")) {
                        NumberInputView.setValue(numberInputView, 0);
                        return;
                    }
                    // The untrimmed text is parsed, so input such as "12 " or "abc" throws and the
                    // value keeps its previous setting.
                    NumberInputView.setValue(numberInputView, Integer.parseInt(charSequence.toString()));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 12:
            case 13:
            case 14:
                return;
            case 15:
                // The observer is told about the field first, then the suggestions are refreshed,
                // then the selection is adjusted against the refreshed entities.
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.target;
                InputObserver inputObserver = suggestionsAdapter.inputObserver;
                if (inputObserver != null) {
                    inputObserver.onInputChanged(suggestionsAdapter.inputField);
                }
                suggestionsAdapter.refresh();
                // Once the field has text and there are entities, any highlighted entry is cleared
                // to -1 so a stale selection is not kept after typing; with no selection the
                // adapter is not notified again.
                if (!suggestionsAdapter.entities.isEmpty() && !TextUtils.isEmpty(suggestionsAdapter.inputField.getText()) && suggestionsAdapter.selectedIndex >= 0) {
                    suggestionsAdapter.selectedIndex = -1;
                    suggestionsAdapter.notifyDataSetChanged();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Holds the per-type behaviour for most types. Several cases change the field again (types 7
     * and 10), which makes Android call this method again for the new text.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        int type = this.type;
        // Used as the "" prefix when an int is turned into a String, and as the fallback query
        // when the default branch gets a null Editable.
        String emptyText = "";
        String searchText = null;
        SearchViews searchViews = null;
        Object target = this.target;
        switch (type) {
            case 0:
                ExpandingEditText expandingEditText = (ExpandingEditText) target;
                // Acts only when the number of laid-out lines differs from the last one seen, so
                // edits inside a line cost nothing.
                if (expandingEditText.lastLineCount != expandingEditText.getLineCount()) {
                    // The callback is skipped while the line count is locked or before the view
                    // has a measured width, because line counts from an unmeasured layout would be
                    // wrong.
                    if (!expandingEditText.lineCountLocked && expandingEditText.getMeasuredWidth() > 0) {
                        expandingEditText.onLineCountChanged(expandingEditText.lastLineCount, expandingEditText.getLineCount());
                    }
                    // The stored count is updated even when the callback was skipped, so that
                    // change is dropped and not reported later.
                    expandingEditText.lastLineCount = expandingEditText.getLineCount();
                    return;
                }
                return;
            case 1:
                CodeInputView codeInputView = (CodeInputView) target;
                // The check starts only when the code is exactly 4 characters long and
                // SharedConfig.requestState is 0. A fifth character does not start it.
                if (codeInputView.codeField.length() == 4 && SharedConfig.requestState == 0) {
                    codeInputView.checkCode(false);
                    return;
                }
                return;
            case 2:
                StateViewHolder stateHolder = (StateViewHolder) target;
                View clearButton = (ImageView) stateHolder.secondary;
                UaePassAccountType searchField = (UaePassAccountType) stateHolder.primary;
                boolean hasText = searchField.length() > 0;
                // Animates only when the wanted state differs from the current one; any alpha
                // above zero counts as shown, so a half-faded button is treated as visible.
                if (hasText != (clearButton.getAlpha() != 0.0f)) {
                    // Fades and shrinks the clear button to 10% scale over 150 ms when the field
                    // empties, and restores it to full size when text appears.
                    clearButton.animate().alpha(hasText ? 1.0f : 0.0f).setDuration(150L).scaleX(hasText ? 1.0f : 0.1f).scaleY(hasText ? 1.0f : 0.1f).start();
                }
                String searchQuery = searchField.getText().toString();
                AudioAttachmentsPanel panel = (AudioAttachmentsPanel) stateHolder.payload;
                // An empty query puts the panel's normal adapter back on its list before any
                // search state is touched.
                if (searchQuery.length() == 0) {
                    RecyclerViewBase panelList = panel.listView;
                    AttachmentsAdapter panelAdapter = panel.listAdapter;
                    if (panelList.adapter != panelAdapter) {
                        panelList.setAdapter(panelAdapter);
                        panelAdapter.notifyDataSetChanged();
                    }
                }
                AttachmentsSearchAdapter searchAdapter = panel.searchAdapter;
                if (searchAdapter != null) {
                    // A search still waiting to run is cancelled first, so at most one delayed
                    // search per adapter is pending.
                    SearchRunnable pendingSearch = (SearchRunnable) searchAdapter.searchRunnable;
                    if (pendingSearch != null) {
                        AndroidUtilities.cancelRunOnUIThread(pendingSearch);
                        searchAdapter.searchRunnable = null;
                    }
                    // On an empty query the results are cleared and the normal adapter is
                    // restored, and no new search is scheduled.
                    if (TextUtils.isEmpty(searchQuery)) {
                        if (!searchAdapter.searchResults.isEmpty()) {
                            searchAdapter.searchResults.clear();
                        }
                        AudioAttachmentsPanel parentPanel = (AudioAttachmentsPanel) searchAdapter.panel;
                        RecyclerViewBase parentList = parentPanel.listView;
                        AttachmentsAdapter parentAdapter = parentPanel.listAdapter;
                        if (parentList.adapter != parentAdapter) {
                            parentList.setAdapter(parentAdapter);
                        }
                        searchAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Each new query gets the next id, for example 4 then 5, and the runnable is
                    // built with that id, so the number tells a newer search from an older one.
                    searchAdapter.lastSearchId++;
                    int searchId = searchAdapter.lastSearchId;
                    SearchRunnable searchRunnable = new SearchRunnable(searchAdapter, searchQuery, searchId, 1);
                    searchAdapter.searchRunnable = searchRunnable;
                    // The search is posted 300 ms later; typing again within that time cancels it
                    // above, so only the last query of a quick burst runs.
                    AndroidUtilities.runOnUIThread(searchRunnable, 300L);
                    return;
                }
                return;
            case 3:
                // secondary is the clear button, primary the comment field and payload the
                // controller that owns the list and the search.
                CallControlsView controlsView = (CallControlsView) target;
                View view = (ImageView) controlsView.secondary;
                SelectionController selectionController = (SelectionController) controlsView.payload;
                CommentEditText commentEditText = (CommentEditText) controlsView.primary;
                boolean hasText2 = commentEditText.length() > 0;
                if (hasText2 != (view.getAlpha() != 0.0f)) {
                    view.animate().alpha(hasText2 ? 1.0f : 0.0f).setDuration(150L).scaleX(hasText2 ? 1.0f : 0.1f).scaleY(hasText2 ? 1.0f : 0.1f).start();
                }
                // Any non-empty text calls updateSearchState(false) before the search-mode branch
                // runs.
                if (!TextUtils.isEmpty(commentEditText.getText())) {
                    int counter = SelectionController.searchCounter;
                    selectionController.updateSearchState(false);
                }
                // The list and empty view are adjusted only in search mode; otherwise the method
                // returns after the clear-button animation.
                if (selectionController.searchMode) {
                    String chatsQuery = commentEditText.getText().toString();
                    // With a query the empty view is set to show the no-result message, in case
                    // the search finds nothing.
                    if (chatsQuery.length() != 0) {
                        EmptyTextView emptyTextView = selectionController.emptyView;
                        if (emptyTextView != null) {
                            emptyTextView.setText(LocaleController.getString("NoResult", R.string.NoResult));
                        }
                    } else if (selectionController.listView.adapter != selectionController.listAdapter) {
                        // With an empty query and the list not on its main adapter, the scroll
                        // offset is read before the list changes, so it can be undone afterwards.
                        int scrollOffset = SelectionController.getScrollOffset(selectionController);
                        selectionController.emptyView.setText(LocaleController.getString("NoChats", R.string.NoChats));
                        selectionController.emptyView.showText();
                        selectionController.updateSearchState(false);
                        selectionController.listAdapter.notifyDataSetChanged();
                        // Scrolling back by the negative offset, for example 120 px when the
                        // offset read was 120, returns the list to its top position after the
                        // adapter change.
                        if (scrollOffset > 0) {
                            selectionController.listLayoutManager.scrollBy(0, -scrollOffset);
                        }
                    }
                    // The search adapter receives every query in search mode, including an empty
                    // one.
                    ChatsSearchAdapter chatsSearchAdapter = selectionController.searchAdapter;
                    if (chatsSearchAdapter != null) {
                        chatsSearchAdapter.search(chatsQuery);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // primary is the search field, secondary the clear button and payload the fragment
                // whose search adapter is driven.
                HeaderView headerView = (HeaderView) target;
                View view2 = (ImageView) headerView.secondary;
                UaePassAccountType searchField2 = (UaePassAccountType) headerView.primary;
                boolean hasText3 = searchField2.length() > 0;
                if (hasText3 != (view2.getAlpha() != 0.0f)) {
                    view2.animate().alpha(hasText3 ? 1.0f : 0.0f).setDuration(150L).scaleX(hasText3 ? 1.0f : 0.1f).scaleY(hasText3 ? 1.0f : 0.1f).start();
                }
                FragmentSearchAdapter fragmentSearchAdapter = ((SearchListFragment) headerView.payload).searchAdapter;
                String fragmentQuery = searchField2.getText().toString();
                SearchTask searchTask = fragmentSearchAdapter.searchTask;
                SearchListFragment fragment = fragmentSearchAdapter.fragment;
                // A network request still running for an older query is cancelled and its id reset
                // to 0, so its answer does not land on top of the new query.
                if (fragmentSearchAdapter.requestId != 0) {
                    ConnectionsManager.getInstance(fragment.currentAccount).cancelRequest(fragmentSearchAdapter.requestId, true);
                    fragmentSearchAdapter.requestId = 0;
                }
                // An empty query clears the stored query and both result collections and restores
                // the fragment's normal adapter.
                if (TextUtils.isEmpty(fragmentQuery)) {
                    fragmentSearchAdapter.query = null;
                    fragmentSearchAdapter.results.clear();
                    fragmentSearchAdapter.resultIds.clear();
                    RecyclerViewBase fragmentList = fragment.listView;
                    FragmentListAdapter fragmentListAdapter = fragment.listAdapter;
                    if (fragmentList.adapter != fragmentListAdapter) {
                        fragmentList.setAdapter(fragmentListAdapter);
                    }
                    fragmentSearchAdapter.notifyDataSetChanged();
                } else {
                    // Non-empty queries are stored in lower case, so matching done with this query
                    // ignores letter case.
                    fragmentSearchAdapter.query = fragmentQuery.toLowerCase();
                }
                // The search task is cancelled and posted again 300 ms later on every edit, empty
                // ones included, so it runs once typing pauses.
                AndroidUtilities.cancelRunOnUIThread(searchTask);
                AndroidUtilities.runOnUIThread(searchTask, 300L);
                return;
            case 5:
                // primary is the search field, secondary the clear button and payload the contacts
                // fragment.
                CallControlsView controlsView2 = (CallControlsView) target;
                View view3 = (ImageView) controlsView2.secondary;
                ContactsSearchFragment contactsFragment = (ContactsSearchFragment) controlsView2.payload;
                UaePassAccountType searchField3 = (UaePassAccountType) controlsView2.primary;
                boolean hasText4 = searchField3.length() > 0;
                if (hasText4 != (view3.getAlpha() != 0.0f)) {
                    view3.animate().alpha(hasText4 ? 1.0f : 0.0f).setDuration(150L).scaleX(hasText4 ? 1.0f : 0.1f).scaleY(hasText4 ? 1.0f : 0.1f).start();
                }
                String contactsQuery = searchField3.getText().toString();
                Adapter adapter = contactsFragment.listView.adapter;
                // The item count is taken before search changes anything; a list with no adapter
                // counts as 0.
                int itemCount = adapter == null ? 0 : adapter.getItemCount();
                // The fragment searches on every edit; the adapter is swapped back only when the
                // query becomes empty.
                contactsFragment.search(contactsQuery);
                if (TextUtils.isEmpty(contactsQuery)) {
                    RecyclerViewBase contactsList = contactsFragment.listView;
                    if (contactsList != null) {
                        Adapter currentAdapter = contactsList.adapter;
                        ContactsListAdapter contactsAdapter = contactsFragment.listAdapter;
                        if (currentAdapter != contactsAdapter) {
                            // The empty-view animation is turned off while the adapter is swapped
                            // back and turned on again afterwards, so the swap itself shows no
                            // empty-view animation.
                            contactsList.animateEmptyView = false;
                            contactsList.emptyViewAnimationType = 0;
                            contactsList.setAdapter(contactsAdapter);
                            DataSession listView = contactsFragment.listView;
                            listView.animateEmptyView = true;
                            listView.emptyViewAnimationType = 0;
                            // updateRows(0) runs only if the list had no items before this edit,
                            // so a list that was empty during the search gets its rows rebuilt.
                            if (itemCount == 0) {
                                contactsFragment.updateRows(0);
                            }
                        }
                    }
                }
                // The search container is made visible (0 is View.VISIBLE) after every edit,
                // whatever the query.
                contactsFragment.searchContainer.setVisibility(0);
                return;
            case 6:
                // primary is the search field and callback the ScrollState that receives the
                // query.
                HeaderView headerView2 = (HeaderView) target;
                SearchEditText searchEditText = (SearchEditText) headerView2.primary;
                if (searchEditText.getText() != null) {
                    CharSequence text = searchEditText.getText();
                    Hashtable cachedValues = AndroidUtilities.cachedValues;
                    if (text == null) {
                        text = null;
                    } else {
                        // Trims by hand: leading and trailing characters with codes up to the
                        // space character are skipped, as String.trim does.
                        int length = text.length();
                        int start = 0;
                        while (start < length && text.charAt(start) <= ' ') {
                            start++;
                        }
                        while (start < length && text.charAt(length - 1) <= ' ') {
                            length--;
                        }
                        if (start > 0 || length < text.length()) {
                            text = text.subSequence(start, length);
                        }
                    }
                    // Only the emptiness test uses the trimmed text; the untrimmed text is passed
                    // on, so "  ab " is sent as "  ab " and "   " is sent as null.
                    if (text.length() != 0) {
                        searchText = searchEditText.getText().toString();
                    }
                }
                ((ScrollState) headerView2.callback).update(searchText, true);
                // After the callback, the field is moved back to translationX 0 with the default
                // interpolator, cancelling any earlier view animation on it.
                if (searchEditText != null) {
                    searchEditText.clearAnimation();
                    searchEditText.animate().translationX(0.0f).setInterpolator(AnimationInterpolator.defaultInterpolator).start();
                    return;
                }
                return;
            case 7:
                // The title text is pushed to the preview on every edit and the preview view, if
                // present, is redrawn.
                ChatHost chatHost = (ChatHost) target;
                chatHost.preview.update(chatHost.titleRow.editText.getText().toString(), null, 5L, null);
                PreviewView previewView = chatHost.previewView;
                if (previewView != null) {
                    previewView.invalidate();
                }
                // Only the first newline is looked at; it is removed and focus moves to the
                // description field, so Enter in the title jumps to the next field.
                int indexOf = editable.toString().indexOf("\n");
                if (indexOf != -1) {
                    // Changing the Editable here makes Android call this watcher again with the
                    // shortened text, which also updates the preview again.
                    editable.replace(indexOf, indexOf + 1, "");
                    chatHost.descriptionRow.editText.requestFocus();
                    return;
                }
                return;
            case 8:
                ((MessageRequest) target).updateSendState();
                return;
            case 9:
                // sheet is the PickerSheet that owns the query; ignoreChanges lets the code set
                // the field text without it being treated as typing.
                SearchFieldState fieldState = (SearchFieldState) target;
                PickerSheet pickerSheet = (PickerSheet) fieldState.sheet;
                if (!fieldState.ignoreChanges) {
                    pickerSheet.searchQuery = editable.toString();
                    // If the search row is not on screen, no holder is found; the query is stored
                    // and the row picks it up later.
                    EmojiEntry holder = pickerSheet.listView.findHolderAtPosition(pickerSheet.searchFieldRow);
                    if (holder != null) {
                        PickerSheet.updateSearchField(pickerSheet, holder.itemView);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Holds the field's value within 0 to 300 and in plain digits; each setText below
                // calls this watcher again, which stops once the text is already in normal form.
                CommentEditText numberField = (CommentEditText) target;
                try {
                    String value = editable.toString();
                    if (value.length() != 0) {
                        // Empty text is left alone, so the user can delete everything before
                        // typing a new number.
                        int parsed = Utilities.parseInt(value);
                        // Values out of range are replaced by the nearest limit; for example "450"
                        // becomes "300" and a negative result becomes "0".
                        if (parsed < 0) {
                            numberField.setText("0");
                            numberField.setSelection(numberField.length());
                            return;
                        } else if (parsed > 300) {
                            numberField.setText("300");
                            numberField.setSelection(numberField.length());
                            return;
                        } else if (!value.equals(emptyText + parsed)) {
                            numberField.setText(emptyText + parsed);
                            numberField.setSelection(numberField.length());
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    Logger2.logException(e);
                    return;
                }
            case 11:
                return;
            case 12:
                // Switches the sheet's list between search results and the full list depending on
                // whether the search field has text.
                SearchListSheet listSheet = (SearchListSheet) target;
                if (listSheet.searchField.length() != 0) {
                    SearchListAdapter sheetAdapter = listSheet.listAdapter;
                    // The switch into searching state happens once per search: flags are set, the
                    // adapter is notified, fast scroll is hidden and the normal scrollbar is
                    // shown.
                    if (!sheetAdapter.searching) {
                        listSheet.searchWas = true;
                        listSheet.searching = true;
                        if (!sheetAdapter.searching) {
                            sheetAdapter.searching = true;
                            sheetAdapter.notifyDataSetChanged();
                        }
                        listSheet.listView.setFastScrollVisible(false);
                        listSheet.listView.setVerticalScrollBarEnabled(true);
                    }
                    // The search itself runs on every non-empty edit, and the empty view shows
                    // progress until results arrive.
                    listSheet.listAdapter.search(listSheet.searchField.getText().toString());
                    listSheet.emptyView.showProgress(true, false);
                    return;
                }
                // Clearing the field resets both sheet flags and notifies the adapter only if it
                // was in searching state.
                listSheet.searchWas = false;
                listSheet.searching = false;
                SearchListAdapter sheetAdapter2 = listSheet.listAdapter;
                if (sheetAdapter2.searching) {
                    sheetAdapter2.searching = false;
                    sheetAdapter2.notifyDataSetChanged();
                }
                // search(null) ends the search before fast scroll comes back and the rows are
                // rebuilt with updateRows(0).
                listSheet.listAdapter.search(null);
                listSheet.listView.setFastScrollVisible(true);
                listSheet.listView.setVerticalScrollBarEnabled(false);
                listSheet.updateRows(0);
                return;
            case 13:
                // Does the same as type 12 for the share sheet, but sets the empty view's text (no
                // result or no contacts) instead of showing progress.
                ShareSheet shareSheet = (ShareSheet) target;
                // The sheet flags are set on every non-empty edit, while the adapter is notified
                // only when it enters searching state.
                if (shareSheet.searchField.length() != 0) {
                    shareSheet.searchWas = true;
                    shareSheet.searching = true;
                    ShareListAdapter shareAdapter = shareSheet.listAdapter;
                    if (!shareAdapter.searching) {
                        shareAdapter.searching = true;
                        shareAdapter.notifyDataSetChanged();
                    }
                    shareSheet.listAdapter.search(shareSheet.searchField.getText().toString());
                    shareSheet.listView.setFastScrollVisible(false);
                    shareSheet.listView.setVerticalScrollBarEnabled(true);
                    shareSheet.emptyView.setText(LocaleController.getString("NoResult", R.string.NoResult));
                    return;
                }
                shareSheet.searchWas = false;
                shareSheet.searching = false;
                ShareListAdapter shareAdapter2 = shareSheet.listAdapter;
                if (shareAdapter2.searching) {
                    shareAdapter2.searching = false;
                    shareAdapter2.notifyDataSetChanged();
                }
                shareSheet.listAdapter.search(null);
                shareSheet.listView.setFastScrollVisible(true);
                shareSheet.listView.setVerticalScrollBarEnabled(false);
                // With the search cleared, the empty view shows the no-contacts message instead of
                // the no-result message.
                shareSheet.emptyView.setText(LocaleController.getString("NoContacts", R.string.NoContacts));
                return;
            case 14:
                // Passes the Editable to the container's delegate if one is set; with none, the
                // edit is ignored.
                InputDelegate inputDelegate = ((InputContainer) target).inputDelegate;
                if (inputDelegate != null) {
                    inputDelegate.handleTextChange(editable);
                    return;
                }
                return;
            case 15:
                return;
            default:
                // Handles chips filter search: a non-empty query shows a search list over the
                // fragment's items, an empty one shows the chips list again. Nothing is done
                // without a listener.
                ChipsListener chipsListener = ((ChipsScrollView) target).listener;
                if (chipsListener != null) {
                    // A null Editable is treated as "", so it is handled like a cleared query.
                    String chipsQuery = editable != null ? editable.toString() : null;
                    if (chipsQuery == null) {
                        chipsQuery = emptyText;
                    }
                    FilterEditFragment filterFragment = (FilterEditFragment) chipsListener.fragment;
                    int queryLength = chipsQuery.length();
                    // The search views are built only on the first non-empty query, and only when
                    // the fragment has its layout views; later queries reuse what is stored there.
                    if (queryLength > 0) {
                        SearchLayoutViews layoutViews = (SearchLayoutViews) filterFragment.searchLayoutViews;
                        if (layoutViews != null) {
                            View fragmentView = layoutViews.fragmentView;
                            SearchViews existingViews = layoutViews.searchViews;
                            if (existingViews != null) {
                                searchViews = existingViews;
                            } else {
                                // The empty view starts hidden (8 is View.GONE) and shows the
                                // screen's no-chats message.
                                HostActivity activity = filterFragment.getHostActivity();
                                Theme resourcesProvider = filterFragment.resourcesProvider;
                                SearchEmptyView emptyView = new SearchEmptyView(activity, resourcesProvider);
                                emptyView.setVisibility(8);
                                emptyView.setTitle(filterFragment.getString(R.string.FilterNoChatsToDisplay));
                                emptyView.applyLayout();
                                MessagesController messagesController = filterFragment.getMessagesController();
                                SettingsAdapter settingsAdapter = new SettingsAdapter(filterFragment, messagesController);
                                // Builds one result per search item, pairing it with a name found
                                // through the messages controller.
                                ArrayList<SearchItem> items = filterFragment.getState().getSearchItems();
                                ArrayList arrayList = new ArrayList(items.size());
                                for (SearchItem searchItem : items) {
                                    long dialogId = searchItem.dialogId;
                                    MessagesController controller = (MessagesController) settingsAdapter.owner;
                                    String name;
                                    // A positive dialog id is looked up as a user and joined as
                                    // first name, a space and last name; missing parts become "",
                                    // so a user with only the first name "Ann" gives "Ann ".
                                    if (dialogId > 0L) {
                                        UserItem user = controller.getUser(dialogId);
                                        name = new StringBuilder()
                                                .append(user != null && UserNameFormatter.getFirstName(user) != null ? UserNameFormatter.getFirstName(user) : "").append(' ')
                                                .append(user != null && user.lastName != null ? user.lastName : "").toString();
                                    } else {
                                        // Any other id is looked up as a chat under the negated
                                        // id, for example -100 looks up chat 100.
                                        ChatItem chat = controller.getChat(-dialogId);
                                        name = Logger2.getFirstName(chat) + " " + Logger2.getLastName(chat);
                                    }
                                    arrayList.add(new SearchResultItem(searchItem, name));
                                }
                                // The adapter receives its items, a listHelper built from the same
                                // list, and a VisibilityCallback tied to the empty view.
                                settingsAdapter.items = arrayList;
                                settingsAdapter.listHelper = new io.sentry.internal.debugmeta.c(arrayList);
                                settingsAdapter.visibleRows = new VisibilityCallback(emptyView, 1);
                                DataSession searchList = new DataSession(filterFragment.getHostActivity(), null);
                                searchList.getContext();
                                // A vertical, non-reversed list starts hidden; the visibility code
                                // further down shows it once it exists.
                                searchList.setLayoutManager(new ListLayoutManager(1, false));
                                searchList.setAdapter(settingsAdapter);
                                searchList.setVisibility(8);
                                // Change animations are turned off and their duration set to 0 so
                                // results swap in place while the user types.
                                ListItemAnimator animator = new DefaultListItemAnimator();
                                animator.changeAnimationsEnabled = false;
                                animator.changeDuration = 0L;
                                searchList.setItemAnimator(animator);
                                searchList.animateEmptyView = true;
                                searchList.emptyViewAnimationType = 1;
                                searchList.setEmptyView(emptyView);
                                // Item taps go to an ItemClickListener created with the adapter,
                                // the value 18 and the fragment.
                                searchList.onItemClickListener = new ItemClickListener(settingsAdapter, 18, filterFragment);
                                // The views are attached and stored only if the fragment view is a
                                // FrameLayout; otherwise nothing is kept and the same build runs
                                // again on the next non-empty query.
                                FrameLayout frameLayout = fragmentView instanceof FrameLayout ? (FrameLayout) fragmentView : null;
                                if (frameLayout != null) {
                                    searchViews = new SearchViews(searchList, emptyView, settingsAdapter);
                                    DataSession chipsListView = layoutViews.listView;
                                    ChipsScrollView chipsScrollView = layoutViews.chipsEditTextView;
                                    // A new SearchLayoutViews object keeps the existing view, list
                                    // and chips fields and adds the new search views, so later
                                    // edits find them.
                                    filterFragment.searchLayoutViews = new SearchLayoutViews(fragmentView, chipsListView, chipsScrollView, searchViews);
                                    // Both views fill the frame (-1 is match parent), are aligned
                                    // to the top (48) and are added after the existing children,
                                    // so they are drawn above them.
                                    frameLayout.addView(searchList, LayoutUtils.createFrame(-1, -1, 48));
                                    frameLayout.addView(emptyView, LayoutUtils.createFrame(-1, -1, 48));
                                }
                            }
                        }
                    } else {
                        // An empty query only fetches search views that already exist, so they can
                        // be hidden; nothing is built for it.
                        SearchLayoutViews layoutViews2 = (SearchLayoutViews) filterFragment.searchLayoutViews;
                        if (layoutViews2 != null) {
                            searchViews = layoutViews2.searchViews;
                        }
                    }
                    ((DataSession) chipsListener.listView).setVisibility(queryLength == 0 ? 0 : 8);
                    // The chips list and the search list are shown in turn: the chips list for an
                    // empty query, the search list for a non-empty one.
                    if (searchViews != null) {
                        searchViews.listView.setVisibility(queryLength != 0 ? 0 : 8);
                    }
                    // A non-empty query is sent to the adapter's listHelper together with a
                    // CallbackHandler bound to that adapter.
                    if (queryLength != 0) {
                        if (searchViews != null) {
                            SettingsAdapter resultsAdapter = searchViews.adapter;
                            if (chipsQuery.length() == 0) {
                                resultsAdapter.data = EmptyList.INSTANCE;
                                resultsAdapter.notifyDataSetChanged();
                                VisibilityCallback visibilityCallback = (VisibilityCallback) resultsAdapter.visibleRows;
                                if (visibilityCallback != null) {
                                    visibilityCallback.extract(Boolean.TRUE);
                                }
                            } else {
                                io.sentry.internal.debugmeta.c listHelper = resultsAdapter.listHelper;
                                if (listHelper != null) {
                                    listHelper.search(chipsQuery, new CallbackHandler(5, resultsAdapter));
                                }
                            }
                        }
                    } else if (searchViews != null) {
                        // An empty query also hides the search empty view, so no message stays
                        // over the chips list.
                        searchViews.emptyView.setVisibility(8);
                    }
                }
                return;
            case 16:
                // Enables the sign-up next button only when every form field except the last-name
                // field has text.
                SignUpAdapter signUpAdapter = (SignUpAdapter) target;
                Map<FormCell, EditTextField> map = signUpAdapter.fieldViews;
                // The copy without the last-name entry keeps the map's iteration order, and the
                // fill check below walks that copy.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((FormCell) entry.getKey()) != FormCell.LastNameEditText) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // allFilled stays true for an empty copy, so a form with only a last-name field,
                // or none, enables the button.
                boolean allFilled = true;
                if (!linkedHashMap.isEmpty()) {
                    Iterator it2 = linkedHashMap.entrySet().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            // The loop stops at the first empty field; for example first name "A"
                            // and an empty phone field give false.
                            if (!(((EditTextField) ((Map.Entry) it2.next()).getValue()).getText().length() > 0)) {
                                allFilled = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Without a next button, the computed result is not used.
                View nextButton = signUpAdapter.host.nextButton;
                if (nextButton != null) {
                    nextButton.setEnabled(allFilled);
                    return;
                }
                return;
        }
    }
}
