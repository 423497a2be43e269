/*
 * Keeps one chat's messages as ChatItems in two structures that stay in step: the ordered messages
 * list backing the adapter, and messagesDict keyed by message id. History comes through
 * loadHistory and onHistoryLoaded, live pushes through didReceivedNotification. Both funnel into
 * addMessage, which drops other chats and duplicates; updateViews then refreshes the list and
 * markRead reports the newest incoming id while the screen is resumed. A pending send is replaced
 * by the server's copy on messageReceivedByServer, or flagged in failedIds on messageSendError.
 * The view from createView may be rebuilt while the data and replyingMessage persist, and the
 * observers added in onFragmentCreate are removed in onFragmentDestroy.
 */
package com.mimezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.InputPeer;
import com.mimezo.net.schema.InputPeerEmpty;
import com.mimezo.net.schema.Message;
import com.mimezo.net.schema.messages.ChannelMessages;
import com.mimezo.net.schema.messages.GetHistory;
import com.mimezo.net.schema.messages.MessagesItem;
import com.mimezo.net.schema.messages.MessagesSlice;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.ui.Components.EditTextBoldCursor;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.Components.UndoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * The chat screen of a user ("user_id") or of a group or channel ("chat_id"): its history from the
 * server (messages.getHistory), the messages the server pushes appearing as they come, and the
 * input that sends a message, as a reply to the message chosen by a long press when there is one.
 * Shown messages from the other party are marked read.
 */
public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Positive for a user and negative for a group or channel, so both fit one number.
     */
    public long dialogId;
    /** The messages shown, oldest first, and by id. */
    public final ArrayList<ChatItem> messages = new ArrayList<>();
    public final HashMap<Integer, ChatItem> messagesDict = new HashMap<>();
    /** The message the next one sent replies to; null for none. */
    public ChatItem replyingMessage;
    public RecyclerListView chatListView;
    public EditTextBoldCursor messageEditText;
    private ChatAdapter chatAdapter;
    private LinearLayout replyPanel;
    private TextView replyNameView;
    private TextView replyTextView;
    private UndoView undoView;
    /**
     * When set, every resume scrolls to the newest message, not only the first.
     */
    private boolean scrollToTopOnResume;
    /**
     * Starts true so no read mark is sent before the screen is first resumed.
     */
    private boolean paused = true;
    /** Pending messages the server refused. */
    private final HashSet<Integer> failedIds = new HashSet<>();
    /** The newest message of the other party marked read so far. */
    private int readMaxId;

    public ChatActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Missing arguments leave both ids 0, which makes the check below fail.
        long userId = arguments != null ? arguments.getLong("user_id", 0) : 0;
        long chatId = arguments != null ? arguments.getLong("chat_id", 0) : 0;
        // Example: chat_id 5 with no user_id gives -5, and user_id 7 gives 7, since a user id
        // wins.
        dialogId = userId != 0 ? userId : -chatId;
        // Creation is refused when neither id is given.
        if (dialogId == 0) {
            return false;
        }
        // arguments is non-null here, because a nonzero dialogId could only come from it.
        scrollToTopOnResume = arguments.getBoolean("scrollToTopOnResume", false);
        NotificationCenter notificationCenter = getNotificationCenter();
        notificationCenter.addObserver(this, NotificationCenter.newMessagesReceived);
        notificationCenter.addObserver(this, NotificationCenter.messageReceivedByServer);
        notificationCenter.addObserver(this, NotificationCenter.messageSendError);
        // Started before any view exists; the results are stored in messages and shown once
        // createView builds the adapter.
        loadHistory();
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter notificationCenter = getNotificationCenter();
        notificationCenter.removeObserver(this, NotificationCenter.newMessagesReceived);
        notificationCenter.removeObserver(this, NotificationCenter.messageReceivedByServer);
        notificationCenter.removeObserver(this, NotificationCenter.messageSendError);
        // Cancels the history request if it is still pending, since loadHistory bound it to this
        // guid.
        getConnectionsManager().cancelRequestsForGuid(classGuid);
        super.onFragmentDestroy();
    }

    /** The newest 50 messages of the chat, bound to this screen. */
    private void loadHistory() {
        InputPeer peer = getMessagesController().getInputPeer(dialogId);
        // No peer can be resolved, so no request is made and the history stays empty.
        if (peer instanceof InputPeerEmpty) {
            return;
        }
        int token = getConnectionsManager().sendRequest(new GetHistory(peer, 0, 0, 0, 50, 0, 0, 0), (response, error) -> {
            // The reply comes off the UI thread, so it is posted there before messages or views
            // are touched; errors arrive as a response that onHistoryLoaded ignores.
            AndroidUtilities.runOnUIThread(() -> onHistoryLoaded(response));
            return Unit.INSTANCE;
        });
        // Binding lets onFragmentDestroy cancel the request by guid.
        getConnectionsManager().bindRequestToGuid(token, classGuid);
    }

    private void onHistoryLoaded(TlMessage response) {
        List<?> loaded;
        // Three response shapes carry messages; any other response, an error included, leaves the
        // screen unchanged.
        if (response instanceof MessagesItem) {
            MessagesItem item = (MessagesItem) response;
            // Users and chats are stored before the messages are added, so titles and sender names
            // can be resolved when rows bind.
            getMessagesController().putUsers(item.getUsers(), false);
            getMessagesController().putChats(item.getChats(), false);
            loaded = item.getMessages();
        } else if (response instanceof MessagesSlice) {
            MessagesSlice slice = (MessagesSlice) response;
            getMessagesController().putUsers(slice.getUsers(), false);
            getMessagesController().putChats(slice.getChats(), false);
            loaded = slice.getMessages();
        } else if (response instanceof ChannelMessages) {
            ChannelMessages channel = (ChannelMessages) response;
            getMessagesController().putUsers(channel.users, false);
            getMessagesController().putChats(channel.chats, false);
            loaded = channel.messages;
        } else {
            return;
        }
        // The server gives the newest first; the screen shows the oldest first.
        int shown = messages.size();
        // Walking backwards adds the oldest first, which also lets a reply find an earlier message
        // of the same batch in messagesDict.
        for (int i = loaded.size() - 1; i >= 0; i--) {
            addMessage((Message) loaded.get(i));
        }
        // Messages shown before the history arrived are newer, so they go after it.
        Collections.rotate(messages, -shown);
        // Example: with pushed A and B already shown and h1..h3 appended, [A,B,h1,h2,h3] rotated
        // by -2 becomes [h1,h2,h3,A,B].
        updateViews(true);
        markRead();
    }

    /** Adds a message of this chat not shown yet; false for one of another chat or one already shown. */
    private boolean addMessage(Message message) {
        // The item is built before the filter, because the chat and id checks read it.
        ChatItem item = new ChatItem(currentAccount, message, true, true);
        // Rejects messages of other chats and ids already present, for example a pushed message
        // that the history also returns.
        if (item.getDialogId() != dialogId || messagesDict.containsKey(item.getId())) {
            return false;
        }
        // The reply link is set only when the replied message is already loaded; otherwise it
        // stays null and no quote is drawn.
        item.replyMessageObject = messagesDict.get(item.getReplyMsgId());
        messages.add(item);
        messagesDict.put(item.getId(), item);
        return true;
    }

    /** Marks the shown messages of the other party read, while the screen is on top. */
    private void markRead() {
        // Nothing is marked while the screen is not in front.
        if (paused) {
            return;
        }
        int maxId = 0;
        for (ChatItem item : messages) {
            // Only incoming messages count; own messages need no read mark.
            if (!item.isOut() && item.getId() > maxId) {
                maxId = item.getId();
            }
        }
        // readMaxId only grows, so calls that bring no newer incoming message send no request.
        if (maxId > readMaxId) {
            readMaxId = maxId;
            getMessagesController().markDialogAsRead(dialogId, maxId, 0, false, 0, true, 0);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.newMessagesReceived) {
            boolean added = false;
            long selfId = getUserConfig().getClientUserId();
            for (Object update : (List<?>) args[0]) {
                // messageOf returns null for updates that carry no message; the && keeps those
                // from reaching addMessage.
                Message message = ChatItem.messageOf((TlMessage) update, selfId);
                added |= message != null && addMessage(message);
            }
            // The list refreshes and scrolls only when at least one message of this chat was
            // added.
            if (added) {
                updateViews(true);
                markRead();
            }
        } else if (id == NotificationCenter.messageReceivedByServer) {
            // args[0] is the temporary id of the pending message and args[2] is the server's copy.
            int pendingId = (Integer) args[0];
            ChatItem sent = (ChatItem) args[2];
            // The temporary id leaves the map whatever happens next.
            ChatItem pending = messagesDict.remove(pendingId);
            if (pending == null || sent.getDialogId() != dialogId) {
                return;
            }
            // The pending item was in messagesDict, so it is in messages too and the index is
            // valid.
            int index = messages.indexOf(pending);
            // The server copy may already be shown from a push; then the pending row is dropped so
            // the message is not shown twice.
            if (messagesDict.containsKey(sent.getId())) {
                messages.remove(index);
            } else {
                // The server copy takes over the pending message's reply link and its place in the
                // list.
                sent.replyMessageObject = pending.replyMessageObject;
                messages.set(index, sent);
                messagesDict.put(sent.getId(), sent);
            }
            // Replacing a row in place needs no scroll.
            updateViews(false);
        } else if (id == NotificationCenter.messageSendError) {
            // Only ids shown here are flagged; their rows then show the not-sent label.
            if (messagesDict.containsKey((Integer) args[0])) {
                failedIds.add((Integer) args[0]);
                updateViews(false);
            }
        }
    }

    @Override
    public View createView(Context context) {
        BackDrawable backDrawable = new BackDrawable(false);
        backDrawable.setColor(getThemedColor("app_onSurface"));
        actionBar.setBackButtonDrawable(backDrawable);
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        actionBar.setTitle(DialogsActivity.getDialogTitle(getMessagesController(), dialogId));
        // The action bar is not put in the default container; it is added over this screen's frame
        // at the end of createView.
        actionBar.setAddToContainer(false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        fragmentView = frameLayout;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The top margin equals the action bar height, so the list starts below the bar.
        frameLayout.addView(content, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, ActionBar.getCurrentActionBarHeightDp(), 0, 0));

        chatListView = new RecyclerListView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Rows fill from the bottom, so a short chat sits just above the input.
        layoutManager.setStackFromEnd(true);
        chatListView.setLayoutManager(layoutManager);
        chatListView.setAdapter(chatAdapter = new ChatAdapter(context));
        chatListView.setOnItemLongClickListener((view, position) -> {
            ChatItem item = messages.get(position);
            // Messages still sending and service messages cannot be replied to.
            if (item.isSending() || item.isService()) {
                return false;
            }
            showReplyPanel(item);
            return true;
        });
        // Weight 1 with zero height lets the list take whatever space the reply panel and input
        // leave.
        content.addView(chatListView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));

        replyPanel = new LinearLayout(context);
        replyPanel.setOrientation(LinearLayout.HORIZONTAL);
        replyPanel.setBackgroundColor(getThemedColor("app_surface1"));
        replyPanel.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(6), AndroidUtilities.dp(8), AndroidUtilities.dp(6));
        LinearLayout replyTexts = new LinearLayout(context);
        replyTexts.setOrientation(LinearLayout.VERTICAL);
        replyNameView = new TextView(context);
        replyNameView.setTextColor(getThemedColor("app_primary"));
        replyNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        replyTexts.addView(replyNameView);
        replyTextView = new TextView(context);
        replyTextView.setTextColor(getThemedColor("app_onSurfaceVariant"));
        replyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        replyTextView.setSingleLine(true);
        replyTextView.setEllipsize(TextUtils.TruncateAt.END);
        replyTexts.addView(replyTextView);
        replyPanel.addView(replyTexts, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        ImageView replyCloseView = new ImageView(context);
        replyCloseView.setImageResource(R.drawable.ic_close_default_24);
        replyCloseView.setContentDescription(LocaleController.getString("Cancel", R.string.Cancel));
        replyCloseView.setOnClickListener(v -> hideReplyPanel());
        replyPanel.addView(replyCloseView, LayoutHelper.createLinear(48, 48, Gravity.CENTER_VERTICAL));
        // Hidden until a message is chosen by long press.
        replyPanel.setVisibility(View.GONE);
        content.addView(replyPanel, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setBackgroundColor(getThemedColor("app_surface"));
        messageEditText = new EditTextBoldCursor(context);
        messageEditText.setHint(LocaleController.getString("TypeMessage", R.string.TypeMessage));
        messageEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        messageEditText.setMaxLines(6);
        messageEditText.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12));
        messageEditText.setBackground(null);
        inputRow.addView(messageEditText, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));
        ImageView sendButton = new ImageView(context);
        sendButton.setId(R.id.chat_send_button);
        sendButton.setImageResource(R.drawable.ic_send_24);
        sendButton.setScaleType(ImageView.ScaleType.CENTER);
        sendButton.setContentDescription(LocaleController.getString("Send", R.string.Send));
        sendButton.setOnClickListener(v -> sendMessage());
        inputRow.addView(sendButton, LayoutHelper.createLinear(48, 48, Gravity.CENTER_VERTICAL));
        content.addView(inputRow, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Added last so it is drawn above the content.
        frameLayout.addView(actionBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // A rebuilt view needs a new undo bar, so getUndoView creates one on the new frame.
        undoView = null;
        // A reply chosen before the view was rebuilt is shown again.
        if (replyingMessage != null) {
            showReplyPanel(replyingMessage);
        }
        return fragmentView;
    }

    /** Sends the typed text (as a reply when one is chosen); an empty text is not sent and stays typed. */
    private void sendMessage() {
        String text = messageEditText.getText().toString();
        // Whitespace-only text is not sent; text that is sent goes exactly as typed, untrimmed.
        if (text.trim().isEmpty()) {
            return;
        }
        // The message is handed to ChatController2 with the current reply, if one is set.
        ChatController2.getInstance(currentAccount).sendMessage(text, dialogId, replyingMessage, null, true, null, null, null, true, 0, null);
        messageEditText.setText("");
        // Clears the reply, so the next message is a plain one.
        hideReplyPanel();
    }

    private void showReplyPanel(ChatItem message) {
        replyingMessage = message;
        replyNameView.setText(senderName(message));
        replyTextView.setText(message.getMessageText());
        replyPanel.setVisibility(View.VISIBLE);
        // Focus moves to the input so the reply can be typed at once.
        messageEditText.requestFocus();
    }

    private void hideReplyPanel() {
        replyingMessage = null;
        replyPanel.setVisibility(View.GONE);
    }

    /** The name of whoever sent the message. */
    private String senderName(ChatItem message) {
        return DialogsActivity.getDialogTitle(getMessagesController(), ChatItem.getFromId(message.messageOwner));
    }

    private void updateViews(boolean scrollToNewest) {
        // Before createView there is no adapter; the data is kept and shown once the view exists.
        if (chatAdapter == null) {
            return;
        }
        chatAdapter.notifyDataSetChanged();
        if (scrollToNewest && !messages.isEmpty()) {
            // The newest message is the last one, since the list is ordered oldest first.
            chatListView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before markRead so the call below can send a read mark.
        paused = false;
        if (scrollToTopOnResume) {
            updateViews(true);
        }
        // Marks what arrived while the screen was paused.
        markRead();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, messages that arrive are not marked read until the next resume.
        paused = true;
    }

    /** The screen's undo bar, added over its view on first use; null before the view exists. */
    public UndoView getUndoView() {
        // Created only once the frame exists, and only once per view.
        if (undoView == null && fragmentView instanceof FrameLayout) {
            undoView = new UndoView(fragmentView.getContext());
            ((FrameLayout) fragmentView).addView(undoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));
        }
        return undoView;
    }

    /** A message's row: the quote of the message it replies to, its text and its time (or its sending state). */
    public static class MessageRow extends LinearLayout {

        public final TextView replyQuoteView;
        public final TextView textView;
        public final TextView timeView;
        private final LinearLayout bubble;

        public MessageRow(Context context) {
            super(context);
            setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(3), AndroidUtilities.dp(8), AndroidUtilities.dp(3));
            bubble = new LinearLayout(context);
            bubble.setOrientation(VERTICAL);
            bubble.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
            replyQuoteView = new TextView(context);
            replyQuoteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            replyQuoteView.setTextColor(Theme.getColor("app_primary"));
            replyQuoteView.setMaxLines(2);
            replyQuoteView.setEllipsize(TextUtils.TruncateAt.END);
            bubble.addView(replyQuoteView);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTextColor(Theme.getColor("app_onSurface"));
            bubble.addView(textView);
            timeView = new TextView(context);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            timeView.setTextColor(Theme.getColor("app_onSurfaceVariant"));
            bubble.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.END));
            addView(bubble, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        }

        void setMessage(ChatItem message, String replyName, boolean failed) {
            // Outgoing messages sit at the end side and incoming ones at the start.
            setGravity(message.isOut() ? Gravity.END : Gravity.START);
            bubble.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(12),
                    Theme.getColor(message.isOut() ? "app_primaryContainer" : "app_surface2")));
            ChatItem reply = message.replyMessageObject;
            replyQuoteView.setVisibility(reply != null ? VISIBLE : GONE);
            // The quote shows the replied message's sender name and its text on two lines.
            replyQuoteView.setText(reply != null ? replyName + "\n" + reply.getMessageText() : null);
            textView.setText(message.getMessageText());
            // A failed send takes priority over "sending", which takes priority over the message
            // time.
            timeView.setText(failed ? LocaleController.getString("MessageNotSent", R.string.MessageNotSent)
                    : message.isSending() ? LocaleController.getString("Sending", R.string.Sending)
                    : DialogsActivity.formatTime(message.getDate()));
        }
    }

    private class ChatAdapter extends RecyclerListView.SelectionAdapter {

        private final Context context;

        ChatAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row is enabled so the long press that starts a reply reaches it.
            return true;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only one row type exists, so viewType is not read.
            MessageRow row = new MessageRow(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChatItem message = messages.get(position);
            // The sender name is looked up only for messages that quote another message.
            String replyName = message.replyMessageObject != null ? senderName(message.replyMessageObject) : null;
            ((MessageRow) holder.itemView).setMessage(message, replyName, failedIds.contains(message.getId()));
        }
    }
}
