/*
 * Click listener for a ChatListView, with behaviour picked by classId. For 0 it selects the
 * clicked row of the owner's item list, found by the view's tag. For any other value it inserts
 * the clicked suggestion into the input editor over the start-to-end range held by textState: a
 * user becomes an "@username " text or a mention span, a string is inserted with a trailing space,
 * and a text item also goes onto the editor's recent stack.
 */
package com.mimezo.chatui;

import android.text.SpannableString;
import android.view.View;

import com.mimezo.adapters.SelectionState;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.UserItem;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.tasks.MentionSpan;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.ResettableItem;
import com.mimezo.tasks2.TextItem;

import java.util.ArrayList;

public final class ItemClickHandler implements ItemClickListener {
   /**
    * 0 selects the list branch; every other value takes the suggestion branch.
    */
   public final int classId;
   public final ChatListView owner;

   public ItemClickHandler(ChatListView owner, int classId) {
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final void onItemClick(View view, int position) {
      switch (this.classId) {
         case 0: {
            ChatListView chatListView = this.owner;
            ArrayList list = chatListView.items;
            // Before the selection moves, a currently selected ResettableItem gets its owner set
            // from the list view's getOwner(), and only when the stored index is in range.
            if (!list.isEmpty()) {
               int selected = chatListView.selectedIndex;
               if (selected >= 0 && selected < list.size()) {
                  Object item = list.get(chatListView.selectedIndex);
                  if (item instanceof ResettableItem) {
                     ((ResettableItem)item).owner = chatListView.getOwner();
                  }
               }
            }

            // The flag stays set only for the duration of selectItem and is cleared again below.
            chatListView.suppressUpdates = true;
            // The row is found by matching the view's tag against the list, so a tag not in the
            // list leaves the selection untouched.
            int index = list.indexOf(view.getTag());
            if (index >= 0) {
               // The selected index is cleared to -1 before selectItem receives the new index.
               chatListView.selectedIndex = -1;
               chatListView.selectItem(index);
            }

            chatListView.suppressUpdates = false;
            return;
         }
         default: {
            ChatListView chatListView = this.owner;
            Object data = chatListView.textState.getItem(position);
            SelectionState state = chatListView.textState;
            // The range is read once before the edit so every branch replaces the same span.
            int _start = state.start;
            int _end = state.end;
            if (data instanceof UserItem) {
               UserItem user = (UserItem)data;
               // With a username the inserted text is "@username "; without one, the display name
               // plus a space is wrapped entirely in a MentionSpan carrying the user id, with flag
               // 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
               if (user.username != null) {
                  chatListView.editor.replace(_start, _end, ByteArrayFormatter.concat(new StringBuilder("@"), user.username, " "), false);
               } else {
                  String name = Logger2.userName(user, true);
                  SpannableString spannableString = new SpannableString(ToStringAndHash.concat(name, " "));
                  spannableString.setSpan(new MentionSpan("" + user.id, 2, null), 0, spannableString.length(), 33);
                  chatListView.editor.replace(_start, _end, spannableString, false);
               }
            } else if (data instanceof String) {
               chatListView.editor.replace(_start, _end, data + " ", false);
            } else if (data instanceof TextItem) {
               String text = ((TextItem)data).text;
               InputEditor e = chatListView.editor;
               e.reset();
               e.recent.push(text);
               chatListView.editor.replace(_start, _end, text, true);
            }
            return;
         }
      }
   }
}
