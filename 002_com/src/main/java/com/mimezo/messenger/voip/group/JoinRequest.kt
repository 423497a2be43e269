/*
 * Describes a group call join made either through a chat peer on an account or through an invite
 * string.
 */
package com.mimezo.messenger.voip.group

import com.mimezo.net.schema.InputPeer

sealed interface JoinRequest {
    data class JoinRequestChat(
        val account: Int,
        val inputPeer: InputPeer,
    ) : JoinRequest

    data class JoinRequestInvite(
        val invite: String,
    ) : JoinRequest
}
