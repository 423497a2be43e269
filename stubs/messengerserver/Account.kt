// The messenger server stand-in's account functions (see MessengerServer.kt): profile, username and bio,
// the profile photo (uploaded in parts), users and full users, and the account's authorizations.
package messengerserver

import com.mimezo.net.TlMessage
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue
import com.mimezo.net.schema.PeerNotifySettings
import com.mimezo.net.schema.PeerSettings
import com.mimezo.net.schema.PhotoItem
import com.mimezo.net.schema.PhotoSizeItem
import com.mimezo.net.schema.User
import com.mimezo.net.schema.UserFull
import com.mimezo.net.schema.Authorization
import com.mimezo.net.schema.account.Authorizations
import com.mimezo.net.schema.account.CheckUsername
import com.mimezo.net.schema.account.GetAuthorizations
import com.mimezo.net.schema.account.ResetAuthorization
import com.mimezo.net.schema.account.UpdateProfile
import com.mimezo.net.schema.account.UpdateUsername
import com.mimezo.net.schema.photos.Photo
import com.mimezo.net.schema.photos.UploadProfilePhoto
import com.mimezo.net.schema.upload.SaveFilePart
import com.mimezo.net.schema.users.GetFullUser
import com.mimezo.net.schema.users.GetUsers
import com.mimezo.net.vector.TlVector
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import com.mimezo.net.schema.users.UserFull as UsersUserFull

private val USERNAME = Regex("[a-zA-Z][a-zA-Z0-9_]{3,30}[a-zA-Z0-9]")

fun Registry.account() {
    on(UpdateProfile) { req ->
        val me = me
        req.firstName?.let { me.firstName = it.trim().takeIf { n -> n.isNotEmpty() && n.length <= 64 } ?: throw Rpc(400, "FIRSTNAME_INVALID") }
        req.lastName?.let { me.lastName = it.trim().takeIf { n -> n.length <= 64 } ?: throw Rpc(400, "LASTNAME_INVALID") }
        req.about?.let { me.about = it.takeIf { a -> a.length <= 70 } ?: throw Rpc(400, "ABOUT_TOO_LONG") }
        state.userOf(me, me)
    }
    on(CheckUsername) { if (freeUsername(it.username)) BoolTrue else BoolFalse }
    on(UpdateUsername) { req ->
        val me = me
        if (req.username.equals(me.username ?: "", true)) throw Rpc(400, "USERNAME_NOT_MODIFIED")
        if (req.username.isNotEmpty() && !freeUsername(req.username)) throw Rpc(400, "USERNAME_OCCUPIED")
        me.username = req.username.ifEmpty { null }
        state.userOf(me, me)
    }
    on(GetUsers) { req -> TlVector<User>(0).apply { req.id.forEach { add(state.userOf(userOf(it), me)) } } }
    on(GetFullUser) { req ->
        val me = me
        val user = userOf(req.id)
        val common = state.rooms.values.count { me.id in it.members && user.id in it.members }
        val stranger = user !== me && user.id !in me.contacts
        UsersUserFull(
            UserFull(
                false, false, false, true, false, false, user.id, user.about,
                PeerSettings(false, stranger, false, false, false, false, false, false, false, null, null, null),
                photoOf(user), PeerNotifySettings(), null, null, common, null, null, null, null,
            ),
            ArrayList(), arrayListOf(state.userOf(user, me)),
        )
    }
    on(SaveFilePart) { req ->
        state.uploads.getOrPut(connection.authKeyId to req.fileId) { java.util.TreeMap() }[req.filePart] = req.bytes
        BoolTrue
    }
    on(UploadProfilePhoto) { req ->
        val file = req.file ?: throw Rpc(400, "PHOTO_FILE_MISSING")
        val parts = state.uploads.remove(connection.authKeyId to file.id)
        if (parts == null || parts.keys.toList() != (0 until file.parts).toList()) throw Rpc(400, "FILE_PARTS_INVALID")
        val me = me
        me.photo = parts.values.fold(ByteArray(0)) { all, part -> all + part }
        me.photoId = state.newId()
        Photo(photoOf(me)!!, arrayListOf<TlMessage>(state.userOf(me, me)))
    }
    on(GetAuthorizations) {
        val me = me
        Authorizations(180, ArrayList(state.sessions.values.filter { it.userId == me.id }.map { s ->
            Authorization(
                s.authKeyId == connection.authKeyId, true, false, false, false, false, s.hash,
                s.device?.model ?: "", "Android", s.device?.system ?: "", 0, "Messenger", s.device?.appVersion ?: "",
                s.created, s.active, "127.0.0.1", "", "", false,
            )
        }))
    }
    on(ResetAuthorization) { req ->
        val me = me
        val session = state.sessions.values.find { it.hash == req.hash && it.userId == me.id } ?: throw Rpc(400, "HASH_INVALID")
        if (session.authKeyId == connection.authKeyId) throw Rpc(406, "FRESH_RESET_AUTHORISATION_FORBIDDEN")
        state.sessions.remove(session.authKeyId)
        BoolTrue
    }
}

/** Whether [name] is a well-formed username no one holds. */
fun Call.freeUsername(name: String): Boolean {
    if (!USERNAME.matches(name)) throw Rpc(400, "USERNAME_INVALID")
    return !state.usernameTaken(name)
}

fun photoOf(user: Account) = user.photo?.let { bytes ->
    val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()
    PhotoItem(
        id = user.photoId, accessHash = user.accessHash, date = user.lastSeen, dcId = 1,
        sizes = arrayListOf(PhotoSizeItem("x", image?.width ?: 0, image?.height ?: 0, bytes.size)),
    )
}
