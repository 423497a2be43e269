/*
 * Builds the calls tab and fills it from the server. createView lays out the list, empty text,
 * spinner and action bar, then every onResume runs loadCalls, whose network callback hands the
 * answer to onCallsLoaded on the UI thread. onCallsLoaded rebuilds the shared calls list and the
 * loading flag, and updateRows then refreshes the adapter and chooses between spinner and empty
 * text. The adapter and the tap listener both index calls by position, so the list must only
 * change on the UI thread.
 */
package com.mimezo.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.TlMessage;
import com.mimezo.net.schema.InputMessagesFilterPhoneCalls;
import com.mimezo.net.schema.InputPeerEmpty;
import com.mimezo.net.schema.MessageActionPhoneCall;
import com.mimezo.net.schema.MessageService;
import com.mimezo.net.schema.PhoneCallDiscardReason;
import com.mimezo.net.schema.PhoneCallDiscardReasonBusy;
import com.mimezo.net.schema.PhoneCallDiscardReasonDisconnect;
import com.mimezo.net.schema.PhoneCallDiscardReasonMissed;
import com.mimezo.net.schema.messages.MessagesItem;
import com.mimezo.net.schema.messages.Search;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.Components.voip.VoIPHelper;
import com.mimezo.ui.framework.navigation.AppNavigationBaseFragment;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The calls tab (app 2) of the main screen: the account's calls, newest first, as the server gives
 * them (messages.search with the phone-calls filter, whose results are the phone-call service
 * messages of all its chats), each row with the other person, whether the call was outgoing,
 * incoming or missed, and its time; a loading state until the answer, an empty state when there
 * are none. The log is asked for again each time the tab shows. A tap calls the person back.
 */
public class CallLogActivity extends AppNavigationBaseFragment {

    private RecyclerListView listView;
    private ListAdapter adapter;
    private View progressView;
    private TextView emptyView;
    /**
     * Starts true so the first updateRows shows the spinner. Nothing sets it back to true, so a
     * reload on a later resume keeps the current rows on screen with no spinner.
     */
    private boolean loading = true;
    /**
     * Holds one entry per adapter position, with no headers. It is replaced as a whole by each
     * usable answer.
     */
    private final ArrayList<CallRow> calls = new ArrayList<>();

    /** One call of the log: the other person, its kind (0 outgoing, 1 incoming, 2 missed) and when. */
    static final class CallRow {
        long userId;
        int type;
        int date;
    }

    public CallLogActivity() {
        super(null, 2);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("NavCalls", R.string.NavCalls));
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        // The action bar is added to the frame by hand as its last child, so it draws above the
        // list, spinner and empty text.
        actionBar.setAddToContainer(false);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        fragmentView = frameLayout;

        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter = new ListAdapter(context));
        // A tap calls the person back (a voice call).
        listView.setOnItemClickListener((view, position) -> VoIPHelper.startCall(getMessagesController().getUser(calls.get(position).userId), false, false, getParentActivity(), null));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled(recyclerView, dx, dy);
            }
        });
        // The top margin of one action-bar height keeps the first row from sitting under the
        // action bar.
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP, 0, ActionBar.getCurrentActionBarHeightDp(), 0, 0));

        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString("NoCallLog", R.string.NoCallLog));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(getThemedColor("app_onSurfaceVariant"));
        emptyView.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The spinner and empty text sit over the list, and updateRows shows at most one of them.
        progressView = new ProgressBar(context);
        frameLayout.addView(progressView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        frameLayout.addView(actionBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // At this point loading is still true unless an answer came first, so the spinner shows
        // and the empty text stays hidden.
        updateRows();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking on every resume keeps the log current after calls made elsewhere. Each answer
        // replaces the rows rather than adding to them.
        loadCalls();
    }

    private void loadCalls() {
        Search request = new Search(InputPeerEmpty.INSTANCE, "", null, null, new InputMessagesFilterPhoneCalls(false), 0, 0, 0, 0, 100, 0, 0, 0L);
        // The error argument is not read. onCallsLoaded tells a usable answer only by its type.
        getConnectionsManager().sendRequest(request, (response, error) -> {
            // The callback may run off the UI thread, and calls and the views may only change on
            // it.
            AndroidUtilities.runOnUIThread(() -> onCallsLoaded(response));
            return Unit.INSTANCE;
        });
    }

    /** The server's answer: its users are kept, its phone-call messages become the rows; an error leaves the log as it was. */
    private void onCallsLoaded(TlMessage response) {
        // This is cleared before the type check, so a failed answer still hides the spinner. If
        // there are no rows yet, the empty text then shows.
        loading = false;
        if (response instanceof MessagesItem) {
            MessagesItem result = (MessagesItem) response;
            getMessagesController().putUsers(result.getUsers(), false);
            // The clear happens only inside the type check, which keeps the old rows on an error.
            calls.clear();
            for (TlMessage message : result.getMessages()) {
                // Only phone-call service messages become rows. Any other message in the answer is
                // skipped.
                if (!(message instanceof MessageService) || !(((MessageService) message).getAction() instanceof MessageActionPhoneCall)) {
                    continue;
                }
                MessageService service = (MessageService) message;
                PhoneCallDiscardReason reason = ((MessageActionPhoneCall) service.getAction()).getReason();
                // getOut is checked first, so an outgoing call the other side missed still gets 0.
                // An incoming call with no reason, or with any reason other than missed, busy or
                // disconnect, gets 1. The reasons are compared by reference against their single
                // instances.
                CallRow row = new CallRow();
                // In a private chat the peer is the other person, whoever placed the call.
                row.userId = ChatItem.getPeerId(service.getPeerId());
                // A call received that was missed, declined (busy) or dropped before it was answered counts as missed.
                row.type = service.getOut() ? 0 : reason == PhoneCallDiscardReasonMissed.INSTANCE || reason == PhoneCallDiscardReasonBusy.INSTANCE || reason == PhoneCallDiscardReasonDisconnect.INSTANCE ? 2 : 1;
                row.date = service.getDate();
                calls.add(row);
            }
        }
        updateRows();
    }

    private void updateRows() {
        // The adapter is null until createView has run, and so are the views. Rows loaded before
        // then stay in calls and show when createView calls this method.
        if (adapter == null) {
            return;
        }
        // Calls a full refresh because onCallsLoaded rebuilds the whole list, leaving no single
        // changes to report.
        adapter.notifyDataSetChanged();
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(!loading && calls.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any type other than 0 or 1 falls through to the missed text.
     */
    private static String kindText(int type) {
        switch (type) {
            case 0: return LocaleController.getString("CallMessageOutgoing", R.string.CallMessageOutgoing);
            case 1: return LocaleController.getString("CallMessageIncoming", R.string.CallMessageIncoming);
            default: return LocaleController.getString("CallMessageIncomingMissed", R.string.CallMessageIncomingMissed);
        }
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private final Context context;

        ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row is clickable, since each one calls back its user.
            return true;
        }

        @Override
        public int getItemCount() {
            return calls.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the chat list's row layout. The unread badge is hidden because call rows have
            // no count.
            DialogsActivity.DialogRow row = new DialogsActivity.DialogRow(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            row.unreadView.setVisibility(View.GONE);
            return new RecyclerListView.Holder(row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DialogsActivity.DialogRow row = (DialogsActivity.DialogRow) holder.itemView;
            CallRow call = calls.get(position);
            // The title is worked out from the user id through the MessagesController, so it
            // depends on the users stored by putUsers in onCallsLoaded.
            row.titleView.setText(DialogsActivity.getDialogTitle(getMessagesController(), call.userId));
            row.messageView.setText(kindText(call.type));
            row.timeView.setText(DialogsActivity.formatTime(call.date));
        }
    }
}
