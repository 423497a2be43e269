package com.mimezo.chatui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Size;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.tasks.ChangeEvent;
import com.mimezo.tasks.Refreshable;
import com.mimezo.tasks.ModeFrameLayout;
import com.mimezo.tasks.RecyclerHolder;
import com.mimezo.tasks.SelectionAdapter;
import com.mimezo.tasks.PositionClickListener;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.messenger.R;
import com.mimezo.schema.PeerUser;
import com.mimezo.schema.PhoneCallDiscardReason;
import com.mimezo.schema.PhoneCallDiscardReasonBusy;
import com.mimezo.schema.PhoneCallDiscardReasonMissed;
import com.mimezo.schema.PhoneCallDiscardReasonNoPermissions;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.WallPaperItem;
import com.mimezo.schema.WallPaperSettings;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Every overridden method opens with a switch on kind, so one instance serves one screen for its
 * whole life. The casts of source and items in each branch assume the constructor paired the kind
 * with the matching owner type. A mismatch shows up as a ClassCastException the first time that
 * branch runs.
 */
public final class SettingsAdapter extends SelectionAdapter {
    /**
     * Fixed for the life of the adapter. Values 0 to 7 have their own branches in G and I. The
     * value 8 falls into their default branches, has explicit cases in h, J and L, and f uses the
     * list size for it.
     */
    public final int kind;
    /**
     * The owning object, cast to a different type in each kind's branch: ChatFragment,
     * NotificationSettingsFragment, ThemeSettingsFragment, NotifySettings, one of the three debug
     * fragments, ActionButtonsView or GroupCallFragment.
     */
    public final Object source;
    /**
     * Holds a Context for kinds 0 to 6 and the current row list for kinds 7 and 8. It is the only
     * non-final field because the list kinds replace it. setParticipants and onParticipantsChanged
     * do so for kind 8, and the profile's action-buttons binding writes a fresh ActionItem list
     * into a nested kind-7 adapter.
     */
    public Object items;

    public SettingsAdapter(com.mimezo.clicks.BaseFragment parent, Context context, int mode) {
        super();
        kind = mode;
        source = parent;
        items = context;
    }

    /**
     * Builds an action button with animation 0. bindActionItem treats a zero animation as a
     * request to draw the tinted static icon resource instead of an animated drawable.
     */
    public static com.mimezo.ui2.ActionItem item(int id, int icon, String text) {
        return new com.mimezo.ui2.ActionItem(id, icon, text, 0);
    }

    /**
     * Fills one profile or settings row. The view-type value picks the cell class, then the
     * position is compared with the fragment's row indices; the first match wins, sets text, icons
     * and flags, and returns. Absent rows hold -1 and so never match a real position. Cells are
     * recycled, so branches that change shared cell state such as hasAction, colors or the end
     * drawable set it explicitly on every bind.
     */
    private final void bindProfileItem(com.mimezo.k1.l1 holder, int position) {
        Context context = (Context) items;
        ChatFragment fragment = (ChatFragment) source;
        // Only the member-row branch, view type 8, reads these two lists. When
        // sortedParticipantIndexes is non-empty it maps a display offset to an index into
        // participantsList; otherwise the offset indexes participantsList directly.
        ArrayList participants = fragment.participantsList;
        ArrayList sortedIndexes = fragment.sortedParticipantIndexes;
        int viewType = holder.f;
        View itemView = holder.a;
        // The nesting is inverted. View type 1 is handled by the final else, which fills header
        // cells, and types 2 and 3 return early. Types 4, 6 and 8 are reached through the else
        // arms of the != tests further down.
        if (viewType != 1) {
            // Shown on the user-profile username row when the user is not cached or has no
            // username.
            String emptyValue = "-";
            if (viewType == 2) {
                com.mimezo.ui2.DetailCell detailCell = (com.mimezo.ui2.DetailCell) itemView;
                // The QR drawable is set only on the username row and cleared on every other
                // detail row. A recycled DetailCell would otherwise keep the icon from the row it
                // showed before.
                if (position == fragment.usernameRow) {
                    Drawable drawable = com.mimezo.res.Drawables.get(R.drawable.ic_qr_rounded_24, detailCell.getContext());
                    // MULTIPLY blends the drawable's own pixels with the themed onSurfaceVariant
                    // color. The filter is built fresh on each bind from the current theme.
                    drawable.setColorFilter(new PorterDuffColorFilter(fragment.getThemedColor("app_onSurfaceVariant"),
                            PorterDuff.Mode.MULTIPLY));
                    detailCell.setEndDrawable(drawable);
                } else {
                    detailCell.setEndDrawable(null);
                }
                // A "+" is put before the stored digits before formatting. When the user is not
                // cached or has an empty phone, the localized PhoneHidden text is shown instead.
                if (position == ChatFragment.userPhoneRowOf(fragment)) {
                    UserItem user = fragment.getMessagesController().getUser(ChatFragment.userIdOf(fragment));
                    detailCell.setTextAndValue(user != null && !TextUtils.isEmpty(user.getPhone())
                            ? com.mimezo.phone.PhoneFormatter.getInstance().format("+" + user.getPhone())
                            : com.mimezo.tasks2.LocaleStrings.getString(R.string.PhoneHidden, "PhoneHidden"),
                            com.mimezo.tasks2.LocaleStrings.getString(R.string.PhoneMobile, "PhoneMobile"), true);
                    detailCell.setIcon(R.drawable.ic_call_default_24);
                } else if (position == fragment.usernameRow) {
                    // A non-zero userId means a user profile, which shows "@" plus the username,
                    // or "-". Otherwise, when a chat is present, the value is linkPrefix, a slash
                    // and the chat's public username. With neither, the text keeps whatever the
                    // recycled cell had, while the icon below is still set.
                    if (ChatFragment.userIdOf(fragment) != 0L) {
                        UserItem user = fragment.getMessagesController().getUser(ChatFragment.userIdOf(fragment));
                        detailCell.setTextAndValue(user != null && !TextUtils.isEmpty(user.getUsername()) ? "@" + user.getUsername() : emptyValue,
                                com.mimezo.tasks2.LocaleStrings.getString(R.string.Username, "Username"), true);
                    } else if (ChatFragment.currentChatOf(fragment) != null) {
                        com.mimezo.tasks2.ChatItem chat = fragment.getMessagesController().getChat(fragment.chatId);
                        detailCell.setTextAndValue(fragment.getMessagesController().linkPrefix + "/" + com.mimezo.tasks2.ChatUtils.getPublicUsername(chat),
                                com.mimezo.tasks2.LocaleStrings.getString(R.string.InviteLink, "InviteLink"), true);
                    }
                    detailCell.setIcon(R.drawable.ic_email_default_24);
                } else if (position == ChatFragment.locationRowOf(fragment)) {
                    // Only a channel whose full info carries a ChannelLocationAddress writes the
                    // address. For any other info this branch leaves the text untouched.
                    if (ChatFragment.chatInfoOf(fragment) != null) {
                        com.mimezo.schema.ChatFullInfo fullInfo = ChatFragment.chatInfoOf(fragment).fullInfo;
                        if (fullInfo instanceof com.mimezo.schema.ChannelFullInfo) {
                            com.mimezo.schema.ChannelLocation location = ((com.mimezo.schema.ChannelFullInfo) fullInfo).getLocation();
                            if (location instanceof com.mimezo.schema.ChannelLocationAddress) {
                                detailCell.setTextAndValue(((com.mimezo.schema.ChannelLocationAddress) location).getAddress(),
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.AttachLocation, "AttachLocation"), true);
                            }
                        }
                    }
                } else if (position == ChatFragment.numberRowOf(fragment)) {
                    // Reads the signed-in user of the account chosen by numberAccountOf, not the
                    // profile being viewed; a missing user or empty phone shows NumberUnknown.
                    // hasAction is forced false here and true on the username row so recycled
                    // cells never carry the other row's setting.
                    UserItem user = UserConfig.getInstance(ChatFragment.numberAccountOf(fragment)).getCurrentUser();
                    detailCell.setTextAndValue(user != null && user.getPhone() != null && !user.getPhone().isEmpty() ? com.mimezo.phone.PhoneFormatter.getInstance().format("+" + user.getPhone())
                            : com.mimezo.tasks2.LocaleStrings.getString(R.string.NumberUnknown, "NumberUnknown"),
                            com.mimezo.tasks2.LocaleStrings.getString(R.string.TapToChangePhone, "TapToChangePhone"), true);
                    detailCell.hasAction = false;
                    detailCell.setIcon(R.drawable.ic_call_default_24);
                } else if (position == ChatFragment.setUsernameRowOf(fragment)) {
                    // Same pattern as the number row, for the account given by usernameAccountOf.
                    // It shows "@" plus the username, or UsernameEmpty when there is none.
                    UserItem user = UserConfig.getInstance(ChatFragment.usernameAccountOf(fragment)).getCurrentUser();
                    detailCell.setTextAndValue(user != null && !TextUtils.isEmpty(user.getUsername()) ? "@" + user.getUsername()
                            : com.mimezo.tasks2.LocaleStrings.getString(R.string.UsernameEmpty, "UsernameEmpty"),
                            com.mimezo.tasks2.LocaleStrings.getString(R.string.Username, "Username"), true);
                    detailCell.hasAction = true;
                    detailCell.setIcon(R.drawable.ic_email_default_24);
                } else if (position == ChatFragment.bioRowOf(fragment)) {
                    // The bio row has three states. If full info is loaded but its about text is
                    // empty, the row shows the UserBio title and detail placeholder and clears
                    // currentBio. If full info is not loaded yet, it shows Loading. Otherwise it
                    // shows the bio, and currentBio is kept in step with it.
                    if (ChatFragment.userFullOf(fragment) != null && TextUtils.isEmpty(ChatFragment.userFullOf(fragment).about)) {
                        detailCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.UserBio, "UserBio"),
                                com.mimezo.tasks2.LocaleStrings.getString(R.string.UserBioDetail, "AUserBioDetail"), false);
                        detailCell.hasAction = false;
                        fragment.currentBio = null;
                    } else {
                        detailCell.setValueText(ChatFragment.userFullOf(fragment) == null ? com.mimezo.tasks2.LocaleStrings.getString(R.string.Loading, "Loading") : ChatFragment.userFullOf(fragment).about,
                                com.mimezo.tasks2.LocaleStrings.getString(R.string.UserBio, "UserBio"));
                        detailCell.hasAction = true;
                        fragment.currentBio = ChatFragment.userFullOf(fragment) != null ? ChatFragment.userFullOf(fragment).about : null;
                    }
                    detailCell.setIcon(R.drawable.ic_info_24);
                    // refresh runs after the icon and both texts are set, so the cell redraws with
                    // the final values.
                    detailCell.refresh();
                }
                // Every detail row leaves its own position on the cell as an Integer tag,
                // replacing the tag from any earlier binding.
                detailCell.setTag(Integer.valueOf(position));
                return;
            }
            if (viewType == 3) {
                com.mimezo.ui2.AboutCell aboutCell = (com.mimezo.ui2.AboutCell) itemView;
                if (position == ChatFragment.aboutRowOf(fragment)) {
                    // Reads userFullOf without a null check, so the about row must only be given a
                    // valid index once the full user info exists.
                    aboutCell.setText(ChatFragment.userFullOf(fragment).about, com.mimezo.tasks2.LocaleStrings.getString(R.string.UserBio, "UserBio"), false);
                } else if (position == fragment.descriptionRow) {
                    String about;
                    // collapse runs of blank lines
                    for (about = ChatFragment.chatInfoOf(fragment).fullInfo.getAbout(); about.contains("\n\n\n"); about = about.replace("\n\n\n", "\n\n")) {}
                    // The last argument is true only for a channel that is not a megagroup.
                    aboutCell.setText(about, com.mimezo.tasks2.LocaleStrings.getString(R.string.DescriptionPlaceholder, "DescriptionPlaceholder"),
                            com.mimezo.tasks2.ChatUtils.isChannel(ChatFragment.currentChatOf(fragment)) && !com.mimezo.tasks2.ChatUtils.isMegagroup(ChatFragment.currentChatOf(fragment)));
                    aboutCell.applyLinks();
                }
                // A new PositionClickListener is attached on every bind, so it always carries the
                // position this cell now shows rather than one from an earlier binding.
                aboutCell.setOnClickListener(new PositionClickListener(this, position, aboutCell, 4));
                aboutCell.refresh();
                return;
            }
            // From here on, view type 4 is served by the else at the bottom, 6 by the
            // notifications branch and 8 by the member-cell branch. Types 7 and 12 are handled
            // inline, then 30, 31 and the switch cases 15, 16 and 17 in between.
            if (viewType != 4) {
                if (viewType != 6) {
                    if (viewType == 7) {
                        itemView.setTag(Integer.valueOf(position));
                        // The shadow drawable with a bottom edge is chosen when the divider closes
                        // the list. That is the info section when no later section exists, the
                        // calls or bottom section, or the members section end when neither bottom
                        // nor shared media rows exist. Every other divider gets the plain
                        // greydivider. && binds tighter than ||, so the first run of tests forms
                        // one alternative.
                        if (position == fragment.infoSectionRow && fragment.bottomSectionRow == -1 && fragment.callsSectionRow == -1 && fragment.sharedMediaRow == -1 && ChatFragment.membersSectionEndRowOf(fragment) == -1 || position == fragment.callsSectionRow
                                || position == fragment.bottomSectionRow || position == ChatFragment.membersSectionEndRowOf(fragment) && fragment.bottomSectionRow == -1 && fragment.sharedMediaRow == -1) {
                            itemView.setBackgroundDrawable(com.mimezo.ui.ThemeState.getThemedDrawable(context, R.drawable.greydivider_bottom,
                                    "windowBackgroundGrayShadow"));
                            return;
                        }
                        itemView.setBackgroundDrawable(com.mimezo.ui.ThemeState.getThemedDrawable(context, R.drawable.greydivider,
                                "windowBackgroundGrayShadow"));
                        return;
                    }
                    if (viewType != 8) {
                        if (viewType == 12) {
                            // Forces a new measure pass every time the fill row is bound, instead
                            // of keeping the size from its last layout.
                            itemView.requestLayout();
                            return;
                        }
                        if (viewType == 30) {
                            com.mimezo.ui2.AccountCell accountCell = (com.mimezo.ui2.AccountCell) itemView;
                            int headerRow = fragment.accountsHeaderRow;
                            // Account rows follow the accounts header directly, so the zero-based
                            // index counts from the row after it. With accountsHeaderRow 10,
                            // position 11 is index 0.
                            int index = position - headerRow - 1;
                            // The last account row, at accountsHeaderRow + accountsCount, has no
                            // divider. With header 10 and two accounts, row 12 drops it and row 11
                            // keeps it.
                            boolean hasDivider = position != fragment.accountsCount + headerRow;
                            com.mimezo.tasks.AvatarDrawable avatarDrawable = accountCell.avatarDrawable;
                            accountCell.hasDivider = hasDivider;
                            // Reset first, so a cell whose index matches no activated slot is left
                            // marked with account -1.
                            accountCell.account = -1;
                            int account = 0;
                            int activeIndex = 0;
                            UserItem user;
                            // Walks slots 0, 1 and 2, counts only activated ones, and stops at the
                            // index-th activated slot. With slots 0 and 2 activated and index 1,
                            // slot 0 counts as 0 and slot 2 is taken. If the loop passes slot 2,
                            // user stays null, and the name, avatar and check state remain from
                            // the cell's previous binding.
                            while (true) {
                                if (account >= 3) {
                                    user = null;
                                    break;
                                }
                                if (UserConfig.isActivated(account)) {
                                    if (activeIndex == index) {
                                        accountCell.account = account;
                                        user = UserConfig.getInstance(account).getCurrentUser();
                                        break;
                                    }
                                    activeIndex++;
                                }
                                account++;
                            }
                            if (user != null) {
                                avatarDrawable.setInfo(user);
                                accountCell.nameView.setText(com.mimezo.tasks2.Names.formatName(0, user.firstName, user.lastName));
                                com.mimezo.tasks.ImageHolderView imageView = accountCell.imageView;
                                imageView.imageReceiver.currentAccount = accountCell.account;
                                imageView.setForUser(user, avatarDrawable);
                                // Visibility 0 shows the check only on the currently selected
                                // account. Value 4 hides it on the others while keeping its space
                                // in the layout.
                                accountCell.checkBox.setVisibility(accountCell.account != UserConfig.selectedAccount ? 4 : 0);
                            }
                            return;
                        }
                        if (viewType != 31) {
                            switch (viewType) {
                                case 15:
                                    ((SpacerView) itemView).setMode(position != fragment.topSpacerRow ? 0 : 1);
                                    return;
                                case 16:
                                    {
                                        com.mimezo.ui2.ActionButtonsView buttonsView = (com.mimezo.ui2.ActionButtonsView) itemView;
                                        // The ActionButtonsView carries its own kind-7 adapter.
                                        // Its current list is kept as oldItems so a diff against
                                        // the newly built list can be computed before the swap.
                                        SettingsAdapter buttonsAdapter = buttonsView.adapter;
                                        ArrayList oldItems = (ArrayList) buttonsAdapter.items;
                                        ArrayList newItems = new ArrayList<>();
                                        // A non-zero userId builds the user buttons; otherwise the
                                        // chat buttons for chatId are built.
                                        if (fragment.userId != 0L) {
                                            // A blocked user gets only Unblock (id 5, with its raw
                                            // animation), followed by the search or open-chat
                                            // button added after this if.
                                            if (fragment.userBlocked) {
                                                String unblockText = com.mimezo.tasks2.LocaleStrings.getString(R.string.Unblock, "Unblock");
                                                newItems.add(new com.mimezo.ui2.ActionItem(5,
                                                        R.drawable.ic_videocall_default_rounded_24, unblockText,
                                                        R.raw.anim_unlock));
                                            } else {
                                                UserItem user = fragment.getMessagesController().getUser(fragment.userId);
                                                // Copy link (id 1) needs a cached user with a
                                                // non-empty publicName.
                                                if (user != null && !TextUtils.isEmpty(user.publicName)) {
                                                    newItems.add(item(1, R.drawable.actions_link,
                                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileCopyLink,
                                                            "ProfileCopyLink")));
                                                }
                                                // The audio call button (id 3) appears while full
                                                // info is still unloaded, or when the cached user is
                                                // not callsRestricted. With full info loaded and no
                                                // cached user, it is left out.
                                                if (fragment.userFullInfo == null || user != null && !user.callsRestricted) {
                                                    newItems.add(item(3, R.drawable.ic_call_default_24,
                                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileCallAudio,
                                                            "ProfileCallAudio")));
                                                }
                                                UserFull userFull = fragment.userFullInfo;
                                                // The video call button (id 2) appears while full
                                                // info is unloaded, or when full info reports
                                                // videoCallsAvailable.
                                                if (userFull == null || userFull.videoCallsAvailable) {
                                                    newItems.add(item(2, R.drawable.ic_videocall_default_rounded_24,
                                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileCallVideo,
                                                            "ProfileCallVideo")));
                                                }
                                            }
                                            com.mimezo.clicks.BaseFragment previousFragment;
                                            // With one or no fragment on the stack,
                                            // previousFragment is null and the open-chat button is
                                            // chosen below.
                                            if (fragment.parentLayout.fragmentsStack.size() > 1) {
                                                previousFragment = (com.mimezo.clicks.BaseFragment) com.mimezo.helpers.Shortcuts.fromEnd(2, fragment.parentLayout.fragmentsStack);
                                            } else {
                                                previousFragment = null;
                                            }
                                            // When the screen taken from the stack is a ChatScreen
                                            // whose dialogId equals this userId, search (id 4) is
                                            // offered. Otherwise it is open chat (id 8).
                                            if (previousFragment instanceof ChatScreen && ((ChatScreen) previousFragment).dialogId == fragment.userId) {
                                                newItems.add(item(4, R.drawable.ic_search_default_24,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileSearch, "ProfileSearch")));
                                            } else {
                                                newItems.add(item(8, R.drawable.ic_chat_24,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileOpenChat, "ProfileOpenChat")));
                                            }
                                        } else {
                                            com.mimezo.tasks2.ChatItem chat = fragment.getMessagesController().getChat(fragment.chatId);
                                            // Add (id 6) is only considered for non-channel chats
                                            // whose loaded full info is a GroupFullInfo with
                                            // participants not of type ForbiddenParticipants. It
                                            // then needs admin right 3, absent default rights, or
                                            // default rights with inviteUsers false.
                                            if (!com.mimezo.tasks2.ChatUtils.isChannel(chat)) {
                                                com.mimezo.tasks2.ChatInfoHolder chatInfo = fragment.chatInfo;
                                                if (chatInfo != null) {
                                                    com.mimezo.schema.ChatFullInfo fullInfo = chatInfo.fullInfo;
                                                    if (fullInfo instanceof com.mimezo.schema.GroupFullInfo
                                                            && !(((com.mimezo.schema.GroupFullInfo) fullInfo).participants instanceof com.mimezo.schema.ForbiddenParticipants)
                                                            && (com.mimezo.tasks2.ChatUtils.hasAdminRight(fragment.currentChat, 3)
                                                            || com.mimezo.tasks2.ChatUtils.getDefaultRights(ChatFragment.currentChatOf(fragment)) == null
                                                            || !com.mimezo.tasks2.ChatUtils.getDefaultRights(ChatFragment.currentChatOf(fragment)).inviteUsers)) {
                                                        newItems.add(item(6, R.drawable.ic_add_group,
                                                                com.mimezo.tasks2.LocaleStrings.getString(R.string.Add, "Add")));
                                                    }
                                                }
                                            }
                                            // Copy link (id 1) applies to a chat that is not a
                                            // broadcast list and either has a public username or
                                            // is administered by the user with an exported invite
                                            // link present in full info.
                                            if (chat != null && !com.mimezo.tasks2.ChatUtils.isBroadcastList(chat) && com.mimezo.tasks2.ChatUtils.getPublicUsername(chat) != null
                                                    || chat != null && !com.mimezo.tasks2.ChatUtils.isBroadcastList(chat) && com.mimezo.tasks2.ChatUtils.isAdmin(chat)
                                                    && ChatFragment.chatInfoOf(fragment) != null && ChatFragment.chatInfoOf(fragment).fullInfo.getExportedInvite() != null
                                                    && ChatFragment.chatInfoOf(fragment).fullInfo.getExportedInvite().link != null) {
                                                newItems.add(item(1, R.drawable.actions_link,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileCopyLink, "ProfileCopyLink")));
                                            }
                                            // Search (id 4) appears only when the user is in the
                                            // chat and not banned, and the chat is either a
                                            // broadcast list or not a channel.
                                            if (chat != null && !com.mimezo.tasks2.ChatUtils.isNotInChat(chat) && !com.mimezo.tasks2.ChatUtils.isBanned(chat)
                                                    && (com.mimezo.tasks2.ChatUtils.isBroadcastList(chat) || !com.mimezo.tasks2.ChatUtils.isChannel(chat))) {
                                                newItems.add(item(4, R.drawable.ic_search_default_24,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileSearch, "ProfileSearch")));
                                            }
                                            // The final button always has id 7. It is Delete for a
                                            // broadcast list and GroupLeave otherwise, including
                                            // when chat is null.
                                            if (chat != null && com.mimezo.tasks2.ChatUtils.isBroadcastList(chat)) {
                                                newItems.add(item(7, R.drawable.ic_delete,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.Delete, "Delete")));
                                            } else {
                                                newItems.add(item(7, R.drawable.ic_leave,
                                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.GroupLeave, "GroupLeave")));
                                            }
                                        }
                                        // The diff is computed from oldItems and newItems while
                                        // items still holds the old list. items is then swapped,
                                        // and diffResult.b receives the adapter afterwards, so f
                                        // on the nested adapter already reports the new size.
                                        com.mimezo.k1.v diffResult = com.mimezo.k1.z.c(new com.mimezo.ui2.ActionItemsDiff(oldItems, newItems), true);
                                        buttonsAdapter.items = newItems;
                                        diffResult.b(buttonsAdapter);
                                        // A fresh ActionClickHandler tied to this adapter is
                                        // installed on every bind.
                                        buttonsView.clickHandler = new ActionClickHandler(15, this);
                                        return;
                                    }
                                case 17:
                                    {
                                        // Call rows form the half-open range from callsStartRow to
                                        // callsEndRow that h maps to type 17, so the offset
                                        // indexes callMessages directly. Position callsStartRow +
                                        // 2 shows the third call message.
                                        com.mimezo.schema.HistoryMessage message = (com.mimezo.schema.HistoryMessage) fragment.callMessages.get(position - fragment.callsStartRow);
                                        String title;
                                        int icon;
                                        // A call is outgoing when the message's from-peer id
                                        // equals the signed-in client user id; anything else
                                        // starts as incoming.
                                        if (com.mimezo.peers.PeerUtils.getPeerId(com.mimezo.util.MessageFields.getFromId(message)) == fragment.getUserConfig().getClientUserId()) {
                                            title = com.mimezo.tasks2.LocaleStrings.getString(R.string.CallMessageOutgoing,
                                                    "CallMessageOutgoing");
                                            icon = R.drawable.call_outgoing;
                                        } else {
                                            title = com.mimezo.tasks2.LocaleStrings.getString(R.string.CallMessageIncoming,
                                                    "CallMessageIncoming");
                                            icon = R.drawable.call_incoming;
                                        }
                                        boolean isService = message instanceof com.mimezo.schema.ServiceMessage;
                                        com.mimezo.schema.MessageAction action;
                                        PhoneCallDiscardReason reason;
                                        // A discard reason exists only for a ServiceMessage whose
                                        // action is a PhoneCallAction. The assignment inside the
                                        // condition keeps that action for the cast.
                                        if (isService && (action = ((com.mimezo.schema.ServiceMessage) message).action) instanceof com.mimezo.schema.PhoneCallAction) {
                                            reason = ((com.mimezo.schema.PhoneCallAction) action).getReason();
                                        } else {
                                            reason = null;
                                        }
                                        // An incoming call that ended as missed, busy or without
                                        // permissions gets the CallMessageOutgoingMissed title and
                                        // the canceled icon. Outgoing calls keep their title
                                        // whatever the reason.
                                        if (com.mimezo.peers.PeerUtils.getPeerId(com.mimezo.util.MessageFields.getFromId(message)) != fragment.getUserConfig().getClientUserId()
                                                && (reason instanceof PhoneCallDiscardReasonMissed || reason instanceof PhoneCallDiscardReasonBusy || reason instanceof PhoneCallDiscardReasonNoPermissions)) {
                                            title = com.mimezo.tasks2.LocaleStrings.getString(R.string.CallMessageOutgoingMissed,
                                                    "CallMessageOutgoingMissed");
                                            icon = R.drawable.call_canceled;
                                        }
                                        // The value is the formatted date. For a phone call with a
                                        // recorded duration, a space and the formatted duration in
                                        // parentheses are appended.
                                        String value = com.mimezo.tasks2.LocaleStrings.formatDateTime(com.mimezo.util.MessageFields.getDate(message));
                                        if (isService) {
                                            com.mimezo.schema.MessageAction callAction = ((com.mimezo.schema.ServiceMessage) message).action;
                                            if (callAction instanceof com.mimezo.schema.PhoneCallAction) {
                                                Integer duration = ((com.mimezo.schema.PhoneCallAction) callAction).duration;
                                                if (duration != null) {
                                                    value = com.mimezo.outline.Outlines.builder(value)
                                                            .append(" (" + com.mimezo.tasks2.LocaleStrings.formatCallDuration(duration.intValue()) + ")")
                                                            .toString();
                                                }
                                            }
                                        }
                                        com.mimezo.ui2.DetailCell detailCell = (com.mimezo.ui2.DetailCell) itemView;
                                        detailCell.setTextAndValue(title, value, false);
                                        detailCell.setIcon(icon);
                                        detailCell.setTag(Integer.valueOf(position));
                                        return;
                                    }
                                default:
                                    break;
                            }
                        } else {
                            // Only the accounts-limit row gets text. The 3 passed in matches the
                            // three slots the account-row loop above scans.
                            com.mimezo.ui2.InfoCell infoCell = (com.mimezo.ui2.InfoCell) itemView;
                            if (position == fragment.accountsLimitRow) {
                                infoCell.setText(com.mimezo.tasks2.LocaleStrings.formatString("AccountLimitHint", R.string.AccountLimitHint, 3));
                                return;
                            }
                        }
                    } else {
                        com.mimezo.ui2.UserCell userCell = (com.mimezo.ui2.UserCell) itemView;
                        com.mimezo.tasks2.ParticipantWrapper participant;
                        try {
                            // A failed lookup, such as an offset past the list end or a sorted
                            // index out of range, is logged and becomes null. The cell then keeps
                            // whatever it showed before.
                            if (!sortedIndexes.isEmpty()) {
                                participant = (com.mimezo.tasks2.ParticipantWrapper) participants.get((Integer) sortedIndexes.get(position - fragment.membersStartRow));
                            } else {
                                participant = (com.mimezo.tasks2.ParticipantWrapper) participants.get(position - fragment.membersStartRow);
                            }
                        } catch (Exception e) {
                            com.mimezo.tasks2.ChatUtils.logError(e);
                            participant = null;
                        }
                        if (participant != null) {
                            String rank;
                            // For channel members, an explicit rank string wins, then the creator
                            // label, then the admin label, else none. Basic-group members get only
                            // the creator or admin label. setRank always receives a value,
                            // possibly null, so a recycled cell never keeps a stale rank.
                            if (participant instanceof com.mimezo.tasks2.ChannelParticipantWrapper) {
                                com.mimezo.schema.ChannelParticipant channelParticipant = ((com.mimezo.tasks2.ChannelParticipantWrapper) participant).participant;
                                if (!TextUtils.isEmpty(com.mimezo.util.ParticipantFields.getRank(channelParticipant))) {
                                    rank = com.mimezo.util.ParticipantFields.getRank(channelParticipant);
                                } else if (channelParticipant instanceof com.mimezo.schema.ChannelParticipantCreator) {
                                    rank = com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelCreator, "ChannelCreator");
                                } else if (channelParticipant instanceof com.mimezo.schema.ChannelParticipantAdmin) {
                                    rank = com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelAdmin, "ChannelAdmin");
                                } else {
                                    rank = null;
                                }
                            } else if (participant.getChatParticipant() instanceof com.mimezo.schema.ChatParticipantCreator) {
                                rank = com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelCreator, "ChannelCreator");
                            } else if (participant.getChatParticipant() instanceof com.mimezo.schema.ChatParticipantAdmin) {
                                rank = com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelAdmin, "ChannelAdmin");
                            } else {
                                rank = null;
                            }
                            userCell.setRank(rank);
                            // The trailing flag is false only for the last member row,
                            // membersEndRow - 1.
                            userCell.setData(fragment.getMessagesController().getUser(participant.getUserId()), null, null, position != fragment.membersEndRow - 1);
                        }
                    }
                } else {
                    com.mimezo.ui2.NotificationsCell notificationsCell = (com.mimezo.ui2.NotificationsCell) itemView;
                    notificationsCell.needDivider = false;
                    if (position == fragment.notificationsRow) {
                        SharedPreferences preferences = com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).notifyPreferences;
                        long dialogId = fragment.dialogId;
                        // When the fragment has no dialogId, one is derived: the user id for a
                        // user profile, otherwise the negated chat id. Chat 123 is therefore read
                        // under keys ending in -123.
                        if (dialogId == 0L) {
                            if (ChatFragment.userIdOf(fragment) != 0L) {
                                dialogId = ChatFragment.userIdOf(fragment);
                            } else {
                                dialogId = -fragment.chatId;
                            }
                        }
                        // All keys are per dialog. hasOverride records whether a notify2_ entry
                        // exists at all, which decides below whether a stored mode 0 follows the
                        // global setting.
                        boolean custom = preferences.getBoolean("custom_" + dialogId, false);
                        boolean hasOverride = preferences.contains("notify2_" + dialogId);
                        int notifyMode = com.mimezo.outline.Outlines.prefInt("notify2_", dialogId, preferences, 0);
                        int muteUntil = com.mimezo.outline.Outlines.prefInt("notifyuntil_", dialogId, preferences, 0);
                        String value;
                        boolean enabled;
                        // Mode 3 with a finite muteUntil is a timed mute, and remaining counts
                        // seconds from server time. At or below 0 the mute has lapsed and the row
                        // reads on. Under 3600 it shows minutes rounded down (1799 gives 29).
                        // Under 86400 it shows hours rounded up (3601 gives 2). From 31536000, a
                        // 365-day span, value stays null and reads as off. Anything between shows
                        // days rounded up (90000 gives 2).
                        if (notifyMode == 3 && muteUntil != Integer.MAX_VALUE) {
                            int remaining = muteUntil - fragment.getConnectionsManager().getCurrentTime();
                            if (remaining <= 0) {
                                value = custom ? com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsCustom, "NotificationsCustom")
                                        : com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsOn, "NotificationsOn");
                                enabled = true;
                            } else if (remaining < 3600) {
                                value = com.mimezo.tasks2.LocaleStrings.formatString("WillUnmuteIn", R.string.WillUnmuteIn,
                                        com.mimezo.tasks2.LocaleStrings.formatPluralString(remaining / 60, "Minutes"));
                                enabled = false;
                            } else if (remaining < 86400) {
                                value = com.mimezo.tasks2.LocaleStrings.formatString("WillUnmuteIn", R.string.WillUnmuteIn,
                                        com.mimezo.tasks2.LocaleStrings.formatPluralString((int) Math.ceil(remaining / 60.0F / 60.0F), "Hours"));
                                enabled = false;
                            } else if (remaining >= 31536000) {
                                enabled = false;
                                value = null;
                            } else {
                                value = com.mimezo.tasks2.LocaleStrings.formatString("WillUnmuteIn", R.string.WillUnmuteIn,
                                        com.mimezo.tasks2.LocaleStrings.formatPluralString((int) Math.ceil(remaining / 60.0F / 60.0F / 24.0F), "Days"));
                                enabled = false;
                            }
                        } else {
                            // Without a timed mute, mode 0 with no stored entry follows
                            // isGlobalNotificationsEnabled. Mode 0 stored explicitly, or mode 1,
                            // means on. Any other mode, including 3 with muteUntil at
                            // Integer.MAX_VALUE, means off. When enabled and custom_ is set, the
                            // label becomes Custom.
                            if (notifyMode == 0) {
                                if (!hasOverride) {
                                    enabled = fragment.getNotificationsController().isGlobalNotificationsEnabled(dialogId, null);
                                } else {
                                    enabled = true;
                                }
                            } else if (notifyMode != 1) {
                                enabled = false;
                            } else {
                                enabled = true;
                            }
                            if (enabled && custom) {
                                value = com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsCustom, "NotificationsCustom");
                            } else if (enabled) {
                                value = com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsOn, "NotificationsOn");
                            } else {
                                value = com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsOff, "NotificationsOff");
                            }
                        }
                        // A null value arises only from the year-long mute case and falls back to
                        // the NotificationsOff text.
                        String valueText = value == null ? com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsOff, "NotificationsOff") : value;
                        String title = com.mimezo.tasks2.LocaleStrings.getString(R.string.Notifications, "Notifications");
                        notificationsCell.titleView.setText(title);
                        TextView valueView = notificationsCell.valueView;
                        valueView.setText(valueText);
                        com.mimezo.widgets.SwitchView switchView = notificationsCell.switchView;
                        switchView.setChecked(enabled, false);
                        // Visibility, line limits, ellipsis and padding of the value view are
                        // reapplied on every bind rather than trusted from creation.
                        valueView.setVisibility(0);
                        valueView.setLines(1);
                        valueView.setMaxLines(1);
                        valueView.setSingleLine(true);
                        valueView.setEllipsize(TextUtils.TruncateAt.END);
                        valueView.setPadding(0, 0, 0, 0);
                        switchView.setContentDescription(title);
                        notificationsCell.refresh();
                        return;
                    }
                }
            } else {
                // Colors are reset to the defaults before any branch, because the unblock, join
                // and report-location rows override the value color. Without this reset, a
                // recycled cell would keep red or blue text.
                com.mimezo.ui2.SettingsTextCell textCell = (com.mimezo.ui2.SettingsTextCell) itemView;
                textCell.setColors("app_onSurfaceVariant", "app_onBackground");
                if (position != fragment.sendMessageRow) {
                    if (position == fragment.unblockRow) {
                        textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.Unblock, "Unblock"), false);
                        textCell.setColors(null, "windowBackgroundWhiteRedText5");
                        return;
                    }
                    if (position != fragment.reportRow) {
                        if (position == fragment.joinRow) {
                            textCell.setColors(null, "windowBackgroundWhiteBlueText2");
                            if (com.mimezo.tasks2.ChatUtils.isMegagroup(ChatFragment.currentChatOf(fragment))) {
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileJoinGroup, "ProfileJoinGroup"), false);
                                return;
                            }
                            textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileJoinChannel, "ProfileJoinChannel"), false);
                            return;
                        }
                        // With chat info loaded, the count comes from
                        // ChannelFullInfo.participantsCount, or 0 for other info types or a null
                        // count. The label is Subscribers, BroadcastParticipants or Members
                        // depending on chat type. Without chat info, the label is picked by
                        // channel versus megagroup and no count is shown. The divider drops only
                        // just above membersSectionEndRow.
                        if (position == fragment.membersRow) {
                            if (ChatFragment.chatInfoOf(fragment) != null) {
                                com.mimezo.schema.ChatFullInfo fullInfo = ChatFragment.chatInfoOf(fragment).fullInfo;
                                Integer participantsCount;
                                int count;
                                if (fullInfo instanceof com.mimezo.schema.ChannelFullInfo && (participantsCount = ((com.mimezo.schema.ChannelFullInfo) fullInfo).participantsCount) != null) {
                                    count = participantsCount;
                                } else {
                                    count = 0;
                                }
                                if (com.mimezo.tasks2.ChatUtils.isSubscribersChannel(ChatFragment.currentChatOf(fragment))) {
                                    textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelSubscribers, "ChannelSubscribers"),
                                            String.format("%d", Integer.valueOf(count)),
                                            R.drawable.actions_viewmembers, position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                    return;
                                }
                                if (com.mimezo.tasks2.ChatUtils.isBroadcastList(ChatFragment.currentChatOf(fragment))) {
                                    textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.BroadcastParticipants, "BroadcastParticipants"),
                                            String.format("%d", Integer.valueOf(count)),
                                            R.drawable.actions_viewmembers, position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                    return;
                                }
                                textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelMembers, "ChannelMembers"),
                                        String.format("%d", Integer.valueOf(count)), R.drawable.actions_viewmembers,
                                        position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                return;
                            }
                            if (com.mimezo.tasks2.ChatUtils.isChannel(ChatFragment.currentChatOf(fragment)) && !com.mimezo.tasks2.ChatUtils.isMegagroup(ChatFragment.currentChatOf(fragment))) {
                                textCell.setTextAndIcon(R.drawable.actions_viewmembers,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelSubscribers, "ChannelSubscribers"),
                                        position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                return;
                            }
                            textCell.setTextAndIcon(R.drawable.actions_viewmembers,
                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelMembers, "ChannelMembers"),
                                    position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                            return;
                        }
                        if (position == fragment.subscribeRequestsRow) {
                            if (ChatFragment.chatInfoOf(fragment) != null) {
                                // The subscribe-requests row always shows the literal "-" as its
                                // value, and is filled only when chat info exists.
                                textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.SubscribeRequests, "SubscribeRequests"), "-",
                                        R.drawable.ic_add_default_24, position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                return;
                            }
                        } else {
                            if (position == fragment.administratorsRow) {
                                if (ChatFragment.chatInfoOf(fragment) != null) {
                                    com.mimezo.schema.ChatFullInfo fullInfo = ChatFragment.chatInfoOf(fragment).fullInfo;
                                    Integer adminsCount;
                                    int count;
                                    // Uses the same null-to-zero rule as the members count,
                                    // applied to adminsCount.
                                    if (fullInfo instanceof com.mimezo.schema.ChannelFullInfo && (adminsCount = ((com.mimezo.schema.ChannelFullInfo) fullInfo).adminsCount) != null) {
                                        count = adminsCount;
                                    } else {
                                        count = 0;
                                    }
                                    textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelAdministrators, "ChannelAdministrators"),
                                            String.format("%d", Integer.valueOf(count)), R.drawable.actions_addadmin,
                                            position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                    return;
                                }
                                textCell.setTextAndIcon(R.drawable.actions_addadmin,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelAdministrators, "ChannelAdministrators"),
                                        position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                return;
                            }
                            if (position == fragment.blockedUsersRow) {
                                if (ChatFragment.chatInfoOf(fragment) != null) {
                                    com.mimezo.schema.ChatFullInfo fullInfo = ChatFragment.chatInfoOf(fragment).fullInfo;
                                    Integer bannedCount;
                                    int banned;
                                    // The number shown is the larger of bannedCount and
                                    // kickedCount, each 0 when absent. For example, 3 banned and 5
                                    // kicked shows "5".
                                    if (fullInfo instanceof com.mimezo.schema.ChannelFullInfo && (bannedCount = ((com.mimezo.schema.ChannelFullInfo) fullInfo).bannedCount) != null) {
                                        banned = bannedCount;
                                    } else {
                                        banned = 0;
                                    }
                                    com.mimezo.schema.ChatFullInfo sameInfo = ChatFragment.chatInfoOf(fragment).fullInfo;
                                    Integer kickedCount;
                                    int kicked;
                                    if (sameInfo instanceof com.mimezo.schema.ChannelFullInfo && (kickedCount = ((com.mimezo.schema.ChannelFullInfo) sameInfo).kickedCount) != null) {
                                        kicked = kickedCount;
                                    } else {
                                        kicked = 0;
                                    }
                                    textCell.setTextAndValueAndIcon(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelBlacklist, "ChannelBlacklist"),
                                            String.format("%d", Integer.valueOf(Math.max(banned, kicked))),
                                            R.drawable.actions_removed, position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                    return;
                                }
                                textCell.setTextAndIcon(R.drawable.actions_removed,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelBlacklist, "ChannelBlacklist"),
                                        position != ChatFragment.membersSectionEndRowOf(fragment) - 1);
                                return;
                            }
                            if (position == fragment.addMemberRow) {
                                String key;
                                int resId;
                                // Broadcast lists use AddParticipant and other chats AddMember.
                                // The flag passed below is true only when no members-section end
                                // row exists.
                                if (com.mimezo.tasks2.ChatUtils.isBroadcastList(ChatFragment.currentChatOf(fragment))) {
                                    key = "AddParticipant";
                                    resId = R.string.AddParticipant;
                                } else {
                                    key = "AddMember";
                                    resId = R.string.AddMember;
                                }
                                textCell.setTextAndIcon(R.drawable.actions_addmember2, com.mimezo.tasks2.LocaleStrings.getString(resId, key),
                                        ChatFragment.membersSectionEndRowOf(fragment) == -1);
                                return;
                            }
                            if (position == fragment.sendLocationRow) {
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SendMessageLocation, "SendMessageLocation"), true);
                                return;
                            }
                            if (position == fragment.reportLocationRow) {
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ReportUserLocation, "ReportUserLocation"), false);
                                textCell.setColors(null, "windowBackgroundWhiteRedText5");
                                return;
                            }
                            if (position == fragment.languageRow) {
                                textCell.setTextAndIcon(R.drawable.ic_language_default_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.Language, "Language"), false);
                                return;
                            }
                            if (position == fragment.savedMessagesRow) {
                                textCell.setTextAndIcon(R.drawable.ic_save_2_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.SavedMessages, "SavedMessages"), true);
                                return;
                            }
                            if (position == fragment.contactsRow) {
                                textCell.setTextAndIcon(R.drawable.user_id_card, com.mimezo.tasks2.LocaleStrings.getString(R.string.Contacts, "Contacts"), false);
                                return;
                            }
                            if (position == fragment.notificationRow) {
                                textCell.setTextAndIcon(R.drawable.ic_notification_default_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsAndSounds, "NotificationsAndSounds"),
                                        true);
                                return;
                            }
                            if (position == fragment.privacyRow) {
                                textCell.setTextAndIcon(R.drawable.ic_lock_close_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.PrivacySettings, "PrivacySettings"), true);
                                return;
                            }
                            if (position == fragment.dataRow) {
                                textCell.setTextAndIcon(R.drawable.ic_external_storage_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.DataSettings, "DataSettings"), true);
                                return;
                            }
                            if (position == fragment.chatRow) {
                                textCell.setTextAndIcon(R.drawable.ic_palette_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ChatSettings, "ChatSettings"), true);
                                return;
                            }
                            if (position == fragment.stickersRow) {
                                textCell.setTextAndIcon(R.drawable.ic_sticker_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.StickersAndEmoji, "StickersAndEmoji"), true);
                                return;
                            }
                            if (position == fragment.filtersRow) {
                                textCell.setTextAndIcon(R.drawable.ic_folder_default_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.ChatFilters, "ChatFilters"), true);
                                return;
                            }
                            if (position == fragment.questionRow) {
                                textCell.setTextAndIcon(R.drawable.ic_support_default_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.AskAQuestion, "AskAQuestion"), true);
                                return;
                            }
                            if (position == fragment.termsRow) {
                                textCell.setTextAndIcon(R.drawable.ic_file_doc_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.TermsOfService, "TermsOfService"), true);
                                return;
                            }
                            if (position == fragment.policyRow) {
                                textCell.setTextAndIcon(R.drawable.ic_shield_default_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.PrivacyPolicy, "PrivacyPolicy"), true);
                                return;
                            }
                            if (position == fragment.faqRow) {
                                textCell.setTextAndIcon(R.drawable.ic_question_default_24,
                                        com.mimezo.tasks2.LocaleStrings.formatString("AppFeatures", R.string.AppFeatures, com.mimezo.tasks2.LocaleStrings.getAppName()),
                                        false);
                                return;
                            }
                            if (position == fragment.sendLogsRow) {
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugSendLogs, "DebugSendLogs"), true);
                                return;
                            }
                            if (position == fragment.sendLastLogsRow) {
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugSendLastLogs, "DebugSendLastLogs"), true);
                                return;
                            }
                            if (position == fragment.sendVoipLogsRow) {
                                textCell.setText("Send VoIP logs", true);
                                return;
                            }
                            if (position == fragment.sendNetworkLogsRow) {
                                textCell.setText("Send network logs", true);
                                return;
                            }
                            if (position == fragment.sendLastNetworkLogsRow) {
                                textCell.setText("Send last network logs", true);
                                return;
                            }
                            if (position == ChatFragment.clearLogsRowOf(fragment)) {
                                // Clear logs keeps its divider only when the switch-backend row
                                // exists.
                                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugClearLogs, "DebugClearLogs"),
                                        fragment.switchBackendRow != -1);
                                return;
                            }
                            if (position == fragment.switchBackendRow) {
                                textCell.setText("Switch Backend", false);
                                return;
                            }
                            if (position == ChatFragment.devicesRowOf(fragment)) {
                                textCell.setTextAndIcon(R.drawable.ic_devices_common_2_rounded_24,
                                        com.mimezo.tasks2.LocaleStrings.getString(R.string.Devices, "Devices"), true);
                                return;
                            }
                            // The camera animation is capped at frame 86 and restarted on every
                            // bind. The bound cell is then handed to the fragment through
                            // storeAvatarCell.
                            if (position == ChatFragment.setAvatarRowOf(fragment)) {
                                fragment.cameraAnimation.setEndFrame(86);
                                fragment.cameraAnimation.restart();
                                textCell.setTextAndAvatar(com.mimezo.tasks2.LocaleStrings.getString(R.string.SetProfilePhoto, "SetProfilePhoto"), fragment.cameraAnimation);
                                textCell.setColors("windowBackgroundWhiteBlueIcon", "windowBackgroundWhiteBlueButton");
                                textCell.getImageView().setPadding(0, 0, 0, com.mimezo.tasks2.AppUtils.dp(8.0F));
                                ChatFragment.storeAvatarCell(fragment, textCell);
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // The info header reads ReportChatDescription for a broadcast channel that has a
            // description row, and Info otherwise. The remaining headers each map to one fixed
            // string.
            com.mimezo.ui2.HeaderCell headerCell = (com.mimezo.ui2.HeaderCell) itemView;
            if (position == ChatFragment.infoHeaderRowOf(fragment)) {
                if (com.mimezo.tasks2.ChatUtils.isChannel(ChatFragment.currentChatOf(fragment)) && !com.mimezo.tasks2.ChatUtils.isMegagroup(ChatFragment.currentChatOf(fragment)) && fragment.descriptionRow != -1) {
                    headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ReportChatDescription, "ReportChatDescription"));
                    return;
                }
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.Info, "Info"));
                return;
            }
            if (position == ChatFragment.membersHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChannelMembers, "ChannelMembers"));
                return;
            }
            if (position == ChatFragment.settingsHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SETTINGS, "SETTINGS"));
                return;
            }
            if (position == fragment.accountsHeaderRow) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.Account, "Account"));
                return;
            }
            if (position == ChatFragment.userInfoHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.Info, "Info"));
                return;
            }
            if (position == ChatFragment.helpHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SettingsHelp, "SettingsHelp"));
                return;
            }
            if (position == ChatFragment.debugHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SettingsDebug, "SettingsDebug"));
                return;
            }
            if (position == ChatFragment.sharedContentHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfileSharedContent, "ProfileSharedContent"));
                return;
            }
            if (position == ChatFragment.callsHeaderRowOf(fragment)) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.CallsInfo, "CallsInfo"));
            }
        }
    }

    /**
     * Fills wallpaper rows for kind 3. View type 0 is one of three text actions, 3 is the reset
     * info text, and 2 is a grid row holding columnsCount wallpapers. For each grid slot it works
     * out whether the wallpaper matches the current selection and whether it is checked in action
     * mode.
     */
    private final void bindWallpaperItem(com.mimezo.k1.l1 holder, int position) {
        NotifySettings settings = (NotifySettings) source;
        int viewType = holder.f;
        View itemView = holder.a;
        if (viewType != 0) {
            if (viewType != 2) {
                if (viewType == 3) {
                    com.mimezo.ui2.InfoCell infoCell = (com.mimezo.ui2.InfoCell) itemView;
                    if (position == settings.resetInfoRow) {
                        infoCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ResetChatBackgroundsInfo, "ResetChatBackgroundsInfo"));
                        return;
                    }
                }
            } else {
                WallpaperRowCell rowCell = (WallpaperRowCell) itemView;
                ArrayList wallpapers = settings.wallpapers;
                // Each grid row starts at firstIndex = (position - wallpapersStartRow) * columns.
                // With 3 columns, the third grid row covers wallpapers 6, 7 and 8. Slots past the
                // end of the list get null, so the last row may be only partly filled.
                int row = position - settings.wallpapersStartRow;
                int columns = settings.columnsCount;
                int firstIndex = row * columns;
                // The second flag marks the first grid row, found by firstIndex being 0. The third
                // marks the last, wallpapersEndRow - 1.
                rowCell.setParams(columns, firstIndex == 0, position == settings.wallpapersEndRow - 1);
                for (int column = 0; column < settings.columnsCount; column++) {
                    int index = firstIndex + column;
                    Object wallpaper;
                    if (index < wallpapers.size()) {
                        wallpaper = wallpapers.get(index);
                    } else {
                        wallpaper = null;
                    }
                    Object selected;
                    long wallpaperId;
                    if (wallpaper instanceof WallPaperItem) {
                        WallPaperItem wallPaper = (WallPaperItem) wallpaper;
                        String slug = wallPaper.slug;
                        WallPaperSettings wallSettings = wallPaper.settings;
                        // A server wallpaper needs its slug to equal selectedSlug. It is then
                        // selected when it has no settings, or when its four normalized colors all
                        // equal the selected ones and one more test passes. Any of these will do:
                        // selectedGradient1 is 0, selectedGradient2 is not 0, selectedRotation
                        // equals getPatternColor of its rotation, it is not a pattern, or its
                        // intensity divided by 100 and passed through intensityValue lies within
                        // 0.001 of selectedIntensity.
                        selected = settings.selectedSlug.equals(slug) && (!settings.selectedSlug.equals(slug) || wallSettings == null || settings.selectedColor
                                == com.mimezo.ui.ThemeState.normalizeColor(com.mimezo.util.Unbox.intValue(wallSettings.backgroundColor))
                                && settings.selectedGradient1 == com.mimezo.ui.ThemeState.normalizeColor(com.mimezo.util.Unbox.intValue(wallSettings.secondColor))
                                && settings.selectedGradient2 == com.mimezo.ui.ThemeState.normalizeColor(com.mimezo.util.Unbox.intValue(wallSettings.thirdColor))
                                && settings.selectedGradient3 == com.mimezo.ui.ThemeState.normalizeColor(com.mimezo.util.Unbox.intValue(wallSettings.fourthColor)) && (settings.selectedGradient1 == 0 || settings.selectedGradient2 != 0
                                || settings.selectedRotation == com.mimezo.tasks2.AppUtils.getPatternColor(com.mimezo.util.Unbox.intValue(wallSettings.rotation), false) || !wallPaper.pattern
                                || !(Math.abs(com.mimezo.ui.ThemeState.intensityValue(com.mimezo.util.Unbox.intValue(wallSettings.intensity) / 100.0F) - settings.selectedIntensity) > 0.001F)))
                                ? wallPaper : null;
                        // This id is the key looked up in selectedItems for the action-mode check
                        // below.
                        wallpaperId = wallPaper.id;
                    } else {
                        // An item of type LockedChatFragment is matched by its color fields rather
                        // than by server settings. Its id stays 0 unless a parent wallpaper
                        // supplies one.
                        boolean isColor = wallpaper instanceof LockedChatFragment;
                        wallpaperId = 0L;
                        if (isColor) {
                            LockedChatFragment colorWallpaper = (LockedChatFragment) wallpaper;
                            String slug = colorWallpaper.slug;
                            // A slug equal to the literal "d" is selected as soon as selectedSlug
                            // matches it. Otherwise the item needs the same color and three
                            // gradient colors, and the same rotation when selectedGradient1 is
                            // non-zero. It also needs a non-null slug and selectedSlug equal to
                            // the literal "c".
                            if (!"d".equals(slug) || !settings.selectedSlug.equals(slug)) {
                                if (colorWallpaper.color == settings.selectedColor) {
                                    int gradient1 = colorWallpaper.gradientColor1;
                                    int selectedGradient1 = settings.selectedGradient1;
                                    if (gradient1 == selectedGradient1 && colorWallpaper.gradientColor2 == settings.selectedGradient2 && colorWallpaper.gradientColor3 == settings.selectedGradient3 && (selectedGradient1 == 0 || colorWallpaper.gradientRotation == settings.selectedRotation)
                                            && "c".equals(settings.selectedSlug) && slug != null) {
                                        selected = wallpaper;
                                    } else {
                                        selected = null;
                                    }
                                } else {
                                    selected = null;
                                }
                            } else {
                                selected = wallpaper;
                            }
                            // Without a parent wallpaper the id stays 0, so every such item looks
                            // up the same key 0 in selectedItems.
                            WallPaperItem parentWallpaper = colorWallpaper.parentWallpaper;
                            if (parentWallpaper != null) {
                                wallpaperId = parentWallpaper.id;
                            }
                        } else if (wallpaper instanceof FileSet) {
                            FileSet file = (FileSet) wallpaper;
                            // A FileSet is selected when its path string equals selectedSlug.
                            if (settings.selectedSlug.equals(file.path)) {
                                selected = wallpaper;
                            } else {
                                selected = null;
                            }
                        } else {
                            selected = null;
                        }
                    }
                    rowCell.setWallpaper(settings.currentType, wallpaper, selected, column);
                    // Outside action mode every slot is unchecked. Inside it, a slot is checked
                    // when selectedItems contains its id. The third argument is false while
                    // settings.scrolling is true.
                    if (settings.actionBar.isActionModeShown()) {
                        rowCell.setChecked(column, settings.selectedItems.indexOfKey(wallpaperId) >= 0, !settings.scrolling);
                    } else {
                        rowCell.setChecked(column, false, !settings.scrolling);
                    }
                }
            }
        } else {
            com.mimezo.ui2.TextSettingsCell textCell = (com.mimezo.ui2.TextSettingsCell) itemView;
            if (position == settings.galleryRow) {
                textCell.setTextAndIcon(R.drawable.twl_image_rounded, com.mimezo.tasks2.LocaleStrings.getString(R.string.SelectFromGallery, "SelectFromGallery"),
                        true);
                return;
            }
            if (position == settings.setColorRow) {
                textCell.setTextAndIcon(R.drawable.menu_palette, com.mimezo.tasks2.LocaleStrings.getString(R.string.SetColor, "SetColor"), false);
                return;
            }
            if (position == settings.resetRow) {
                textCell.setTextAndIcon(R.drawable.twl_reset, com.mimezo.tasks2.LocaleStrings.getString(R.string.ResetChatBackgrounds, "ResetChatBackgrounds"),
                        false);
            }
        }
    }

    /**
     * Fills the calls debug menu for kind 4. Headers are type 0, switches type 1 and the two
     * version rows type 3. Each switch shows one SharedSettings flag as it stands at bind time.
     */
    private final void bindCallsDebugItem(com.mimezo.k1.l1 holder, int position) {
        com.mimezo.debug.CallsDebugFragment fragment = (com.mimezo.debug.CallsDebugFragment) source;
        int viewType = holder.f;
        View itemView = holder.a;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 3) {
                    com.mimezo.ui2.DetailCell detailCell = (com.mimezo.ui2.DetailCell) itemView;
                    if (position == fragment.callsVersionRow) {
                        // An empty calls-version string is shown as Default; an empty forced
                        // version below is shown as DebugNotSet.
                        String value = TextUtils.isEmpty(com.mimezo.tasks2.SharedSettings.callsVersion)
                                ? com.mimezo.tasks2.LocaleStrings.getString(R.string.Default, "Default") : com.mimezo.tasks2.SharedSettings.callsVersion;
                        detailCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuCallsVersions, "DebugMenuCallsVersions"), value, true);
                        detailCell.setIcon(R.drawable.lanlerex_bug);
                        return;
                    }
                    if (position == fragment.forceVersionRow) {
                        String value = TextUtils.isEmpty(com.mimezo.tasks2.SharedSettings.forcedCallsVersion)
                                ? com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugNotSet, "DebugNotSet") : com.mimezo.tasks2.SharedSettings.forcedCallsVersion;
                        detailCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuCallsForceVersion, "DebugMenuCallsForceVersion"), value,
                                true);
                        detailCell.setIcon(R.drawable.msg_calls_pin);
                        return;
                    }
                }
            } else {
                com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) itemView;
                if (position != fragment.extraSwitchRow) {
                    if (position == fragment.lowResolutionRow) {
                        checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuGroupCallsForceLowResolution,
                                "DebugMenuGroupCallsForceLowResolution"), com.mimezo.tasks2.SharedSettings.forceLowResolution, true);
                        return;
                    }
                    if (position == fragment.disableP2pRow) {
                        checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuDisableP2P, "DebugMenuDisableP2P"),
                                com.mimezo.tasks2.SharedSettings.disableP2P, true);
                        return;
                    }
                    if (position == fragment.forceTcpRow) {
                        checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuForceTcp, "DebugMenuForceTcp"), com.mimezo.tasks2.SharedSettings.forceTcp,
                                true);
                        return;
                    }
                    if (position == fragment.connectionServiceRow) {
                        checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuUseConnectionManager, "DebugMenuUseConnectionManager"),
                                com.mimezo.tasks2.SharedSettings.useConnectionService, false);
                        return;
                    }
                    if (position == fragment.embeddedCodecsRow) {
                        checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuEmbeddedCodecs, "DebugMenuEmbeddedCodecs"),
                                com.mimezo.tasks2.SharedSettings.embeddedCodecs, true);
                        return;
                    }
                    if (position == fragment.vp8Row) {
                        checkCell.setTextAndCheck("VP8", com.mimezo.tasks2.SharedSettings.vp8Enabled, true);
                        return;
                    }
                    if (position == fragment.vp9Row) {
                        checkCell.setTextAndCheck("VP9", com.mimezo.tasks2.SharedSettings.vp9Enabled, true);
                        return;
                    }
                    if (position == fragment.h264Row) {
                        checkCell.setTextAndCheck("H264", com.mimezo.tasks2.SharedSettings.h264Enabled, true);
                        return;
                    }
                    if (position == fragment.h265Row) {
                        checkCell.setTextAndCheck("H265", com.mimezo.tasks2.SharedSettings.h265Enabled, false);
                        return;
                    }
                }
            }
        } else {
            com.mimezo.ui2.SectionHeaderCell headerCell = (com.mimezo.ui2.SectionHeaderCell) itemView;
            if (position == fragment.basicHeaderRow) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuSectionBasicSettings, "DebugMenuSectionBasicSettings"));
                return;
            }
            if (position == fragment.codecsHeaderRow) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuCodecs, "DebugMenuCodecs"));
                return;
            }
            // Position 0 is always a header for this kind, because h maps it to type 0. It gets
            // the group-calls section title.
            if (position == 0) {
                headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuSectionGroupCallsSettings,
                        "DebugMenuSectionGroupCallsSettings"));
            }
        }
    }

    /**
     * Fills the general debug menu for kind 6. Type 0 rows are plain actions whose text is picked
     * by position. Any other type is a switch showing a SharedSettings flag.
     */
    private final void bindDebugItem(com.mimezo.k1.l1 holder, int position) {
        com.mimezo.debug.GeneralDebugFragment fragment = (com.mimezo.debug.GeneralDebugFragment) source;
        int viewType = holder.f;
        View itemView = holder.a;
        if (viewType != 0) {
            com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) itemView;
            if (position == fragment.enableCameraRow) {
                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuEnableCamera, "DebugMenuEnableCamera"), com.mimezo.tasks2.SharedSettings.enableCamera,
                        true);
                return;
            }
            if (position == fragment.pauseMusicRow) {
                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuEnablePauseMusic, "DebugMenuEnablePauseMusic"),
                        com.mimezo.tasks2.SharedSettings.pauseMusic, true);
                return;
            }
            if (position == fragment.statusBarRow) {
                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuShowStatusBarBackground, "DebugMenuShowStatusBarBackground"),
                        com.mimezo.tasks2.SharedSettings.statusBarBackground, true);
                return;
            }
            if (position == fragment.searchTabsRow) {
                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuShowTabsOnDialogsSearch, "DebugMenuShowTabsOnDialogsSearch"),
                        com.mimezo.tasks2.SharedSettings.tabsOnSearch, false);
                return;
            }
        } else {
            com.mimezo.ui2.TextSettingsCell textCell = (com.mimezo.ui2.TextSettingsCell) itemView;
            // Position 0 is fixed as the simulate-update-reset action instead of being read from a
            // fragment field.
            if (position == 0) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuSimulateUpdateResetState,
                        "DebugMenuSimulateUpdateResetState"), true);
                return;
            }
            if (position == fragment.importContactsRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuImportContacts, "DebugMenuImportContacts"), true);
                return;
            }
            if (position == fragment.reloadContactsRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuReloadContacts, "DebugMenuReloadContacts"), true);
                return;
            }
            if (position == fragment.resetContactsRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuResetContacts, "DebugMenuResetContacts"), true);
                return;
            }
            if (position == fragment.resetDialogsRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuResetDialogs, "DebugMenuResetDialogs"), true);
                return;
            }
            if (position == fragment.clearMediaCacheRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuClearMediaCache, "DebugMenuClearMediaCache"), true);
                return;
            }
            if (position == fragment.readAllRow) {
                textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuReadAllDialogs, "DebugMenuReadAllDialogs"), true);
            }
        }
    }

    /**
     * Binds one action button for kind 7. The drawable and text are rebuilt only when the item
     * differs from the cell's currentItem in id, text, icon or animation. When the same item is
     * bound again, or the item is null, the code instead stops the icon's animation and rewinds it
     * to frame 0.
     */
    private final void bindActionItem(com.mimezo.k1.l1 holder, int position) {
        com.mimezo.ui2.ActionItem item = (com.mimezo.ui2.ActionItem) ((ArrayList) items).get(position);
        com.mimezo.ui2.ActionButtonView container = (com.mimezo.ui2.ActionButtonView) holder.a;
        com.mimezo.ui2.ActionButtonsView provider = container.parentView;
        Refreshable refreshable = container.iconView;
        if (item != null) {
            int icon = item.icon;
            String text = item.text;
            int animation = item.animation;
            com.mimezo.ui2.ActionItem current = container.currentItem;
            // Objects.equals compares the texts, so a null text on either side does not throw.
            if (current == null || item.id != current.id || !Objects.equals(text, current.text) || icon != current.icon || animation != current.animation) {
                container.currentItem = item;
                Drawable drawable;
                if (animation != 0) {
                    // A non-zero animation builds an animated drawable from that raw resource at
                    // 24 by 24 dp. It loops, takes the themed onSurface color on layers matching
                    // "*.**", and starts at once.
                    ChangeEvent lottie = new ChangeEvent(item.animation, com.mimezo.helpers.Shortcuts.rawKey(animation, ""), com.mimezo.tasks2.AppUtils.dp(24.0F),
                            com.mimezo.tasks2.AppUtils.dp(24.0F), true, null);
                    drawable = lottie;
                    lottie.autoRepeat = true;
                    lottie.setLayerColor(provider.getThemedColor("app_onSurface"), "*.**");
                    lottie.start();
                } else {
                    // Static icons come from the resource id and are tinted with SRC_IN. That
                    // keeps the icon's shape and replaces its color with the themed onSurface
                    // color.
                    drawable = container.getContext().getDrawable(icon);
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(provider.getThemedColor("app_onSurface"), PorterDuff.Mode.SRC_IN));
                    }
                }
                // Animated drawables go to the icon view through setAnimation and static ones
                // through setImageDrawable.
                if (drawable != null) {
                    if (drawable instanceof ChangeEvent) {
                        refreshable.setAnimation((ChangeEvent) drawable);
                    } else {
                        refreshable.setImageDrawable(drawable);
                    }
                }
                container.textView.setTextAnimated(text, false);
                return;
            }
        }
        // Reached for a null or unchanged item. currentItem is still written, so the next
        // comparison uses this item.
        container.currentItem = item;
        if (refreshable != null) {
            ChangeEvent animated = refreshable.animatedDrawable;
            if (animated != null) {
                refreshable.stopAnimation();
                animated.setCurrentFrame(0);
            }
        }
    }

    /**
     * Binds one holder at a position. Kinds 0, 3, 4, 6 and 7 delegate to the helpers above, and
     * kinds 1, 2 and 5 are bound inline. Any other kind is treated as a group-call participant
     * row.
     */
    @Override
    public final void G(com.mimezo.k1.l1 holder, int position) {
        int mode = this.kind;
        // Only the auto-night row of kind 2 assigns this. When a night type is selected but
        // currentNightTheme is null, it stays empty, and the row shows the type label followed by
        // one space.
        String themeName = "";
        Object owner = source;
        switch (mode) {
            case 0:
                bindProfileItem(holder, position);
                return;
            case 1:
                {
                    // Kind 1 shows settings for one dialog. Every value comes from
                    // notifyPreferences under keys suffixed with the dialog id.
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) owner;
                    long dialogId = fragment.dialogId;
                    int viewType = holder.f;
                    View view = holder.a;
                    switch (viewType) {
                        case 0:
                            {
                                com.mimezo.ui2.SectionHeaderCell headerCell = (com.mimezo.ui2.SectionHeaderCell) view;
                                // The four headers are checked in order, and a type-0 position
                                // matching none of them keeps its old text.
                                if (position == fragment.generalHeaderRow) {
                                    headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.General, "General"));
                                    break;
                                }
                                if (position == fragment.popupHeaderRow) {
                                    headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ProfilePopupNotification,
                                            "ProfilePopupNotification"));
                                    break;
                                }
                                if (position == fragment.ledHeaderRow) {
                                    headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsLed, "NotificationsLed"));
                                    break;
                                }
                                if (position == fragment.callsHeaderRow) {
                                    headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.VoipNotificationSettings,
                                            "VoipNotificationSettings"));
                                }
                                break;
                            }
                        case 1:
                            {
                                com.mimezo.ui2.TextSettingsCell textCell = (com.mimezo.ui2.TextSettingsCell) view;
                                SharedPreferences preferences = com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).notifyPreferences;
                                // An unset sound shows the localized default. The stored marker
                                // "NoSound" is replaced by its localized label, and any other
                                // stored string is shown as is. The ringtone row below works the
                                // same way.
                                if (position == fragment.soundRow) {
                                    String value = preferences.getString("sound_" + dialogId,
                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.SoundDefault, "SoundDefault"));
                                    String text = value.equals("NoSound")
                                            ? com.mimezo.tasks2.LocaleStrings.getString(R.string.NoSound, "NoSound") : value;
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Sound, "Sound"), text, true);
                                    break;
                                }
                                if (position == fragment.ringtoneRow) {
                                    String value = preferences.getString("ringtone_" + dialogId,
                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.DefaultRingtone, "DefaultRingtone"));
                                    String text = value.equals("NoSound")
                                            ? com.mimezo.tasks2.LocaleStrings.getString(R.string.NoSound, "NoSound") : value;
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.VoipSettingsRingtone, "VoipSettingsRingtone"), text,
                                            false);
                                    break;
                                }
                                if (position == fragment.vibrateRow) {
                                    // Vibrate values 0 and 4 both read as default, 1 as short, 2
                                    // as disabled and 3 as long; any other value leaves the cell
                                    // unchanged. The divider stays only when a smart or priority
                                    // row exists.
                                    int value = preferences.getInt("vibrate_" + dialogId, 0);
                                    boolean divider = fragment.smartRow != -1 || fragment.priorityRow != -1;
                                    if (value != 0 && value != 4) {
                                        if (value == 1) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.Short, "Short"), divider);
                                            break;
                                        }
                                        if (value == 2) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.VibrationDisabled, "VibrationDisabled"),
                                                    divider);
                                            break;
                                        }
                                        if (value == 3) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.Long, "Long"), divider);
                                        }
                                        break;
                                    }
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.VibrationDefault, "VibrationDefault"), divider);
                                    break;
                                }
                                int priorityRow = fragment.priorityRow;
                                if (position == priorityRow) {
                                    // Priority defaults to 3, the settings-controlled label. 0 is
                                    // high, 1 and 2 are both urgent, 4 is low and 5 is medium;
                                    // other values leave the cell unchanged. This row never has a
                                    // divider.
                                    int value = preferences.getInt("priority_" + dialogId, 3);
                                    if (value == 0) {
                                        textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsImportance,
                                                "NotificationsImportance"),
                                                com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsPriorityHigh,
                                                "NotificationsPriorityHigh"), false);
                                        break;
                                    }
                                    if (value != 1 && value != 2) {
                                        if (value == 3) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsImportance,
                                                    "NotificationsImportance"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsPrioritySettings,
                                                    "NotificationsPrioritySettings"), false);
                                            break;
                                        }
                                        if (value == 4) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsImportance,
                                                    "NotificationsImportance"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsPriorityLow,
                                                    "NotificationsPriorityLow"), false);
                                            break;
                                        }
                                        if (value == 5) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsImportance,
                                                    "NotificationsImportance"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsPriorityMedium,
                                                    "NotificationsPriorityMedium"), false);
                                        }
                                        break;
                                    }
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsImportance,
                                            "NotificationsImportance"),
                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsPriorityUrgent,
                                            "NotificationsPriorityUrgent"), false);
                                    break;
                                }
                                if (position == fragment.smartRow) {
                                    boolean divider = priorityRow != -1;
                                    // Smart notifications default to 2 messages and 180 seconds,
                                    // and a max count of 0 reads as disabled. Otherwise the delay
                                    // is shown in whole minutes, rounded down: the defaults give 2
                                    // over 3 minutes, and 150 seconds would show 2 minutes.
                                    int maxCount = preferences.getInt("smart_max_count_" + dialogId, 2);
                                    int delay = preferences.getInt("smart_delay_" + dialogId, 180);
                                    if (maxCount == 0) {
                                        textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.SmartNotifications, "SmartNotifications"),
                                                com.mimezo.tasks2.LocaleStrings.getString(R.string.SmartNotificationsDisabled,
                                                "SmartNotificationsDisabled"), divider);
                                        break;
                                    }
                                    String minutes = com.mimezo.tasks2.LocaleStrings.formatPluralString(delay / 60, "Minutes");
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.SmartNotifications, "SmartNotifications"),
                                            com.mimezo.tasks2.LocaleStrings.formatStringArgs("SmartNotificationsInfo",
                                            R.string.SmartNotificationsInfo, 0, maxCount, minutes), divider);
                                    break;
                                }
                                if (position == fragment.callsVibrateRow) {
                                    // Calls vibration uses the same value mapping as message
                                    // vibration, but always keeps its divider.
                                    int value = preferences.getInt("calls_vibrate_" + dialogId, 0);
                                    if (value != 0 && value != 4) {
                                        if (value == 1) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.Short, "Short"), true);
                                            break;
                                        }
                                        if (value == 2) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.VibrationDisabled, "VibrationDisabled"),
                                                    true);
                                            break;
                                        }
                                        if (value == 3) {
                                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.Long, "Long"), true);
                                        }
                                        break;
                                    }
                                    textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.Vibrate, "Vibrate"),
                                            com.mimezo.tasks2.LocaleStrings.getString(R.string.VibrationDefault, "VibrationDefault"), true);
                                }
                                break;
                            }
                        case 2:
                            {
                                com.mimezo.ui2.InfoCell infoCell = (com.mimezo.ui2.InfoCell) view;
                                if (position == fragment.popupInfoRow) {
                                    infoCell.setText(com.mimezo.tasks2.LocaleStrings.formatStringArgs("ProfilePopupNotificationInfo",
                                            R.string.ProfilePopupNotificationInfo, 0, com.mimezo.tasks2.LocaleStrings.getAppName()));
                                    break;
                                }
                                if (position == fragment.ledInfoRow) {
                                    infoCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsLedInfo, "NotificationsLedInfo"));
                                    break;
                                }
                                if (position == fragment.priorityInfoRow) {
                                    // Without a priority row, the info under it is set to an empty
                                    // string instead of being left with old text.
                                    if (fragment.priorityRow == -1) {
                                        infoCell.setText("");
                                        break;
                                    }
                                    infoCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.PriorityInfo, "PriorityInfo"));
                                    break;
                                }
                                if (position == fragment.customInfoRow) {
                                    infoCell.setText(null);
                                    break;
                                }
                                if (position == fragment.ringtoneInfoRow) {
                                    infoCell.setText(com.mimezo.tasks2.LocaleStrings.formatStringArgs("VoipRingtoneInfo", R.string.VoipRingtoneInfo, 0,
                                            com.mimezo.tasks2.LocaleStrings.getAppName()));
                                }
                                break;
                            }
                        case 3:
                            {
                                com.mimezo.ui2.ColorCell colorCell = (com.mimezo.ui2.ColorCell) view;
                                SharedPreferences preferences = com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).notifyPreferences;
                                int color;
                                // The LED color is looked up in order: the dialog's own color_
                                // entry, then GroupLed for group dialogs or MessagesLed for
                                // others. Each lookup uses the same fallback literal.
                                if (preferences.contains("color_" + dialogId)) {
                                    color = preferences.getInt("color_" + dialogId, -16776961);
                                } else if (com.mimezo.tasks2.ChatUtils.isGroupDialog(dialogId)) {
                                    color = preferences.getInt("GroupLed", -16776961);
                                } else {
                                    color = preferences.getInt("MessagesLed", -16776961);
                                }
                                String colorName = com.mimezo.tasks2.LocaleStrings.getString(R.string.Default, "Default");
                                int index = 0;
                                // The color is searched for in the first nine entries of
                                // ColorCell.colors. On a match, the stored value becomes
                                // colorsToSave and the name becomes getColorNames, both at the
                                // same index. With no match, the raw color stays and the name
                                // remains Default. The fixed bound of 9 assumes those arrays hold
                                // at least nine entries.
                                while (true) {
                                    int[] colors = com.mimezo.ui2.ColorCell.colors;
                                    if (index >= 9) {
                                        break;
                                    }
                                    if (colors[index] == color) {
                                        color = com.mimezo.ui2.ColorCell.colorsToSave[index];
                                        colorName = com.mimezo.ui2.ColorCell.getColorNames()[index];
                                        break;
                                    }
                                    index++;
                                }
                                colorCell.textView.setText(colorName);
                                colorCell.needDivider = false;
                                colorCell.currentColor = color;
                                // A zero color turns drawing off for the cell.
                                colorCell.setWillNotDraw(color == 0);
                                colorCell.invalidate();
                                break;
                            }
                        case 4:
                            {
                                com.mimezo.ui2.RadioCell radioCell = (com.mimezo.ui2.RadioCell) view;
                                SharedPreferences preferences = com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).notifyPreferences;
                                // A stored 0 means inherit. The global popupGroup or popupAll
                                // flag, picked by dialog type, becomes 1 when non-zero and 2
                                // otherwise. The radio tags 1 and 2 carry the same values, so the
                                // checked row is the one whose tag equals popup.
                                int popup = preferences.getInt("popup_" + dialogId, 0);
                                if (popup == 0) {
                                    if (preferences.getInt(com.mimezo.tasks2.ChatUtils.isGroupDialog(dialogId) ? "popupGroup" : "popupAll", 0) != 0) {
                                        popup = 1;
                                    } else {
                                        popup = 2;
                                    }
                                }
                                if (position == fragment.popupEnabledRow) {
                                    radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.PopupEnabled, "PopupEnabled"), popup == 1, true);
                                    radioCell.setTag(Integer.valueOf(1));
                                    break;
                                }
                                if (position == fragment.popupDisabledRow) {
                                    radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.PopupDisabled, "PopupDisabled"), popup == 2, false);
                                    radioCell.setTag(Integer.valueOf(2));
                                }
                                break;
                            }
                        case 5:
                            {
                                com.mimezo.ui2.CheckBoxCell checkBoxCell = (com.mimezo.ui2.CheckBoxCell) view;
                                String text = com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsEnableCustom,
                                        "NotificationsEnableCustom");
                                checkBoxCell.textView.setText(text);
                                // Checked only when customEnabled and notificationsEnabled both
                                // hold.
                                checkBoxCell.setChecked(fragment.customEnabled && fragment.notificationsEnabled, false);
                                break;
                            }
                        case 6:
                            ((com.mimezo.ui2.DialogInfoCell) view)
                                    .setObject(com.mimezo.tasks2.ChatUtils.isUserDialog(dialogId) ? com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).getUser(Long.valueOf(dialogId))
                                    : com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).getChat(Long.valueOf(-dialogId)));
                            break;
                        case 8:
                            {
                                com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) view;
                                SharedPreferences preferences = com.mimezo.tasks2.AccountController.getInstance(fragment.currentAccount).notifyPreferences;
                                if (position == fragment.enableRow) {
                                    checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.Notifications, "Notifications"), fragment.notificationsEnabled, true);
                                    break;
                                }
                                if (position == fragment.previewRow) {
                                    checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.MessagePreview, "MessagePreview"),
                                            preferences.getBoolean("content_preview_" + dialogId, true), true);
                                    break;
                                }
                                if (position == fragment.ledEnableRow) {
                                    checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.NotificationsLedColor, "NotificationsLedColor"),
                                            fragment.ledEnabled, true);
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2 fills theme and chat settings rows, reading most values from
                    // ThemeState and SharedSettings statics at bind time.
                    ThemeSettingsFragment fragment = (ThemeSettingsFragment) owner;
                    String[] swipeOptions = fragment.swipeOptionNames;
                    int viewType = holder.f;
                    View view = holder.a;
                    if (viewType == 1) {
                        com.mimezo.ui2.TextSettingsCell textCell = (com.mimezo.ui2.TextSettingsCell) view;
                        if (position == fragment.scheduleFromRow) {
                            // Auto-night times are minutes after midnight. 1350 gives hours 22 and
                            // 1350 - 1320 = 30 minutes, shown as "22:30"; the zero padding gives
                            // "07:05" for 425.
                            int time = com.mimezo.ui.ThemeState.autoNightStart;
                            int hours = time / 60;
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightFrom, "AutoNightFrom"),
                                    String.format("%02d:%02d", Integer.valueOf(hours), Integer.valueOf(time - hours * 60)),
                                    true);
                        } else if (position == fragment.scheduleToRow) {
                            int time = com.mimezo.ui.ThemeState.autoNightEnd;
                            int hours = time / 60;
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightTo, "AutoNightTo"),
                                    String.format("%02d:%02d", Integer.valueOf(hours), Integer.valueOf(time - hours * 60)),
                                    false);
                        } else if (position == fragment.updateLocationRow) {
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightUpdateLocation, "AutoNightUpdateLocation"),
                                    com.mimezo.ui.ThemeState.autoNightCity, false);
                        } else if (position == fragment.contactsSortRow) {
                            // Sort order 0 is default, 1 is first name and any other value is last
                            // name.
                            int sort = com.mimezo.tasks2.AccountController.getGlobalPreferences().getInt("sortContactsBy", 0);
                            String value = sort == 0 ? com.mimezo.tasks2.LocaleStrings.getString(R.string.Default, "Default")
                                    : sort == 1 ? com.mimezo.tasks2.LocaleStrings.getString(R.string.SortFirstName, "FirstName")
                                    : com.mimezo.tasks2.LocaleStrings.getString(R.string.SortLastName, "LastName");
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.SortBy, "SortBy"), value, true);
                        } else if (position == fragment.contactsReimportRow) {
                            textCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ImportContacts, "ImportContacts"), true);
                        } else if (position == fragment.distanceRow) {
                            // Units 0 mean automatic, 1 kilometres and any other value miles.
                            int units = com.mimezo.tasks2.SharedSettings.distanceSystemType;
                            String value = units == 0
                                    ? com.mimezo.tasks2.LocaleStrings.getString(R.string.DistanceUnitsAutomatic, "DistanceUnitsAutomatic")
                                    : units == 1
                                    ? com.mimezo.tasks2.LocaleStrings.getString(R.string.DistanceUnitsKilometers, "DistanceUnitsKilometers")
                                    : com.mimezo.tasks2.LocaleStrings.getString(R.string.DistanceUnitsMiles, "DistanceUnitsMiles");
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.DistanceUnits, "DistanceUnits"), value, false);
                        } else if (position == fragment.swipeRightRow) {
                            // The stored swipe action is used directly as an index into
                            // swipeOptionNames, so it must lie within that array. The left-swipe
                            // row below follows the same rule.
                            int action = com.mimezo.tasks2.SharedSettings.getSwipeRightAction(fragment.currentAccount);
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.SwipeToRightSettingsTitle, "SwipeToRightSettingsTitle"),
                                    swipeOptions[action], true);
                        } else if (position == fragment.swipeLeftRow) {
                            int action = com.mimezo.tasks2.SharedSettings.getSwipeLeftAction(fragment.currentAccount);
                            textCell.setTextAndValue(com.mimezo.tasks2.LocaleStrings.getString(R.string.SwipeToLeftSettingsTitle, "SwipeToLeftSettingsTitle"),
                                    swipeOptions[action], false);
                        }
                    } else if (viewType == 2) {
                        com.mimezo.ui2.InfoCell infoCell = (com.mimezo.ui2.InfoCell) view;
                        if (position == fragment.brightnessInfoRow) {
                            // Brightness is a fraction multiplied by 100 and truncated, so 0.256
                            // shows 25.
                            infoCell.setText(com.mimezo.tasks2.LocaleStrings.formatStringArgs("AutoNightBrightnessInfo", R.string.AutoNightBrightnessInfo, 0,
                                    (int) (com.mimezo.ui.ThemeState.autoNightBrightness * 100.0F)));
                        } else if (position == fragment.locationInfoRow) {
                            infoCell.setText(ThemeSettingsFragment.currentLocationText());
                        }
                    } else if (viewType == 4) {
                        com.mimezo.ui2.RadioCell radioCell = (com.mimezo.ui2.RadioCell) view;
                        if (position == fragment.nightDisabledRow) {
                            // Each radio row is checked when selectedAutoNightType equals its own
                            // number, 0 to 3. The adaptive row keeps a divider only when the
                            // system-default row exists.
                            radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightDisabled, "AutoNightDisabled"),
                                    com.mimezo.ui.ThemeState.selectedAutoNightType == 0, true);
                        } else if (position == fragment.nightScheduledRow) {
                            radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightScheduled, "AutoNightScheduled"),
                                    com.mimezo.ui.ThemeState.selectedAutoNightType == 1, true);
                        } else if (position == fragment.nightAutomaticRow) {
                            radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightAdaptive, "AutoNightAdaptive"),
                                    com.mimezo.ui.ThemeState.selectedAutoNightType == 2, fragment.nightSystemDefaultRow != -1);
                        } else if (position == fragment.nightSystemDefaultRow) {
                            radioCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightSystemDefault, "AutoNightSystemDefault"),
                                    com.mimezo.ui.ThemeState.selectedAutoNightType == 3, false);
                        }
                    } else if (viewType == 5) {
                        com.mimezo.ui2.SectionHeaderCell headerCell = (com.mimezo.ui2.SectionHeaderCell) view;
                        if (position == fragment.scheduleHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightSchedule, "AutoNightSchedule"));
                        } else if (position == fragment.brightnessHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightBrightness, "AutoNightBrightness"));
                        } else if (position == fragment.settingsHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SETTINGS, "SETTINGS"));
                        } else if (position == fragment.chatListHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChatList, "ChatList"));
                        } else if (position == fragment.swipeHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChatListSwipeGesture, "ChatListSwipeGesture"));
                        } else if (position == fragment.themeHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.SelectTheme, "SelectTheme"));
                        } else if (position == fragment.nightModeHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightModeHeader, "AutoNightModeHeader"));
                        }
                    } else if (viewType == 6) {
                        BrightnessCell brightnessCell = (BrightnessCell) view;
                        float brightness = com.mimezo.ui.ThemeState.autoNightBrightness;
                        brightnessCell.slider.setValue(brightness, false);
                    } else if (viewType == 7) {
                        com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) view;
                        if (position == fragment.autoNightLocationRow) {
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightLocation,
                                    "AutoNightLocation"), com.mimezo.ui.ThemeState.autoNightByLocation, true);
                        } else if (position == fragment.animationsRow) {
                            SharedPreferences preferences = com.mimezo.tasks2.AccountController.getGlobalPreferences();
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.EnableAnimations, "EnableAnimations"),
                                    preferences.getBoolean("view_animations", true), true);
                        } else if (position == fragment.sendByEnterRow) {
                            SharedPreferences preferences = com.mimezo.tasks2.AccountController.getGlobalPreferences();
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.SendByEnter, "SendByEnter"),
                                    preferences.getBoolean("send_by_enter", false), true);
                        } else if (position == fragment.saveToGalleryRow) {
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.SaveToGallerySettings,
                                    "SaveToGallerySettings"), com.mimezo.tasks2.SharedSettings.saveToGallery, true);
                        } else if (position == fragment.raiseToSpeakRow) {
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.RaiseToSpeak, "RaiseToSpeak"),
                                    com.mimezo.tasks2.SharedSettings.raiseToSpeak, true);
                        } else if (position == fragment.customTabsRow) {
                            checkCell.setTextAndValueAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.ChromeCustomTabs, "ChromeCustomTabs"),
                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.ChromeCustomTabsInfo,
                                    "ChromeCustomTabsInfo"), com.mimezo.tasks2.SharedSettings.customTabs, true);
                        } else if (position == fragment.directShareRow) {
                            checkCell.setTextAndValueAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DirectShare, "DirectShare"),
                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.DirectShareInfo, "DirectShareInfo"),
                                    com.mimezo.tasks2.SharedSettings.directShare, true);
                        } else if (position == fragment.largeEmojiRow) {
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.LargeEmoji, "LargeEmoji"),
                                    com.mimezo.tasks2.SharedSettings.allowBigEmoji, true);
                        } else if (position == fragment.blurRow) {
                            String blurText = com.mimezo.tasks2.LocaleStrings.getString(R.string.BlurInChat, "BlurInChat");
                            String blurMode = com.mimezo.tasks2.SharedSettings.blurMode;
                            checkCell.setTextAndCheck(blurText, false, true);
                        } else if (position == fragment.discoverRow) {
                            // Only the low two bits of discoverFlags choose the mode. The switch
                            // is on for any mode except Disabled.
                            int flags = fragment.getMessagesController().discoverFlags;
                            com.mimezo.tasks2.DiscoverMode discoverMode = com.mimezo.tasks2.DiscoverModeCompanion.fromFlags(flags & 3);
                            checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.OpenDiscoverByDefault,
                                    "OpenDiscoverByDefault"), discoverMode != com.mimezo.tasks2.DiscoverMode.Disabled,
                                    true);
                        }
                    } else if (viewType == 10) {
                        com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) view;
                        // The switch follows nightModeSwitch, and its summary names the night
                        // theme. "Blue" becomes the localized classic name, "Night" the localized
                        // night name, and anything else stays as is. A trailing ".attheme" is cut
                        // at the last char 46, which is '.', so "Dusk.attheme" becomes "Dusk".
                        // Type 0 shows only the off label.
                        if (position == fragment.autoNightRow) {
                            boolean enabled = com.mimezo.ui.ThemeState.nightModeSwitch.isEnabled();
                            if (com.mimezo.ui.ThemeState.selectedAutoNightType != 0) {
                                com.mimezo.ui.ThemeInfo nightTheme = com.mimezo.ui.ThemeState.currentNightTheme;
                                if (nightTheme != null) {
                                    if ("Blue".equals(nightTheme.name)) {
                                        themeName = com.mimezo.tasks2.LocaleStrings.getString(R.string.ThemeClassic,
                                                "ThemeClassic");
                                    } else if ("Night".equals(nightTheme.name)) {
                                        themeName = com.mimezo.tasks2.LocaleStrings.getString(R.string.ThemeNight,
                                                "ThemeNight");
                                    } else {
                                        themeName = nightTheme.name;
                                    }
                                    if (themeName.toLowerCase().endsWith(".attheme")) {
                                        themeName = themeName.substring(0, themeName.lastIndexOf(46));
                                    }
                                }
                            } else {
                                themeName = com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightThemeOff,
                                        "AutoNightThemeOff");
                            }
                            int nightType = com.mimezo.ui.ThemeState.selectedAutoNightType;
                            // A selected type puts its label and a space before the theme name: 1
                            // is scheduled, 3 system default and any other non-zero value
                            // adaptive. For example, the scheduled label is followed by " Dusk".
                            String value = nightType != 0
                                    ? com.mimezo.schema.Concat.of(nightType == 1
                                    ? com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightScheduled,
                                    "AutoNightScheduled")
                                    : nightType == 3
                                    ? com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightSystemDefault,
                                    "AutoNightSystemDefault")
                                    : com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightAdaptive,
                                    "AutoNightAdaptive"), " ", themeName) : themeName;
                            checkCell.setTextAndValueAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightTheme, "AutoNightTheme"),
                                    value, enabled, true);
                        }
                    } else if (viewType == 14) {
                        com.mimezo.ui2.TextSettingsCell textCell = (com.mimezo.ui2.TextSettingsCell) view;
                        if (position == fragment.chatBackgroundRow) {
                            textCell.setTextAndIcon(R.drawable.twl_image_rounded,
                                    com.mimezo.tasks2.LocaleStrings.getString(R.string.ChangeChatBackground,
                                    "ChangeChatBackground"), true);
                        }
                    } else if (viewType == 18) {
                        ((com.mimezo.ui2.TextCheckCell) view)
                                .setTitle(com.mimezo.tasks2.LocaleStrings.getString(R.string.DoubleTapSetting,
                                "DoubleTapSetting"));
                    } else if (viewType == 19) {
                        com.mimezo.ui2.CheckBoxCell checkBoxCell = (com.mimezo.ui2.CheckBoxCell) view;
                        if (position == fragment.autoNightCheckRow) {
                            boolean enabled = com.mimezo.ui.ThemeState.nightModeSwitch.isEnabled();
                            String text = com.mimezo.tasks2.LocaleStrings.getString(R.string.AutoNightTheme,
                                    "AutoNightTheme");
                            checkBoxCell.textView.setText(text);
                            checkBoxCell.setChecked(enabled, false);
                        }
                    }
                    return;
                }
            case 3:
                bindWallpaperItem(holder, position);
                return;
            case 4:
                bindCallsDebugItem(holder, position);
                return;
            case 5:
                {
                    // Kind 5 fills the logs debug menu. Each check cell bound to a logs row is
                    // also stored on the fragment, which therefore holds the cell currently
                    // showing that row.
                    com.mimezo.debug.LogsDebugFragment fragment = (com.mimezo.debug.LogsDebugFragment) owner;
                    int viewType = holder.f;
                    View view = holder.a;
                    if (viewType != 0) {
                        if (viewType == 1) {
                            com.mimezo.ui2.TextCheckCell checkCell = (com.mimezo.ui2.TextCheckCell) view;
                            if (position == fragment.fullLogsRow) {
                                fragment.fullLogsCell = checkCell;
                                // The full-logs switch is on only when app logs, VoIP dump logs
                                // and network logs are all enabled.
                                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuFullLogs, "DebugMenuFullLogs"),
                                        com.mimezo.tasks2.BuildFlags.logsEnabled && com.mimezo.tasks2.SharedSettings.voipDumpLogs && com.mimezo.tasks2.BuildFlags.networkLogsEnabled, false);
                            } else if (position == fragment.appLogsRow) {
                                fragment.appLogsCell = checkCell;
                                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuAppLogs, "DebugMenuAppLogs"),
                                        com.mimezo.tasks2.BuildFlags.logsEnabled, true);
                            } else if (position == fragment.voipLogsRow) {
                                fragment.voipLogsCell = checkCell;
                                checkCell.setTextAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuViopDumpLogs, "DebugMenuViopDumpLogs"),
                                        com.mimezo.tasks2.SharedSettings.voipDumpLogs, true);
                            } else if (position == fragment.networkLogsRow) {
                                fragment.networkLogsCell = checkCell;
                                checkCell.setTextAndValueAndCheck(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuNetworkLogs, "DebugMenuNetworkLogs"),
                                        "MTProto logs", com.mimezo.tasks2.BuildFlags.networkLogsEnabled, false);
                            }
                        }
                    } else {
                        com.mimezo.ui2.SectionHeaderCell headerCell = (com.mimezo.ui2.SectionHeaderCell) view;
                        // Position 0 is fixed as the all-logs header, as h also maps it to type 0.
                        if (position == 0) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuSectionAllLogs, "DebugMenuSectionAllLogs"));
                        } else if (position == fragment.specifiedHeaderRow) {
                            headerCell.setText(com.mimezo.tasks2.LocaleStrings.getString(R.string.DebugMenuSectionSpecifiedLogs,
                                    "DebugMenuSectionSpecifiedLogs"));
                        }
                    }
                    return;
                }
            case 6:
                bindDebugItem(holder, position);
                return;
            case 7:
                bindActionItem(holder, position);
                return;
            default:
                {
                    // Any other kind binds a group-call participant cell. Holders whose view is
                    // not a ParticipantCell are skipped entirely.
                    com.mimezo.groupcall5.GroupCallFragment fragment = (com.mimezo.groupcall5.GroupCallFragment) owner;
                    if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                        com.mimezo.core4.ToStringHelper.forObject(fragment).debug("onBindViewHolder(position = " + position + ")");
                    }
                    View itemView = holder.a;
                    com.mimezo.groupcall.ParticipantCell cell;
                    if (itemView instanceof com.mimezo.groupcall.ParticipantCell) {
                        cell = (com.mimezo.groupcall.ParticipantCell) itemView;
                    } else {
                        cell = null;
                    }
                    if (cell != null) {
                        // The item is fetched through com.mimezo.in.j.s and may be null. A null
                        // item leaves the cell untouched.
                        com.mimezo.participants.ParticipantItem data = (com.mimezo.participants.ParticipantItem) com.mimezo.in.j.s(position, (List) items);
                        if (data != null) {
                            com.mimezo.schema.Peer peer = data.getParticipant().peer;
                            PeerUser peerUser;
                            if (peer instanceof PeerUser) {
                                peerUser = (PeerUser) peer;
                            } else {
                                peerUser = null;
                            }
                            // Non-user peers give id 0. The lookup result then decides whether the
                            // name falls back to UnknownUserName and whether the avatar is set.
                            long userId = peerUser != null ? peerUser.userId : 0L;
                            UserItem user = fragment.getMessagesController().getUser(userId);
                            com.mimezo.groupcall4.GroupCallManager manager = fragment.callManager;
                            com.mimezo.imaging.AvatarView avatarView = cell.avatarView;
                            com.mimezo.tasks.AvatarDrawable avatarDrawable = cell.avatarDrawable;
                            TextView nameView = cell.nameView;
                            com.mimezo.video.VideoPreview previewView = cell.videoPreview;
                            View handView = cell.handView;
                            com.mimezo.participants.ParticipantItem oldData = cell.currentData;
                            com.mimezo.schema.GroupParticipant participantNew = data.getParticipant();
                            com.mimezo.schema.GroupParticipant participantOld;
                            if (oldData != null) {
                                participantOld = oldData.getParticipant();
                            } else {
                                participantOld = null;
                            }
                            // These three log blocks build their strings only when logsEnabled is
                            // set, so the StringBuilder work is skipped otherwise.
                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                        .debug(new StringBuilder("new data: has video - ").append(participantNew.video != null)
                                        .append(", has presentation - ").append(participantNew.presentation != null).toString());
                            }
                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                        .debug(new StringBuilder("old data: has video - ")
                                        .append((participantOld != null ? participantOld.video : null) != null).append(", has presentation - ")
                                        .append((participantOld != null ? participantOld.presentation : null) != null).toString());
                            }
                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                        .debug(new StringBuilder("Setting participant to new value (video is null ? ")
                                        .append(participantNew.video == null).append(')').toString());
                            }
                            // The old sink is detached first. When the previous data had a source
                            // other than -1, the cell's sink is removed from the registry list
                            // kept under that source. cell.videoSink is then cleared even if it
                            // was already null. No previous data, or a source of -1, skips all of
                            // this.
                            com.mimezo.schema.GroupParticipant previous;
                            int oldSource;
                            if (oldData != null && (previous = oldData.getParticipant()) != null) {
                                oldSource = previous.source;
                            } else {
                                oldSource = -1;
                            }
                            if (oldSource != -1) {
                                com.mimezo.groupcall.VideoSink videoSink = cell.videoSink;
                                if (videoSink != null) {
                                    com.mimezo.calls.SinkRegistry registry = manager.sinkRegistry;
                                    LinkedList sinks = (LinkedList) ((LinkedHashMap) registry.sinks).get(oldSource);
                                    if (sinks != null) {
                                        sinks.remove(videoSink);
                                    }
                                }
                                cell.videoSink = null;
                            }
                            String name;
                            // For the local participant, the name is the ChatYourSelfName string.
                            // Its own video and presentation flags decide whether the preview is
                            // shown.
                            if (data instanceof com.mimezo.participants.LocalParticipantItem) {
                                name = com.mimezo.util.Strings.get(R.string.ChatYourSelfName);
                                com.mimezo.participants.LocalParticipantItem local = (com.mimezo.participants.LocalParticipantItem) data;
                                boolean presentation = local.presentation;
                                boolean video = local.video;
                                boolean muted = local.muted;
                                boolean hasVideo = video || presentation;
                                cell.bindState(muted, hasVideo, manager, participantNew.source);
                                // There are four cases. Old data local with changed flags: old
                                // sinks are removed, and if either flag is now set, the preview
                                // renderer becomes the outgoing sink. No old data: the outgoing
                                // sink is set only when a flag is set. Old data remote: its sinks
                                // are removed. Old data local with unchanged flags: nothing
                                // changes.
                                updateSinks: {
                                    if (oldData instanceof com.mimezo.participants.LocalParticipantItem) {
                                        com.mimezo.participants.LocalParticipantItem oldLocal = (com.mimezo.participants.LocalParticipantItem) oldData;
                                        boolean oldPresentation = oldLocal.presentation;
                                        boolean oldVideo = oldLocal.video;
                                        if (oldVideo != video || oldPresentation != presentation) {
                                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                                        .debug("before setOutgoingVideoSink (old video = " + oldVideo
                                                        + ", new video = " + video + ", old pres = " + oldPresentation + ", new pres = "
                                                        + presentation);
                                            }
                                            cell.removeSinks(manager, oldData);
                                            if (!video && !presentation) {
                                                break updateSinks;
                                            }
                                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                                        .debug("Setting outgoing video sink to renderer (presentation = "
                                                        + presentation + ")");
                                            }
                                            manager.setOutgoingSink(previewView.renderer.getSink(), previewView.getRendererEvents(), presentation);
                                            break updateSinks;
                                        }
                                    }
                                    if (oldData == null) {
                                        if (video || presentation) {
                                            if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                                com.mimezo.core4.ToStringHelper.forObject(cell)
                                                        .debug("Setting outgoing video sink to renderer (presentation = "
                                                        + presentation + ")");
                                            }
                                            manager.setOutgoingSink(previewView.renderer.getSink(), previewView.getRendererEvents(), presentation);
                                        }
                                    } else if (!(oldData instanceof com.mimezo.participants.LocalParticipantItem)) {
                                        cell.removeSinks(manager, oldData);
                                    }
                                }
                                // Visibility 8 takes the preview out of layout when there is
                                // neither video nor presentation; 0 shows it.
                                previewView.setVisibility(!video && !presentation ? 8 : 0);
                                previewView.setId(R.id.groupCallVideoView);
                            } else {
                                // Only local and remote item types are expected here; anything
                                // else throws UnexpectedTypeException.
                                if (!(data instanceof com.mimezo.participants.RemoteParticipantItem)) {
                                    throw new com.mimezo.errors.UnexpectedTypeException(6);
                                }
                                if (user == null || (name = com.mimezo.peers.PeerUtils.getUserName(user)) == null) {
                                    name = com.mimezo.util.Strings.get(R.string.UnknownUserName);
                                }
                                // The participant counts as muted when either muted or muteFlag is
                                // set. Video is reported when either description exists, whichever
                                // stream this item shows.
                                cell.bindState(participantNew.muted || participantNew.muteFlag, participantNew.video != null || participantNew.presentation != null, manager, participantNew.source);
                                com.mimezo.participants.RemoteParticipantItem remote = (com.mimezo.participants.RemoteParticipantItem) data;
                                boolean presentation = remote.presentation;
                                com.mimezo.schema.GroupParticipant participant = remote.participant;
                                com.mimezo.schema.VideoDescription video = participant.video;
                                com.mimezo.schema.VideoDescription presentationVideo = participant.presentation;
                                com.mimezo.schema.VideoDescription videoDescription;
                                // The item's presentation flag picks which of the participant's
                                // two descriptions this cell renders.
                                if (presentation) {
                                    videoDescription = presentationVideo;
                                } else {
                                    videoDescription = video;
                                }
                                boolean sameSink;
                                // The remote sink is kept only when the old cell data was also
                                // remote and the old and new descriptions pass com.mimezo.wn.h.a
                                // for the same stream kind. Any other combination counts as a
                                // different sink.
                                if (oldData instanceof com.mimezo.participants.RemoteParticipantItem) {
                                    com.mimezo.participants.RemoteParticipantItem oldRemote = (com.mimezo.participants.RemoteParticipantItem) oldData;
                                    boolean oldPresentation = oldRemote.presentation;
                                    com.mimezo.schema.GroupParticipant oldParticipant = oldRemote.participant;
                                    if (!oldPresentation) {
                                        // Intrinsics.areEqual is a null-safe equals, so two absent
                                        // video descriptions also count as the same sink.
                                        sameSink = !presentation && kotlin.jvm.internal.Intrinsics.areEqual(oldParticipant.video, video);
                                    } else if (presentation && kotlin.jvm.internal.Intrinsics.areEqual(oldParticipant.presentation, presentationVideo)) {
                                        sameSink = true;
                                    } else {
                                        sameSink = false;
                                    }
                                } else {
                                    sameSink = false;
                                }
                                // When the sink differs, every old sink is removed, and a remote
                                // sink is added only if the chosen description exists. When it is
                                // the same, the sinks are left alone.
                                if (!sameSink) {
                                    if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                        com.mimezo.core4.ToStringHelper.forObject(cell).debug("Removing old sinks...");
                                    }
                                    cell.removeSinks(manager, oldData);
                                    if (videoDescription != null) {
                                        if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                                            com.mimezo.core4.ToStringHelper.forObject(cell).debug("Adding remote sink...");
                                        }
                                        manager.addRemoteSink(participant, presentation, previewView.renderer.getSink(), previewView.getRendererEvents());
                                    }
                                }
                                // The preview is visible only when a description exists and is not
                                // paused.
                                previewView.setVisibility(videoDescription != null && !videoDescription.paused ? 0 : 8);
                                previewView.setId(R.id.groupCallVideoView);
                            }
                            com.mimezo.schema.Peer participantPeer = participantNew.peer;
                            PeerUser participantUser;
                            if (participantPeer instanceof PeerUser) {
                                participantUser = (PeerUser) participantPeer;
                            } else {
                                participantUser = null;
                            }
                            // Admins get the name followed by the localized admin label in
                            // parentheses, through the "%s (%s)" pattern.
                            if (participantUser != null && manager.isAdmin(participantUser.userId)) {
                                nameView.setText(com.mimezo.util.Strings.format("%s (%s)", name, com.mimezo.util.Strings.get(R.string.ChatAdmin)));
                            } else {
                                nameView.setText(name);
                            }
                            // A set raiseHandRating shows the hand. The pop animation runs only on
                            // the change from no rating to a rating. Over 300 ms the scale rises
                            // by 0.2 and comes back while alpha goes from 0 to 1, so from scale
                            // 1.0 it runs 1.0, 1.2, 1.0. Both axes start from the X scale.
                            if (participantNew.raiseHandRating != null) {
                                handView.setVisibility(0);
                                handView.setId(R.id.handRaisedView);
                                if ((participantOld != null ? participantOld.raiseHandRating : null) == null) {
                                    float peakScale = handView.getScaleX() + 0.2F;
                                    float scaleX = handView.getScaleX();
                                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(handView, "scaleX",
                                            new float[]{scaleX, peakScale, scaleX});
                                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(handView, "scaleY",
                                            new float[]{scaleX, peakScale, scaleX});
                                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(handView, "alpha",
                                            new float[]{0.0F, 1.0F, 1.0F});
                                    AnimatorSet animatorSet = new AnimatorSet();
                                    animatorSet.setInterpolator(com.mimezo.tasks.Interpolators.showCurve);
                                    animatorSet.setDuration(300L);
                                    animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                                    animatorSet.start();
                                }
                            } else if ((participantOld != null ? participantOld.raiseHandRating : null) != null) {
                                com.mimezo.groupcall.HideHandAction hideAction = new com.mimezo.groupcall.HideHandAction(0, cell);
                                float defaultAlpha = 1.0F;
                                float scaleX;
                                if (handView != null) {
                                    scaleX = handView.getScaleX();
                                } else {
                                    scaleX = 1.0F;
                                }
                                float alpha = handView != null ? handView.getAlpha() : defaultAlpha;
                                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(handView, "scaleX",
                                        new float[]{scaleX, 0.5F});
                                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(handView, "scaleY",
                                        new float[]{scaleX, 0.5F});
                                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(handView, "alpha", new float[]{alpha, 0.0F});
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.setInterpolator(com.mimezo.tasks.Interpolators.hideCurve);
                                animatorSet.setDuration(200L);
                                animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
                                animatorSet.start();
                                animatorSet.addListener(new com.mimezo.anim.AnimationEndListener(2, hideAction));
                                handView.setId(R.id.handRaisedView);
                            } else {
                                handView.setVisibility(8);
                            }
                            // The avatar is set only when the user is cached; otherwise it keeps
                            // its previous image.
                            if (user != null) {
                                avatarDrawable.setInfo(user);
                                avatarView.setForUser(user, avatarDrawable);
                                avatarView.setId(R.id.participantAvatarView);
                            }
                            // Written only after every comparison above has read the old value
                            // from currentData.
                            cell.currentData = data;
                            boolean wasHighlighted = cell.highlighted;
                            com.mimezo.calls.CallState state = manager.state;
                            boolean highlighted;
                            boolean speakingState;
                            // Highlighting needs a SpeakingState. The cell is then highlighted
                            // when isCurrentSpeaker accepts the speaker's peer.
                            if (state instanceof com.mimezo.calls.SpeakingState) {
                                highlighted = cell.isCurrentSpeaker(((com.mimezo.calls.SpeakingState) state).speaker.peer);
                                speakingState = true;
                            } else {
                                speakingState = false;
                                highlighted = false;
                            }
                            cell.highlighted = highlighted;
                            // The preview is dimmed when the cell is not highlighted. This happens
                            // only when the highlight actually changed and the preview is visible.
                            if (wasHighlighted != highlighted && previewView.getVisibility() == 0) {
                                previewView.setDimmed(!cell.highlighted, false);
                            }
                            com.mimezo.groupcall.HighlightState highlightState = cell.highlightState;
                            boolean active;
                            // The result is true for a cell that is not talking when there is no
                            // speaking state, and for a highlighted cell during a speaking state.
                            // It is false for a talking cell without a speaking state, and for an
                            // unhighlighted cell during one.
                            if (!cell.talking && !speakingState || cell.highlighted && speakingState) {
                                active = true;
                            } else {
                                active = false;
                            }
                            ValueAnimator animator = highlightState.animator;
                            // On a change, the animator is cancelled and restarted from its last
                            // Integer value, or 0. It runs toward 255 when active and 0 when not,
                            // so a half-done run at 128 that turns inactive goes from 128 to 0.
                            if (highlightState.active != active) {
                                highlightState.active = active;
                                if (animator != null) {
                                    animator.cancel();
                                }
                                Object animatedValue = animator.getAnimatedValue();
                                Integer currentValue;
                                if (animatedValue instanceof Integer) {
                                    currentValue = (Integer) animatedValue;
                                } else {
                                    currentValue = null;
                                }
                                int startValue = currentValue != null ? currentValue.intValue() : 0;
                                Integer endValue = 255;
                                if (!active) {
                                    endValue = null;
                                }
                                animator.setIntValues(startValue, endValue != null ? endValue.intValue() : 0);
                                animator.start();
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Creates the cell for a view-type value under the current kind. These numbers must agree with
     * the ones h returns for that kind. Unlisted numbers fall to each switch's default cell.
     */
    @Override
    public final com.mimezo.k1.l1 I(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                Context context = (Context) items;
                ChatFragment chatFragment = (ChatFragment) source;
                com.mimezo.ui.ResourcesProvider resourcesProvider = chatFragment.resourcesProvider;
                View view;
                switch (viewType) {
                    case 1: {
                        // Profile headers are bold and 32 units tall, with a 24 dp text view.
                        com.mimezo.ui2.HeaderCell headerCell = new com.mimezo.ui2.HeaderCell((Context) items, "app_onBackground", 16, 8,
                                false, chatFragment.resourcesProvider);
                        headerCell.bold = true;
                        headerCell.setHeight(32);
                        headerCell.textView.getLayoutParams().height = com.mimezo.tasks2.AppUtils.dp(24.0F);
                        view = headerCell;
                        break;
                    }
                    case 2: {
                        com.mimezo.ui2.DetailCell detailCell = new com.mimezo.ui2.DetailCell(context, resourcesProvider);
                        view = detailCell;
                        detailCell.hasAction = true;
                        // The action-button listener is attached once at creation, not on each
                        // bind.
                        detailCell.actionButton.setOnClickListener(new ProfileClickListener(chatFragment, 2));
                        break;
                    }
                    case 3: {
                        // The about cell is also recorded on the fragment as aboutLinkCell. If
                        // several are created, the field holds the last one.
                        TextSelectionHelper textSelectionHelper = new TextSelectionHelper(this, context, chatFragment, resourcesProvider);
                        view = textSelectionHelper;
                        chatFragment.aboutLinkCell = textSelectionHelper;
                        break;
                    }
                    case 4:
                        view = new com.mimezo.ui2.SettingsTextCell(context, resourcesProvider);
                        break;
                    case 5: {
                        HeaderDividerView headerDividerView = new HeaderDividerView(context, resourcesProvider);
                        view = headerDividerView;
                        headerDividerView.colorKey = "app_outline";
                        view.setPadding(com.mimezo.tasks2.AppUtils.dp(56.0F), 0, 0, 0);
                        break;
                    }
                    case 6: {
                        com.mimezo.ui2.NotificationsCell notificationsCell = new com.mimezo.ui2.NotificationsCell(context);
                        view = notificationsCell;
                        notificationsCell.needDivider = true;
                        notificationsCell.resourcesProvider = resourcesProvider;
                        view.setWillNotDraw(false);
                        notificationsCell.height = 68;
                        TextView titleView = new TextView(context);
                        notificationsCell.titleView = titleView;
                        titleView.setTextColor(notificationsCell.getColor("app_onBackground"));
                        titleView.setTextSize(1, 16.0F);
                        com.mimezo.format.ByteArrayFormatter.applyTextStyle(titleView, 1, 1, true);
                        // Gravity 5 (right) is used for RTL and 3 (left) otherwise, combined with
                        // 0x10 for vertical centering.
                        titleView.setGravity((com.mimezo.tasks2.LocaleStrings.isRTL ? 5 : 3) | 0x10);
                        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                        titleView.setEllipsize(truncateAt);
                        notificationsCell.addView(titleView, com.mimezo.layout.LayoutHelper.frame(-1, -2, 8388659, 16, 12, 80, 0));
                        TextView valueView = new TextView(context);
                        notificationsCell.valueView = valueView;
                        valueView.setTextColor(notificationsCell.getColor("app_outline"));
                        valueView.setTextSize(1, 14.0F);
                        valueView.setGravity(com.mimezo.tasks2.LocaleStrings.isRTL ? 5 : 3);
                        valueView.setLines(1);
                        valueView.setMaxLines(1);
                        valueView.setSingleLine(true);
                        valueView.setPadding(0, 0, 0, 0);
                        valueView.setEllipsize(truncateAt);
                        notificationsCell.addView(valueView, com.mimezo.layout.LayoutHelper.frame(-2, -2, 8388659, 16, 37, 80, 0));
                        com.mimezo.widgets.SwitchView switchView = new com.mimezo.widgets.SwitchView(context, resourcesProvider);
                        notificationsCell.switchView = switchView;
                        switchView.animateSwitch = false;
                        notificationsCell.addView(switchView, com.mimezo.layout.LayoutHelper.frame(60, 40, 8388629, 16, 0, 16, 0));
                        switchView.setFocusable(true);
                        ImageView imageView = new ImageView(context);
                        notificationsCell.imageView = imageView;
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        notificationsCell.addView(imageView, com.mimezo.layout.LayoutHelper.frame(24, 24, 8388627, 16, 0, 16, 0));
                        break;
                    }
                    case 7:
                        view = new com.mimezo.ui2.ShadowCell(0, context, resourcesProvider);
                        break;
                    case 8: {
                        // Member cells use style 9 when there is no add-member row and 6
                        // otherwise. The style is fixed when the cell is created, not when it is
                        // bound.
                        int style = chatFragment.addMemberRow == -1 ? 9 : 6;
                        com.mimezo.ui2.UserCell userCell = new com.mimezo.ui2.UserCell(context, style, 0, true);
                        userCell.delegate = new com.mimezo.callbacks.CellDelegate(19);
                        view = userCell;
                        break;
                    }
                    case 11:
                        view = new com.mimezo.tasks.EmptyCell(context, 6);
                        break;
                    case 12:
                        view = new FillView(this, context);
                        view.setBackground(new ColorDrawable(0));
                        break;
                    case 13:
                        // sharedMediaLayout is one view reused for every holder of type 13.
                        // Android allows a view only one parent, so it is removed from any current
                        // parent before being handed to a new holder.
                        if (chatFragment.sharedMediaLayout.getParent() != null) {
                            ((ViewGroup) chatFragment.sharedMediaLayout.getParent()).removeView(chatFragment.sharedMediaLayout);
                        }
                        view = chatFragment.sharedMediaLayout;
                        break;
                    case 15:
                        view = new SpacerView(this, context);
                        break;
                    case 16:
                        view = new com.mimezo.ui2.ActionButtonsView(context, resourcesProvider);
                        break;
                    case 17: {
                        com.mimezo.ui2.DetailCell detailCell = new com.mimezo.ui2.DetailCell(context, resourcesProvider);
                        view = detailCell;
                        detailCell.hasAction = true;
                        break;
                    }
                    case 30: {
                        com.mimezo.ui2.AccountCell accountCell = new com.mimezo.ui2.AccountCell(context);
                        view = accountCell;
                        // Account cells are assembled here by hand: a rounded avatar image, a
                        // one-line name, and a progress view used as the check mark, each at fixed
                        // offsets.
                        accountCell.rect = new RectF();
                        (accountCell.avatarDrawable = new com.mimezo.tasks.AvatarDrawable((com.mimezo.ui.ResourcesProvider) null))
                                .setTextSize(com.mimezo.tasks2.AppUtils.dp(12.0F));
                        com.mimezo.tasks.ImageHolderView imageView = new com.mimezo.tasks.ImageHolderView(context);
                        accountCell.imageView = imageView;
                        imageView.setRoundRadius(com.mimezo.tasks2.AppUtils.dp(18.0F));
                        accountCell.addView(imageView, com.mimezo.layout.LayoutHelper.frameWithMargins(40, 40.0F, 51, 16.0F, 10.0F, 0.0F, 0.0F));
                        TextView nameView = new TextView(context);
                        accountCell.nameView = nameView;
                        nameView.setTextSize(1, 16.0F);
                        nameView.setLines(1);
                        nameView.setMaxLines(1);
                        nameView.setSingleLine(true);
                        nameView.setGravity(19);
                        nameView.setEllipsize(TextUtils.TruncateAt.END);
                        accountCell.addView(nameView, com.mimezo.layout.LayoutHelper.frameWithMargins(-1, -1.0F, 51, 72.0F, 0.0F, 60.0F, 0.0F));
                        com.mimezo.tasks.CircularProgressView spinnerView = new com.mimezo.tasks.CircularProgressView(context);
                        spinnerView.reversed = true;
                        spinnerView.lineScale = 1.0F;
                        spinnerView.glowColorKey = "checkboxCheck";
                        spinnerView.colorKey = "checkboxCheck";
                        spinnerView.ringColorKey = "checkbox";
                        // The eraser and wide paints are static and created lazily by the first
                        // account cell. Both use CLEAR transfer mode, so they erase whatever they
                        // paint over. Later cells reuse them, but widePaint's stroke width is set
                        // again on each creation.
                        if (com.mimezo.tasks.CircularProgressView.eraserPaint == null) {
                            (com.mimezo.tasks.CircularProgressView.eraserPaint = new Paint(1)).setColor(0);
                            Paint eraserPaint = com.mimezo.tasks.CircularProgressView.eraserPaint;
                            PorterDuff.Mode mode = PorterDuff.Mode.CLEAR;
                            eraserPaint.setXfermode(new PorterDuffXfermode(mode));
                            (com.mimezo.tasks.CircularProgressView.widePaint = new Paint(1)).setColor(0);
                            com.mimezo.tasks.CircularProgressView.widePaint.setStyle(Paint.Style.STROKE);
                            com.mimezo.tasks.CircularProgressView.widePaint.setXfermode(new PorterDuffXfermode(mode));
                        }
                        spinnerView.glowPaint = new Paint(1);
                        spinnerView.ringPaint = new Paint(1);
                        Paint strokePaint = new Paint(1);
                        spinnerView.setPaint = strokePaint;
                        strokePaint.setStyle(Paint.Style.STROKE);
                        spinnerView.radiusOffset = com.mimezo.tasks2.AppUtils.dp(2.0F);
                        strokePaint.setStrokeWidth(com.mimezo.tasks2.AppUtils.dp(1.5F));
                        com.mimezo.tasks.CircularProgressView.widePaint.setStrokeWidth(com.mimezo.tasks2.AppUtils.dp(28.0F));
                        // Each spinner gets its own 24 by 24 dp ARGB_4444 buffer bitmap and a
                        // Canvas that draws into it.
                        Bitmap bitmap = spinnerView.buffer = Bitmap.createBitmap(com.mimezo.tasks2.AppUtils.dp(24.0F),
                                com.mimezo.tasks2.AppUtils.dp(24.0F), Bitmap.Config.ARGB_4444);
                        spinnerView.bufferCanvas = new Canvas(bitmap);
                        spinnerView.invalidateBuffers();
                        accountCell.checkBox = spinnerView;
                        // The progress is set to full only while animating is still false, which
                        // holds on a freshly built spinner.
                        if (!spinnerView.animating) {
                            spinnerView.animating = true;
                            spinnerView.setProgress(1.0F);
                        }
                        // These overwrite the values set a few steps earlier, leaving a line scale
                        // of 0.9 and a radius offset of 1.5 dp.
                        spinnerView.lineScale = 0.9F;
                        spinnerView.radiusOffset = com.mimezo.tasks2.AppUtils.dp(1.5F);
                        accountCell.addView(spinnerView, com.mimezo.layout.LayoutHelper.frameWithMargins(22, 22.0F, 51, 40.0F, 32.0F, 0.0F, 0.0F));
                        view.setWillNotDraw(false);
                        accountCell.setSelectedState(false);
                        break;
                    }
                    case 31:
                        view = new com.mimezo.ui2.InfoCell(context);
                        break;
                    case 32: {
                        // The flag passed on is true only for a channel the user administers.
                        boolean publicChannel = com.mimezo.tasks2.ChatUtils.isChannel(chatFragment.currentChat) && com.mimezo.tasks2.ChatUtils.isAdmin(chatFragment.currentChat);
                        AdapterAction action = new AdapterAction(3, this);
                        FrameLayout frameLayout = new com.mimezo.ui2.ChatActionsView(context, publicChannel, action);
                        frameLayout.setLayoutParams(com.mimezo.layout.LayoutHelper.recycler(-2, 16.0F));
                        view = frameLayout;
                        break;
                    }
                    default: {
                        TextView versionView = com.mimezo.util.VersionViews.create(context, resourcesProvider);
                        view = versionView;
                        view.setLayoutParams(com.mimezo.layout.LayoutHelper.recycler(-1, 16.0F));
                        versionView.setText(com.mimezo.tasks2.AppUtils.getVersionString(true));
                        break;
                    }
                }
                // Type 31 always gets a new com.mimezo.k1.a1(-1, -2). Other types get one only if
                // they have no layout params yet. Type 13, the reused shared media layout, keeps
                // whatever it already carries.
                if (viewType == 31) {
                    view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                } else if (viewType != 13 && view.getLayoutParams() == null) {
                    view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                }
                return new RecyclerHolder(view);
            }
            case 1: {
                Context context = (Context) items;
                View view;
                // Kind 1 maps each type to one cell class; type 8 and any unlisted number fall to
                // TextCheckCell.
                switch (viewType) {
                    case 0:
                        view = new com.mimezo.ui2.SectionHeaderCell(context);
                        break;
                    case 1:
                        view = new com.mimezo.ui2.TextSettingsCell(context);
                        break;
                    case 2:
                        view = new com.mimezo.ui2.InfoCell(context);
                        break;
                    case 3:
                        view = new com.mimezo.ui2.ColorCell(context);
                        break;
                    case 4:
                        view = new com.mimezo.ui2.RadioCell(context);
                        break;
                    case 5:
                        view = new com.mimezo.ui2.CheckBoxCell(context, null);
                        break;
                    case 6:
                        view = new com.mimezo.ui2.DialogInfoCell(context);
                        break;
                    case 7:
                        view = new com.mimezo.ui2.ShadowCell(context);
                        break;
                    case 9:
                        view = new com.mimezo.ui2.SpacerCell(context);
                        break;
                    default:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                }
                // Every kind-1 cell receives a new com.mimezo.k1.a1(-1, -2).
                view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                return new RecyclerHolder(view);
            }
            case 2: {
                ThemeSettingsFragment fragment = (ThemeSettingsFragment) source;
                Context context = (Context) items;
                View view;
                switch (viewType) {
                    case 2:
                        view = new com.mimezo.ui2.InfoCell(context);
                        break;
                    case 3:
                        view = new com.mimezo.ui2.ShadowSectionCell(context);
                        break;
                    case 4:
                        view = new com.mimezo.ui2.RadioCell(context);
                        break;
                    case 5:
                        view = new com.mimezo.ui2.SectionHeaderCell(context);
                        break;
                    case 6:
                        view = new BrightnessCell(this, context);
                        break;
                    case 7:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                    case 8:
                        view = new TextSizeCell(fragment, context);
                        break;
                    case 9: {
                        // The modes row holds exactly two ModeFrameLayouts side by side, each with
                        // weight 0.5. The second gets a 10-unit offset and is built with isSecond
                        // true, which also goes to its click listener.
                        com.mimezo.tasks.ModesRow modesRow = new com.mimezo.tasks.ModesRow(context, 11);
                        view = modesRow;
                        modesRow.modes = new ModeFrameLayout[2];
                        modesRow.setOrientation(0);
                        view.setPadding(com.mimezo.tasks2.AppUtils.dp(16.0F), 0, com.mimezo.tasks2.AppUtils.dp(16.0F), 0);
                        int index = 0;
                        while (true) {
                            ModeFrameLayout[] modes = (ModeFrameLayout[]) modesRow.modes;
                            if (index >= modes.length) {
                                break;
                            }
                            boolean isSecond = index == 1;
                            modes[index] = new ModeFrameLayout(modesRow, context, isSecond);
                            modesRow.addView(((ModeFrameLayout[]) modesRow.modes)[index],
                                    com.mimezo.layout.LayoutHelper.linearWeighted(0.5F, -1, -1, index == 1 ? 10 : 0, 0, 0));
                            ((ModeFrameLayout[]) modesRow.modes)[index].setOnClickListener(new com.mimezo.ui2.ModeClickListener(modesRow, isSecond));
                            index++;
                        }
                        view.setBackgroundColor(com.mimezo.ui.ThemeState.getColor("app_background", false));
                        break;
                    }
                    case 10:
                    case 18:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                    case 13:
                        view = new ThemeListCell(fragment, context);
                        break;
                    case 16: {
                        com.mimezo.ui.FragmentLayout parentLayout = fragment.parentLayout;
                        com.mimezo.ui2.MessagesPreviewCell previewCell = new com.mimezo.ui2.MessagesPreviewCell(context);
                        view = previewCell;
                        previewCell.cells = new com.mimezo.ui2.MessageCell[2];
                        previewCell.parentLayout = parentLayout;
                        view.setWillNotDraw(false);
                        previewCell.setOrientation(1);
                        view.setPadding(0, com.mimezo.tasks2.AppUtils.dp(16.0F), 0, com.mimezo.tasks2.AppUtils.dp(16.0F));
                        // The font-size preview builds three messages dated at fixed offsets
                        // before now, in seconds. The first, sent by the client user 3540 seconds
                        // (59 minutes) earlier, is only the reply target. The second, 2640 seconds
                        // (44 minutes) earlier, is outgoing. The third is incoming from peer 1
                        // with the first's date, carries a reply header with message id 5, and
                        // points replyMessageObject at the first.
                        int date = (int) (System.currentTimeMillis() / 1000L);
                        com.mimezo.schema.Message message = new com.mimezo.schema.Message();
                        message.setMessageText(com.mimezo.tasks2.LocaleStrings.getString(R.string.FontSizePreviewReply, "FontSizePreviewReply"));
                        int replyDate = message.date = date - 3540;
                        message.info.id = 1L;
                        long clientUserId = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
                        message.fromId = new PeerUser(clientUserId);
                        message.flags = 1;
                        com.mimezo.schema.EmptyMedia media = com.mimezo.schema.EmptyMedia.INSTANCE;
                        message.media = media;
                        message.out = true;
                        message.peerId = new PeerUser(0L);
                        Object sharedLock = com.mimezo.schema.MessageItem.sharedLock;
                        int account = UserConfig.selectedAccount;
                        com.mimezo.schema.MessageItem item = new com.mimezo.schema.MessageItem(account, message, true, false);
                        com.mimezo.schema.Message message2 = new com.mimezo.schema.Message();
                        message2.setMessageText(com.mimezo.tasks2.LocaleStrings.getString(R.string.FontSizePreviewLine2, "FontSizePreviewLine2"));
                        message2.date = date - 2640;
                        message2.info.id = 1L;
                        long clientUserId2 = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
                        message2.fromId = new PeerUser(clientUserId2);
                        message2.flags = 1;
                        message2.media = media;
                        message2.out = true;
                        message2.peerId = new PeerUser(0L);
                        int account2 = UserConfig.selectedAccount;
                        com.mimezo.schema.MessageItem item2 = new com.mimezo.schema.MessageItem(account2, message2, true, false);
                        item2.drawAvatar = false;
                        item2.eventId = 1L;
                        com.mimezo.schema.Message message3 = new com.mimezo.schema.Message();
                        message3.setMessageText(com.mimezo.tasks2.LocaleStrings.getString(R.string.FontSizePreviewLine1, "FontSizePreviewLine1"));
                        message3.date = replyDate;
                        message3.info.id = 1L;
                        message3.fromId = new PeerUser(1L);
                        message3.flags = 1;
                        (message3.replyTo = new com.mimezo.schema.ReplyHeader()).messageId = 5;
                        message3.media = media;
                        message3.out = false;
                        long clientUserId3 = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
                        message3.peerId = new PeerUser(clientUserId3);
                        int account3 = UserConfig.selectedAccount;
                        com.mimezo.schema.MessageItem item3 = new com.mimezo.schema.MessageItem(account3, message3, true, false);
                        item3.customName = com.mimezo.tasks2.LocaleStrings.getString(R.string.FontSizePreviewName, "FontSizePreviewName");
                        item3.eventId = 1L;
                        item3.drawAvatar = false;
                        item3.replyMessageObject = item;
                        int index = 0;
                        while (true) {
                            com.mimezo.ui2.MessageCell[] cells = previewCell.cells;
                            if (index >= cells.length) {
                                break;
                            }
                            com.mimezo.ui2.PreviewMessageCell chatMessageCell = new com.mimezo.ui2.PreviewMessageCell(context);
                            com.mimezo.gestures.CellGestureListener gestureListener = new com.mimezo.gestures.CellGestureListener(chatMessageCell, 3);
                            chatMessageCell.gestureDetector = new GestureDetector(context, gestureListener);
                            cells[index] = chatMessageCell;
                            com.mimezo.ui2.MessageCell messageCell = previewCell.cells[index];
                            messageCell.delegate = new com.mimezo.mlkit.support.ModelHolder(22);
                            messageCell.isChat = false;
                            messageCell.fullyDraw = true;
                            // Cell 0 shows the incoming reply message and cell 1 the outgoing one,
                            // so the first message appears only inside the reply.
                            messageCell.setMessageObject(index == 0 ? item3 : item2, null, false, false);
                            previewCell.addView(previewCell.cells[index], com.mimezo.layout.LayoutHelper.linear(-1, -2));
                            index++;
                        }
                        // Value 4 hides the preview and all its children from accessibility
                        // services.
                        view.setImportantForAccessibility(4);
                        break;
                    }
                    case 19:
                        view = new com.mimezo.ui2.CheckBoxCell(context, null);
                        break;
                    default:
                        view = new com.mimezo.ui2.TextSettingsCell(context);
                        break;
                }
                return new RecyclerHolder(view);
            }
            case 3: {
                Context context = (Context) items;
                View view;
                switch (viewType) {
                    case 0:
                        view = new com.mimezo.ui2.TextSettingsCell(context);
                        break;
                    case 1:
                        view = new com.mimezo.ui2.ShadowSectionCell(context);
                        break;
                    case 3:
                        view = new com.mimezo.ui2.InfoCell(context);
                        break;
                    default:
                        // Kind 3 maps types 0, 1 and 3 to fixed cells; everything else, including
                        // grid type 2, becomes a WallpaperRowCell.
                        com.mimezo.ui.ResourcesProvider resourcesProvider = ((NotifySettings) source).resourcesProvider;
                        view = new WallpaperRowCell(this, context, resourcesProvider, 0);
                        break;
                }
                return new RecyclerHolder(view);
            }
            case 4: {
                Context context = (Context) items;
                View view;
                switch (viewType) {
                    case 0:
                        view = new com.mimezo.ui2.SectionHeaderCell(context);
                        break;
                    case 1:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                    case 2:
                        view = new com.mimezo.ui2.ShadowSectionCell(context);
                        break;
                    case 3:
                        view = new com.mimezo.ui2.DetailCell(context, null);
                        break;
                    case 4:
                        view = new com.mimezo.ui2.DebugInputCell(context, null);
                        break;
                    // In kind 4, type 4 builds a DebugInputCell, and unlisted types fall back to a
                    // shadow section.
                    default:
                        view = new com.mimezo.ui2.ShadowSectionCell(context);
                        break;
                }
                view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                return new RecyclerHolder(view);
            }
            case 5: {
                Context context = (Context) items;
                View view;
                switch (viewType) {
                    case 0:
                        view = new com.mimezo.ui2.SectionHeaderCell(context);
                        break;
                    case 1:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                    default:
                        view = new com.mimezo.ui2.ShadowSectionCell(context);
                        break;
                }
                view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                return new RecyclerHolder(view);
            }
            case 6: {
                Context context = (Context) items;
                View view;
                switch (viewType) {
                    case 0:
                        view = new com.mimezo.ui2.TextSettingsCell(context);
                        break;
                    default:
                        view = new com.mimezo.ui2.TextCheckCell(context);
                        break;
                }
                view.setLayoutParams(new com.mimezo.k1.a1(-1, -2));
                return new RecyclerHolder(view);
            }
            case 7: {
                // In kind 7, each button view is tied to the ActionButtonsView held in source.
                com.mimezo.ui2.ActionButtonsView provider = (com.mimezo.ui2.ActionButtonsView) source;
                Context context = parent.getContext();
                com.mimezo.ui2.ActionButtonView cell = new com.mimezo.ui2.ActionButtonView(provider, context);
                return new RecyclerHolder(cell);
            }
            default: {
                com.mimezo.groupcall5.GroupCallFragment fragment = (com.mimezo.groupcall5.GroupCallFragment) source;
                if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                    com.mimezo.core4.ToStringHelper.forObject(fragment).debug("onCreateViewHolder(viewType = " + viewType + ")");
                }
                Context context = parent.getContext();
                com.mimezo.ui.ResourcesProvider provider = fragment.resourcesProvider;
                com.mimezo.groupcall.ParticipantCell cell = new com.mimezo.groupcall.ParticipantCell(context, provider);
                // Every participant cell created here is appended to fragment.participantCells,
                // and this code never removes one.
                fragment.participantCells.add(cell);
                return new com.mimezo.widgets.ParticipantHolder(cell);
            }
        }
    }

    /**
     * For kind 0, marks sharedMediaAttached when the holder carries the shared media layout, which
     * K clears again. For kind 1 it reapplies enabled states from the fragment's flags. Kind 2
     * re-checks the auto-night radio, and kind 8 sizes the item from the grid sizer.
     */
    @Override
    public void J(com.mimezo.k1.l1 holder) {
        switch (kind) {
            case 0:
                {
                    View itemView = holder.a;
                    ChatFragment fragment = (ChatFragment) source;
                    if (itemView == fragment.sharedMediaLayout) {
                        fragment.sharedMediaAttached = true;
                    }
                    return;
                }
            case 1:
                {
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) source;
                    int viewType = holder.f;
                    View itemView = holder.a;
                    if (viewType != 0) {
                        // These enabled states match isEnabled for kind 1. Text, radio and check
                        // cells need both custom and notifications enabled, and the color cell
                        // also needs the LED enabled.
                        if (viewType == 1) {
                            ((com.mimezo.ui2.TextSettingsCell) itemView).setEnabled(null, fragment.customEnabled && fragment.notificationsEnabled);
                        } else if (viewType == 2) {
                            com.mimezo.ui2.InfoCell infoCell = (com.mimezo.ui2.InfoCell) itemView;
                            if (fragment.customEnabled) {
                                boolean notificationsEnabled = fragment.notificationsEnabled;
                            }
                        } else if (viewType == 3) {
                            ((com.mimezo.ui2.ColorCell) itemView).setEnabled(null, fragment.customEnabled && fragment.notificationsEnabled && fragment.ledEnabled);
                        } else if (viewType == 4) {
                            ((com.mimezo.ui2.RadioCell) itemView).setEnabled(null, fragment.customEnabled && fragment.notificationsEnabled);
                        } else if (viewType == 8) {
                            ((com.mimezo.ui2.TextCheckCell) itemView).setEnabled(null, fragment.customEnabled && fragment.notificationsEnabled);
                        }
                    }
                    return;
                }
            case 2:
                // Checks the radio when holder.b() equals selectedAutoNightType + 2, without
                // animation.
                if (holder.f == 4) {
                    ((com.mimezo.ui2.RadioCell) holder.a).setChecked(holder.b() == com.mimezo.ui.ThemeState.selectedAutoNightType + 2, false);
                }
                return;
            case 8:
                {
                    View itemView = holder.a;
                    com.mimezo.groupcallui.GroupCallLayoutState layoutState = (com.mimezo.groupcallui.GroupCallLayoutState) ((com.mimezo.groupcall5.GroupCallFragment) source).layoutState;
                    Size size;
                    // With no layout state, the item's layout params are left as they were.
                    // Otherwise width and height come from calculateSize for the sizer's current
                    // span count.
                    if (layoutState != null) {
                        com.mimezo.gridlayout.GridSizer sizer = layoutState.sizer;
                        size = sizer.calculateSize(sizer.state.spanCount);
                    } else {
                        size = null;
                    }
                    if (size != null) {
                        itemView.getLayoutParams().width = size.getWidth();
                        itemView.getLayoutParams().height = size.getHeight();
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Only kind 0 reacts here. It clears sharedMediaAttached when the holder's view is the shared
     * media layout, undoing what J set.
     */
    @Override
    public void K(com.mimezo.k1.l1 holder) {
        switch (kind) {
            case 0:
                {
                    View itemView = holder.a;
                    ChatFragment fragment = (ChatFragment) source;
                    if (itemView == fragment.sharedMediaLayout) {
                        fragment.sharedMediaAttached = false;
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Kind 0 drops the fragment's promoCell when holder.b() equals promoRow. Kind 7 resets the
     * layout params to -1 by -1. Kind 8 releases the participant cell against the call manager.
     */
    @Override
    public void L(com.mimezo.k1.l1 holder) {
        switch (kind) {
            case 0:
                {
                    int position = holder.b();
                    ChatFragment fragment = (ChatFragment) source;
                    if (position == fragment.promoRow) {
                        fragment.promoCell = null;
                    }
                    return;
                }
            case 7:
                {
                    ViewGroup.LayoutParams layoutParams = holder.a.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                    }
                    return;
                }
            case 8:
                {
                    com.mimezo.groupcall5.GroupCallFragment fragment = (com.mimezo.groupcall5.GroupCallFragment) source;
                    if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
                        fragment.getLogger().debug("onViewRecycled");
                    }
                    View itemView = holder.a;
                    com.mimezo.groupcall.ParticipantCell cell;
                    if (itemView instanceof com.mimezo.groupcall.ParticipantCell) {
                        cell = (com.mimezo.groupcall.ParticipantCell) itemView;
                    } else {
                        cell = null;
                    }
                    if (cell != null) {
                        com.mimezo.groupcall4.GroupCallManager manager = fragment.callManager;
                        cell.release(manager);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * True for the accountsCount rows right after the accounts header. With header 10 and 2
     * accounts, positions 11 and 12 give true, while 10 and 13 give false. A negative header index
     * gives false for every position.
     */
    public boolean isAccountRow(int position) {
        ChatFragment fragment = (ChatFragment) source;
        int headerRow = fragment.accountsHeaderRow;
        if (headerRow < 0) {
            return false;
        }
        return position > headerRow && position <= headerRow + fragment.accountsCount;
    }

    /**
     * Decides which holders accept taps. Kind 0 uses an allow list of rows when notificationRow is
     * set and a block list of view types otherwise. Kind 1 follows the same flags J applies, and
     * kinds 2 to 5 use type or position lists. All other kinds allow every row.
     */
    @Override
    public final boolean isEnabled(com.mimezo.k1.l1 holder) {
        switch (kind) {
            case 0:
                {
                    ChatFragment fragment = (ChatFragment) source;
                    int notificationRow = fragment.notificationRow;
                    // A set notificationRow selects the settings screen. There, only the listed
                    // rows, the promo row and the account rows respond.
                    if (notificationRow != -1) {
                        int position = holder.b();
                        if (position == fragment.savedMessagesRow || position == fragment.contactsRow || position == fragment.notificationRow || position == fragment.settingsNumberRow || position == fragment.privacyRow || position == fragment.languageRow
                                || position == fragment.settingsUsernameRow || position == fragment.settingsBioRow || position == fragment.versionRow || position == fragment.dataRow || position == fragment.chatRow
                                || position == fragment.stickersRow || position == fragment.questionRow || position == fragment.extraSettingsRow || position == fragment.filtersRow || position == fragment.termsRow
                                || position == fragment.policyRow || position == fragment.faqRow || position == fragment.sendLogsRow || position == fragment.sendLastLogsRow || position == fragment.sendNetworkLogsRow
                                || position == fragment.extraDebugRow || position == fragment.switchBackendRow || position == fragment.promoRow || isAccountRow(position)) {
                            return true;
                        }
                    } else {
                        View itemView = holder.a;
                        // On the profile screen, a UserCell showing a deleted user never responds,
                        // whatever its view type.
                        if (itemView instanceof com.mimezo.ui2.UserCell) {
                            Object currentObject = ((com.mimezo.ui2.UserCell) itemView).currentObject;
                            if (currentObject instanceof UserItem && com.mimezo.tasks2.ChatUtils.isDeletedUser((UserItem) currentObject)) {
                                return false;
                            }
                        }
                        int viewType = holder.f;
                        // Any view type not named in this list responds.
                        if (viewType != 1 && viewType != 5 && viewType != 7 && viewType != 11 && viewType != 12 && viewType != 13 && viewType != 16 && viewType != 9
                                && viewType != 10 && viewType != 32) {
                            return true;
                        }
                    }
                    return false;
                }
            case 1:
                {
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) source;
                    switch (holder.f) {
                        case 0:
                        case 2:
                        case 6:
                        case 7:
                        case 9:
                            return false;
                        case 1:
                        case 4:
                        case 8:
                            // Cells that J disables under the same flags are reported as disabled
                            // here too, so appearance and tap handling agree.
                            if (fragment.customEnabled && fragment.notificationsEnabled) {
                                break;
                            }
                            return false;
                        case 3:
                            if (fragment.customEnabled && fragment.notificationsEnabled && fragment.ledEnabled) {
                                break;
                            }
                            return false;
                        default:
                            break;
                    }
                    return true;
                }
            case 2:
                {
                    int viewType = holder.f;
                    return viewType == 0 || viewType == 1 || viewType == 4 || viewType == 7 || viewType == 10 || viewType == 14 || viewType == 18;
                }
            case 3:
                return holder.f == 0;
            case 4:
                {
                    int position = holder.b();
                    com.mimezo.debug.CallsDebugFragment fragment = (com.mimezo.debug.CallsDebugFragment) source;
                    return position == fragment.extraSwitchRow || position == fragment.lowResolutionRow || position == fragment.disableP2pRow || position == fragment.forceTcpRow || position == fragment.connectionServiceRow || position == fragment.embeddedCodecsRow
                            || position == fragment.forceVersionRow || position == fragment.callsVersionRow || position == fragment.vp8Row || position == fragment.vp9Row || position == fragment.h264Row || position == fragment.h265Row;
                }
            case 5:
                {
                    int position = holder.b();
                    com.mimezo.debug.LogsDebugFragment fragment = (com.mimezo.debug.LogsDebugFragment) source;
                    return position == fragment.fullLogsRow || position == fragment.appLogsRow || position == fragment.voipLogsRow || position == fragment.networkLogsRow;
                }
            case 6:
                return true;
            case 7:
                return true;
            default:
                return true;
        }
    }

    /**
     * Replaces kind 8's list via a diff. An empty new list returns without touching items, so the
     * previous rows stay. The diff is built from the old list, the new one and the change map
     * before items is swapped, and diffResult.b receives this adapter only after the swap.
     */
    public void onParticipantsChanged(List newItems, Map changes) {
        boolean logsEnabled = com.mimezo.tasks2.BuildFlags.logsEnabled;
        com.mimezo.groupcall5.GroupCallFragment fragment = (com.mimezo.groupcall5.GroupCallFragment) source;
        if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
            com.mimezo.core4.ToStringHelper.forObject(fragment)
                    .debug("onParticipantsChanged(old = " + ((List) items).size() + ", new = " + ((ArrayList) newItems).size() + ")");
        }
        ArrayList list = (ArrayList) newItems;
        if (list.isEmpty()) {
            return;
        }
        Object oldItems = items;
        com.mimezo.k1.v diffResult = com.mimezo.k1.z.c(new com.mimezo.groupcallui.ParticipantsDiff((List) oldItems, list, changes, 0), true);
        items = newItems;
        diffResult.b(this);
    }

    /**
     * Replaces kind 8's list outright, even with an empty one, then calls s(); no diff is
     * computed.
     */
    public void setParticipants(List newItems) {
        com.mimezo.groupcall5.GroupCallFragment fragment = (com.mimezo.groupcall5.GroupCallFragment) source;
        if (com.mimezo.tasks2.BuildFlags.logsEnabled) {
            com.mimezo.core4.ToStringHelper.forObject(fragment).debug("setParticipants(" + ((ArrayList) newItems).size() + ")");
        }
        items = newItems;
        s();
    }

    /**
     * Kinds 0 to 6 read rowCount from their owner; kind 7 and every other kind return the size of
     * items.
     */
    @Override
    public final int f() {
        switch (kind) {
            case 0:
                return ((ChatFragment) source).rowCount;
            case 1:
                return ((NotificationSettingsFragment) source).rowCount;
            case 2:
                return ((ThemeSettingsFragment) source).rowCount;
            case 3:
                return ((NotifySettings) source).rowCount;
            case 4:
                return ((com.mimezo.debug.CallsDebugFragment) source).rowCount;
            case 5:
                return ((com.mimezo.debug.LogsDebugFragment) source).rowCount;
            case 6:
                return ((com.mimezo.debug.GeneralDebugFragment) source).rowCount;
            case 7:
                return ((ArrayList) items).size();
            default:
                return ((List) items).size();
        }
    }

    /**
     * Within each kind the tests run in order and the first match wins, so a position equal to two
     * row fields gets the earlier type. Row fields holding -1 never match a position.
     */
    @Override
    public int h(int position) {
        switch (kind) {
            case 0: {
                ChatFragment fragment = (ChatFragment) source;
                if (position == fragment.infoHeaderRow ||
                    position == fragment.membersHeaderRow ||
                    position == fragment.settingsHeaderRow ||
                    position == fragment.accountHeaderRow ||
                    position == fragment.helpHeaderRow ||
                    position == fragment.debugHeaderRow ||
                    position == fragment.sharedHeaderRow ||
                    position == fragment.callsHeaderRow ||
                    position == fragment.accountsHeaderRow) {
                    return 1;
                }
                if (position == fragment.phoneRow ||
                    position == fragment.usernameRow ||
                    position == fragment.locationRow ||
                    position == fragment.settingsNumberRow ||
                    position == fragment.settingsUsernameRow ||
                    position == fragment.settingsBioRow) {
                    return 2;
                }
                if (position == fragment.aboutTextRow || position == fragment.descriptionRow) {
                    return 3;
                }
                if (position == fragment.sendMessageRow ||
                    position == fragment.reportRow ||
                    position == fragment.reportLocationRow ||
                    position == fragment.membersRow ||
                    position == fragment.subscribeRequestsRow ||
                    position == fragment.administratorsRow ||
                    position == fragment.blockedUsersRow ||
                    position == fragment.addMemberRow ||
                    position == fragment.joinRow ||
                    position == fragment.unblockRow ||
                    position == fragment.sendLocationRow ||
                    position == fragment.savedMessagesRow ||
                    position == fragment.contactsRow ||
                    position == fragment.notificationRow ||
                    position == fragment.privacyRow ||
                    position == fragment.languageRow ||
                    position == fragment.dataRow ||
                    position == fragment.chatRow ||
                    position == fragment.stickersRow ||
                    position == fragment.questionRow ||
                    position == fragment.extraSettingsRow ||
                    position == fragment.filtersRow ||
                    position == fragment.termsRow ||
                    position == fragment.policyRow ||
                    position == fragment.faqRow ||
                    position == fragment.sendLogsRow ||
                    position == fragment.sendLastLogsRow ||
                    position == fragment.sendVoipLogsRow ||
                    position == fragment.sendNetworkLogsRow ||
                    position == fragment.sendLastNetworkLogsRow ||
                    position == fragment.extraDebugRow ||
                    position == fragment.switchBackendRow ||
                    position == fragment.promoRow) {
                    return 4;
                }
                if (position == fragment.notificationsDividerRow) {
                    return 5;
                }
                if (position == fragment.notificationsRow) {
                    return 6;
                }
                if (position == fragment.infoSectionRow ||
                    position == fragment.bottomSectionRow ||
                    position == fragment.membersSectionRow ||
                    position == fragment.callsSectionRow ||
                    position == fragment.settingsSectionRow ||
                    position == fragment.helpSectionRow ||
                    position == fragment.debugSectionRow ||
                    position == fragment.accountsSectionRow ||
                    position == fragment.numberSectionRow ||
                    position == fragment.extraSectionRow ||
                    position == fragment.accountsLimitSectionRow) {
                    return 7;
                }
                // Members fill the half-open range from membersStartRow to membersEndRow. With 5
                // and 8, positions 5, 6 and 7 are members.
                if (position >= fragment.membersStartRow && position < fragment.membersEndRow) {
                    return 8;
                }
                if (position == fragment.emptyRow) {
                    return 11;
                }
                if (position == fragment.bottomFillRow) {
                    return 12;
                }
                if (position == fragment.sharedMediaRow) {
                    return 13;
                }
                if (position == fragment.versionRow) {
                    return 14;
                }
                if (position == fragment.topSpacerRow || position == fragment.secondSpacerRow) {
                    return 15;
                }
                if (position == fragment.actionButtonsRow) {
                    return 16;
                }
                if (position >= fragment.callsStartRow && position < fragment.callsEndRow) {
                    return 17;
                }
                if (isAccountRow(position)) {
                    return 30;
                }
                if (position == fragment.accountsLimitRow) {
                    return 31;
                }
                if (position == fragment.chatActionsRow) {
                    return 32;
                }
                return 0;
            }
            case 1: {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) source;
                if (position == fragment.generalHeaderRow ||
                    position == fragment.popupHeaderRow ||
                    position == fragment.ledHeaderRow ||
                    position == fragment.callsHeaderRow) {
                    return 0;
                }
                if (position == fragment.soundRow ||
                    position == fragment.vibrateRow ||
                    position == fragment.priorityRow ||
                    position == fragment.smartRow ||
                    position == fragment.ringtoneRow ||
                    position == fragment.callsVibrateRow) {
                    return 1;
                }
                if (position == fragment.popupInfoRow ||
                    position == fragment.ledInfoRow ||
                    position == fragment.priorityInfoRow ||
                    position == fragment.customInfoRow ||
                    position == fragment.ringtoneInfoRow) {
                    return 2;
                }
                if (position == fragment.colorRow) {
                    return 3;
                }
                if (position == fragment.popupEnabledRow || position == fragment.popupDisabledRow) {
                    return 4;
                }
                if (position == fragment.customRow) {
                    return 5;
                }
                if (position == fragment.avatarRow) {
                    return 6;
                }
                if (position == fragment.avatarSectionRow) {
                    return 7;
                }
                if (position == fragment.enableRow ||
                    position == fragment.previewRow ||
                    position == fragment.ledEnableRow) {
                    return 8;
                }
                if (position == fragment.generalSectionRow ||
                    position == fragment.popupSectionRow ||
                    position == fragment.ledSectionRow) {
                    return 9;
                }
                return 0;
            }
            case 2: {
                ThemeSettingsFragment fragment = (ThemeSettingsFragment) source;
                if (position == fragment.scheduleFromRow ||
                    position == fragment.distanceRow ||
                    position == fragment.scheduleToRow ||
                    position == fragment.updateLocationRow ||
                    position == fragment.contactsReimportRow ||
                    position == fragment.contactsSortRow ||
                    position == fragment.swipeRightRow ||
                    position == fragment.swipeLeftRow) {
                    return 1;
                }
                if (position == fragment.brightnessInfoRow || position == fragment.locationInfoRow) {
                    return 2;
                }
                if (position == fragment.nightTypeInfoRow ||
                    position == fragment.chatListInfoRow ||
                    position == fragment.settingsSectionRow ||
                    position == fragment.swipeSectionRow) {
                    return 3;
                }
                if (position == fragment.nightDisabledRow || position == fragment.nightScheduledRow || position == fragment.nightAutomaticRow || position == fragment.nightSystemDefaultRow) {
                    return 4;
                }
                if (position == fragment.scheduleHeaderRow ||
                    position == fragment.brightnessHeaderRow ||
                    position == fragment.settingsHeaderRow ||
                    position == fragment.chatListHeaderRow ||
                    position == fragment.swipeHeaderRow ||
                    position == fragment.themeHeaderRow ||
                    position == fragment.nightModeHeaderRow) {
                    return 5;
                }
                if (position == fragment.brightnessRow) {
                    return 6;
                }
                if (position == fragment.autoNightLocationRow ||
                    position == fragment.animationsRow ||
                    position == fragment.sendByEnterRow ||
                    position == fragment.saveToGalleryRow ||
                    position == fragment.raiseToSpeakRow ||
                    position == fragment.customTabsRow ||
                    position == fragment.directShareRow ||
                    position == fragment.largeEmojiRow ||
                    position == fragment.discoverRow ||
                    position == fragment.blurRow) {
                    return 7;
                }
                if (position == fragment.textSizeRow) {
                    return 8;
                }
                if (position == fragment.themeModeRow) {
                    return 9;
                }
                if (position == fragment.autoNightRow) {
                    return 10;
                }
                if (position == fragment.themeListRow) {
                    return 13;
                }
                if (position == fragment.chatBackgroundRow) {
                    return 14;
                }
                if (position == fragment.themePreviewRow || position == fragment.textSizePreviewRow) {
                    return 16;
                }
                if (position == fragment.autoNightCheckRow) {
                    return 19;
                }
                return 1;
            }
            case 3: {
                NotifySettings settings = (NotifySettings) source;
                if (position == settings.galleryRow || position == settings.setColorRow || position == settings.resetRow) {
                    return 0;
                }
                if (position == settings.uploadSectionRow) {
                    return 1;
                }
                if (position == settings.resetInfoRow) {
                    return 3;
                }
                // Every kind-3 position that is not a text action, the upload section or the reset
                // info is treated as a wallpaper grid row.
                return 2;
            }
            case 4: {
                com.mimezo.debug.CallsDebugFragment fragment = (com.mimezo.debug.CallsDebugFragment) source;
                // Position 0 and the two header rows are type 0. The shadow row is 2, the two
                // version rows are 3, and everything else is a switch, type 1.
                if (position != fragment.basicHeaderRow && position != fragment.codecsHeaderRow) {
                    if (position != 0) {
                        if (position == fragment.sectionShadowRow) {
                            return 2;
                        }
                        if (position == fragment.callsVersionRow || position == fragment.forceVersionRow) {
                            return 3;
                        }
                        return 1;
                    }
                }
                return 0;
            }
            case 5: {
                com.mimezo.debug.LogsDebugFragment fragment = (com.mimezo.debug.LogsDebugFragment) source;
                if (position == 0 || position == fragment.specifiedHeaderRow) {
                    return 0;
                }
                if (position == fragment.infoRow) {
                    return 2;
                }
                return 1;
            }
            case 6: {
                com.mimezo.debug.GeneralDebugFragment fragment = (com.mimezo.debug.GeneralDebugFragment) source;
                if (position == fragment.enableCameraRow ||
                    position == fragment.pauseMusicRow ||
                    position == fragment.statusBarRow ||
                    position == fragment.searchTabsRow) {
                    return 1;
                }
                // Anything other than the four switch rows is a plain text action, type 0.
                return 0;
            }
            // All participant rows share one type, 0.
            case 8:
                return 0;
            default:
                // Kind 7 has no case here and defers to the superclass.
                return super.h(position);
        }
    }

    /**
     * Starts kind 7 with an empty list of capacity 4. The profile binding later replaces it with
     * each freshly built button list.
     */
    public SettingsAdapter(com.mimezo.ui2.ActionButtonsView buttonsView) {
        super();
        kind = 7;
        source = buttonsView;
        items = new ArrayList<>(4);
    }

    /**
     * Kind 8 starts with com.mimezo.in.p.a as its list and is later replaced through
     * setParticipants or onParticipantsChanged.
     */
    public SettingsAdapter(com.mimezo.groupcall5.GroupCallFragment fragment) {
        super();
        kind = 8;
        source = fragment;
        items = com.mimezo.in.p.a;
    }
}
