package com.mimezo.tasks2

/**
 * What auto-download fetches on one kind of network: for each kind of chat (contacts, private
 * chats, groups, channels) the media it fetches (AutoDownloadMedia bits), the largest size of each
 * medium (photo, video, document), and whether it is on at all.
 */
class AutoDownloadPreset(@JvmField val values: IntArray, @JvmField val sizes: LongArray, @JvmField var enabled: Boolean) {

    /** A preset saved by toString. */
    constructor(saved: String) : this(IntArray(4), LongArray(3), true) {
        val parts = saved.split("_")
        for (i in values.indices) values[i] = parts[i].toInt()
        for (i in sizes.indices) sizes[i] = parts[values.size + i].toLong()
        enabled = parts[values.size + sizes.size].toBoolean()
    }

    /** On, and fetching some medium somewhere. */
    fun isEnabled(): Boolean = enabled && values.any { it != 0 }

    /** The same media and sizes (whether it is on is not compared). */
    fun sameAs(other: AutoDownloadPreset): Boolean = values.contentEquals(other.values) && sizes.contentEquals(other.sizes)

    fun copyFrom(other: AutoDownloadPreset) {
        other.values.copyInto(values)
        other.sizes.copyInto(sizes)
        enabled = other.enabled
    }

    override fun toString(): String = (values.map { it.toString() } + sizes.map { it.toString() } + enabled.toString()).joinToString("_")

    fun copy(): AutoDownloadPreset = AutoDownloadPreset(values.copyOf(), sizes.copyOf(), enabled)
}
