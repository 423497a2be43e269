/*
 * Packs several unrelated helpers into one class: the `kind` chosen by a constructor decides which
 * objects go into the untyped `target`, `queue` and `extra` fields, and each method casts those
 * fields back to the types of its own role. The roles cover three dots that fade in one after
 * another and then fade out together, sending a media selection, queuing runnables so they reach
 * executors one at a time, finishing or taking over an HTTP exchange, showing and hiding a window
 * overlay, and registering location and network receivers. A method only works on an instance
 * built for its role; on any other instance its casts or `!!` throw. The companion keeps a lazily
 * created kind-8 instance and pushes location availability to the scan settings and to every
 * registered location source.
 */
package com.mimezo.dispatch

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.IntentFilter
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.chatui.ScrollIndicator
import com.mimezo.chatui.SendPanelDelegate
import com.mimezo.codec.StreamCodec
import com.mimezo.connection.PooledConnection
import com.mimezo.connection.RouteFinder
import com.mimezo.connection.TlNullBase
import com.mimezo.content.OverlayContent
import com.mimezo.context.ContextHolder
import com.mimezo.credential.CanvasListener
import com.mimezo.executor.QueuedTask
import com.mimezo.http.ResponseHead
import com.mimezo.location.LocationClient
import com.mimezo.location.LocationClientManager
import com.mimezo.log.Logger2
import com.mimezo.provider.CachedLocationSource
import com.mimezo.provider.GnssLocationSource
import com.mimezo.provider.LocationSource
import com.mimezo.provider.PassiveLocationSource
import com.mimezo.receiver.BaseReceiver
import com.mimezo.receiver.GnssReceiver
import com.mimezo.receiver.NetworkReceiver
import com.mimezo.scan.CacheSettings
import com.mimezo.tasks.AnimationInterpolator
import com.mimezo.tasks.AnimatorUpdateDispatcher2
import com.mimezo.tasks.AvatarPopup
import com.mimezo.tasks.DeferredCall
import com.mimezo.tasks.Dot
import com.mimezo.tasks.DotsAnimationListener
import com.mimezo.tasks.MediaPicker
import com.mimezo.tasks.OverlayCallback
import com.mimezo.tasks2.AccountInstance
import com.mimezo.tasks2.BooleanCallback
import com.mimezo.tasks2.ChatController2
import com.mimezo.tasks2.FileUtils
import com.mimezo.tasks2.LocalFileItem
import com.mimezo.tasks2.NotificationListener
import com.mimezo.tasks2.OutgoingMedia
import com.mimezo.util.LocationUtils
import com.mimezo.util.PermissionUtils
import io.sentry.n3
import java.io.IOException
import java.net.SocketException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

class LocationHelper : SendPanelDelegate {
    // Selects which role this instance plays; the untyped fields below are used differently per role
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on the role: a task is running for the queue role, the send has already
     * happened in notifyChanged, the overlay is shown, a failure was reported for the exchange
     * role, the GNSS receiver was registered, or kind 4's enabled argument.
     */
    @JvmField
    var registered = false
    /**
     * Holds the role's main object: the Dot array, the lock object, the HTTP call, the file path,
     * the selection map or the overlay's sliding view.
     */
    @JvmField
    var target: Any? = null
    /**
     * Holds the secondary object: the AnimatorSet, the task deque, the route finder, the callback,
     * the id list, the WindowManager or the network receiver.
     */
    @JvmField
    var queue: Any? = null
    /**
     * Holds the third object: animated views, codec, owner, host, ScrollIndicator or the network
     * registration counter.
     */
    @JvmField
    var extra: Any? = null

    /**
     * The Byte argument is ignored and only i decides the setup. Kind 5 gets a lock object, an
     * empty deque and an empty reference. Kind 8 leaves every field null. Kind 9 stores n3.AUTO
     * and "manual". Any other value registers a GnssReceiver on the application context at once,
     * so building such an instance has that side effect.
     */
    constructor(i: Int, unused: Byte) {
        kind = i
        if (i == 5) {
            target = Any()
            queue = ArrayDeque<Any>()
            extra = AtomicReference<Any?>()
        } else if (i != 8) {
            if (i == 9) {
                target = null
                queue = n3.AUTO
                registered = false
                extra = "manual"
            } else {
                // This flag records the registration. unregisterGnssReceiver in the companion
                // takes the receiver as an argument and does not reset this flag.
                registered = true
                val filter = IntentFilter()
                filter.addAction("android.location.MODE_CHANGED")
                target = GnssReceiver()
                ContextHolder.getContext().registerReceiver(target as GnssReceiver?, filter)
                Logger2.info("GnssAndNetReceiver", "register gnss receiver ")
            }
        }
    }

    private fun onStopStub() {}

    /**
     * The caller chooses the kind: notifyChanged casts host to AvatarPopup for kind 1 and to
     * MediaPicker for every other kind, so host must have the matching runtime type even though it
     * is declared as NotificationListener.
     */
    constructor(host: NotificationListener?, map: HashMap<Any?, Any?>?, list: ArrayList<Any?>?, i: Int) {
        kind = i
        extra = host
        target = map
        queue = list
    }

    /**
     * Every branch returns, so this does nothing for any kind.
     */
    override fun onDetached() {
        when (kind) {
            8 -> return
            9 -> return
            else -> return
        }
    }

    /**
     * Six animators play together. Dots fade from alpha 0 to 255 over 300 ms starting at 0, 150
     * and 300 ms, so all three are visible by 600 ms. All three then fade back to 0 over 400 ms
     * starting at 1000 ms, so one run takes 1400 ms.
     */
    constructor(view: View) {
        kind = 2
        val typeface3 = arrayOf(Dot(0), Dot(0), Dot(0))
        target = typeface3
        // Views currently showing the dots. addAnimatedView and removeAnimatedView start and
        // cancel the set depending on whether this list is empty.
        extra = ArrayList<Any?>()
        val animatorSet = AnimatorSet()
        queue = animatorSet
        animatorSet.playTogether(createAlphaAnimator(typeface3[0], 0, 255, 0, 300), createAlphaAnimator(typeface3[1], 0, 255, 150, 300), createAlphaAnimator(typeface3[2], 0, 255, 300, 300), createAlphaAnimator(typeface3[0], 255, 0, 1000, 400), createAlphaAnimator(typeface3[1], 255, 0, 1000, 400), createAlphaAnimator(typeface3[2], 255, 0, 1000, 400))
        animatorSet.addListener(DotsAnimationListener(this, view))
    }

    /**
     * The exchange methods below read the call from target and the codec from extra. The finder is
     * only stored.
     */
    constructor(call: TlNullBase?, finder: RouteFinder, codec: StreamCodec?) {
        kind = 7
        target = call
        queue = finder
        extra = codec
    }

    /**
     * These values are kept until scheduleTask hands them to a DeferredCall.
     */
    constructor(owner: FileUtils?, path: String?, enabled: Boolean, callback: BooleanCallback?) {
        kind = 4
        extra = owner
        target = path
        registered = enabled
        queue = callback
    }

    /**
     * A lock and two parallel arrays with one long and one boolean per slot. A size of 0 gives
     * empty arrays.
     */
    constructor(size: Int) {
        kind = 6
        target = ReentrantLock()
        queue = LongArray(size)
        extra = BooleanArray(size)
    }

    /**
     * i is passed unchanged to every send call and, for kind 1, a nonzero i also raises the chat
     * layout's scheduledCount. supportsHorizontal is passed through as a send flag. Setting
     * registered before sending makes every later call return early.
     */
    override fun notifyChanged(i: Int, supportsVertical: Boolean, supportsHorizontal: Boolean) {
        when (kind) {
            1 -> {
                val items = queue as ArrayList<Any?>
                val extra = target as HashMap<Any?, *>
                // Goes on only when supportsVertical is false, the map is not empty and nothing
                // has been sent yet.
                if (!(!supportsVertical && !extra.isEmpty() && !registered)) {
                    return
                }
                registered = true
                val mediaItems = ArrayList<OutgoingMedia>()
                var j = 0
                // Builds one OutgoingMedia per id, in list order. An id with no map entry gives
                // null, and the cast to LocalFileItem then throws.
                while (j < items.size) {
                    val media = extra[items[j]] as LocalFileItem
                    val info = OutgoingMedia(0)
                    mediaItems.add(info)
                    val file = media.path
                    // A file path wins; without one, the item itself is attached as the entry.
                    if (file != null) {
                        info.path = file
                    } else {
                        info.entry = media
                    }
                    info.editedInfo = media.editedInfo
                    val caption = media.caption
                    info.caption = caption?.toString()
                    info.entities = media.entities
                    info.stickers = media.stickers
                    info.ttl = media.ttl
                    val inlineResult = media.inlineResult
                    // Inline results are copied only for items of type 1.
                    if (inlineResult != null && media.type == 1) {
                        info.inlineResult = inlineResult
                        info.inlineParams = media.inlineParams
                    }
                    System.currentTimeMillis()
                    j++
                }
                val chatLayout = (this.extra as AvatarPopup).chatLayout as BottomSheetLayout
                if (mediaItems.isEmpty()) {
                    return
                }
                // Becomes true when at least one item has neither an inline result nor edit info.
                // For example, two edited photos captioned "hi" leave it false, so the caption is
                // first sent as its own text.
                var hasPlainMedia = false
                var j2 = 0
                while (j2 < mediaItems.size) {
                    val media2 = mediaItems[j2]
                    if (media2.inlineResult == null && media2.editedInfo == null) {
                        hasPlainMedia = true
                        break
                    }
                    j2++
                }
                // The caption goes out as a separate text message when every item carries its own content
                if (!hasPlainMedia && !TextUtils.isEmpty(mediaItems[0].caption)) {
                    ChatController2.getInstance(chatLayout.currentAccount)
                        .sendText(mediaItems[0].caption, chatLayout.dialogId, chatLayout.replyTarget, null, false, mediaItems[0].entities, null, null, supportsHorizontal, i, null)
                }
                // Inline-result items without edits go out one by one and are removed. The k--
                // makes the loop check the element that moved into the freed slot. For example,
                // with [A inline, B file], A is sent and removed at k=0, k goes to -1 and back to
                // 0, and B is checked next.
                var k = 0
                while (k < mediaItems.size) {
                    val info = mediaItems[k]
                    if (info.inlineResult != null && info.editedInfo == null) {
                        ChatController2.sendInlineResult(AccountInstance.getInstance(chatLayout.currentAccount), info.inlineResult, info.inlineParams, chatLayout.dialogId, chatLayout.replyTarget, supportsHorizontal, i)
                        mediaItems.removeAt(k)
                        k--
                    }
                    k++
                }
                // If every item was an inline result, nothing is left to send as media.
                if (mediaItems.isEmpty()) {
                    return
                }
                // The first item's caption and entities are applied to the layout before the media
                // batch is sent.
                chatLayout.applyCaption(mediaItems[0].caption, mediaItems[0].entities)
                ChatController2.sendMedia(i, chatLayout.dialogId, AccountInstance.getInstance(chatLayout.currentAccount), chatLayout.replyTarget, chatLayout.threadTarget, null, mediaItems, false, true, supportsHorizontal)
                chatLayout.onMediaSent()
                if (i == 0) {
                    return
                }
                // -1 counts as unset. For example, -1 with 3 items sent becomes 0 and then 3.
                if (chatLayout.scheduledCount == -1) {
                    chatLayout.scheduledCount = 0
                }
                val previousCount = chatLayout.scheduledCount
                chatLayout.scheduledCount = mediaItems.size + previousCount
                chatLayout.refreshScheduled(true)
                return
            }
            else -> {
                // Needs a picker delegate. Entries that are not LocalFileItem still add an empty
                // OutgoingMedia, so the output has one entry per id. i and supportsHorizontal are
                // not passed on in this branch.
                val items = queue as ArrayList<Any?>
                val picker = extra as MediaPicker
                val extra = target as HashMap<Any?, *>
                if (!(!extra.isEmpty() && picker.delegate != null && !registered && !supportsVertical)) {
                    return
                }
                registered = true
                val mediaItems = ArrayList<OutgoingMedia>()
                var j = 0
                while (j < items.size) {
                    val o = extra[items[j]]
                    val info = OutgoingMedia(0)
                    mediaItems.add(info)
                    if (o is LocalFileItem) {
                        val mediaItem: LocalFileItem = o as LocalFileItem
                        val file = mediaItem.path
                        if (file != null) {
                            info.path = file
                        } else {
                            info.entry = mediaItem
                        }
                        info.editedInfo = mediaItem.editedInfo
                        val caption = mediaItem.caption
                        info.caption = caption?.toString()
                        info.entities = mediaItem.entities
                        info.stickers = mediaItem.stickers
                        info.ttl = mediaItem.ttl
                    }
                    j++
                }
                MediaPicker.sendMedia(picker, mediaItems)
                return
            }
        }
    }

    /**
     * Ignored by every kind.
     */
    override fun onTextChanged(editable: Editable?) {
        when (kind) {
            8 -> return
            9 -> return
            else -> return
        }
    }

    /**
     * Ignored by every kind.
     */
    override fun onClosed() {
        when (kind) {
            8 -> return
            9 -> return
            else -> return
        }
    }

    private fun onEditableChanged(editable: Editable?) {}

    private fun onPauseStub() {}

    private fun onResumeStub() {}

    private fun onDestroyStub() {}

    private fun onEditableUpdated(editable: Editable?) {}

    /**
     * Puts the three dots on consecutive single characters starting at i. For i=5 the spans cover
     * [5,6), [6,7) and [7,8), so the string needs at least i+3 characters. Requires a kind-2
     * instance.
     */
    fun applySpans(spannableString: SpannableString, i: Int) {
        val typeface3 = target as Array<Dot>?
        var i2 = i + 1
        spannableString.setSpan(typeface3!![0], i, i2, 0)
        val i3 = i + 2
        spannableString.setSpan(typeface3[1], i2, i3, 0)
        spannableString.setSpan(typeface3[2], i3, i + 3, 0)
    }

    /**
     * Under the lock object, takes the oldest queued task. If the queue is empty, it clears
     * registered instead, so the next execute runs at once. The task is submitted outside the
     * lock.
     */
    fun runNextTask() {
        var task: QueuedTask?
        synchronized(this.target!!) {
            if ((queue as ArrayDeque<QueuedTask>).isEmpty()) {
                registered = false
                return
            }
            val next = (queue as ArrayDeque<QueuedTask>).remove()
            task = next
        }
        executeTask(task!!.runnable, task!!.executor)
    }

    /**
     * A rejected task is dropped and the queue moves on, so the tasks behind it still run.
     * Repeated rejections recurse through runNextTask.
     */
    fun executeTask(runnable: Runnable, executor: Executor) {
        try {
            executor.execute(TaskRunnable(this, runnable, false, 7))
        } catch (e: RejectedExecutionException) {
            runNextTask()
        }
    }

    /**
     * The set starts only when the first view arrives. Later adds leave a running animation alone,
     * and a duplicate view is not added twice.
     */
    fun addAnimatedView(view: View) {
        val list = extra as ArrayList<View?>
        if (list.isEmpty()) {
            (queue as AnimatorSet).start()
        }
        if (!list.contains(view)) {
            list.add(view)
        }
    }

    /**
     * Works only while the overlay is shown. It detaches the indicator, marks it dismissed,
     * cancels its animator and dialog, and stops a running pending task. It then drops all three
     * references and lets the sliding view intercept touches again, so the next showOverlay builds
     * a fresh indicator.
     */
    fun hideOverlay() {
        if (registered) {
            registered = false
            if ((extra as ScrollIndicator).parent != null) {
                (queue as WindowManager).removeView((extra as ScrollIndicator))
            }
            val indicator = extra as ScrollIndicator
            indicator.dismissed = true
            val animator = indicator.animator
            animator?.cancel()
            val dialog = indicator.dialog
            dialog?.cancel()
            val task = indicator.pendingTask
            if (task != null) {
                // The running flag makes sure the listener's onStop fires at most once for this
                // task.
                if (task.running) {
                    task.running = false
                    task.listener.onStop(task.id, task.data)
                }
                indicator.pendingTask = null
            }
            extra = null
            (target as ViewGroup).requestDisallowInterceptTouchEvent(false)
            target = null
            queue = null
        }
    }

    /**
     * Animates an int from i to i2 over i4 ms, starting after a delay of i3 ms. Each update goes
     * to an AnimatorUpdateDispatcher2 built from this instance, the value 4 and the dot.
     */
    fun createAlphaAnimator(typeface: Dot, i: Int, i2: Int, i3: Int, i4: Int): ValueAnimator {
        val ofInt = ValueAnimator.ofInt(i, i2)
        ofInt.addUpdateListener(AnimatorUpdateDispatcher2(this, 4, typeface))
        ofInt.setDuration(i4.toLong())
        ofInt.setStartDelay(i3.toLong())
        ofInt.setInterpolator(AnimationInterpolator.DEFAULT)
        return ofInt
    }

    /**
     * Posts to FileUtils.workQueue instead of running inline, with the path, callback and flag
     * stored by the kind-4 constructor.
     */
    fun scheduleTask() {
        FileUtils.workQueue.post(DeferredCall(this, this.target as String?, this.queue as BooleanCallback?, registered, 4))
    }

    /**
     * The codec's carrier must be a PooledConnection; any other carrier makes this throw
     * IllegalStateException.
     */
    fun requireRealConnection(): PooledConnection {
        val currentInstance: Any? = (extra as StreamCodec).getCarrier()
        if (currentInstance !is PooledConnection) {
            throw IllegalStateException("no connection for CONNECT tunnels")
        }
        return currentInstance as PooledConnection
    }

    companion object {
        /**
         * Filled by getInstance with a kind-8 helper, which registers nothing when created.
         */
        @JvmField
        var instance: LocationHelper? = null

        @JvmStatic
        fun finishExchange(c: LocationHelper, buffer: Boolean, fill: IOException?, i: Int): IOException? {
            val i4 = if (i and 4 != 0) 0 else 1
            val i5 = if (i and 8 != 0) 0 else 1
            if (fill != null) {
                c.reportFailure(fill)
            }
            return (c.target as TlNullBase?)!!.exchangeMessageDone(c, i5 != 0 && !buffer, i4 != 0 && !buffer, i4 != 0 && buffer, i5 != 0 && buffer, fill)
        }

        @JvmStatic
        fun getInstance(): LocationHelper {
            val pri: LocationHelper? = instance ?: LocationHelper(8, 0).also {
                instance = it
            }
            return pri!!
        }

        @JvmStatic
        fun unregisterGnssReceiver(receiver: BaseReceiver?) {
            try {
                ContextHolder.getContext().unregisterReceiver(receiver)
            } catch (e2: IllegalArgumentException) {
                Logger2.error("GnssAndNetReceiver", e2.message)
            }
        }

        @JvmStatic
        fun refreshLocationAvailability() {
            val locationEnabled = LocationUtils.isLocationEnabled(ContextHolder.getContext())
            val permissionGranted = PermissionUtils.hasLocationPermission(ContextHolder.getContext())
            if (!locationEnabled) {
                LocationClientManager.getInstance().lastLocation = null
            }
            if (locationEnabled && permissionGranted) {
                Logger2.info("LocationAvailabilityObserver", "available,resume scan and get location")
                CacheSettings.getInstance().resume()
            } else {
                Logger2.info("LocationAvailabilityObserver", "unAvailable,stop scan and get location")
                CacheSettings.getInstance().stop()
            }
            for ((_, value) in LocationClientManager.getInstance().clients) {
                // Clients without a source are skipped; every value must be a LocationClient.
                val source: LocationSource = (value as LocationClient).source ?: continue
                if (source !is GnssLocationSource && source !is CachedLocationSource && source !is PassiveLocationSource) {
                    source.setAvailable(locationEnabled && permissionGranted)
                } else {
                    source.setAvailable(locationEnabled)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun openStream(z: Boolean): ResponseHead? {
        var stream: ResponseHead?
        try {
            stream = (this.extra as StreamCodec).readHeaders(z)
            if (stream != null) {
                stream.exchange = this
            }
        } catch (e: IOException) {
            this.reportFailure(e)
            throw e
        }
        return stream
    }

    /**
     * extra counts every call. The receiver is created and registered only when queue is still
     * null, so later calls only raise the count.
     */
    fun registerNetworkReceiver() {
        if (extra == null) {
            extra = AtomicInteger(0)
        }
        (this.extra as AtomicInteger).incrementAndGet()
        (this.extra as AtomicInteger).get()
        Logger2.trace()
        if (queue != null) {
            return
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        queue = NetworkReceiver(this)
        ContextHolder.getContext().registerReceiver(queue as NetworkReceiver?, filter)
        Logger2.info("GnssAndNetReceiver", "register network receiver")
    }

    /**
     * The animation is cancelled as soon as the list is empty, including when the removed view was
     * never in it.
     */
    fun removeAnimatedView(view: View) {
        val list = extra as ArrayList<View?>
        list.remove(view)
        if (list.isEmpty()) {
            (queue as AnimatorSet).cancel()
        }
    }

    /**
     * A different sliding view first hides the current overlay, then gets a new WindowManager and
     * indicator; the same view reuses both. Content is rebound on every call, but the window is
     * added to only while the overlay is not shown. The sliding view is then told not to intercept
     * touches.
     */
    fun showOverlay(slidingView: ViewGroup, font: OverlayContent?, chatUiCallback: OverlayCallback?) {
        val context = slidingView.context
        if (target !== slidingView) {
            hideOverlay()
            target = slidingView
            queue = context.getSystemService(WindowManager::class.java)
            extra = ScrollIndicator(this, context, chatUiCallback)
        }
        (extra as ScrollIndicator).bind(font)
        if (!registered) {
            // Remove it if there's such a view
            if ((extra as ScrollIndicator).parent != null) {
                (queue as WindowManager).removeView((extra as ScrollIndicator))
            }
            val params = WindowManager.LayoutParams(-1, -1, 99, 0, -3)
            params.flags = -2147286784
            (queue as WindowManager).addView((extra as ScrollIndicator), params)
            slidingView.requestDisallowInterceptTouchEvent(true)
            registered = true
        }
    }

    /**
     * Runs the task at once when none is active, and queues it otherwise. Together with
     * runNextTask, this hands tasks to executors one at a time, in arrival order. Requires a
     * kind-5 instance for the lock and deque.
     */
    fun execute(runnable: Runnable, executor: Executor) {
        synchronized(this.target!!) {
            if (this.registered) {
                (this.queue as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            this.registered = true
        }
        this.executeTask(runnable, executor)
    }

    /**
     * Marks this exchange as failed and passes the call and the exception to the carrier's failure
     * tracking.
     */
    fun reportFailure(e: IOException?) {
        this.registered = true
        (this.extra as StreamCodec).getCarrier().trackFailure(this.target as TlNullBase?, e)
    }

    @Throws(SocketException::class)
    fun claimConnection(): CanvasListener {
        val c = this.target as TlNullBase?
        if (c!!.earlyExit) {
            throw IllegalStateException("Check failed.".toString())
        } else {
            c.earlyExit = true
            c.watchdog.exit()
            synchronized(c) {
                if (c.currentExchange == null) {
                    throw IllegalStateException("Check failed.".toString())
                } else if (c.requestBodyOpen || c.responseBodyOpen) {
                    throw IllegalStateException("Check failed.".toString())
                } else if (c.closed) {
                    throw IllegalStateException("Check failed.".toString())
                } else if (!c.exchangeAllowed) {
                    throw IllegalStateException("Check failed.".toString())
                } else {
                    c.exchangeAllowed = false
                    c.requestBodyOpen = true
                    c.responseBodyOpen = true
                }
            }
            // The carrier is cast directly, so any other carrier type throws ClassCastException. A
            // read timeout of 0 makes reads on the socket wait without limit, and the connection
            // accepts no new exchanges.
            val conn = (extra as StreamCodec).getCarrier() as PooledConnection
            conn.socket.setSoTimeout(0)
            conn.markNoNewExchanges()
            return CanvasListener(this)
        }
    }
}
