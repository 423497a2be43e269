/*
 * Holds one integer field and one untyped payload, and gives them a different meaning depending on
 * the constructor used and the method later called. The roles include media codec lookup,
 * byte-stream varint decoding, flag-driven record writing, OpenGL texture upload, an object pool,
 * a growable long list, a 1-based min-heap, a sparse cache map, reflective value conversion,
 * throttled progress reporting, and dialog building and click handling. Each method casts the
 * payload to the type it expects. A method therefore only works on an instance built for its role;
 * on any other it throws ClassCastException. Several roles also rewrite size as they run, so one
 * instance should serve only one role.
 */
package com.mimezo.util

import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.SharedConfig
import android.content.Context
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.opengl.GLES20
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertController.RecycleListView
import com.mimezo.cache.ItemCache
import com.mimezo.chatui.ChatFragment
import com.mimezo.chatui.DialogActionListener
import com.mimezo.checks.Checks
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.config.ConfigOption
import com.mimezo.datastore.Store
import com.mimezo.debug.DebugMenuFragment
import com.mimezo.dialogs.AlertDialogImpl
import com.mimezo.dialogs.DialogBuilderParams
import com.mimezo.dialogs.ListItemClickListener
import com.mimezo.dialogs.SimpleListAdapter
import com.mimezo.dispatch2.EventArgs
import com.mimezo.drawables.DrawableFixes
import com.mimezo.listops.GlErrors
import com.mimezo.heap.HeapEntry
import com.mimezo.homecountry.DrawableLoader
import com.mimezo.input.DataReader
import com.mimezo.items.ItemSource
import com.mimezo.messenger.R
import com.mimezo.payload.ConnectionResult2
import com.mimezo.schema.RecordSource
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.styled.CipherRequest
import com.mimezo.styles.StyleIds
import com.mimezo.tasks.HostCallback
import com.mimezo.tasks.MediaPlayerWrapper
import com.mimezo.tasks.ResultCallback2
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.DeferredEventTask
import com.mimezo.tasks2.ImageLoaderHelper
import com.mimezo.tasks2.Logger2
import com.mimezo.model.Message2
import com.mimezo.tasks2.ProgressInfo
import com.mimezo.tl.helper.ByteBuf
import com.mimezo.tl.helper.Serializer
import com.mimezo.views.ViewAttributes
import com.mimezo.webrtc.MultiActionTask
import com.mimezo.wrappers.TaskWrapper
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import java.io.File
import java.net.InetAddress
import java.net.URI
import java.util.Calendar

class ObjectHolder : CodecSource, HostCallback, ResultCallback2 {

    /**
     * Meaning depends on the role: codec list kind, running count of varint bytes read, record
     * flags, GL texture id, pool or list or heap element count, maximum nesting depth, tap
     * counter, or resolved dialog theme id.
     */
    @JvmField var size: Int = 0
    /**
     * Role-specific backing object (codec array, byte buffer, pool array, LongArray, heap array,
     * SparseArray, path set, view, fragment or builder) that every method casts before use.
     */
    @JvmField var payload: Any? = null

    /**
     * Pairs a Store with an integer; notifyRange later casts the payload back to Store.
     */
    constructor(store: Store?, arg: Int) {
        payload = store
        size = arg
    }

    /**
     * Builds the codec array lazily from MediaCodecList(size) and caches it in payload, so later
     * calls reuse the same array; index is not range-checked here.
     */
    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (payload == null) {
            payload = MediaCodecList(size).codecInfos
        }
        return (payload as Array<MediaCodecInfo>)[index]
    }

    /**
     * Shares the lazy initialisation with getCodecInfo, so either method may be called first.
     */
    override fun getCodecCount(): Int {
        if (payload == null) {
            payload = MediaCodecList(size).codecInfos
        }
        return (payload as Array<MediaCodecInfo>).size
    }

    override fun requiresFeature(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * The mime type is ignored; only the capabilities object answers.
     */
    override fun supportsFeature(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun secureDecodersExplicit(): Boolean = true

    /**
     * Leaves size at 0 and payload null, so codec lookups build MediaCodecList with kind 0.
     */
    constructor()

    override fun onSurfaceUpdated(texture: SurfaceTexture): Boolean = false

    override fun onError(@Suppress("UNUSED_PARAMETER") mp: MediaPlayerWrapper?, @Suppress("UNUSED_PARAMETER") error: Exception?) {
    }

    override fun onEvent(args: EventArgs) {
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    override fun onVideoSizeChanged(ratio: Float, width: Int, height: Int, rotation: Int) {
    }

    /**
     * Hands the captured size and new state to a MultiActionTask with action code 2 via
     * AndroidUtilities.postTask; playWhenReady is not forwarded.
     */
    override fun onStateChanged(state: Int, playWhenReady: Boolean) {
        val current = size
        AndroidUtilities.postTask(MultiActionTask(this, current, state, 2))
    }

    /**
     * Wraps the item in a TaskWrapper and dispatches it over the start/count range to the Store
     * payload.
     */
    fun notifyRange(item: ItemSource, start: Int, count: Int) {
        (payload as Store).dispatch(TaskWrapper(item), start, count)
    }

    // Reads a length-prefixed variable-size integer; the leading one bit of the first byte gives the length.
    fun readVarint(input: DataReader): Long {
        // The ByteBuf comes from the kind-16 constructor with 8 bytes, enough for the first byte
        // plus at most 7 continuation bytes.
        val buffer = payload as ByteBuf
        val data = buffer.data
        var i = 0
        input.readFully(data, 0, 1, false)
        val first = buffer.data[0].toInt() and 0xff
        // A zero first byte has no length marker bit, so Long.MIN_VALUE is returned as a sentinel
        // and nothing more is read.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var length = 0
        // Counts leading zero bits; for 0x41 (0100_0001) the mask stops at 64 after one shift, so
        // length is 1.
        while ((first and mask) == 0) {
            mask = mask shr 1
            length++
        }
        // Clears the marker bit: 0x41 with 64 cleared leaves 1.
        var value = (first and mask.inv()).toLong()
        input.readFully(buffer.data, 1, length, false)
        // Appends each following byte big-endian; with a next byte of 0x02 the value becomes 1 shl
        // 8 plus 2, which is 258.
        while (i < length) {
            i++
            value = (buffer.data[i].toLong() and 0xff) + (value shl 8)
        }
        // Adds the bytes consumed (here 2) to a total that keeps growing across calls.
        size = length + 1 + size
        return value.toLong()
    }

    /**
     * Writes a fixed leading int 1, then a flag word, then fields in a fixed order; a reader must
     * consume them in the same order with the same flags.
     */
    fun writeTo(stream: AbstractSerializedData) {
        val record = (payload as RecordSource).getRecord()
        stream.writeInt32(1)
        // Bit 2 mirrors record.active and is stored back into size; for example size 5 with an
        // active record becomes 7, so title and optionalText are written, while secondaryText and
        // attachment are not.
        val flags = if (record.active) size or 2 else size and 2.inv()
        size = flags
        stream.writeInt32(flags)
        if ((1 and size) != 0) {
            stream.writeString(record.title)
        }
        // These five values are written unconditionally, whatever the flags.
        stream.writeNumber(record.firstValue)
        stream.writeNumber(record.secondValue)
        stream.writeNumber(record.thirdValue)
        stream.writeState(record.stateValue)
        stream.writeNumber(record.lastValue)
        if ((size and 4) != 0) {
            stream.writeString(record.optionalText)
        }
        if ((size and 8) != 0) {
            stream.writeString(record.secondaryText)
        }
        if ((size and 0x10) != 0) {
            Serializer.write(record.attachment, stream)
        }
    }

    /**
     * Needs a current GL context on the calling thread; returns the cached texture id while size
     * is non-zero, and returns 0 without touching GL when the bitmap is already recycled.
     */
    fun uploadTexture(): Int {
        val bitmap = payload as Bitmap
        if (size != 0) return size
        if (bitmap.isRecycled) return 0
        val a = IntArray(1)
        GLES20.glGenTextures(1, a, 0)
        size = a[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, size)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        val width = bitmap.width
        val height = bitmap.height
        val data = IntArray(width * height)
        bitmap.getPixels(data, 0, width, 0, 0, width, height)
        // Swap the red and blue channels (ARGB -> ABGR) for GL_RGBA upload.
        var i = 0
        while (i < data.size) {
            val a2 = data[i]
            // Keeps alpha and green (mask 0xFF00FF00), moves the low blue byte to bits 16 to 23
            // and the red byte to the low byte.
            data[i] = (((a2 and 0xFF) shl 16) and 0xFF0000) or
                ((a2 and -0xff0100) or ((a2 shr 16) and 0xFF))
            i++
        }
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(data))
        // Re-uploads pixel (0,0) through a separate buffer after the full upload.
        val pixel = bitmap.getPixel(0, 0)
        // Rotates ARGB to RGBA; a new ByteBuffer is big-endian, so 0x80FF0000 becomes 0xFF000080
        // and the bytes go out as R=FF, G=00, B=00, A=80.
        val buffer = ByteBuffer.allocateDirect(4).putInt((pixel shl 8) or (pixel ushr 24)).apply { position(0) }
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        GlErrors.check()
        return size
    }

    /**
     * Does nothing when no texture exists, so the bitmap is recycled only when a texture was
     * deleted. Resetting size to 0 lets a later uploadTexture create a fresh texture.
     */
    fun deleteTexture(recycle: Boolean) {
        if (size != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(size), 0)
            size = 0
            if (recycle) {
                (payload as Bitmap).recycle()
            }
        }
    }

    // Returns an instance to the pool; ignored when the pool is full.
    fun release(value: Any) {
        // Pool built by the (size, marker) constructor's default branch: the array length is the
        // capacity, and size counts the live entries at the front.
        val pool = payload as Array<Any?>
        for (i in 0 until size) {
            // Compares identities against live slots only, so releasing the same instance twice
            // throws instead of handing it out twice.
            if (pool[i] === value) throw IllegalStateException("Already in the pool!")
        }
        if (size >= pool.size) return
        pool[size++] = value
    }

    /**
     * Last in, first out; returns null when the pool is empty.
     */
    fun acquire(): Any? {
        val pool = payload as Array<Any?>
        if (size <= 0) return null
        val o = pool[size - 1]
        // Clears the slot so the pool stops referencing an object it has handed out.
        pool[size - 1] = null
        size--
        return o
    }

    /**
     * Checks against the logical length in size, not the array capacity, so slots past the last
     * added value are rejected.
     */
    fun getValue(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return (payload as LongArray)[index]
    }

    /**
     * Doubles the capacity when full: with the kind-11 start of 32, the 33rd add grows the array
     * to 64 before storing.
     */
    fun add(value: Long) {
        if (size == (payload as LongArray).size) {
            payload = (payload as LongArray).copyOf(size * 2)
        }
        (payload as LongArray)[size++] = value
    }

    fun fixImageDrawable() {
        val drawable = (payload as ImageView).drawable
        if (drawable != null) {
            DrawableFixes.fix(drawable)
        }
    }

    /**
     * Index 1 of the obtained attributes supplies a fallback drawable resource, index 2 a tint
     * list and index 3 a tint mode.
     */
    fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        val view = payload as ImageView
        val context = view.context
        val styleAttrs = StyleIds.imageViewAttrs
        val a = CipherRequest.obtain(context, attrs, styleAttrs, defStyle)
        val sa = a.typedArray as TypedArray
        ViewAttributes.saveAttributeData(view, view.context, styleAttrs, attrs, a.typedArray as TypedArray, defStyle)
        try {
            var drawable: Drawable? = view.drawable
            // A drawable already on the view wins; the resource id is only loaded when none is
            // set.
            if (drawable == null) {
                val resId = sa.getResourceId(1, -1)
                if (resId != -1) {
                    drawable = DrawableLoader.getDrawable(resId, view.context)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableFixes.fix(drawable)
            }
            if (sa.hasValue(2)) {
                view.imageTintList = a.getColorStateList(2)
            }
            if (sa.hasValue(3)) {
                view.imageTintMode = DrawableFixes.parseTintMode(sa.getInt(3, -1), null)
            }
        } finally {
            a.recycle()
        }
    }

    // Removes an entry from the 1-based min-heap, moving the last entry into its slot.
    fun remove(node: HeapEntry) {
        // Slots 1 to size hold entries and slot 0 is unused; heapIndex of -1 marks an entry that
        // is not in the heap.
        var index = node.heapIndex
        require(index != -1)
        val arr = payload as Array<HeapEntry?>
        // Takes the last entry before shrinking; it will refill the removed entry's slot.
        val last = arr[size]!!
        node.heapIndex = -1
        arr[size] = null
        size -= 1
        if (node === last) return
        // Keys are ordered by the sign of their difference, so the larger last entry moves down,
        // the smaller one moves up, and an equal one simply takes the slot.
        val diff = last.key - node.key
        when {
            diff == 0L -> {
                arr[index] = last
                last.heapIndex = index
            }
            diff > 0L -> {
                // Sift-down: children of index i are 2i and 2i+1, and the smaller is chosen (right
                // on a tie). For keys [5,7,9,8], removing 5 moves 7 to slot 1, and 8 settles in
                // slot 2, leaving [7,8,9].
                while (true) {
                    val p = index shl 1
                    val c: HeapEntry
                    when {
                        p + 1 <= size -> {
                            val left = arr[p]!!
                            val right = arr[p + 1]!!
                            c = if ((right.key - left.key) <= 0L) right else left
                        }
                        p <= size -> c = arr[p]!!
                        else -> break
                    }
                    // Stops once the smaller child is not below the moving entry, so the heap
                    // order holds.
                    if ((c.key - last.key) >= 0L) break
                    val next = c.heapIndex
                    c.heapIndex = index
                    arr[index] = c
                    index = next
                }
                arr[index] = last
                last.heapIndex = index
            }
            else -> siftUp(index, last)
        }
    }

    /**
     * Moves parents down while the node's key is smaller, halting at the root (parent index 0) or
     * at a parent that is not larger, then stores the node and its index.
     */
    fun siftUp(i: Int, node: HeapEntry) {
        val arr = payload as Array<HeapEntry?>
        var idx = i
        while (true) {
            val p = idx shr 1
            if (p == 0) break
            val parent = arr[p]!!
            if (node.key - parent.key >= 0L) break
            parent.heapIndex = idx
            arr[idx] = parent
            idx = p
        }
        arr[idx] = node
        node.heapIndex = idx
    }

    /**
     * Empties every cache's items but keeps the ItemCache objects and their keys in the
     * SparseArray.
     */
    fun clearAll() {
        val arr = payload as SparseArray<ItemCache>
        for (i in 0 until arr.size()) {
            arr.valueAt(i).items.clear()
        }
    }

    /**
     * Creates and registers an empty ItemCache the first time an index is requested.
     */
    fun getOrCreate(index: Int): ItemCache {
        val arr = payload as SparseArray<ItemCache>
        var cache = arr[index]
        if (cache == null) {
            cache = ItemCache()
            arr.put(index, cache)
        }
        return cache
    }

    // Converts an object into JSON-friendly values, guarding against cycles and excessive depth.
    fun serialize(logger: ILogger, objectToInspect: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val processed = payload as HashSet<Any?>
        // Nulls and simple value types return before touching the path set, so they never count
        // toward depth.
        if (objectToInspect == null) return null
        if (objectToInspect is Char) return objectToInspect.toString()
        if (objectToInspect is Number) return objectToInspect
        if (objectToInspect is Boolean) return objectToInspect
        if (objectToInspect is String) return objectToInspect
        if (objectToInspect is Locale) return objectToInspect.toString()
        if (objectToInspect is AtomicIntegerArray) {
            val arr: AtomicIntegerArray = objectToInspect
            return (0 until arr.length()).map { arr[it] }
        }
        if (objectToInspect is AtomicBoolean) return objectToInspect.get()
        if (objectToInspect is URI) return objectToInspect.toString()
        if (objectToInspect is InetAddress) return objectToInspect.toString()
        if (objectToInspect is UUID) return objectToInspect.toString()
        if (objectToInspect is Currency) return objectToInspect.toString()
        if (objectToInspect is Calendar) return io.sentry.util.c.a(objectToInspect)
        if (objectToInspect.javaClass.isEnum) return objectToInspect.toString()
        // HashSet uses equals, so an object equal to one of its ancestors is also treated as a
        // cycle.
        if (processed.contains(objectToInspect)) {
            logger.h(SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.")
            return objectToInspect.toString()
        }
        processed.add(objectToInspect)
        // With size 3, three nested container or field objects are expanded and the fourth is
        // turned into its string.
        if (processed.size > size) {
            processed.remove(objectToInspect)
            logger.h(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.")
            return objectToInspect.toString()
        }
        return try {
            if (objectToInspect.javaClass.isArray) {
                val arr = objectToInspect as Array<*>
                arr.mapTo(ArrayList<Any?>()) { serialize(logger, it) }
            } else if (objectToInspect is Collection<*>) {
                objectToInspect.mapTo(ArrayList<Any?>()) { serialize(logger, it) }
            } else if (objectToInspect is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                serializeMap(objectToInspect as Map<Any, Any?>, logger)
            } else {
                // An object with no usable fields falls back to toString instead of an empty map.
                serializeFields(logger, objectToInspect).ifEmpty { objectToInspect.toString() }
            }
        } catch (e: Exception) {
            logger.log(SentryLevel.INFO, "Not serializing object due to throwing sub-path.", e)
            null
        } finally {
            // Removing on every exit keeps the set to the current path, so an object shared by
            // sibling branches is expanded each time rather than flagged as cyclic.
            processed.remove(objectToInspect)
        }
    }

    fun serializeFields(logger: ILogger, objectToInspect: Any): HashMap<String, Any?> {
        // Reflection's declared fields cover only the runtime class itself, so inherited fields
        // are not included.
        val declaredFields = objectToInspect.javaClass.declaredFields
        val fields = HashMap<String, Any?>()
        for (field in declaredFields) {
            val modifiers = field.modifiers
            if (!Modifier.isTransient(modifiers) && !Modifier.isStatic(modifiers)) {
                val name = field.name
                try {
                    field.isAccessible = true
                    fields[name] = serialize(logger, field.get(objectToInspect))
                    field.isAccessible = false
                } catch (e: Exception) {
                    logger.h(SentryLevel.INFO, "Cannot access field $name.")
                }
            }
        }
        return fields
    }

    /**
     * Keys become their toString text, so distinct keys with equal text collide and only one value
     * survives; null values stay as explicit null entries.
     */
    fun serializeMap(map: Map<Any, Any?>, logger: ILogger): HashMap<String, Any?> {
        val output = HashMap<String, Any?>()
        val keys = map.keys
        for (key in keys) {
            val value = map[key]
            if (value != null) {
                output[key.toString()] = serialize(logger, value)
            } else {
                output[key.toString()] = null
            }
        }
        return output
    }

    // Stores the latest progress and reports it at most every 100 ms, unless it is complete.
    fun recordProgress(sender: ProgressInfo, key: String, progress: Long, total: Long) {
        val dest = payload as ImageLoaderHelper
        // The latest pair is always cached, even when no event is posted.
        dest.cache[key] = longArrayOf(progress, total)
        val now = SystemClock.elapsedRealtime()
        // Example: a report at 1000 ms posts; one at 1050 ms is only cached; one at 1101 ms posts
        // because 1000 is below 1001; a report where progress equals total always posts.
        if (sender.lastReport == 0L || sender.lastReport < now - 100 || progress == total) {
            sender.lastReport = now
            val ctx = size
            AndroidUtilities.postTask(DeferredEventTask(ctx, key, progress, total, 0))
        }
    }

    override fun onDialogItem(view: View, position: Int): Boolean {
        val outer = payload as ChatFragment
        val items = outer.items
        // size counts taps on the debug row and is never reset here; the first tap only shows a
        // toast.
        if (position == outer.debugRow) {
            if (++size < 2) {
                try {
                    Toast.makeText(outer.getParentActivity(), "¯\\_(ツ)_/¯", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Logger2.error(e)
                }
                return true
            }
            // From the second tap on, a warning dialog whose Proceed action goes to
            // DialogActionListener(9, this) is shown unless the debug menu is already enabled, in
            // which case the menu opens directly.
            if (!SharedConfig.debugMenuEnabled) {
                val b = AlertDialog(0, outer.getParentActivity(), outer.theme).apply {
                    title = LocaleController.getString("Warning", R.string.Warning)
                    message = LocaleController.getString("DebugMenuEnterWarning", R.string.DebugMenuEnterWarning)
                    positiveText = LocaleController.getString("Proceed", R.string.Proceed)
                    positiveListener = DialogActionListener(9, this@ObjectHolder)
                    negativeText = LocaleController.getString("Cancel", R.string.Cancel)
                    negativeListener = null
                }
                outer.showDialog(b)
                return true
            }
            outer.presentFragment(DebugMenuFragment(null))
            return true
        }
        return if (position >= outer.firstRow && position < outer.lastRow) {
            // Rows in [firstRow, lastRow) map to items by offset, through indexMap when it has
            // entries; with firstRow 3, position 5 selects items[2] or items[indexMap[2]].
            val msg = if (outer.indexMap.isNotEmpty()) items[outer.indexMap[position - outer.firstRow]] else items[position - outer.firstRow]
            outer.bindItem(msg as Message2, true, false)
        } else {
            outer.handleClick(position, view, true)
        }
    }

    fun buildDialog(): AlertDialogImpl {
        val builder = payload as DialogBuilderParams
        // size carries the theme id resolved by the Context constructor.
        val dialog = AlertDialogImpl(builder.context, size)
        val customView = builder.view
        val controller = dialog.controller
        // A custom view takes precedence: title and icon are then not applied.
        if (customView != null) {
            controller.customView = customView
        } else {
            val title = builder.title
            if (title != null) {
                // The builder's title is placed in the controller's message slot, and the message
                // view is updated when one already exists.
                controller.message = title
                val messageView = controller.messageView
                if (messageView != null) {
                    messageView.text = title
                }
            }
            val icon = builder.icon
            if (icon != null) {
                controller.icon = icon
                if (controller.iconView != null) {
                    controller.iconView!!.visibility = View.VISIBLE
                    controller.iconView!!.setImageDrawable(icon)
                }
            }
        }
        if (builder.adapter != null) {
            val listView = builder.inflater!!.inflate(controller.layoutRes, null) as RecycleListView
            val itemLayout = if (builder.checked) controller.checkedLayout else controller.itemLayout
            controller.adapter = (builder.adapter as ListAdapter?) ?: SimpleListAdapter(builder.context, itemLayout, android.R.id.text1, null)
            controller.checkedItem = builder.checkedItem
            // The list reacts to taps only when a click handler was supplied, and switches to
            // single choice for checked lists.
            if (builder.onClick != null) {
                listView.setOnItemClickListener(ListItemClickListener(builder, controller))
            }
            if (builder.checked) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            controller.listView = listView
        }
        // Every built dialog is cancelable, also by touching outside, with no cancel or dismiss
        // listeners; only a supplied key listener is attached.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener = builder.keyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun deleteDatabase(filename: String) {
            // An in-memory database has no file, so nothing is deleted.
            if (filename.equals(":memory:", ignoreCase = true)) return
            val s = filename
            var startIndex = 0
            var endIndex = s.length - 1
            var startFound = false
            // Trims characters at or below space from both ends; "  " trims to empty and returns,
            // while " a.db " trims to "a.db" and proceeds. The deletion itself uses the untrimmed
            // name.
            while (startIndex <= endIndex) {
                val startCharMatch = s[if (!startFound) startIndex else endIndex] <= ' '
                if (!startFound) {
                    if (!startCharMatch) startFound = true else startIndex++
                } else {
                    if (!startCharMatch) break
                    endIndex--
                }
            }
            if (s.subSequence(startIndex, endIndex + 1).toString().isEmpty()) return
            Log.w("SupportSQLite", "deleting the database file: $filename")
            try {
                SQLiteDatabase.deleteDatabase(File(filename))
            } catch (t: Exception) {
                Log.w("SupportSQLite", "delete failed: ", t)
            }
        }
    }

    /**
     * Marker 10 stores only the integer; 18 prepares the path set and depth limit for serialize;
     * any other marker builds a pool of capacity size with a live count of 0.
     */
    constructor(size: Int, marker: Int) {
        when (marker) {
            10 -> this.size = size
            18 -> {
                this.payload = HashSet<Any?>()
                this.size = size
            }
            else -> {
                require(size > 0) { "The max pool size must be > 0" }
                this.payload = arrayOfNulls<Any>(size)
            }
        }
    }

    constructor(cryptoCall: ConnectionResult2, x: Int) {
        // Rejects a missing call object before storing it.
        Checks.checkNotNull(cryptoCall)
        this.payload = cryptoCall
        this.size = x
    }

    constructor(size: Int, payload: Any?) {
        this.payload = payload
        this.size = size
    }

    constructor(payload: Any?) {
        this.payload = payload
    }

    constructor(payload: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.size = 0
        this.payload = payload
    }

    constructor(size: Int, vararg options: ConfigOption) {
        this.size = size
        this.payload = options
    }

    /**
     * Resolves the dialog theme once, stores it in size for buildDialog, and wraps the context
     * with the theme resolved from it.
     */
    constructor(context: Context) {
        val style = AlertDialogImpl.resolveDialogTheme(0, context)
        this.payload = DialogBuilderParams(ContextThemeWrapper(context, AlertDialogImpl.resolveDialogTheme(style, context)))
        this.size = style
    }

    /**
     * The Char parameter is unused; it only separates this overload from the (Int, Int) one. Kind
     * 11 prepares the long list, 16 the varint buffer, and any other kind an empty sparse cache
     * map.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Char) {
        when (kind) {
            11 -> payload = LongArray(32)
            16 -> payload = ByteBuf(8)
            else -> {
                payload = SparseArray<ItemCache>()
                size = 0
            }
        }
    }
}
