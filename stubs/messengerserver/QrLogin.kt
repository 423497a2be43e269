// The messenger server stand-in's QR login (see MessengerServer.kt): a device that is not signed in
// exports a login token (shown as a QR code), a signed-in device accepts it, which signs the first
// device's key in as the accepting user and pushes it UpdateLoginToken; its next export then answers
// the authorization.
package messengerserver

import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.UpdateLoginToken
import com.mimezo.net.schema.UpdateShort
import com.mimezo.net.schema.auth.AcceptLoginToken
import com.mimezo.net.schema.auth.AuthorizationItem
import com.mimezo.net.schema.auth.ExportLoginToken
import com.mimezo.net.schema.auth.LoginTokenItem
import com.mimezo.net.schema.auth.LoginTokenSuccess
import java.util.WeakHashMap

/** How long an exported login token stands, in seconds. */
private const val TOKEN_LIFETIME = 30

/** A token exported by the device of [authKeyId], not to be accepted by the users [except] (already signed in there). */
private class LoginToken(val authKeyId: Long, val expires: Int, val except: List<Long>)

/** The tokens of each server's state, by their bytes in hex. */
private val tokens = WeakHashMap<State, HashMap<String, LoginToken>>()

private val State.loginTokens get() = tokens.getOrPut(this) { HashMap() }

fun Registry.qrLogin() {
    on(ExportLoginToken, signedIn = false) { req ->
        session?.let { state.users[it.userId] }?.let { user ->
            LoginTokenSuccess(AuthorizationItem(false, null, null, state.userOf(user, user), false, false, false))
        } ?: run {
            val token = ByteArray(16).also { random.nextBytes(it) }
            val expires = now() + TOKEN_LIFETIME
            state.loginTokens[hex(token)] = LoginToken(connection.authKeyId, expires, req.exceptIds)
            LoginTokenItem(expires, token)
        }
    }
    on(AcceptLoginToken) { req ->
        val token = state.loginTokens.remove(hex(req.token)) ?: throw Rpc(400, "AUTH_TOKEN_INVALID")
        if (now() > token.expires) throw Rpc(400, "AUTH_TOKEN_EXPIRED")
        val me = me
        if (me.id in token.except) throw Rpc(400, "AUTH_TOKEN_EXCEPTION")
        val session = state.signIn(token.authKeyId, me)
        push(me, UpdateShort(UpdateLoginToken, now()))
        Authorization(
            false, true, false, false, false, false, session.hash,
            session.device?.model ?: "", "Android", session.device?.system ?: "", 0, "Messenger", session.device?.appVersion ?: "",
            session.created, session.active, "127.0.0.1", "", "", false,
        )
    }
}

private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
