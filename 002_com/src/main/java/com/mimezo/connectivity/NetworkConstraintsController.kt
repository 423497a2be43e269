/*
 * Keeps one untyped list, trackers, whose contents depend on the constructor and on which methods
 * are then used. The d20 constructor fills it with n2.d entries, which buildConstraints filters by
 * a spec and combines into one flow. readValue instead uses the list as a stack of partial values
 * while walking a JSON token stream: addValue, tryMergeEntry, peekValue and removeLast push, merge
 * and pop entries until a whole value is built. removeName and toStringArray treat the list as
 * flat strings laid out as name, value pairs.
 */
package com.mimezo.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.mimezo.tasks.d20
import com.mimezo.ko.c0
import com.mimezo.ko.f0
import com.mimezo.ko.g
import com.mimezo.q2.o
import io.sentry.p1
import io.sentry.r1
import io.sentry.s1
import io.sentry.t1
import io.sentry.u1
import io.sentry.v1
import io.sentry.w1
import io.sentry.x1
import io.sentry.vendor.gson.stream.b

class NetworkConstraintsController {
    /**
     * Left unset by the no-argument constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackers: ArrayList<Any>

    @Suppress("UNCHECKED_CAST")
    constructor(trackers: d20) {
        val firstController = com.mimezo.n2.c(trackers.b as com.mimezo.o2.f, 0)
        val secondController = com.mimezo.n2.c(trackers.c as com.mimezo.o2.a)
        val thirdController = com.mimezo.n2.c(trackers.e as com.mimezo.o2.f, 4)
        val sharedTracker = trackers.d as com.mimezo.o2.f
        val fourthController = com.mimezo.n2.c(sharedTracker, 2)
        val fifthController = com.mimezo.n2.c(sharedTracker, 3)
        val sixthController = com.mimezo.n2.f(sharedTracker)
        val seventhController = com.mimezo.n2.e(sharedTracker)
        // Only available from Android 9 (API 28) on
        val connectivityController: ConnectivityController? = if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.a_3 as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            ConnectivityController(manager)
        } else {
            null
        }
        // connectivityController may be null here; the array goes through com.mimezo.in.i.n, and
        // the result is cast to ArrayList.
        this.trackers = com.mimezo.`in`.i.n(
            arrayOf<com.mimezo.n2.d?>(
                firstController, secondController, thirdController, fourthController,
                fifthController, sixthController, seventhController, connectivityController
            )
        ) as ArrayList<Any>
    }

    constructor(mode: Int) {
        // Both branches give an empty list; mode 3 only changes the initial capacity, using the
        // default instead of 20.
        trackers = when (mode) {
            3 -> ArrayList()
            else -> ArrayList(20)
        }
    }

    constructor()

    @Suppress("UNCHECKED_CAST")
    fun toStringArray(): com.mimezo.qo.j {
        val res = arrayOfNulls<String>(trackers.size)
        for (i in trackers.indices) {
            // Every element must be a String, otherwise this cast throws ClassCastException.
            res[i] = trackers[i] as String
        }
        return com.mimezo.qo.j(res as Array<String>)
    }

    fun peekValue(): s1? {
        if (trackers.isEmpty()) return null
        return com.mimezo.l5.b.s(1, trackers) as s1?
    }

    // Merges the top token into the token below it; returns "true" when only the root token is left
    fun tryMergeEntry(): Boolean {
        // A lone entry is the finished root, so it is left in place and reading stops.
        if (trackers.size == 1) return true
        val valueToMerge = peekValue()
        removeLast()

        // Example: after END_ARRAY the stack [u1, v1("k"), t1] pops t1 and v1, then stores
        // map["k"] = t1's value, leaving [u1].
        if (peekValue() is v1) {
            val name = peekValue() as v1?
            removeLast()
            when (val holder = peekValue() as u1?) {
                is u1 -> {
                    if (name != null && valueToMerge != null) holder.a[name.a] = valueToMerge.getValue()
                }
            }
        } else if (peekValue() is t1) {
            when (val holder = peekValue() as t1?) {
                is t1 -> {
                    if (valueToMerge != null) holder.a.add(valueToMerge.getValue())
                }
            }
        }

        return false
    }

    fun addValue(value: r1): Boolean {
        val valueToAdd = value.g()
        // A value with no container on the stack is a top-level scalar, so it becomes the root and
        // reading ends. A null value here adds nothing and returns false.
        if (peekValue() == null && valueToAdd != null) {
            trackers.add(w1(valueToAdd))
            return true
        } else if (peekValue() is v1) {
            val name = peekValue() as v1
            removeLast()
            // Assumes a name always sits directly above an object; anything else makes this cast
            // throw.
            val map = peekValue() as u1
            map.a[name.a] = valueToAdd
        } else if (peekValue() is t1) {
            val linkedList = peekValue() as t1
            linkedList.a.add(valueToAdd)
        }
        return false
    }

    // Reads tokens one by one until a complete value has been built
    fun readValue(reader: x1) {
        var isDone = false
        val jsonReader = reader.b_3 as io.sentry.vendor.gson.stream.a
        when (jsonReader.i0()) {
            b.BEGIN_ARRAY -> {
                reader.c()
                trackers.add(t1())
            }
            b.END_ARRAY -> {
                reader.g()
                isDone = tryMergeEntry()
            }
            b.BEGIN_OBJECT -> {
                reader.f()
                trackers.add(u1())
            }
            b.END_OBJECT -> {
                reader.i()
                isDone = tryMergeEntry()
            }
            b.NAME -> {
                val name = jsonReader.W()
                trackers.add(v1(name))
            }
            b.STRING -> {
                val value = p1(reader, 0)
                isDone = addValue(value)
            }
            b.NUMBER -> {
                val value = com.mimezo.o9.k(this, 20, reader)
                isDone = addValue(value)
            }
            b.BOOLEAN -> {
                val value = p1(reader, 1)
                isDone = addValue(value)
            }
            b.NULL -> {
                jsonReader.a0()
                val value = com.mimezo.xe.e(14)
                isDone = addValue(value)
            }
            b.END_DOCUMENT -> {
                isDone = true
            }
            else -> {}
        }
        // Recurses once per token until a value completes or the document ends, so call depth
        // grows with the number of tokens.
        if (!isDone) {
            readValue(reader)
        }

    }

    fun removeLast() {
        if (trackers.isEmpty()) return
        trackers.removeAt(trackers.size - 1)
    }

    // Removes every name/value pair whose name matches, ignoring case
    fun removeName(name: String) {
        var i = 0
        while (i < trackers.size) {
            // Assumes an even-length list, with names at even indices and each value right after
            // its name.
            if (name.equals(trackers[i] as String, ignoreCase = true)) {
                trackers.removeAt(i)
                trackers.removeAt(i)
                // Stepping back 2 before the +2 keeps i unchanged, so the pair that moved into
                // slot i is checked too: removing "a" from [A,1,a,2,B,3] drops A,1 and then a,2,
                // leaving [B,3].
                i -= 2
            }
            i += 2
        }
    }

    fun buildConstraints(spec: o): g<NetworkConstraint> {
        // Every entry must be an n2.d, so this works only on lists from the d20 constructor.
        // Entries whose a(spec) is true each give a flow from b(spec.j), and these flows go to c0
        // with 1 and then to f0.d.
        val constraintFlows = trackers.filter { (it as com.mimezo.n2.d).a(spec) }
            .map { constraint -> (constraint as com.mimezo.n2.d).b(spec.j) }
        return f0.d(c0(1, constraintFlows.toList().toTypedArray()))
    }

}
