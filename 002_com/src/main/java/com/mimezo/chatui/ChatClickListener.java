/*
 * Handles taps for a chat host with one listener whose mode selects the action. Most modes build a
 * request or screen object from the host's chat id, peer and dialogRef and pass it to
 * host.showRequest. Mode 2 flips a host flag, mode 8 opens an alert, mode 9 asks host.actions for
 * a permission, and the last branch opens the chat photo in MediaViewer.
 */
package com.mimezo.chatui;

import android.os.Bundle;
import android.view.View;

import com.mimezo.alerts.ChatAlerts;
import com.mimezo.callbacks.ActionCallback;
import com.mimezo.components.ToggleCell;
import com.mimezo.location4.FileLocation;
import com.mimezo.schema.ChannelFull;
import com.mimezo.schema.ChannelLocationItem;
import com.mimezo.schema.ChatFull;
import com.mimezo.schema.ChatFullItem;
import com.mimezo.schema.ChatPhotoItem;
import com.mimezo.schema.MessagesFilter;
import com.mimezo.schema.Photo;
import com.mimezo.schema.PhotoItem;
import com.mimezo.schema.VideoSize;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.tasks2.ChatUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatClickListener implements View.OnClickListener {

	public final int mode;
	public final ChatHost host;

	public ChatClickListener(final ChatHost host, final int mode) {
		this.mode = mode;
		this.host = host;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0: {
				// Mode 0 stops when the host is not attached. The peer id is the chat id negated,
				// so chat 42 becomes -42; a location is copied only when the full info is a
				// ChannelFull holding a ChannelLocationItem.
				if (!AndroidUtilities.isAttached(host))
					return;
				final OptionsRequest fragment = new OptionsRequest(4);
				fragment.peerId = -host.chatId;
				if (host.dialogRef != null) {
					final ChatFull full = host.dialogRef.full;
					if (full instanceof ChannelFull)
						if (((ChannelFull) full).location instanceof ChannelLocationItem)
							fragment.location = (ChannelLocationItem) ((ChannelFull) full).location;
				}
				fragment.callback = new ChatCallback(host);
				host.showRequest(fragment);
				break;
			}

			case 1: {
				final long chatId = host.chatId;
				// True only when host.view exists and is visible at the moment of the click.
				final boolean animated = host.view != null && host.view.getVisibility() == View.VISIBLE;
				final MessageRequest fragment = new MessageRequest();
				fragment.enabled = true;
				fragment.recipients = new ArrayList<>();
				fragment.extras = new HashMap<>();
				fragment.chatId = chatId;
				fragment.animated = animated;
				if ((fragment.dialogRef = host.dialogRef) != null) {
					// With a dialog, its chat photo is passed along, or the request is told no
					// photo is pending when there is none; without a dialog neither call happens.
					if (host.dialogRef.full.getChatPhoto() != null)
						fragment.photo = host.dialogRef.full.getChatPhoto();
					else
						fragment.setPhotoPending(false);
				}
				host.showRequest(fragment);
				break;
			}

			case 2: {
				// The clicked view must be a ToggleCell; its checked state is set from the flipped
				// host flag so the two stay in step.
				host.toggled = !host.toggled;
				((ToggleCell) view).setChecked(host.toggled);
				break;
			}

			case 3: {
				final ChatPermissions fragment = new ChatPermissions(0, host.chatId, 0L);
				fragment.init(host.dialogRef, host.dialogRef.full.getChatPhoto());
				host.showRequest(fragment);
				break;
			}

			case 4: {
				final Bundle args = new Bundle();
				args.putLong("chat_id", host.chatId);
				// Type 3 when the host cannot manage and the peer is not a channel, for example
				// canManage false on a non-channel chat; every other case gives 0. Modes 5 and 6
				// open the same screen with fixed types 1 and 2.
				args.putInt("type", !host.canManage && !ChatUtils.isChannel(host.peer) ? 3 : 0);
				final ChatUsersFragment fragment = new ChatUsersFragment(args);
				fragment.setDialog(host.dialogRef);
				host.showRequest(fragment);
				break;
			}

			case 5: {
				final Bundle args = new Bundle();
				args.putLong("chat_id", host.chatId);
				args.putInt("type", 1);
				final ChatUsersFragment fragment = new ChatUsersFragment(args);
				fragment.setDialog(host.dialogRef);
				host.showRequest(fragment);
				break;
			}

			case 6: {
				final Bundle args = new Bundle();
				args.putLong("chat_id", host.chatId);
				args.putInt("type", 2);
				final ChatUsersFragment fragment = new ChatUsersFragment(args);
				fragment.setDialog(host.dialogRef);
				host.showRequest(fragment);
				break;
			}

			case 7: {
				final ContactSearchFragment fragment = new ContactSearchFragment(host.peer.getId());
				fragment.setDialog(host.dialogRef);
				host.showRequest(fragment);
				break;
			}

			case 8:
				ChatAlerts.show(host, false, true, false, host.peer, null, true, new ChatCallback(host), null);
				break;

			case 9: {
				// The first argument is true only while a pending photo is held.
				host.actions.requestPermission(host.pendingPhoto != null, new ChatRunnable(4, host), new ActionCallback(1));
				break;
			}

			default: {
				// Mode 10 and above: does nothing while host.actions reports busy, or when the
				// chat's message is not a ChatPhotoItem with a photo location.
				if (host.actions.isBusy())
					return;
				final MessagesFilter message = ChatUtils.toFilter(host.getMessagesController().getMessage(host.chatId));
				if (!(message instanceof ChatPhotoItem) || ((ChatPhotoItem) message).photo.location == null)
					return;
				MediaViewer.getInstance().setCurrentChat(host.getChatKey());
				// A non-zero dcId on the item overrides the location's own; zero leaves the
				// location as it was.
				if (((ChatPhotoItem) message).dcId != 0)
					((FileLocation) ((ChatPhotoItem) message).photo.location).dcId = ((ChatPhotoItem) message).dcId;
				Photo value = null;
				// The full chat photo is read from either full-info type; any other type, or no
				// dialog, leaves it null.
				if (host.dialogRef != null && host.dialogRef.full instanceof ChannelFull)
					value = ((ChannelFull) host.dialogRef.full).chatPhoto;
				else if (host.dialogRef != null && host.dialogRef.full instanceof ChatFullItem)
					value = ((ChatFullItem) host.dialogRef.full).chatPhoto;
				ChatPayload payload = null;
				if (value instanceof PhotoItem) {
					final PhotoItem item = (PhotoItem) value;
					final ArrayList list = item.videoSizes;
					// Only the first video size is used, and only for a PhotoItem with a non-empty
					// list; otherwise the viewer gets a null payload.
					payload = list != null && !list.isEmpty() ? ChatPayload.create((VideoSize) list.get(0), value) : null;
				}
				MediaViewer.getInstance().sendPhoto(null, (FileLocation) ((ChatPhotoItem) message).photo.location, null, payload, null, null, 0, host.contentView, null, 0L, 0L, true, null);
			}
		}
	}
}
