package com.mimezo.messenger

import androidx.core.content.pm.ShortcutManagerCompat
import com.mimezo.net.schema.InputStickerSetShortName
import com.mimezo.net.schema.messages.GetStickerSet
import com.mimezo.net.schema.messages.StickerSet
import com.mimezo.tasks2.AppContext
import com.mimezo.tasks2.UserConfig
import com.mimezo.tgnet.ConnectionsManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The account's stickers and emoji; here the sticker sets loaded by their short name.
 */
class MediaDataController private constructor(val currentAccount: Int) {

    private val stickerSetsByName = ConcurrentHashMap<String, StickerSet>()
    private val emojiSetsByName = ConcurrentHashMap<String, StickerSet>()
    private val loadingSets = ConcurrentHashMap.newKeySet<String>()

    /**
     * Asks the server for the set named [name] and keeps the answer among the emoji sets
     * ([isEmoji]) or the sticker sets. A set already loaded is asked again only when [cache] is
     * false; a request under way for the name is not sent twice.
     */
    fun loadStickersByEmojiOrName(name: String, isEmoji: Boolean, cache: Boolean) {
        val sets = if (isEmoji) emojiSetsByName else stickerSetsByName
        if (cache && sets.containsKey(name)) return
        if (!loadingSets.add(name)) return
        ConnectionsManager.getInstance(currentAccount).sendRequest(GetStickerSet(InputStickerSetShortName(name), 0)) { response: StickerSet?, _ ->
            if (response != null) sets[name] = response
            loadingSets.remove(name)
        }
    }

    /**
     * Makes the launcher's dynamic shortcuts anew (after the passcode lock changed): the old ones
     * are dropped; the app publishes no chat shortcuts to add back.
     */
    fun buildShortcuts() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(AppContext.applicationContext)
    }

    companion object {
        private val instances = arrayOfNulls<MediaDataController>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): MediaDataController = synchronized(instances) {
            instances[account] ?: MediaDataController(account).also { instances[account] = it }
        }
    }
}
