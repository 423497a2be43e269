/*
 * Reads the chat, message and user lists and the total count from whichever messages-result
 * subtype an InviteBase holds, by instanceof dispatch. Not-modified results yield null lists, and
 * any subtype that is not checked throws.
 */
package com.mimezo.support;

import com.mimezo.api2.ChannelMessages;
import com.mimezo.api2.InviteBase;
import com.mimezo.api2.MessagesItem;
import com.mimezo.api2.MessagesNotModified;
import com.mimezo.api2.MessagesSlice;
import com.mimezo.checks.NullChecks;
import com.mimezo.core.ParcelRuntimeException;

import java.util.ArrayList;

public abstract class EntityListUtils
{
	public static final ArrayList getEntries(InviteBase inviteBase)
	{
		// Checks the receiver through NullChecks before any dispatch.
		NullChecks.checkParameter(inviteBase, "<this>");
		if (inviteBase instanceof MessagesItem) {
			return ((MessagesItem) inviteBase).chats;
		}
		if (inviteBase instanceof MessagesSlice) {
			return ((MessagesSlice) inviteBase).chats;
		}
		if (inviteBase instanceof ChannelMessages) {
			return ((ChannelMessages) inviteBase).chats;
		}
		// A not-modified result carries no lists, so callers must handle null here.
		if (inviteBase instanceof MessagesNotModified) {
			return null;
		}
		// Any other InviteBase subtype ends in ParcelRuntimeException(6).
		throw new ParcelRuntimeException(6);
	}

	/**
	 * Only slice and channel results carry a count; MessagesItem, MessagesNotModified and every
	 * other subtype give 0 and do not throw.
	 */
	public static final int getCount(InviteBase inviteBase)
	{
		NullChecks.checkParameter(inviteBase, "<this>");
		Integer num = null;
		if (inviteBase instanceof MessagesSlice) {
			num = ((MessagesSlice) inviteBase).count;
		} else if (inviteBase instanceof ChannelMessages) {
			num = ((ChannelMessages) inviteBase).count;
		}
		// num stays null when neither type matched, and that maps to 0.
		return num == null ? 0 : num.intValue();
	}

	public static final ArrayList getRecords(InviteBase inviteBase)
	{
		NullChecks.checkParameter(inviteBase, "<this>");
		if (inviteBase instanceof MessagesItem) {
			return ((MessagesItem) inviteBase).messages;
		}
		if (inviteBase instanceof MessagesSlice) {
			return ((MessagesSlice) inviteBase).messages;
		}
		if (inviteBase instanceof ChannelMessages) {
			return ((ChannelMessages) inviteBase).messages;
		}
		if (inviteBase instanceof MessagesNotModified) {
			return null;
		}
		throw new ParcelRuntimeException(6);
	}

	/**
	 * Returns the users list, by the same subtype rules as getEntries.
	 */
	public static final ArrayList getPending(InviteBase inviteBase)
	{
		NullChecks.checkParameter(inviteBase, "<this>");
		if (inviteBase instanceof MessagesItem) {
			return ((MessagesItem) inviteBase).users;
		}
		if (inviteBase instanceof MessagesSlice) {
			return ((MessagesSlice) inviteBase).users;
		}
		if (inviteBase instanceof ChannelMessages) {
			return ((ChannelMessages) inviteBase).users;
		}
		if (inviteBase instanceof MessagesNotModified) {
			return null;
		}
		throw new ParcelRuntimeException(6);
	}
}
