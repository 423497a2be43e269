/*
 * Gives uniform read access, and write access to date, for fields that only some
 * ChannelParticipant subclasses carry. Each property branches on the concrete type and falls back
 * to a default (0, null or false) for kinds that lack the field. Banned and left participants hold
 * a peer rather than a user id, so userId resolves that peer through MessageObject.getPeerId.
 */
package com.mimezo.net.extensions

import com.mimezo.messenger.MessageObject
import com.mimezo.net.schema.ChannelParticipant
import com.mimezo.net.schema.ChannelParticipantAdmin
import com.mimezo.net.schema.ChannelParticipantBanned
import com.mimezo.net.schema.ChannelParticipantCreator
import com.mimezo.net.schema.ChannelParticipantItem
import com.mimezo.net.schema.ChannelParticipantLeft
import com.mimezo.net.schema.ChannelParticipantSelf
import com.mimezo.net.schema.ChatAdminRights
import com.mimezo.net.schema.ChatBannedRights

/**
 * The when has no else branch, so a new ChannelParticipant subtype must be handled here before
 * this compiles.
 */
val ChannelParticipant.userId: Long
    get() = when (this) {
        is ChannelParticipantSelf -> userId
        is ChannelParticipantCreator -> userId
        is ChannelParticipantAdmin -> userId
        is ChannelParticipantBanned -> MessageObject.getPeerId(peer)
        is ChannelParticipantItem -> userId
        is ChannelParticipantLeft -> MessageObject.getPeerId(peer)
    }

var ChannelParticipant.date: Int
    get() = when (this) {
        is ChannelParticipantSelf -> date
        is ChannelParticipantAdmin -> date
        is ChannelParticipantBanned -> date
        is ChannelParticipantItem -> date
        else -> 0
    }
    set(value) {
        // Kinds without a date, such as the creator, ignore the assignment silently, so reading it
        // back still yields 0.
        when (this) {
            is ChannelParticipantSelf -> date = value
            is ChannelParticipantAdmin -> date = value
            is ChannelParticipantBanned -> date = value
            is ChannelParticipantItem -> date = value
            else -> {}
        }
    }

val ChannelParticipant.rank: String?
    get() = when (this) {
        is ChannelParticipantCreator -> rank
        is ChannelParticipantAdmin -> rank
        else -> null
    }

/**
 * Kinds other than self and admin give 0 here, not null.
 */
val ChannelParticipant.inviterId: Long?
    get() = when (this) {
        is ChannelParticipantSelf -> inviterId
        is ChannelParticipantAdmin -> inviterId
        else -> 0
    }

val ChannelParticipant.bannedRights: ChatBannedRights?
    get() = when (this) {
        is ChannelParticipantBanned -> bannedRights
        else -> null
    }

val ChannelParticipant.adminRights: ChatAdminRights?
    get() = when (this) {
        is ChannelParticipantCreator -> adminRights
        is ChannelParticipantAdmin -> adminRights
        else -> null
    }

val ChannelParticipant.canEdit: Boolean
    get() = when (this) {
        is ChannelParticipantAdmin -> canEdit
        else -> false
    }
