// The messenger server stand-in's in-memory state (see MessengerServer.kt): accounts by phone, login
// codes, authorizations by key, groups and channels with members, messages, and each account's update
// log (its pts). The server runs every handler holding this object's lock.
package messengerserver

import com.mimezo.net.schema.MessageAction
import com.mimezo.net.schema.PasswordKdfAlgoSHA256PBKDF2HMACSHA512
import com.mimezo.net.schema.Update
import com.mimezo.net.schema.UpdateNewChannelMessage
import com.mimezo.net.schema.UpdateNewMessage
import com.mimezo.tl2.TlObject
import java.security.SecureRandom
import kotlin.random.Random

fun now() = (System.currentTimeMillis() / 1000).toInt()

fun digits(phone: String) = phone.filter { it.isDigit() }

val random = SecureRandom()

class Account(val id: Long, var phone: String, var firstName: String, var lastName: String) {
    val accessHash = Random.nextLong()
    var username: String? = null
    var about: String? = null
    var password: Password? = null
    var photo: ByteArray? = null
    var photoId = 0L
    var lastSeen = 0

    /** Contacts by user id, and the phone book entries last imported (ImportContacts, ResetSaved). */
    val contacts = linkedSetOf<Long>()
    val saved = mutableListOf<String>()
    /** The push tokens its devices registered, by token type. */
    val pushTokens = HashMap<Int, String>()

    /** The update log: the update that took pts n is log[n - 1]. */
    val log = mutableListOf<Logged>()
    val pts get() = log.size

    /** Per dialog (a user id, or -room id): the last message this account has read. */
    val readInbox = HashMap<Long, Int>()
    val pinned = mutableListOf<Long>()

    /** Dialog filters (the legacy filter objects as the client sent them) by id, and their order. */
    val filters = LinkedHashMap<Int, TlObject>()
}

class Password(val algo: PasswordKdfAlgoSHA256PBKDF2HMACSHA512, val hash: ByteArray)

class Logged(val update: Update, val msg: Msg?)

/** A basic group, or a channel ([channel]; [broadcast] for one that only admins post to). */
class Room(val id: Long, var title: String, val channel: Boolean, val broadcast: Boolean, val creator: Long, val date: Int) {
    val accessHash = Random.nextLong()
    var username: String? = null
    var about = ""
    var pts = 0

    /** Members by user id: who invited them and when. */
    val members = LinkedHashMap<Long, Pair<Long, Int>>()

    /** Each admin's own invite link by user id: its hash and when it was made (Links.kt). */
    val invites = HashMap<Long, Pair<String, Int>>()
}

/** A message: [to] is the addressee's user id, or -room id. */
class Msg(val id: Int, val from: Long, val to: Long, var text: String, val date: Int, val replyTo: Int?, val action: MessageAction? = null) {
    var editDate: Int? = null
    var deleted = false
    val hiddenFor = mutableSetOf<Long>()

    /** The dialog this message is in, as [userId] sees it. */
    fun dialogOf(userId: Long) = if (to < 0 || from != userId) (if (to < 0) to else from) else to
}

class Language(val code: String, val name: String, val nativeName: String)

class StickerPack(val id: Long, val shortName: String, val title: String) {
    val accessHash = Random.nextLong()
}

class Company(val id: Int, val title: String, val shortName: String, val owner: Long, val date: Int) {
    val accessHash = Random.nextLong()
}

class Device(val model: String, val system: String, val appVersion: String)

class Session(val hash: Long, val authKeyId: Long, val userId: Long, val device: Device?, val created: Int) {
    var active = created
}

class Code(val phone: String, val hash: String, val code: String, val date: Int) {
    /** Set once SignIn has checked it, so that a new number's SignUp may follow. */
    var verified = false
}

class State {
    val users = LinkedHashMap<Long, Account>()
    val rooms = LinkedHashMap<Long, Room>()
    val messages = mutableListOf<Msg>()
    val codes = HashMap<String, Code>()
    val devices = HashMap<Long, Device>()
    val sessions = LinkedHashMap<Long, Session>()

    /** Uploaded file parts by (authKeyId, fileId), then part number. */
    val uploads = HashMap<Pair<Long, Long>, java.util.TreeMap<Int, ByteArray>>()

    /** What the seed adds beside people and chats: languages, sticker sets, companies; and tracked events. */
    val languages = mutableListOf<Language>()
    val stickerSets = mutableListOf<StickerPack>()
    val companies = mutableListOf<Company>()
    val events = mutableListOf<String>()

    private var lastId = 1000L
    private var lastMessageId = 0

    fun newId() = ++lastId
    fun newMessageId() = ++lastMessageId

    fun byPhone(phone: String) = users.values.find { it.phone == digits(phone) }

    fun addAccount(phone: String, firstName: String, lastName: String) =
        Account(newId(), digits(phone), firstName, lastName).also { users[it.id] = it }

    fun usernameTaken(name: String) = users.values.any { it.username.equals(name, true) } ||
        rooms.values.any { it.username.equals(name, true) }

    fun signIn(authKeyId: Long, user: Account): Session =
        Session(random.nextLong(), authKeyId, user.id, devices[authKeyId], now()).also { sessions[authKeyId] = it }

    /** The accounts that see messages of [dialog] (a user id or -room id) from [user]'s side. */
    fun party(user: Account, dialog: Long): List<Account> =
        if (dialog < 0) rooms[-dialog]!!.members.keys.mapNotNull { users[it] } else listOfNotNull(user, users[dialog]).distinct()

    fun visible(m: Msg, user: Account) = !m.deleted && user.id !in m.hiddenFor &&
        if (m.to < 0) rooms[-m.to]?.members?.containsKey(user.id) == true else m.from == user.id || m.to == user.id

    fun history(user: Account, dialog: Long) =
        messages.filter { it.dialogOf(user.id) == dialog && visible(it, user) }.sortedByDescending { it.id }

    /** The account's dialogs (a user id or -room id), newest top message first. */
    fun dialogs(user: Account): List<Long> {
        val tops = HashMap<Long, Msg>()
        for (m in messages) if (visible(m, user)) tops.merge(m.dialogOf(user.id), m) { a, b -> if (b.id > a.id) b else a }
        return tops.entries.sortedByDescending { it.value.id }.map { it.key }
    }

    fun unread(user: Account, dialog: Long): Int {
        val read = user.readInbox[dialog] ?: 0
        return history(user, dialog).count { it.id > read && it.from != user.id }
    }

    /** The newest of [dialog]'s messages from [user] that someone else on the other side has read. */
    fun readOutbox(user: Account, dialog: Long): Int = party(user, dialog).filter { it !== user }
        .maxOfOrNull { it.readInbox[if (dialog < 0) dialog else user.id] ?: 0 } ?: 0

    /** Stores [m] and gives each account that sees it its update (logged in its pts, or the channel's). */
    fun store(m: Msg): Map<Account, Update> {
        messages += m
        val room = rooms[-m.to]?.takeIf { it.channel }?.apply { pts++ }
        return party(users[m.from]!!, m.to).associateWith { u ->
            if (room != null) UpdateNewChannelMessage(messageOf(m, u), room.pts, 1)
            else log(u, m) { UpdateNewMessage(messageOf(m, u), it, 1) }
        }
    }

    /** Adds an update to [user]'s log, taking the next pts (what [make] gets). */
    fun log(user: Account, msg: Msg? = null, make: (Int) -> Update): Update =
        make(user.pts + 1).also { user.log += Logged(it, msg) }
}
