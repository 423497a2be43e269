/*
 * Adapts an Action to Runnable so it can be handed to an executor. For every kind, run calls the
 * action once and discards its result.
 */
package com.mimezo.calls;

import com.mimezo.callbacks2.Action;

public final class ActionRunnable implements Runnable {
   public final int kind;
   public final Action action;

   public ActionRunnable(int kind, Action action) {
      super();
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.action.run();
            return;
         default:
            this.action.run();
            return;
      }
   }
}
