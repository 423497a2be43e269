package com.mimezo.tasks2;

import com.mimezo.schema.UpdateNewMessage;

/**
 * Both modes make the same setPtsState call with the update's pts and ptsCount and -1 in between;
 * mode only picks the branch.
 */
public final class DeliveryRunnable implements Runnable {
   public final int mode;
   public final ChatController2 host;
   public final UpdateNewMessage message;

   public DeliveryRunnable(ChatController2 host, UpdateNewMessage message, int mode) {
      this.mode = mode;
      this.host = host;
      this.message = message;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         MessagesController controller = this.host.getMessagesController();
         UpdateNewMessage update = this.message;
         controller.setPtsState(update.pts, -1, update.ptsCount);
         break;
      default:
         MessagesController otherController = this.host.getMessagesController();
         UpdateNewMessage otherUpdate = this.message;
         otherController.setPtsState(otherUpdate.pts, -1, otherUpdate.ptsCount);
         break;
      }

   }
}
