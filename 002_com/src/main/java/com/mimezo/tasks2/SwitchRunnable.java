package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.installations.FirebaseInstallations;
import com.mimezo.animation.AnimatedDrawable;
import com.mimezo.animation.ChipContainer;
import com.mimezo.animation2.ThreeDotsAnimator;
import com.mimezo.auth.EditEmailFragment;
import com.mimezo.binding.ViewReference;
import com.mimezo.bulletin.BulletinView;
import com.mimezo.bulletin.SlideUpdateListener;
import com.mimezo.callbacks.CompletionHandle;
import com.mimezo.calls.RenderEventsHolder;
import com.mimezo.chatui.TouchHoldTimer;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.debug.DebugLog;
import com.mimezo.events.SessionTracker;
import com.mimezo.forms.TextItem;
import com.mimezo.functions.MethodReference;
import com.mimezo.location.RawFields;
import com.mimezo.log.PlayerLog;
import com.mimezo.login.AudioPlayerFragment;
import com.mimezo.login.AuthSubmitter;
import com.mimezo.login.FillInProfileBaseFragment;
import com.mimezo.login.SignUpConfirmPhoneFragment;
import com.mimezo.login2.AvatarView;
import com.mimezo.login2.CodeInputSection;
import com.mimezo.login2.CodeInputView;
import com.mimezo.login2.CodeNumberFieldView;
import com.mimezo.messenger.MusicPlayerService;
import com.mimezo.panels.PanelController;
import com.mimezo.player.ExternalMessage;
import com.mimezo.player.PlaybackTask;
import com.mimezo.player.PlayerException;
import com.mimezo.player.PlayerInternal;
import com.mimezo.services.IntentRequest;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.settings2.EditNameFragment;
import com.mimezo.storage.TransactionalStore;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.ScreenFactory;
import com.mimezo.sync.CriticalSectionGuard;
import com.mimezo.tasks.AnimationEndListener;
import com.mimezo.tasks.ChipTransition;
import com.mimezo.tasks.DependencyHolder;
import com.mimezo.tasks.EditFieldView;
import com.mimezo.tasks.HeaderView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of many small actions chosen by type, and casts target to the class that branch
 * expects. A type paired with a target of another class throws ClassCastException when run.
 */
public final class SwitchRunnable implements Runnable {
   public final int type;
   public final Object target;

   public SwitchRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Delivers a player message on the thread this runnable runs on. markProcessed(true) is in a
    * finally, so the message is marked processed even when the handler throws. A PlayerException
    * is logged and rethrown unchecked because run() cannot throw checked exceptions.
    */
   private final void deliverMessage() {
      ExternalMessage message = (ExternalMessage)this.target;

      try {
         // briefly acquires the message's monitor before delivery
         synchronized(message) {}

         try {
            message.target.handleMessage(message.type, message.payload);
         } finally {
            message.markProcessed(true);
         }
      } catch (PlayerException exception) {
         PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
         throw new RuntimeException(exception);
      }
   }

   @Override
   public final void run() {
      int type = this.type;
      // Only the code-field scan in case 24 uses this counter.
      int index = 0;
      switch(type) {
      case 0:
         ((MusicPlayerService)this.target).stopSelf();
         return;
      case 1:
         Uri uri = (Uri)this.target;
         // Mode 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so this revokes read access.
         AppContext.context.revokeUriPermission(uri, 1);
         return;
      case 2:
         ChatController2 controller = (ChatController2)this.target;
         // Each id is unregistered separately. An id left off this list keeps the controller
         // registered for it.
         controller.getNotificationCenter().removeObserver(controller, 90);
         controller.getNotificationCenter().removeObserver(controller, 91);
         controller.getNotificationCenter().removeObserver(controller, 96);
         controller.getNotificationCenter().removeObserver(controller, 97);
         controller.getNotificationCenter().removeObserver(controller, 98);
         controller.getNotificationCenter().removeObserver(controller, 88);
         controller.getNotificationCenter().removeObserver(controller, 87);
         controller.getNotificationCenter().removeObserver(controller, 94);
         controller.getNotificationCenter().removeObserver(controller, 95);
         return;
      case 3:
         RawFields fields = (RawFields)this.target;
         LocationReceiver receiver = (LocationReceiver)fields.callback;
         Location location = (Location)fields.location;
         // A null location takes the no-location callback instead of being passed on.
         if (location != null) {
            receiver.onLocationChanged(location);
         } else {
            receiver.onNoLocation();
         }

         // finish() runs after either callback.
         fields.finish();
         return;
      case 4:
         AndroidUtilities.showKeyboard(((TextItem)this.target).inputField);
         return;
      case 5:
         LayoutHelper layoutHelper = (LayoutHelper)this.target;
         CriticalSectionGuard guard = (CriticalSectionGuard)layoutHelper.guard;
         DispatchingCallback callback = new DispatchingCallback(8, layoutHelper);
         ((TransactionalStore)guard).runLocked(callback);
         return;
      case 6:
         SessionTracker tracker = (SessionTracker)this.target;
         if (tracker.hasResumedBefore && tracker.isPaused) {
            // The flag is cleared before reporting, so a second run for the same pause does not
            // report the duration again.
            tracker.hasResumedBefore = false;
            tracker.reportSessionDuration();
         }

         return;
      case 7:
         ChipContainer chipContainer = (ChipContainer)((ViewReference)this.target).value;
         ChipTransition transition = chipContainer.chipTransition;
         // A transition still in flight is cancelled before the listener is told the chips
         // changed.
         if (transition != null) {
            transition.cancel();
         }

         chipContainer.listener.onChipsChanged();
         return;
      case 8:
         ((ValueAnimator)this.target).start();
         return;
      case 9:
         ((AnimatedDrawable)this.target).invalidateSelf();
         return;
      case 10:
         AndroidUtilities.animateImageView((ImageView)((HeaderView)this.target).iconView, true);
         return;
      case 11:
         AndroidUtilities.showKeyboard((EditFieldView)((HeaderView)((EditFieldView)this.target).header).inputView);
         return;
      case 12:
         ThreeDotsAnimator dotsAnimator = (ThreeDotsAnimator)this.target;
         AnimatorSet animatorSet = dotsAnimator.animatorSet;
         // The set starts only while the animator is running, has dots and is not already playing.
         // An exception from start() is swallowed.
         if (dotsAnimator.running && !dotsAnimator.dots.isEmpty() && !animatorSet.isRunning()) {
            try {
               animatorSet.start();
            } catch (Exception exception) {
               return;
            }

            return;
         }

         return;
      case 13:
         CompletionHandle handle = (CompletionHandle)this.target;
         // A null handle is tolerated and nothing is completed.
         if (handle != null) {
            handle.complete(null);
            return;
         }

         return;
      case 14:
         FirebaseInstallations.d((FirebaseInstallations)this.target);
         return;
      case 15:
         BulletinView bulletin = (BulletinView)this.target;
         int measuredHeight = bulletin.getMeasuredHeight();
         // Slides the bulletin out from its current translation by its height plus twice 16dp. For
         // example, at density 2 with a 100px height: 32 * 2 + 100 = 164px, over 200 ms.
         float hideOffset = DensityUtils.dpToPxInt(16) * 2 + measuredHeight;
         float translationY = bulletin.getTranslationY();
         ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
         animator.setDuration(200L);
         SlideUpdateListener updateListener = new SlideUpdateListener(bulletin, translationY, hideOffset);
         animator.addUpdateListener(updateListener);
         AnimationEndListener endListener = new AnimationEndListener(bulletin.container, 18, bulletin);
         animator.addListener(endListener);
         animator.start();
         // The animator is kept on the bulletin so it can be reached after this runnable returns.
         bulletin.animator = animator;
         return;
      case 16:
         TouchHoldTimer timer = (TouchHoldTimer)this.target;
         // pendingAction is cleared before onTimeout, so the callback sees no pending action.
         timer.pendingAction = null;
         timer.onTimeout();
         return;
      case 17:
         PanelController panel = (PanelController)this.target;
         panel.reset();
         panel.update(true);
         return;
      case 18:
         DependencyHolder holder = (DependencyHolder)this.target;
         // Holding the queue's monitor keeps other code that locks it from changing it while it is
         // joined. Every entry is followed by the separator, including the last. ["a","b"] with
         // ";" stores "a;b;", and an empty queue stores "". commit() writes synchronously.
         synchronized((ArrayDeque)holder.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences)holder.preferences).edit();
            String key = (String)holder.key;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>)holder.queue) {
               builder.append(entry);
               builder.append((String)holder.separator);
            }

            editor.putString(key, builder.toString()).commit();
            return;
         }
      case 19:
         IntentRequest request = (IntentRequest)this.target;
         StringBuilder message = new StringBuilder();
         message.append("Service took too long to process intent: ");
         message.append(request.intent.getAction());
         message.append(" finishing.");
         Log.w("FirebaseMessaging", message.toString());
         // The result is still set after the warning, so whoever waits on it is released even
         // though the intent was not processed.
         request.result.setResult(null);
         return;
      case 20:
         ((CountDownLatch)this.target).countDown();
         return;
      case 21:
         ((RenderEventsHolder)this.target).listener.onFirstFrameRendered();
         return;
      case 22:
         this.deliverMessage();
         return;
      case 23:
         ((PlaybackTask)this.target).execute();
         return;
      case 24:
         EditEmailFragment emailFragment = (EditEmailFragment)this.target;
         CodeInputSection codeSection = emailFragment.getViewState().codeSection;
         if (codeSection != null) {
            // Focuses the first empty code field. If all are filled, the last field gets focus.
            // With no fields, nothing is focused.
            ArrayList codeFields = ((CodeInputView)codeSection.errorIcon).fields;
            int count = codeFields.size();

            while(true) {
               if (index >= count) {
                  return;
               }

               CodeNumberFieldView field = (CodeNumberFieldView)codeFields.get(index);
               if (field.getText().toString().length() == 0 || index == codeFields.size() - 1) {
                  field.requestFocus();
                  AndroidUtilities.showKeyboard(field);
                  return;
               }

               ++index;
            }
         } else {
            return;
         }
      case 25:
         FillInProfileBaseFragment profileFragment = (FillInProfileBaseFragment)this.target;
         // Both pending callbacks are dropped before the avatar is reset.
         profileFragment.firstPendingCallback = null;
         profileFragment.secondPendingCallback = null;
         AvatarView avatarView = profileFragment.getRecyclerView().avatarView;
         if (avatarView != null) {
            avatarView.setOverlayVisible(true);
            avatarView.avatarImage.setImage(null, null, avatarView.placeholder, null);
            avatarView.cameraButton.setVisibility(View.VISIBLE);
            return;
         }

         return;
      case 26:
         BaseFragment fragment = (AuthSubmitter)this.target;
         fragment.presentFragment(ScreenFactory.createDialogScreen(false, fragment.getResourcesProvider()), true, false);
         return;
      case 27:
         ((SignUpConfirmPhoneFragment)this.target).getParentLayout().rebuildFragments(1);
         return;
      case 28:
         AudioPlayerFragment playerFragment = (AudioPlayerFragment)this.target;
         if (BuildVars.LOGS_ENABLED) {
            DebugLog.forObject(playerFragment).debug("Refresh runnable invoked! Updating QR token...");
         }

         // Requests a new token and then schedules the next refresh, so the refresh keeps
         // repeating.
         playerFragment.requestQrToken();
         playerFragment.scheduleRefresh(false);
         return;
      // Every type not listed above, including negative values, ends here.
      default:
         EditNameFragment nameFragment = (EditNameFragment)this.target;
         nameFragment.actionButton.setAction(new MethodReference(0, nameFragment, EditNameFragment.class, "onNextPressed", "onNextPressed()V", 0, 0, 11));
         return;
      }
   }

   /**
    * The player argument is not stored. The type is fixed at 22, so run() always goes to
    * deliverMessage.
    */
   public SwitchRunnable(PlayerInternal player, ExternalMessage message) {
      this.type = 22;
      this.target = message;
   }
}
