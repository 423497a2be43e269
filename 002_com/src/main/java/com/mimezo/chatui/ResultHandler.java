/*
 * Adapts one DnsResultCallback type to three result consumers, picked by which constructor is
 * used. Each constructor stores its arguments in the generic first to fourth fields plus index and
 * sets kind; onResult casts them back to the same types and posts a task built from them and the
 * response to the UI thread.
 */
package com.mimezo.chatui;

import android.os.Bundle;

import com.mimezo.controllers.ChatController;
import com.mimezo.work3.DispatchRunnable;
import com.mimezo.launch.LaunchParams;
import com.mimezo.launch.LaunchTarget;
import com.mimezo.dns.DnsResultCallback;
import com.mimezo.channels.ChannelParticipants;
import com.mimezo.api2.Chats;
import com.mimezo.tl2.RpcError;
import com.mimezo.tasks.ChatLoadTask;
import com.mimezo.tasks.LaunchTask;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ResultDispatcher;
import com.mimezo.ui.LaunchActivity;
import com.mimezo.util.IdMap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultHandler implements DnsResultCallback {

	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final int index;
	/**
	 * The type each Object field holds depends on kind, so a constructor and its onResult branch
	 * must agree on what goes in which field.
	 */
	public final Object fourth;

	public ResultHandler(ChatController second, int index, ArrayList first, IdMap third, ResultDispatcher fourth) {
		kind = 2;
		this.second = second;
		this.index = index;
		this.first = first;
		this.third = third;
		this.fourth = fourth;
	}

	public ResultHandler(LaunchActivity first, LaunchParams second, LaunchTarget third, int index, Bundle fourth) {
		this.kind = 1;
		this.first = first;
		this.second = second;
		this.third = third;
		this.index = index;
		this.fourth = fourth;
	}

	public ResultHandler(ArrayList first, int index, AtomicInteger third, ArrayList second, DispatchRunnable fourth) {
		this.kind = 0;
		this.first = first;
		this.index = index;
		this.third = third;
		this.second = second;
		this.fourth = fourth;
	}

	@Override
	public final void onResult(Object response, RpcError error) {
		switch (kind) {
			case 0: {
				// Kind 0 is the only branch that passes the error on; the response is cast here,
				// on the calling thread, before the task is posted.
				final ChannelParticipants participants = (ChannelParticipants) response;
				AndroidUtilities.runOnUi(new ChatLoadTask(error, participants, (ArrayList) first, index, (AtomicInteger) third, (ArrayList) second, (DispatchRunnable) fourth));
				break;
			}

			case 1: {
				// Kind 1 casts the response to Chats and passes a constant 4 as the last
				// LaunchTask argument.
				AndroidUtilities.runOnUi(new LaunchTask((LaunchActivity) first, (LaunchParams) second, (Chats) response, (LaunchTarget) third, index, (Bundle) fourth, 4));
				break;
			}

			default: {
				// Kind 2 lands here, using a different LaunchTask constructor with the response
				// cast to ChannelParticipants.
				final ChannelParticipants participants = (ChannelParticipants) response;
				AndroidUtilities.runOnUi(new LaunchTask((ChatController) second, index, (ArrayList) first, (IdMap) third, participants, (ResultDispatcher) fourth));
			}
		}
	}
}
