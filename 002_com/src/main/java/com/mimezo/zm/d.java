/*
 * Per-source observer for e, holding its own done flag b, optional queue c and queue mode d, and
 * sending every signal into the parent's shared drain through f or g.
 */
package com.mimezo.zm;

import java.util.concurrent.atomic.AtomicReference;

public final class d extends AtomicReference implements com.mimezo.sm.d {
   public volatile boolean b;
   public volatile com.mimezo.cn.c c;
   public int d;
   public final e a_3;

   public d(e parent) {
      this.a_3 = parent;
   }

   @Override
   public final void c(com.mimezo.tm.b disposable) {
      // Once wm.a.e accepts it: with mode 1 the queue is stored, the inner is marked done and the
      // parent drains; with mode 2 the queue is only stored.
      if (com.mimezo.wm.a.e(this, disposable) && disposable instanceof com.mimezo.cn.a) {
         com.mimezo.cn.a queueDisposable = (com.mimezo.cn.a) disposable;
         int mode = queueDisposable.b();
         if (mode == 1) {
            d = mode;
            c = queueDisposable;
            this.b = true;
            a_3.f();
            return;
         }
         if (mode == 2) {
            d = mode;
            c = queueDisposable;
         }
      }
   }

   @Override
   public final void onComplete() {
      b = true;
      a_3.f();
   }

   @Override
   public final void onError(Throwable error) {
      if (this.a_3.g.a(error)) {
         e parent = this.a_3;
         parent.e();
         b = true;
         this.a_3.f();
      }
   }

   @Override
   public final void onNext(Object value) {
      // With no drain running, the value goes straight to the parent's observer. Otherwise it is
      // queued in c, which is created on first use with the parent's bufferSize, and the caller
      // that lifts the counter from zero runs the drain.
      if (d == 0) {
         e parent = this.a_3;
         if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            parent.a_3.onNext(value);
            if (parent.decrementAndGet() == 0) {
               return;
            }
         } else {
            com.mimezo.cn.c queue = c;
            if (queue == null) {
               queue = new com.mimezo.cn.e(parent.d);
               c = queue;
            }
            queue.offer(value);
            if (parent.getAndIncrement() != 0) {
               return;
            }
         }
         parent.g();
         return;
      }
      // With a nonzero mode the value argument is not used, and the drain reads c instead.
      this.a_3.f();
   }
}
