// The messenger server stand-in's push area (see MessengerServer.kt): the push tokens a device registers for its
// account (account.registerDevice), and the push a message makes for the push service to deliver to its recipient:
// a PushNotification (the sender's name and the text, the message's ids), TL in URL-safe base64, which the data
// message carries as "p".
package messengerserver

import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.PushBody
import com.mimezo.net.schema.PushKindChannelMessageText
import com.mimezo.net.schema.PushKindChatMessageText
import com.mimezo.net.schema.PushKindMessageText
import com.mimezo.net.schema.PushNotification
import com.mimezo.net.schema.account.RegisterDevice
import java.util.Base64

fun Registry.push() {
    on(RegisterDevice) { req ->
        me.pushTokens[req.tokenType] = req.token
        BoolTrue
    }
}

/** The push that tells [to] of [m]. */
fun State.pushPayload(to: Account, m: Msg): String {
    val from = users[m.from]!!
    val room = rooms[-m.to]
    val kind = when {
        room == null -> PushKindMessageText
        room.channel -> PushKindChannelMessageText
        else -> PushKindChatMessageText
    }
    val args = arrayListOf("${from.firstName} ${from.lastName}".trim(), m.text)
    room?.let { args.add(1, it.title) }
    val body = PushBody(
        null, null, null, room?.takeIf { it.channel }?.id?.toInt(), null, room?.takeIf { !it.channel }?.id?.toInt(), null, null,
        null, from.id.toInt(), null, null, null, m.id, null, null, null, null, null, null,
    )
    val push = PushNotification(null, args, kind, to.id.toInt(), body, null)
    return Base64.getUrlEncoder().withoutPadding().encodeToString(encode { push.encodeFull(this) })
}
