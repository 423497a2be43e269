package com.mimezo.tasks2

/**
 * What auto-download fetches on one kind of network: for each kind of chat (contacts, private
 * chats, groups, channels) the media it fetches (AutoDownloadMedia bits), the largest size of each
 * medium (photo, video, document), whether it is on at all, and whether the start of larger videos
 * and of music is fetched ahead.
 */
class AutoDownloadPreset(@JvmField val masks: IntArray, @JvmField val sizes: LongArray, @JvmField var enabled: Boolean) {
    @JvmField var preloadVideo = true
    @JvmField var preloadMusic = true

    /** A preset saved by toString. */
    constructor(saved: String) : this(IntArray(4), LongArray(3), true) {
        val parts = saved.split("_")
        for (i in masks.indices) masks[i] = parts[i].toInt()
        for (i in sizes.indices) sizes[i] = parts[masks.size + i].toLong()
        enabled = parts[masks.size + sizes.size].toBoolean()
        preloadVideo = parts[masks.size + sizes.size + 1].toBoolean()
        preloadMusic = parts[masks.size + sizes.size + 2].toBoolean()
    }

    /** On, and fetching some medium somewhere. */
    fun isEnabled(): Boolean = enabled && masks.any { it != 0 }

    /** The same media and sizes (whether it is on is not compared). */
    fun sameAs(other: AutoDownloadPreset): Boolean = masks.contentEquals(other.masks) && sizes.contentEquals(other.sizes)

    fun copyFrom(other: AutoDownloadPreset) {
        other.masks.copyInto(masks)
        other.sizes.copyInto(sizes)
        enabled = other.enabled
        preloadVideo = other.preloadVideo
        preloadMusic = other.preloadMusic
    }

    override fun toString(): String = (masks.map { it.toString() } + sizes.map { it.toString() } + enabled.toString() + preloadVideo.toString() + preloadMusic.toString()).joinToString("_")

    fun copy(): AutoDownloadPreset = AutoDownloadPreset(IntArray(masks.size), LongArray(sizes.size), enabled).also { it.copyFrom(this) }
}
