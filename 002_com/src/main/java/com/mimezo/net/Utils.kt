/*
 * Extension helpers over schema users, peers, channels and admin rights. They read ids or names
 * and fall back to 0, false or an empty string when the receiver is null or another subtype.
 */
package com.mimezo.net

import com.mimezo.messenger.UserObject
import com.mimezo.net.schema.ChatAdminRights
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelItem
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerChannel
import com.mimezo.net.schema.Peer
import com.mimezo.net.schema.PeerChannel
import com.mimezo.net.schema.PeerUser
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.framework.utils.formatString

val UserItem.fullName
    get(): String {
        // A null or empty last name gives the first name, or "" if that is null. Otherwise a null
        // first name gives just the last name, and first "Ann" with last "Lee" gives "Ann Lee".
        if(lastName.isNullOrEmpty()){

            return firstName ?: ""
        }else{

            return if(firstName == null) "$lastName" else "$firstName $lastName"
        }
    }


fun UserItem.formattedFirstName(resId: Int): String {

    return formatString(resId, UserObject.getFirstName(this))
}

/**
 * Also false for a null peer or a null userId.
 */
fun Peer?.isUser(userId: Long?) = when(this){
    is PeerUser -> this.userId == userId
    else -> false
}

fun Peer?.isChannel(channelId: Long?) = when(this){
    is PeerChannel -> this.channelId == channelId
    else -> false
}

fun InputChannel?.getChannelIdOrZero() = when(this){
    is InputChannelItem -> this.channelId
    else -> 0L
}

fun InputPeer?.getChannelIdOrZero() = when(this){
    is InputPeerChannel -> this.channelId
    else -> 0L
}
fun Peer?.getChannelIdOrZero() = when(this){
    is PeerChannel -> this.channelId
    else -> 0L
}
fun Peer?.getUserIdOrZero() = when(this){
    is PeerUser -> this.userId
    else -> 0L
}

/**
 * Unlike the other helpers, this one requires a non-null receiver.
 */
fun InputChannel.getAccessHashOrZero() = when(this){
    is InputChannelItem -> this.accessHash
    else -> 0L
}

/**
 * True only when all twelve listed flags are false.
 */
fun ChatAdminRights.isAllFalse(): Boolean =
    !changeInfo && !postMessages && !editMessages && !deleteMessages && !banUsers && !inviteUsers && !pinMessages && !addAdmins && !anonymous && !manageCall && !other && !createCall
