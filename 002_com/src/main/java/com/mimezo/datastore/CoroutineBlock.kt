/*
 * Runs one of several small suspend state machines chosen by caseIndex, each of which records in
 * label how far it got before suspending. k copies the captured values into a fresh instance bound
 * to a completion. i makes such a copy and starts it through m. m either runs to a result or
 * returns COROUTINE_SUSPENDED and is called again later with the resumed value. The bodies cover
 * delegating to flows and collectors, a 1000 ms wait that then sends a not-met result, tracker
 * listener registration, migrations, a channel receive loop for an actor, a guarded preferences
 * edit and a single keyed preferences read.
 */
package com.mimezo.datastore

import com.mimezo.datastore.h0
import com.mimezo.q0.n0
import com.mimezo.storage.JavaDataStorage
import com.mimezo.homecountry.d5
import com.mimezo.homecountry.q8
import com.mimezo.homecountry.r7
import com.mimezo.homecountry.x5
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several coroutine bodies sharing one class: [caseIndex] selects the body, [label] is its resume point.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineBlock : com.mimezo.nn.g, com.mimezo.vn.p<Any?, Any?, Any?> {
    /**
     * Resume point read by m. A value of 0 means the body has not yet passed its suspension point,
     * and 1 means it resumes after that point. Body 11 also uses 2. Any other value makes m throw.
     */
    var label: Int = 0
    /**
     * Fixed at construction. k hands the same value to the copy it builds, so the copy runs the
     * same body as the template.
     */
    val caseIndex: Int
    /**
     * Mutable for two reasons. k stores the invoke argument here for bodies 1, 2, 3, 7, 8 and 10.
     * Body 11 uses it to keep the consumer across a receive suspension and clears it to null
     * before calling that consumer.
     */
    var capturedFirst: Any? = null
    /**
     * Assigned once by whichever constructor runs and only read afterwards.
     */
    val capturedSecond: Any?

    constructor(p1: com.mimezo.vn.p<Any?, Any?, Any?>, c1: com.mimezo.q0.c<*>, c2: com.mimezo.ln.c<Any?>?) : super(2, c2) {
        this.caseIndex = 9
        this.capturedFirst = p1 as com.mimezo.nn.g
        this.capturedSecond = c1
    }

    /**
     * This builds a fresh instance through k, so label starts at 0, then runs it from the top with
     * com.mimezo.hn.n.a as the resume value.
     */
    override fun i(o: Any?, o1: Any?): Any? =
        (k(o1 as com.mimezo.ln.c<*>, o) as CoroutineBlock).m(com.mimezo.hn.n.a)

    /**
     * Pairs each caseIndex with the constructor that captures the right fields. Bodies 1, 2, 3, 7,
     * 8 and 10 take capturedFirst from value. Bodies 0, 4, 5, 6, 9, 12 and the else body copy both
     * captured fields and ignore value. Body 11 copies only capturedSecond.
     */
    override fun k(c1: com.mimezo.ln.c<*>, value: Any?): com.mimezo.ln.c<com.mimezo.hn.n> {
        // One unchecked cast lets the same completion object feed every constructor below.
        val completion = c1 as com.mimezo.ln.c<Any?>
        when (caseIndex) {
            0 -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 0)
            1 -> {
                val block = CoroutineBlock(capturedSecond, completion, 1)
                // For body 1 the invoke argument becomes capturedFirst, which m later reads as the
                // scope passed to flow.c.
                block.capturedFirst = value
                return block
            }
            2 -> {
                val block = CoroutineBlock(capturedSecond, completion, 2)
                block.capturedFirst = value
                return block
            }
            3 -> {
                val block = CoroutineBlock(capturedSecond, completion, 3)
                block.capturedFirst = value
                return block
            }
            4 -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 4)
            5 -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 5)
            6 -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 6)
            7 -> {
                val block = CoroutineBlock(capturedSecond, completion, 7)
                block.capturedFirst = value
                return block
            }
            8 -> {
                val block = CoroutineBlock(capturedSecond, completion, 8)
                block.capturedFirst = value
                return block
            }
            // Body 9 goes through its own constructor, which re-casts the captured fields to the
            // types that constructor expects.
            9 -> return CoroutineBlock(
                capturedFirst as com.mimezo.vn.p<Any?, Any?, Any?>,
                capturedSecond as com.mimezo.q0.c<*>,
                completion
            )
            10 -> {
                val block = CoroutineBlock(capturedSecond, completion, 10)
                block.capturedFirst = value
                return block
            }
            // Body 11 starts with capturedFirst null. m fills it with the current consumer before
            // each receive.
            11 -> return CoroutineBlock(capturedSecond, completion, 11)
            12 -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 12)
            else -> return CoroutineBlock(capturedFirst, capturedSecond, completion, 13)
        }
    }

    /**
     * Each branch first checks label. At 0 it runs the start of the body and sets label before the
     * suspending call, so a later resume skips straight to the code after that call. A result
     * identical to COROUTINE_SUSPENDED is returned unchanged so the caller waits for resumption.
     * Each branch also passes the incoming value o to d5.b before using it.
     */
    override fun m(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // action.b() runs after the awaited call completes and also when that call throws.
                // It does not run when label holds an invalid value.
                val action = capturedSecond as com.mimezo.vn.a<*>
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d5.b(o)
                    } catch (e: Throwable) {
                        action.b()
                        throw e
                    }
                } else {
                    d5.b(o)
                    try {
                        // label is set before the call, so a suspension resumes in the f1 != 0
                        // branch, which only runs d5.b(o) and then action.b().
                        label = 1
                        if (h0.b(capturedFirst as h0, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        action.b()
                        throw e
                    }
                }
                // Reached both when the call finished without suspending and after a later resume,
                // so action.b() runs once on either path.
                action.b()
                return com.mimezo.hn.n.a
            }
            1 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    // Body 1 passes the invoke argument as scope to the captured flow's c. It
                    // returns com.mimezo.hn.n.a rather than anything the call produced.
                    val scope = capturedFirst as com.mimezo.jo.s<Any?>
                    val flow = capturedSecond as com.mimezo.lo.c<Any?>
                    label = 1
                    if (flow.c(scope, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            2 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    val collector = capturedFirst as com.mimezo.ko.h<Any?>
                    val operator = capturedSecond as com.mimezo.lo.d<Any?>
                    label = 1
                    // Body 2 delegates to the d_2 field of the captured operator, giving it the
                    // collector that was passed at invoke.
                    if (operator.d_2.b(collector, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            3 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    val collector = capturedSecond as com.mimezo.ko.h<Any?>
                    label = 1
                    // Body 3 hands the invoke argument to the captured collector's j once, then
                    // finishes.
                    if (collector.j(capturedFirst, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            4 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    label = 1
                    // The 1000L argument matches the 1000 ms named in the log line below. The log
                    // and the send happen only after this call completes, on either the direct
                    // path or the resume path.
                    if (com.mimezo.ho.w.e(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // Logs the missing-callback warning and then sends the not-met value through l of
                // the channel held in capturedSecond.
                com.mimezo.i2.w.e()
                    .a(com.mimezo.m2.m.a,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                val notMet = com.mimezo.m2.b(7)
                (capturedSecond as com.mimezo.jo.r<Any?>).l(notMet)
                return com.mimezo.hn.n.a
            }
            5 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                    // Unlike most bodies, body 5 returns the block's own result: the resumed value
                    // here, or the direct result below.
                    return o
                } else {
                    d5.b(o)
                    val block = capturedFirst as com.mimezo.vn.p<Any?, Any?, Any?>
                    label = 1
                    // capturedSecond becomes the first argument of the captured two-argument
                    // block, and this coroutine is its continuation.
                    val result = block.i(capturedSecond, this)
                    if (result !== suspended) {
                        return result
                    }
                    return suspended
                }
            }
            6 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                    return o
                } else {
                    d5.b(o)
                    val block = capturedFirst as com.mimezo.vn.p<Any?, Any?, Any?>
                    // Body 6 unwraps the a field of the captured wn.p holder before passing it to
                    // the block.
                    val element = (capturedSecond as com.mimezo.wn.p<*>).a
                    label = 1
                    val result = block.i(element, this)
                    if (result !== suspended) {
                        return result
                    }
                    return suspended
                }
            }
            7 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    val scope = capturedFirst as com.mimezo.jo.s<Any?>
                    val controller = capturedSecond as com.mimezo.n2.b<Any?>
                    // The listener wraps the controller and producer scope. It is added under the
                    // lock on tracker.c_2, so concurrent registrations and the first-listener
                    // check see a consistent set.
                    val listener = com.mimezo.n2.a(controller, scope)
                    val tracker = controller.a_3
                    synchronized(tracker.c_2) {
                        // add returns false for a listener already in the set, so a duplicate
                        // neither restarts tracking nor gets a second initial callback.
                        if ((tracker.e_2 as LinkedHashSet<Any?>).add(listener)) {
                            // The first listener reads the initial state and starts tracking.
                            if ((tracker.e_2 as LinkedHashSet<Any?>).size == 1) {
                                // Example: with an empty set, the first add makes the size 1, so
                                // the state is read into d, logged and tracker.e() is called. A
                                // second listener skips this and only receives the cached d.
                                tracker.d = tracker.c()
                                com.mimezo.i2.w.e()
                                    .a(com.mimezo.o2.g.a,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.d)
                                tracker.e()
                            }
                            // Each newly added listener is given the current state immediately,
                            // while the lock is still held.
                            listener.a(tracker.d)
                        }
                    }
                    val controller2 = capturedSecond as com.mimezo.n2.b<Any?>
                    val onClose = com.mimezo.dm.g(controller2, 6, listener)
                    label = 1
                    // After resuming, body 7 returns straight away. Nothing in this body removes
                    // the listener itself; onClose, built from the controller and listener, is the
                    // only thing passed along for that.
                    if (x5.a(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            8 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    val api = capturedFirst as com.mimezo.q0.j<Any?>
                    val migrations = capturedSecond as List<Any?>
                    label = 1
                    // Body 8 runs q8.a over the captured migrations list with the api from invoke.
                    // It finishes only after that call completes.
                    if (q8.a(migrations, api, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            9 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                    return o
                } else {
                    d5.b(o)
                    val block = capturedFirst as com.mimezo.nn.g
                    // Body 9 passes the b field of the captured q0.c to the captured block and
                    // returns whatever the block yields.
                    val data = (capturedSecond as com.mimezo.q0.c<*>).b
                    label = 1
                    val result = (block as com.mimezo.vn.p<Any?, Any?, Any?>).i(data, this)
                    if (result !== suspended) {
                        return result
                    }
                    return suspended
                }
            }
            10 -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                } else {
                    d5.b(o)
                    val message = capturedFirst as n0<Any?>
                    val store = capturedSecond as com.mimezo.q0.c0<Any?>
                    label = 1
                    // Body 10 hands the message from invoke to the static b of q0.c0 together with
                    // the captured store, and waits for it.
                    if (com.mimezo.q0.c0.b(store, message, this) === suspended) {
                        return suspended
                    }
                }
                return com.mimezo.hn.n.a
            }
            11 -> {
                val actor = capturedSecond as com.mimezo.k9.t<Any?>
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                // Label 1 means the body resumed after a receive, with the received element in o.
                // Label 2 means it resumed after a consumer call.
                if (f1 != 0) {
                    if (f1 != 1) {
                        if (f1 != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        d5.b(o)
                    } else {
                        // capturedFirst held the consumer across the receive suspension. It is
                        // cleared before the consumer runs so this block no longer references it.
                        val consumer: com.mimezo.vn.p<Any?, Any?, Any?> = capturedFirst as CoroutineBlock
                        d5.b(o)
                        capturedFirst = null
                        label = 2
                        if (consumer.i(o, this) === suspended) {
                            return suspended
                        }
                    }
                    // The AtomicInteger in actor.e counts pending messages. Each handled message
                    // decrements it, and the body ends when it reaches zero. Example: with 3
                    // pending, the counter goes 2, 1, 0, and the third decrement returns.
                    if (((actor.e as com.mimezo.hc.c).a_3 as AtomicInteger).decrementAndGet() == 0) {
                        return com.mimezo.hn.n.a
                    }
                } else {
                    d5.b(o)
                    // A fresh start needs at least one pending message. A count of 0 or below
                    // fails the check before anything is received.
                    if (((actor.e as com.mimezo.hc.c).a_3 as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Receive queued messages one by one and hand each to the consumer until none are pending.
                loop@ while (true) {
                    com.mimezo.ho.w.f((actor.b_3 as com.mimezo.ho.t).k())
                    val consumer: com.mimezo.vn.p<Any?, Any?, Any?> = actor.c_2 as CoroutineBlock
                    val channel = actor.d as com.mimezo.jo.e<Any?>
                    // Stores the consumer and sets label 1, so a receive that suspends resumes in
                    // the label-1 branch with the element in o.
                    capturedFirst = consumer
                    label = 1
                    val receivers = com.mimezo.jo.e.c
                    val receiveSegment = com.mimezo.jo.e.g_2
                    // Fast path. Each attempt claims a receive slot by incrementing the counter,
                    // and the slot number splits into a segment id and an index within that
                    // segment. Example: for a segment size of 32, slot 70 gives segment 2 and
                    // index 6.
                    var segment = receiveSegment.get(channel) as com.mimezo.jo.m<Any?>
                    while (!channel.v()) {
                        val andIncrement = receivers.getAndIncrement(channel)
                        val segmentSize = com.mimezo.jo.g.b.toLong()
                        val segmentId = andIncrement / segmentSize
                        val index = (andIncrement % segmentSize).toInt()
                        if (segment.c != segmentId) {
                            // When the claimed slot lies in another segment, channel.o is asked
                            // for it. A null result sends the loop back to claim a fresh slot.
                            val found = channel.o(segmentId, segment) ?: continue
                            segment = found
                        }
                        // Here G is called with a null waiter, so jo.g.m is treated as impossible.
                        // jo.g.o moves on to a new slot, and jo.g.n switches to the waiting path.
                        // Any other value is handed to the consumer as the element.
                        var result = channel.G(segment, index, andIncrement, null)
                        val suspendMarker = com.mimezo.jo.g.m
                        if (result === suspendMarker) {
                            throw IllegalStateException("unexpected")
                        }
                        val retryMarker = com.mimezo.jo.g.o
                        if (result !== retryMarker) {
                            if (result === com.mimezo.jo.g.n) {
                                // Waiting path. A continuation is built from this block and the
                                // same slot is retried with it as the waiter. The do/while(false)
                                // runs once, and break@receive leaves it early.
                                val cont = com.mimezo.ho.w.k(r7.a(this))
                                receive@ do {
                                    try {
                                        var cellResult = channel.G(segment, index, andIncrement, cont)
                                        if (cellResult === suspendMarker) {
                                            cont.a(segment, index)
                                        } else {
                                            if (cellResult === retryMarker) {
                                                if (andIncrement < channel.s()) {
                                                    segment.a()
                                                }
                                                var retrySegment = receiveSegment.get(channel) as com.mimezo.jo.m<Any?>
                                                // Retry loop. It claims new slots with the same
                                                // continuation until one of three things happens: a
                                                // value is found, jo.g.m comes back and cont.a takes
                                                // the slot, or channel.v() holds. In that last case
                                                // the continuation is given the wrapped channel.q().
                                                while (true) {
                                                    if (channel.v()) {
                                                        cont.g(d5.a(channel.q()))
                                                        break@receive
                                                    }
                                                    val retryIncrement = receivers.getAndIncrement(channel)
                                                    val retrySegmentSize = com.mimezo.jo.g.b.toLong()
                                                    val retrySegmentId = retryIncrement / retrySegmentSize
                                                    val retryIndex = (retryIncrement % retrySegmentSize).toInt()
                                                    if (retrySegment.c != retrySegmentId) {
                                                        val found = channel.o(retrySegmentId, retrySegment) ?: continue
                                                        retrySegment = found
                                                    }
                                                    cellResult = channel.G(retrySegment, retryIndex, retryIncrement, cont)
                                                    if (cellResult === com.mimezo.jo.g.m) {
                                                        cont.a(retrySegment, retryIndex)
                                                        break@receive
                                                    }
                                                    if (cellResult === com.mimezo.jo.g.o) {
                                                        if (retryIncrement < channel.s()) {
                                                            retrySegment.a()
                                                        }
                                                        continue
                                                    }
                                                    if (cellResult === com.mimezo.jo.g.n) {
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    // A value found on a retried slot calls
                                                    // retrySegment.a() before it reaches cont.d below.
                                                    retrySegment.a()
                                                    break
                                                }
                                            } else {
                                                segment.a()
                                            }
                                            // Values found on this path are handed to cont.d
                                            // rather than returned directly.
                                            cont.d(cellResult, null)
                                        }
                                    } catch (e: Throwable) {
                                        // On any exception cont.B() runs before the exception is
                                        // rethrown.
                                        cont.B()
                                        throw e
                                    }
                                } while (false)
                                // The value from cont.t() goes through the same suspended check as
                                // a fast-path result before it reaches the consumer.
                                result = cont.t()
                            } else {
                                segment.a()
                            }
                            if (result === suspended) {
                                return suspended
                            }
                            capturedFirst = null
                            label = 2
                            // Same hand-off as the label-1 resume: clear capturedFirst, set label
                            // 2, call the consumer, then decrement the pending count.
                            if (consumer.i(result, this) === suspended) {
                                return suspended
                            }
                            if (((actor.e as com.mimezo.hc.c).a_3 as AtomicInteger).decrementAndGet() == 0) {
                                return com.mimezo.hn.n.a
                            }
                            continue@loop
                        }
                        // A retry result on the fast path calls segment.a() only when the slot
                        // number is below channel.s(), then claims the next slot.
                        if (andIncrement < channel.s()) {
                            segment.a()
                        }
                    }
                    // Reached only when channel.v() holds before an element is taken. The value
                    // from channel.q() is thrown out of the body.
                    val failure = channel.q()
                    com.mimezo.mo.s.a
                    throw failure
                }
            }
            12 -> {
                val storage = capturedFirst as JavaDataStorage
                // editInProgress blocks nested edit() calls on the same storage. Once it is set,
                // every normal or exceptional end of this body resets it to false. It stays true
                // only while the edit is suspended.
                val editing = storage.editInProgress
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                var updated: Any? = null
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        d5.b(o)
                        updated = o
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    d5.b(o)
                    // A second edit started while one is still in progress is rejected before the
                    // store is touched.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    editing.set(true)
                    try {
                        val dataStore = storage.dataStore
                        val transform = com.mimezo.r1.a(capturedSecond as com.mimezo.vn.l<Any?, Any?>, null)
                        label = 1
                        // Whatever dataStore.v returns, directly or on resume, is cast to u0.b
                        // below and returned as the updated preferences.
                        updated = dataStore.v(com.mimezo.u0.c(transform, null, 1), this)
                        if (updated === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                val preferences: com.mimezo.u0.b
                try {
                    // The cast sits in a try, so a result of the wrong type also clears the
                    // editing flag before the exception leaves.
                    preferences = updated as com.mimezo.u0.b
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }
            else -> {
                val suspended = com.mimezo.mn.a.COROUTINE_SUSPENDED
                val f1 = label
                val first: Any?
                if (f1 != 0) {
                    if (f1 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    d5.b(o)
                    first = o
                } else {
                    d5.b(o)
                    // The data flow taken from the store's b_3 field is passed to ko.f0.g, and the
                    // value it yields is the preferences object read below.
                    val data = ((capturedFirst as JavaDataStorage).dataStore.b_3 as com.mimezo.q0.g<*>).data
                    label = 1
                    first = com.mimezo.ko.f0.g(data, this)
                    if (first === suspended) {
                        return suspended
                    }
                }
                val preferences = first as com.mimezo.u0.b?
                if (preferences != null) {
                    val key = capturedSecond as com.mimezo.u0.d<*>
                    // Looks the captured key up in the a_3 map of those preferences.
                    var value = preferences.a_3.get(key)
                    // Byte arrays are handed out as copies.
                    if (value is ByteArray) {
                        value = Arrays.copyOf(value, value.size)
                    }
                    if (value != null) {
                        return value
                    }
                }
                // Example: null preferences and a key with no stored value both end here and give
                // -1L.
                return -1L
            }
        }
    }

    /**
     * Used by k for bodies 1, 2, 3, 7, 8, 10 and 11. capturedFirst starts null, and k then fills
     * it with the invoke argument for every one of these except 11.
     */
    constructor(value: Any?, completion: com.mimezo.ln.c<Any?>?, ind: Int) : super(2, completion) {
        this.caseIndex = ind
        this.capturedSecond = value
    }

    /**
     * Used by k for bodies that capture both values when built. Here caseIndex comes from the
     * caller instead of being fixed as in the body-9 constructor.
     */
    constructor(value: Any?, value2: Any?, completion: com.mimezo.ln.c<Any?>?, ind: Int) : super(2, completion) {
        this.caseIndex = ind
        this.capturedFirst = value
        this.capturedSecond = value2
    }
}
