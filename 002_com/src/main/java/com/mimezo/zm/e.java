/*
 * Maps each upstream value to a source with b and merges what those sources emit into the single
 * observer a_3. Sources that implement vm.c are read with get, and their values are sent on
 * directly or through the scalar queue e. Every other source gets a d inner observer, kept in the
 * copy-on-write array i. The AtomicInteger value counts pending drain requests, so only one thread
 * at a time runs g, which empties e and then round-robins over the inners.
 */
package com.mimezo.zm;

import com.mimezo.support.FatalErrors;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class e extends AtomicInteger implements com.mimezo.tm.b, com.mimezo.sm.d {
   /**
    * Shared empty array meaning there are no inners; h installs it when the last inner is removed.
    */
   public static final d[] n = new d[0];
   /**
    * A separate empty array that marks termination; it is compared by identity, because a length
    * check cannot tell it apart from n.
    */
   public static final d[] o = new d[0];
   public volatile com.mimezo.cn.b e;
   public volatile boolean f;
   public volatile boolean h;
   /**
    * Upstream disposable, set once c accepts it.
    */
   public Object j;
   public long k;
   /**
    * Index where the next round-robin pass starts.
    */
   public int l;
   public int m;
   public final com.mimezo.bn.a g = new com.mimezo.bn.a();
   public final com.mimezo.sm.d a_3;
   public final com.mimezo.vm.b b;
   public final int c_2;
   public final int d;
   public final AtomicReference i;

   public e(com.mimezo.sm.d actual, com.mimezo.vm.b mapper, int bufferSize) {
      this.a_3 = actual;
      b = mapper;
      c_2 = Integer.MAX_VALUE;
      d = bufferSize;
      i = new AtomicReference<>(n);
   }

   @Override
   public final boolean a() {
      return h;
   }

   /**
    * After wm.a.f accepts the disposable, this object itself is given downstream, so a downstream
    * dispose reaches dispose() here.
    */
   @Override
   public final void c(com.mimezo.tm.b disposable) {
      if (com.mimezo.wm.a.f((com.mimezo.tm.b) this.j, disposable)) {
         this.j = disposable;
         a_3.c(this);
      }
   }

   /**
    * Checked before every emission: a disposed merge stops quietly, while a recorded error first
    * cancels everything and is then passed to g.b with a_3.
    */
   public final boolean d() {
      if (h) {
         return true;
      }
      if ((Throwable) g.get() != null) {
         e();
         g.b(a_3);
         return true;
      }
      return false;
   }

   /**
    * e() returns true only on the first termination, so the error holder is swapped to the marker
    * only once, and any real pending error goes to mg.a.a.
    */
   @Override
   public final void dispose() {
      h = true;
      if (e()) {
         AtomicReference errors = this.g;
         com.mimezo.bn.b terminatedMarker = com.mimezo.bn.c.a;
         Throwable error = (Throwable) errors.get();
         com.mimezo.bn.b terminated = com.mimezo.bn.c.a;
         if (error != terminated) {
            error = (Throwable) errors.getAndSet(terminated);
         }
         if (error != null && error != terminated) {
            com.mimezo.mg.a.a(error);
         }
      }
   }

   /**
    * Disposes upstream and swaps the inner array to o; only the call that replaces an array other
    * than o disposes the inners.
    */
   public final boolean e() {
      ((com.mimezo.tm.b) j).dispose();
      AtomicReference inners = this.i;
      d[] terminated = o;
      d[] previous = (d[]) inners.getAndSet(terminated);
      int index = 0;
      if (previous != terminated) {
         int length = previous.length;
         for (; index < length; index++) {
            d inner = previous[index];
            com.mimezo.wm.a.c(inner);
         }
         return true;
      }
      return false;
   }

   /**
    * The caller that lifts the counter from 0 runs g, and any other caller only adds missed work,
    * which the running loop picks up before it exits.
    */
   public final void f() {
      if (getAndIncrement() == 0) {
         g();
      }
   }

   public final void g() {
      com.mimezo.sm.d actual = this.a_3;
      int missed = 1;
      // Each outer pass first empties the scalar queue, and if that emitted anything the pass
      // restarts before any inner is visited.
      while (!d()) {
         com.mimezo.cn.c scalarQueue = e;
         int completed = 0;
         if (scalarQueue != null) {
            while (true) {
               if (d()) {
                  return;
               }
               Object value = scalarQueue.poll();
               if (value == null) {
                  break;
               }
               actual.onNext(value);
               completed++;
            }
         }
         if (completed != 0) {
            if (c_2 != Integer.MAX_VALUE) {
               j(completed);
            }
            continue;
         }
         boolean done = this.f;
         com.mimezo.cn.c queue = e;
         d[] inners = (d[]) this.i.get();
         int count = inners.length;
         if (c_2 != Integer.MAX_VALUE) {
            synchronized (this) {
               throw null;
            }
         }
         // Ending requires upstream done, an empty scalar queue and no inners left; then g.b is
         // called with a_3 and the drain returns.
         if (done && (queue == null || queue.isEmpty()) && count == 0) {
            g.b(this.a_3);
            return;
         }
         if (count != 0) {
            // l may point past an array that has since shrunk, so it is clamped: with 3 inners and
            // l = 5 the pass starts at 2, wraps to 0 and 1, and leaves l at 2.
            int index = Math.min(count - 1, l);
            innerLoop: for (int step = 0; step < count; step++) {
               if (d()) {
                  return;
               }
               d inner = inners[index];
               com.mimezo.cn.c innerQueue = inner.c;
               advance: {
                  drained: {
                     if (innerQueue != null) {
                        do {
                           Object value;
                           try {
                              value = innerQueue.poll();
                           } catch (Throwable error) {
                              FatalErrors.throwIfFatal(error);
                              com.mimezo.wm.a.c(inner);
                              g.a(error);
                              if (d()) {
                                 return;
                              }
                              h(inner);
                              completed++;
                              if (++index == count) {
                                 break advance;
                              }
                              continue innerLoop;
                           }
                           if (value == null) {
                              break drained;
                           }
                           actual.onNext(value);
                        } while (!d());
                        return;
                     }
                  }
                  boolean innerDone = inner.b;
                  com.mimezo.cn.c currentInnerQueue = inner.c;
                  // An inner is removed only once it is done and its queue is absent or empty, so
                  // no queued value is dropped.
                  if (innerDone && (currentInnerQueue == null || currentInnerQueue.isEmpty())) {
                     h(inner);
                     completed++;
                  }
                  if (++index != count) {
                     continue;
                  }
               }
               index = 0;
            }
            l = index;
         }
         if (completed != 0) {
            if (c_2 != Integer.MAX_VALUE) {
               j(completed);
            }
            continue;
         }
         // Subtracts the work already handled; a nonzero result means f ran in the meantime, so
         // the loop goes round again.
         missed = addAndGet(-missed);
         if (missed == 0) {
            break;
         }
      }
   }

   /**
    * Copy-on-write removal by identity with compare-and-set retries. An absent inner leaves the
    * array unchanged, and after termination every inner is absent because o is empty.
    */
   public final void h(d inner) {
      while (true) {
         AtomicReference inners = this.i;
         d[] current = (d[]) inners.get();
         int length = current.length;
         int index = 0;
         while (true) {
            if (index >= length) {
               index = -1;
               break;
            }
            if (current[index] == inner) {
               break;
            }
            index++;
         }
         if (index < 0) {
            return;
         }
         d[] updated;
         if (length == 1) {
            updated = n;
         } else {
            updated = new d[length - 1];
            System.arraycopy(current, 0, updated, 0, index);
            System.arraycopy(current, index + 1, updated, index, length - index - 1);
         }
         do {
            if (inners.compareAndSet(current, updated)) {
               return;
            }
         } while (inners.get() == current);
      }
   }

   public final void i(com.mimezo.sm.c source) {
      // A plain source's inner is added to i before source.a is called, so the drain already sees
      // it when values arrive; after termination the inner is disposed instead.
      if (!(source instanceof com.mimezo.vm.c)) {
         k += 1L;
         d inner = new d(this);
         AtomicReference inners = this.i;
         while (true) {
            d[] current = (d[]) inners.get();
            if (current == o) {
               com.mimezo.wm.a.c(inner);
               return;
            }
            int length = current.length;
            d[] updated = new d[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = inner;
            do {
               if (inners.compareAndSet(current, updated)) {
                  ((com.mimezo.sm.b) source).a(inner);
                  return;
               }
            } while (inners.get() == current);
         }
      }
      com.mimezo.vm.c supplier = (com.mimezo.vm.c) source;
      scalar: {
         Object value;
         try {
            // A null value is skipped, and a thrown error is recorded and a drain requested, so
            // nothing is emitted in either case.
            value = supplier.get();
            if (value == null) {
               break scalar;
            }
         } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            g.a(error);
            f();
            break scalar;
         }
         // Same fast path as d.onNext: with no drain running the value goes straight to a_3, and a
         // nonzero decrement means more work arrived and must be drained.
         if (get() == 0 && compareAndSet(0, 1)) {
            a_3.onNext(value);
            if (decrementAndGet() != 0) {
               g();
            }
         } else {
            com.mimezo.cn.b queue = e;
            if (queue == null) {
               if (c_2 == Integer.MAX_VALUE) {
                  queue = new com.mimezo.cn.e(d);
               } else {
                  queue = new com.mimezo.cn.d(c_2);
               }
               e = queue;
            }
            queue.offer(value);
            if (getAndIncrement() != 0) {
               return;
            }
            g();
         }
      }
      if (c_2 != Integer.MAX_VALUE) {
         synchronized (this) {
            throw null;
         }
      }
   }

   public final void j(int count) {
      if (count == 0) {
         return;
      }
      synchronized (this) {
         throw null;
      }
   }

   @Override
   public final void onComplete() {
      if (f) {
         return;
      }
      f = true;
      f();
   }

   @Override
   public final void onError(Throwable error) {
      // An error that arrives after termination is passed to mg.a.a rather than recorded.
      if (f) {
         com.mimezo.mg.a.a(error);
         return;
      }
      if (g.a(error)) {
         f = true;
         f();
      }
   }

   @Override
   public final void onNext(Object value) {
      if (f) {
         return;
      }
      com.mimezo.sm.c source;
      try {
         // A mapper failure or a null result disposes upstream and ends the merge through onError.
         Object mapped = b.apply(value);
         Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
         source = (com.mimezo.sm.c) mapped;
      } catch (Throwable error) {
         FatalErrors.throwIfFatal(error);
         ((com.mimezo.tm.b) j).dispose();
         onError(error);
         return;
      }
      if (c_2 != Integer.MAX_VALUE) {
         synchronized (this) {
            int active = this.m;
            if (active == c_2) {
               throw null;
            }
            active++;
            this.m = active;
         }
      }
      i(source);
   }
}
