/*
 * Shows a sheet for one group call, with a participant list at the top and the chat's avatar,
 * title and an in-call subtitle centred below it. A host joins as soon as the views are built,
 * while anyone else gets a SwipeAnswerButton whose listener is a SentryBridge bound to this sheet.
 * After that, participant-change events for the same call id are diffed into the list adapter, and
 * a call-ended event for that id dismisses the sheet once. The adapter and the join configuration
 * are both read through getValue on the two $delegate holders.
 */
package com.mimezo.groupcall5;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.avatars.ThemedAvatar;
import com.mimezo.callparticipants.ParticipantListMapper;
import com.mimezo.callparticipants.ParticipantsDiff;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.chatui.ListCallbacks;
import com.mimezo.clicks.Theme;
import com.mimezo.components.SwipeAnswerButton;
import com.mimezo.content.ChipView;
import com.mimezo.content.DispatchCallable;
import com.mimezo.countrysearch.SentryBridge;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnGroupCallEnded;
import com.mimezo.events2.OnGroupCallParticipantsChanged;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.JoinGroupCallConfiguration;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.k1.n0;
import com.mimezo.k1.o1;
import com.mimezo.messenger.R;
import com.mimezo.push.ComponentFactory;
import com.mimezo.schema.Chat;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ThemeColors;
import com.mimezo.searchheader.CallbackHandler;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ChatTitles;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.AvatarImageView;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.messenger.BuildVars;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class VoipGroupCallSheet extends ViewFragment {
   /**
    * Supplies the chat id, account, channel peer, call id and live participant map used
    * throughout.
    */
   public final GroupCallManager call;
   public final ParticipantListMapper participantsMapper;
   /**
    * Read with getValue and cast to ParticipantsAdapter; the same adapter is attached to the list
    * and updated by onEvent.
    */
   public final com.mimezo.hn.k participantsState$delegate;
   /**
    * Decides between joining immediately in createViewProvider and showing the swipe button.
    */
   public final boolean isHost;
   /**
    * Read with getValue as the JoinGroupCallConfiguration that is passed to joinCall.
    */
   public final com.mimezo.hn.k statusState$delegate;

   public VoipGroupCallSheet(GroupCallManager call, boolean isHost) {
      super(null, com.mimezo.clicks.ThemeColors.create(false));
      this.call = call;
      this.isHost = isHost;
      this.participantsState$delegate = new com.mimezo.hn.k(new DispatchCallable(11, this));
      this.participantsMapper = new ParticipantListMapper(call);
      this.statusState$delegate = new com.mimezo.hn.k(new ComponentFactory(19));
   }

   /**
    * Reports onAccept to RingingCallManager for the call's chat when a chat id exists, then joins
    * through joinCall using this fragment's account and activity.
    */
   public final void startCall() {
      GroupCallManager call = this.call;
      Number chatId = call.chatId;
      if (chatId != null) {
         long chatIdValue = chatId.longValue();
         RingingCallManager.INSTANCE.onAccept(call.account, chatIdValue);
      }

      Peer3 channelPeer = call.channelPeer;
      // Without a channel peer no join is attempted, though the onAccept call above has already
      // run.
      if (channelPeer == null) {
         return;
      }

      int currentAccount = this.currentAccount;
      JoinGroupCallConfiguration configuration = (JoinGroupCallConfiguration)this.statusState$delegate.getValue();
      CallbackHandler callback = new CallbackHandler(7, this);
      GroupCallManager.Companion.joinCall(currentAccount, this.parentActivity, configuration, channelPeer, callback, false);
   }

   @Override
   public final ActionBar createDialog(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      ActionBar dialog = super.createDialog(context);
      // Stops the returned dialog from being dismissed by a swipe.
      dialog.canDismissWithSwipe = false;
      return dialog;
   }

   @Override
   public final ViewProvider createViewProvider(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      FrameLayout frameLayout = new FrameLayout(context);
      GroupCallManager call = this.call;
      // Null is allowed here, and the avatar and title below are set only for a non-null chat.
      Chat chat = this.getMessagesController().getChat(call.chatId);
      // Shared between the ListCallbacks scroll hook and the item animator created below.
      com.mimezo.wn.n appearedOnScreen = new com.mimezo.wn.n();
      RecyclerListView listView = new RecyclerListView(context);
      com.mimezo.hn.k participantsState = this.participantsState$delegate;
      listView.r0((ParticipantsAdapter)participantsState.getValue());
      listView.setPadding(DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24), 0);
      listView.setClipToPadding(false);
      // 2 is View.OVER_SCROLL_NEVER.
      listView.setOverScrollMode(2);
      listView.translateSelector = true;
      listView.u0(new n0(0, false));
      listView.g(new ListCallbacks(19, appearedOnScreen));
      o1 itemAnimator = new ParticipantItemAnimator(appearedOnScreen, listView);
      itemAnimator.c = 250L;
      listView.t0(itemAnimator);
      int statusBarHeight = AppUtils.statusBarHeight;
      // The list's top offset is 24dp plus the status bar height.
      frameLayout.addView(listView, LayoutUtils.createFrame(-1, -2, 48, 0, DensityUtils.dpToPxInt(24) + statusBarHeight, 0, 0));
      // The first rows come from the call's participant map in its insertion order, converted by
      // the mapper.
      Collection participants = ((LinkedHashMap)call.participantListeners.map).values();
      ParticipantsAdapter adapter = (ParticipantsAdapter)participantsState.getValue();
      ArrayList items = this.participantsMapper.toItems(participants);
      adapter.items = items;
      adapter.s();
      LinearLayout linearLayout = new LinearLayout(context);
      // 1 is LinearLayout.VERTICAL, and gravity 1 centres the children horizontally.
      linearLayout.setOrientation(1);
      linearLayout.setGravity(1);
      Theme theme = this.theme;
      AvatarImageView avatarDrawable = new ThemedAvatar(theme);
      avatarDrawable.bind(chat);
      com.mimezo.login2.AvatarImageView avatarImageView = new com.mimezo.login2.AvatarImageView(context, false);
      avatarImageView.setCornerRadius(DensityUtils.dpToPxInt(60));
      ChipView titleView = new ChipView(context, theme);
      titleView.setTextSize(1, 26.0F);
      titleView.setTextColor(ThemeColors.getColor(titleView, "app_onSurface"));
      TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(28));
      titleView.setTypeface(TypefaceHelper.getTitleTypeface());
      // Gravity 17 centres the text both horizontally and vertically.
      titleView.setGravity(17);
      ChipView subtitleView = new ChipView(context, theme);
      subtitleView.setTextSize(1, 14.0F);
      subtitleView.setTextColor(ThemeColors.getColor(subtitleView, "app_onSurface"));
      TextViewUtils.setLineHeight(subtitleView, DensityUtils.dpToPxInt(24));
      subtitleView.setGravity(17);
      subtitleView.setText(this.getStringRes(R.string.VoipInGroupCall));
      linearLayout.addView(avatarImageView, LayoutUtils.createLinear(DensityUtils.dpToPxInt(120), DensityUtils.dpToPxInt(120), 1, 0, 0, 0));
      linearLayout.addView(titleView, LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(16), 0));
      linearLayout.addView(subtitleView, LayoutUtils.createLinear(-1, -2, 1, DensityUtils.dpToPxInt(2), 0, 0));
      if (chat != null) {
         avatarImageView.setAvatar(chat, avatarDrawable);
         titleView.setText(ChatTitles.getTitle(chat));
      }

      frameLayout.addView(linearLayout, LayoutUtils.createFrame(-1, -2, 17, 0, 0, 0, DensityUtils.dpToPxInt(50)));
      // A host joins right away; for anyone else no join happens here, and the swipe button is
      // shown instead.
      if (this.isHost) {
         this.startCall();
      } else {
         SwipeAnswerButton swipeAnswerButton = new SwipeAnswerButton(context, theme);
         swipeAnswerButton.listener = new SentryBridge(10, this);
         swipeAnswerButton.startSwipeAnimation();
         // Lets the swipe button draw outside its own bounds within the frame.
         frameLayout.setClipChildren(false);
         frameLayout.addView(swipeAnswerButton, LayoutUtils.createFrame(-1, SwipeAnswerButton.LAYOUT_HEIGHT, 80, 0, 0, 0, DensityUtils.dpToPxInt(40)));
      }

      return new FragmentViews(frameLayout);
   }

   @Override
   public final ActionBar createView(Context context) {
      return this.createDialog(context);
   }

   @Override
   public final void onEvent(Event event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      boolean participantsChanged = event instanceof OnGroupCallParticipantsChanged;
      GroupCallManager call = this.call;
      if (participantsChanged) {
         OnGroupCallParticipantsChanged changedEvent = (OnGroupCallParticipantsChanged)event;
         // Events for other calls are ignored.
         if (changedEvent.callId == call.callId) {
            com.mimezo.hn.k participantsState = this.participantsState$delegate;
            Object currentItems = ((ParticipantsAdapter)participantsState.getValue()).items;
            ArrayList changedParticipants = changedEvent.changedParticipants;
            // applyChanges combines the current adapter items with the changed participants, and
            // the result's list and by-id map feed the diff below.
            ParticipantsDiff diff = this.participantsMapper.applyChanges((List)currentItems, changedParticipants);
            ArrayList updatedParticipants = diff.participants;
            LinkedHashMap updatedParticipantsMap = diff.participantsById;
            ParticipantsAdapter adapter = (ParticipantsAdapter)participantsState.getValue();
            boolean debugEnabled = BuildVars.LOGS_ENABLED;
            // An empty result leaves the adapter untouched.
            if (!updatedParticipants.isEmpty()) {
               Object oldItems = adapter.items;
               // The old list is read before adapter.items is replaced, so CallDiffCallback
               // receives both the previous rows and the new rows.
               com.mimezo.k1.v updateResult = com.mimezo.k1.z.c(new CallDiffCallback((List)oldItems, updatedParticipants, updatedParticipantsMap, 1), true);
               adapter.items = updatedParticipants;
               updateResult.b(adapter);
               return;
            }
         }
      } else if (event instanceof OnGroupCallEnded && ((OnGroupCallEnded)event).callId == call.callId && !this.dismissed) {
         this.dismiss();
      }
   }

   @Override
   public final ArrayList getEventTypes() {
      // Only these two keys are listed, matching the two branches in onEvent.
      return com.mimezo.in.k.a(new EventKey[]{OnGroupCallParticipantsChanged.KEY, OnGroupCallEnded.KEY});
   }
}
