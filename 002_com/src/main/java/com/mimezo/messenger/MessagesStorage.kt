package com.mimezo.messenger

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Base64
import com.mimezo.net.TlMessage
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.User
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.UserProfilePhotoItem
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tgnet.NativeByteBuffer

/**
 * The account's local cache: an SQLite database (one file per account) of the users and chats
 * the account has seen, each row the object's encoded bytes under its id.
 */
class MessagesStorage private constructor(val currentAccount: Int) {

    /** The queue the database is written on: a task posted after a write runs once it is done. */
    val storageQueue = DispatchQueue("storageQueue_$currentAccount")
    private var helper: SQLiteOpenHelper? = null

    private val databaseName: String
        get() = if (currentAccount == 0) "cache4.db" else "cache4_$currentAccount.db"

    /** The size of the account's database file in bytes (0 before it is made). */
    fun getDatabaseSize(): Long = ApplicationLoader.applicationContext.getDatabasePath(databaseName).length()

    @Synchronized
    private fun database(): SQLiteDatabase {
        val h = helper ?: object : SQLiteOpenHelper(ApplicationLoader.applicationContext, databaseName, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE users(uid INTEGER PRIMARY KEY, data BLOB)")
                db.execSQL("CREATE TABLE chats(uid INTEGER PRIMARY KEY, data BLOB)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.also { helper = it }
        return h.writableDatabase
    }

    /**
     * Deletes the account's database (a login or a logout starts from an empty cache); the next
     * write creates it again.
     */
    fun cleanup(isLogin: Boolean) {
        storageQueue.postRunnable {
            synchronized(this) {
                helper?.close()
                helper = null
                ApplicationLoader.applicationContext.deleteDatabase(databaseName)
            }
        }
    }

    /**
     * Stores [users] and [chats] (either may be null), replacing rows with the same id; inside one
     * transaction when [withTransaction], on the storage queue when [useQueue].
     */
    fun putUsersAndChats(users: List<User>?, chats: List<Chat>?, withTransaction: Boolean, useQueue: Boolean) {
        if (users.isNullOrEmpty() && chats.isNullOrEmpty()) return
        val write = Runnable {
            val db = database()
            if (withTransaction) db.beginTransaction()
            try {
                users?.forEach { db.insertWithOnConflict("users", null, row(it.id, it), SQLiteDatabase.CONFLICT_REPLACE) }
                chats?.forEach { db.insertWithOnConflict("chats", null, row(it.id, it), SQLiteDatabase.CONFLICT_REPLACE) }
                if (withTransaction) db.setTransactionSuccessful()
            } finally {
                if (withTransaction) db.endTransaction()
            }
        }
        if (useQueue) storageQueue.postRunnable(write) else write.run()
    }

    private fun row(id: Long, value: TlMessage): ContentValues {
        val buffer = NativeByteBuffer(value.encodedSize)
        value.encodeFull(buffer)
        return ContentValues().apply {
            put("uid", id)
            put("data", buffer.toByteArray())
        }
    }

    /** The stored user of [id], or null (read on the calling thread). */
    /**
     * The user's full info: the cache keeps none, so it is asked of the server
     * (MessagesController.loadUserInfo, which posts userInfoDidLoad).
     */
    fun loadUserInfo(user: UserItem, force: Boolean, classGuid: Int, fromMessageId: Int) {
        MessagesController.getInstance(currentAccount).loadUserInfo(user, force, classGuid)
    }

    fun getUser(id: Long): User? = read("SELECT data FROM users WHERE uid = ?", id)?.let { User.unsafeDecodeFull(NativeByteBuffer(it)) }

    /** The stored chat of [id], or null (read on the calling thread). */
    fun getChat(id: Long): Chat? = read("SELECT data FROM chats WHERE uid = ?", id)?.let { Chat.unsafeDecodeFull(NativeByteBuffer(it)) }

    private fun read(sql: String, id: Long): ByteArray? =
        database().rawQuery(sql, arrayOf(id.toString())).use { cursor -> if (cursor.moveToFirst()) cursor.getBlob(0) else null }

    /** Deletes the files of the photo's sizes saved on this device (the user's photo [photoId]). */
    fun clearUserPhoto(userId: Long, photoId: Long) {
        ApplicationLoader.applicationContext.cacheDir.listFiles { file -> file.name.startsWith("${-photoId}_") }?.forEach { it.delete() }
    }

    /** Deletes the files of the stored user's profile photo saved on this device. */
    fun clearUserPhotos(userId: Long) {
        val photo = (getUser(userId) as? UserItem)?.photo as? UserProfilePhotoItem ?: return
        clearUserPhoto(userId, photo.photoId)
    }

    /** The tree stores no sent media (this cache holds users and chats only), so there is nothing to clear. */
    fun clearSentMedia() {
    }

    /**
     * Marks the chats of folder [folderId] (-1: all) read. The tree keeps no chats list here, so
     * only the reload the chat list expects is asked for (dialogsNeedReload).
     */
    fun readAllDialogs(folderId: Int) {
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload)
    }

    /** The DH parameters the server last handed out (messages.getDhConfig); kept in the account's own settings file. */
    var secretPBytes: ByteArray? = null
        private set
    var secretG = 0
        private set
    var lastSecretVersion = 0
        private set
    private var secretParamsLoaded = false

    private val secretParams
        get() = ApplicationLoader.applicationContext.getSharedPreferences("dhconfig$currentAccount", Context.MODE_PRIVATE)

    /** Reads the kept DH parameters once. */
    @Synchronized
    fun ensureLoaded() {
        if (secretParamsLoaded) return
        secretParamsLoaded = true
        val prefs = secretParams
        lastSecretVersion = prefs.getInt("version", 0)
        secretG = prefs.getInt("g", 0)
        secretPBytes = prefs.getString("p", null)?.let { Base64.decode(it, Base64.NO_WRAP) }
    }

    /** Keeps a new DH config: its version, generator and prime. */
    @Synchronized
    fun saveSecretParams(version: Int, g: Int, p: ByteArray) {
        secretParamsLoaded = true
        lastSecretVersion = version
        secretG = g
        secretPBytes = p
        secretParams.edit().putInt("version", version).putInt("g", g).putString("p", Base64.encodeToString(p, Base64.NO_WRAP)).apply()
    }

    companion object {
        private val instances = arrayOfNulls<MessagesStorage>(com.mimezo.tasks2.UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): MessagesStorage = synchronized(instances) {
            instances[account] ?: MessagesStorage(account).also { instances[account] = it }
        }
    }
}
