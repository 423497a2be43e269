/*
 * Shows a user's photos in a padded GridItemView backed by a ComponentsAdapter and keeps that list
 * in step with loads from MessagesController. setMessage seeds the list with the user's current
 * photo and requests a media page keyed by the user id and a fresh session id. The
 * DIALOG_PHOTOS_LOADED reply is turned into PhotoItems and passed to setPhotos, which swaps the
 * adapter list and scrolls to the user's current photo. Observers are registered only while the
 * view is attached, so replies reach it only then.
 */
package com.mimezo.components

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.pager.GridItemView
import com.mimezo.pager.ScrollListener
import com.mimezo.schema.Identifiable3
import com.mimezo.schema.UserItem
import com.mimezo.schema.UserProfilePhotoItem
import com.mimezo.support.DensityUtils
import com.mimezo.tasks2.ChatPayload
import com.mimezo.tasks2.FileUtils
import com.mimezo.tasks2.MessagesController
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.NotificationListener
import kotlin.math.max

class MediaPagerView(
    context: Context,
    private val currentAccount: Int
) : FrameLayout(context), NotificationListener {

    var currentMessage: UserItem? = null

    /**
     * messageId and sessionId form the key that incoming DIALOG_PHOTOS_LOADED results must match;
     * setMessage sets both.
     */
    var messageId = 0L
    var sessionId = 0

    private val adapter = ComponentsAdapter(this)
    private val listeners = arrayListOf<PageCallback>()
    private val recyclerView = GridItemView(context).apply {
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        setPadding(DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8), 0)
        setAdapter(this@MediaPagerView.adapter)
        scrollDispatcher.listeners.add(ScrollListener(this@MediaPagerView))
    }
    private var currentIndex = DEFAULT_INDEX

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val currentItem: PhotoItem?
        get() = currentPosition.takeIf { it != -1 }
            ?.let { adapter.items.getOrNull(it) }

    /**
     * Keeps -1 as the no-selection marker and otherwise maps the raw adapter position through
     * wrapPosition.
     */
    private val currentPosition: Int
        get() = recyclerView.selectedPosition.takeIf { it == -1 }
            ?: adapter.wrapPosition(recyclerView.selectedPosition)

    private fun notifyCountChanged(count: Int) {
        listeners.forEach { it.onPageScrollStateChanged(count) }
    }

    /**
     * Jumps to the copy of position nearest the middle of the adapter range: start is half of
     * itemCount rounded down to a multiple of items.size. For example, itemCount 1000 and 3 items
     * give half 500 and start 498, so start + position still lines up with position. Nothing
     * scrolls when the list is empty or start is 0.
     */
    private fun scrollToPosition(position: Int) {
        val start = if (adapter.items.size > 0) {
            val half = adapter.itemCount / 2
            half - half % adapter.items.size
        } else 0
        if (start > 0) {
            recyclerView.layoutManager.scrollToPosition(start + position)
        }
    }

    fun setMessage(user: UserItem) {
        currentMessage = user
        sessionId = ConnectionsManager.currentSessionId()
        messageId = user.id
        val smallPhoto = ChatPayload.forUserPhoto(user, 1)
        val bigPhoto = ChatPayload.forUserPhoto(user, 0)
        // The pager is seeded with the current photo only when both payloads exist, while the page
        // request below is sent either way.
        if (smallPhoto != null && bigPhoto != null) {
            setPhotos(arrayListOf(PhotoItem(smallPhoto, bigPhoto)), false)
        }
        val controller = MessagesController.getInstance(currentAccount)
        controller.loadMediaPage(sessionId, messageId, true)
    }

    fun setPhotos(items: ArrayList<PhotoItem>, notify: Boolean) {
        val oldSize = adapter.items.size
        adapter.items = items
        adapter.notifyDataSetChanged()

        // Only a UserProfilePhotoItem photo gives an id; items are matched on small.id, and a miss
        // (-1) is clamped to index 0.
        val identifier = currentMessage?.photo
            ?.let { it as? UserProfilePhotoItem }?.photoId
        if (identifier != null) {
            val index = items.indexOfFirst { it.small.id == identifier }
            currentIndex = max(0, index)
            scrollToPosition(currentIndex)
        } else {
            scrollToPosition(0)
        }

        // Listeners hear the new count only from notifying callers and only when the size changed,
        // so the seed from setMessage never notifies.
        if (notify && oldSize != adapter.items.size) {
            notifyCountChanged(adapter.items.size)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.DIALOG_PHOTOS_LOADED)
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.MESSAGES_REFRESHED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.DIALOG_PHOTOS_LOADED)
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.MESSAGES_REFRESHED)
    }

    override fun didReceiveNotification(id: Int, account: Int, vararg args: Any?) {
        // A refresh repeats the initial request, flag true, for the same user and session.
        if (id == NotificationCenter.MESSAGES_REFRESHED) {
            MessagesController.getInstance(currentAccount).loadMediaPage(sessionId, messageId, true)
            return
        }
        if (id == NotificationCenter.DIALOG_PHOTOS_LOADED) {
            // Arguments used here: 0 is the id matched against messageId, 2 is the end flag, 3 is
            // the session id and 4 is the photo list.
            val guid = args[3] as Int

            val pid = args.getOrNull(0) as? Long
            if (pid == messageId && guid == sessionId) {
                val identifiable = args.getOrNull(4) as? ArrayList<*>
                // An empty or missing list leaves the current photos in place and also skips the
                // end check below.
                if (identifiable.isNullOrEmpty()) {
                    return
                }
                val photos = ArrayList<PhotoItem>(identifiable.size).apply {
                    identifiable.forEach {
                        if (it is Identifiable3) {
                            // Photos lacking a 50 or a 640 size are skipped; the 50 size becomes
                            // the small payload and the 640 size the large one.
                            val s = FileUtils.getPhotoSize(it, 50, false, false) ?: return@forEach
                            val l = FileUtils.getPhotoSize(it, 640, false, false) ?: return@forEach
                            add(PhotoItem(ChatPayload.forPhoto(it, s), ChatPayload.forPhoto(it, l)))
                        }
                    }
                }
                setPhotos(photos, true)
            }

            // This check runs only when the photos belong to this user and session.
            val endReached = args.getOrNull(2) as? Boolean
            // A true end flag sends a follow-up request with flag false for the same user and
            // session.
            if (endReached == true && pid == messageId && guid == sessionId) {
                val controller = MessagesController.getInstance(currentAccount)
                controller.loadMediaPage(sessionId, messageId, false)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
